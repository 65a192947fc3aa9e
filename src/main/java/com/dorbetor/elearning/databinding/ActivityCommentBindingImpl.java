/*
 * Binds the comment screen's variables to its views and keeps tdMessageForum in two-way sync with
 * the view model's text LiveData. Each setter and each observed LiveData change ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, then
 * updates only the views whose bits are set. Slot 0 observes viewModel.text and slot 1 observes
 * viewModel.resource. The 0x100 bit set by invalidateAll forces every view update and attaches the
 * text watcher. Typing in tdMessageForum flows back through tdMessageForumandroidTextAttrChanged
 * into viewModel.text.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dorbetor.elearning.BR;
import com.dorbetor.elearning.R;

public class ActivityCommentBindingImpl extends ActivityCommentBinding  {

    /**
     * Maps layout view ids to their slots in the 19-entry bindings array that the constructor
     * uses. Slots 0 to 6 are not listed here; mapBindings fills them from the views' binding tags,
     * which the constructor then clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icLoadMore, 7);
        sViewsWithIds.put(R.id.appbarToolbar, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.cyContentForum, 10);
        sViewsWithIds.put(R.id.ivProfileComment, 11);
        sViewsWithIds.put(R.id.tvUserNameComment, 12);
        sViewsWithIds.put(R.id.tvDateTime, 13);
        sViewsWithIds.put(R.id.rvUserReply, 14);
        sViewsWithIds.put(R.id.vwRuleForum, 15);
        sViewsWithIds.put(R.id.cyComment, 16);
        sViewsWithIds.put(R.id.ivGallery, 17);
        sViewsWithIds.put(R.id.ivSend, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // listeners
    public InverseBindingListener tdMessageForumandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the EditText text changes. It reads the current string and writes it into
        // viewModel.text. If the view model or its text LiveData is null, the typed value is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.text.getValue()
            //         is viewModel.text.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tdMessageForum);
            // localize variables for thread safety
            // viewModel
            com.dorbetor.elearning.ui.video.comment.CommentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.text
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText = null;
            // viewModel.text != null
            boolean viewModelTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelText = viewModel.getText();

                viewModelTextJavaLangObjectNull = (viewModelText) != (null);
                if (viewModelTextJavaLangObjectNull) {




                    // setValue has to run on the main thread, and text watcher callbacks run
                    // there.
                    viewModelText.setValue(callbackArg_0);
                }
            }
        }
    };

    public ActivityCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all views into a 19-slot array first, so the private constructor can cast each
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private ActivityCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 for viewModel.text and slot 1 for
        // viewModel.resource, matching the cases in onFieldChange. Each array index lines up with
        // a parameter of the ActivityCommentBinding constructor.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.EditText) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[15]
            );
        // Clears the tags that were needed only to locate the bound views during mapping.
        this.ivForumGallery.setTag(null);
        this.ivRemoveGallery.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tdMessageForum.setTag(null);
        this.tvDescription.setTag(null);
        this.tvThumbnailComment.setTag(null);
        // Storing the binding on the root view lets data binding return this same instance when it
        // is later looked up from the view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind; nothing from the variables is shown until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x100 alone is enough because every mask in
                // executeBindings includes it. For example, 0x104 & 0x100 is non-zero, so
                // tvDescription is refreshed too.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any change and the next executeBindings, which resets the flags to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The literals 20 and 25 are the same ids that setIsGallery and setIsPhoto pass to
        // notifyPropertyChanged. Returning false tells the caller that this layout has no variable
        // with that id. A value of the wrong type fails the cast with a ClassCastException.
        if (20 == variableId) {
            setIsGallery((java.lang.Boolean) variable);
        }
        else if (25 == variableId) {
            setIsPhoto((java.lang.Boolean) variable);
        }
        else if (BR.isText == variableId) {
            setIsText((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dorbetor.elearning.ui.video.comment.CommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsGallery(@Nullable java.lang.Boolean IsGallery) {
        this.mIsGallery = IsGallery;
        synchronized(this) {
            // Bit 0x80 is tested through mask 0x180 and switches ivForumGallery and
            // ivRemoveGallery together.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setIsPhoto(@Nullable java.lang.Boolean IsPhoto) {
        this.mIsPhoto = IsPhoto;
        synchronized(this) {
            // Example: setIsPhoto(true) sets 0x10, so the next executeBindings matches mask 0x110
            // and passes true for tvThumbnailComment. setIsPhoto(null) unboxes to false.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setIsText(@Nullable java.lang.Boolean IsText) {
        this.mIsText = IsText;
        synchronized(this) {
            // Bit 0x4 drives only tvDescription, through mask 0x104.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isText);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dorbetor.elearning.ui.video.comment.CommentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in mask 0x141, so a new view model makes executeBindings re-read its
            // text LiveData and move the slot 0 observer to it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    // not bound by this layout
    @Override
    public void setIsNewChatComing(@Nullable java.lang.Boolean IsNewChatComing) {
    }
    // not bound by this layout
    @Override
    public void setItemCount(@Nullable java.lang.Integer ItemCount) {
    }
    // not bound by this layout
    @Override
    public void setResource(@Nullable androidx.lifecycle.LiveData<com.dorbetor.elearning.data.type.Resource<com.dorbetor.elearning.data.response.comment.CommentRes>> resource) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed slot changes. Returning true marks a rebind as needed; false
        // leaves the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelResource((androidx.lifecycle.LiveData<com.dorbetor.elearning.data.type.Resource<com.dorbetor.elearning.data.response.comment.CommentRes>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText, int fieldId) {
        // Sets the bit only for a whole-object change (BR._all), which is how a LiveData observer
        // reports a new value.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResource(androidx.lifecycle.LiveData<com.dorbetor.elearning.data.type.Resource<com.dorbetor.elearning.data.response.comment.CommentRes>> ViewModelResource, int fieldId) {
        // Sets bit 0x2 for the resource slot on a whole-object change.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so a setter running at the same time cannot change
        // values halfway through the pass.
        java.lang.Boolean isText = mIsText;
        java.lang.Boolean isPhoto = mIsPhoto;
        com.dorbetor.elearning.ui.video.comment.CommentViewModel viewModel = mViewModel;
        java.lang.Boolean isGallery = mIsGallery;
        boolean isTextJavaLangBooleanFalse = false;
        boolean isPhotoJavaLangBooleanFalse = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText = null;
        java.lang.String viewModelTextGet = null;
        boolean isGalleryJavaLangBooleanFalse = false;

        // safeUnbox turns a null Boolean into false, so an unset isText is handled exactly like
        // false.
        if ((dirtyFlags & 0x104L) != 0) {
                // read isText
                isTextJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isText);
        }
        if ((dirtyFlags & 0x110L) != 0) {
                // read isPhoto
                isPhotoJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isPhoto);
        }
        // Entered when viewModel.text changed (0x1), when the view model was replaced (0x40), or
        // on a full invalidate (0x100).
        if ((dirtyFlags & 0x141L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getText();
                    }


                    // Registers the current LiveData on slot 0 even when it is null, which
                    // releases any earlier observation after the view model is cleared.
                    updateLiveDataRegistration(0, viewModelText);

                    if (viewModelText != null) {
                        // read viewModel.text.getValue()
                        viewModelTextGet = viewModelText.getValue();
                    }
        }
        if ((dirtyFlags & 0x180L) != 0) {
                // read isGallery
                isGalleryJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isGallery);
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {

            com.dorbetor.elearning.util.binding.BindingAdapters.visibleGone(this.ivForumGallery, isGalleryJavaLangBooleanFalse);
            com.dorbetor.elearning.util.binding.BindingAdapters.visibleGone(this.ivRemoveGallery, isGalleryJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // With a null view model, viewModelTextGet stays null and is written as such.
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so the
            // value echoed back from typing does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tdMessageForum, viewModelTextGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Runs only on a full invalidate, so the watcher is installed once per invalidateAll
            // rather than on every text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tdMessageForum, null, null, null, tdMessageForumandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            com.dorbetor.elearning.util.binding.BindingAdapters.visibleGone(this.tvDescription, isTextJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            com.dorbetor.elearning.util.binding.BindingAdapters.visibleGone(this.tvThumbnailComment, isPhotoJavaLangBooleanFalse);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel.resource
        flag 2 (0x4L): isText
        flag 4 (0x10L): isPhoto
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): isGallery
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
