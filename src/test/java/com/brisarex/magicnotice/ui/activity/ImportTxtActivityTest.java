/*
 * Checks the import screen against the test database. On opening, the screen starts a picker for
 * plain text with ACTION_GET_CONTENT. The picked file is fed in through the shadow content
 * resolver, and its non-blank lines become texts of the group named by the "classifyId" extra. A
 * cancelled pick closes the screen. Groups come from RandomTxtGroupActivityTest.group.
 */
package com.brisarex.magicnotice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import app.remind.RemindTestSupport;
import app.repository.DbTestSupport;
import app.repository.RandomTxtRepository;
import app.text.ResourceStrings;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.RandomTxtInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImportTxtActivityTest {

    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
    }

    @After
    public void tearDown() {
        DbTestSupport.tearDown();
    }

    private static ImportTxtActivity open(int groupId) {
        // "classifyId" decides which group receives the imported lines.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImportTxtActivity.class).putExtra("classifyId", groupId);
        return Robolectric.buildActivity(ImportTxtActivity.class, intent).setup().get();
    }

    @Test
    public void importsEachLineOfThePickedFileIntoTheGroup() {
        int groupId = RandomTxtGroupActivityTest.group("Quotes");
        ImportTxtActivity activity = open(groupId);
        // The picker is started during setup, so the first recorded start-for-result is the pick
        // request.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("text/plain", pick.intent.getType());

        Uri file = Uri.parse("content://files/quotes.txt");
        // Three lines, the middle one blank; only two rows are expected, so blank lines are
        // skipped and "Life/Keep going" splits at the slash into title and content.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(file,
                new ByteArrayInputStream("Life/Keep going\n\nStay calm\n".getBytes(StandardCharsets.UTF_8)));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(file));
        RecyclerView rows = activity.findViewById(R.id.rv_import);
        // Reading the file completes asynchronously; the loop runs the looper until both rows are
        // listed.
        RemindTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        activity.findViewById(R.id.mb_next).performClick();
        // Finishing marks that saving has ended, so the stored texts can be read next.
        RemindTestSupport.idleUntil(activity::isFinishing);

        List<RandomTxtInfo> texts = DbTestSupport.await(cb -> RandomTxtRepository.getTxtList(groupId, 1, 20, cb));
        assertEquals(2, texts.size());
        // Newest first; a line without "category/" takes the app name as its title.
        assertEquals(ResourceStrings.getString(R.string.app_name), texts.get(0).getTitle());
        assertEquals("Stay calm", texts.get(0).getContent());
        assertEquals("Life", texts.get(1).getTitle());
        assertEquals("Keep going", texts.get(1).getContent());
    }

    @Test
    public void aCancelledPickerClosesTheScreen() {
        ImportTxtActivity activity = open(RandomTxtGroupActivityTest.group("Quotes"));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled result with no data intent must finish the screen.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }
}
