/*
 * A plain mutable holder for an ad platform's type, device id, and header and parameter maps; both
 * maps start empty and deviceId starts null.
 */
package ad.config;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告平台配置
 */
public class ProviderConfig {
    private String type;
    private String deviceId = null;
    private Map<String, String> headers = new HashMap<>();
    private Map<String, String> params = new HashMap<>();

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * The given map is stored by reference rather than copied, so the caller's later changes show
     * through getHeaders.
     */
    public void setHeaders(Map headers) {
        this.headers = headers;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map params) {
        this.params = params;
    }
}
