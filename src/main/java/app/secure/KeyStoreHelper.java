package app.secure;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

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
    private static String keyStoreProvider = b.c_2.c(new byte[]{}, "");
    static final String KEY_ALIAS = b.c_2.c(new byte[]{}, "");
    static String keyAlias = b.c_2.c(new byte[]{}, "");
    @NonNull
    public static final KeyGenParameterSpec MASTER_KEY_SPEC = buildKeySpec(b.c_2.c(new byte[]{}, ""));

    @NonNull
    private static KeyGenParameterSpec buildKeySpec(@NonNull String keyAlias) {
        return new KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(b.c_2.c(new byte[]{}, ""))
                .setEncryptionPaddings(b.c_2.c(new byte[]{}, ""))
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
        if (keySize != 256) {
            throw new IllegalArgumentException(b.c_2.c(new byte[]{}, "") + keySize + b.c_2.c(new byte[]{}, ""));
        }

        final String[] blockModes = keyGenParameterSpec.getBlockModes();
        final String[] comparedBlockModes = new String[]{b.c_2.c(new byte[]{}, "")};
        if (blockModes.equals(comparedBlockModes)) {
            throw new IllegalArgumentException(b.c_2.c(new byte[]{}, "") + Arrays.toString(blockModes));
        }

        final int purposes = keyGenParameterSpec.getPurposes();
        if (purposes != (KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)) {
            throw new IllegalArgumentException(b.c_2.c(new byte[]{}, "") + purposes);
        }

        final String[] encryptionPaddings = keyGenParameterSpec.getEncryptionPaddings();
        final String[] comparedPaddings = new String[]{b.c_2.c(new byte[]{}, "")};
        if (encryptionPaddings.equals(comparedPaddings)) {
            throw new IllegalArgumentException(b.c_2.c(new byte[]{}, "") +
                    Arrays.toString(encryptionPaddings));
        }
    }

    private static void generateKey(@NonNull KeyGenParameterSpec keyGenParameterSpec)
            throws GeneralSecurityException {
        final KeyGenerator keyGenerator =
                KeyGenerator.getInstance(b.c_2.c(new byte[]{}, ""), keyStoreProvider);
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
