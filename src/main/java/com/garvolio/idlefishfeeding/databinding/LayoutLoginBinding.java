/*
 * Gathers a ConstraintLayout root with seven required children, three ImageViews, three TextViews
 * and a nested ConstraintLayout, into final fields for direct access. The inflate overloads build
 * the tree and pass it to bind; bind resolves the children in field order, and the first absent
 * one stops the search and raises NullPointerException with its resource name.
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

import com.garvolio.idlefishfeeding.R;

public final class LayoutLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final TextView uidText;

  @NonNull
  public final TextView hintText;

  public LayoutLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoImage,
      @NonNull TextView titleText, @NonNull ImageView backgroundImage,
      @NonNull ImageView avatarImage, @NonNull ConstraintLayout formLayout,
      @NonNull TextView uidText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.backgroundImage = backgroundImage;
    this.avatarImage = avatarImage;
    this.formLayout = formLayout;
    this.uidText = uidText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation only when asked; passing parent here still shapes the
    // root's layout params from that container.
    View root = inflater.inflate(2131558488, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView logoImage = ViewBindings.findChildViewById(rootView, 2131362093);
      if (logoImage == null) {
        id = 2131362093;
        break missingId;
      }

      TextView titleText = ViewBindings.findChildViewById(rootView, 2131362094);
      if (titleText == null) {
        id = 2131362094;
        break missingId;
      }

      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, 2131362153);
      if (backgroundImage == null) {
        id = 2131362153;
        break missingId;
      }

      ImageView avatarImage = ViewBindings.findChildViewById(rootView, 2131362242);
      if (avatarImage == null) {
        id = 2131362242;
        break missingId;
      }

      // Lookups search the whole tree below the root, not only its direct children, so a view
      // nested inside this inner layout is still found by the later lookups.
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, 2131362271);
      if (formLayout == null) {
        id = 2131362271;
        break missingId;
      }

      TextView uidText = ViewBindings.findChildViewById(rootView, 2131362368);
      if (uidText == null) {
        id = 2131362368;
        break missingId;
      }

      // Unlike the other lookups this one uses the named constant from R rather than a literal;
      // both are plain int ids and behave the same.
      TextView hintText = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (hintText == null) {
        id = R.id.textView;
        break missingId;
      }

      // The root cast is unchecked until here, so a root of another class fails only after all
      // seven children have been found.
      return new LayoutLoginBinding((ConstraintLayout) rootView, logoImage, titleText,
          backgroundImage, avatarImage, formLayout, uidText, hintText);
    }
    // getResourceName throws Resources.NotFoundException if the id is not in the app's resources,
    // which would replace the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
