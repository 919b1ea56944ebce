/*
 * Checks paging in the random text list on a group of 25 texts: the first load shows 20, and a
 * load-more must append exactly the remaining 5, with every id appearing once.
 */
package com.brisarex.magicnotice.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.remind.RemindTestSupport;
import app.repository.DbTestSupport;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.refresh.MRefreshLayout;
import com.brisarex.magicnotice.ui.adapter.RandomTxtAdapter;
import com.brisarex.magicnotice.ui.model.RandomTxtInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RandomTxtActivityTest {

    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
    }

    @After
    public void tearDown() {
        DbTestSupport.tearDown();
    }

    @Test
    public void loadingMoreShowsEachTextOnce() {
        String[] texts = new String[25];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = "text " + i;
        }
        int groupId = RandomTxtGroupActivityTest.group("Many", texts);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RandomTxtActivity.class)
                .putExtra("classifyId", groupId).putExtra("classifyName", "Many");
        RandomTxtActivity activity = Robolectric.buildActivity(RandomTxtActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        RandomTxtAdapter adapter = (RandomTxtAdapter) list.getAdapter();
        // Waits for the first page, which holds 20 of the 25 texts.
        RemindTestSupport.idleUntil(() -> adapter.getItemCount() == 20);

        ((MRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoLoadMore();
        RemindTestSupport.idleUntil(() -> adapter.getItemCount() > 20);
        // A set of ids as large as the item count, 25 each, shows that no text was loaded twice.
        Set<Integer> ids = new HashSet<>();
        for (RandomTxtInfo info : adapter.getData()) {
            ids.add(info.getId());
        }
        assertEquals(25, adapter.getItemCount());
        assertEquals(25, ids.size());
    }
}
