/*
 * Holds typed references to a dialog layout that shows a list in a RecyclerView alongside a
 * SmartRefreshLayout, a title, an inner ConstraintLayout and five images. inflate builds the tree
 * from its layout resource and passes the root to bind. bind resolves the ten children by id in a
 * fixed order, then constructs the binding; a missing child stops it with an exception naming that
 * id. All fields are final and set once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogGiftRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  /**
   * The SmartRefreshLayout of this layout, kept under the field name the constructor and bind use.
   */
  @NonNull
  public final SmartRefreshLayout mHistoryRf;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView sixthImage;

  /**
   * Only assigns the views bind found; since it validates nothing, calling it directly requires
   * non-null views of matching types.
   */
  public DialogGiftRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull ImageView fifthImage, @NonNull SmartRefreshLayout mHistoryRf,
      @NonNull RecyclerView recordList, @NonNull TextView titleText,
      @NonNull ImageView sixthImage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.mHistoryRf = mHistoryRf;
    this.recordList = recordList;
    this.titleText = titleText;
    this.sixthImage = sixthImage;
  }

  /**
   * Returns the outer ConstraintLayout; contentLayout is a separate descendant found by id.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params for it; attaching is left to the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558467, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftRecordBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, leaves the block with its id.
    int id;
    // Because id is written before every lookup, a break leaves it holding the first child that
    // could not be found, and no later lookups run.
    missingId: {
      id = 2131362119;
      // A view with this id but a different class makes the assignment throw ClassCastException;
      // only an absent view gives null.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362149;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362150;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131362229;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131362234;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = 2131362235;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = 2131362277;
      SmartRefreshLayout mHistoryRf = ViewBindings.findChildViewById(rootView, id);
      if (mHistoryRf == null) {
        break missingId;
      }

      id = 2131362281;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = 2131362364;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362365;
      ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      // Reached once all ten children are present; a root that is not a ConstraintLayout makes the
      // cast throw.
      return new DialogGiftRecordBinding((ConstraintLayout) rootView, contentLayout, firstImage,
          secondImage, thirdImage, fourthImage, fifthImage, mHistoryRf, recordList, titleText,
          sixthImage);
    }
    // Builds the message from the id's resource name; an id the resources cannot resolve throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
