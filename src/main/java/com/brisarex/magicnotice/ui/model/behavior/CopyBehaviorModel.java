/*
 * Copies part of a notification's text to the clipboard, chosen by a user-defined regular
 * expression. exec does nothing unless both name and regular are set and the notification has
 * content; it then picks the longest match, copies it, shows a toast naming the rule and vibrates
 * briefly. The expression "()" copies the whole content instead, and a notification with the id
 * -8888 only gets the toast.
 */
package com.brisarex.magicnotice.ui.model.behavior;

import android.text.TextUtils;
import android.widget.Toast;

import app.init.AppStarter;
import app.text.LogUtils;
import app.text.ResourceStrings;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.ui.model.BehaviorModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// 按正则复制
public class CopyBehaviorModel extends BehaviorModel {

    // 名称
    private String name;
    // 正则
    private String regular;

    public CopyBehaviorModel() {
        super(2006);
    }

    /**
     * 正则存在复制 否则继续后面的
     */
    @Override
    public void exec(NotificationData nd) {
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(regular)) {
            String content = nd.getContent();
            if (TextUtils.isEmpty(content)) {
                return;
            }

            // 特殊 id 的消息只提示，不复制
            boolean isManual = nd.getId() == -8888;
            String result = "";
            if (isManual) {
                // The tip is formatted with result still empty, since no matching runs on this
                // path.
                Toast.makeText(AppStarter.instance().getApplication(), String.format(ResourceStrings.getString(R.string.has_copy), name, result)
                        , Toast.LENGTH_SHORT).show();
            } else {
                // The literal string "()" is checked before compiling; any other string is
                // compiled here, and an invalid expression makes Pattern.compile throw
                // PatternSyntaxException out of exec.
                if (!"()".equals(regular)) {
                    Pattern p = Pattern.compile(regular);
                    Matcher m = p.matcher(content);
                    while (m.find()) {
                        String group = m.group();
                        // Keeps the longest match, and with >= a later match of equal length wins:
                        // for \d+ on "ab 12 cd 34 567" the matches 12, 34 and 567 leave 567, and
                        // on "12 34" they leave 34.
                        if (group.length() >= result.length()) {
                            result = group;
                        }
                    }
                    // If nothing matched, nothing is copied and no toast or vibration happens.
                    if (!TextUtils.isEmpty(result)) {
                        LogUtils.logInfo("CopyBehavior> name:" + name + " result:" + result);

                        // 复制，并震动提示
                        ClipboardUtils.copyText(result);
                        String tip = String.format(ResourceStrings.getString(R.string.has_copy), name, result);
                        Toast.makeText(AppStarter.instance().getApplication(), tip
                                , Toast.LENGTH_SHORT).show();
                        VibrateUtils.vibrate(100);
                    }
                } else {
                    Toast.makeText(AppStarter.instance().getApplication(), String.format(ResourceStrings.getString(R.string.has_copy), name, content)
                            , Toast.LENGTH_SHORT).show();

                    // 复制全部内容
                    ClipboardUtils.copyText(content);
                }
            }
            LogUtils.logInfo("CopyBehavior exec " + name);
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegular() {
        return regular;
    }

    public void setRegular(String regular) {
        this.regular = regular;
    }

    /**
     * 是否为空，全为错误
     */
    @Override
    public boolean isEmpty() {
        // Only the expression is checked here, while exec also needs a non-empty name before it
        // acts.
        return TextUtils.isEmpty(regular);
    }
}
