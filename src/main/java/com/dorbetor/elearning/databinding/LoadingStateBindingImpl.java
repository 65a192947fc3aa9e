/*
 * Turns a Resource into the visibility and text of a loading-state layout and forwards retry
 * clicks. setCallback and setResource store their value, set bit 0x1 or 0x2 and request a rebind.
 * executeBindings takes the bits under the lock; when the resource bit or the full-rebind bit is
 * set, it reads the resource's data, status and messages and updates each view. A retry click goes
 * from the button to a click listener made in the constructor and then to
 * _internalCallbackOnClick, which reads the current callback at click time.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorbetor.elearning.BR;
import com.dorbetor.elearning.R;
import com.dorbetor.elearning.data.type.Resource;
import com.dorbetor.elearning.data.type.Status;
import com.dorbetor.elearning.util.binding.BindingAdapters;

public class LoadingStateBindingImpl extends LoadingStateBinding implements com.dorbetor.elearning.generated.callback.OnClickListener.Listener {

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public LoadingStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is given, so all five views are found through their binding tags and placed
        // into slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private LoadingStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.btnRetry.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.tvError.setTag(null);
        this.tvErrorDes.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new com.dorbetor.elearning.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind; it is the only bit that makes executeBindings attach
                // the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id of the callback, written as a literal, while the resource is
        // matched through its BR constant.
        if (4 == variableId) {
            setCallback((com.dorbetor.elearning.util.callback.RetryCallback) variable);
        }
        else if (BR.resource == variableId) {
            setResource((com.dorbetor.elearning.data.type.Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.dorbetor.elearning.util.callback.RetryCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x1 triggers no view update in executeBindings, because the callback is looked
            // up only when the button is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable com.dorbetor.elearning.data.type.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Resource resource = mResource;
        Object resourceMessageDes = null;
        Integer resourceMessageTitle = null;
        boolean resourceDataNull = false;
        boolean statusError = false;
        boolean statusLoading = false;

        // Mask 0x6 means a new resource or a full rebind. With a null resource, data and status
        // stay null, so the root gets true and the button, progress bar and error texts get false.
        if ((dirtyFlags & 0x6L) != 0) {
            Object resourceData = null;
            Status resourceStatus = null;
            if (resource != null) {
                resourceMessageDes = resource.getMessageDes();
                resourceData = resource.getData();
                resourceStatus = resource.getStatus();
                resourceMessageTitle = resource.getMessageTitle();
            }
            // the whole view is shown only while there is no data yet
            resourceDataNull = resourceData == null;
            statusError = resourceStatus == Status.ERROR;
            statusLoading = resourceStatus == Status.LOADING;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnRetry.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: LOADING with no data gives the progress bar and the root true; ERROR gives
            // the button and both error texts true.
            BindingAdapters.visibleGone(this.btnRetry, statusError);
            BindingAdapters.visibleGone(this.mboundView0, resourceDataNull);
            BindingAdapters.visibleGone(this.progressBar, statusLoading);
            // The title is an Integer and the description an Object; both stay null when the
            // resource is null.
            BindingAdapters.setTextResource(this.tvError, resourceMessageTitle);
            BindingAdapters.visibleGone(this.tvError, statusError);
            BindingAdapters.setTextResource(this.tvErrorDes, resourceMessageDes);
            BindingAdapters.visibleGone(this.tvErrorDes, statusError);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dorbetor.elearning.util.callback.RetryCallback callback = mCallback;
        boolean callbackJavaLangObjectNull = false;
        // True when a callback is present; with none set, a click does nothing.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.retry();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): resource
        flag 2 (0x4L): null
    flag mapping end*/
}
