/*
 * Encrypts a string with DES in CBC mode with PKCS5 padding and returns the ciphertext as Base64.
 * Each encrypt call builds a fresh cipher from the fixed key through createCipher and
 * createKeySpec.
 */
package app.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtil {

    public static final IvParameterSpec iv = new IvParameterSpec("".getBytes(StandardCharsets.UTF_8));

    public static String encrypt(String source) throws Exception {
        Cipher cipher = createCipher();
        synchronized (DesUtil.class) {
            byte[] encryptedText = cipher.doFinal(source.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 output on a single line with no line breaks.
            return Base64.encodeToString(encryptedText, Base64.NO_WRAP);
        }
    }

    /**
     * Returns a cipher already initialised for encryption with the shared iv. Any exception is
     * printed and turns into a null return.
     */
    public static Cipher createCipher() {
        try {
            DESKeySpec keySpec = createKeySpec();
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(keySpec);

            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
            return cipher;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static DESKeySpec createKeySpec() throws Exception {
        String pwd = "YOUR_DES_KEY";// DES 密钥是 8 字节长，大于 8 字节的密钥只取前面的 8 字节
        return new DESKeySpec(pwd.getBytes(StandardCharsets.UTF_8));
    }
}
