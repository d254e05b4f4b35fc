/*
 * Collects the sixteen required children of a dialog layout into one typed holder: two check
 * boxes, one TextView, one inner ConstraintLayout and twelve images. Both inflate overloads pass
 * the new root to bind, which can also bind an existing tree. bind resolves the ids in a fixed
 * sequence that is not sorted by id value, and it throws on the first absent view, naming it.
 * Three alias fields give a second name to both check boxes and to one image.
 */
package com.garvolio.idlefishfeeding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSettingBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it receives, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox appCompatCheckBox;

  @NonNull
  public final AppCompatCheckBox appCompatCheckBox1;

  @NonNull
  public final ImageView bgBottom;

  @NonNull
  public final ImageView bgClose;

  @NonNull
  public final ImageView bgTitle;

  @NonNull
  public final ImageView bottom;

  @NonNull
  public final ImageView center;

  @NonNull
  public final ImageView middleImage;

  @NonNull
  public final ConstraintLayout layoutButton;

  @NonNull
  public final ImageView thirdFourthImage;

  @NonNull
  public final ImageView thirdSecondImage;

  @NonNull
  public final TextView thirdThirdImage;

  @NonNull
  public final ImageView thirdThirdText;

  @NonNull
  public final ImageView thirtyFourthTextImage;

  @NonNull
  public final ImageView top;

  @NonNull
  public final ImageView footerImage;

  /** The callers' name for appCompatCheckBox (the same view). */
  @NonNull
  public final AppCompatCheckBox firstCheckBox;

  /** The callers' name for appCompatCheckBox1 (the same view). */
  @NonNull
  public final AppCompatCheckBox secondCheckBox;

  /** The callers' name for thirdFourthImage (the same view). */
  @NonNull
  public final ImageView seventhImage;

  /**
   * Parameter order differs from field declaration order, and most parameters are ImageViews, so
   * bind must pass them in exactly this sequence; a swap among them compiles and binds the wrong
   * view.
   */
  public DialogSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgBottom, @NonNull ImageView bgClose, @NonNull ImageView bgTitle,
      @NonNull ImageView bottom, @NonNull ImageView center, @NonNull ImageView middleImage,
      @NonNull AppCompatCheckBox appCompatCheckBox,
      @NonNull AppCompatCheckBox appCompatCheckBox1,
      @NonNull TextView thirdThirdImage, @NonNull ImageView thirdFourthImage,
      @NonNull ImageView thirdSecondImage, @NonNull ImageView thirdThirdText,
      @NonNull ImageView thirtyFourthTextImage, @NonNull ConstraintLayout layoutButton,
      @NonNull ImageView top, @NonNull ImageView footerImage) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.bgClose = bgClose;
    this.bgTitle = bgTitle;
    this.bottom = bottom;
    this.center = center;
    this.middleImage = middleImage;
    this.appCompatCheckBox = appCompatCheckBox;
    this.appCompatCheckBox1 = appCompatCheckBox1;
    this.thirdThirdImage = thirdThirdImage;
    this.thirdFourthImage = thirdFourthImage;
    this.thirdSecondImage = thirdSecondImage;
    this.thirdThirdText = thirdThirdText;
    this.thirtyFourthTextImage = thirtyFourthTextImage;
    this.layoutButton = layoutButton;
    this.top = top;
    this.footerImage = footerImage;
    // The aliases are assigned from the same arguments, so firstCheckBox and appCompatCheckBox are
    // one object and share their checked state.
    this.firstCheckBox = appCompatCheckBox;
    this.secondCheckBox = appCompatCheckBox1;
    this.seventhImage = thirdFourthImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object as rootView, returned with its ConstraintLayout type.
    return rootView;
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558474, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block leaves id at the id whose lookup failed; everything after that
    // lookup, including the return, is skipped.
    missingId: {
      id = 2131361800;
      ImageView bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = 2131361813;
      ImageView bgClose = ViewBindings.findChildViewById(rootView, id);
      if (bgClose == null) {
        break missingId;
      }

      id = 2131362149;
      ImageView bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = 2131362150;
      ImageView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = 2131362234;
      ImageView center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = 2131362235;
      ImageView middleImage = ViewBindings.findChildViewById(rootView, id);
      if (middleImage == null) {
        break missingId;
      }

      // The check boxes are resolved by the same generic lookup, so a view under either id that is
      // not an AppCompatCheckBox fails with ClassCastException instead of returning null.
      id = 2131362345;
      AppCompatCheckBox appCompatCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (appCompatCheckBox == null) {
        break missingId;
      }

      id = 2131362346;
      AppCompatCheckBox appCompatCheckBox1 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatCheckBox1 == null) {
        break missingId;
      }

      id = 2131362364;
      TextView thirdThirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdThirdImage == null) {
        break missingId;
      }

      id = 2131362365;
      ImageView thirdFourthImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdFourthImage == null) {
        break missingId;
      }

      // From here on the ids are not in ascending order (2131362726 comes before 2131362724 and
      // 2131362725), and only this sequence decides which missing view is reported first.
      id = 2131362726;
      ImageView thirdSecondImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdSecondImage == null) {
        break missingId;
      }

      id = 2131362724;
      ImageView thirdThirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdThirdText == null) {
        break missingId;
      }

      id = 2131362727;
      ImageView thirtyFourthTextImage = ViewBindings.findChildViewById(rootView, id);
      if (thirtyFourthTextImage == null) {
        break missingId;
      }

      // The inner ConstraintLayout is null-checked like the images; its assignment type makes a
      // view of another class under this id fail with ClassCastException.
      id = 2131362725;
      ConstraintLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = 2131362728;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = 2131362729;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; rootView must itself be a
      // ConstraintLayout or the cast fails.
      return new DialogSettingBinding((ConstraintLayout) rootView, bgBottom, bgClose, bgTitle,
          bottom, center, middleImage, appCompatCheckBox, appCompatCheckBox1, thirdThirdImage,
          thirdFourthImage, thirdSecondImage, thirdThirdText, thirtyFourthTextImage,
          layoutButton, top, footerImage);
    }
    // For example, if both thirdSecondImage and layoutButton are missing, the break comes at
    // 2131362726 first, so only thirdSecondImage's name is reported even though layoutButton has
    // the lower id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
