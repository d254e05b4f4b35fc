/*
 * Gives typed access to the views of R.layout.dialog_update. The inflate methods produce the view
 * tree and pass its root to bind. bind resolves eleven required children by id in a set order and
 * passes them, with the root, to the constructor. A missing child ends the lookups at once with a
 * NullPointerException carrying that child's resource name. Several fields are bound to ids whose
 * names differ from the field names, so the id used in bind is the one to match against the
 * layout.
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

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  /**
   * Filled from R.id.titleText, a camel-case id unlike most others in this layout.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  /**
   * Filled from R.id.content_text.
   */
  @NonNull
  public final TextView textOne;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconSix;

  /**
   * Filled from R.id.text_four, not from an id named after the field.
   */
  @NonNull
  public final TextView textTwo;

  /**
   * Filled from R.id.update_layout, a nested layout rather than the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView mTitleClose;

  /**
   * Copies every argument into its field and checks nothing; bind is the path that supplies only
   * found views.
   */
  public DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull TextView titleText, @NonNull ImageView iconThree,
      @NonNull ImageView iconFour, @NonNull TextView textOne, @NonNull ImageView iconFive,
      @NonNull ImageView iconSix, @NonNull TextView textTwo,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView mTitleClose) {
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.titleText = titleText;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.textOne = textOne;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.textTwo = textTwo;
    this.contentLayout = contentLayout;
    this.mTitleClose = mTitleClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflated root gets layout params that suit it, but attaches it
    // separately. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found. The first absent view in this order is the one reported.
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

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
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

      id = R.id.content_text;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.icon_five;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.icon_six;
      ImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = R.id.text_four;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.update_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Last lookup. Reaching the return means all eleven children were found.
      id = R.id.mTitleClose;
      ImageView mTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (mTitleClose == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogUpdateBinding((ConstraintLayout) rootView, iconOne, iconTwo, titleText,
          iconThree, iconFour, textOne, iconFive, iconSix, textTwo, contentLayout, mTitleClose);
    }
    // Reached only by a break; the resource name from id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
