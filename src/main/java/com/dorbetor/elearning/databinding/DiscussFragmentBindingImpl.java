/*
 * Binds the chat layout to several inputs: its view model, a LiveData of chat Resources, a retry
 * callback and two display hints. It also keeps the message box two-way bound to the view model's
 * message. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind, and
 * LiveData changes reach onFieldChange and set bits the same way. executeBindings then takes and
 * clears the bits under a lock and recomputes only the expressions whose inputs are dirty. It
 * pushes the results into the views and the two included layouts, then runs their own pending work
 * last.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorbetor.elearning.BR;
import com.dorbetor.elearning.R;
import com.dorbetor.elearning.data.response.discuss.DiscussItem;
import com.dorbetor.elearning.data.type.Resource;
import com.dorbetor.elearning.data.type.Status;
import com.dorbetor.elearning.ui.discuss.DiscussViewModel;
import com.dorbetor.elearning.util.binding.BindingAdapters;
import com.dorbetor.elearning.util.callback.RetryCallback;

import java.util.List;

public class DiscussFragmentBindingImpl extends DiscussFragmentBinding {

    /**
     * Ten binding slots in all: slot 0, the root, hosts the loading-state layout in slot 2 and the
     * no-data layout in slot 3.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    /**
     * Maps view ids to binding slots 4 to 9, so mapBindings can find views that have ids but no
     * binding expressions.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(
                0,
                new String[]{"loading_state", "layout_no_data"},
                new int[]{2, 3},
                new int[]{com.dorbetor.elearning.R.layout.loading_state,
                        com.dorbetor.elearning.R.layout.layout_no_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorbetor.elearning.R.id.rvDisplayChat, 4);
        sViewsWithIds.put(com.dorbetor.elearning.R.id.clChat, 5);
        sViewsWithIds.put(com.dorbetor.elearning.R.id.ivGalleryChat, 6);
        sViewsWithIds.put(com.dorbetor.elearning.R.id.ivVoidChat, 7);
        sViewsWithIds.put(com.dorbetor.elearning.R.id.ivSendChat, 8);
        sViewsWithIds.put(com.dorbetor.elearning.R.id.pbChatLoadMore, 9);
    }

    // included layouts
    public final com.dorbetor.elearning.databinding.LoadingStateBinding mboundView0;
    public final com.dorbetor.elearning.databinding.LayoutNoDataBinding mboundView01;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener tdMessageandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the EditText's text changes and copies the text into viewModel.message, the
        // reverse of the setText call in executeBindings. It does nothing while the view model or
        // its message LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.message.value
            //         is viewModel.message.setValue(callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tdMessage);
            // The field is read at change time, so typed text goes to whichever view model is
            // current.
            com.dorbetor.elearning.ui.discuss.DiscussViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelMessage = viewModel.getMessage();
                if (viewModelMessage != null) {
                    viewModelMessage.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x80. Each bit
     * marks one input whose expressions must be recomputed, per the mapping below executeBindings.
     */
    public long mDirtyFlags = -1;

    public DiscussFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the 10-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DiscussFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local fields 0 and 1 for the two observed LiveData, viewModel.message and
        // resource. The indexes here must match the slot numbers in sIncludes and sViewsWithIds,
        // or the casts throw.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ProgressBar) bindings[9]
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.EditText) bindings[1]
        );
        this.mboundView0 = (com.dorbetor.elearning.databinding.LoadingStateBinding) bindings[2];
        // Registers the included binding as contained in this one, so its rebinds are driven from
        // here.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (com.dorbetor.elearning.databinding.LayoutNoDataBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        // These two views were found by layout tags rather than ids, and the tags are cleared once
        // the views sit in their fields.
        this.rlChat.setTag(null);
        this.tdMessage.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass with every input dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 means every input: each input mask tested in executeBindings includes it, so a
            // full pass recomputes everything.
            mDirtyFlags = 0x80L;
        }
        // The included layouts are invalidated too, so their expressions rebuild in the same pass.
        mboundView0.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in either included layout also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData observed inside the included layouts follows the same lifecycle as
        // this binding's.
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The local field id is the slot given to updateLiveDataRegistration: 0 for the
                // message, 1 for the resource. A true result tells the caller that a rebind is
                // needed.
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeResource((androidx.lifecycle.LiveData<com.dorbetor.elearning.data.type.Resource<java.util.List<com.dorbetor.elearning.data.response.discuss.DiscussItem>>>) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means the observed LiveData value itself changed
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
        // Only whole-value changes mark the message dirty; any other field id returns false, so no
        // rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets the same 0x2 bit as setResource, so both a posted value and a new LiveData rerun the
     * resource-derived expressions.
     */
    private boolean onChangeResource(androidx.lifecycle.LiveData<com.dorbetor.elearning.data.type.Resource<java.util.List<com.dorbetor.elearning.data.response.discuss.DiscussItem>>> Resource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Unrecognised ids return false so the caller can tell the variable does not belong to
        // this layout. The ids 22 and 30 are literals here and in the two setters below, so they
        // must stay in step.
        if (22 == variableId) {
            setIsNewChatComing((java.lang.Boolean) variable);
        }
        else if (30 == variableId) {
            setItemCount((java.lang.Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dorbetor.elearning.ui.discuss.DiscussViewModel) variable);
        }
        else if (BR.resource == variableId) {
            setResource((androidx.lifecycle.LiveData<com.dorbetor.elearning.data.type.Resource<java.util.List<com.dorbetor.elearning.data.response.discuss.DiscussItem>>>) variable);
        }
        else if (BR.callBack == variableId) {
            setCallBack((com.dorbetor.elearning.util.callback.RetryCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNewChatComing(Boolean IsNewChatComing) {
        this.mIsNewChatComing = IsNewChatComing;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setItemCount(Integer ItemCount) {
        this.mItemCount = ItemCount;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.dorbetor.elearning.ui.discuss.DiscussViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setResource(LiveData<Resource<List<DiscussItem>>> Resource) {
        // Moves slot 1's observation to the new LiveData before storing it, so later posts to it
        // call onChangeResource; the old LiveData stops being watched.
        updateLiveDataRegistration(1, Resource);
        this.mResource = Resource;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    public void setCallBack(RetryCallback CallBack) {
        this.mCallBack = CallBack;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.callBack);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock. Setters that run
            // during this pass set fresh bits and schedule another pass, so their changes are not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isNewChatComing = mIsNewChatComing;
        Integer itemCount = mItemCount;
        DiscussViewModel viewModel = mViewModel;
        LiveData<Resource<List<DiscussItem>>> resource = mResource;
        RetryCallback callBack = mCallBack;
        MutableLiveData<String> viewModelMessage = null;
        String viewModelMessageValue = null;
        Resource<List<DiscussItem>> resourceValue = null;
        Resource<List<DiscussItem>> loadingResource = null;
        List<DiscussItem> resourceValueData = null;
        boolean resourceValueStatusSuccess = false;
        boolean resourceValueDataEmpty = false;
        boolean successWithNoData = false;
        boolean notNewChatComing = false;
        boolean noDataAndNoNewChat = false;
        boolean itemCountZero = false;
        boolean showNoData = false;

        // 0xa1 stands for viewModel, viewModel.message or a full rebind; any of them means the
        // message text must be re-read.
        if ((dirtyFlags & 0xa1L) != 0) {
            // read viewModel.message
            if (viewModel != null) {
                viewModelMessage = viewModel.getMessage();
            }
            // Re-points slot 0 at the current view model's message, or at nothing if there is
            // none, so replacing the view model changes which LiveData is observed.
            updateLiveDataRegistration(0, viewModelMessage);
            // read viewModel.message.value
            if (viewModelMessage != null) {
                viewModelMessageValue = viewModelMessage.getValue();
            }
        }
        // 0xa1 stands for viewModel, viewModel.message or a full rebind; any of them means the
        // message text must be re-read.
        if ((dirtyFlags & 0x9aL) != 0) {
            // read resource.value
            if (resource != null) {
                resourceValue = resource.getValue();
            }
            // read resource.value.status == Status.SUCCESS
            resourceValueStatusSuccess = (resourceValue != null ? resourceValue.getStatus() : null) == Status.SUCCESS;
            if (resourceValueStatusSuccess) {
                // Bits from 0x100 upward are scratch bits for this pass only; 0x2000 gates the
                // data-size check below.
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            // The loading layout gets a new Resource only when resource changed or on a full
            // rebind, not when only the hints changed.
            if ((dirtyFlags & 0x82L) != 0) {
                loadingResource = resourceValue;
            }
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // read resource.value.data.size() == 0
            if (resourceValue != null) {
                resourceValueData = resourceValue.getData();
            }
            // A success with null data counts as empty, since the size falls back to 0.
            resourceValueDataEmpty = (resourceValueData != null ? resourceValueData.size() : 0) == 0;
        }
        if ((dirtyFlags & 0x9aL) != 0) {
            // Worked case: status SUCCESS with an empty list gives true and sets 0x200. A LOADING
            // status leaves resourceValueDataEmpty false, so the result is false and 0x100 is set.
            successWithNoData = resourceValueStatusSuccess && resourceValueDataEmpty;
            if (successWithNoData) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // read !safeUnbox(isNewChatComing)
            notNewChatComing = !ViewDataBinding.safeUnbox(isNewChatComing);
        }
        if ((dirtyFlags & 0x9aL) != 0) {
            noDataAndNoNewChat = successWithNoData && notNewChatComing;
            if (noDataAndNoNewChat) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // read safeUnbox(itemCount) == 0
            itemCountZero = ViewDataBinding.safeUnbox(itemCount) == 0;
        }
        if ((dirtyFlags & 0x9aL) != 0) {
            // Worked case: SUCCESS, an empty list, isNewChatComing null and itemCount 0 give true,
            // so the no-data layout is shown. An itemCount of 3 gives false and hides it.
            showNoData = noDataAndNoNewChat && itemCountZero;
        }
        // 0xc0 stands for callBack or a full rebind; the retry callback is handed to the loading
        // layout.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView0.setCallback(callBack);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.mboundView0.setResource(loadingResource);
        }
        if ((dirtyFlags & 0x9aL) != 0) {
            // Shows or hides the whole included no-data layout through its root view.
            BindingAdapters.visibleGone(this.mboundView01.getRoot(), showNoData);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // Uses the same mask as the message read, so the box follows viewModel.message while
            // the inverse listener writes typed text back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tdMessage, viewModelMessageValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The text watcher is attached only on a full rebind, not on every pass.
            TextViewBindingAdapter.setTextWatcher(this.tdMessage, null, null, null, tdMessageandroidTextAttrChanged);
        }
        // Runs the included layouts' own pending bindings right after their variables were set,
        // within this pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView01);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): resource
        flag 3 (0x8L): isNewChatComing
        flag 4 (0x10L): itemCount
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): callBack
        flag 7 (0x80L): null
        flags 0x100L to 0x2000L: intermediate results within executeBindings
    flag mapping end*/
}
