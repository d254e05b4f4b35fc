/*
 * Gives typed access to the six required children of a dialog layout that holds a wheel view and
 * an animation view. inflate creates the tree and passes its root to bind, which can also be
 * called directly on a tree built elsewhere. bind resolves the children one at a time and throws
 * on the first id it cannot find, so it never returns a holder with a null field. Four alias
 * fields repeat references already held by other fields.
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

import com.garvolio.idlefishfeeding.widget.lottieAnimationView.MyLottieAnimationView;
import com.garvolio.idlefishfeeding.widget.luckyDraw.WheelSurfView;

public final class DialogLuckyDrawBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final MyLottieAnimationView dialogLuckyDrawFlipping;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout playButtons;

  @NonNull
  public final WheelSurfView wheelSurfView;

  /** The callers' name for message (the same view). */
  @NonNull
  public final TextView mActionBtnTv;

  /** The callers' name for dialogLuckyDrawFlipping (the same view). */
  @NonNull
  public final MyLottieAnimationView mLoading;

  /** The callers' name for wheelSurfView (the same view). */
  @NonNull
  public final WheelSurfView wheelView;

  /** The callers' name for playButtons (the same view). */
  @NonNull
  public final ConstraintLayout mLuckyDrawAction;

  /**
   * Parameter order differs from field declaration order (message second, wheelSurfView last);
   * bind passes arguments in this order, and the two ImageView parameters could be swapped without
   * a compile error.
   */
  public DialogLuckyDrawBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView secondImage,
      @NonNull TextView message, @NonNull MyLottieAnimationView dialogLuckyDrawFlipping,
      @NonNull ImageView thirdImage, @NonNull ConstraintLayout playButtons,
      @NonNull WheelSurfView wheelSurfView) {
    this.rootView = rootView;
    this.secondImage = secondImage;
    this.message = message;
    this.dialogLuckyDrawFlipping = dialogLuckyDrawFlipping;
    this.thirdImage = thirdImage;
    this.playButtons = playButtons;
    this.wheelSurfView = wheelSurfView;
    // Aliases share the objects just stored rather than finding the views again.
    this.mActionBtnTv = message;
    this.mLoading = dialogLuckyDrawFlipping;
    this.wheelView = wheelSurfView;
    this.mLuckyDrawAction = playButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558471, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyDrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here with id still set to the id just tried; success on all six
    // reaches the return inside.
    missingId: {
      id = 2131362198;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131362200;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = 2131362288;
      MyLottieAnimationView dialogLuckyDrawFlipping = ViewBindings.findChildViewById(rootView, id);
      if (dialogLuckyDrawFlipping == null) {
        break missingId;
      }

      id = 2131362292;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131362294;
      ConstraintLayout playButtons = ViewBindings.findChildViewById(rootView, id);
      if (playButtons == null) {
        break missingId;
      }

      id = 2131362296;
      WheelSurfView wheelSurfView = ViewBindings.findChildViewById(rootView, id);
      if (wheelSurfView == null) {
        break missingId;
      }

      return new DialogLuckyDrawBinding((ConstraintLayout) rootView, secondImage, message,
          dialogLuckyDrawFlipping, thirdImage, playButtons, wheelSurfView);
    }
    // For example, if playButtons is missing, id is 2131362294 at the break and its name is
    // reported, while wheelSurfView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
