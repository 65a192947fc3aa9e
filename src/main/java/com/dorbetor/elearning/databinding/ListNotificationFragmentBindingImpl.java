/*
 * Binds the notification list screen. It observes a LiveData of the notification resource and
 * drives two included layouts: a loading_state binding that receives the retry callback and the
 * current resource, and a layout_no_data binding whose root is shown or hidden. Setters and
 * LiveData changes set bits in mDirtyFlags (0x1 resource, 0x8 item count, 0x20 callback, 0x40 full
 * refresh) and ask for a rebind. executeBindings clears the flags, decides from the resource
 * status, its data size and the item count whether the no-data layout shows, and then runs both
 * includes. invalidateAll, hasPendingBindings and setLifecycleOwner also reach both includes.
 */
package com.dorbetor.elearning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorbetor.elearning.BR;
import com.dorbetor.elearning.R;
import com.dorbetor.elearning.data.response.notification.GetDataNotification;
import com.dorbetor.elearning.data.type.Resource;
import com.dorbetor.elearning.data.type.Status;
import com.dorbetor.elearning.ui.notification.list.ListNotificationViewModel;
import com.dorbetor.elearning.util.binding.BindingAdapters;
import com.dorbetor.elearning.util.callback.RetryCallback;

import java.util.List;

public class ListNotificationFragmentBindingImpl extends ListNotificationFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots; the includes sit under the root (slot 0), with loading_state placed in slot 2
        // and layout_no_data in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state", "layout_no_data"},
            new int[] {2, 3},
            new int[] {R.layout.loading_state, R.layout.layout_no_data});
        sViewsWithIds = new SparseIntArray();
        // Views found by id: icLoadMore in slot 1, srNotification in slot 4, rvNotification in
        // slot 5.
        sViewsWithIds.put(R.id.icLoadMore, 1);
        sViewsWithIds.put(R.id.srNotification, 4);
        sViewsWithIds.put(R.id.rvNotification, 5);
    }
    public final LoadingStateBinding mboundView0;
    public final LayoutNoDataBinding mboundView01;

    public ListNotificationFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListNotificationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which holds the resource LiveData registered in setResource.
        super(bindingComponent, root, 1
            , (View) bindings[1]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[5]
            , (SwipeRefreshLayout) bindings[4]
            );
        // The includes are linked as children, so their rebinds go through this binding.
        this.mboundView0 = (LoadingStateBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LayoutNoDataBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        // rlChat is the root view in slot 0.
        this.rlChat.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit; it is part of the 0x4d, 0x41 and 0x60 masks, so
                // every binding step runs.
                mDirtyFlags = 0x40L;
        }
        mboundView0.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so their LiveData observers follow this screen's
        // lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the resource LiveData; other ids are ignored.
                return onChangeResource((LiveData<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResource(LiveData<?> resource, int fieldId) {
        // field id 0 marks a change of the whole observed value
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // A new value in the observed LiveData sets the same bit 0x1 as
                        // setResource, so the next pass reads getValue again.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.callBack == variableId) {
            setCallBack((RetryCallback) variable);
        }
        else if (30 == variableId) {
            setItemCount((Integer) variable);
        }
        else if (BR.resource == variableId) {
            setResource((LiveData<Resource<List<GetDataNotification>>>) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ListNotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallBack(RetryCallback CallBack) {
        this.mCallBack = CallBack;
        synchronized(this) {
            // 0x20 is read only through the 0x60 mask that hands the callback to the loading
            // include.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.callBack);
        super.requestRebind();
    }
    @Override
    public void setItemCount(Integer ItemCount) {
        this.mItemCount = ItemCount;
        synchronized(this) {
            // 0x8 is part of 0x4d, so a new item count reruns the no-data decision.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setResource(LiveData<Resource<List<GetDataNotification>>> Resource) {
        // Moves the slot-0 observer from the previous LiveData to this one (null just removes it),
        // so later changes in value reach onChangeResource.
        updateLiveDataRegistration(0, Resource);
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ListNotificationViewModel ViewModel) {
        // Only stores the view model; it sets no dirty bit and requests no rebind, and
        // executeBindings does not read it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps a setter or LiveData change made during the
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer itemCount = mItemCount;
        LiveData<Resource<List<GetDataNotification>>> resource = mResource;
        RetryCallback callBack = mCallBack;
        Resource<List<GetDataNotification>> resourceValue = null;
        Resource<List<GetDataNotification>> loadingResource = null;
        boolean resourceStatusSuccess = false;
        boolean resourceDataEmpty = false;
        boolean successAndEmpty = false;
        boolean notSuppressed = false;
        boolean showNoData = false;

        // 0x4d covers full refresh, item count, bit 0x4 and resource. A null LiveData or a null
        // value leaves resourceValue null, which makes the SUCCESS test false.
        if ((dirtyFlags & 0x4dL) != 0) {
            if (resource != null) {
                resourceValue = resource.getValue();
            }
            resourceStatusSuccess = (resourceValue != null ? resourceValue.getStatus() : null) == Status.SUCCESS;
            if (resourceStatusSuccess) {
                // 0x1000 and 0x800 exist only in this local copy; 0x1000 gates the data-size read
                // below.
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
            if ((dirtyFlags & 0x41L) != 0) {
                // The resource reaches the loading include only when the resource or full-refresh
                // bit is set, the same 0x41 mask used where it is passed on.
                loadingResource = resourceValue;
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            List<GetDataNotification> data = resourceValue != null ? resourceValue.getData() : null;
            // Null data counts as size 0, so SUCCESS with null data is treated as empty.
            resourceDataEmpty = (data != null ? data.size() : 0) == 0;
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            successAndEmpty = resourceStatusSuccess && resourceDataEmpty;
            if (successAndEmpty) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // safeUnbox of a null Boolean is false, so notSuppressed becomes true on this path.
            notSuppressed = !ViewDataBinding.safeUnbox((Boolean) null);
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            if (!successAndEmpty) {
                // Any case other than success-and-empty forces notSuppressed to false, which keeps
                // the no-data layout hidden.
                notSuppressed = false;
            }
            if (notSuppressed) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
        }
        else {
            notSuppressed = false;
        }
        // Example: a SUCCESS value with an empty list gives successAndEmpty true, notSuppressed
        // true and bit 0x400. With itemCount null or 0, safeUnbox yields 0, so showNoData is true
        // and the no-data root shows; with itemCount 3, or with any status other than SUCCESS, it
        // stays hidden.
        boolean itemCountZero = (dirtyFlags & 0x400L) != 0 && ViewDataBinding.safeUnbox(itemCount) == 0;
        // the no-data layout shows only for a successful, empty result with no items
        if ((dirtyFlags & 0x4dL) != 0) {
            showNoData = notSuppressed && itemCountZero;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // 0x60 is the callback bit or full refresh.
            this.mboundView0.setCallback(callBack);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.mboundView0.setResource(loadingResource);
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            // Passes the no-data include's root view and the computed flag to visibleGone.
            BindingAdapters.visibleGone(this.mboundView01.getRoot(), showNoData);
        }
        // Runs both includes' pending bindings after their inputs above have been set.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView01);
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x40.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
