/*
 * Declares the forum post list item: a container layout, delete, photo and two profile images, and
 * comment-count, view-count, date, name and body text views. It also declares bindable strings
 * whose setters are all abstract. date, name and text have public fields and getters here, while
 * comment and viewer have only setters, so whatever the implementing class does with those two
 * values is not readable through this type.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemForumListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clForum;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivForumPhoto;

  @NonNull
  public final ImageView ivForumProfile;

  @NonNull
  public final ImageView ivDorbeTorProfile;

  @NonNull
  public final TextView tvCountComment;

  @NonNull
  public final TextView tvCountView;

  @NonNull
  public final TextView tvDateForum;

  @NonNull
  public final TextView tvForumName;

  @NonNull
  public final TextView tvTextForum;

  /**
   * Null until setDate stores a value; getDate returns it as is.
   */
  public String mDate;

  public String mName;

  public String mText;

  /**
   * Only ten of the passed views are kept in final fields, fixed for the binding's lifetime.
   */
  public ItemForumListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clForum, CardView cvForumPhoto, CardView cvForumProfile, ImageView divider1,
      ImageView divider2, ImageView ivDelete, ImageView ivForumPhoto, ImageView ivForumProfile,
      ImageView ivDorbeTorProfile, TextView tvCountComment, TextView tvCountView,
      TextView tvDateForum, TextView tvForumName, TextView tvTextForum, TextView tvViewerCountText,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clForum = clForum;
    this.ivDelete = ivDelete;
    this.ivForumPhoto = ivForumPhoto;
    this.ivForumProfile = ivForumProfile;
    this.ivDorbeTorProfile = ivDorbeTorProfile;
    this.tvCountComment = tvCountComment;
    this.tvCountView = tvCountView;
    this.tvDateForum = tvDateForum;
    this.tvForumName = tvForumName;
    this.tvTextForum = tvTextForum;
  }

  /**
   * No field or getter backs this value at this level.
   */
  public abstract void setComment(@Nullable String comment);

  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  /**
   * As with comment, only a setter exists here; nothing on this type returns the viewer value.
   */
  public abstract void setViewer(@Nullable String viewer);
}
