/*
 * Pins GsonUtils' lenient reading. A JSON null or a nested object in a String field reads as "",
 * and a boolean reads as its text, also inside a list of strings. Broken input gives null from
 * fromJsonSafe and an empty list from fromJsonList.
 */
package app.text;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GsonUtilsTest {

    static class Item {
        String name;
        String flag;
        List<String> tags;
    }

    @Test
    public void readsNullAndBooleanAsTextAndKeepsListsAsLists() {
        Item item = GsonUtils.fromJson("{\"name\":null,\"flag\":true,\"tags\":[\"a\",false]}", Item.class);
        assertEquals("", item.name);
        assertEquals("true", item.flag);
        assertEquals(2, item.tags.size());
        assertEquals("false", item.tags.get(1));
        // A nested object where a String is expected becomes "" without stopping the rest of the
        // fields from being read.
        Item nested = GsonUtils.fromJson("{\"name\":{\"a\":[1]},\"flag\":true}", Item.class);
        assertEquals("", nested.name);
        assertEquals("true", nested.flag);
    }

    @Test
    public void brokenJsonGivesNullOrAnEmptyList() {
        assertNull(GsonUtils.fromJsonSafe("{not json", Item.class));
        assertTrue(GsonUtils.fromJsonList("", Item.class).isEmpty());
        // A one-element array written by toJson reads back as a list of one.
        List<Item> items = GsonUtils.fromJsonList(GsonUtils.toJson(new Item[]{new Item()}), Item.class);
        assertEquals(1, items.size());
    }
}
