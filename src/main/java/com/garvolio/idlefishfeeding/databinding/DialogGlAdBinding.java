/*
 * Holds typed references to an ad dialog layout with a LinearLayout, AppCompat text and image
 * views, a ShapeableImageView, a TextView and an animation view. inflate creates the tree from its
 * layout resource and passes the root to bind. bind finds the six children by id and constructs
 * the binding only when all are present. Four of the views are also exposed under a second final
 * field set from the same argument.
 */
package com.garvolio.idlefishfeeding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvolio.idlefishfeeding.widget.lottieAnimationView.MyLottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogGlAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final AppCompatTextView adText;

  @NonNull
  public final AppCompatImageView adImage;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final MyLottieAnimationView animationView;

  /** The callers' name for adTitle (the same view). */
  @NonNull
  public final TextView mCountdownTime;

  /** The callers' name for adImage (the same view). */
  @NonNull
  public final AppCompatImageView mAdClose;

  /** The callers' name for shapeImage (the same view). */
  @NonNull
  public final ShapeableImageView mAdContent;

  /** The callers' name for animationView (the same view). */
  @NonNull
  public final MyLottieAnimationView mDownLoading;

  /**
   * Assigns each view to its field, then the four alias fields from the same arguments; being
   * final, any new alias must be set here, and nothing is validated.
   */
  public DialogGlAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearContainer, @NonNull AppCompatTextView adText,
      @NonNull AppCompatImageView adImage, @NonNull ShapeableImageView shapeImage,
      @NonNull TextView adTitle, @NonNull MyLottieAnimationView animationView) {
    this.rootView = rootView;
    this.linearContainer = linearContainer;
    this.adText = adText;
    this.adImage = adImage;
    this.shapeImage = shapeImage;
    this.adTitle = adTitle;
    this.animationView = animationView;
    this.mCountdownTime = adTitle;
    this.mAdClose = adImage;
    this.mAdContent = shapeImage;
    this.mDownLoading = animationView;
  }

  /**
   * Returns the outer ConstraintLayout that callers attach or show.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGlAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGlAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; a true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(2131558468, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGlAdBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, leaves the block with its id.
    int id;
    // id holds each lookup's target before the lookup, so a break leaves the id of the first
    // missing child; later children are never searched.
    missingId: {
      id = 2131362197;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = 2131362200;
      // A view under this id that is not an AppCompatTextView causes ClassCastException here, not
      // a null result.
      AppCompatTextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = 2131362202;
      AppCompatImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = 2131362203;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = 2131362232;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = 2131362241;
      MyLottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      return new DialogGlAdBinding((ConstraintLayout) rootView, linearContainer, adText, adImage,
          shapeImage, adTitle, animationView);
    }
    // The numeric id becomes a package:type/entry name for the message; an unknown id throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
