/*
 * Declares the home screen's view handles and its bindable variables. Five views are fixed at
 * construction. Seven variables sit in public fields: three RetryCallbacks, three LiveData-wrapped
 * Resources and a HomeViewModel. Every setter is abstract, so the implementing class decides how
 * assigning a variable stores it and refreshes the views, while each getter here only returns its
 * field. The callback and resource fields share the banner, new-agent and old-agent suffixes.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbetor.elearning.data.response.HomeResponse;
import com.dorbetor.elearning.data.response.agent.Course;
import com.dorbetor.elearning.data.response.agent.OldAgentResponse;
import com.dorbetor.elearning.data.type.Resource;
import com.dorbetor.elearning.ui.home.HomeViewModel;
import com.dorbetor.elearning.util.callback.RetryCallback;

import java.util.List;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  /**
   * Null until setCallbackBanner stores a value; getCallbackBanner returns this field as is.
   */
  public RetryCallback mCallbackBanner;

  public RetryCallback mCallbackNewAgent;

  public RetryCallback mCallbackOldAgent;

  /**
   * Holds the LiveData object itself, not a snapshot of its current Resource, so later emissions
   * reach whoever observes it.
   */
  public LiveData<Resource<HomeResponse>> mResourceBanner;

  public LiveData<Resource<List<Course>>> mResourceNewAgent;

  public LiveData<Resource<OldAgentResponse>> mResourceOldAgent;

  /**
   * Returned by getViewModel; null until an implementation of setViewModel assigns it.
   */
  public HomeViewModel mViewModel;

  @NonNull
  public final ImageView imgAds;

  @NonNull
  public final RecyclerView rvNewAgent;

  @NonNull
  public final RecyclerView rvRelatedVideo;

  @NonNull
  public final RecyclerView rvUnWatch;

  @NonNull
  public final TextView tvUnWatch;

  /**
   * Hands the binding component, root and observable-field count to ViewDataBinding. The fields
   * are final, so the views passed here are the only ones this binding ever refers to.
   */
  public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAds, RecyclerView rvNewAgent, RecyclerView rvRelatedVideo,
      RecyclerView rvUnWatch, TextView tvUnWatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAds = imgAds;
    this.rvNewAgent = rvNewAgent;
    this.rvRelatedVideo = rvRelatedVideo;
    this.rvUnWatch = rvUnWatch;
    this.tvUnWatch = tvUnWatch;
  }

  /**
   * Abstract: getCallbackBanner only sees a value if the implementation writes it into
   * mCallbackBanner.
   */
  public abstract void setCallbackBanner(@Nullable RetryCallback callbackBanner);

  @Nullable
  public RetryCallback getCallbackBanner() {
    return mCallbackBanner;
  }

  public abstract void setCallbackNewAgent(@Nullable RetryCallback callbackNewAgent);

  @Nullable
  public RetryCallback getCallbackNewAgent() {
    return mCallbackNewAgent;
  }

  public abstract void setCallbackOldAgent(@Nullable RetryCallback callbackOldAgent);

  @Nullable
  public RetryCallback getCallbackOldAgent() {
    return mCallbackOldAgent;
  }

  /**
   * Same contract as the callback setters: the implementation must fill mResourceBanner for the
   * getter to return it.
   */
  public abstract void setResourceBanner(
      @Nullable LiveData<Resource<HomeResponse>> resourceBanner);

  @Nullable
  public LiveData<Resource<HomeResponse>> getResourceBanner() {
    return mResourceBanner;
  }

  public abstract void setResourceNewAgent(
      @Nullable LiveData<Resource<List<Course>>> resourceNewAgent);

  @Nullable
  public LiveData<Resource<List<Course>>> getResourceNewAgent() {
    return mResourceNewAgent;
  }

  public abstract void setResourceOldAgent(
      @Nullable LiveData<Resource<OldAgentResponse>> resourceOldAgent);

  @Nullable
  public LiveData<Resource<OldAgentResponse>> getResourceOldAgent() {
    return mResourceOldAgent;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }
}
