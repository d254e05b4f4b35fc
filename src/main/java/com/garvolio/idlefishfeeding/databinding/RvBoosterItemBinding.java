/*
 * Wraps a booster list item rooted in a ConstraintLayout, exposing an icon, a count, a badge
 * layout with its icon, an animation view and name, description and price texts. bind resolves
 * these children one at a time by id, building the binding once all are present, and otherwise
 * throws a NullPointerException naming the id that was being looked up. The root itself fills both
 * rootView and container.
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

import com.garvolio.idlefishfeeding.widget.StrokeTextView;
import com.garvolio.idlefishfeeding.widget.lottieAnimationView.MyLottieAnimationView;

public final class RvBoosterItemBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final MyLottieAnimationView animation;
   @NonNull
   public final ImageView badgeIcon;
   /**
    * A child ConstraintLayout found by its own id, unlike container, which is the root.
    */
   @NonNull
   public final ConstraintLayout badgeLayout;
   @NonNull
   public final StrokeTextView countText;
   @NonNull
   public final TextView descText;
   /**
    * Same object as rootView; bind casts the root into it rather than looking up a child.
    */
   @NonNull
   public final ConstraintLayout container;
   @NonNull
   public final ImageView icon;
   @NonNull
   public final StrokeTextView nameText;
   @NonNull
   public final StrokeTextView priceText;

   /**
    * Parameter order (icon, countText, container, badgeLayout and so on) follows bind's lookup
    * order, not the field order, so calls must follow the parameters.
    */
   public RvBoosterItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull StrokeTextView countText, @NonNull ConstraintLayout container, @NonNull ConstraintLayout badgeLayout, @NonNull ImageView badgeIcon, @NonNull MyLottieAnimationView animation, @NonNull StrokeTextView nameText, @NonNull TextView descText, @NonNull StrokeTextView priceText) {
      this.rootView = rootView;
      this.icon = icon;
      this.countText = countText;
      this.container = container;
      this.badgeLayout = badgeLayout;
      this.badgeIcon = badgeIcon;
      this.animation = animation;
      this.nameText = nameText;
      this.descText = descText;
      this.priceText = priceText;
   }

   @NonNull
   public static RvBoosterItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static RvBoosterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(2131558617, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public static RvBoosterItemBinding bind(@NonNull View view) {
      // id of the child currently looked up, reported if it is missing
      int id = 2131362207;
      ImageView icon = (ImageView)ViewBindings.findChildViewById(view, 2131362207);
      if (icon != null) {
         id = 2131362210;
         StrokeTextView countText = (StrokeTextView)ViewBindings.findChildViewById(view, 2131362210);
         if (countText != null) {
            // The root is cast here, after two lookups succeed, so a root of another type throws
            // ClassCastException only once icon and countText exist.
            ConstraintLayout container = (ConstraintLayout)view;
            id = 2131362212;
            ConstraintLayout badgeLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, 2131362212);
            if (badgeLayout != null) {
               id = 2131362213;
               ImageView badgeIcon = (ImageView)ViewBindings.findChildViewById(view, 2131362213);
               if (badgeIcon != null) {
                  id = 2131362214;
                  MyLottieAnimationView animation = (MyLottieAnimationView)ViewBindings.findChildViewById(view, 2131362214);
                  if (animation != null) {
                     id = 2131362215;
                     StrokeTextView nameText = (StrokeTextView)ViewBindings.findChildViewById(view, 2131362215);
                     if (nameText != null) {
                        id = 2131362216;
                        TextView descText = (TextView)ViewBindings.findChildViewById(view, 2131362216);
                        if (descText != null) {
                           // Last of eight child lookups; reaching the return below means every
                           // child is non-null.
                           id = 2131362355;
                           StrokeTextView priceText = (StrokeTextView)ViewBindings.findChildViewById(view, 2131362355);
                           if (priceText != null) {
                              // The root is passed twice: once as the root argument and once as
                              // the container argument.
                              return new RvBoosterItemBinding(container, icon, countText, container, badgeLayout, badgeIcon, animation, nameText, descText, priceText);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName resolves whichever id was stored last, which is the one whose lookup
      // returned null.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
