/*
 * Lists the device's notification sounds and plays one by URI. loadRingtones runs the lookup
 * through RxUtils.subscribe and hands callback the title and URI string of each entry.
 * playRingtone starts a sound and returns the Ringtone, so the caller can stop it later.
 * RingtoneItem pairs a title with a URI string as produced by the list.
 */
package app.freeform;

import android.content.Context;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.init.AppStarter;
import app.text.ResultCallback;
import app.text.RxUtils;

public class RingtoneHelper {
    public static void loadRingtones(Context context, ResultCallback<List<RingtoneItem>> callback) {
        RxUtils.subscribe(new Callable<List<RingtoneItem>>() {
            @Override
            public List<RingtoneItem> call() throws Exception {
                List<RingtoneItem> ringtones = new ArrayList<>();
                RingtoneManager ringtoneManager = new RingtoneManager(context);
                ringtoneManager.setType(RingtoneManager.TYPE_NOTIFICATION);
                // Positions 0 to count-1 of this cursor match the indexes that getRingtone and
                // getRingtoneUri take. The cursor is closed in finally even if a title lookup
                // throws.
                Cursor cursor = ringtoneManager.getCursor();
                try {
                    int count = cursor.getCount();
                    for (int i = 0; i < count; i++) {
                        Ringtone ringtone = ringtoneManager.getRingtone(i);
                        String title = ringtone.getTitle(context);
                        Uri ringtoneUri = ringtoneManager.getRingtoneUri(i);
                        ringtones.add(new RingtoneItem(title, ringtoneUri.toString()));
                    }
                } finally {
                    cursor.close();
                }
                return ringtones;
            }
        }, callback);

    }

    public static Ringtone playRingtone(String uri) {
        try {
            // Returns null when anything throws, and passes on a null from getRingtone without
            // playing it.
            Ringtone ringtone = RingtoneManager.getRingtone(AppStarter.instance().getApplication(),
                    Uri.parse(uri));
            if (ringtone != null) {
                ringtone.play();
            }
            return ringtone;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static class RingtoneItem {
        private String title;
        private String uri;

        public RingtoneItem(String title, String uri) {
            this.title = title;
            this.uri = uri;
        }

        public String getTitle2() {
            return title;
        }

        public String getUri() {
            return uri;
        }
    }
}
