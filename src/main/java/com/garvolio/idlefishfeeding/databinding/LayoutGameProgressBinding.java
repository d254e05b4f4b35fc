/*
 * Collects a ConstraintLayout root with two ImageViews, a ProgressBar and two StrokeTextViews into
 * one holder. inflate creates the tree from the layout resource and hands it to bind; bind finds
 * each child by id in declaration order and returns the holder only when all five exist, otherwise
 * it throws naming the first gap.
 */
package com.garvolio.idlefishfeeding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvolio.idlefishfeeding.widget.StrokeTextView;

public final class LayoutGameProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final StrokeTextView primaryText;

  @NonNull
  public final StrokeTextView secondaryText;

  public LayoutGameProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull ProgressBar progressBar,
      @NonNull ImageView badgeImage, @NonNull StrokeTextView primaryText,
      @NonNull StrokeTextView secondaryText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.badgeImage = badgeImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating against a null parent without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558487, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView iconImage = ViewBindings.findChildViewById(rootView, 2131362116);
      if (iconImage == null) {
        id = 2131362116;
        break missingId;
      }

      // The ProgressBar is typed by assignment, so a child with this id of another class fails
      // with ClassCastException before the null test.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, 2131362307);
      if (progressBar == null) {
        id = 2131362307;
        break missingId;
      }

      ImageView badgeImage = ViewBindings.findChildViewById(rootView, 2131362308);
      if (badgeImage == null) {
        id = 2131362308;
        break missingId;
      }

      StrokeTextView primaryText = ViewBindings.findChildViewById(rootView, 2131362309);
      if (primaryText == null) {
        id = 2131362309;
        break missingId;
      }

      // The last lookup; reaching the return below means all five children were found under the
      // root.
      StrokeTextView secondaryText = ViewBindings.findChildViewById(rootView, 2131362367);
      if (secondaryText == null) {
        id = 2131362367;
        break missingId;
      }

      return new LayoutGameProgressBinding((ConstraintLayout) rootView, iconImage, progressBar,
          badgeImage, primaryText, secondaryText);
    }
    // Runs only after a break, so id always holds the id of the one lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
