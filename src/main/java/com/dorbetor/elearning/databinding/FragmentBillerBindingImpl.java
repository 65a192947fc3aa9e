/*
 * Binds a biller list screen to a BillerViewModel. It two-way binds the search EditText to the
 * view model's search MutableLiveData and observes the biller list LiveData. The list resource
 * goes to an included loading-state layout, and an included no-data layout is shown only when the
 * load succeeded with a null or empty list and the item count is zero. Setting the view model or
 * the item count, or a LiveData emission, sets dirty bits and requests a rebind. executeBindings
 * then re-reads both LiveData from the current view model, re-registers them in slots 0 and 1, and
 * applies the results.
 */
package com.dorbetor.elearning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorbetor.elearning.BR;
import com.dorbetor.elearning.R;
import com.dorbetor.elearning.data.response.biller.BillerRes;
import com.dorbetor.elearning.data.type.Resource;
import com.dorbetor.elearning.data.type.Status;
import com.dorbetor.elearning.ui.biller.BillerViewModel;
import com.dorbetor.elearning.util.binding.BindingAdapters;

import java.util.List;

public class FragmentBillerBindingImpl extends FragmentBillerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the RelativeLayout in slot 2 includes loading_state at slot 4 and
        // layout_no_data at slot 5. Ids map to slots 3, 6, 7 and 8, and the EditText at slot 1 is
        // not listed here but is still located by mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2,
            new String[] {"loading_state", "layout_no_data"},
            new int[] {4, 5},
            new int[] {R.layout.loading_state,
                R.layout.layout_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icLoadMore, 3);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.srRefresh, 7);
        sViewsWithIds.put(R.id.rvDisplayBiller, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final RelativeLayout mboundView2;
    // included bindings
    @Nullable
    public final LoadingStateBinding mboundView21;
    @Nullable
    public final LayoutNoDataBinding mboundView22;
    // Inverse Binding Event Handlers
    public InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.search.getValue()
            //         is viewModel.search.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            BillerViewModel viewModel = mViewModel;

            if (viewModel != null) {
                MutableLiveData<String> viewModelSearch = viewModel.getSearch();
                if (viewModelSearch != null) {
                    viewModelSearch.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Dirty bits are 0x1 search LiveData emitted, 0x2 list LiveData emitted, 0x8 item count, 0x10
     * view model and 0x40 full invalidation. Bits 0x80 to 0x400 only record branches inside
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public FragmentBillerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBillerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives slot 0 to the search LiveData and slot 1 to the list LiveData.
        super(bindingComponent, root, 2
            , (EditText) bindings[1]
            , (View) bindings[3]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[8]
            , (SwipeRefreshLayout) bindings[7]
            );
        this.etSearch.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (LoadingStateBinding) bindings[4];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (LayoutNoDataBinding) bindings[5];
        setContainedBinding(this.mboundView22);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the only bit that installs the text watcher, so the watcher is attached
                // on the first bind and after each invalidateAll.
                mDirtyFlags = 0x40L;
        }
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setItemCount(Integer mItemCount) {
        this.mItemCount = mItemCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Raw id 30 is the item-count id that setVariable also matches.
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public void setViewModel(BillerViewModel mViewModel) {
        // The LiveData of the new model are looked up and registered in executeBindings, not here.
        this.mViewModel = mViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setItemCount((Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BillerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the search LiveData and slot 1 the biller list, matching the
        // updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearch((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelList((LiveData<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearch(MutableLiveData<String> viewModelSearch, int fieldId) {
        // Only BR._all counts as a change. Returning true lets the framework schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelList(LiveData<?> viewModelList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so bits set by a concurrent setter
        // survive into the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer itemCount = mItemCount;
        BillerViewModel viewModel = mViewModel;
        String viewModelSearchGetValue = null;
        LiveData<Resource<List<BillerRes>>> viewModelList = null;
        Resource<List<BillerRes>> viewModelListGetValue = null;
        boolean listStatusSUCCESS = false;
        boolean successAndListIsEmpty = false;

        // 0x51 means the search LiveData emitted, the view model was replaced, or everything was
        // invalidated.
        if ((dirtyFlags & 0x51L) != 0) {
                MutableLiveData<String> viewModelSearch = null;

                if (viewModel != null) {
                    // read viewModel.search
                    viewModelSearch = viewModel.getSearch();
                }
                // Registering again on each such pass moves the observation to the current view
                // model's search LiveData, or clears it when there is none.
                updateLiveDataRegistration(0, viewModelSearch);

                if (viewModelSearch != null) {
                    // read viewModel.search.getValue()
                    viewModelSearchGetValue = viewModelSearch.getValue();
                }
        }

        // 0x5a means the list emitted, or the item count or view model changed, or everything was
        // invalidated; each can change the loading resource or the no-data visibility.
        if ((dirtyFlags & 0x5aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.biller
                    viewModelList = viewModel.getBillerList();
                }
                // Like search, the list LiveData is registered again on each pass, under slot 1.
                updateLiveDataRegistration(1, viewModelList);

                if (viewModelList != null) {
                    // read viewModel.biller.getValue()
                    viewModelListGetValue = viewModelList.getValue();
                }
            // A null view model, LiveData, value or status counts as not SUCCESS.
            listStatusSUCCESS = (viewModelListGetValue != null ? viewModelListGetValue.getStatus() : null) == Status.SUCCESS;
            if(listStatusSUCCESS) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

        // read viewModel.biller.getValue().getData().size() == 0, only on SUCCESS
        boolean listIsEmpty = (dirtyFlags & 0x100L) != 0
                && (viewModelListGetValue.getData() != null ? viewModelListGetValue.getData().size() : 0) == 0;
        // The list-empty read above happens only when bit 0x100 is set, which implies a non-null
        // value, so getData is never called on null. A null data list counts as empty.
        if ((dirtyFlags & 0x5aL) != 0) {
            successAndListIsEmpty = listStatusSUCCESS && listIsEmpty;
            if(successAndListIsEmpty) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }

        // A null item count unboxes to 0. For example, SUCCESS with an empty list and item count 0
        // shows the no-data layout, while a non-SUCCESS status or SUCCESS with two items hides it.
        boolean itemCountIsZero = (dirtyFlags & 0x400L) != 0
                && ViewDataBinding.safeUnbox(itemCount) == 0;
        boolean noDataVisible = (dirtyFlags & 0x5aL) != 0 && successAndListIsEmpty && itemCountIsZero;

        if ((dirtyFlags & 0x51L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when its text already matches,
            // which keeps the inverse listener from looping.
            TextViewBindingAdapter.setText(this.etSearch, viewModelSearchGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
        }
        // The loading layout's retry callback is always set to null here.
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView21.setCallback(null);
        }
        // The loading layout gets the resource, possibly null, when the list or view model changed
        // or on full invalidation; an item-count change alone skips this.
        if ((dirtyFlags & 0x52L) != 0) {
            this.mboundView21.setResource(viewModelListGetValue);
        }
        if ((dirtyFlags & 0x5aL) != 0) {
            BindingAdapters.visibleGone(this.mboundView22.getRoot(), noDataVisible);
        }
        // Flushes both included bindings in this same pass.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
    }
}
