/*
 * Holds the two TextViews of a study-history row for its subclass; the ImageView passed to the
 * constructor is not kept.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHistoryStudyFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivHisStuTitle;
    @NonNull
    public final TextView tvHisVideoDate;

    public ItemHistoryStudyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivHisStuTitle, ImageView ivHisVideo, TextView tvHisVideoDate) {
        // _localFieldCount goes straight to ViewDataBinding; the subclass passes 0, so no
        // observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHisStuTitle = ivHisStuTitle;
        this.tvHisVideoDate = tvHisVideoDate;
    }
}
