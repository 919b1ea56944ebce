/*
 * Shows one text-classify card with a logo, a title and a formatted count, plus a reset label that
 * always opens the random text group route whatever data is bound. setClassifyData fills the texts
 * and remembers the classify id, which getClassifyId returns. The id is 0 when no data has been
 * set or when null was passed.
 */
package com.brisarex.magicnotice.ui.view;

import app.router.RouterHelper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.text.ResourceStrings;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.TxtClassifyInfo;

public class RandomTxtView extends FrameLayout {

    private ImageView ivLogo;
    private TextView tvTitle, tvContent, tvReset;
    /**
     * Stays 0 until non-null data is bound, and goes back to 0 when null is passed.
     */
    private int classifyId;

    public RandomTxtView(@NonNull Context context) {
        super(context);
        init();
    }

    public RandomTxtView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RandomTxtView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RandomTxtView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_random_txt, this);
        ivLogo = findViewById(R.id.iv_logo);
        tvTitle = findViewById(R.id.item_tv_title);
        tvContent = findViewById(R.id.item_tv_content);
        tvReset = findViewById(R.id.item_tv_rest);
        // Drawn with fake bold on its paint, not through a bold typeface.
        tvReset.getPaint().setFakeBoldText(true);

        tvReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates the same way on every tap; it does not depend on the bound classify.
                RouterHelper.getInstance().navigateToPath("/app/activity/randomTxtGroup");
            }
        });
    }

    public int getClassifyId() {
        return classifyId;
    }

    public void setClassifyData(TxtClassifyInfo classifyInfo) {
        // Null data clears only the id, so the title and content keep their earlier text.
        if (classifyInfo != null) {
            this.classifyId = classifyInfo.getId();
            tvTitle.setText(classifyInfo.getTitle());
            // The count fills the placeholder in the classify_txt_fmt string resource.
            tvContent.setText(String.format(ResourceStrings.getString(R.string.classify_txt_fmt), classifyInfo.getCount()));
        } else {
            this.classifyId = 0;
        }
    }

    public void setLogo(Drawable drawable) {
        // Both branches set the view's background, not its image source; null falls back to the
        // bundled mipmap.
        if (null == drawable) {
            ivLogo.setBackgroundResource(R.mipmap.ic_launcher_classify_me);
        } else {
            ivLogo.setBackground(drawable);
        }
    }
}
