/*
 * Declares the download screen binding with one RecyclerView handle and a view model slot. A
 * subclass supplies the setter, and the getter returns mViewModel as stored.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DownloadFragmentBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView rvDisplayDown;

    public com.dorbetor.elearning.ui.download.DownloadViewModel mViewModel;

    /**
     * The RecyclerView handle is fixed at construction.
     */
    public DownloadFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvDisplayDown) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDisplayDown = rvDisplayDown;
    }

    public abstract void setViewModel(com.dorbetor.elearning.ui.download.DownloadViewModel viewModel);

    @Nullable
    public com.dorbetor.elearning.ui.download.DownloadViewModel getViewModel() {
        return mViewModel;
    }
}
