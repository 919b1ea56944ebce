/*
 * Exposes the views of layout fragment_cb_broadcast as typed final fields. The inflate overloads
 * inflate that layout and pass its root to bind, which looks up 22 child views by ID in a fixed
 * order. Only when all are found does it call the private constructor; the first ID not found ends
 * the call with a NullPointerException naming it. A binding never changes which views it holds
 * after construction, and getRoot returns the tree those fields belong to.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.view.ClickAndCopyTextView;
import com.brisarex.magicnotice.ui.view.ConfigRuleTipView;

public final class FragmentCbBroadcastBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind casts the received view to LinearLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and filled only from a lookup bind has checked for null, so all are
   * set once an instance exists.
   */
  @NonNull
  public final AppCompatCheckBox cbContentApp;

  @NonNull
  public final AppCompatCheckBox cbContentDetail;

  @NonNull
  public final AppCompatCheckBox cbContentTitle;

  @NonNull
  public final AppCompatCheckBox cbPlayAuto;

  @NonNull
  public final AppCompatCheckBox cbPlayNotice;

  @NonNull
  public final ConfigRuleTipView crPitch;

  @NonNull
  public final ConfigRuleTipView crSpeed;

  @NonNull
  public final ConfigRuleTipView crVolume;

  @NonNull
  public final EditText etTxtPrefix;

  @NonNull
  public final EditText etTxtSuffix;

  @NonNull
  public final ImageView ivEngineMore;

  @NonNull
  public final ImageView ivNoticeTitle;

  @NonNull
  public final FlexboxLayout llConfig;

  /**
   * Typed ConstraintLayout, unlike llConfig which is a FlexboxLayout; the declared type decides
   * the cast made when bind assigns the looked-up view.
   */
  @NonNull
  public final ConstraintLayout llPreview;

  @NonNull
  public final TextView tvBroadConfig;

  @NonNull
  public final TextView tvBroadContent;

  @NonNull
  public final TextView tvEngineValue;

  /**
   * Both ClickAndCopyTextView fields are assigned from a generic lookup, so a view with this ID of
   * another class fails with ClassCastException in bind, not with the missing-view error.
   */
  @NonNull
  public final ClickAndCopyTextView tvNoticeContent;

  @NonNull
  public final ClickAndCopyTextView tvNoticeTitle;

  @NonNull
  public final TextView tvPlayAuto;

  @NonNull
  public final TextView tvPlayNotice;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, and the parameters follow its lookup order; with five AppCompatCheckBox
   * and six TextView parameters, swapped arguments of the same type would compile but bind the
   * wrong views.
   */
  private FragmentCbBroadcastBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbContentApp, @NonNull AppCompatCheckBox cbContentDetail,
      @NonNull AppCompatCheckBox cbContentTitle, @NonNull AppCompatCheckBox cbPlayAuto,
      @NonNull AppCompatCheckBox cbPlayNotice, @NonNull ConfigRuleTipView crPitch,
      @NonNull ConfigRuleTipView crSpeed, @NonNull ConfigRuleTipView crVolume,
      @NonNull EditText etTxtPrefix, @NonNull EditText etTxtSuffix, @NonNull ImageView ivEngineMore,
      @NonNull ImageView ivNoticeTitle, @NonNull FlexboxLayout llConfig,
      @NonNull ConstraintLayout llPreview, @NonNull TextView tvBroadConfig,
      @NonNull TextView tvBroadContent, @NonNull TextView tvEngineValue,
      @NonNull ClickAndCopyTextView tvNoticeContent, @NonNull ClickAndCopyTextView tvNoticeTitle,
      @NonNull TextView tvPlayAuto, @NonNull TextView tvPlayNotice, @NonNull TextView tvStatus) {
    // Stored without checks; the non-null promise comes from bind, not from these annotations.
    this.rootView = rootView;
    this.cbContentApp = cbContentApp;
    this.cbContentDetail = cbContentDetail;
    this.cbContentTitle = cbContentTitle;
    this.cbPlayAuto = cbPlayAuto;
    this.cbPlayNotice = cbPlayNotice;
    this.crPitch = crPitch;
    this.crSpeed = crSpeed;
    this.crVolume = crVolume;
    this.etTxtPrefix = etTxtPrefix;
    this.etTxtSuffix = etTxtSuffix;
    this.ivEngineMore = ivEngineMore;
    this.ivNoticeTitle = ivNoticeTitle;
    this.llConfig = llConfig;
    this.llPreview = llPreview;
    this.tvBroadConfig = tvBroadConfig;
    this.tvBroadContent = tvBroadContent;
    this.tvEngineValue = tvEngineValue;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvPlayAuto = tvPlayAuto;
    this.tvPlayNotice = tvPlayNotice;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentCbBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout_ attributes unresolved, since LayoutInflater can
    // build layout params only against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCbBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent is used only for layout params,
    // and the add, if asked for, happens below.
    View root = inflater.inflate(R.layout.fragment_cb_broadcast, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException, so no
    // binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // Since lookups search below the root, binding after attaching finds the same views.
    return bind(root);
  }

  @NonNull
  public static FragmentCbBroadcastBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // A break leaves this labeled block past the return; id then names the lookup that failed,
    // which the code after the block reports.
    missingId: {
      id = R.id.cb_content_app;
      // findChildViewById looks through the descendants of rootView, not rootView itself.
      AppCompatCheckBox cbContentApp = ViewBindings.findChildViewById(rootView, id);
      if (cbContentApp == null) {
        break missingId;
      }

      id = R.id.cb_content_detail;
      AppCompatCheckBox cbContentDetail = ViewBindings.findChildViewById(rootView, id);
      if (cbContentDetail == null) {
        break missingId;
      }

      id = R.id.cb_content_title;
      AppCompatCheckBox cbContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbContentTitle == null) {
        break missingId;
      }

      id = R.id.cb_play_auto;
      AppCompatCheckBox cbPlayAuto = ViewBindings.findChildViewById(rootView, id);
      if (cbPlayAuto == null) {
        break missingId;
      }

      id = R.id.cb_play_notice;
      AppCompatCheckBox cbPlayNotice = ViewBindings.findChildViewById(rootView, id);
      if (cbPlayNotice == null) {
        break missingId;
      }

      id = R.id.cr_pitch;
      ConfigRuleTipView crPitch = ViewBindings.findChildViewById(rootView, id);
      if (crPitch == null) {
        break missingId;
      }

      id = R.id.cr_speed;
      ConfigRuleTipView crSpeed = ViewBindings.findChildViewById(rootView, id);
      if (crSpeed == null) {
        break missingId;
      }

      id = R.id.cr_volume;
      ConfigRuleTipView crVolume = ViewBindings.findChildViewById(rootView, id);
      if (crVolume == null) {
        break missingId;
      }

      // The two EditText lookups are checked like the rest; for example, if et_txt_suffix is
      // absent, every earlier lookup has already succeeded and id holds R.id.et_txt_suffix at the
      // break.
      id = R.id.et_txt_prefix;
      EditText etTxtPrefix = ViewBindings.findChildViewById(rootView, id);
      if (etTxtPrefix == null) {
        break missingId;
      }

      id = R.id.et_txt_suffix;
      EditText etTxtSuffix = ViewBindings.findChildViewById(rootView, id);
      if (etTxtSuffix == null) {
        break missingId;
      }

      id = R.id.iv_engine_more;
      ImageView ivEngineMore = ViewBindings.findChildViewById(rootView, id);
      if (ivEngineMore == null) {
        break missingId;
      }

      id = R.id.iv_notice_title;
      ImageView ivNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeTitle == null) {
        break missingId;
      }

      id = R.id.ll_config;
      FlexboxLayout llConfig = ViewBindings.findChildViewById(rootView, id);
      if (llConfig == null) {
        break missingId;
      }

      id = R.id.ll_preview;
      ConstraintLayout llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.tv_broad_config;
      TextView tvBroadConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadConfig == null) {
        break missingId;
      }

      id = R.id.tv_broad_content;
      TextView tvBroadContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadContent == null) {
        break missingId;
      }

      id = R.id.tv_engine_value;
      TextView tvEngineValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEngineValue == null) {
        break missingId;
      }

      id = R.id.tv_notice_content;
      ClickAndCopyTextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      ClickAndCopyTextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_play_auto;
      TextView tvPlayAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAuto == null) {
        break missingId;
      }

      id = R.id.tv_play_notice;
      TextView tvPlayNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayNotice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all 22 views exist; the root cast can still throw ClassCastException if
      // the layout's root is not a LinearLayout.
      return new FragmentCbBroadcastBinding((LinearLayout) rootView, cbContentApp, cbContentDetail,
          cbContentTitle, cbPlayAuto, cbPlayNotice, crPitch, crSpeed, crVolume, etTxtPrefix,
          etTxtSuffix, ivEngineMore, ivNoticeTitle, llConfig, llPreview, tvBroadConfig,
          tvBroadContent, tvEngineValue, tvNoticeContent, tvNoticeTitle, tvPlayAuto, tvPlayNotice,
          tvStatus);
    }
    // Converts the numeric ID into its package:type/entry name so the message is readable; a
    // missing tv_status would yield a name ending in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no partly bound instance escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
