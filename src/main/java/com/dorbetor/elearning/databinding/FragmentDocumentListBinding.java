/*
 * Declares the typed handle for the document list screen: the search box, load-more view, list and
 * refresh layout taken from its inflated layout, plus two bindable variables, a
 * DocumentListViewModel and an item count. Only the getters are implemented here;
 * FragmentDocumentListBindingImpl implements the setters so that each change marks its part of the
 * layout dirty and asks for a rebind.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorbetor.elearning.ui.navdocument.DocumentListViewModel;

public abstract class FragmentDocumentListBinding extends ViewDataBinding {
  @Bindable
  public DocumentListViewModel mViewModel;

  @Bindable
  public Integer mItemCount;

  public final EditText etSearch;

  public final View icLoadMore;

  public final RecyclerView rvDisplayDocument;

  public final SwipeRefreshLayout srRefresh;

  public FragmentDocumentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, View icLoadMore, ImageView imageView, RecyclerView rvDisplayDocument,
      SwipeRefreshLayout srRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.icLoadMore = icLoadMore;
    this.rvDisplayDocument = rvDisplayDocument;
    this.srRefresh = srRefresh;
  }

  /**
   * Set both variables through these setters. Writing mViewModel or mItemCount directly raises no
   * dirty bit, so the screen only picks up the new value when some later rebind happens to cover
   * it.
   */
  public abstract void setViewModel(@Nullable DocumentListViewModel viewModel);

  public abstract void setItemCount(@Nullable Integer itemCount);

  @Nullable
  public DocumentListViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Integer getItemCount() {
    return mItemCount;
  }
}
