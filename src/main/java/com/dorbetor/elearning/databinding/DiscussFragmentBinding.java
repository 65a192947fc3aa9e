/*
 * Declares typed handles for the chat layout's views and five bindable variables for that layout.
 * How each variable reaches the views is left to a subclass. The view fields are fixed once by the
 * constructor. The m-prefixed variable fields are written by the subclass setters and returned
 * unchanged by the getters here, so a getter returns null until its setter has run.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbetor.elearning.data.response.discuss.DiscussItem;
import com.dorbetor.elearning.data.type.Resource;
import com.dorbetor.elearning.util.callback.RetryCallback;

import java.util.List;

public abstract class DiscussFragmentBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout clChat;
    public final android.widget.ImageView ivGalleryChat;
    public final android.widget.ImageView ivSendChat;
    public final android.widget.ImageView ivVoidChat;
    public final android.widget.ProgressBar pbChatLoadMore;
    public final android.widget.RelativeLayout rlChat;
    public final androidx.recyclerview.widget.RecyclerView rvDisplayChat;
    public final android.widget.EditText tdMessage;
    /**
     * A nullable wrapper: the subclass unboxes it with safeUnbox, so null counts as false.
     */
    public Boolean mIsNewChatComing;
    public Integer mItemCount;
    public com.dorbetor.elearning.ui.discuss.DiscussViewModel mViewModel;
    /**
     * The LiveData itself is kept, not its current value, so the subclass can observe it and
     * rebind whenever a new Resource is posted.
     */
    public LiveData<Resource<List<DiscussItem>>> mResource;
    public RetryCallback mCallBack;

    /**
     * The view arguments are stored as given; _localFieldCount is the number of observable slots
     * the parent class reserves for this binding.
     */
    public DiscussFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clChat, ImageView ivGalleryChat, ImageView ivSendChat, ImageView ivVoidChat, ProgressBar pbChatLoadMore, RelativeLayout rlChat, RecyclerView rvDisplayChat, EditText tdMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clChat = clChat;
        this.ivGalleryChat = ivGalleryChat;
        this.ivSendChat = ivSendChat;
        this.ivVoidChat = ivVoidChat;
        this.pbChatLoadMore = pbChatLoadMore;
        this.rlChat = rlChat;
        this.rvDisplayChat = rvDisplayChat;
        this.tdMessage = tdMessage;
    }

    /**
     * Each abstract setter must store its value in the matching m field, mark its expressions
     * dirty and request a rebind.
     */
    public abstract void setIsNewChatComing(Boolean isNewChatComing);

    public Boolean getIsNewChatComing() {
        return mIsNewChatComing;
    }

    public abstract void setItemCount(Integer itemCount);

    public Integer getItemCount() {
        return mItemCount;
    }

    public abstract void setViewModel(com.dorbetor.elearning.ui.discuss.DiscussViewModel viewModel);

    public com.dorbetor.elearning.ui.discuss.DiscussViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setResource(LiveData<Resource<List<DiscussItem>>> resource);

    public LiveData<Resource<List<DiscussItem>>> getResource() {
        return mResource;
    }

    public abstract void setCallBack(RetryCallback callBack);

    public RetryCallback getCallBack() {
        return mCallBack;
    }
}
