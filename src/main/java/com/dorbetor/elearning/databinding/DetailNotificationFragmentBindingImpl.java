/*
 * Pushes the notification detail values into views. Date, description and title become text,
 * isEmptyPhoto and isEmptyText become VISIBLE or GONE, and isPdfFile toggles the view-PDF text
 * through BindingAdapters.visibleGone. Each of those six setters stores its value, sets its own
 * dirty bit under the lock, notifies BR and requests a rebind, while the other setters only store.
 * executeBindings snapshots and clears the flags, computes values only for bits that are set, then
 * writes each view whose mask matches. Bit 13 (0x2000) is part of every mask, so a full rebind
 * writes them all.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

import com.dorbetor.elearning.BR;

public class DetailNotificationFragmentBindingImpl extends DetailNotificationFragmentBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the PDF viewer is found by id, in slot 6. The five views with binding expressions
        // are located through layout tags, which the constructor clears.
        sViewsWithIds.put(com.dorbetor.elearning.R.id.pdfViewer, 6);
    }
    public final android.widget.ScrollView mboundView0;

    public DetailNotificationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, the five tagged views at 1 to 5 and the PDF viewer at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DetailNotificationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the resource LiveData is tracked as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.ivPhotoDetailNotification.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDateDetailNotification.setTag(null);
        this.tvDescripDetailNotification.setTag(null);
        this.tvTitleDetailNotification.setTag(null);
        this.tvViewPdf.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is bit 13, the one bit shared by every mask in executeBindings, so all
                // six view writes run on the next pass.
                mDirtyFlags = 0x2000L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Maps each BR id to its setter. An unmatched id returns false, and a value of the wrong
        // type makes the cast throw ClassCastException.
        if (BR.callBack == variableId) {
            setCallBack((com.dorbetor.elearning.util.callback.RetryCallback) variable);
        }
        else if (BR.date == variableId) {
            setDate((String) variable);
        }
        else if (BR.description == variableId) {
            setDescription((String) variable);
        }
        else if (BR.isPdfFile == variableId) {
            setIsPdfFile((Boolean) variable);
        }
        else if (BR.isDownloading == variableId) {
            setIsDownloading((Boolean) variable);
        }
        else if (BR.isFileExist == variableId) {
            setIsFileExist((Boolean) variable);
        }
        else if (BR.isEmptyPhoto == variableId) {
            setIsEmptyPhoto((Boolean) variable);
        }
        else if (BR.isEmptyText == variableId) {
            setIsEmptyText((Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.isEmptyTitle == variableId) {
            setIsEmptyTitle((Boolean) variable);
        }
        else if (BR.pdfContent == variableId) {
            setPdfContent((String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dorbetor.elearning.ui.notification.detail.DetailNotificationViewModel) variable);
        }
        else if (BR.resource == variableId) {
            setResource((androidx.lifecycle.LiveData<com.dorbetor.elearning.data.type.Resource<com.dorbetor.elearning.data.response.notification.GetDataNotification>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallBack(com.dorbetor.elearning.util.callback.RetryCallback CallBack) {
        // Stored without a dirty bit or rebind, so setting it changes no view.
        this.mCallBack = CallBack;
    }

    @Override
    public void setDate(java.lang.String Date) {
        this.mDate = Date;
        synchronized(this) {
            // Bit 2 (0x4) matches mask 0x2004, which writes the date text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }

    @Override
    public void setDescription(java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            // Bit 4 (0x10) matches mask 0x2010, which writes the description text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    public void setIsPdfFile(java.lang.Boolean IsPdfFile) {
        this.mIsPdfFile = IsPdfFile;
        synchronized(this) {
            // Bit 7 (0x80) matches mask 0x2080, which computes the unboxed value and toggles
            // tvViewPdf.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isPdfFile);
        super.requestRebind();
    }

    @Override
    public void setIsDownloading(java.lang.Boolean IsDownloading) {
        // Like the setters for isFileExist, isEmptyTitle, pdfContent, viewModel and resource, this
        // only stores the value. No flag is set, so executeBindings never reads it.
        this.mIsDownloading = IsDownloading;
    }

    @Override
    public void setIsFileExist(java.lang.Boolean IsFileExist) {
        this.mIsFileExist = IsFileExist;
    }

    @Override
    public void setIsEmptyPhoto(java.lang.Boolean IsEmptyPhoto) {
        this.mIsEmptyPhoto = IsEmptyPhoto;
        synchronized(this) {
            // Bit 9 (0x200) matches mask 0x2200, which sets the photo visibility.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.isEmptyPhoto);
        super.requestRebind();
    }

    @Override
    public void setIsEmptyText(java.lang.Boolean IsEmptyText) {
        this.mIsEmptyText = IsEmptyText;
        synchronized(this) {
            // Bit 10 (0x400) matches mask 0x2400, which sets the visibility of both the title and
            // the description.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.isEmptyText);
        super.requestRebind();
    }

    @Override
    public void setIsEmptyTitle(java.lang.Boolean IsEmptyTitle) {
        this.mIsEmptyTitle = IsEmptyTitle;
    }

    @Override
    public void setPdfContent(java.lang.String PdfContent) {
        this.mPdfContent = PdfContent;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 8 (0x100) matches mask 0x2100, which writes the title text.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.dorbetor.elearning.ui.notification.detail.DetailNotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setResource(androidx.lifecycle.LiveData<com.dorbetor.elearning.data.type.Resource<com.dorbetor.elearning.data.response.notification.GetDataNotification>> Resource) {
        this.mResource = Resource;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResource((androidx.lifecycle.LiveData<com.dorbetor.elearning.data.type.Resource<com.dorbetor.elearning.data.response.notification.GetDataNotification>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResource(androidx.lifecycle.LiveData<com.dorbetor.elearning.data.type.Resource<com.dorbetor.elearning.data.response.notification.GetDataNotification>> resource, int fieldId) {
        // Only BR._all sets bit 0. No mask in executeBindings contains bit 0, so this flag only
        // keeps hasPendingBindings true until the next pass clears it.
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
        long dirtyFlags;
        // Snapshot and clear happen together under the lock. A setter that runs after this sets
        // its bit again, so the next pass applies it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released. A later setter re-marks its bit, so a
        // value changed here is caught on the next pass.
        java.lang.String date = mDate;
        java.lang.String description = mDescription;
        java.lang.Boolean isPdfFile = mIsPdfFile;
        java.lang.String title = mTitle;
        java.lang.Boolean isEmptyPhoto = mIsEmptyPhoto;
        java.lang.Boolean isEmptyText = mIsEmptyText;
        // These defaults only stand in when a bit is clear, and in that case the matching view
        // write below is skipped too, so the defaults never reach a view.
        boolean safeUnboxIsPdfFile = false;
        int photoVisibility = 0;
        int textVisibility = 0;

        // For example, setIsPdfFile(true) alone leaves flags at 0x80. Then 0x80 & 0x2080 is
        // nonzero, so true is unboxed and tvViewPdf is shown, while 0x80 & 0x2004 = 0 leaves the
        // date text untouched.
        if ((dirtyFlags & 0x2080L) != 0) {
            safeUnboxIsPdfFile = androidx.databinding.ViewDataBinding.safeUnbox(isPdfFile);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            // A null isEmptyPhoto unboxes to false, which gives GONE.
            photoVisibility = ((androidx.databinding.ViewDataBinding.safeUnbox(isEmptyPhoto)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            // Example: setIsEmptyText(null) sets 0x400, the value unboxes to false, and both text
            // views become GONE.
            textVisibility = ((androidx.databinding.ViewDataBinding.safeUnbox(isEmptyText)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            this.ivPhotoDetailNotification.setVisibility(photoVisibility);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateDetailNotification, date);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescripDetailNotification, description);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            // Both views share one computed visibility, so the title and description are always
            // shown or hidden together.
            this.tvDescripDetailNotification.setVisibility(textVisibility);
            this.tvTitleDetailNotification.setVisibility(textVisibility);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleDetailNotification, title);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            com.dorbetor.elearning.util.binding.BindingAdapters.visibleGone(this.tvViewPdf, safeUnboxIsPdfFile);
        }
    }
    // one bit per bound value (resource, date, description, isPdfFile, title, isEmptyPhoto, isEmptyText); bit 13 requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
