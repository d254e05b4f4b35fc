/*
 * Holds typed references to a hint dialog layout with an inner ConstraintLayout, four images and a
 * text view. inflate builds the tree from its layout resource and hands the root to bind. bind
 * finds the six children by id and throws, naming the first missing one, if any is absent. All
 * fields are final and set once by the constructor.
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

public final class DialogHintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView mHintImage1;

  @NonNull
  public final ImageView mHintImage2;

  @NonNull
  public final TextView hintText;

  /**
   * Copies the views bind found into final fields without checking them, so direct callers must
   * pass non-null views of the right classes.
   */
  public DialogHintBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView secondImage,
      @NonNull ImageView mHintImage1, @NonNull ImageView mHintImage2, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.contentLayout = contentLayout;
    this.secondImage = secondImage;
    this.mHintImage1 = mHintImage1;
    this.mHintImage2 = mHintImage2;
    this.hintText = hintText;
  }

  /**
   * Returns the outermost ConstraintLayout, distinct from the contentLayout descendant.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only determines the root's layout params here; when attachToParent is true it must be
    // non-null, or addView throws.
    View root = inflater.inflate(2131558469, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, leaves the block with its id.
    int id;
    // id is set ahead of each lookup, so after a break it identifies the first child not found and
    // the rest go unchecked.
    missingId: {
      id = 2131362152;
      // A view with this id but another class throws ClassCastException on assignment rather than
      // returning null.
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362272;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362273;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131362274;
      ImageView mHintImage1 = ViewBindings.findChildViewById(rootView, id);
      if (mHintImage1 == null) {
        break missingId;
      }

      id = 2131362275;
      ImageView mHintImage2 = ViewBindings.findChildViewById(rootView, id);
      if (mHintImage2 == null) {
        break missingId;
      }

      id = 2131362276;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Reached only when all six children exist; a non-ConstraintLayout root makes this cast
      // throw.
      return new DialogHintBinding((ConstraintLayout) rootView, firstImage, contentLayout,
          secondImage, mHintImage1, mHintImage2, hintText);
    }
    // getResourceName supplies the readable name for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
