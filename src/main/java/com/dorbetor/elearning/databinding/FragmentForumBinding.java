/*
 * Declares the typed handle for the forum chat layout: the message box, the send and gallery
 * icons, the chat list, the refresh layout and the load-more view, plus five bindable variables
 * that control what is shown. Each variable has a getter here and an abstract setter.
 * FragmentForumBindingImpl implements those setters so each one marks its part of the layout dirty
 * and requests a rebind.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorbetor.elearning.data.response.forum.DataForum;
import com.dorbetor.elearning.data.type.Resource;
import com.dorbetor.elearning.ui.video.forum.ForumViewModel;

import java.util.List;

public abstract class FragmentForumBinding extends ViewDataBinding {
  /**
   * The Boolean variables are boxed and may be null; the subclass unboxes a null value as false.
   */
  @Bindable
  public Boolean mIsNewChatComing;

  @Bindable
  public Integer mItemCount;

  @Bindable
  public ForumViewModel mViewModel;

  /**
   * Unlike the view model's own LiveData, this resource is a separate variable. The subclass
   * starts observing it as soon as setResource is called, not during a binding pass.
   */
  @Bindable
  public LiveData<Resource<List<DataForum>>> mResource;

  @Bindable
  public Boolean mIsGallery;

  @NonNull
  public final View icLoadMore;

  @NonNull
  public final ImageView ivForumGallery;

  @NonNull
  public final ImageView ivGalleryForum;

  @NonNull
  public final ImageView ivRemoveGallery;

  @NonNull
  public final ImageView ivSendForum;

  @NonNull
  public final RelativeLayout rlChat;

  @NonNull
  public final RecyclerView rvDisplayForum;

  @NonNull
  public final SwipeRefreshLayout srRefresh;

  @NonNull
  public final EditText tdMessageForum;

  /**
   * The subclass constructor casts each view from its bindings array before passing it in. Every
   * view kept here is final and is set exactly once.
   */
  public FragmentForumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clChat, View icLoadMore, ImageView ivForumGallery, ImageView ivGalleryForum,
      ImageView ivRemoveGallery, ImageView ivSendForum, RelativeLayout rlChat,
      RecyclerView rvDisplayForum, SwipeRefreshLayout srRefresh, EditText tdMessageForum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icLoadMore = icLoadMore;
    this.ivForumGallery = ivForumGallery;
    this.ivGalleryForum = ivGalleryForum;
    this.ivRemoveGallery = ivRemoveGallery;
    this.ivSendForum = ivSendForum;
    this.rlChat = rlChat;
    this.rvDisplayForum = rvDisplayForum;
    this.srRefresh = srRefresh;
    this.tdMessageForum = tdMessageForum;
  }

  public abstract void setIsNewChatComing(@Nullable Boolean isNewChatComing);

  @Nullable
  public Boolean getIsNewChatComing() {
    return mIsNewChatComing;
  }

  public abstract void setItemCount(@Nullable Integer itemCount);

  @Nullable
  public Integer getItemCount() {
    return mItemCount;
  }

  public abstract void setViewModel(@Nullable ForumViewModel viewModel);

  @Nullable
  public ForumViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passing null is allowed: the subclass then stops observing any earlier resource, and the
   * loading and no-data layouts fall back to their defaults.
   */
  public abstract void setResource(@Nullable LiveData<Resource<List<DataForum>>> resource);

  @Nullable
  public LiveData<Resource<List<DataForum>>> getResource() {
    return mResource;
  }

  public abstract void setIsGallery(@Nullable Boolean isGallery);

  @Nullable
  public Boolean getIsGallery() {
    return mIsGallery;
  }
}
