/*
 * Drives RouterHelper.navigateWithCallback from a fresh Robolectric activity and reads back the
 * Intent it started, or null if none. A web address opens H5Activity with the full address in the
 * "url" extra. An app path opens its screen, and query parameters are copied as string extras.
 * Paths declared in @RouteField values of the class given to init reach the destination held in
 * the annotated field.
 */
package app.router;

import android.app.Activity;
import android.content.Intent;

import com.brisarex.magicnotice.ui.activity.AboutActivity;
import com.brisarex.magicnotice.ui.activity.SearchActivity;
import com.brisarex.magicnotice.ui.h5.H5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import route.RouteHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RouterHelperTest {

    /**
     * An alias table: the old path "/old/about" maps to the about screen's route, stored as the
     * field value.
     */
    public static class Aliases {
        @RouteField({"/old/about"})
        public static String ABOUT = "/app/activity/about";
    }

    /**
     * Each call uses a new host activity, so getNextStartedActivity sees only the Intent from this
     * navigation.
     */
    private Intent navigate(String path) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.getInstance().navigateWithCallback(host, path, null, null);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void webAddressOpensTheWebPageWithItsUrlAndQuery() {
        Intent intent = navigate("https://example.org/privacy?lang=en");
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.org/privacy?lang=en", intent.getStringExtra("url"));
        // Query parameters of a web address also become separate extras, next to the full address.
        assertEquals("en", intent.getStringExtra("lang"));
    }

    @Test
    public void queryParametersBecomeExtrasOfTheRoute() {
        Intent intent = navigate("/app/activity/search?keyword=abc");
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("abc", intent.getStringExtra("keyword"));
    }

    @Test
    public void mappedPathGoesToItsDestinationAndBadPathsGoNowhere() {
        RouterHelper.getInstance().init(RuntimeEnvironment.getApplication(), Aliases.class);
        try {
            assertEquals(AboutActivity.class.getName(), navigate("/old/about").getComponent().getClassName());
        } finally {
            // The router is a singleton; the default RouteHandler table is restored in finally, so
            // later tests route normally even if the alias assertion fails.
            RouterHelper.getInstance().init(RuntimeEnvironment.getApplication(), RouteHandler.class);
        }
        // A path without a leading slash, and one that is only a query, start no activity.
        assertNull(navigate("app/activity/about"));
        assertNull(navigate("?keyword=abc"));
    }
}
