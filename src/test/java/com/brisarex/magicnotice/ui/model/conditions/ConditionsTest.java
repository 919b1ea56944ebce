/*
 * Calls isFilter on each condition model with hand-built NotificationInfo values and changes
 * Robolectric device state between calls: orientation, keyguard, audio output devices and the plug
 * broadcast. Every test builds fresh models, so no condition state carries over between them.
 */
package com.brisarex.magicnotice.ui.model.conditions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;


import com.brisarex.magicnotice.notice.PipeTestSupport;
import com.brisarex.magicnotice.notice.model.NotificationInfo;
import com.brisarex.magicnotice.ui.model.ConditionsModel;
import com.brisarex.magicnotice.ui.model.HeadsetSelectedInfo;
import com.brisarex.magicnotice.ui.model.PhoneInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

/**
 * Each condition type matching and not matching, with its include (true) and exclude (false)
 * flag.
 */
@RunWith(RobolectricTestRunner.class)
public class ConditionsTest {
    /**
     * Application context used to reach the keyguard and audio services whose shadows the tests
     * change.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static NotificationInfo info(String pkg, String title, String content) {
        NotificationInfo info = new NotificationInfo();
        info.setPackageName(pkg);
        // The key embeds the package name; the phone test replaces it with its own call key.
        info.setKey("0|" + pkg + "|1|null|10001");
        info.setTitle(title);
        info.setContent(content);
        info.setPostTime(System.currentTimeMillis());
        return info;
    }

    private static <T extends ConditionsModel> T flag(T model, boolean include) {
        // Sets the include flag and returns the same model so it can be built in one expression.
        model.setFilterType(include);
        return model;
    }

    @Test
    public void textCodesPickTheirTargetAndMethod() {
        TxtConditionsModel startsWith = flag(new TxtConditionsModel(), true);
        startsWith.setTxtList(Collections.singletonList("T-*~:Bank"));
        assertTrue(startsWith.isFilter(info("p", "Bank alert", "x")));
        // The code targets the title only, so a title that merely contains "Bank" fails even
        // though the content equals "Bank".
        assertFalse(startsWith.isFilter(info("p", "My Bank", "Bank")));

        TxtConditionsModel endsWith = flag(new TxtConditionsModel(), true);
        endsWith.setTxtList(Collections.singletonList("C-~*:the end"));
        assertTrue(endsWith.isFilter(info("p", "t", "this is the end")));
        // Targets content only: "the end" in the title does not count.
        assertFalse(endsWith.isFilter(info("p", "the end", "x")));

        TxtConditionsModel notContains = flag(new TxtConditionsModel(), true);
        notContains.setTxtList(Collections.singletonList("A-!*:spam"));
        assertTrue(notContains.isFilter(info("p", "hello", "world")));
        // Matches only when neither title nor content contains "spam".
        assertFalse(notContains.isFilter(info("p", "hello", "buy spam")));

        // A plain entry is a substring of title or content; the first matching entry wins.
        TxtConditionsModel plain = flag(new TxtConditionsModel(), false);
        plain.setTxtList(Arrays.asList("T-*:none", "lunch"));
        // Exclude flag: "lunch" is found in the content, so the notice is rejected; the "Dinner"
        // notice matches no entry and passes.
        assertFalse(plain.isFilter(info("p", "Lunch?", "lunch at noon")));
        assertTrue(plain.isFilter(info("p", "Dinner", "at eight")));
        // With ":" before its first "-", an entry is plain text even when it holds "*".
        plain.setTxtList(Collections.singletonList("Code: 12-34*"));
        assertFalse(plain.isFilter(info("p", "t", "Code: 12-34* sent")));
    }

    @Test
    public void appMatchesListedPackages() {
        AppConditionsModel include = flag(new AppConditionsModel(), true);
        include.setPackageNameList(Collections.singletonList("com.example.chat"));
        assertTrue(include.isFilter(info("com.example.chat", "t", "c")));
        // Include passes only a listed package; exclude rejects that same package.
        assertFalse(include.isFilter(info("com.example.mail", "t", "c")));

        AppConditionsModel exclude = flag(new AppConditionsModel(), false);
        exclude.setPackageNameList(Collections.singletonList("com.example.chat"));
        assertFalse(exclude.isFilter(info("com.example.chat", "t", "c")));
    }

    @Test
    public void directionFollowsTheScreenOrientation() {
        DirectionConditionsModel portrait = flag(new DirectionConditionsModel(), true);
        // Robolectric starts in portrait, so include matches until the qualifiers switch the
        // device to landscape.
        assertTrue(portrait.isFilter(info("p", "t", "c")));
        RuntimeEnvironment.setQualifiers("+land");
        assertFalse(portrait.isFilter(info("p", "t", "c")));
        // In landscape the exclude flag turns the mismatch into a pass.
        assertTrue(flag(new DirectionConditionsModel(), false).isFilter(info("p", "t", "c")));
    }

    @Test
    public void timeMatchesPostTimeWithinTheRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 10);
        calendar.set(Calendar.MINUTE, 30);
        NotificationInfo info = info("p", "t", "c");
        // Post time 10:30 today, compared with ranges written as hhmm numbers.
        info.setPostTime(calendar.getTimeInMillis());

        TimeConditionsModel morning = flag(new TimeConditionsModel(), true);
        morning.setStartTime(1000);
        morning.setEndTime(1030);
        // 1030 is the end of the range and 10:30 still matches, so the end bound counts as inside.
        assertTrue(morning.isFilter(info));
        TimeConditionsModel noon = flag(new TimeConditionsModel(), true);
        noon.setStartTime(1031);
        noon.setEndTime(1300);
        // 1031 to 1300 starts after 10:30, so include fails and the exclude flag passes.
        assertFalse(noon.isFilter(info));
        noon.setFilterType(false);
        assertTrue(noon.isFilter(info));
    }

    @Test
    public void screenOutMatchesWhileLocked() {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        ScreenOutConditionsModel locked = flag(new ScreenOutConditionsModel(), true);
        // The keyguard shadow starts unlocked, so include fails until restricted input mode is
        // set.
        assertFalse(locked.isFilter(info("p", "t", "c")));
        shadowOf(keyguard).setinRestrictedInputMode(true);
        assertTrue(locked.isFilter(info("p", "t", "c")));
        // While locked, exclude rejects the notice.
        assertFalse(flag(new ScreenOutConditionsModel(), false).isFilter(info("p", "t", "c")));
    }

    @Test
    public void headsetMatchesTheHeadsetPluggedIn() {
        HeadsetConditionsModel wired = flag(new HeadsetConditionsModel(), true);
        // Only the wired headset type is selected.
        wired.getDataList().add(new HeadsetSelectedInfo("Wired headset", "WiredHeadSet"));
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        shadowOf(audioManager).setOutputDevices(Collections.singletonList(
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build()));
        context.sendBroadcast(new Intent(AudioManager.ACTION_HEADSET_PLUG));
        // The check is polled because the model sees a new output device only after the plug
        // broadcast has been handled.
        PipeTestSupport.waitUntil(() -> wired.isFilter(info("p", "t", "c")));

        shadowOf(audioManager).setOutputDevices(Collections.<AudioDeviceInfo>emptyList());
        context.sendBroadcast(new Intent(AudioManager.ACTION_HEADSET_PLUG));
        PipeTestSupport.waitUntil(() -> !wired.isFilter(info("p", "t", "c")));
        wired.setFilterType(false);
        // With no device plugged in, exclude passes.
        assertTrue(wired.isFilter(info("p", "t", "c")));
    }

    @Test
    public void phoneMatchesOnlyTheCallNoticeOfAStoredNumber() {
        PhoneConditionsModel phone = flag(new PhoneConditionsModel(), true);
        phone.getDataList().add(new PhoneInfo("Mum", "5551234"));
        NotificationInfo call = info("p", "Call", "5551234");
        call.setKey("magic_notice_phone_call");
        // Matches only a notice with the call key and a stored number; another number fails.
        assertTrue(phone.isFilter(call));
        call.setContent("5559999");
        assertFalse(phone.isFilter(call));

        phone.setFilterType(false);
        assertTrue(phone.isFilter(call));
        // Exclude passes an unknown number, but a notice without the call key still fails.
        assertFalse(phone.isFilter(info("p", "Call", "5559999")));
    }
}
