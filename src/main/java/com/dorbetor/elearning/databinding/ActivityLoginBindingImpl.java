/*
 * Binds the login screen and keeps tdRefId in two-way sync with the view model's _textRefId
 * LiveData. setViewModel and changes to that LiveData set bits in mDirtyFlags and request a
 * rebind. executeBindings copies the text into tdRefId when any of the bits 0x1, 0x2 or 0x8 is
 * set. It attaches the text watcher only on a full invalidate. Edits to tdRefId flow back through
 * tdRefIdandroidTextAttrChanged into the same LiveData.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dorbetor.elearning.BR;
import com.dorbetor.elearning.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * Slots 2 to 4 are found by view id. Slot 0 is the root, and slot 1 (tdRefId) is located by
     * its binding tag, which the constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 2);
        sViewsWithIds.put(R.id.tvLabelLogin, 3);
        sViewsWithIds.put(R.id.tvClickLogin, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public InverseBindingListener tdRefIdandroidTextAttrChanged = new InverseBindingListener() {
        // Pushes the typed text into viewModel._textRefId. Nothing happens while the view model or
        // that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel._textRefId
            //         is viewModel._textRefId.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tdRefId);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dorbetor.elearning.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel._textRefId
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTextRefId = null;
            // viewModel._textRefId != null
            boolean viewModelTextRefIdJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTextRefId = viewModel.get_textRefId();

                viewModelTextRefIdJavaLangObjectNull = (viewModelTextRefId) != (null);
                if (viewModelTextRefIdJavaLangObjectNull) {




                    // setValue has to be called on the main thread, where text watcher callbacks
                    // run.
                    viewModelTextRefId.setValue(callbackArg_0);
                }
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root, tdRefId and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 holds _textRefId. The casts follow the parameter order of the
        // parent constructor.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tdRefId.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Queues the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone forces the full pass, since mask 0xb includes it.
                mDirtyFlags = 0x8L;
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
        // Any other id returns false, so a caller can tell that the variable does not belong to
        // this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorbetor.elearning.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorbetor.elearning.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of mask 0xb, so replacing the view model re-reads its LiveData and
            // moves the slot 0 observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextRefId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextRefId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTextRefId, int fieldId) {
        // Marks bit 0x1 only for whole-object changes, which is how LiveData reports a new value.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the lock; later changes set new bits and trigger
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorbetor.elearning.ui.login.LoginViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTextRefId = null;
        java.lang.String viewModelTextRefIdGet = null;

        // 0xb is 0x8 | 0x2 | 0x1. Example: a new _textRefId value sets 0x1, and 0x1 & 0xb is
        // non-zero, so the text is re-read and written to tdRefId.
        if ((dirtyFlags & 0xbL) != 0) {


                if (viewModel != null) {
                    // read viewModel._textRefId
                    viewModelTextRefId = viewModel.get_textRefId();
                }


                // Passing null when there is no view model drops the previous observation.
                updateLiveDataRegistration(0, viewModelTextRefId);

                if (viewModelTextRefId != null) {
                    // read viewModel._textRefId.getValue()
                    viewModelTextRefIdGet = viewModelTextRefId.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // A null view model or LiveData leaves the value null here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tdRefId, viewModelTextRefIdGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed only on a full invalidate (0x8), not on each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tdRefId, null, null, null, tdRefIdandroidTextAttrChanged);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel._textRefId
        flag 1 (0x2L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
