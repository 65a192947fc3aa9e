/*
 * Declares the comment screen's views and bindable variables, and leaves change tracking to a
 * subclass such as ActivityCommentBindingImpl. The constructor receives each view already resolved
 * from the inflated layout and stores it in a final field, so views are not looked up again. The
 * four @Bindable fields hold the current variable values. Their getters read those fields
 * directly, while the abstract setters let the subclass record which variable changed and schedule
 * a rebind.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorbetor.elearning.data.response.comment.CommentRes;
import com.dorbetor.elearning.data.type.Resource;
import com.dorbetor.elearning.ui.video.comment.CommentViewModel;

public abstract class ActivityCommentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarToolbar;

  @NonNull
  public final View cyComment;

  @NonNull
  public final View icLoadMore;

  @NonNull
  public final ImageView ivForumGallery;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivProfileComment;

  @NonNull
  public final ImageView ivRemoveGallery;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final RecyclerView rvUserReply;

  @NonNull
  public final EditText tdMessageForum;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final ImageView tvThumbnailComment;

  @NonNull
  public final TextView tvUserNameComment;

  /**
   * Holds the last value passed to setIsGallery. It stays null until a value is set, and
   * getIsGallery returns it unchanged.
   */
  @Bindable
  public Boolean mIsGallery;

  @Bindable
  public Boolean mIsPhoto;

  @Bindable
  public Boolean mIsText;

  /**
   * View model whose text LiveData the subclass binds two-way to tdMessageForum.
   */
  @Bindable
  public CommentViewModel mViewModel;

  /**
   * The order of the view parameters must match the casts in ActivityCommentBindingImpl, which
   * takes each view from a fixed slot of its bindings array. cyContentForum and vwRuleForum are
   * accepted here but not kept as fields.
   */
  public ActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarToolbar, View cyComment, ConstraintLayout cyContentForum, View icLoadMore,
      ImageView ivForumGallery, ImageView ivGallery, ImageView ivProfileComment,
      ImageView ivRemoveGallery, ImageView ivSend, RecyclerView rvUserReply,
      EditText tdMessageForum, Toolbar toolbar, TextView tvDateTime, TextView tvDescription,
      ImageView tvThumbnailComment, TextView tvUserNameComment, View vwRuleForum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarToolbar = appbarToolbar;
    this.cyComment = cyComment;
    this.icLoadMore = icLoadMore;
    this.ivForumGallery = ivForumGallery;
    this.ivGallery = ivGallery;
    this.ivProfileComment = ivProfileComment;
    this.ivRemoveGallery = ivRemoveGallery;
    this.ivSend = ivSend;
    this.rvUserReply = rvUserReply;
    this.tdMessageForum = tdMessageForum;
    this.toolbar = toolbar;
    this.tvDateTime = tvDateTime;
    this.tvDescription = tvDescription;
    this.tvThumbnailComment = tvThumbnailComment;
    this.tvUserNameComment = tvUserNameComment;
  }

  public abstract void setIsGallery(@Nullable Boolean isGallery);

  @Nullable
  public Boolean getIsGallery() {
    return mIsGallery;
  }

  /**
   * ActivityCommentBindingImpl implements this as an empty method, so calling it on that binding
   * has no visible effect.
   */
  public abstract void setIsNewChatComing(@Nullable Boolean isNewChatComing);

  public abstract void setIsPhoto(@Nullable Boolean isPhoto);

  @Nullable
  public Boolean getIsPhoto() {
    return mIsPhoto;
  }

  public abstract void setIsText(@Nullable Boolean isText);

  @Nullable
  public Boolean getIsText() {
    return mIsText;
  }

  public abstract void setItemCount(@Nullable Integer itemCount);

  public abstract void setResource(@Nullable LiveData<Resource<CommentRes>> resource);

  public abstract void setViewModel(@Nullable CommentViewModel viewModel);

  @Nullable
  public CommentViewModel getViewModel() {
    return mViewModel;
  }
}
