/*
 * Opens H5Activity with a bundled asset page and a title in the intent, then uses ShadowWebView to
 * check the loaded url and the toolbar title. It feeds a link through the page's WebViewClient and
 * checks that it loads in the same view. It then checks that Back steps through web history
 * instead of finishing the activity.
 */
package com.brisarex.magicnotice.ui.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.view.web.MWebVIew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {
    /**
     * A page bundled in the app's assets, so loading it needs no network.
     */
    private static final String PAGE = "file:///android_asset/privacy_en.html";

    @Test
    public void loadsTheAssetPageAndBackWalksItsHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("url", PAGE).putExtra("title", "Privacy");
        H5Activity activity = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        MWebVIew web = activity.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(PAGE, shadow.getLastLoadedUrl());
        assertEquals("Privacy", ((TextView) activity.findViewById(com.brisarex.common.R.id.tv_title)).getText().toString());

        // a link inside the page opens in the same view; back returns to the page before it
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/terms");
        // The client loaded the link itself in the same WebView instead of handing it to another
        // app.
        assertEquals("https://example.org/terms", shadow.getLastLoadedUrl());
        // The shadow keeps no real history, so it is told there is a page to go back to.
        shadow.setCanGoBack(true);
        // Back is consumed while history exists: one goBack call, and the activity keeps running.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }
}
