package app.secure;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import codec.StringDecoder;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

/**
 * A helper class to access a key in Android Keystore.
 * <p>
 * This class will generate the key if necessary.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public final class KeyStoreHelper {

    private static final int KEY_SIZE = 256;
    private static String keyStoreProvider = StringDecoder.decode(new byte[]{}, "");
    static final String KEY_ALIAS = StringDecoder.decode(new byte[]{}, "");
    static String keyAlias = StringDecoder.decode(new byte[]{}, "");
    @NonNull
    public static final KeyGenParameterSpec MASTER_KEY_SPEC = buildKeySpec(StringDecoder.decode(new byte[]{}, ""));

    @NonNull
    private static KeyGenParameterSpec buildKeySpec(@NonNull String keyAlias) {
        return new KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(StringDecoder.decode(new byte[]{}, ""))
                .setEncryptionPaddings(StringDecoder.decode(new byte[]{}, ""))
                .setKeySize(KEY_SIZE)
                .build();
    }

    @NonNull
    private static KeyGenParameterSpec buildDefaultKeySpec() {
        return buildKeySpec(keyAlias);
    }

    /**
     * Make sure the key specified by {@code keyGenSpec} is present in the Keystore, generating
     * the key using the spec if necessary.
     *
     * @param keyGenSpec The spec to use if generating the key
     * @return The alias used when storing the key in the Keystore
     * @throws GeneralSecurityException if there is an issue generating or validating the key
     * @throws IOException              if there is an issue loading the key store
     */
    @NonNull
    public static String ensureKey(@NonNull KeyGenParameterSpec keyGenSpec)
            throws GeneralSecurityException, IOException {
        validateSpec(keyGenSpec);
        if (!hasAlias(keyGenSpec.getKeystoreAlias())) {
            generateKey(keyGenSpec);
        }
        return keyGenSpec.getKeystoreAlias();
    }

    private static void validateSpec(KeyGenParameterSpec keyGenParameterSpec) {
        final int keySize = keyGenParameterSpec.getKeySize();
        if (keySize != KEY_SIZE) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, "") + keySize + StringDecoder.decode(new byte[]{}, ""));
        }

        final String[] blockModes = keyGenParameterSpec.getBlockModes();
        final String[] comparedBlockModes = new String[]{StringDecoder.decode(new byte[]{}, "")};
        if (blockModes.equals(comparedBlockModes)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, "") + Arrays.toString(blockModes));
        }

        final int purposes = keyGenParameterSpec.getPurposes();
        if (purposes != (KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, "") + purposes);
        }

        final String[] encryptionPaddings = keyGenParameterSpec.getEncryptionPaddings();
        final String[] comparedPaddings = new String[]{StringDecoder.decode(new byte[]{}, "")};
        if (encryptionPaddings.equals(comparedPaddings)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, "") +
                    Arrays.toString(encryptionPaddings));
        }
    }

    private static void generateKey(@NonNull KeyGenParameterSpec keyGenParameterSpec)
            throws GeneralSecurityException {
        final KeyGenerator keyGenerator =
                KeyGenerator.getInstance(StringDecoder.decode(new byte[]{}, ""), keyStoreProvider);
        keyGenerator.init(keyGenParameterSpec);
        keyGenerator.generateKey();
    }

    private static boolean hasAlias(@NonNull String keyAlias)
            throws GeneralSecurityException, IOException {
        final KeyStore keyStore = KeyStore.getInstance(keyStoreProvider);
        keyStore.load(null);
        return keyStore.containsAlias(keyAlias);
    }
}
