/*
 * Wraps a layout whose root is itself a TextView, reached either by inflating through a
 * LayoutInflater or by binding an existing view. Both inflate overloads hand the new view to bind,
 * which casts it and stores the one object as both rootView and text.
 */
package com.garvolio.idlefishfeeding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutToastBinding implements ViewBinding {
   @NonNull
   public final TextView rootView;
   @NonNull
   public final TextView text;

   public LayoutToastBinding(@NonNull TextView rootView, @NonNull TextView text) {
      this.rootView = rootView;
      this.text = text;
   }

   @NonNull
   public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(2131558491, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public static LayoutToastBinding bind(@NonNull View view) {
      if (view != null) {
         TextView textView = (TextView)view;
         // A root of any other type makes this cast throw ClassCastException.
         return new LayoutToastBinding(textView, textView);
      } else {
         throw new NullPointerException("rootView");
      }
   }

   @Override
   @NonNull
   public TextView getRoot() {
      return this.rootView;
   }
}
