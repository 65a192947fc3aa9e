/*
 * Binds the forum chat layout to a ForumViewModel and four separate variables: a resource
 * LiveData, an item count, a new-chat flag and a gallery flag. Setters and LiveData callbacks OR
 * bits into mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the
 * lock, recomputes only what the hit masks need, and pushes the results to the message box, the
 * two gallery icons, the included loading layout and the included no-data layout. The message box
 * is two-way through viewModel.message on observer slot 0, and the resource LiveData uses slot 1.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorbetor.elearning.BR;
import com.dorbetor.elearning.data.response.forum.DataForum;
import com.dorbetor.elearning.data.type.Resource;
import com.dorbetor.elearning.data.type.Status;
import com.dorbetor.elearning.util.binding.BindingAdapters;

import java.util.List;

public class FragmentForumBindingImpl extends FragmentForumBinding {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Binding slot 0, the RelativeLayout rlChat, hosts loading_state in slot 5 and
        // layout_no_data in slot 6. The size of 12 matches the slot count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state", "layout_no_data"},
            new int[] {5, 6},
            new int[] {com.dorbetor.elearning.R.layout.loading_state,
                com.dorbetor.elearning.R.layout.layout_no_data});
        // Views reached by id alone take slots 4 and 7 to 11. Slots 1, 2 and 3 hold the two
        // gallery icons and the message box, which executeBindings updates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorbetor.elearning.R.id.icLoadMore, 4);
        sViewsWithIds.put(com.dorbetor.elearning.R.id.srRefresh, 7);
        sViewsWithIds.put(com.dorbetor.elearning.R.id.rvDisplayForum, 8);
        sViewsWithIds.put(com.dorbetor.elearning.R.id.clChat, 9);
        sViewsWithIds.put(com.dorbetor.elearning.R.id.ivGalleryForum, 10);
        sViewsWithIds.put(com.dorbetor.elearning.R.id.ivSendForum, 11);
    }
    // views
    @Nullable
    public final com.dorbetor.elearning.databinding.LoadingStateBinding mboundView0;
    @Nullable
    public final com.dorbetor.elearning.databinding.LayoutNoDataBinding mboundView01;
    // listeners
    public androidx.databinding.InverseBindingListener tdMessageForumandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.message.getValue()
            //         is viewModel.message.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tdMessageForum);
            // localize variables for thread safety
            // viewModel.message != null
            boolean viewModelMessageJavaLangObjectNull = false;
            // viewModel.message
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessage = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dorbetor.elearning.ui.video.forum.ForumViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMessage = viewModel.getMessage();

                viewModelMessageJavaLangObjectNull = (viewModelMessage) != (null);
                if (viewModelMessageJavaLangObjectNull) {




                    viewModelMessage.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentForumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentForumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots are reserved: 0 for viewModel.message and 1 for the resource
        // LiveData, matching onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.EditText) bindings[3]
            );
        this.ivForumGallery.setTag(null);
        this.ivRemoveGallery.setTag(null);
        this.mboundView0 = (com.dorbetor.elearning.databinding.LoadingStateBinding) bindings[5];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (com.dorbetor.elearning.databinding.LayoutNoDataBinding) bindings[6];
        setContainedBinding(this.mboundView01);
        this.rlChat.setTag(null);
        this.tdMessageForum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-invalidation bit. Every mask tested in executeBindings (0x121,
                // 0x11a, 0x102, 0x140, 0x180 and 0x100) includes it, so one pass refreshes
                // everything and attaches the text watcher.
                mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. Ids 22, 30 and 20 are the same values the matching setters
        // pass to notifyPropertyChanged.
        if (22 == variableId) {
            setIsNewChatComing((java.lang.Boolean) variable);
        }
        else if (30 == variableId) {
            setItemCount((java.lang.Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dorbetor.elearning.ui.video.forum.ForumViewModel) variable);
        }
        else if (BR.resource == variableId) {
            setResource((androidx.lifecycle.LiveData<com.dorbetor.elearning.data.type.Resource<java.util.List<com.dorbetor.elearning.data.response.forum.DataForum>>>) variable);
        }
        else if (20 == variableId) {
            setIsGallery((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNewChatComing(@Nullable java.lang.Boolean IsNewChatComing) {
        // Bit 0x8 appears only in the 0x11a mask, so the new-chat flag affects only the no-data
        // view.
        this.mIsNewChatComing = IsNewChatComing;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setItemCount(@Nullable java.lang.Integer ItemCount) {
        // Bit 0x10 likewise appears only in the 0x11a mask, so the item count affects only the
        // no-data view.
        this.mItemCount = ItemCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dorbetor.elearning.ui.video.forum.ForumViewModel ViewModel) {
        // Bit 0x20 appears only in the 0x121 mask. A new view model re-reads and re-registers the
        // message LiveData but leaves the resource alone, since that comes from setResource.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setResource(@Nullable androidx.lifecycle.LiveData<com.dorbetor.elearning.data.type.Resource<java.util.List<com.dorbetor.elearning.data.response.forum.DataForum>>> Resource) {
        // The LiveData is registered on slot 1 before the field is stored, so its later value
        // changes raise bit 0x2 through onChangeResource. Passing null stops observing the
        // previous LiveData.
        updateLiveDataRegistration(1, Resource);
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }
    public void setIsGallery(@Nullable java.lang.Boolean IsGallery) {
        // Bit 0x40 drives only the gallery icons, through mask 0x140.
        this.mIsGallery = IsGallery;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeResource((androidx.lifecycle.LiveData<com.dorbetor.elearning.data.type.Resource<java.util.List<com.dorbetor.elearning.data.response.forum.DataForum>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
        // Only a whole-value change (BR._all) counts. Returning true makes the base class request
        // a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResource(androidx.lifecycle.LiveData<com.dorbetor.elearning.data.type.Resource<java.util.List<com.dorbetor.elearning.data.response.forum.DataForum>>> Resource, int fieldId) {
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
        // Each local starts at null or false, and that default is what reaches the views when its
        // branch is skipped. The four variable fields are each read once, so the whole pass works
        // from one set of values.
        java.lang.String viewModelMessageGetValue = null;
        boolean viewModelResourceStatusSUCCESS = false;
        java.lang.Boolean isNewChatComing = mIsNewChatComing;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessage = null;
        java.lang.Integer itemCount = mItemCount;
        java.util.List<com.dorbetor.elearning.data.response.forum.DataForum> viewModelResourceGetData = null;
        boolean isGallery = false;
        com.dorbetor.elearning.ui.video.forum.ForumViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.dorbetor.elearning.data.type.Resource<java.util.List<com.dorbetor.elearning.data.response.forum.DataForum>>> resource = mResource;
        java.lang.Boolean isGalleryValue = mIsGallery;
        Resource<List<DataForum>> resourceGetValue = null;
        Resource<List<DataForum>> loadingResource = null;
        boolean viewModelResourceGetDataSize0 = false;
        boolean noNewChat = false;
        boolean itemCountInt0 = false;
        boolean noDataVisible = false;

        synchronized(this) {
            // Copying and clearing the bits under the lock means a change during this pass sets
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x121L) != 0) {

                // A null view model leaves slot 0 observing nothing and sends null text to the
                // message box.
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
                updateLiveDataRegistration(0, viewModelMessage);

                if (viewModelMessage != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }
        }
        if ((dirtyFlags & 0x11aL) != 0) {

                if (resource != null) {
                    // read resource.getValue()
                    resourceGetValue = resource.getValue();
                }
                // read resource.getValue().status == Status.SUCCESS
                viewModelResourceStatusSUCCESS = (resourceGetValue != null ? resourceGetValue.getStatus() : null) == Status.SUCCESS;
                if(viewModelResourceStatusSUCCESS) {
                        dirtyFlags |= 0x4000L;
                }else{
                        dirtyFlags |= 0x2000L;
                }
                // loadingResource mirrors the current value whenever the loading layout's mask
                // 0x102 is hit; otherwise it stays null and is not used.
                if ((dirtyFlags & 0x102L) != 0 && resourceGetValue != null) {
                    loadingResource = resourceGetValue;
                }
        }
        if ((dirtyFlags & 0x140L) != 0) {
                // read isGallery
                isGallery = ViewDataBinding.safeUnbox(isGalleryValue);
        }
        if ((dirtyFlags & 0x4000L) != 0) {

                if (resourceGetValue != null) {
                    // read resource.getValue().getData()
                    viewModelResourceGetData = resourceGetValue.getData();
                }
                // read resource.getValue().getData().size() == 0
                viewModelResourceGetDataSize0 = (viewModelResourceGetData != null ? viewModelResourceGetData.size() : 0) == 0;
        }
        if ((dirtyFlags & 0x11aL) != 0) {
                // Any status other than SUCCESS forces the empty flag to false. The result then
                // picks 0x400 (empty, so check the new-chat flag) or 0x200 (done).
                if (!viewModelResourceStatusSUCCESS) {
                    viewModelResourceGetDataSize0 = false;
                }
                if(viewModelResourceGetDataSize0) {
                        dirtyFlags |= 0x400L;
                }else{
                        dirtyFlags |= 0x200L;
                }
        } else {
                viewModelResourceGetDataSize0 = false;
        }
        if ((dirtyFlags & 0x400L) != 0) {
                // read !isNewChatComing
                noNewChat = !ViewDataBinding.safeUnbox(isNewChatComing);
        }
        if ((dirtyFlags & 0x11aL) != 0) {
                // noNewChat survives only if the list was empty. In that case 0x1000 lets the item
                // count check run.
                if (!viewModelResourceGetDataSize0) {
                    noNewChat = false;
                }
                if(noNewChat) {
                        dirtyFlags |= 0x1000L;
                }else{
                        dirtyFlags |= 0x800L;
                }
        } else {
                noNewChat = false;
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                // read itemCount == 0
                itemCountInt0 = ViewDataBinding.safeUnbox(itemCount) == 0;
        }
        // noDataVisible needs all four conditions: SUCCESS, null or empty data, isNewChatComing
        // false or null, and itemCount 0 or null. For example, SUCCESS with an empty list and
        // isNewChatComing true gives false, while the same case with both isNewChatComing and
        // itemCount null gives true.
        if ((dirtyFlags & 0x11aL) != 0 && noNewChat) {
                noDataVisible = itemCountInt0;
        }
        if ((dirtyFlags & 0x140L) != 0) {

            com.dorbetor.elearning.util.binding.BindingAdapters.visibleGone(this.ivForumGallery, isGallery);
            com.dorbetor.elearning.util.binding.BindingAdapters.visibleGone(this.ivRemoveGallery, isGallery);
        }
        if ((dirtyFlags & 0x180L) != 0) {


            // On a full invalidation, the included loading layout is given a null callback.
            this.mboundView0.setCallback(null);
        }
        if ((dirtyFlags & 0x102L) != 0) {


            this.mboundView0.setResource(loadingResource);
        }
        if ((dirtyFlags & 0x11aL) != 0) {

            BindingAdapters.visibleGone(this.mboundView01.getRoot(), noDataVisible);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // The library setText leaves the box untouched when its text already matches, so
            // echoes from the inverse listener do not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tdMessageForum, viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The watcher is attached only on a full invalidation, such as the one the constructor
            // triggers, not on each value change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tdMessageForum, null, null, null, tdMessageForumandroidTextAttrChanged);
        }
        // The included bindings then apply their own pending updates, so they see the values just
        // set on them.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView01);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll call replaces this with 0x100.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
