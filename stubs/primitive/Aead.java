// Wrapper over Google Tink's Aead: authenticated encryption with associated data.
package primitive;

import java.security.GeneralSecurityException;

public class Aead {
    private final com.google.crypto.tink.Aead aead;

    public Aead(com.google.crypto.tink.Aead aead) {
        this.aead = aead;
    }

    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return aead.encrypt(plaintext, associatedData);
    }

    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        return aead.decrypt(ciphertext, associatedData);
    }
}
