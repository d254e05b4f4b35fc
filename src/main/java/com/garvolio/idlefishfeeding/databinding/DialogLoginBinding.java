/*
 * Builds a typed holder for the views of one dialog layout, either by inflating that layout or by
 * binding a view tree that already exists. Both inflate overloads end in bind, which looks up each
 * required child by resource id in a fixed order and gives up at the first one that is absent. Two
 * children are included sub-layouts, so bind wraps each found view in its own binding class before
 * the constructor runs. The holder only stores references, and four extra fields point at objects
 * other fields already hold.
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

public final class DialogLoginBinding implements ViewBinding {
  /**
   * Root of the tree, also returned by getRoot; bind obtains it by casting the view it was given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView layoutMessage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LayoutLoginBinding loginLayout;

  @NonNull
  public final TextView thirdFourthImage;

  @NonNull
  public final TextView thirdSecondText;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final LayoutUserInfoBinding userInfoLayout;

  /** The callers' name for loginLayout (the same view). */
  @NonNull
  public final LayoutLoginBinding mLogin;

  /** The callers' name for userInfoLayout (the same view). */
  @NonNull
  public final LayoutUserInfoBinding mUserInfo;

  /** The callers' name for titleImage (the same view). */
  @NonNull
  public final ImageView fifthImage;

  /** The callers' name for thirdFourthImage (the same view). */
  @NonNull
  public final TextView firstText;

  /**
   * Arguments must arrive in this exact order, because several neighbouring parameters share a
   * type and a swapped pair would still compile and bind the wrong views.
   */
  public DialogLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView footerImage,
      @NonNull ImageView fourthImage, @NonNull ConstraintLayout layoutContent,
      @NonNull TextView layoutMessage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull LayoutLoginBinding loginLayout, @NonNull TextView thirdFourthImage,
      @NonNull TextView thirdSecondText, @NonNull ImageView titleImage,
      @NonNull LayoutUserInfoBinding userInfoLayout) {
    this.rootView = rootView;
    this.footerImage = footerImage;
    this.fourthImage = fourthImage;
    this.layoutContent = layoutContent;
    this.layoutMessage = layoutMessage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.loginLayout = loginLayout;
    this.thirdFourthImage = thirdFourthImage;
    this.thirdSecondText = thirdSecondText;
    this.titleImage = titleImage;
    this.userInfoLayout = userInfoLayout;
    // Each alias takes the same argument as its partner, so both names are always one object and a
    // change through either shows in both.
    this.mLogin = loginLayout;
    this.mUserInfo = userInfoLayout;
    this.fifthImage = titleImage;
    this.firstText = thirdFourthImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since it is dereferenced directly.
   */
  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, so the
    // view added next and the view bound below are the same object.
    View root = inflater.inflate(2131558470, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block and skips its return, so the code after
    // it runs only for a missing view, with id left at that view's id.
    missingId: {
      id = 2131362149;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = 2131362150;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = 2131362191;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = 2131362233;
      TextView layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = 2131362234;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131362235;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131362290;
      View loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }
      // The found view is not stored itself; it goes to LayoutLoginBinding.bind, and the resulting
      // binding is what the holder keeps.
      LayoutLoginBinding binding_loginLayout = LayoutLoginBinding.bind(loginLayout);

      id = 2131362306;
      TextView thirdFourthImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdFourthImage == null) {
        break missingId;
      }

      id = 2131362364;
      TextView thirdSecondText = ViewBindings.findChildViewById(rootView, id);
      if (thirdSecondText == null) {
        break missingId;
      }

      id = 2131362365;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = 2131362377;
      View userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }
      LayoutUserInfoBinding binding_userInfoLayout = LayoutUserInfoBinding.bind(userInfoLayout);

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new DialogLoginBinding((ConstraintLayout) rootView, footerImage, fourthImage,
          layoutContent, layoutMessage, secondImage, thirdImage, binding_loginLayout,
          thirdFourthImage, thirdSecondText, titleImage, binding_userInfoLayout);
    }
    // For example, if fourthImage is absent, the break at that step leaves id at 2131362150, so
    // that id's name is reported and the nine later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
