/*
 * Checks that joinColors writes each color as "#RRGGBB" with commas between, dropping alpha, and
 * that parseColorList reads the result back as fully opaque colors.
 */
package app.freeform;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ColorStringsTest {

    @Test
    public void colorsJoinDroppingAlphaAndParseBack() {
        // 0x80FF0000 is half-transparent red, so it joins as "#FF0000" and parses back as opaque
        // Color.RED rather than the input value.
        String joined = ColorStrings.joinColors(new int[]{0x80FF0000, Color.GREEN, Color.BLUE});
        assertEquals("#FF0000,#00FF00,#0000FF", joined);
        assertArrayEquals(new int[]{Color.RED, Color.GREEN, Color.BLUE}, ColorStrings.parseColorList(joined));
        // An empty array joins to "", parsing "" gives null rather than an empty array, and a null
        // string falls back to white.
        assertEquals("", ColorStrings.joinColors(new int[0]));
        assertNull(ColorStrings.parseColorList(""));
        assertEquals(Color.WHITE, ColorStrings.parseColorOrWhite(null));
    }
}
