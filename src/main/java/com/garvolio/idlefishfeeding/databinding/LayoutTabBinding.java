/*
 * Binds a ConstraintLayout root with nine required children: three ImageViews, three
 * RadioImageViews and three CheckedTextViews. The inflate overloads create the tree and call bind,
 * which fetches each child by id in a fixed order and returns the holder only if all are present,
 * otherwise throwing NullPointerException with the first missing child's resource name. Views are
 * held in final fields, so one holder always refers to the views it was bound to.
 */
package com.garvolio.idlefishfeeding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvolio.idlefishfeeding.widget.RadioImageView;

public final class LayoutTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final RadioImageView homeTab;

  @NonNull
  public final CheckedTextView tabLabel1;

  @NonNull
  public final CheckedTextView tabLabel2;

  @NonNull
  public final CheckedTextView tabLabel3;

  @NonNull
  public final ImageView tabIcon2;

  @NonNull
  public final RadioImageView tabRadio1;

  @NonNull
  public final RadioImageView tabRadio2;

  @NonNull
  public final ImageView tabIcon3;

  /**
   * Arguments follow the order of bind's lookups; several share a type, so a swap between, say,
   * two CheckedTextViews compiles but binds the wrong views.
   */
  public LayoutTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView homeIcon,
      @NonNull RadioImageView homeTab, @NonNull CheckedTextView tabLabel1,
      @NonNull CheckedTextView tabLabel2, @NonNull CheckedTextView tabLabel3,
      @NonNull ImageView tabIcon2, @NonNull RadioImageView tabRadio1,
      @NonNull RadioImageView tabRadio2, @NonNull ImageView tabIcon3) {
    this.rootView = rootView;
    this.homeIcon = homeIcon;
    this.homeTab = homeTab;
    this.tabLabel1 = tabLabel1;
    this.tabLabel2 = tabLabel2;
    this.tabLabel3 = tabLabel3;
    this.tabIcon2 = tabIcon2;
    this.tabRadio1 = tabRadio1;
    this.tabRadio2 = tabRadio2;
    this.tabIcon3 = tabIcon3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root stays detached and gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflation always returns the root itself; with attach true the
    // inflater would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(2131558490, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabBinding bind(@NonNull View rootView) {
    int id;
    // One shared exit for all nine lookups: a null result records its id and breaks past the
    // return.
    missingId: {
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, 2131362208);
      if (homeIcon == null) {
        id = 2131362208;
        break missingId;
      }

      // RadioImageView children are matched by assignment type, so a view of another class at this
      // id throws ClassCastException instead of reaching the null check.
      RadioImageView homeTab = ViewBindings.findChildViewById(rootView, 2131362209);
      if (homeTab == null) {
        id = 2131362209;
        break missingId;
      }

      CheckedTextView tabLabel1 = ViewBindings.findChildViewById(rootView, 2131362226);
      if (tabLabel1 == null) {
        id = 2131362226;
        break missingId;
      }

      CheckedTextView tabLabel2 = ViewBindings.findChildViewById(rootView, 2131362227);
      if (tabLabel2 == null) {
        id = 2131362227;
        break missingId;
      }

      CheckedTextView tabLabel3 = ViewBindings.findChildViewById(rootView, 2131362228);
      if (tabLabel3 == null) {
        id = 2131362228;
        break missingId;
      }

      ImageView tabIcon2 = ViewBindings.findChildViewById(rootView, 2131362348);
      if (tabIcon2 == null) {
        id = 2131362348;
        break missingId;
      }

      RadioImageView tabRadio1 = ViewBindings.findChildViewById(rootView, 2131362349);
      if (tabRadio1 == null) {
        id = 2131362349;
        break missingId;
      }

      RadioImageView tabRadio2 = ViewBindings.findChildViewById(rootView, 2131362369);
      if (tabRadio2 == null) {
        id = 2131362369;
        break missingId;
      }

      // Last lookup; reaching the return means every field will be non-null.
      ImageView tabIcon3 = ViewBindings.findChildViewById(rootView, 2131362372);
      if (tabIcon3 == null) {
        id = 2131362372;
        break missingId;
      }

      return new LayoutTabBinding((ConstraintLayout) rootView, homeIcon, homeTab, tabLabel1,
          tabLabel2, tabLabel3, tabIcon2, tabRadio1, tabRadio2, tabIcon3);
    }
    // Only the first absent child is named; with several missing, fixing one can expose the next
    // on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
