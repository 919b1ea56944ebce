/*
 * Turns a posted status-bar notification into a NotificationInfo holding its package, id, key,
 * post time, title, text, icon, picture, content intent and car unread conversation. It returns
 * null for notifications with a positive progress maximum, for ones with no title, no text and no
 * big picture, and whenever reading the notification throws.
 */
package app.notice.filter;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.brisarex.magicnotice.notice.model.NotificationInfo;

public class NotificationParser {
    public NotificationInfo parse(Context mContext, StatusBarNotification statusBarNotification) {
        try {
            String packageName = statusBarNotification.getPackageName();
            int id = statusBarNotification.getId();
            String key = statusBarNotification.getKey();
            long postTime = statusBarNotification.getPostTime();
            Notification notification = statusBarNotification.getNotification();
            Bundle extras = notification.extras;
            // getInt gives 0 when the key is absent, so only notifications with a real progress
            // maximum are dropped here.
            int progressMax = extras.getInt("android.progressMax");
            if (progressMax > 0) {
                return null;
            }
            CharSequence title = extras.getCharSequence("android.title");
            CharSequence text = extras.getCharSequence("android.text");
            String titleContent = "";
            String textContent = "";
            // A missing title or text makes toString throw; the catch leaves the empty string in
            // place.
            try {
                titleContent = title.toString();
            } catch (Exception e) {
            }
            try {
                textContent = text.toString();
            } catch (Exception e) {
            }
            if (!TextUtils.isEmpty(textContent)) {
                // Each line break becomes two tab characters, so a two-line text is stored on one
                // line.
                textContent = textContent.replace("\n", "\t\t");
            }

            PendingIntent pendingIntent = notification.contentIntent;
            NotificationInfo notificationInfo = new NotificationInfo();
            notificationInfo.setPackageName(packageName);
            notificationInfo.setId(String.valueOf(id));
            notificationInfo.setKey(key);
            notificationInfo.setPostTime(postTime);
            notificationInfo.setTitle(titleContent);
            notificationInfo.setContent(textContent);
            // The large icon wins; the small icon is used only when there is no large icon, paired
            // with the notification's accent color.
            if (notification.getLargeIcon() != null) {
                notificationInfo.setIcon(notification.getLargeIcon());
            } else {
                notificationInfo.setIcon(notification.getSmallIcon());
                notificationInfo.setIconColor(notification.color);
            }
            // The picture extra is cast to Bitmap; a value of another type throws, and the outer
            // catch then returns null.
            Bitmap bigPicture = (Bitmap) extras.getParcelable("android.picture");
            if (bigPicture != null) {
                notificationInfo.setPictureBitmap(bigPicture);
            }
            if (TextUtils.isEmpty(titleContent)
                    && TextUtils.isEmpty(textContent)
                    && bigPicture == null) {
                return null;
            }
            notificationInfo.setPendingIntent(pendingIntent);
            // A failure reading the car extension is logged, and the info is still returned
            // without an unread conversation.
            try {
                NotificationCompat.CarExtender carExtender =
                        new NotificationCompat.CarExtender(notification);
                notificationInfo.setUnreadConversation(carExtender.getUnreadConversation());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return notificationInfo;
        } catch (Exception e) {
            return null;
        }
    }

}
