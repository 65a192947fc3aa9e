/*
 * Binds a favorites screen to one LiveData holding a Resource with a list of FavoriteItem. The
 * resource and a retry callback go to an included loading-state layout. An included no-data layout
 * is shown only when the load succeeded with an empty or null list and the item count is zero.
 * Each setter stores its value, sets a dirty bit and calls requestRebind, and executeBindings
 * later reads those bits to derive the visibility and push values into the included bindings.
 * Emissions of the observed LiveData arrive through onFieldChange and mark the same bit as
 * setResource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorbetor.elearning.BR;
import com.dorbetor.elearning.R;
import com.dorbetor.elearning.data.response.favorite.FavoriteItem;
import com.dorbetor.elearning.data.type.Resource;
import com.dorbetor.elearning.data.type.Status;
import com.dorbetor.elearning.util.binding.BindingAdapters;
import com.dorbetor.elearning.util.callback.RetryCallback;

import java.util.List;

public class FavoriteFragmentBindingImpl extends FavoriteFragmentBinding {

    /**
     * Six binding slots: the root at slot 0 includes loading_state in slot 2 and layout_no_data in
     * slot 3, and mapBindings builds the included bindings from this table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"loading_state", "layout_no_data"},
            new int[] {2, 3},
            new int[] {R.layout.loading_state,
                R.layout.layout_no_data});
        // View ids resolved into slots 1, 4 and 5, which the constructor casts and hands to the
        // base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icLoadMore, 1);
        sViewsWithIds.put(R.id.srRefresh, 4);
        sViewsWithIds.put(R.id.rvDisplayFav, 5);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView01;
    // included bindings
    @Nullable
    public final LoadingStateBinding mboundView0;
    @Nullable
    public final LayoutNoDataBinding mboundView02;

    /**
     * Dirty bits are 0x1 resource, 0x2 item count, 0x8 callback and 0x10 full invalidation. Bits
     * 0x20 to 0x100 are only set on the local copy in executeBindings, to record which branch was
     * taken. The -1 start value is replaced by 0x10 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FavoriteFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 1 reserves the one observation slot that setResource uses. Clearing the
     * tags of mapped views and tagging the root with this binding lets the framework find the
     * binding from its view. The final invalidateAll schedules the first full bind.
     */
    private FavoriteFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (View) bindings[1]
            , (RecyclerView) bindings[5]
            , (SwipeRefreshLayout) bindings[4]
            );
        this.mboundView0 = (LoadingStateBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (LayoutNoDataBinding) bindings[3];
        setContainedBinding(this.mboundView02);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs the bits, so every block in executeBindings that tests 0x10
        // runs on the next pass. The included bindings are invalidated too, so their own state is
        // rebound.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or either included binding still has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setCallBack(RetryCallback mCallBack) {
        this.mCallBack = mCallBack;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.callBack);
        requestRebind();
    }

    @Override
    public void setItemCount(Integer mItemCount) {
        this.mItemCount = mItemCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies with the raw id 30, the same id that setVariable routes to setItemCount.
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public void setResource(LiveData<Resource<List<FavoriteItem>>> mResource) {
        // Registers the LiveData in observation slot 0 and drops any earlier registration; a null
        // argument only clears it. Later emissions reach onFieldChange with local id 0.
        updateLiveDataRegistration(0, mResource);
        this.mResource = mResource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resource);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so any LiveData they observe follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids this layout does not declare leave variableSet false, so the caller can tell that
        // the variable was not applied.
        if (BR.callBack == variableId) {
            setCallBack((RetryCallback) variable);
        }
        else if (30 == variableId) {
            setItemCount((Integer) variable);
        }
        else if (BR.resource == variableId) {
            setResource((LiveData<Resource<List<FavoriteItem>>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResource((LiveData<Resource<List<FavoriteItem>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResource(LiveData<Resource<List<FavoriteItem>>> resource, int fieldId) {
        // Only whole-object changes (BR._all) mark the resource dirty. Returning true makes the
        // framework schedule a rebind.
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
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer itemCount = mItemCount;
        LiveData<Resource<List<FavoriteItem>>> resourceLiveData = mResource;
        RetryCallback callBack = mCallBack;
        List<FavoriteItem> resourceData = null;
        Resource<List<FavoriteItem>> resourceValue = null;
        Resource<List<FavoriteItem>> loadingResource = null;
        boolean resourceStatusSuccess = false;
        boolean listIsEmpty = false;
        boolean successAndListIsEmpty = false;

        // 0x13 means the resource, the item count or everything changed. All three feed the
        // no-data visibility, so the current LiveData value is read again.
        if ((dirtyFlags & 0x13L) != 0) {
                if (resourceLiveData != null) {
                    // read resource.getValue()
                    resourceValue = resourceLiveData.getValue();
                }

                // read resource.status == Status.SUCCESS
                resourceStatusSuccess = (resourceValue != null ? resourceValue.getStatus() : null) == Status.SUCCESS;
            // The status test above treats a null LiveData, value or status as not SUCCESS. The
            // branch bit set here decides whether the list is read below.
            if(resourceStatusSuccess) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }

            // The loading layout needs the resource only when the resource itself changed or on
            // full invalidation, not when only the item count changed.
            if ((dirtyFlags & 0x11L) != 0) {
                    loadingResource = resourceValue;
            }
        }

        // The list is read only on SUCCESS, and a null data list counts as empty, so a size of 0
        // and a null list both give true.
        if ((dirtyFlags & 0x40L) != 0) {
                if (resourceValue != null) {
                    // read resource.getData()
                    resourceData = resourceValue.getData();
                }
                // read resource.getData().size() == 0
                listIsEmpty = (resourceData != null ? resourceData.size() : 0) == 0;
        }

        // Records whether success-and-empty holds, so the item count is unboxed only in that case.
        if ((dirtyFlags & 0x13L) != 0) {
            successAndListIsEmpty = resourceStatusSuccess && listIsEmpty;
            if(successAndListIsEmpty) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

        // safeUnbox turns a null item count into 0. For example, SUCCESS with an empty list and a
        // null item count gives true and shows the no-data layout, while the same resource with
        // item count 3 hides it.
        boolean itemCountIsZero = (dirtyFlags & 0x100L) != 0
                && ViewDataBinding.safeUnbox(itemCount) == 0;
        boolean showNoData = (dirtyFlags & 0x13L) != 0 && successAndListIsEmpty && itemCountIsZero;

        // 0x18 means the callback changed or everything was invalidated.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView0.setCallback(callBack);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView0.setResource(loadingResource);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The visibility is recomputed whenever the resource, the item count or the
            // invalidation bit changed.
            BindingAdapters.visibleGone(this.mboundView02.getRoot(), showNoData);
        }
        // Runs the included bindings now, so they reflect the values just pushed in this same
        // pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
}
