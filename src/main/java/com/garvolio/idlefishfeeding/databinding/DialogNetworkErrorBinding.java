/*
 * Holds references to the ten required children of a dialog layout: five images, four text views
 * and an inner ConstraintLayout. Every instance built here goes through bind, whether the tree
 * comes from one of the inflate overloads or from the caller. bind checks the ids in a fixed
 * sequence and throws on the first absent child, reporting its resource name. Three extra fields
 * alias text views that are already held under other names.
 */
package com.garvolio.idlefishfeeding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogNetworkErrorBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type, so a layout with any other root type fails
   * there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView fourthFifthImage;

  @NonNull
  public final TextView fourthFifthText;

  @NonNull
  public final TextView fourthSecondText;

  @NonNull
  public final TextView fourthThirdText;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ImageView thirdFourthImage;

  @NonNull
  public final ImageView sixthImage;

  /** The callers' name for fourthFifthImage (the same view). */
  @NonNull
  public final TextView mLeftBtn;

  /** The callers' name for fourthFifthText (the same view). */
  @NonNull
  public final TextView secondText;

  /** The callers' name for fourthSecondText (the same view). */
  @NonNull
  public final TextView thirdText;

  /**
   * Parameters are grouped by type: all ImageViews first, then the TextViews, then layoutContent.
   * Within a group a swap still compiles, so bind must keep this exact sequence.
   */
  public DialogNetworkErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fifthImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull ImageView thirdFourthImage,
      @NonNull ImageView sixthImage,
      @NonNull TextView fourthFifthImage, @NonNull TextView fourthFifthText,
      @NonNull TextView fourthSecondText, @NonNull TextView fourthThirdText,
      @NonNull ConstraintLayout layoutContent) {
    this.rootView = rootView;
    this.fifthImage = fifthImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.thirdFourthImage = thirdFourthImage;
    this.sixthImage = sixthImage;
    this.fourthFifthImage = fourthFifthImage;
    this.fourthFifthText = fourthFifthText;
    this.fourthSecondText = fourthSecondText;
    this.fourthThirdText = fourthThirdText;
    this.layoutContent = layoutContent;
    // Each alias gets the same argument as its partner field, so both names always refer to one
    // view.
    this.mLeftBtn = fourthFifthImage;
    this.secondText = fourthFifthText;
    this.thirdText = fourthSecondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558472, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block leaves id at the first id whose lookup returned null and skips
    // every later lookup.
    missingId: {
      id = 2131361967;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = 2131362149;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131362150;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131362234;
      ImageView thirdFourthImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdFourthImage == null) {
        break missingId;
      }

      id = 2131362235;
      ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = 2131362285;
      TextView fourthFifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthFifthImage == null) {
        break missingId;
      }

      id = 2131362301;
      TextView fourthFifthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthFifthText == null) {
        break missingId;
      }

      id = 2131362329;
      TextView fourthSecondText = ViewBindings.findChildViewById(rootView, id);
      if (fourthSecondText == null) {
        break missingId;
      }

      id = 2131362364;
      TextView fourthThirdText = ViewBindings.findChildViewById(rootView, id);
      if (fourthThirdText == null) {
        break missingId;
      }

      // Looked up last, so when several views are missing this one is reported only if all earlier
      // ones exist.
      id = 2131362639;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null views.
      return new DialogNetworkErrorBinding((ConstraintLayout) rootView, fifthImage, secondImage,
          thirdImage, thirdFourthImage, sixthImage, fourthFifthImage, fourthFifthText,
          fourthSecondText, fourthThirdText, layoutContent);
    }
    // For example, if fourthFifthText is missing, id equals 2131362301 here and that name is
    // reported, even when fourthSecondText is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
