/*
 * Binds stored notifications into list rows, highlighting keyword matches, showing the owning rule
 * and its tag color, and routing taps. Three flags shape the output. inlineMode picks the smaller
 * row layout and makes a tap dispatch the notification to NoticeMonitor instead of opening the
 * shared DetailDialog. compactMode shows a check arrow and leaves rows without tap handlers.
 * showRuleName toggles the rule line and its divider. The flags and the keyword list are read only
 * when a layout is chosen or a row is bound, so rows already on screen change only after they are
 * rebound.
 */
package com.brisarex.magicnotice.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.text.SizeUtils;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.ui.dialog.DetailDialog;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;
import com.brisarex.magicnotice.ui.model.KeywordInfo;

import app.text.ResourceStrings;
import app.freeform.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.monitor.NoticeMonitor;

import app.notice.filter.NotificationProcessor;

public class NotificationAdapter extends BaseRAdapter<NotificationData> {

    /**
     * Lets the host see every tap. consumeClick is asked first, and if it returns true the adapter
     * skips its own dispatch or dialog; onNotificationClick is still called either way.
     */
    public interface NotificationClickListener {
        void onNotificationClick(NotificationData data);

        boolean consumeClick(NotificationData data);
    }

    /**
     * Created once in the constructor and reused for every tap, with its notification replaced
     * before each show.
     */
    private DetailDialog detailDialog;
    private NotificationClickListener clickListener2;
    private boolean showRuleName = true;
    private boolean compactMode = false;

    /**
     * Besides changing tap behavior, this flag picks the row layout in getLayoutId, while the view
     * type stays 0 for every item.
     */
    private boolean inlineMode = false;

    public NotificationAdapter(Context context) {
        super(context);
        initDialog();
    }


    private void onItemClick(NotificationData data) {
        // The listener may consume the click before the default handling
        boolean consume = false;
        if (clickListener2 != null) {
            // consumeClick runs before onNotificationClick, so the host decides whether to consume
            // the tap before its notification callback fires.
            consume = clickListener2.consumeClick(data);
            clickListener2.onNotificationClick(data);
        }
        if (consume) {
            return;
        }
        if (inlineMode) {
            // Inline rows hand the notification straight to the monitor with the argument 1
            // instead of opening the details.
            NoticeMonitor.getInstance().dispatch(data, 1);
        } else {
            // Outside inline mode, a 30 ms vibration confirms the tap before the detail dialog
            // opens with this notification.
            VibrateUtils.vibrate(30L);
            detailDialog.setNotification(data);
            detailDialog.show(getContext());
        }
    }

    private void initDialog() {
        detailDialog = new DetailDialog();
    }

    public void setOnNotificationClickListener(NotificationClickListener listener) {
        clickListener2 = listener;
    }

    public void setShowRuleName(boolean show) {
        showRuleName = show;
    }

    public void setCompactMode(boolean compact) {
        compactMode = compact;
    }

    public void setInlineMode(boolean inline) {
        inlineMode = inline;
    }

    /**
     * Scans the current data in order for the first non-null item with this id and returns its
     * position. It returns -1 when nothing matches, including for an empty list.
     */
    public int indexOfId(int id) {
        for (int i = 0; i < getData().size(); i++) {
            NotificationData data = getData().get(i);
            if (data != null && data.getId() == id) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected int getItemViewTypeFor(NotificationData data, int position) {
        return 0;
    }

    @Override
    protected int getLayoutId(int itemType) {
        return inlineMode ? R.layout.item_notification_tiny : R.layout.item_notification;
    }

    /**
     * Replaced wholesale by setKeywords. It may be null, which highlightKeywords treats like an
     * empty list.
     */
    private List<KeywordInfo> keywords = new ArrayList<>();

    public void setKeywords(List<KeywordInfo> keywords) {
        this.keywords = keywords;
    }


    /**
     * Returns an empty string for null or empty text, and the plain text when there are no
     * keywords. Otherwise it returns a spannable copy with every match of every keyword colored
     * and bolded.
     */
    public CharSequence highlightKeywords(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (keywords == null || keywords.isEmpty()) {
            return text;
        }
        // Each keyword is a pattern; matches are colored and bolded
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (KeywordInfo info : keywords) {
            // The keyword text is compiled as a regular expression, so characters such as '.' or
            // '*' act as pattern syntax rather than literally.
            Pattern p = Pattern.compile(info.getWord());
            Matcher m = p.matcher(text);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                // Zero-length matches are skipped because a span over them would cover nothing.
                // For example, the pattern 'x*' against 'abc' matches empty at each index and adds
                // no span.
                if (start == end) {
                    continue;
                }
                // A keyword with no color set falls back to #0081FF.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor(TextUtils.isEmpty(info.getColor()) ? "#0081FF" : info.getColor())), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * Fills one row. Each view is null-checked so the same code serves both row layouts. Each
     * visibility and margin is set in both branches so that a recycled row does not keep values
     * from the item it showed before.
     */
    @Override
    protected void bindItem(RAdapter.ViewHolder holder, final NotificationData data, int position) {

        ImageView imgLogo = holder.getView(R.id.item_iv_app_logo);
        ImageView imgLock = holder.getView(R.id.item_iv_lock);
        TextView txtAppName = holder.getView(R.id.item_tv_app_name);
        TextView txtTime = holder.getView(R.id.item_tv_time);
        ImageView imgIcon = holder.getView(R.id.item_iv_title);
        TextView txtTitle = holder.getView(R.id.item_tv_title);
        ImageView imgTagColor = holder.getView(R.id.item_iv_tag);
        ConstraintLayout cl_content = holder.getView(R.id.item_cl_content);
        TextView txtContent = holder.getView(R.id.item_tv_content);
        ImageView imgPicture = holder.getView(R.id.item_iv_picture);
        View divider = holder.getView(R.id.item_v_line);
        TextView txt_rule_name = holder.getView(R.id.item_tv_rule);
        ImageView arrow = holder.getView(R.id.item_iv_check);


        if (cl_content != null) {
            // A readType of 2 marks the notification as read and swaps in the read background.
            cl_content.setBackgroundResource(data.getReadType() == 2 ? R.drawable.bg_notification_item_read : R.drawable.bg_notification_item);
        }
        if (imgLogo != null) {
            Glide.with(getContext()).load(data.getLogoPath()).into(imgLogo);
        }
        if (imgIcon != null) {
            // The small icon falls back to the app logo when the notification has no icon of its
            // own, and is drawn with 4 dp rounded corners.
            String iconPath = data.getIconPath();
            if (TextUtils.isEmpty(iconPath)) {
                iconPath = data.getLogoPath();
            }
            Glide.with(getContext()).load(iconPath)
                    .transform(new RoundedCorners(SizeUtils.dpToPx(4.0F)))
                    .into(imgIcon);

        }
        if (imgLock != null) {
            // The lock icon shows only when lock is 1.
            imgLock.setVisibility(data.getLock() == 1 ? View.VISIBLE : View.GONE);
        }
        if (txtAppName != null) {
            txtAppName.setText(data.getAppName());
        }
        if (txtTime != null) {
            txtTime.setText(TimeUtils.formatTimestamp(data.getPostTime()));
        }
        if (txtTitle != null) {
            txtTitle.setText(highlightKeywords(data.getTitle()));
        }
        if (txtContent != null) {
            txtContent.setText(highlightKeywords(data.getContent()));
        }
        if (imgPicture != null) {
            if (!TextUtils.isEmpty(data.getPicturePath())) {
                imgPicture.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(data.getPicturePath()).centerCrop().into(imgPicture);
            } else {
                imgPicture.setVisibility(View.GONE);
            }
        }
        if (txt_rule_name != null) {
            // Without a rule name the row shows the default rule label; otherwise the name is set
            // in bold between the prefix and suffix strings.
            if (TextUtils.isEmpty(data.getRuleName())) {
                txt_rule_name.setText(R.string.default_rule);
            } else {
                SpanUtils.with(txt_rule_name)
                        .append(ResourceStrings.getString(R.string.item_rule_pre_tip))
                        .append(data.getRuleName())
                        .setBold()
                        .append(ResourceStrings.getString(R.string.item_rule_next_tip))
                        .create();
            }
        }
        // The rule line and its divider are shown or hidden together.
        if (showRuleName) {
            if (divider != null) {
                divider.setVisibility(View.VISIBLE);
            }
            if (txt_rule_name != null) {
                txt_rule_name.setVisibility(View.VISIBLE);
            }
        } else {
            if (divider != null) {
                divider.setVisibility(View.GONE);
            }
            if (txt_rule_name != null) {
                txt_rule_name.setVisibility(View.GONE);
            }
        }

        // A value of 0 means no tag. It stays 0 when the rule is missing or its color cannot be
        // parsed, because any exception from the lookup or from Color.parseColor is swallowed. A
        // color that parses to 0, such as #00000000, is also treated as no tag.
        int tagColor = 0;

        try {
            ConfigRuleModel ruleModel = NotificationProcessor.getInstance().getRegistry().findRuleById(data.getRuleId());
            if (ruleModel != null) {
                tagColor = Color.parseColor(ruleModel.getTagColor());
            }
        } catch (Exception ignored) {
        }
        // Without a tag, the title gets a 10 dp right margin. With a tag, the margin drops to 0
        // and the tag image is tinted with the rule color.
        if (tagColor == 0) {
            if (imgTagColor != null) {
                imgTagColor.setVisibility(View.GONE);
            }
            if (txtTitle != null) {
                ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) txtTitle.getLayoutParams();
                param.rightMargin = SizeUtils.dpToPx(10.0F);
                txtTitle.setLayoutParams(param);
            }
        } else {
            if (imgTagColor != null) {
                imgTagColor.setVisibility(View.VISIBLE);
                imgTagColor.setBackgroundTintList(ColorStateList.valueOf(tagColor));
            }
            if (txtTitle != null) {
                ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) txtTitle.getLayoutParams();
                param.rightMargin = 0;
                txtTitle.setLayoutParams(param);
            }
        }
        // Compact rows show the check arrow and give the content a 10 dp right margin; no tap
        // listeners are attached in this branch.
        if (compactMode) {
            if (arrow != null) {
                arrow.setVisibility(View.VISIBLE);
            }
            if (txtContent != null) {
                ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) txtContent.getLayoutParams();
                param.rightMargin = SizeUtils.dpToPx(10.0F);
                txtContent.setLayoutParams(param);
            }
        } else {
            if (arrow != null) {
                arrow.setVisibility(View.GONE);
            }
            if (txtContent != null) {
                ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) txtContent.getLayoutParams();
                param.rightMargin = 0;
                txtContent.setLayoutParams(param);
            }
            if (txtTitle != null) {
                // The title, the content and the whole row all route to onItemClick, so a tap
                // anywhere on the row opens the same notification.
                txtTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(data);
                    }
                });
            }
            if (txtContent != null) {
                txtContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(data);
                    }
                });
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(data);
                }
            });
        }
    }
}
