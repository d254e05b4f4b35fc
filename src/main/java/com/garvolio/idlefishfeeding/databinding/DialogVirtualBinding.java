/*
 * Gives typed access to the four required child views of R.layout.dialog_virtual and its
 * ConstraintLayout root. The inflate methods build the view tree, and bind finds each child by id
 * in a fixed order. bind either returns a binding with all four views set or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.garvolio.idlefishfeeding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvolio.idlefishfeeding.R;
import com.google.android.material.button.MaterialButton;

public final class DialogVirtualBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton, so the view with R.id.actionButton must be that class or a subclass,
   * or the assignment in bind fails.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView textView;

  /**
   * Typed as ImageFilterView from the ConstraintLayout utilities, so the view with
   * R.id.image_filter must be of that class.
   */
  @NonNull
  public final ImageFilterView imageFilter;

  /**
   * Stores the arguments unchecked; nulls reach the fields only if a caller bypasses bind.
   */
  public DialogVirtualBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ImageView iconView, @NonNull TextView textView,
      @NonNull ImageFilterView imageFilter) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.textView = textView;
    this.imageFilter = imageFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVirtualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVirtualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but attaches only on request, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_virtual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVirtualBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // id is updated before each lookup, so a break reports the first view in this order that is
    // missing. For example, with text_view and image_filter both absent, text_view is named.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.image_filter;
      ImageFilterView imageFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageFilter == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws.
      return new DialogVirtualBinding((ConstraintLayout) rootView, actionButton, iconView,
          textView, imageFilter);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
