/*
 * Wraps an inflated view tree rooted in a FrameLayout with one required ImageView child, exposing
 * both as final fields. Both inflate overloads end in bind, which looks the child up once and
 * either builds the holder or throws, so no holder exists with a missing view.
 */
package com.garvolio.idlefishfeeding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeRefreshHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView headerImage;

  public IncludeRefreshHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView headerImage) {
    this.rootView = rootView;
    this.headerImage = headerImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root from it;
    // attaching is left to the flag below.
    View root = inflater.inflate(2131558483, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView headerImage = ViewBindings.findChildViewById(rootView, 2131362327);
      if (headerImage == null) {
        id = 2131362327;
        break missingId;
      }

      return new IncludeRefreshHeaderBinding((FrameLayout) rootView, headerImage);
    }
    // Turns the recorded id into its full resource name for the message; an id unknown to these
    // resources would throw here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
