/*
 * Gives typed access to R.layout.fragment_upgrade_skill, whose root is a SmartRefreshLayout
 * wrapping a RecyclerView. Both inflate methods end in bind. bind casts the root, looks up
 * R.id.skill_recycler_view, and either builds the binding or throws a NullPointerException naming
 * that id. Nothing in the binding changes after construction.
 */
package com.garvolio.idlefishfeeding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvolio.idlefishfeeding.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_upgrade_skill. rootView and mSkillRefresh always hold the same
 * object.
 */
public final class FragmentUpgradeSkillBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout mSkillRefresh;

  /**
   * Filled from R.id.skill_recycler_view, not from an id named after the field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores arguments unchecked; the same-object rule between the two layouts holds only for
   * bindings made by bind.
   */
  public FragmentUpgradeSkillBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout mSkillRefresh, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.mSkillRefresh = mSkillRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpgradeSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpgradeSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_upgrade_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpgradeSkillBinding bind(@NonNull View rootView) {
    // The root view itself is the refresh layout.
    SmartRefreshLayout mSkillRefresh = (SmartRefreshLayout) rootView;

    int id;
    // Only the recycler is required, so a break always reports R.id.skill_recycler_view.
    missingId: {
      id = R.id.skill_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentUpgradeSkillBinding((SmartRefreshLayout) rootView, mSkillRefresh,
          recyclerView);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
