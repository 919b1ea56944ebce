/*
 * Wraps the dialog_set_language layout in an object whose final fields point at its six required
 * views: a LinearLayout root, two ConstraintLayout rows and four TextViews. Callers either use
 * inflate, which builds the view tree and then calls bind, or call bind directly on a tree they
 * already have. bind looks each view up once, so later code reads fields instead of searching the
 * tree. If any view is absent, bind throws before an instance exists, so every field of a built
 * object is non-null.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class DialogSetLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clChinese;

  @NonNull
  public final ConstraintLayout clEnglish;

  @NonNull
  public final TextView tvChineseTip;

  @NonNull
  public final TextView tvChineseTitle;

  @NonNull
  public final TextView tvEnglishTip;

  @NonNull
  public final TextView tvEnglishTitle;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private DialogSetLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clChinese, @NonNull ConstraintLayout clEnglish,
      @NonNull TextView tvChineseTip, @NonNull TextView tvChineseTitle,
      @NonNull TextView tvEnglishTip, @NonNull TextView tvEnglishTitle) {
    this.rootView = rootView;
    this.clChinese = clChinese;
    this.clEnglish = clEnglish;
    this.tvChineseTip = tvChineseTip;
    this.tvChineseTitle = tvChineseTitle;
    this.tvEnglishTip = tvEnglishTip;
    this.tvEnglishTitle = tvEnglishTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller must add getRoot() to a container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is false, so LayoutInflater can build the root's
    // layout params from it; attaching is then done by hand below. parent must be non-null
    // whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_set_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view in this
    // order; for example, if cl_chinese exists but cl_english does not, the block exits at the
    // second lookup with id equal to R.id.cl_english.
    missingId: {
      id = R.id.cl_chinese;
      ConstraintLayout clChinese = ViewBindings.findChildViewById(rootView, id);
      if (clChinese == null) {
        break missingId;
      }

      id = R.id.cl_english;
      ConstraintLayout clEnglish = ViewBindings.findChildViewById(rootView, id);
      if (clEnglish == null) {
        break missingId;
      }

      id = R.id.tv_chinese_tip;
      TextView tvChineseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseTip == null) {
        break missingId;
      }

      id = R.id.tv_chinese_title;
      TextView tvChineseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseTitle == null) {
        break missingId;
      }

      id = R.id.tv_english_tip;
      TextView tvEnglishTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishTip == null) {
        break missingId;
      }

      id = R.id.tv_english_title;
      TextView tvEnglishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new DialogSetLanguageBinding((LinearLayout) rootView, clChinese, clEnglish,
          tvChineseTip, tvChineseTitle, tvEnglishTip, tvEnglishTitle);
    }
    // The id is turned into its resource name so the exception message says which view is missing
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
