/*
 * Wraps a toast layout rooted in a ConstraintLayout that holds an icon image and a text view. bind
 * looks the two children up in order, icon first, and builds the binding only when both exist;
 * otherwise it throws a NullPointerException naming whichever id was being looked up when the
 * search stopped.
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

public final class LayoutToastViewBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ImageView icon;
   @NonNull
   public final TextView text;

   public LayoutToastViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView text) {
      this.rootView = rootView;
      this.icon = icon;
      this.text = text;
   }

   @NonNull
   public static LayoutToastViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static LayoutToastViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(2131558494, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public static LayoutToastViewBinding bind(@NonNull View view) {
      // id of the child currently looked up, reported if it is missing
      int id = 2131362157;
      ImageView icon = (ImageView)ViewBindings.findChildViewById(view, 2131362157);
      if (icon != null) {
         // Set before the text lookup so a failure from here on reports the text id; if the icon
         // was missing, id still holds the icon id.
         id = 2131362837;
         TextView text = (TextView)ViewBindings.findChildViewById(view, 2131362837);
         if (text != null) {
            // The root is cast only after both children are found, so a wrong root type surfaces
            // as ClassCastException, not as a missing-view error.
            return new LayoutToastViewBinding((ConstraintLayout)view, icon, text);
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
