/*
 * Exposes the views of layout fragment_cb_barrage as typed final fields, so callers reach them
 * without their own findViewById calls. Instances come only from the static factories. Both
 * inflate overloads inflate the layout and hand its root to bind, which looks up 26 child views by
 * ID in a fixed order and calls the private constructor only if every one is found. The first ID
 * not found ends the search with a NullPointerException naming that resource. Fields are set once
 * in the constructor, so a binding keeps referring to the same views for its lifetime.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.barrage.BarrageView;
import com.brisarex.magicnotice.ui.view.ConfigRuleTipView;

public final class FragmentCbBarrageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; typed LinearLayout because bind casts the view
   * it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set from a lookup that bind has already checked for null,
   * so none of them is null once an instance exists.
   */
  @NonNull
  public final LinearLayout barrageLlShow;

  /**
   * The lookup that fills this field is generic, so the assignment in bind casts to BarrageView; a
   * view with this ID of another class would throw ClassCastException there rather than yield
   * null.
   */
  @NonNull
  public final BarrageView barrageView;

  @NonNull
  public final AppCompatCheckBox cbContentDetail;

  @NonNull
  public final AppCompatCheckBox cbContentLogo;

  @NonNull
  public final AppCompatCheckBox cbContentTitle;

  @NonNull
  public final ConfigRuleTipView crAnimEnter;

  @NonNull
  public final ConfigRuleTipView crAnimExit;

  @NonNull
  public final ConfigRuleTipView crAnimStay;

  @NonNull
  public final ConfigRuleTipView crBgAlpha;

  @NonNull
  public final ConfigRuleTipView crBgColor;

  @NonNull
  public final ConfigRuleTipView crBgSize;

  @NonNull
  public final ConfigRuleTipView crFontAlpha;

  @NonNull
  public final ConfigRuleTipView crFontColor;

  @NonNull
  public final ConfigRuleTipView crFontSize;

  @NonNull
  public final ConfigRuleTipView crGlobalClick;

  @NonNull
  public final ConfigRuleTipView crGlobalClickDouble;

  @NonNull
  public final ConfigRuleTipView crGlobalNum;

  @NonNull
  public final FlexboxLayout llAnim;

  @NonNull
  public final FlexboxLayout llBg;

  @NonNull
  public final FlexboxLayout llFont;

  @NonNull
  public final FlexboxLayout llGlobal;

  @NonNull
  public final TextView tvAnim;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvGlobal;

  /**
   * Private, so bind is the only way to build an instance; the parameters follow bind's lookup
   * order, and because twelve of them share the type ConfigRuleTipView, swapping two arguments
   * would still compile but wire the wrong views.
   */
  private FragmentCbBarrageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout barrageLlShow, @NonNull BarrageView barrageView,
      @NonNull AppCompatCheckBox cbContentDetail, @NonNull AppCompatCheckBox cbContentLogo,
      @NonNull AppCompatCheckBox cbContentTitle, @NonNull ConfigRuleTipView crAnimEnter,
      @NonNull ConfigRuleTipView crAnimExit, @NonNull ConfigRuleTipView crAnimStay,
      @NonNull ConfigRuleTipView crBgAlpha, @NonNull ConfigRuleTipView crBgColor,
      @NonNull ConfigRuleTipView crBgSize, @NonNull ConfigRuleTipView crFontAlpha,
      @NonNull ConfigRuleTipView crFontColor, @NonNull ConfigRuleTipView crFontSize,
      @NonNull ConfigRuleTipView crGlobalClick, @NonNull ConfigRuleTipView crGlobalClickDouble,
      @NonNull ConfigRuleTipView crGlobalNum, @NonNull FlexboxLayout llAnim,
      @NonNull FlexboxLayout llBg, @NonNull FlexboxLayout llFont, @NonNull FlexboxLayout llGlobal,
      @NonNull TextView tvAnim, @NonNull TextView tvBg, @NonNull TextView tvContent,
      @NonNull TextView tvFont, @NonNull TextView tvGlobal) {
    // Values are stored as given with no checks; the @NonNull annotations are not enforced at run
    // time, so the non-null guarantee rests on bind.
    this.rootView = rootView;
    this.barrageLlShow = barrageLlShow;
    this.barrageView = barrageView;
    this.cbContentDetail = cbContentDetail;
    this.cbContentLogo = cbContentLogo;
    this.cbContentTitle = cbContentTitle;
    this.crAnimEnter = crAnimEnter;
    this.crAnimExit = crAnimExit;
    this.crAnimStay = crAnimStay;
    this.crBgAlpha = crBgAlpha;
    this.crBgColor = crBgColor;
    this.crBgSize = crBgSize;
    this.crFontAlpha = crFontAlpha;
    this.crFontColor = crFontColor;
    this.crFontSize = crFontSize;
    this.crGlobalClick = crGlobalClick;
    this.crGlobalClickDouble = crGlobalClickDouble;
    this.crGlobalNum = crGlobalNum;
    this.llAnim = llAnim;
    this.llBg = llBg;
    this.llFont = llFont;
    this.llGlobal = llGlobal;
    this.tvAnim = tvAnim;
    this.tvBg = tvBg;
    this.tvContent = tvContent;
    this.tvFont = tvFont;
    this.tvGlobal = tvGlobal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view passed to bind, not a copy, so changes made through the fields show up
    // under this root.
    return rootView;
  }

  @NonNull
  public static FragmentCbBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes from the layout resource are not
    // turned into layout params, since LayoutInflater needs a parent to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCbBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: it always gets false, so a non-null parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_cb_barrage, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the root after it is added gives the same result as before, since lookups search
    // only below the root.
    return bind(root);
  }

  @NonNull
  public static FragmentCbBarrageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls to the error path, where id
    // still holds the ID whose lookup just failed.
    missingId: {
      id = R.id.barrage_ll_show;
      // findChildViewById searches the descendants of rootView; a view with this ID outside that
      // subtree is not found.
      LinearLayout barrageLlShow = ViewBindings.findChildViewById(rootView, id);
      if (barrageLlShow == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss, so if both barrage_view and
      // tv_global were absent only barrage_view would be reported.
      id = R.id.barrage_view;
      BarrageView barrageView = ViewBindings.findChildViewById(rootView, id);
      if (barrageView == null) {
        break missingId;
      }

      id = R.id.cb_content_detail;
      AppCompatCheckBox cbContentDetail = ViewBindings.findChildViewById(rootView, id);
      if (cbContentDetail == null) {
        break missingId;
      }

      id = R.id.cb_content_logo;
      AppCompatCheckBox cbContentLogo = ViewBindings.findChildViewById(rootView, id);
      if (cbContentLogo == null) {
        break missingId;
      }

      id = R.id.cb_content_title;
      AppCompatCheckBox cbContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbContentTitle == null) {
        break missingId;
      }

      id = R.id.cr_anim_enter;
      ConfigRuleTipView crAnimEnter = ViewBindings.findChildViewById(rootView, id);
      if (crAnimEnter == null) {
        break missingId;
      }

      id = R.id.cr_anim_exit;
      ConfigRuleTipView crAnimExit = ViewBindings.findChildViewById(rootView, id);
      if (crAnimExit == null) {
        break missingId;
      }

      id = R.id.cr_anim_stay;
      ConfigRuleTipView crAnimStay = ViewBindings.findChildViewById(rootView, id);
      if (crAnimStay == null) {
        break missingId;
      }

      id = R.id.cr_bg_alpha;
      ConfigRuleTipView crBgAlpha = ViewBindings.findChildViewById(rootView, id);
      if (crBgAlpha == null) {
        break missingId;
      }

      id = R.id.cr_bg_color;
      ConfigRuleTipView crBgColor = ViewBindings.findChildViewById(rootView, id);
      if (crBgColor == null) {
        break missingId;
      }

      id = R.id.cr_bg_size;
      ConfigRuleTipView crBgSize = ViewBindings.findChildViewById(rootView, id);
      if (crBgSize == null) {
        break missingId;
      }

      id = R.id.cr_font_alpha;
      ConfigRuleTipView crFontAlpha = ViewBindings.findChildViewById(rootView, id);
      if (crFontAlpha == null) {
        break missingId;
      }

      id = R.id.cr_font_color;
      ConfigRuleTipView crFontColor = ViewBindings.findChildViewById(rootView, id);
      if (crFontColor == null) {
        break missingId;
      }

      id = R.id.cr_font_size;
      ConfigRuleTipView crFontSize = ViewBindings.findChildViewById(rootView, id);
      if (crFontSize == null) {
        break missingId;
      }

      id = R.id.cr_global_click;
      ConfigRuleTipView crGlobalClick = ViewBindings.findChildViewById(rootView, id);
      if (crGlobalClick == null) {
        break missingId;
      }

      id = R.id.cr_global_click_double;
      ConfigRuleTipView crGlobalClickDouble = ViewBindings.findChildViewById(rootView, id);
      if (crGlobalClickDouble == null) {
        break missingId;
      }

      id = R.id.cr_global_num;
      ConfigRuleTipView crGlobalNum = ViewBindings.findChildViewById(rootView, id);
      if (crGlobalNum == null) {
        break missingId;
      }

      id = R.id.ll_anim;
      FlexboxLayout llAnim = ViewBindings.findChildViewById(rootView, id);
      if (llAnim == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      FlexboxLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_font;
      FlexboxLayout llFont = ViewBindings.findChildViewById(rootView, id);
      if (llFont == null) {
        break missingId;
      }

      id = R.id.ll_global;
      FlexboxLayout llGlobal = ViewBindings.findChildViewById(rootView, id);
      if (llGlobal == null) {
        break missingId;
      }

      id = R.id.tv_anim;
      TextView tvAnim = ViewBindings.findChildViewById(rootView, id);
      if (tvAnim == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_global;
      TextView tvGlobal = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobal == null) {
        break missingId;
      }

      // The cast runs only after all 26 lookups succeed; a root that is not a LinearLayout then
      // throws ClassCastException instead of the missing-view error.
      return new FragmentCbBarrageBinding((LinearLayout) rootView, barrageLlShow, barrageView,
          cbContentDetail, cbContentLogo, cbContentTitle, crAnimEnter, crAnimExit, crAnimStay,
          crBgAlpha, crBgColor, crBgSize, crFontAlpha, crFontColor, crFontSize, crGlobalClick,
          crGlobalClickDouble, crGlobalNum, llAnim, llBg, llFont, llGlobal, tvAnim, tvBg, tvContent,
          tvFont, tvGlobal);
    }
    // getResourceName yields the full name in package:type/entry form, so a miss at
    // cb_content_logo gives a message ending in id/cb_content_logo.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing by exception means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
