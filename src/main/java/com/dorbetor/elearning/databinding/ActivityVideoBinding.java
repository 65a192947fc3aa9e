/*
 * Declares the binding type for the video screen layout. It holds public final references to the
 * app bars, player, progress bar, tabs, pager, toolbar and text views, plus four bindable
 * variables: the course item, a retry callback, the view model and a LiveData of the course
 * response resource. Subclasses implement the setters, which store the value and schedule a
 * rebind, while the getters here only return the stored fields. The constructor receives every
 * view already cast from the mapped bindings array and assigns each one once.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorbetor.elearning.data.response.agent.CourseItem;
import com.dorbetor.elearning.data.response.agent.CourseResponse;
import com.dorbetor.elearning.data.type.Resource;
import com.dorbetor.elearning.ui.video.VideoViewModel;
import com.dorbetor.elearning.util.callback.RetryCallback;

public abstract class ActivityVideoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarContent;

  @NonNull
  public final AppBarLayout appbarPreNextCourse;

  @NonNull
  public final AppBarLayout appbarToolbar;

  @NonNull
  public final PlayerView exoPlayer;

  @NonNull
  public final ImageView ivIsExpanded;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final RelativeLayout rlPre;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvQuiz;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Holds the course whose view count is shown; null is allowed, and the implementation then reads
   * the count as zero.
   */
  @Bindable
  public CourseItem mCourseItem;

  /**
   * Retry handler that the implementation hands on to the included loading layout.
   */
  @Bindable
  public RetryCallback mCallback;

  /**
   * View model whose isPortrait LiveData decides whether the previous/next course bar can show.
   */
  @Bindable
  public VideoViewModel mViewModel;

  /**
   * LiveData whose current Resource status and data decide which content, loading and no-data
   * views are visible.
   */
  @Bindable
  public LiveData<Resource<CourseResponse>> mResource;

  public ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarContent, AppBarLayout appbarPreNextCourse, AppBarLayout appbarToolbar,
      View divider, PlayerView exoPlayer, ImageView ivIsExpanded, ProgressBar progressBar,
      RelativeLayout rlNext, RelativeLayout rlPre, TabLayout tabLayout, Toolbar toolbar,
      ImageView tvClose, TextView tvLike, TextView tvQuiz, TextView tvTitle, TextView tvView,
      ViewPager2 viewPager) {
    // _localFieldCount tells ViewDataBinding how many observed fields to track; the implementation
    // passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarContent = appbarContent;
    this.appbarPreNextCourse = appbarPreNextCourse;
    this.appbarToolbar = appbarToolbar;
    this.exoPlayer = exoPlayer;
    this.ivIsExpanded = ivIsExpanded;
    this.progressBar = progressBar;
    this.rlNext = rlNext;
    this.rlPre = rlPre;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvClose = tvClose;
    this.tvLike = tvLike;
    this.tvQuiz = tvQuiz;
    this.tvTitle = tvTitle;
    this.tvView = tvView;
    this.viewPager = viewPager;
  }

  /**
   * Implementations must store the value in mCourseItem so that getCourseItem reflects it.
   */
  public abstract void setCourseItem(@Nullable CourseItem courseItem);

  @Nullable
  public CourseItem getCourseItem() {
    return mCourseItem;
  }

  public abstract void setCallback(@Nullable RetryCallback callback);

  @Nullable
  public RetryCallback getCallback() {
    return mCallback;
  }

  public abstract void setViewModel(@Nullable VideoViewModel viewModel);

  @Nullable
  public VideoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setResource(@Nullable LiveData<Resource<CourseResponse>> resource);

  @Nullable
  public LiveData<Resource<CourseResponse>> getResource() {
    return mResource;
  }
}
