/*
 * Gives typed access to the views of R.layout.dialog_show_reward, so callers keep fields instead
 * of repeating view lookups. Either inflate method builds the view tree and passes its root to
 * bind. bind looks up thirteen required children by id in a fixed order and hands them, with the
 * root, to the constructor. The first child not found stops the lookups and raises a
 * NullPointerException naming its resource id, so a binding returned by bind never holds a null
 * view. The last five fields are second names for views the constructor already stores under other
 * names.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvolio.idlefishfeeding.R;
import com.garvolio.idlefishfeeding.widget.ScrollingNum;

public final class DialogShowRewardBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final Group groupOne;

  @NonNull
  public final ScrollingNum numberOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final ScrollingNum numberTwo;

  @NonNull
  public final Group groupThree;

  /**
   * Filled from R.id.icon_middle, so the field name does not match the layout id.
   */
  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ScrollingNum numberThree;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from R.id.content_text, not from an id named after the field.
   */
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  /** The callers' name for groupOne (the same view). */
  @NonNull
  public final Group mJewelGroup;

  /** The callers' name for numberOne (the same view). */
  @NonNull
  public final ScrollingNum mJewelNumTv;

  /** The callers' name for groupTwo (the same view). */
  @NonNull
  public final Group mGoldGroup;

  /** The callers' name for numberTwo (the same view). */
  @NonNull
  public final ScrollingNum mGoldNumTv;

  /** The callers' name for groupThree (the same view). */
  @NonNull
  public final Group mPropGroup;

  /**
   * Stores each argument as given, with no null check. Only bind makes sure every argument is a
   * view it actually found.
   */
  public DialogShowRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView rewardIcon,
      @NonNull Group groupOne, @NonNull ScrollingNum numberOne, @NonNull Group groupTwo,
      @NonNull ScrollingNum numberTwo, @NonNull Group groupThree, @NonNull ImageView iconTwo,
      @NonNull ScrollingNum numberThree, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull ImageView iconLeft,
      @NonNull ImageView iconRight) {
    this.rootView = rootView;
    this.rewardIcon = rewardIcon;
    this.groupOne = groupOne;
    this.numberOne = numberOne;
    this.groupTwo = groupTwo;
    this.numberTwo = numberTwo;
    this.groupThree = groupThree;
    this.iconTwo = iconTwo;
    this.numberThree = numberThree;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    // The alias fields are set from the same parameters as groupOne, numberOne, groupTwo,
    // numberTwo and groupThree. Passing a different argument to an alias here would split a pair
    // that callers treat as one view.
    this.mJewelGroup = groupOne;
    this.mJewelNumTv = numberOne;
    this.mGoldGroup = groupTwo;
    this.mGoldNumTv = numberTwo;
    this.mPropGroup = groupThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until one adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it, and the view
    // is attached by hand just below. When attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_show_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the view that failed.
    // Because the lookups run in this order, only the first missing view is reported. For example,
    // if both title_text and icon_left are absent, the message names title_text.
    missingId: {
      id = R.id.reward_icon;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.group_one;
      Group groupOne = ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      id = R.id.number_one;
      ScrollingNum numberOne = ViewBindings.findChildViewById(rootView, id);
      if (numberOne == null) {
        break missingId;
      }

      id = R.id.group_two;
      Group groupTwo = ViewBindings.findChildViewById(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

      id = R.id.number_two;
      ScrollingNum numberTwo = ViewBindings.findChildViewById(rootView, id);
      if (numberTwo == null) {
        break missingId;
      }

      id = R.id.group_three;
      Group groupThree = ViewBindings.findChildViewById(rootView, id);
      if (groupThree == null) {
        break missingId;
      }

      id = R.id.icon_middle;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.number_three;
      ScrollingNum numberThree = ViewBindings.findChildViewById(rootView, id);
      if (numberThree == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.icon_left;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.icon_right;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogShowRewardBinding((ConstraintLayout) rootView, rewardIcon, groupOne,
          numberOne, groupTwo, numberTwo, groupThree, iconTwo, numberThree, contentLayout,
          titleText, descriptionText, iconLeft, iconRight);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
