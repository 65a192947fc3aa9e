/*
 * Abstract binding base for the notification list screen. It holds the four views the concrete
 * binding passes in: the load-more view, the root RelativeLayout, the RecyclerView and the
 * SwipeRefreshLayout. It also holds four variables: a retry callback, an item count, a LiveData of
 * the notification resource and the view model. The setters are abstract so the concrete binding
 * can set dirty bits and rebind, and the getters only return the stored fields.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorbetor.elearning.data.response.notification.GetDataNotification;
import com.dorbetor.elearning.data.type.Resource;
import com.dorbetor.elearning.ui.notification.list.ListNotificationViewModel;
import com.dorbetor.elearning.util.callback.RetryCallback;

import java.util.List;

public abstract class ListNotificationFragmentBinding extends ViewDataBinding {
  public final View icLoadMore;

  public final RelativeLayout rlChat;

  public final RecyclerView rvNotification;

  public final SwipeRefreshLayout srNotification;

  public RetryCallback mCallBack;

  /**
   * May be null; the concrete binding reads it through safeUnbox, so null counts as zero.
   */
  public Integer mItemCount;

  /**
   * Held as LiveData so the concrete binding can observe it and rebind when its value changes, not
   * only when the setter runs.
   */
  public LiveData<Resource<List<GetDataNotification>>> mResource;

  public ListNotificationViewModel mViewModel;

  public ListNotificationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View icLoadMore, RelativeLayout rlChat, RecyclerView rvNotification,
      SwipeRefreshLayout srNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icLoadMore = icLoadMore;
    this.rlChat = rlChat;
    this.rvNotification = rvNotification;
    this.srNotification = srNotification;
  }

  public abstract void setCallBack(RetryCallback callBack);

  public abstract void setItemCount(Integer itemCount);

  public abstract void setResource(LiveData<Resource<List<GetDataNotification>>> resource);

  public abstract void setViewModel(ListNotificationViewModel viewModel);

  public RetryCallback getCallBack() {
    return mCallBack;
  }

  public Integer getItemCount() {
    return mItemCount;
  }

  public LiveData<Resource<List<GetDataNotification>>> getResource() {
    return mResource;
  }

  public ListNotificationViewModel getViewModel() {
    return mViewModel;
  }
}
