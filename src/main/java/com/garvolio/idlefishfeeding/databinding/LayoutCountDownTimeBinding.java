/*
 * Holds a LinearLayout root and three TextView children found in one pass, so callers update them
 * through fields rather than repeated lookups. inflate builds the tree and defers to bind; bind
 * checks the children in a fixed order and fails on the first absent one.
 */
package com.garvolio.idlefishfeeding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCountDownTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Stores the views as given without checks; bind is the path that guarantees none of them is
   * null.
   */
  public LayoutCountDownTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountDownTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountDownTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView below throws
    // NullPointerException.
    View root = inflater.inflate(2131558484, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountDownTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and leaves the block, so only the first missing view is
    // reported: if the first and third are both absent, the message names the first.
    missingId: {
      TextView firstText = ViewBindings.findChildViewById(rootView, 2131362282);
      if (firstText == null) {
        id = 2131362282;
        break missingId;
      }

      TextView secondText = ViewBindings.findChildViewById(rootView, 2131362299);
      if (secondText == null) {
        id = 2131362299;
        break missingId;
      }

      TextView thirdText = ViewBindings.findChildViewById(rootView, 2131362330);
      if (thirdText == null) {
        id = 2131362330;
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new LayoutCountDownTimeBinding((LinearLayout) rootView, firstText, secondText,
          thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
