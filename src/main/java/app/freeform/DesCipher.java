/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding. It uses a fixed IV built
 * from ivText and a key built from the caller's text. Encrypted output is Base64 text, and decrypt
 * expects that form. Both methods reject keys shorter than eight characters, return null for null
 * input, and return the input unchanged when any crypto step throws.
 */
package app.freeform;

import android.util.Base64;

import com.brisarex.magicnotice.R;

import java.nio.charset.StandardCharsets;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import app.text.ResourceStrings;

/**
 * DES 加解密工具类
 */
public class DesCipher {

    private String ivText = "88886666";
    private String algorithm = "DES";
    private String transformation = algorithm + "/CBC/PKCS5Padding";

    private Key buildKey(String keyStr) throws Exception {
        // DESKeySpec reads only the first 8 bytes of the UTF-8 key, so "abcdefgh" and
        // "abcdefgh123" give the same key.
        DESKeySpec keySpec = new DESKeySpec(keyStr.getBytes(StandardCharsets.UTF_8));
        final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(algorithm);
        return keyFactory.generateSecret(keySpec);
    }

    /**
     * decode
     *
     * @param keyText     key
     * @param decryptText encrypted text
     * @return origin text
     */
    public String decrypt(String keyText, String decryptText) {
        // Length is checked in chars; 8 chars always give at least the 8 bytes DESKeySpec needs in
        // UTF-8.
        if (keyText == null || keyText.length() < 8) {
            throw new RuntimeException(ResourceStrings.getString(R.string.error_cipher_length_limit));
        }
        if (decryptText == null) {
            return null;
        }
        try {
            Key key = buildKey(keyText);
            final Cipher dcipher = Cipher.getInstance(transformation);
            dcipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(ivText.getBytes(StandardCharsets.UTF_8)));
            // The input is Base64-decoded before decryption. A wrong key or bad padding throws and
            // lands in the catch.
            byte[] clearText = dcipher.doFinal(Base64.decode(decryptText.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
            return new String(clearText, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when decryption throws: the encrypted text comes back unchanged.
        return decryptText;
    }

    /**
     * encode
     *
     * @param keyText     key
     * @param originText origin text
     * @return encrypted text
     */
    public String encrypt(String keyText, String originText) {
        if (keyText == null || keyText.length() < 8) {
            throw new RuntimeException(ResourceStrings.getString(R.string.error_cipher_length_limit));
        }
        if (originText == null) {
            return null;
        }
        try {
            Key key = buildKey(keyText);
            final Cipher ecipher = Cipher.getInstance(transformation);
            ecipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(ivText.getBytes(StandardCharsets.UTF_8)));
            byte[] cipherText = ecipher.doFinal(originText.getBytes(StandardCharsets.UTF_8));
            // Base64.DEFAULT inserts line breaks, including a trailing newline, which decode
            // accepts.
            return new String(Base64.encode(cipherText, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when encryption throws: the plain text comes back unchanged.
        return originText;
    }
}
