/*
 * Supplies the Tink AES-256-GCM key template through a one-constant enum; each buildTemplate call
 * asks AesGcmKeyManager for it afresh.
 */
package app.secure;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.aead.AesGcmKeyManager;

public class KeyTemplates {

    public enum Template {
        TEMPLATE;

        public KeyTemplate buildTemplate() {
            return AesGcmKeyManager.aes256GcmTemplate();
        }
    }
}
