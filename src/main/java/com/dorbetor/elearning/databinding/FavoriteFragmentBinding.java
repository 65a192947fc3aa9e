/*
 * Declares the favorites screen binding, with handles for a load-more view, the favorites list and
 * the swipe-to-refresh container. It also holds three bindable variables whose setters a subclass
 * provides. The getters return the m fields as last stored, and these are null before any setter
 * has run.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorbetor.elearning.data.response.favorite.FavoriteItem;
import com.dorbetor.elearning.data.type.Resource;
import com.dorbetor.elearning.util.callback.RetryCallback;

import java.util.List;

public abstract class FavoriteFragmentBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so calls specific to a widget need a cast.
     */
    public final View icLoadMore;
    public final androidx.recyclerview.widget.RecyclerView rvDisplayFav;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srRefresh;
    public Integer mItemCount;
    /**
     * The LiveData itself is kept, not its current value, so a subclass can observe it for new
     * Resource values.
     */
    public LiveData<Resource<List<FavoriteItem>>> mResource;
    public RetryCallback mCallBack;

    public FavoriteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, View icLoadMore, RecyclerView rvDisplayFav, SwipeRefreshLayout srRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icLoadMore = icLoadMore;
        this.rvDisplayFav = rvDisplayFav;
        this.srRefresh = srRefresh;
    }

    public abstract void setItemCount(Integer itemCount);

    public abstract void setResource(LiveData<Resource<List<FavoriteItem>>> resource);

    public abstract void setCallBack(RetryCallback callBack);

    @Nullable
    public Integer getItemCount() {
        return mItemCount;
    }

    @Nullable
    public LiveData<Resource<List<FavoriteItem>>> getResource() {
        return mResource;
    }

    @Nullable
    public RetryCallback getCallBack() {
        return mCallBack;
    }
}
