/*
 * Returns the lowercase hex MD5 of a string, or an empty string if MD5 is unavailable.
 */
package app.text;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String md5(String text) {
        String result = "";
        try {
            MessageDigest messageDigest = java.security.MessageDigest.getInstance("MD5");
            // The text is encoded with the platform default charset before hashing.
            messageDigest.update(text.getBytes());
            byte[] byteArray = messageDigest.digest();
            StringBuilder md5StrBuff = new StringBuilder("");
            for (byte b : byteArray) {
                // Masking with 0xFF turns each signed byte into 0 to 255, and single digits get a
                // leading zero: -1 gives "ff" and 10 gives "0a", so the result is always 32
                // characters.
                if (Integer.toHexString(0xFF & b).length() == 1)
                    md5StrBuff.append("0").append(Integer.toHexString(0xFF & b));
                else
                    md5StrBuff.append(Integer.toHexString(0xFF & b));
            }
            result = md5StrBuff.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }
}
