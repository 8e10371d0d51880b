// Wrapper over Google Tink: the AEAD primitive of a keyset.
package factory;

import com.google.crypto.tink.KeysetHandle;

import java.security.GeneralSecurityException;

import primitive.Aead;

public class AeadFactory {
    public static Aead create(KeysetHandle handle) throws GeneralSecurityException {
        return new Aead(handle.getPrimitive(com.google.crypto.tink.Aead.class));
    }
}
