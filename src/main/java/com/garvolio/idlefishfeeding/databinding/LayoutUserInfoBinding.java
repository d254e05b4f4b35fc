/*
 * Wraps a user info panel rooted in a ConstraintLayout with an avatar, name and level texts, two
 * images and a guideline. The inflate overloads inflate unattached, optionally add the view to a
 * parent, and pass it to bind, which resolves all six children by id and builds the binding or
 * throws a NullPointerException naming the first missing one.
 */
package com.garvolio.idlefishfeeding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutUserInfoBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   /**
    * Typed as ImageFilterView from the constraintlayout utils package, so bind's cast fails if the
    * layout uses a plain ImageView here.
    */
   @NonNull
   public final ImageFilterView mUserIcon;
   @NonNull
   public final ImageView badgeImage;
   /**
    * A layout helper rather than content, yet bind still requires it and throws if the layout
    * lacks it.
    */
   @NonNull
   public final Guideline guideline;
   @NonNull
   public final TextView levelText;
   @NonNull
   public final TextView nameText;
   @NonNull
   public final ImageView vipImage;

   /**
    * Parameter order (mUserIcon, nameText, levelText, badgeImage, vipImage, guideline) differs from
    * field order; callers must follow the parameters.
    */
   public LayoutUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView mUserIcon, @NonNull TextView nameText, @NonNull TextView levelText, @NonNull ImageView badgeImage, @NonNull ImageView vipImage, @NonNull Guideline guideline) {
      this.rootView = rootView;
      this.mUserIcon = mUserIcon;
      this.nameText = nameText;
      this.levelText = levelText;
      this.badgeImage = badgeImage;
      this.vipImage = vipImage;
      this.guideline = guideline;
   }

   @NonNull
   public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
      // Returns a detached view; the caller must add getRoot() to a hierarchy itself.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(2131558495, parent, false);
      // The parent is still handed to inflate even when not attaching; attaching happens here and
      // requires parent to be non-null.
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public static LayoutUserInfoBinding bind(@NonNull View view) {
      // id of the child currently looked up, reported if it is missing
      int id = 2131362375;
      // Lookups run in constructor order, and id is set before each one. For example, if mUserIcon
      // and nameText are found but levelText is not, the message names the levelText id.
      ImageFilterView mUserIcon = (ImageFilterView)ViewBindings.findChildViewById(view, 2131362375);
      if (mUserIcon != null) {
         id = 2131362376;
         TextView nameText = (TextView)ViewBindings.findChildViewById(view, 2131362376);
         if (nameText != null) {
            id = 2131362378;
            TextView levelText = (TextView)ViewBindings.findChildViewById(view, 2131362378);
            if (levelText != null) {
               id = 2131362845;
               ImageView badgeImage = (ImageView)ViewBindings.findChildViewById(view, 2131362845);
               if (badgeImage != null) {
                  id = 2131362846;
                  ImageView vipImage = (ImageView)ViewBindings.findChildViewById(view, 2131362846);
                  if (vipImage != null) {
                     id = 2131362847;
                     // Last lookup; only when this succeeds are all six children known to be
                     // non-null.
                     Guideline guideline = (Guideline)ViewBindings.findChildViewById(view, 2131362847);
                     if (guideline != null) {
                        // Arguments follow the constructor's parameter order, which matches this
                        // lookup order rather than the field order.
                        return new LayoutUserInfoBinding((ConstraintLayout)view, mUserIcon, nameText, levelText, badgeImage, vipImage, guideline);
                     }
                  }
               }
            }
         }
      }

      // Reached from any failed lookup; getResourceName maps the id left in place to a readable
      // name.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      // Typed as ConstraintLayout, narrowing the View that ViewBinding requires.
      return this.rootView;
   }
}
