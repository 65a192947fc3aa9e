/*
 * Exposes the views of one sender chat row: the row's ConstraintLayout, a name view and a date,
 * and three LinearLayouts that hold the text, the photo and the voice clip with its duration. The
 * subclass passes in the views it found, and each one is stored once in a final field.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a chat row sent by the signed-in user (item_sender).
 */
public abstract class ItemSenderBinding extends ViewDataBinding {
  public final ConstraintLayout clSender;

  /**
   * This is typed as a TextView, not an ImageView, so callers must treat it as text.
   */
  public final TextView ivSenderName;

  public final ImageView ivSenderPhoto;

  public final ImageView ivSenderVoice;

  public final LinearLayout lySenderPhoto;

  public final LinearLayout lySenderText;

  public final LinearLayout lySenderVoice;

  public final TextView tvSenderDate;

  public final TextView tvSenderDuration;

  public final TextView tvSenderText;

  /**
   * The parameter order here is what the subclass must follow when it passes its slots.
   */
  public ItemSenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSender, TextView ivSenderName, ImageView ivSenderPhoto, ImageView ivSenderVoice, LinearLayout lySenderPhoto, LinearLayout lySenderText, LinearLayout lySenderVoice, TextView tvSenderDate, TextView tvSenderDuration, TextView tvSenderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSender = clSender;
    this.ivSenderName = ivSenderName;
    this.ivSenderPhoto = ivSenderPhoto;
    this.ivSenderVoice = ivSenderVoice;
    this.lySenderPhoto = lySenderPhoto;
    this.lySenderText = lySenderText;
    this.lySenderVoice = lySenderVoice;
    this.tvSenderDate = tvSenderDate;
    this.tvSenderDuration = tvSenderDuration;
    this.tvSenderText = tvSenderText;
  }
}
