/*
 * Binds a PDF document screen from three plain variables. It shows an included no-data layout with
 * a fixed description when the PDF content is null. It shows one container when the file does not
 * exist and content is present, and another when a download is running and content is present.
 * Nothing is observed, so only the three setters and invalidateAll mark dirty bits and request a
 * rebind, and executeBindings derives the three visibilities from those bits.
 */
package com.dorbetor.elearning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.github.barteksc.pdfviewer.PDFView;
import com.dorbetor.elearning.BR;
import com.dorbetor.elearning.R;
import com.dorbetor.elearning.util.binding.BindingAdapters;

public class FragmentDocumentBindingImpl extends FragmentDocumentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the RelativeLayout at slot 1 includes layout_no_data at slot 4. Ids map to
        // slots 5 to 9, which the constructor casts for the base class.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
            new String[] {"layout_no_data"},
            new int[] {4},
            new int[] {R.layout.layout_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pdfViewer, 5);
        sViewsWithIds.put(R.id.imgPDF, 6);
        sViewsWithIds.put(R.id.tvPdfDes, 7);
        sViewsWithIds.put(R.id.btnDownload, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }
    // views
    @NonNull
    public final ScrollView mboundView0;
    @NonNull
    public final RelativeLayout mboundView1;
    @NonNull
    public final RelativeLayout mboundView2;
    @NonNull
    public final LinearLayout mboundView3;
    // included bindings
    @Nullable
    public final LayoutNoDataBinding mboundView11;

    /**
     * Dirty bits are 0x1 PDF content, 0x2 downloading, 0x4 file exists and 0x8 full invalidation.
     * Bits 0x10 to 0x80 only record branches inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    public FragmentDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no LiveData or observable is registered, so no field-change
        // events arrive.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[8]
            , (ImageView) bindings[6]
            , (PDFView) bindings[5]
            , (ProgressBar) bindings[9]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LayoutNoDataBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that sets the no-data description, so that text is written
                // on the first bind and after each invalidateAll.
                mDirtyFlags = 0x8L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isDownloading == variableId) {
            setIsDownloading((Boolean) variable);
        }
        else if (BR.isFileExist == variableId) {
            setIsFileExist((Boolean) variable);
        }
        else if (BR.pdfContent == variableId) {
            setPdfContent((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDownloading(Boolean mIsDownloading) {
        this.mIsDownloading = mIsDownloading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isDownloading);
        requestRebind();
    }

    @Override
    public void setIsFileExist(Boolean mIsFileExist) {
        this.mIsFileExist = mIsFileExist;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFileExist);
        requestRebind();
    }

    @Override
    public void setPdfContent(String mPdfContent) {
        this.mPdfContent = mPdfContent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pdfContent);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field was registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String pdfContent = mPdfContent;
        Boolean isDownloading = mIsDownloading;
        Boolean isFileExist = mIsFileExist;
        boolean isDownloadingBoolean = false;
        boolean isFileExistBoolean = false;

        // read pdfContent == null
        boolean pdfContentPdfContentNull = (dirtyFlags & 0x9L) != 0 && pdfContent == null;

        // 0xb means downloading, content or invalidation changed. safeUnbox makes a null flag
        // false, and branch bit 0x20 marks true.
        if ((dirtyFlags & 0xbL) != 0) {

            // read isDownloading
            isDownloadingBoolean = ViewDataBinding.safeUnbox(isDownloading);
            if(isDownloadingBoolean) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // 0xd means file-exists, content or invalidation changed. The value kept is the negation,
        // so a null or false flag sets 0x80.
        if ((dirtyFlags & 0xdL) != 0) {

            // read !isFileExist
            isFileExistBoolean = !ViewDataBinding.safeUnbox(isFileExist);
            if(isFileExistBoolean) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

        // read pdfContent != null
        boolean pdfContentNotNull = (dirtyFlags & 0xa0L) != 0 && pdfContent != null;
        // pdfContentNotNull above is evaluated only when 0x20 (downloading) or 0x80 (file missing)
        // was set in this pass. For example, with downloading true, file exists true and non-null
        // content after invalidation, this value is true, so mboundView3 shows and mboundView2
        // hides.
        boolean isDownloadingAndPdfContentBoolean = (dirtyFlags & 0xbL) != 0 && isDownloadingBoolean && pdfContentNotNull;
        boolean isFileExistIsDownloadingAndPdfContentNull = (dirtyFlags & 0xdL) != 0 && isFileExistBoolean && pdfContentNotNull;

        if ((dirtyFlags & 0x8L) != 0) {
            // Loads a fixed string from the root view's resources for the included no-data layout.
            this.mboundView11.setDescription(getRoot().getResources().getString(R.string.there_is_no_pdf));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The no-data layout shows exactly when the content is null.
            BindingAdapters.visibleGone(this.mboundView11.getRoot(), pdfContentPdfContentNull);
        }
        // Each visibility is updated only when one of its inputs or the invalidation bit changed,
        // and the others keep their current state.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.visibleGone(this.mboundView2, isFileExistIsDownloadingAndPdfContentNull);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.visibleGone(this.mboundView3, isDownloadingAndPdfContentBoolean);
        }
        // Flushes the included no-data binding in this same pass.
        executeBindingsOn(mboundView11);
    }
}
