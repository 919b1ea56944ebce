/*
 * Gives typed, non-null access to the views of the fragment_set layout, so calling code can reach
 * them without repeated findViewById calls. Control runs from either inflate overload, which
 * inflates R.layout.fragment_set, into bind, which looks up each required child by its R.id, and
 * then into the private constructor, which stores the found views in public final fields. The
 * binding does not change after construction, and getRoot hands back the LinearLayout that the
 * lookups searched under. A required child that cannot be found stops construction with an
 * exception, so a returned instance always has every field filled.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

/**
 * Implements ViewBinding, whose contract here is only getRoot. The class is final and its
 * constructor private, so bind is the only way to get an instance, and every instance has passed
 * all of bind's checks.
 */
public final class FragmentSetBinding implements ViewBinding {
  /**
   * The top-level view that was bound. It stays private and is exposed through getRoot, which
   * narrows the return type to LinearLayout so callers get the concrete type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ConstraintLayout fields are assigned once and can't be pointed at other views. The views
   * they refer to are live, so callers can change them freely, for example by setting click
   * listeners or visibility.
   */
  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final ConstraintLayout clBattery;

  @NonNull
  public final ConstraintLayout clCache;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ConstraintLayout clFigureLock;

  @NonNull
  public final ConstraintLayout clFloat;

  @NonNull
  public final ConstraintLayout clFreeform;

  @NonNull
  public final ConstraintLayout clHide;

  @NonNull
  public final ConstraintLayout clKeepAliveNotify;

  @NonNull
  public final ConstraintLayout clLanguage;

  @NonNull
  public final ConstraintLayout clNotify;

  @NonNull
  public final ConstraintLayout clPrivacy;

  @NonNull
  public final ConstraintLayout clPro;

  @NonNull
  public final ConstraintLayout clReboot;

  @NonNull
  public final ConstraintLayout clReply;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ConstraintLayout clSuggest;

  @NonNull
  public final ConstraintLayout clUserPrivacy;

  @NonNull
  public final ConstraintLayout clVersion;

  /**
   * The ImageView fields follow the same rule as the containers: bind requires each one to be
   * present under the root, so none of them ever holds null in a constructed binding.
   */
  @NonNull
  public final ImageView ivAboutLogo;

  @NonNull
  public final ImageView ivAboutMore;

  @NonNull
  public final ImageView ivBackgroundMore;

  @NonNull
  public final ImageView ivBatteryMore;

  @NonNull
  public final ImageView ivCacheMore;

  @NonNull
  public final ImageView ivDataMore;

  @NonNull
  public final ImageView ivFreeformMore;

  @NonNull
  public final ImageView ivLanguageMore;

  @NonNull
  public final ImageView ivReboot;

  @NonNull
  public final ImageView ivSuggestMore;

  @NonNull
  public final ImageView ivVersionMore;

  /**
   * These are declared as android.widget.Switch, and bind assigns each lookup result to a Switch
   * variable. If the layout puts a view of another class under one of these ids, that assignment
   * fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final Switch switchFigure;

  @NonNull
  public final Switch switchFloat;

  @NonNull
  public final Switch switchHide;

  @NonNull
  public final Switch switchKeepAliveNotify;

  @NonNull
  public final Switch switchNotify;

  @NonNull
  public final Switch switchReply;

  /**
   * Several rows have both a Title and a Value text view, such as tvCacheTitle and tvCacheValue.
   * Each has its own id and its own check in bind, so a layout that keeps only the title of a pair
   * still fails to bind.
   */
  @NonNull
  public final TextView tvAboutName;

  @NonNull
  public final TextView tvAboutSlogan;

  @NonNull
  public final TextView tvAboutTitle;

  @NonNull
  public final TextView tvBackgroundTitle;

  @NonNull
  public final TextView tvBatteryTitle;

  @NonNull
  public final TextView tvCacheTitle;

  @NonNull
  public final TextView tvCacheValue;

  @NonNull
  public final TextView tvDataTitle;

  @NonNull
  public final TextView tvFigureLockTitle;

  @NonNull
  public final TextView tvFloatTitle;

  @NonNull
  public final TextView tvFreeformTitle;

  @NonNull
  public final TextView tvFreeformValue;

  @NonNull
  public final TextView tvHideTitle;

  @NonNull
  public final TextView tvKeepAliveNotifyTitle;

  @NonNull
  public final TextView tvLanguageTitle;

  @NonNull
  public final TextView tvLanguageValue;

  @NonNull
  public final TextView tvNotifyTitle;

  @NonNull
  public final TextView tvPrivacyTitle;

  @NonNull
  public final TextView tvProTitle;

  /**
   * This field and ivReboot share a suffix but have different types and different ids. Bind looks
   * each one up separately, so removing one from the layout breaks binding even if the other
   * remains.
   */
  @NonNull
  public final TextView tvReboot;

  @NonNull
  public final TextView tvReplyTitle;

  @NonNull
  public final TextView tvSuggestTitle;

  @NonNull
  public final TextView tvSuggestValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserPrivacyTitle;

  @NonNull
  public final TextView tvVersionTitle;

  @NonNull
  public final TextView tvVersionValue;

  /**
   * Typed as plain View, so only View methods are available on these two without a cast. Bind
   * accepts a view of any class under their ids.
   */
  @NonNull
  public final View vLineShare;

  @NonNull
  public final View viewUserPrivacy;

  /**
   * Called only from bind, after every lookup has succeeded. Many parameters share a type, so the
   * argument order at the call in bind must match this parameter order exactly. A swapped pair
   * would still compile but would wire the wrong view to a field.
   */
  private FragmentSetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBackground, @NonNull ConstraintLayout clBattery,
      @NonNull ConstraintLayout clCache, @NonNull ConstraintLayout clData,
      @NonNull ConstraintLayout clFigureLock, @NonNull ConstraintLayout clFloat,
      @NonNull ConstraintLayout clFreeform, @NonNull ConstraintLayout clHide,
      @NonNull ConstraintLayout clKeepAliveNotify, @NonNull ConstraintLayout clLanguage,
      @NonNull ConstraintLayout clNotify, @NonNull ConstraintLayout clPrivacy,
      @NonNull ConstraintLayout clPro, @NonNull ConstraintLayout clReboot,
      @NonNull ConstraintLayout clReply, @NonNull ConstraintLayout clShare,
      @NonNull ConstraintLayout clSuggest, @NonNull ConstraintLayout clUserPrivacy,
      @NonNull ConstraintLayout clVersion, @NonNull ImageView ivAboutLogo,
      @NonNull ImageView ivAboutMore, @NonNull ImageView ivBackgroundMore,
      @NonNull ImageView ivBatteryMore, @NonNull ImageView ivCacheMore,
      @NonNull ImageView ivDataMore, @NonNull ImageView ivFreeformMore,
      @NonNull ImageView ivLanguageMore, @NonNull ImageView ivReboot,
      @NonNull ImageView ivSuggestMore, @NonNull ImageView ivVersionMore,
      @NonNull Switch switchFigure, @NonNull Switch switchFloat, @NonNull Switch switchHide,
      @NonNull Switch switchKeepAliveNotify, @NonNull Switch switchNotify,
      @NonNull Switch switchReply, @NonNull TextView tvAboutName, @NonNull TextView tvAboutSlogan,
      @NonNull TextView tvAboutTitle, @NonNull TextView tvBackgroundTitle,
      @NonNull TextView tvBatteryTitle, @NonNull TextView tvCacheTitle,
      @NonNull TextView tvCacheValue, @NonNull TextView tvDataTitle,
      @NonNull TextView tvFigureLockTitle, @NonNull TextView tvFloatTitle,
      @NonNull TextView tvFreeformTitle, @NonNull TextView tvFreeformValue,
      @NonNull TextView tvHideTitle, @NonNull TextView tvKeepAliveNotifyTitle,
      @NonNull TextView tvLanguageTitle, @NonNull TextView tvLanguageValue,
      @NonNull TextView tvNotifyTitle, @NonNull TextView tvPrivacyTitle,
      @NonNull TextView tvProTitle, @NonNull TextView tvReboot, @NonNull TextView tvReplyTitle,
      @NonNull TextView tvSuggestTitle, @NonNull TextView tvSuggestValue,
      @NonNull TextView tvTitle, @NonNull TextView tvUserPrivacyTitle,
      @NonNull TextView tvVersionTitle, @NonNull TextView tvVersionValue,
      @NonNull View vLineShare, @NonNull View viewUserPrivacy) {
    // Plain assignments with no checks. The non-null guarantee on every field comes entirely from
    // the null tests in bind that run before this constructor is reached.
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.clBattery = clBattery;
    this.clCache = clCache;
    this.clData = clData;
    this.clFigureLock = clFigureLock;
    this.clFloat = clFloat;
    this.clFreeform = clFreeform;
    this.clHide = clHide;
    this.clKeepAliveNotify = clKeepAliveNotify;
    this.clLanguage = clLanguage;
    this.clNotify = clNotify;
    this.clPrivacy = clPrivacy;
    this.clPro = clPro;
    this.clReboot = clReboot;
    this.clReply = clReply;
    this.clShare = clShare;
    this.clSuggest = clSuggest;
    this.clUserPrivacy = clUserPrivacy;
    this.clVersion = clVersion;
    this.ivAboutLogo = ivAboutLogo;
    this.ivAboutMore = ivAboutMore;
    this.ivBackgroundMore = ivBackgroundMore;
    this.ivBatteryMore = ivBatteryMore;
    this.ivCacheMore = ivCacheMore;
    this.ivDataMore = ivDataMore;
    this.ivFreeformMore = ivFreeformMore;
    this.ivLanguageMore = ivLanguageMore;
    this.ivReboot = ivReboot;
    this.ivSuggestMore = ivSuggestMore;
    this.ivVersionMore = ivVersionMore;
    this.switchFigure = switchFigure;
    this.switchFloat = switchFloat;
    this.switchHide = switchHide;
    this.switchKeepAliveNotify = switchKeepAliveNotify;
    this.switchNotify = switchNotify;
    this.switchReply = switchReply;
    this.tvAboutName = tvAboutName;
    this.tvAboutSlogan = tvAboutSlogan;
    this.tvAboutTitle = tvAboutTitle;
    this.tvBackgroundTitle = tvBackgroundTitle;
    this.tvBatteryTitle = tvBatteryTitle;
    this.tvCacheTitle = tvCacheTitle;
    this.tvCacheValue = tvCacheValue;
    this.tvDataTitle = tvDataTitle;
    this.tvFigureLockTitle = tvFigureLockTitle;
    this.tvFloatTitle = tvFloatTitle;
    this.tvFreeformTitle = tvFreeformTitle;
    this.tvFreeformValue = tvFreeformValue;
    this.tvHideTitle = tvHideTitle;
    this.tvKeepAliveNotifyTitle = tvKeepAliveNotifyTitle;
    this.tvLanguageTitle = tvLanguageTitle;
    this.tvLanguageValue = tvLanguageValue;
    this.tvNotifyTitle = tvNotifyTitle;
    this.tvPrivacyTitle = tvPrivacyTitle;
    this.tvProTitle = tvProTitle;
    this.tvReboot = tvReboot;
    this.tvReplyTitle = tvReplyTitle;
    this.tvSuggestTitle = tvSuggestTitle;
    this.tvSuggestValue = tvSuggestValue;
    this.tvTitle = tvTitle;
    this.tvUserPrivacyTitle = tvUserPrivacyTitle;
    this.tvVersionTitle = tvVersionTitle;
    this.tvVersionValue = tvVersionValue;
    this.vLineShare = vLineShare;
    this.viewUserPrivacy = viewUserPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind. After inflate, that is the freshly inflated
    // layout root, not the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root therefore gets no layout parameters from
    // a parent and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, which then returns the inflated layout itself. With
    // true it would return the parent instead, and bind would search and cast the parent. A
    // non-null parent still lets the layout root get layout parameters that suit that parent.
    View root = inflater.inflate(R.layout.fragment_set, parent, false);
    // Attaching is done by hand after inflation. A caller that asks to attach must supply a
    // non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after addView. When attaching, the root is therefore already inside the parent
    // when the lookups happen, and a failed lookup throws with that view still attached.
    return bind(root);
  }

  @NonNull
  public static FragmentSetBinding bind(@NonNull View rootView) {
    // Looks up every required child view in turn; the first one missing ends the
    // lookup and its resource name is reported.
    int id;
    // The labeled block lets any failed lookup skip the return and reach the error path with a
    // single break. Only the final return leaves the block normally, so code after the block runs
    // only when a lookup has failed.
    missingId: {
      // The id is stored in the shared variable before each lookup, not passed inline. That way,
      // once a break leaves the block, it still holds the id that could not be found.
      id = R.id.clBackground;
      // ViewBindings.findChildViewById searches the views under rootView for this id and returns
      // null when none matches. The result is cast to the declared type when it is assigned.
      ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
      // Each failed check breaks out at once, so later lookups are skipped. When several views are
      // missing, the earliest one in this order is the one reported: if both clPro and tvTitle are
      // absent, the message names clPro.
      if (clBackground == null) {
        break missingId;
      }

      id = R.id.clBattery;
      ConstraintLayout clBattery = ViewBindings.findChildViewById(rootView, id);
      if (clBattery == null) {
        break missingId;
      }

      id = R.id.clCache;
      ConstraintLayout clCache = ViewBindings.findChildViewById(rootView, id);
      if (clCache == null) {
        break missingId;
      }

      id = R.id.clData;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.clFigureLock;
      ConstraintLayout clFigureLock = ViewBindings.findChildViewById(rootView, id);
      if (clFigureLock == null) {
        break missingId;
      }

      id = R.id.clFloat;
      ConstraintLayout clFloat = ViewBindings.findChildViewById(rootView, id);
      if (clFloat == null) {
        break missingId;
      }

      id = R.id.clFreeform;
      ConstraintLayout clFreeform = ViewBindings.findChildViewById(rootView, id);
      if (clFreeform == null) {
        break missingId;
      }

      id = R.id.clHide;
      ConstraintLayout clHide = ViewBindings.findChildViewById(rootView, id);
      if (clHide == null) {
        break missingId;
      }

      id = R.id.clKeepAliveNotify;
      ConstraintLayout clKeepAliveNotify = ViewBindings.findChildViewById(rootView, id);
      if (clKeepAliveNotify == null) {
        break missingId;
      }

      id = R.id.clLanguage;
      ConstraintLayout clLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clLanguage == null) {
        break missingId;
      }

      id = R.id.clNotify;
      ConstraintLayout clNotify = ViewBindings.findChildViewById(rootView, id);
      if (clNotify == null) {
        break missingId;
      }

      id = R.id.clPrivacy;
      ConstraintLayout clPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacy == null) {
        break missingId;
      }

      id = R.id.clPro;
      ConstraintLayout clPro = ViewBindings.findChildViewById(rootView, id);
      if (clPro == null) {
        break missingId;
      }

      id = R.id.clReboot;
      ConstraintLayout clReboot = ViewBindings.findChildViewById(rootView, id);
      if (clReboot == null) {
        break missingId;
      }

      id = R.id.clReply;
      ConstraintLayout clReply = ViewBindings.findChildViewById(rootView, id);
      if (clReply == null) {
        break missingId;
      }

      id = R.id.clShare;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.clSuggest;
      ConstraintLayout clSuggest = ViewBindings.findChildViewById(rootView, id);
      if (clSuggest == null) {
        break missingId;
      }

      id = R.id.clUserPrivacy;
      ConstraintLayout clUserPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (clUserPrivacy == null) {
        break missingId;
      }

      id = R.id.clVersion;
      ConstraintLayout clVersion = ViewBindings.findChildViewById(rootView, id);
      if (clVersion == null) {
        break missingId;
      }

      // Image views are checked after all the ConstraintLayouts. Moving one of these blocks
      // changes only which missing id is reported first, not whether binding fails.
      id = R.id.ivAboutLogo;
      ImageView ivAboutLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutLogo == null) {
        break missingId;
      }

      id = R.id.ivAboutMore;
      ImageView ivAboutMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutMore == null) {
        break missingId;
      }

      id = R.id.ivBackgroundMore;
      ImageView ivBackgroundMore = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundMore == null) {
        break missingId;
      }

      id = R.id.ivBatteryMore;
      ImageView ivBatteryMore = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryMore == null) {
        break missingId;
      }

      id = R.id.ivCacheMore;
      ImageView ivCacheMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCacheMore == null) {
        break missingId;
      }

      id = R.id.ivDataMore;
      ImageView ivDataMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDataMore == null) {
        break missingId;
      }

      id = R.id.ivFreeformMore;
      ImageView ivFreeformMore = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeformMore == null) {
        break missingId;
      }

      id = R.id.ivLanguageMore;
      ImageView ivLanguageMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageMore == null) {
        break missingId;
      }

      id = R.id.ivReboot;
      ImageView ivReboot = ViewBindings.findChildViewById(rootView, id);
      if (ivReboot == null) {
        break missingId;
      }

      id = R.id.ivSuggestMore;
      ImageView ivSuggestMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSuggestMore == null) {
        break missingId;
      }

      id = R.id.ivVersionMore;
      ImageView ivVersionMore = ViewBindings.findChildViewById(rootView, id);
      if (ivVersionMore == null) {
        break missingId;
      }

      // A view found under a switch id but not of class Switch passes the null check never
      // reached; the assignment itself throws ClassCastException, which escapes bind instead of
      // the missing-view exception below.
      id = R.id.switchFigure;
      Switch switchFigure = ViewBindings.findChildViewById(rootView, id);
      if (switchFigure == null) {
        break missingId;
      }

      id = R.id.switchFloat;
      Switch switchFloat = ViewBindings.findChildViewById(rootView, id);
      if (switchFloat == null) {
        break missingId;
      }

      id = R.id.switchHide;
      Switch switchHide = ViewBindings.findChildViewById(rootView, id);
      if (switchHide == null) {
        break missingId;
      }

      id = R.id.switchKeepAliveNotify;
      Switch switchKeepAliveNotify = ViewBindings.findChildViewById(rootView, id);
      if (switchKeepAliveNotify == null) {
        break missingId;
      }

      id = R.id.switchNotify;
      Switch switchNotify = ViewBindings.findChildViewById(rootView, id);
      if (switchNotify == null) {
        break missingId;
      }

      id = R.id.switchReply;
      Switch switchReply = ViewBindings.findChildViewById(rootView, id);
      if (switchReply == null) {
        break missingId;
      }

      // Text views are checked last among the typed views, in the same order as the fields and
      // constructor parameters. Keeping the three lists in step makes it easier to check each id
      // against its field.
      id = R.id.tvAboutName;
      TextView tvAboutName = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutName == null) {
        break missingId;
      }

      id = R.id.tvAboutSlogan;
      TextView tvAboutSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutSlogan == null) {
        break missingId;
      }

      id = R.id.tvAboutTitle;
      TextView tvAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTitle == null) {
        break missingId;
      }

      id = R.id.tvBackgroundTitle;
      TextView tvBackgroundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundTitle == null) {
        break missingId;
      }

      id = R.id.tvBatteryTitle;
      TextView tvBatteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTitle == null) {
        break missingId;
      }

      id = R.id.tvCacheTitle;
      TextView tvCacheTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheTitle == null) {
        break missingId;
      }

      id = R.id.tvCacheValue;
      TextView tvCacheValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheValue == null) {
        break missingId;
      }

      id = R.id.tvDataTitle;
      TextView tvDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTitle == null) {
        break missingId;
      }

      id = R.id.tvFigureLockTitle;
      TextView tvFigureLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFigureLockTitle == null) {
        break missingId;
      }

      id = R.id.tvFloatTitle;
      TextView tvFloatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatTitle == null) {
        break missingId;
      }

      id = R.id.tvFreeformTitle;
      TextView tvFreeformTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeformTitle == null) {
        break missingId;
      }

      id = R.id.tvFreeformValue;
      TextView tvFreeformValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeformValue == null) {
        break missingId;
      }

      id = R.id.tvHideTitle;
      TextView tvHideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHideTitle == null) {
        break missingId;
      }

      id = R.id.tvKeepAliveNotifyTitle;
      TextView tvKeepAliveNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepAliveNotifyTitle == null) {
        break missingId;
      }

      id = R.id.tvLanguageTitle;
      TextView tvLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTitle == null) {
        break missingId;
      }

      id = R.id.tvLanguageValue;
      TextView tvLanguageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageValue == null) {
        break missingId;
      }

      id = R.id.tvNotifyTitle;
      TextView tvNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      id = R.id.tvPrivacyTitle;
      TextView tvPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTitle == null) {
        break missingId;
      }

      id = R.id.tvProTitle;
      TextView tvProTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProTitle == null) {
        break missingId;
      }

      id = R.id.tvReboot;
      TextView tvReboot = ViewBindings.findChildViewById(rootView, id);
      if (tvReboot == null) {
        break missingId;
      }

      id = R.id.tvReplyTitle;
      TextView tvReplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTitle == null) {
        break missingId;
      }

      id = R.id.tvSuggestTitle;
      TextView tvSuggestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestTitle == null) {
        break missingId;
      }

      id = R.id.tvSuggestValue;
      TextView tvSuggestValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserPrivacyTitle;
      TextView tvUserPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPrivacyTitle == null) {
        break missingId;
      }

      id = R.id.tvVersionTitle;
      TextView tvVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTitle == null) {
        break missingId;
      }

      id = R.id.tvVersionValue;
      TextView tvVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionValue == null) {
        break missingId;
      }

      // The last two lookups use plain View, so any view class under these ids is accepted, and
      // only their absence can fail.
      id = R.id.vLineShare;
      View vLineShare = ViewBindings.findChildViewById(rootView, id);
      if (vLineShare == null) {
        break missingId;
      }

      id = R.id.viewUserPrivacy;
      View viewUserPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (viewUserPrivacy == null) {
        break missingId;
      }

      // Reached only when every lookup has found a view. The cast of rootView to LinearLayout
      // happens here, after the searches, so a root of another class fails with ClassCastException
      // only once all children have been found.
      return new FragmentSetBinding((LinearLayout) rootView, clBackground, clBattery, clCache,
          clData, clFigureLock, clFloat, clFreeform, clHide, clKeepAliveNotify, clLanguage,
          clNotify, clPrivacy, clPro, clReboot, clReply, clShare, clSuggest, clUserPrivacy,
          clVersion, ivAboutLogo, ivAboutMore, ivBackgroundMore, ivBatteryMore, ivCacheMore,
          ivDataMore, ivFreeformMore, ivLanguageMore, ivReboot, ivSuggestMore, ivVersionMore,
          switchFigure, switchFloat, switchHide, switchKeepAliveNotify, switchNotify, switchReply,
          tvAboutName, tvAboutSlogan, tvAboutTitle, tvBackgroundTitle, tvBatteryTitle,
          tvCacheTitle, tvCacheValue, tvDataTitle, tvFigureLockTitle, tvFloatTitle,
          tvFreeformTitle, tvFreeformValue, tvHideTitle, tvKeepAliveNotifyTitle, tvLanguageTitle,
          tvLanguageValue, tvNotifyTitle, tvPrivacyTitle, tvProTitle, tvReboot, tvReplyTitle,
          tvSuggestTitle, tvSuggestValue, tvTitle, tvUserPrivacyTitle, tvVersionTitle,
          tvVersionValue, vLineShare, viewUserPrivacy);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, in
    // package:type/entry form, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither inflate nor bind declares it, and callers that skip a
    // catch will crash on a mismatched layout. For example, without clPro the message reads
    // "Missing required view with ID: com.brisarex.magicnotice:id/clPro".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
