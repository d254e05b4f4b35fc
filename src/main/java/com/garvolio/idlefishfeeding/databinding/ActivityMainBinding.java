/*
 * Holds direct references to every view of the main screen's layout, found once by id so callers
 * avoid repeated lookups. inflate creates the layout and hands it to bind. bind looks up each
 * required view in a fixed order and either builds the binding through the constructor or throws,
 * naming the first id not found. Adding a view to the layout means adding a field, a constructor
 * parameter, a lookup block in bind and the matching constructor argument, all in the same order.
 */
package com.garvolio.idlefishfeeding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garvolio.idlefishfeeding.R;
import com.garvolio.idlefishfeeding.widget.CountClickView;
import com.garvolio.idlefishfeeding.widget.GameProgress;
import com.garvolio.idlefishfeeding.widget.MyTabLayout;
import com.garvolio.idlefishfeeding.widget.PropView;
import com.garvolio.idlefishfeeding.widget.ScrollingNum;
import com.garvolio.idlefishfeeding.widget.ShowNumView;
import com.garvolio.idlefishfeeding.widget.lottieAnimationView.MyLottieAnimationView;

/**
 * Binding for the main screen (activity_main).
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is private, so callers reach it only through the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the status_bar_space id, the one view whose id differs from its field name.
   */
  @NonNull
  public final View mStatusBarSpace;

  @NonNull
  public final CountClickView mCountClickView;

  /**
   * A Lottie view that logs a failed composition instead of crashing; AcquireBoxErrorHandler
   * cancels this one's animation on an API error.
   */
  @NonNull
  public final MyLottieAnimationView mFoodView;

  /**
   * Hidden by AcquireBoxErrorHandler when an API error stops the food loading.
   */
  @NonNull
  public final ProgressBar mFoodViewLoading;

  @NonNull
  public final ShowNumView mShowNumView;

  @NonNull
  public final MyLottieAnimationView mTipsLottie;

  @NonNull
  public final ImageFilterView mUserIcon;

  @NonNull
  public final ImageView mLoginDot;

  @NonNull
  public final TextView mTitleTv;

  @NonNull
  public final ImageView mSettingIv;

  /**
   * Rolling-number views; their text is the prefix string followed by the number.
   */
  @NonNull
  public final ScrollingNum mGoldTv;

  @NonNull
  public final ScrollingNum mDiamondTv;

  /**
   * AcquireBoxErrorHandler sets this view's addProgressStatus flag to true on an API error.
   */
  @NonNull
  public final GameProgress mProgressView;

  @NonNull
  public final TextView mAcquireBoxIv;

  @NonNull
  public final TextView mLuckyDrawIv;

  @NonNull
  public final ImageView mLuckyDrawDot;

  @NonNull
  public final TextView mLoginIv;

  @NonNull
  public final TextView mGameGiftIv;

  @NonNull
  public final TextView mGameGiftNum;

  @NonNull
  public final TextView mGiftRecordIv;

  @NonNull
  public final PropView mPropView;

  @NonNull
  public final ViewPager2 mViewPager;

  @NonNull
  public final MyTabLayout mBottomTabView;

  @NonNull
  public final FrameLayout mBannerContainer;

  @NonNull
  public final FrameLayout mLoadingFl;

  /**
   * Takes views that have already been found; bind is the usual way in, since it guarantees none
   * is null.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull View mStatusBarSpace,
      @NonNull CountClickView mCountClickView, @NonNull MyLottieAnimationView mFoodView,
      @NonNull ProgressBar mFoodViewLoading, @NonNull ShowNumView mShowNumView,
      @NonNull MyLottieAnimationView mTipsLottie, @NonNull ImageFilterView mUserIcon,
      @NonNull ImageView mLoginDot, @NonNull TextView mTitleTv, @NonNull ImageView mSettingIv,
      @NonNull ScrollingNum mGoldTv, @NonNull ScrollingNum mDiamondTv,
      @NonNull GameProgress mProgressView, @NonNull TextView mAcquireBoxIv,
      @NonNull TextView mLuckyDrawIv, @NonNull ImageView mLuckyDrawDot, @NonNull TextView mLoginIv,
      @NonNull TextView mGameGiftIv, @NonNull TextView mGameGiftNum, @NonNull TextView mGiftRecordIv, @NonNull PropView mPropView,
      @NonNull ViewPager2 mViewPager, @NonNull MyTabLayout mBottomTabView,
      @NonNull FrameLayout mBannerContainer, @NonNull FrameLayout mLoadingFl) {
    this.rootView = rootView;
    this.mStatusBarSpace = mStatusBarSpace;
    this.mCountClickView = mCountClickView;
    this.mFoodView = mFoodView;
    this.mFoodViewLoading = mFoodViewLoading;
    this.mShowNumView = mShowNumView;
    this.mTipsLottie = mTipsLottie;
    this.mUserIcon = mUserIcon;
    this.mLoginDot = mLoginDot;
    this.mTitleTv = mTitleTv;
    this.mSettingIv = mSettingIv;
    this.mGoldTv = mGoldTv;
    this.mDiamondTv = mDiamondTv;
    this.mProgressView = mProgressView;
    this.mAcquireBoxIv = mAcquireBoxIv;
    this.mLuckyDrawIv = mLuckyDrawIv;
    this.mLuckyDrawDot = mLuckyDrawDot;
    this.mLoginIv = mLoginIv;
    this.mGameGiftIv = mGameGiftIv;
    this.mGameGiftNum = mGameGiftNum;
    this.mGiftRecordIv = mGiftRecordIv;
    this.mPropView = mPropView;
    this.mViewPager = mViewPager;
    this.mBottomTabView = mBottomTabView;
    this.mBannerContainer = mBannerContainer;
    this.mLoadingFl = mLoadingFl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, so the parent only supplies layout
    // params during inflation; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any required id fails here, not during inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor call; id
    // still holds the id that failed, and the code after the block turns it into the exception.
    missingId: {
      id = R.id.status_bar_space;
      // findChildViewById searches rootView's descendants. The assignment casts to the declared
      // type, so a view of another class under this id throws ClassCastException instead of
      // returning null.
      View mStatusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (mStatusBarSpace == null) {
        // Every block below follows the same pattern: id is set before the lookup, so a failure
        // leaves it naming the missing view.
        break missingId;
      }

      id = R.id.mCountClickView;
      CountClickView mCountClickView = ViewBindings.findChildViewById(rootView, id);
      if (mCountClickView == null) {
        break missingId;
      }

      id = R.id.mFoodView;
      MyLottieAnimationView mFoodView = ViewBindings.findChildViewById(rootView, id);
      if (mFoodView == null) {
        break missingId;
      }

      id = R.id.mFoodViewLoading;
      ProgressBar mFoodViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (mFoodViewLoading == null) {
        break missingId;
      }

      id = R.id.mShowNumView;
      ShowNumView mShowNumView = ViewBindings.findChildViewById(rootView, id);
      if (mShowNumView == null) {
        break missingId;
      }

      id = R.id.mTipsLottie;
      MyLottieAnimationView mTipsLottie = ViewBindings.findChildViewById(rootView, id);
      if (mTipsLottie == null) {
        break missingId;
      }

      id = R.id.mUserIcon;
      ImageFilterView mUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (mUserIcon == null) {
        break missingId;
      }

      id = R.id.mLoginDot;
      ImageView mLoginDot = ViewBindings.findChildViewById(rootView, id);
      if (mLoginDot == null) {
        break missingId;
      }

      id = R.id.mTitleTv;
      TextView mTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTv == null) {
        break missingId;
      }

      id = R.id.mSettingIv;
      ImageView mSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (mSettingIv == null) {
        break missingId;
      }

      id = R.id.mGoldTv;
      ScrollingNum mGoldTv = ViewBindings.findChildViewById(rootView, id);
      if (mGoldTv == null) {
        break missingId;
      }

      id = R.id.mDiamondTv;
      ScrollingNum mDiamondTv = ViewBindings.findChildViewById(rootView, id);
      if (mDiamondTv == null) {
        break missingId;
      }

      id = R.id.mProgressView;
      GameProgress mProgressView = ViewBindings.findChildViewById(rootView, id);
      if (mProgressView == null) {
        break missingId;
      }

      id = R.id.mAcquireBoxIv;
      TextView mAcquireBoxIv = ViewBindings.findChildViewById(rootView, id);
      if (mAcquireBoxIv == null) {
        break missingId;
      }

      id = R.id.mLuckyDrawIv;
      TextView mLuckyDrawIv = ViewBindings.findChildViewById(rootView, id);
      if (mLuckyDrawIv == null) {
        break missingId;
      }

      id = R.id.mLuckyDrawDot;
      ImageView mLuckyDrawDot = ViewBindings.findChildViewById(rootView, id);
      if (mLuckyDrawDot == null) {
        break missingId;
      }

      id = R.id.mLoginIv;
      TextView mLoginIv = ViewBindings.findChildViewById(rootView, id);
      if (mLoginIv == null) {
        break missingId;
      }

      id = R.id.mGameGiftIv;
      TextView mGameGiftIv = ViewBindings.findChildViewById(rootView, id);
      if (mGameGiftIv == null) {
        break missingId;
      }

      id = R.id.mGameGiftNum;
      TextView mGameGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (mGameGiftNum == null) {
        break missingId;
      }

      id = R.id.mGiftRecordIv;
      TextView mGiftRecordIv = ViewBindings.findChildViewById(rootView, id);
      if (mGiftRecordIv == null) {
        break missingId;
      }

      id = R.id.mPropView;
      PropView mPropView = ViewBindings.findChildViewById(rootView, id);
      if (mPropView == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.mBottomTabView;
      MyTabLayout mBottomTabView = ViewBindings.findChildViewById(rootView, id);
      if (mBottomTabView == null) {
        break missingId;
      }

      id = R.id.mBannerContainer;
      FrameLayout mBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (mBannerContainer == null) {
        break missingId;
      }

      // This is the last of 25 lookups, so reaching the return means every view exists.
      id = R.id.mLoadingFl;
      FrameLayout mLoadingFl = ViewBindings.findChildViewById(rootView, id);
      if (mLoadingFl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, mStatusBarSpace, mCountClickView,
          mFoodView, mFoodViewLoading, mShowNumView, mTipsLottie, mUserIcon, mLoginDot, mTitleTv,
          mSettingIv, mGoldTv, mDiamondTv, mProgressView, mAcquireBoxIv, mLuckyDrawIv, mLuckyDrawDot,
          mLoginIv, mGameGiftIv, mGameGiftNum, mGiftRecordIv, mPropView, mViewPager, mBottomTabView,
          mBannerContainer, mLoadingFl);
    }
    // getResourceName gives the package-qualified form package:id/name, so the message shows the
    // id's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
