/*
 * Declares the views and two bindable variables, an Integer item count and a BillerViewModel, for
 * a screen with a search field, a load-more view, a list and a swipe-to-refresh container. The
 * setters are abstract, and the implementing class stores each value and schedules a rebind. The
 * getters return the stored fields, which may be null.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorbetor.elearning.ui.biller.BillerViewModel;

public abstract class FragmentBillerBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final View icLoadMore;

  @NonNull
  public final RecyclerView rvDisplayBiller;

  @NonNull
  public final SwipeRefreshLayout srRefresh;

  @Bindable
  public Integer mItemCount;

  @Bindable
  public BillerViewModel mViewModel;

  /**
   * The local field count tells the base class how many observables the subclass may register.
   */
  public FragmentBillerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, View icLoadMore, ImageView imageView, RecyclerView rvDisplayBiller,
      SwipeRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.icLoadMore = icLoadMore;
    this.rvDisplayBiller = rvDisplayBiller;
    this.srRefresh = srRefresh;
  }

  public abstract void setItemCount(@Nullable Integer itemCount);

  public abstract void setViewModel(@Nullable BillerViewModel viewModel);

  @Nullable
  public Integer getItemCount() {
    return mItemCount;
  }

  @Nullable
  public BillerViewModel getViewModel() {
    return mViewModel;
  }
}
