/*
 * Wraps a second toast layout rooted in a ConstraintLayout, exposing the root and one text child.
 * inflate creates the view and defers to bind, which finds the child by id and returns the
 * binding, or throws a NullPointerException with the resource name when the child is absent.
 */
package com.garvolio.idlefishfeeding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutToastUpgradeViewBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final TextView upgradeText;

   public LayoutToastUpgradeViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView upgradeText) {
      this.rootView = rootView;
      this.upgradeText = upgradeText;
   }

   @NonNull
   public static LayoutToastUpgradeViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static LayoutToastUpgradeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing true for attachToParent with a null parent fails at addView; the single-argument
      // overload avoids that by never attaching.
      View view = inflater.inflate(2131558493, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public static LayoutToastUpgradeViewBinding bind(@NonNull View view) {
      TextView upgradeText = (TextView)ViewBindings.findChildViewById(view, 2131362837);
      if (upgradeText != null) {
         return new LayoutToastUpgradeViewBinding((ConstraintLayout)view, upgradeText);
      }

      // Reached only when the lookup returned null; getResourceName turns the id into a readable
      // name for the message.
      String resourceName = view.getResources().getResourceName(2131362837);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
