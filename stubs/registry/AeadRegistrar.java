// Wrapper over Google Tink: registers its AEAD key types.
package registry;

import com.google.crypto.tink.aead.AeadConfig;

import java.security.GeneralSecurityException;

public class AeadRegistrar {
    public static void register() throws GeneralSecurityException {
        AeadConfig.register();
    }
}
