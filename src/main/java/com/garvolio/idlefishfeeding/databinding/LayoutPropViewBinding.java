/*
 * Holds a ConstraintLayout root and fourteen required children: three slot ConstraintLayouts,
 * three image, name and count triples of ImageView, TextView and StrokeTextView, a
 * MyLottieAnimationView and one more TextView. inflate builds the tree from the layout resource
 * and passes it to bind, which finds the children one by one in a fixed order and returns a holder
 * only when all are present. The fields are final and set once in the constructor, so a holder
 * always refers to the same views it was built with.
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
import com.garvolio.idlefishfeeding.widget.StrokeTextView;
import com.garvolio.idlefishfeeding.widget.lottieAnimationView.MyLottieAnimationView;

public final class LayoutPropViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout slot1Layout;

  @NonNull
  public final ConstraintLayout slot2Layout;

  @NonNull
  public final ConstraintLayout slot3Layout;

  @NonNull
  public final ImageView propImage1;

  @NonNull
  public final TextView propName1;

  @NonNull
  public final StrokeTextView propCount1;

  @NonNull
  public final ImageView propImage2;

  @NonNull
  public final TextView propName2;

  @NonNull
  public final StrokeTextView propCount2;

  @NonNull
  public final ImageView propImage3;

  @NonNull
  public final TextView propName3;

  @NonNull
  public final StrokeTextView propCount3;

  @NonNull
  public final MyLottieAnimationView mPropLoading;

  /** Slot 1's count of auto-ad uses left. */
  @NonNull
  public final TextView mPropAutoNum;

  /**
   * Takes fifteen views in the same order bind finds them; swapping two arguments of one type
   * would compile and silently bind the wrong views.
   */
  public LayoutPropViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout slot1Layout, @NonNull ConstraintLayout slot2Layout,
      @NonNull ConstraintLayout slot3Layout, @NonNull ImageView propImage1,
      @NonNull TextView propName1, @NonNull StrokeTextView propCount1,
      @NonNull ImageView propImage2, @NonNull TextView propName2,
      @NonNull StrokeTextView propCount2, @NonNull ImageView propImage3,
      @NonNull TextView propName3, @NonNull StrokeTextView propCount3,
      @NonNull MyLottieAnimationView mPropLoading, @NonNull TextView mPropAutoNum) {
    this.rootView = rootView;
    this.slot1Layout = slot1Layout;
    this.slot2Layout = slot2Layout;
    this.slot3Layout = slot3Layout;
    this.propImage1 = propImage1;
    this.propName1 = propName1;
    this.propCount1 = propCount1;
    this.propImage2 = propImage2;
    this.propName2 = propName2;
    this.propCount2 = propCount2;
    this.propImage3 = propImage3;
    this.propName3 = propName3;
    this.propCount3 = propCount3;
    this.mPropLoading = mPropLoading;
    this.mPropAutoNum = mPropAutoNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPropViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is not attached and gets no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPropViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, otherwise addView below throws
    // NullPointerException.
    View root = inflater.inflate(2131558489, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPropViewBinding bind(@NonNull View rootView) {
    int id;
    // All fourteen lookups share this block; the first that returns null stores its id and breaks
    // out, so later views are not searched and the error names only that first one.
    missingId: {
      ConstraintLayout slot1Layout = ViewBindings.findChildViewById(rootView, 2131362248);
      if (slot1Layout == null) {
        id = 2131362248;
        break missingId;
      }

      ConstraintLayout slot2Layout = ViewBindings.findChildViewById(rootView, 2131362253);
      if (slot2Layout == null) {
        id = 2131362253;
        break missingId;
      }

      ConstraintLayout slot3Layout = ViewBindings.findChildViewById(rootView, 2131362254);
      if (slot3Layout == null) {
        id = 2131362254;
        break missingId;
      }

      ImageView propImage1 = ViewBindings.findChildViewById(rootView, 2131362310);
      if (propImage1 == null) {
        id = 2131362310;
        break missingId;
      }

      TextView propName1 = ViewBindings.findChildViewById(rootView, 2131362311);
      if (propName1 == null) {
        id = 2131362311;
        break missingId;
      }

      // Counts are StrokeTextViews while names are plain TextViews, so a child of the wrong class
      // at either id fails with ClassCastException rather than the missing-view error.
      StrokeTextView propCount1 = ViewBindings.findChildViewById(rootView, 2131362312);
      if (propCount1 == null) {
        id = 2131362312;
        break missingId;
      }

      ImageView propImage2 = ViewBindings.findChildViewById(rootView, 2131362313);
      if (propImage2 == null) {
        id = 2131362313;
        break missingId;
      }

      TextView propName2 = ViewBindings.findChildViewById(rootView, 2131362314);
      if (propName2 == null) {
        id = 2131362314;
        break missingId;
      }

      StrokeTextView propCount2 = ViewBindings.findChildViewById(rootView, 2131362315);
      if (propCount2 == null) {
        id = 2131362315;
        break missingId;
      }

      ImageView propImage3 = ViewBindings.findChildViewById(rootView, 2131362316);
      if (propImage3 == null) {
        id = 2131362316;
        break missingId;
      }

      TextView propName3 = ViewBindings.findChildViewById(rootView, 2131362317);
      if (propName3 == null) {
        id = 2131362317;
        break missingId;
      }

      StrokeTextView propCount3 = ViewBindings.findChildViewById(rootView, 2131362318);
      if (propCount3 == null) {
        id = 2131362318;
        break missingId;
      }

      // Looked up after all three slot triples; a layout missing both this view and a slot view
      // reports the slot view, which comes first.
      MyLottieAnimationView mPropLoading = ViewBindings.findChildViewById(rootView, 2131362321);
      if (mPropLoading == null) {
        id = 2131362321;
        break missingId;
      }

      // The only lookup using a named R constant instead of a literal id; it is the same int
      // lookup with the same behavior.
      TextView mPropAutoNum = ViewBindings.findChildViewById(rootView, R.id.mPropAutoNum);
      if (mPropAutoNum == null) {
        id = R.id.mPropAutoNum;
        break missingId;
      }

      // The root is cast only here, so a non-ConstraintLayout root fails with ClassCastException
      // after every child was found.
      return new LayoutPropViewBinding((ConstraintLayout) rootView, slot1Layout, slot2Layout,
          slot3Layout, propImage1, propName1, propCount1, propImage2, propName2, propCount2,
          propImage3, propName3, propCount3, mPropLoading, mPropAutoNum);
    }
    // Reached only through a break, so id is always set; the resource name replaces the bare
    // number in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
