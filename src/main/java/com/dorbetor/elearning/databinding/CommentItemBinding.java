/*
 * Exposes the six views of a comment row (delete icon, profile image, thumbnail, date, name and
 * description) and one Boolean variable, isText, which subclasses apply to the views.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CommentItemBinding extends ViewDataBinding {
  public final ImageView ivDelete;

  public final ImageView ivUserReplyProfile;

  public final ImageView ivUserReplyThumbnail;

  public final TextView tvDateUserReply;

  public final TextView tvNameUserReply;

  public final TextView tvUserReplyDescription;

  /**
   * Stays null until setIsText runs. CommentItemBindingImpl unboxes null as false.
   */
  public Boolean mIsText;

  public CommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, ImageView ivUserReplyProfile, ImageView ivUserReplyThumbnail,
      TextView tvDateUserReply, TextView tvNameUserReply, TextView tvUserReplyDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivUserReplyProfile = ivUserReplyProfile;
    this.ivUserReplyThumbnail = ivUserReplyThumbnail;
    this.tvDateUserReply = tvDateUserReply;
    this.tvNameUserReply = tvNameUserReply;
    this.tvUserReplyDescription = tvUserReplyDescription;
  }

  public abstract void setIsText(Boolean isText);
}
