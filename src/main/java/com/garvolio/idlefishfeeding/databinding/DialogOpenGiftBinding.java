/*
 * Wraps the eleven required children of a dialog layout in one typed holder, among them two
 * ScrollingNum counters and two Group helpers. The inflate overloads create the tree and hand its
 * root to bind, which also works on an existing tree. bind looks each child up by id in a fixed
 * order and throws on the first one it cannot find, so it never returns a holder with a null
 * field. Nine alias fields reuse objects already referenced, so nine of the eleven children are
 * reachable under two names.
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

import com.garvolio.idlefishfeeding.widget.ScrollingNum;

public final class DialogOpenGiftBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it was given, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final ScrollingNum firstNumber;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final ScrollingNum secondNumber;

  @NonNull
  public final TextView thirdFourthImage;

  @NonNull
  public final ImageView thirdSecondText;

  @NonNull
  public final TextView thirdThirdText;

  @NonNull
  public final ImageView titleImage;

  /** The callers' name for thirdFourthImage (the same view). */
  @NonNull
  public final TextView mOpenGiftBtn;

  /** The callers' name for secondGroup (the same view). */
  @NonNull
  public final Group mPropContentGroup;

  /** The callers' name for thirdThirdText (the same view). */
  @NonNull
  public final TextView mPropNumTv;

  /** The callers' name for firstNumber (the same view). */
  @NonNull
  public final ScrollingNum mDiamondNum;

  /** The callers' name for group (the same view). */
  @NonNull
  public final Group mGoldNumGroup;

  /** The callers' name for secondNumber (the same view). */
  @NonNull
  public final ScrollingNum mGoldNumTv;

  /** The callers' name for fourthImage (the same view). */
  @NonNull
  public final ImageView firstImage;

  /** The callers' name for thirdSecondText (the same view). */
  @NonNull
  public final ImageView thirdImage;

  /** The callers' name for titleImage (the same view). */
  @NonNull
  public final ImageView fifthImage;

  /**
   * Parameter order differs from field declarations (thirdSecondText comes before
   * thirdFourthImage, secondGroup before titleImage); bind passes arguments in exactly this order,
   * and same-typed neighbours could be swapped without a compile error.
   */
  public DialogOpenGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView footerImage,
      @NonNull ScrollingNum firstNumber, @NonNull ImageView fourthImage,
      @NonNull Group group, @NonNull ImageView secondImage, @NonNull ScrollingNum secondNumber,
      @NonNull ImageView thirdSecondText, @NonNull TextView thirdFourthImage,
      @NonNull Group secondGroup, @NonNull ImageView titleImage,
      @NonNull TextView thirdThirdText) {
    this.rootView = rootView;
    this.footerImage = footerImage;
    this.firstNumber = firstNumber;
    this.fourthImage = fourthImage;
    this.group = group;
    this.secondImage = secondImage;
    this.secondNumber = secondNumber;
    this.thirdSecondText = thirdSecondText;
    this.thirdFourthImage = thirdFourthImage;
    this.secondGroup = secondGroup;
    this.titleImage = titleImage;
    this.thirdThirdText = thirdThirdText;
    // The aliases are assigned from the constructor arguments, so each pair is one object; for
    // example, mDiamondNum and firstNumber are the same ScrollingNum.
    this.mOpenGiftBtn = thirdFourthImage;
    this.mPropContentGroup = secondGroup;
    this.mPropNumTv = thirdThirdText;
    this.mDiamondNum = firstNumber;
    this.mGoldNumGroup = group;
    this.mGoldNumTv = secondNumber;
    this.firstImage = fourthImage;
    this.thirdImage = thirdSecondText;
    this.fifthImage = titleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object as rootView, returned with its ConstraintLayout type.
    return rootView;
  }

  @NonNull
  public static DialogOpenGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558473, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here with id still holding the id that returned null, skipping
    // both the remaining lookups and the return.
    missingId: {
      id = 2131362193;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = 2131362238;
      // The generic lookup returns whatever type the assignment asks for, so a view of another
      // class under this id fails with ClassCastException here rather than returning null.
      ScrollingNum firstNumber = ViewBindings.findChildViewById(rootView, id);
      if (firstNumber == null) {
        break missingId;
      }

      id = 2131362239;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = 2131362268;
      // A Group is looked up and null-checked exactly like the image and text children.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = 2131362269;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131362270;
      ScrollingNum secondNumber = ViewBindings.findChildViewById(rootView, id);
      if (secondNumber == null) {
        break missingId;
      }

      id = 2131362303;
      ImageView thirdSecondText = ViewBindings.findChildViewById(rootView, id);
      if (thirdSecondText == null) {
        break missingId;
      }

      id = 2131362304;
      TextView thirdFourthImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdFourthImage == null) {
        break missingId;
      }

      id = 2131362319;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = 2131362323;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = 2131362325;
      TextView thirdThirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdThirdText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogOpenGiftBinding((ConstraintLayout) rootView, footerImage, firstNumber,
          fourthImage, group, secondImage, secondNumber, thirdSecondText, thirdFourthImage,
          secondGroup, titleImage, thirdThirdText);
    }
    // For example, if secondGroup is absent, id is 2131362319 at the break, so its name is
    // reported and titleImage and thirdThirdText are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
