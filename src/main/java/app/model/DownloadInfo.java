/*
 * Describes one downloadable file (size, name, version code, URL, type and change log) in mutable
 * fields with plain accessors, and gets a JSON toString from BaseModel.
 */
package app.model;

import codec.StringDecoder;

public class DownloadInfo extends BaseModel {

    /**
     * Held as an int, so a size above Integer.MAX_VALUE cannot be stored here.
     */
    private int fileSize;

    private String fileName;

    private int versionCode;

    private String url;

    /**
     * Starts as the string that StringDecoder.decode returns, not null, so getType returns that
     * value until setType replaces it.
     */
    private String type = StringDecoder.decode(new byte[]{}, "");

    private String changeLog;

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChangeLog() {
        return changeLog;
    }

    public void setChangeLog(String changeLog) {
        this.changeLog = changeLog;
    }
}
