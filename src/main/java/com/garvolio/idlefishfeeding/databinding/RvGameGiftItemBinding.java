/*
 * Wraps a game gift list item rooted in a ConstraintLayout with fourteen child views: six images,
 * title, count, name, price and time texts, a Group, a nested container and an animation view.
 * Both inflate overloads inflate unattached, optionally add the view to a parent, and hand it to
 * bind. bind resolves the children one by one by id in constructor order and builds the binding
 * only if all fourteen are present; otherwise it throws a NullPointerException naming the id that
 * was being looked up when a lookup returned null.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvolio.idlefishfeeding.widget.lottieAnimationView.MyLottieAnimationView;

public final class RvGameGiftItemBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final MyLottieAnimationView animation;
   @NonNull
   public final ImageView badgeIcon;
   @NonNull
   public final TextView countText;
   /**
    * A child ConstraintLayout found by its own id, so unlike in RvBoosterItemBinding it is a
    * different object from rootView.
    */
   @NonNull
   public final ConstraintLayout container;
   @NonNull
   public final ImageView coverImage;
   @NonNull
   public final ImageView giftIcon;
   /**
    * A constraintlayout Group, a helper that controls the visibility of the views it references;
    * bind still requires it to exist.
    */
   @NonNull
   public final Group group;
   @NonNull
   public final ImageView iconImage;
   @NonNull
   public final TextView nameText;
   @NonNull
   public final TextView priceText;
   @NonNull
   public final TextView timeText;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final ImageView lockIcon;
   @NonNull
   public final ImageView stateIcon;

   /**
    * Parameters follow bind's lookup order, not the field declaration order, so a caller must
    * match them by position; several share a type, so swapped ImageView or TextView arguments
    * compile without error.
    */
   public RvGameGiftItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView giftIcon, @NonNull ImageView badgeIcon, @NonNull ImageView stateIcon, @NonNull ImageView coverImage, @NonNull ImageView lockIcon, @NonNull TextView titleText, @NonNull Group group, @NonNull TextView countText, @NonNull ConstraintLayout container, @NonNull ImageView iconImage, @NonNull TextView nameText, @NonNull TextView priceText, @NonNull TextView timeText, @NonNull MyLottieAnimationView animation) {
      this.rootView = rootView;
      this.giftIcon = giftIcon;
      this.badgeIcon = badgeIcon;
      this.stateIcon = stateIcon;
      this.coverImage = coverImage;
      this.lockIcon = lockIcon;
      this.titleText = titleText;
      this.group = group;
      this.countText = countText;
      this.container = container;
      this.iconImage = iconImage;
      this.nameText = nameText;
      this.priceText = priceText;
      this.timeText = timeText;
      this.animation = animation;
   }

   @NonNull
   public static RvGameGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
      // Produces a view with no parent; the caller attaches getRoot() itself.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static RvGameGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here so bind sees the bare root; attaching happens below and
      // needs parent to be non-null.
      View view = inflater.inflate(2131558618, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public static RvGameGiftItemBinding bind(@NonNull View view) {
      // id of the child currently looked up, reported if it is missing
      int id = 2131362120;
      ImageView giftIcon = (ImageView)ViewBindings.findChildViewById(view, 2131362120);
      if (giftIcon != null) {
         id = 2131362121;
         ImageView badgeIcon = (ImageView)ViewBindings.findChildViewById(view, 2131362121);
         if (badgeIcon != null) {
            id = 2131362122;
            ImageView stateIcon = (ImageView)ViewBindings.findChildViewById(view, 2131362122);
            if (stateIcon != null) {
               id = 2131362155;
               ImageView coverImage = (ImageView)ViewBindings.findChildViewById(view, 2131362155);
               if (coverImage != null) {
                  id = 2131362255;
                  ImageView lockIcon = (ImageView)ViewBindings.findChildViewById(view, 2131362255);
                  if (lockIcon != null) {
                     id = 2131362256;
                     TextView titleText = (TextView)ViewBindings.findChildViewById(view, 2131362256);
                     if (titleText != null) {
                        id = 2131362257;
                        // The cast requires the view with this id to be a Group; another type
                        // throws ClassCastException rather than the missing-view error.
                        Group group = (Group)ViewBindings.findChildViewById(view, 2131362257);
                        if (group != null) {
                           id = 2131362258;
                           TextView countText = (TextView)ViewBindings.findChildViewById(view, 2131362258);
                           if (countText != null) {
                              id = 2131362259;
                              // Looked up as a child, not taken from the root; a root without this
                              // child fails here even though the root is itself a
                              // ConstraintLayout.
                              ConstraintLayout container = (ConstraintLayout)ViewBindings.findChildViewById(view, 2131362259);
                              if (container != null) {
                                 id = 2131362260;
                                 ImageView iconImage = (ImageView)ViewBindings.findChildViewById(view, 2131362260);
                                 if (iconImage != null) {
                                    id = 2131362261;
                                    TextView nameText = (TextView)ViewBindings.findChildViewById(view, 2131362261);
                                    if (nameText != null) {
                                       id = 2131362278;
                                       TextView priceText = (TextView)ViewBindings.findChildViewById(view, 2131362278);
                                       if (priceText != null) {
                                          id = 2131362280;
                                          TextView timeText = (TextView)ViewBindings.findChildViewById(view, 2131362280);
                                          if (timeText != null) {
                                             // Last lookup; for example, if the first thirteen
                                             // children are found but this one is missing, id has
                                             // just been set here and the message names this id's
                                             // resource.
                                             id = 2131362305;
                                             MyLottieAnimationView animation = (MyLottieAnimationView)ViewBindings.findChildViewById(view, 2131362305);
                                             if (animation != null) {
                                                // The root is cast only after all lookups succeed; a
                                                // non-ConstraintLayout root throws
                                                // ClassCastException at this point.
                                                return new RvGameGiftItemBinding((ConstraintLayout)view, giftIcon, badgeIcon, stateIcon, coverImage, lockIcon, titleText, group, countText, container, iconImage, nameText, priceText, timeText, animation);
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached from a failed lookup at any depth of the nesting; getResourceName turns the stored
      // id into the name shown in the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      // Returns the same ConstraintLayout passed as the first constructor argument.
      return this.rootView;
   }
}
