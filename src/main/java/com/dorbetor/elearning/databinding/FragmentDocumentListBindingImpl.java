/*
 * Binds the document list layout to a DocumentListViewModel and an item count. Setters and
 * LiveData callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock, re-reads only the values whose bits are set, and
 * pushes them into the search box, the included loading-state layout and the included no-data
 * layout. The search box is two-way: the inverse listener writes typed text into viewModel.search,
 * and changes to that LiveData come back through observer slot 0, while the documents LiveData
 * uses slot 1.
 */
package com.dorbetor.elearning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dorbetor.elearning.BR;
import com.dorbetor.elearning.data.type.Status;
import com.dorbetor.elearning.util.binding.BindingAdapters;

public class FragmentDocumentListBindingImpl extends FragmentDocumentListBinding {

    /**
     * Binding slot 2, the RelativeLayout, hosts loading_state in slot 4 and layout_no_data in slot
     * 5. The size of 9 matches the slot count passed to mapBindings, so every index used in the
     * constructor fits in the array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"loading_state", "layout_no_data"},
            new int[] {4, 5},
            new int[] {com.dorbetor.elearning.R.layout.loading_state,
                com.dorbetor.elearning.R.layout.layout_no_data});
        // Views that have ids but no bound expression get fixed slots (3, 6, 7 and 8), so
        // mapBindings can place them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorbetor.elearning.R.id.icLoadMore, 3);
        sViewsWithIds.put(com.dorbetor.elearning.R.id.imageView, 6);
        sViewsWithIds.put(com.dorbetor.elearning.R.id.srRefresh, 7);
        sViewsWithIds.put(com.dorbetor.elearning.R.id.rvDisplayDocument, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;
    @Nullable
    public final com.dorbetor.elearning.databinding.LoadingStateBinding mboundView21;
    @Nullable
    public final com.dorbetor.elearning.databinding.LayoutNoDataBinding mboundView22;
    // listeners
    public InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.search.getValue()
            //         is viewModel.search.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // viewModel.search
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearch = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.search != null
            boolean viewModelSearchJavaLangObjectNull = false;
            // viewModel
            com.dorbetor.elearning.ui.navdocument.DocumentListViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearch = viewModel.getSearch();

                viewModelSearchJavaLangObjectNull = (viewModelSearch) != (null);
                if (viewModelSearchJavaLangObjectNull) {




                    viewModelSearch.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentDocumentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDocumentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots are reserved: slot 0 for viewModel.search and slot 1 for the
        // documents LiveData, which match the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            );
        this.etSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.dorbetor.elearning.databinding.LoadingStateBinding) bindings[4];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.dorbetor.elearning.databinding.LayoutNoDataBinding) bindings[5];
        setContainedBinding(this.mboundView22);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidation bit. The masks 0x51, 0x5a, 0x52 and 0x60 all
                // include it, so a single pass refreshes every bound value and also installs the
                // text watcher.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not know, so the caller can tell the variable
        // was ignored. Id 30 is the same value setItemCount passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorbetor.elearning.ui.navdocument.DocumentListViewModel) variable);
        }
        else if (30 == variableId) {
            setItemCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorbetor.elearning.ui.navdocument.DocumentListViewModel ViewModel) {
        // Only bit 0x10 is raised here, yet executeBindings re-reads both viewModel.search and
        // viewModel.documents, because the 0x51, 0x5a and 0x52 masks all contain it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setItemCount(@Nullable java.lang.Integer ItemCount) {
        // Bit 0x8 appears only in the 0x5a mask. A new count therefore re-evaluates the no-data
        // view but leaves the search text and the loading layout untouched.
        this.mItemCount = ItemCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearch((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelResource((androidx.lifecycle.LiveData<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearch(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearch, int fieldId) {
        // A LiveData value change arrives with fieldId BR._all. Only then is 0x1 raised, and
        // returning true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResource(androidx.lifecycle.LiveData<?> ViewModelResource, int fieldId) {
        // Works the same way as the search LiveData, but with bit 0x2, which refreshes the loading
        // layout (0x52) and the no-data view (0x5a).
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
        java.lang.String viewModelSearchGetValue = null;
        java.lang.Integer itemCount = mItemCount;
        boolean viewModelResourceStatusSUCCESS = false;
        com.dorbetor.elearning.ui.navdocument.DocumentListViewModel viewModel = mViewModel;
        boolean viewModelResourceStatusSUCCESSItemCountInt0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearch = null;
        androidx.lifecycle.LiveData<com.dorbetor.elearning.data.type.Resource<java.util.List<com.dorbetor.elearning.data.response.documentlist.DocumentListRes>>> viewModelResource = null;
        com.dorbetor.elearning.data.type.Resource<java.util.List<com.dorbetor.elearning.data.response.documentlist.DocumentListRes>> viewModelResourceGetValue = null;
        boolean itemCountInt0 = false;
        boolean noDataVisible = false;

        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x51L) != 0) {

                // With a null view model, viewModelSearch stays null, slot 0 observes nothing and
                // the search box is given a null value.
                if (viewModel != null) {
                    // read viewModel.search
                    viewModelSearch = viewModel.getSearch();
                }
                updateLiveDataRegistration(0, viewModelSearch);

                if (viewModelSearch != null) {
                    // read viewModel.search.getValue()
                    viewModelSearchGetValue = viewModelSearch.getValue();
                }
        }
        if ((dirtyFlags & 0x5aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.documents
                    viewModelResource = viewModel.getDocuments();
                }
                // Moves the slot-1 observer to the current resource LiveData.
                updateLiveDataRegistration(1, viewModelResource);

                if (viewModelResource != null) {
                    // read viewModel.documents.getValue()
                    viewModelResourceGetValue = viewModelResource.getValue();
                }
                // read viewModel.documents.getValue().status == Status.SUCCESS
                viewModelResourceStatusSUCCESS = (viewModelResourceGetValue != null ? viewModelResourceGetValue.getStatus() : null) == Status.SUCCESS;
                // The status result chooses a branch bit: 0x100 lets the empty-list check run,
                // while 0x80 skips it.
                if(viewModelResourceStatusSUCCESS) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // read viewModel.documents.getValue().getData().size() == 0
                viewModelResourceStatusSUCCESSItemCountInt0 = (viewModelResourceGetValue.getData() != null ? viewModelResourceGetValue.getData().size() : 0) == 0;
        }
        if ((dirtyFlags & 0x5aL) != 0) {
                // Any status other than SUCCESS forces the empty flag to false. The outcome is
                // then recorded as 0x400 (empty, so check the item count) or 0x200 (done).
                if (!viewModelResourceStatusSUCCESS) {
                    viewModelResourceStatusSUCCESSItemCountInt0 = false;
                }
                if(viewModelResourceStatusSUCCESSItemCountInt0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
        }
        else {
                viewModelResourceStatusSUCCESSItemCountInt0 = false;
        }
        if ((dirtyFlags & 0x400L) != 0) {
                // read itemCount == 0
                itemCountInt0 = ViewDataBinding.safeUnbox(itemCount) == 0;
        }
        // noDataVisible is true only when the status is SUCCESS, the data is null or empty, and
        // itemCount is 0; safeUnbox turns a null count into 0. For example, SUCCESS with an empty
        // list and itemCount 5 gives false. SUCCESS with 3 documents gives false before itemCount
        // is even read.
        if ((dirtyFlags & 0x5aL) != 0 && viewModelResourceStatusSUCCESSItemCountInt0) {
                noDataVisible = itemCountInt0;
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The library setText leaves the box alone when its text already matches, so values
            // echoed back from the inverse listener do not reset the cursor on each keystroke.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelSearchGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The text watcher is installed only on a full invalidation, which the constructor
            // triggers, rather than on every value change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, null, etSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView21.setCallback(null);
        }
        if ((dirtyFlags & 0x52L) != 0) {


            // The loading layout receives the raw Resource value. That value is null when there is
            // no view model, no documents LiveData, or no value yet.
            this.mboundView21.setResource(viewModelResourceGetValue);
        }
        if ((dirtyFlags & 0x5aL) != 0) {

            BindingAdapters.visibleGone(this.mboundView22.getRoot(), noDataVisible);
        }
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x40 before
     * any binding pass can read it.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
