/*
 * Binds the certificate screen layout: a root RelativeLayout with loading_state and layout_no_data
 * includes and the rvDisplayCertificate list. Setters store a variable, set its dirty bit and
 * request a rebind, and resource LiveData changes set the same bit through onFieldChange.
 * executeBindings takes and clears the bits, passes the callback and current Resource to the
 * loading include, and shows the no-data include only for SUCCESS with an empty or null list.
 */
package com.dorbetor.elearning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.dorbetor.elearning.BR;
import com.dorbetor.elearning.R;
import com.dorbetor.elearning.data.response.certificate.GetDataCertificate;
import com.dorbetor.elearning.data.type.Resource;
import com.dorbetor.elearning.data.type.Status;
import com.dorbetor.elearning.ui.certificate.CertificateViewModel;
import com.dorbetor.elearning.util.binding.BindingAdapters;
import com.dorbetor.elearning.util.callback.RetryCallback;

import java.util.List;

/**
 * The loading include follows resource and callBack; the no-data include shows for a successful,
 * empty list.
 */
public class CertificateFragmentBindingImpl extends CertificateFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: root slot 0 holds the includes in slots 1 and 2, and the list view
        // sits in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"loading_state", "layout_no_data"},
            new int[] {1, 2},
            new int[] {R.layout.loading_state,
                R.layout.layout_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvDisplayCertificate, 3);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @Nullable
    public final LoadingStateBinding mboundView01;
    @Nullable
    public final LayoutNoDataBinding mboundView02;

    public CertificateFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root with these tables and fills a four-entry array, which the private
        // constructor picks apart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CertificateFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 sizes the table of observed fields, which holds only the resource LiveData in slot
        // 0; bindings[3] is the RecyclerView passed to the parent.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LoadingStateBinding) bindings[1];
        // Making each include a contained binding routes its rebind requests through this binding,
        // so one pass updates both.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (LayoutNoDataBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        root.setTag(R.id.dataBinding, this);
        // Marks everything pending so the first pass binds every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask executeBindings tests (0x9, 0xa), so setting it alone
                // reruns every branch; the assignment also drops bits set earlier.
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false so the caller can tell that this layout lacks the
        // variable.
        if (BR.callBack == variableId) {
            setCallBack((RetryCallback) variable);
        }
        else if (BR.resource == variableId) {
            setResource((LiveData<Resource<List<GetDataCertificate>>>) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CertificateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallBack(@Nullable RetryCallback CallBack) {
        this.mCallBack = CallBack;
        synchronized(this) {
            // 0x2 is the callBack bit; executeBindings reacts to it through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callBack);
        super.requestRebind();
    }
    public void setResource(@Nullable LiveData<Resource<List<GetDataCertificate>>> Resource) {
        // updateLiveDataRegistration unhooks any earlier LiveData in slot 0 and, once a lifecycle
        // owner is set, observes the new one, calling onFieldChange on each change.
        updateLiveDataRegistration(0, Resource);
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }
    public void setViewModel(@Nullable CertificateViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResource((LiveData<Resource<List<GetDataCertificate>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResource(LiveData<Resource<List<GetDataCertificate>>> Resource, int fieldId) {
        // A LiveData change arrives as BR._all; marking 0x1 and returning true makes the framework
        // schedule executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Resource<List<GetDataCertificate>>> resource = mResource;
        RetryCallback callBack = mCallBack;
        Resource<List<GetDataCertificate>> resourceGetValue = null;
        List<GetDataCertificate> resourceData = null;
        boolean resourceStatusSUCCESS = false;
        boolean resourceDataSizeInt0 = false;
        boolean resourceStatusSUCCESSResourceDataSizeInt0 = false;

        // 0x9 is the resource bit or 0x8; the status branch then picks 0x20 for SUCCESS or 0x10
        // for anything else, including a null value.
        if ((dirtyFlags & 0x9L) != 0) {
                if (resource != null) {
                    // read resource.getValue()
                    resourceGetValue = resource.getValue();
                }
                // read resource.getValue().status == Status.SUCCESS
                resourceStatusSUCCESS = (resourceGetValue != null ? resourceGetValue.getStatus() : null) == Status.SUCCESS;
                if(resourceStatusSUCCESS) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
        }
        // The size is read only when the status branch chose 0x20; a null list counts as size 0,
        // so null and empty both show the no-data view.
        if ((dirtyFlags & 0x20L) != 0) {
                if (resourceGetValue != null) {
                    // read resource.getValue().data
                    resourceData = resourceGetValue.getData();
                }
                // read resource.getValue().data.size() == 0
                resourceDataSizeInt0 = (resourceData != null ? resourceData.size() : 0) == 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // Worked cases: LOADING gives false; SUCCESS with 3 items gives false; SUCCESS
                // with an empty or null list gives true.
                resourceStatusSUCCESSResourceDataSizeInt0 = ((resourceStatusSUCCESS) ? (resourceDataSizeInt0) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView01.setCallback(callBack);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The include gets the unwrapped Resource value, not the LiveData, so it changes only
            // when this block runs.
            this.mboundView01.setResource(resourceGetValue);
            BindingAdapters.visibleGone(this.mboundView02.getRoot(), resourceStatusSUCCESSResourceDataSizeInt0);
        }
        // Runs the includes' pending bindings in this same pass, after their variables were set
        // above.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // Mark Data
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resource
        flag 1 (0x2L): callBack
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): resource.getValue().status == Status.SUCCESS ? resource.getValue().data.size() == 0 : false
        flag 5 (0x20L): resource.getValue().status == Status.SUCCESS ? resource.getValue().data.size() == 0 : false
    flag mapping end*/
    //end
}
