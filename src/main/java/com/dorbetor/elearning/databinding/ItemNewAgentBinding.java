/*
 * Declares the binding for an agent card with a logo, a progress bar and a name view, plus one
 * bindable LastWatch. The subclass implements setLastWatch, and getLastWatch returns the stored
 * value, or null before any set.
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

public abstract class ItemNewAgentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvName;
    /**
     * The subclass reads this only after a null check, before taking its percentage.
     */
    @Bindable
    public LastWatch mLastWatch;

    public ItemNewAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView imgLogo, ProgressBar progressBar, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLogo = imgLogo;
        this.progressBar = progressBar;
        this.tvName = tvName;
    }

    public abstract void setLastWatch(@Nullable LastWatch lastWatch);

    @Nullable
    public LastWatch getLastWatch() {
        return mLastWatch;
    }
}
