/*
 * Wraps a layout whose root is a ListView, inflated through a LayoutInflater or taken from an
 * existing view. bind casts the view and stores that single object as both rootView and list, so
 * there is no child lookup and no resource-name error.
 */
package com.garvolio.idlefishfeeding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PopupListBinding implements ViewBinding {
   @NonNull
   public final ListView rootView;
   @NonNull
   public final ListView list;

   public PopupListBinding(@NonNull ListView rootView, @NonNull ListView list) {
      this.rootView = rootView;
      this.list = list;
   }

   @NonNull
   public static PopupListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static PopupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(2131558615, parent, false);
      // Attaching with a null parent throws at addView.
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public static PopupListBinding bind(@NonNull View view) {
      if (view != null) {
         ListView listView = (ListView)view;
         // Both fields get the same ListView; a root of another type throws ClassCastException at
         // the cast.
         return new PopupListBinding(listView, listView);
      } else {
         throw new NullPointerException("rootView");
      }
   }

   @Override
   @NonNull
   public ListView getRoot() {
      return this.rootView;
   }
}
