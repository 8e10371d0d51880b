package app.secure;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import codec.StringDecoder;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.aead.AeadFactory;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.google.crypto.tink.subtle.Base64;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/**
 * Encrypts and decrypts strings with an AEAD primitive whose keyset is protected by a
 * master key held in the Android Keystore.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class SecureStore {

    private static final String PREF_NAME = StringDecoder.decode(new byte[]{}, "");
    private static final String PREF_KEY = StringDecoder.decode(new byte[]{}, "");
    private static SecureStore instance;
    private final String packageName;
    private final Aead aead;

    /**
     * SecureStore 单例
     */
    public synchronized static SecureStore getInstance(Context context)
            throws GeneralSecurityException, IOException {
        if (instance == null) {
            instance = new SecureStore(context);
        }
        return instance;
    }

    private SecureStore(Context context) throws GeneralSecurityException, IOException {
        AeadConfig.register();
        packageName = context.getPackageName();
        final String masterKeyAlias = KeyStoreHelper.ensureKey(KeyStoreHelper.MASTER_KEY_SPEC);

        this.aead = AeadFactory.getPrimitive(new AndroidKeysetManager.Builder()
                .withKeyTemplate(KeyTemplates.Template.TEMPLATE.buildTemplate())
                .withSharedPref(context, StringDecoder.decode(new byte[]{}, "") + context.getPackageName(), StringDecoder.decode(new byte[]{}, "") + context.getPackageName())
                .withMasterKeyUri(StringDecoder.decode(new byte[]{}, "") + masterKeyAlias)
                .build()
                .getKeysetHandle());
    }

    /**
     * Encrypt {@code plaintext} with {@code associatedData}.
     *
     * @param plaintext      the {@code String} to encrypt
     * @param associatedData the associated data; ignored when empty
     * @return the encrypted data as a base-64 encoded {@code String}
     * @throws GeneralSecurityException if there was an error encrypting.
     */
    public String encrypt(String plaintext, String associatedData) throws GeneralSecurityException {
        byte[] retBytes = aead.encrypt(
                plaintext.getBytes(StandardCharsets.UTF_8),
                TextUtils.isEmpty(associatedData) ? null : associatedData
                        .getBytes(StandardCharsets.UTF_8));
        return Base64.encode(retBytes);
    }

    /**
     * Decrypt {@code ciphertext} with {@code associatedData}.
     *
     * @param ciphertext     the encrypted data as a base-64 encoded {@code String}
     * @param associatedData the associated data; ignored when empty
     * @return the recovered plaintext as a {@code String}
     * @throws GeneralSecurityException if there was an error decrypting.
     */
    public String decrypt(String ciphertext, String associatedData)
            throws GeneralSecurityException {
        byte[] cipherBytes = Base64.decode(ciphertext, 0);
        byte[] plaintextBuffer = aead.decrypt(
                cipherBytes,
                TextUtils.isEmpty(associatedData) ? null : associatedData
                        .getBytes(StandardCharsets.UTF_8));

        ByteBuffer plaintextByteBuffer = ByteBuffer.wrap(plaintextBuffer);
        return StandardCharsets.UTF_8.decode(plaintextByteBuffer).toString();
    }
}
