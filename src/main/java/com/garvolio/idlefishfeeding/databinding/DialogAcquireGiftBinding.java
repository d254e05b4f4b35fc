/*
 * Holds typed references to the views of one dialog layout so callers reach them without repeated
 * lookups. inflate builds the view tree from a layout resource and passes its root to bind. bind
 * finds each required child by resource id and throws if any is absent, and only then runs the
 * constructor, so every field of a returned binding is non-null. Nine views are also exposed under
 * a second field that points at the same object. getRoot returns the top-level ConstraintLayout
 * that a caller attaches or shows.
 */
package com.garvolio.idlefishfeeding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvolio.idlefishfeeding.widget.ScrollingNum;
import com.garvolio.idlefishfeeding.widget.StrokeTextView;
import com.garvolio.idlefishfeeding.widget.lottieAnimationView.MyLottieAnimationView;

/**
 * Every field is final and set once in the constructor, so if the view tree is replaced, a new
 * binding has to be made with bind.
 */
public final class DialogAcquireGiftBinding implements ViewBinding {
  /**
   * The object bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final StrokeTextView strokeText;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ScrollingNum firstNumber;

  /**
   * A ConstraintLayout Group: changing its visibility applies to the views it references in the
   * layout rather than to a view of its own.
   */
  @NonNull
  public final Group giftGroup;

  @NonNull
  public final ScrollingNum secondNumber;

  @NonNull
  public final MyLottieAnimationView animationView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ScrollingNum thirdNumber;

  @NonNull
  public final ImageView seventhImage;

  /** The callers' name for sixthImage (the same view). */
  @NonNull
  public final ImageView mActionBtnIv;

  /** The callers' name for linearContainer (the same view). */
  @NonNull
  public final LinearLayout mActionBtnLl;

  /** The callers' name for frameContainer (the same view). */
  @NonNull
  public final FrameLayout mAcquireBtn;

  /** The callers' name for strokeText (the same view). */
  @NonNull
  public final StrokeTextView mAcquireMoreTv;

  /** The callers' name for firstNumber (the same view). */
  @NonNull
  public final ScrollingNum mDiamondNum;

  /** The callers' name for secondNumber (the same view). */
  @NonNull
  public final ScrollingNum mGoldNumTv;

  /** The callers' name for animationView (the same view). */
  @NonNull
  public final MyLottieAnimationView mLoading;

  /** The callers' name for messageText (the same view). */
  @NonNull
  public final TextView mOpenGiftBtn;

  /** The callers' name for thirdNumber (the same view). */
  @NonNull
  public final ScrollingNum mPropNum;

  /**
   * Receives the views bind found, in the order of its lookups, and checks nothing itself, so a
   * direct caller must pass non-null views of the right classes.
   */
  public DialogAcquireGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull FrameLayout frameContainer,
      @NonNull ImageView fifthImage, @NonNull StrokeTextView strokeText,
      @NonNull ImageView sixthImage, @NonNull LinearLayout linearContainer,
      @NonNull TextView titleText, @NonNull ScrollingNum firstNumber, @NonNull Group giftGroup,
      @NonNull ScrollingNum secondNumber, @NonNull MyLottieAnimationView animationView,
      @NonNull TextView messageText, @NonNull ScrollingNum thirdNumber,
      @NonNull ImageView seventhImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.frameContainer = frameContainer;
    this.fifthImage = fifthImage;
    this.strokeText = strokeText;
    this.sixthImage = sixthImage;
    this.linearContainer = linearContainer;
    this.titleText = titleText;
    this.firstNumber = firstNumber;
    this.giftGroup = giftGroup;
    this.secondNumber = secondNumber;
    this.animationView = animationView;
    this.messageText = messageText;
    this.thirdNumber = thirdNumber;
    this.seventhImage = seventhImage;
    // The alias fields take the same arguments as the fields above, so both names reach one
    // widget; because all fields are final, any new alias must also be assigned here.
    this.mActionBtnIv = sixthImage;
    this.mActionBtnLl = linearContainer;
    this.mAcquireBtn = frameContainer;
    this.mAcquireMoreTv = strokeText;
    this.mDiamondNum = firstNumber;
    this.mGoldNumTv = secondNumber;
    this.mLoading = animationView;
    this.mOpenGiftBtn = messageText;
    this.mPropNum = thirdNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and is attached nowhere, so the
   * caller must place it itself.
   */
  @NonNull
  public static DialogAcquireGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAcquireGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent only to build matching layout params; any
    // attaching is done in the next step.
    View root = inflater.inflate(2131558465, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose root is a ConstraintLayout; children are searched
   * among rootView's descendants, so rootView's own id is never checked.
   */
  @NonNull
  public static DialogAcquireGiftBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, leaves the block with its id.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed; the
    // lookups run in a fixed order and stop at the first miss.
    missingId: {
      id = 2131361851;
      // The lookup's result type is generic, so a view of another class under this id throws
      // ClassCastException at this assignment instead of giving null.
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131361852;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131362154;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131362193;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = 2131362194;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131362195;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = 2131362196;
      StrokeTextView strokeText = ViewBindings.findChildViewById(rootView, id);
      if (strokeText == null) {
        break missingId;
      }

      id = 2131362198;
      ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = 2131362199;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = 2131362200;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362238;
      ScrollingNum firstNumber = ViewBindings.findChildViewById(rootView, id);
      if (firstNumber == null) {
        break missingId;
      }

      id = 2131362268;
      Group giftGroup = ViewBindings.findChildViewById(rootView, id);
      if (giftGroup == null) {
        break missingId;
      }

      id = 2131362270;
      ScrollingNum secondNumber = ViewBindings.findChildViewById(rootView, id);
      if (secondNumber == null) {
        break missingId;
      }

      id = 2131362288;
      MyLottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131362304;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131362322;
      ScrollingNum thirdNumber = ViewBindings.findChildViewById(rootView, id);
      if (thirdNumber == null) {
        break missingId;
      }

      id = 2131362323;
      ImageView seventhImage = ViewBindings.findChildViewById(rootView, id);
      if (seventhImage == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogAcquireGiftBinding((ConstraintLayout) rootView, firstImage, secondImage,
          thirdImage, fourthImage, frameContainer, fifthImage, strokeText, sixthImage,
          linearContainer, titleText, firstNumber, giftGroup, secondNumber, animationView,
          messageText, thirdNumber, seventhImage);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here at bind time, not later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
