/*
 * Binds the search screen's layout to a retry callback and a LiveData resource of course items,
 * and drives two included layouts: a loading state and a no-data view. Each setter stores its
 * value, sets its dirty bit and requests a rebind. LiveData updates arrive through onFieldChange
 * and set the same resource bit. executeBindings takes and clears the flags under the lock, reads
 * the resource's status and data, and pushes the callback and resource value into the loading
 * include. It then toggles the no-data include and finally runs both includes' own pending
 * bindings.
 */
package com.dorbetor.elearning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dorbetor.elearning.BR;
import com.dorbetor.elearning.R;
import com.dorbetor.elearning.data.response.agent.CourseItem;
import com.dorbetor.elearning.data.type.Resource;
import com.dorbetor.elearning.data.type.Status;
import com.dorbetor.elearning.util.binding.BindingAdapters;
import com.dorbetor.elearning.util.callback.RetryCallback;

import java.util.List;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots are used. Slot 0 is the root, slots 1 and 2 are the included loading
        // and no-data layouts, and slots 3 to 6 are the id-tagged views registered below. The
        // first argument to setIncludes says both includes sit under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state", "layout_no_data"},
            new int[] {1, 2},
            new int[] {R.layout.loading_state,
                R.layout.layout_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.imgBack, 4);
        sViewsWithIds.put(R.id.edtSearch, 5);
        sViewsWithIds.put(R.id.rvList, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a seven-element array by slot index,
        // which the private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, one slot each for the loading include (0), the resource
        // LiveData (1) and the no-data include (2), matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.dorbetor.elearning.databinding.LoadingStateBinding) bindings[1]
            , (com.dorbetor.elearning.databinding.LayoutNoDataBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Marks both includes as contained by this binding, so their rebind requests are routed
        // through it.
        setContainedBinding(this.inclLoadState);
        setContainedBinding(this.inclNoData);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings matched on.
        this.mboundView0.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Field initializers have already set every bit by this point; invalidateAll narrows them
        // to the invalidate-all bit and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: the single 0x10 bit is enough, because every input
                // mask tested in executeBindings contains it.
                mDirtyFlags = 0x10L;
        }
        // The includes keep their own dirty flags, so they are invalidated separately.
        inclLoadState.invalidateAll();
        inclNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts as pending for this binding.
        if (inclLoadState.hasPendingBindings()) {
            return true;
        }
        if (inclNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is routed to setCallback. Unknown ids return false, so the caller knows
        // the variable was not applied.
        if (4 == variableId) {
            setCallback((com.dorbetor.elearning.util.callback.RetryCallback) variable);
        }
        else if (BR.resource == variableId) {
            setResource((androidx.lifecycle.LiveData<com.dorbetor.elearning.data.type.Resource<java.util.List<com.dorbetor.elearning.data.response.agent.CourseItem>>>) variable);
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
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable androidx.lifecycle.LiveData<com.dorbetor.elearning.data.type.Resource<java.util.List<com.dorbetor.elearning.data.response.agent.CourseItem>>> Resource) {
        // Observes the new LiveData in local slot 1, so its later value changes reach
        // onFieldChange as case 1.
        updateLiveDataRegistration(1, Resource);
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both includes so that anything they observe follows the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        inclLoadState.setLifecycleOwner(lifecycleOwner);
        inclNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers match the local field slots fixed in the constructor and in
        // updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeInclLoadState((com.dorbetor.elearning.databinding.LoadingStateBinding) object, fieldId);
            case 1 :
                return onChangeResource((androidx.lifecycle.LiveData<com.dorbetor.elearning.data.type.Resource<java.util.List<com.dorbetor.elearning.data.response.agent.CourseItem>>>) object, fieldId);
            case 2 :
                return onChangeInclNoData((com.dorbetor.elearning.databinding.LayoutNoDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclLoadState(com.dorbetor.elearning.databinding.LoadingStateBinding InclLoadState, int fieldId) {
        // Only a whole-object change sets the bit. Returning true asks the base class to rebind,
        // while false leaves the change ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResource(androidx.lifecycle.LiveData<com.dorbetor.elearning.data.type.Resource<java.util.List<com.dorbetor.elearning.data.response.agent.CourseItem>>> Resource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclNoData(com.dorbetor.elearning.databinding.LayoutNoDataBinding InclNoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RetryCallback callback = mCallback;
        LiveData<Resource<List<CourseItem>>> resource = mResource;
        Status resourceStatus = null;
        Resource<List<CourseItem>> resourceValue = null;
        boolean isSuccess = false;
        boolean isDataEmpty = false;
        boolean noDataVisible = false;
        List<CourseItem> data = null;

        // 0x12 is the resource bit or invalidate-all. A null LiveData, value or status all leave
        // isSuccess false, which selects the 0x20 branch.
        if ((dirtyFlags & 0x12L) != 0) {
                    if (resource != null) {
                        resourceValue = resource.getValue();
                    }

                    if (resourceValue != null) {
                        resourceStatus = resourceValue.getStatus();
                    }

                    isSuccess = resourceStatus == Status.SUCCESS;
                    // branch flags: 0x40 when the status is SUCCESS, 0x20 otherwise
                    if(isSuccess) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
        }

        if ((dirtyFlags & 0x40L) != 0) {
                    if(resourceValue != null) {
                         data = resourceValue.getData();
                    }

                    // A null list counts as size 0. For example, SUCCESS with a null or zero-item
                    // list gives true and shows the no-data include, while a list of three items
                    // gives false.
                    isDataEmpty = (data != null ? data.size() : 0) == 0;
        }

        // For any status other than SUCCESS, noDataVisible stays false and the no-data include is
        // hidden.
        if ((dirtyFlags & 0x12L) != 0 && isSuccess) {
            noDataVisible = isDataEmpty;
        }

        // 0x18 is the callback bit or invalidate-all.
        if ((dirtyFlags & 0x18L) != 0) {
            this.inclLoadState.setCallback(callback);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The loading include gets the whole Resource, which is null when the LiveData or its
            // value is null.
            this.inclLoadState.setResource(resourceValue);
            BindingAdapters.visibleGone(this.inclNoData.getRoot(), noDataVisible);
        }
        // These run after the values were pushed in above, so the includes render the new callback
        // and resource in this same pass.
        executeBindingsOn(inclLoadState);
        executeBindingsOn(inclNoData);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it. The 0x20 and
     * 0x40 branch bits are only ever set in the local copy inside executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inclLoadState
        flag 1 (0x2L): resource
        flag 2 (0x4L): inclNoData
        flag 3 (0x8L): callback
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): resource status is not SUCCESS
        flag 6 (0x40L): resource status is SUCCESS
    flag mapping end*/
}
