/*
 * Holds a ConstraintLayout root with three required MyLottieAnimationView children, each reachable
 * under two field names that point to the same object. bind looks the three up in order, stopping
 * at the first one absent, and the constructor fills both name sets from the same three arguments,
 * so the pairs can never diverge.
 */
package com.garvolio.idlefishfeeding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvolio.idlefishfeeding.widget.lottieAnimationView.MyLottieAnimationView;

public final class LayoutFishViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyLottieAnimationView fishAnimation1;

  @NonNull
  public final MyLottieAnimationView fishAnimation2;

  @NonNull
  public final MyLottieAnimationView fishAnimation3;

  /** The callers' name for fishAnimation1 (the same view). */
  @NonNull
  public final MyLottieAnimationView mFishLottie;

  /** The callers' name for fishAnimation2 (the same view). */
  @NonNull
  public final MyLottieAnimationView mFishProp1Lottie;

  /** The callers' name for fishAnimation3 (the same view). */
  @NonNull
  public final MyLottieAnimationView mFishProp2Lottie;

  /**
   * Each argument is stored twice, under its numbered field and its alias; changing an animation
   * through either field affects the one view.
   */
  public LayoutFishViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyLottieAnimationView fishAnimation1,
      @NonNull MyLottieAnimationView fishAnimation2,
      @NonNull MyLottieAnimationView fishAnimation3) {
    this.rootView = rootView;
    this.fishAnimation1 = fishAnimation1;
    this.fishAnimation2 = fishAnimation2;
    this.fishAnimation3 = fishAnimation3;
    this.mFishLottie = fishAnimation1;
    this.mFishProp1Lottie = fishAnimation2;
    this.mFishProp2Lottie = fishAnimation3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFishViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFishViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps one path, bind, responsible for
    // child lookup whether or not the root is attached.
    View root = inflater.inflate(2131558486, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFishViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every lookup share one error exit: a failed lookup sets id and
    // breaks, skipping the return.
    missingId: {
      MyLottieAnimationView fishAnimation1 = ViewBindings.findChildViewById(rootView, 2131362243);
      if (fishAnimation1 == null) {
        id = 2131362243;
        break missingId;
      }

      MyLottieAnimationView fishAnimation2 = ViewBindings.findChildViewById(rootView, 2131362244);
      if (fishAnimation2 == null) {
        id = 2131362244;
        break missingId;
      }

      // Reached only when the first two animation views were found; if this one is missing the
      // message names only its id.
      MyLottieAnimationView fishAnimation3 = ViewBindings.findChildViewById(rootView, 2131362245);
      if (fishAnimation3 == null) {
        id = 2131362245;
        break missingId;
      }

      return new LayoutFishViewBinding((ConstraintLayout) rootView, fishAnimation1, fishAnimation2,
          fishAnimation3);
    }
    // Resolved only on failure, so the resource lookup costs nothing on the success path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
