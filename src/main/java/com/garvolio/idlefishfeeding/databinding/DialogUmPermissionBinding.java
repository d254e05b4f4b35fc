/*
 * Gives typed access to the views of R.layout.dialog_um_permission. The inflate methods create the
 * view tree and pass its root to bind. bind finds ten required children by id, one after another,
 * and builds the binding from them and the root. If any lookup returns null, bind throws a
 * NullPointerException that names the first missing id, so no binding is built with a partial set
 * of views.
 */
package com.garvolio.idlefishfeeding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvolio.idlefishfeeding.R;

public final class DialogUmPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  /**
   * Typed as AppCompatButton, so the view with R.id.confirmButton must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  /**
   * Filled from R.id.content_text, so the field name does not match the layout id.
   */
  @NonNull
  public final TextView textThree;

  /**
   * Filled from R.id.permission_layout; it is a child layout, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Plain field assignment with no checks; any null passed here stays null in the field.
   */
  public DialogUmPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
      @NonNull AppCompatButton confirmButton, @NonNull ImageView iconThree,
      @NonNull ImageView iconFour, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.confirmButton = confirmButton;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUmPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view tree; the caller decides where to add getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUmPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build the parent's layout
    // params. The explicit addView then attaches the view only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_um_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUmPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each step records its id before the lookup, so the break reports exactly the view that was
    // absent. Lookups after the first failure are skipped.
    missingId: {
      id = R.id.icon_one;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.icon_three;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.icon_four;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.permission_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogUmPermissionBinding((ConstraintLayout) rootView, iconOne, iconTwo,
          confirmButton, iconThree, iconFour, textOne, textTwo, textThree, contentLayout,
          closeIcon);
    }
    // The message uses the resource name rather than the raw integer, so the missing view can be
    // traced in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
