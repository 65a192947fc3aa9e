/*
 * Abstract binding that holds ten final view references for a row layout: one ConstraintLayout,
 * two ImageViews, three LinearLayouts and four TextViews, all supplied once by a subclass
 * constructor.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a chat row received from the admin (item_reciev).
 */
public abstract class ItemRecievBinding extends ViewDataBinding {
  public final ConstraintLayout clReceive;

  public final ImageView ivReceivePhoto;

  public final ImageView ivReceiveVoice;

  public final LinearLayout lyReceivePhoto;

  public final LinearLayout lyReceiveText;

  public final LinearLayout lyReceiveVoice;

  public final TextView tvDurationReceive;

  public final TextView tvReceiveDate;

  public final TextView tvReceiveName;

  public final TextView tvReceiveText;

  /**
   * Parameters follow the alphabetical order of the field names; several share a type, so swapping
   * two would still compile but point a field at the wrong view.
   */
  public ItemRecievBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clReceive, ImageView ivReceivePhoto, ImageView ivReceiveVoice, LinearLayout lyReceivePhoto, LinearLayout lyReceiveText, LinearLayout lyReceiveVoice, TextView tvDurationReceive, TextView tvReceiveDate, TextView tvReceiveName, TextView tvReceiveText) {
    // The superclass receives only component, root and observed-field count; this constructor
    // stores the ten views itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.clReceive = clReceive;
    this.ivReceivePhoto = ivReceivePhoto;
    this.ivReceiveVoice = ivReceiveVoice;
    this.lyReceivePhoto = lyReceivePhoto;
    this.lyReceiveText = lyReceiveText;
    this.lyReceiveVoice = lyReceiveVoice;
    this.tvDurationReceive = tvDurationReceive;
    this.tvReceiveDate = tvReceiveDate;
    this.tvReceiveName = tvReceiveName;
    this.tvReceiveText = tvReceiveText;
  }
}
