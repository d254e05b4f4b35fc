/*
 * Wraps a layout that is a single TextView, exposed only through rootView and getRoot. inflate
 * creates the view unattached, optionally adds it to a parent, and passes it to bind, which checks
 * for null and casts it.
 */
package com.garvolio.idlefishfeeding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PopupListItemBinding implements ViewBinding {
   @NonNull
   public final TextView rootView;

   public PopupListItemBinding(@NonNull TextView rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public static PopupListItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static PopupListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(2131558616, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public static PopupListItemBinding bind(@NonNull View view) {
      if (view != null) {
         // No child lookup is needed; a non-TextView root throws ClassCastException here instead
         // of a missing-view error.
         return new PopupListItemBinding((TextView)view);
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
