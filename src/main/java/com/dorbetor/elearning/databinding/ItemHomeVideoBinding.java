/*
 * Declares the binding for a home-screen video card. It exposes the image, progress bar and title
 * views and one bindable LastWatch. The setter is left to the subclass, and getLastWatch returns
 * whatever was last stored, or null.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorbetor.elearning.data.response.agent.LastWatch;

public abstract class ItemHomeVideoBinding extends ViewDataBinding{

    @NonNull
    public final ImageView imgVideo;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvTitle;
    /**
     * Null until setLastWatch runs; the subclass reads its percentage only when the value is
     * non-null.
     */
    @Bindable
    public LastWatch mLastWatch;

    public ItemHomeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView imgVideo, ProgressBar progressBar, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVideo = imgVideo;
        this.progressBar = progressBar;
        this.tvTitle = tvTitle;
    }

    public abstract void setLastWatch(@Nullable LastWatch lastWatch);

    @Nullable
    public LastWatch getLastWatch() {
        return mLastWatch;
    }
}
