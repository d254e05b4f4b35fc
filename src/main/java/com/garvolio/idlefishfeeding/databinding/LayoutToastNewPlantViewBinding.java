/*
 * Wraps a toast layout rooted in a ConstraintLayout and exposes the root plus one text child. The
 * inflate overloads create the view and pass it to bind, which looks the child up by id and either
 * builds the binding or throws a NullPointerException naming the missing id.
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

public final class LayoutToastNewPlantViewBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final TextView plantText;

   public LayoutToastNewPlantViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView plantText) {
      this.rootView = rootView;
      this.plantText = plantText;
   }

   @NonNull
   public static LayoutToastNewPlantViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static LayoutToastNewPlantViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches, so bind always sees the bare root; with attachToParent true the
      // view is added afterwards, which needs a non-null parent.
      View view = inflater.inflate(2131558492, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public static LayoutToastNewPlantViewBinding bind(@NonNull View view) {
      // LayoutToastUpgradeViewBinding and LayoutToastViewBinding look up this same id for their
      // text child.
      TextView plantText = (TextView)ViewBindings.findChildViewById(view, 2131362837);
      if (plantText != null) {
         return new LayoutToastNewPlantViewBinding((ConstraintLayout)view, plantText);
      }

      String resourceName = view.getResources().getResourceName(2131362837);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
