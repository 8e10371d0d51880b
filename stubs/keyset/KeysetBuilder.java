// Wrapper over Google Tink's AndroidKeysetManager: a keyset kept in shared preferences under a key-store master key.
package keyset;

import android.content.Context;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class KeysetBuilder {
    private final AndroidKeysetManager manager;

    private KeysetBuilder(AndroidKeysetManager manager) {
        this.manager = manager;
    }

    public KeysetHandle getHandle() throws GeneralSecurityException {
        return manager.getKeysetHandle();
    }

    public static class KeysetBuilderOptions {
        private final AndroidKeysetManager.Builder builder = new AndroidKeysetManager.Builder();

        public KeysetBuilderOptions withTemplate(KeyTemplate template) {
            builder.withKeyTemplate(template);
            return this;
        }

        public KeysetBuilderOptions withAndroidKeystore(Context context, String keysetName, String prefFileName) throws IOException {
            builder.withSharedPref(context, keysetName, prefFileName);
            return this;
        }

        public KeysetBuilderOptions withMasterKeyUri(String masterKeyUri) {
            builder.withMasterKeyUri(masterKeyUri);
            return this;
        }

        public KeysetBuilder build() throws GeneralSecurityException, IOException {
            return new KeysetBuilder(builder.build());
        }
    }
}
