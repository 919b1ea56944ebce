/*
 * Checks that GlobalConfigRepository keeps one value per code. Saving under an existing code
 * replaces its value, and other codes are untouched. Each save and read waits through
 * DbTestSupport.await, so the three writes finish in order before the reads.
 */
package app.repository;

import static org.junit.Assert.assertEquals;

import com.brisarex.magicnotice.db.model.GlobalConfigData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlobalConfigRepositoryTest {
    /**
     * Starts from a fresh database, so no codes exist beforehand.
     */
    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
    }

    @After
    public void tearDown() {
        DbTestSupport.tearDown();
    }

    @Test
    public void savingACodeAgainReplacesItsValue() {
        // The value is stored as given; JSON text is not parsed.
        DbTestSupport.<Boolean>await(cb -> GlobalConfigRepository.saveGlobalConfig("key_barrage", "{\"maxLines\":2}", cb));
        DbTestSupport.<Boolean>await(cb -> GlobalConfigRepository.saveGlobalConfig("other", "x", cb));
        // The same code again; the read below must return this later value, not {"maxLines":2}.
        DbTestSupport.<Boolean>await(cb -> GlobalConfigRepository.saveGlobalConfig("key_barrage", "{\"maxLines\":4}", cb));

        GlobalConfigData data = DbTestSupport.<GlobalConfigData>await(cb -> GlobalConfigRepository.getGlobalConfig("key_barrage", cb));
        assertEquals("key_barrage", data.getCode());
        assertEquals("{\"maxLines\":4}", data.getValue());
        // "other", saved between the two writes to "key_barrage", still reads "x".
        assertEquals("x", DbTestSupport.<GlobalConfigData>await(cb -> GlobalConfigRepository.getGlobalConfig("other", cb)).getValue());
    }
}
