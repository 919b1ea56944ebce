/*
 * Checks that DesCipher decrypts its own output back to the original text under an 8-character
 * key. It also checks that a 7-character key is refused with a RuntimeException carrying the app's
 * length-limit message.
 */
package app.freeform;

import com.brisarex.magicnotice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class DesCipherTest {

    @Test
    public void encryptedTextDecryptsBackAndAShortKeyIsRefused() {
        DesCipher cipher = new DesCipher();
        // The text mixes non-ASCII characters with JSON quotes and braces, so the round trip
        // covers multi-byte characters and punctuation.
        String plain = "[{\"ruleName\":\"短信\",\"open\":true}]";
        String secret = cipher.encrypt("12345678", plain);
        assertNotEquals(plain, secret);
        assertEquals(plain, cipher.decrypt("12345678", secret));
        try {
            // One character short of eight, so decrypt must throw instead of returning.
            cipher.decrypt("1234567", secret);
            fail("a key under 8 characters must be refused");
        } catch (RuntimeException e) {
            // The message is compared against the string resource, so the assertion holds under
            // any locale.
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_cipher_length_limit), e.getMessage());
        }
    }
}
