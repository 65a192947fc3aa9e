/*
 * Drives a PDF screen's visibility from three inputs, pdfContent, isDownloading and isFileExist,
 * plus an included no-data layout. Each setter stores its value, sets its own dirty bit (0x1, 0x2
 * or 0x4) and requests a rebind; executeBindings then snapshots and clears the bits, recomputes
 * only the outputs whose inputs changed and passes them to BindingAdapters.visibleGone. Bit 0x8
 * means rebind everything and is set by invalidateAll, which also invalidates the included
 * binding, and hasPendingBindings and setLifecycleOwner likewise consult or forward to that
 * include.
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

public class FragmentPdfViewerNativeBindingImpl extends FragmentPdfViewerNativeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots: 0 to 3 are the root and three tagged containers, 4 holds the layout_no_data
    // binding included inside slot 1, and 5 to 9 are the id-only views listed below.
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

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  // views
  @NonNull
  public final ScrollView mboundView0;

  @NonNull
  public final RelativeLayout mboundView1;

  /**
   * Binding of the included no-data layout; its description and visibility are set from here, and
   * its own bindings run at the end of executeBindings.
   */
  @Nullable
  public final LayoutNoDataBinding mboundView11;

  @NonNull
  public final RelativeLayout mboundView2;

  @NonNull
  public final LinearLayout mboundView3;

  public FragmentPdfViewerNativeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentPdfViewerNativeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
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
    // Dispatches on the variable id; an unknown id returns false, and a value of the wrong type
    // fails the cast.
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
  public void setIsDownloading(@Nullable Boolean IsDownloading) {
    // Each setter keeps the same order: store the value, set its bit under the lock so
    // executeBindings sees it, notify property observers, then schedule a rebind.
    this.mIsDownloading = IsDownloading;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isDownloading);
    super.requestRebind();
  }
  @Override
  public void setIsFileExist(@Nullable Boolean IsFileExist) {
    this.mIsFileExist = IsFileExist;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isFileExist);
    super.requestRebind();
  }
  @Override
  public void setPdfContent(@Nullable String PdfContent) {
    this.mPdfContent = PdfContent;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.pdfContent);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView11.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setter that runs during this pass sets its bit
      // afresh and requests another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String pdfContent = mPdfContent;
    Boolean isDownloading = mIsDownloading;
    Boolean isFileExist = mIsFileExist;
    // Mask 0x9 is pdfContent or a full rebind; a null content then makes the no-data layout
    // visible.
    boolean pdfContentNull = (dirtyFlags & 0x9L) != 0 && pdfContent == null;
    boolean safeUnboxIsDownloading = false;
    boolean notIsFileExist = false;
    boolean downloadingWithContent = false;
    boolean missingFileWithContent = false;

    // Mask 0xb covers pdfContent, isDownloading and a full rebind; a null isDownloading unboxes to
    // false, and a true value is recorded as bit 0x20.
    if ((dirtyFlags & 0xbL) != 0) {
      safeUnboxIsDownloading = ViewDataBinding.safeUnbox(isDownloading);
      if (safeUnboxIsDownloading) {
        dirtyFlags |= 0x20L;
      }
      else {
        dirtyFlags |= 0x10L;
      }
    }
    // Mask 0xd covers pdfContent, isFileExist and a full rebind; a null isFileExist counts as
    // missing, so notIsFileExist becomes true and bit 0x80 is set.
    if ((dirtyFlags & 0xdL) != 0) {
      notIsFileExist = !ViewDataBinding.safeUnbox(isFileExist);
      if (notIsFileExist) {
        dirtyFlags |= 0x80L;
      }
      else {
        dirtyFlags |= 0x40L;
      }
    }
    // 0x20L / 0x80L mark the branches that depend on the pdf content
    boolean pdfContentNotNull = (dirtyFlags & 0xa0L) != 0 && pdfContent != null;
    // Example: setIsDownloading(true) with pdfContent "a.pdf" leaves flags at 0x2, so 0xb matches,
    // 0x20 is set, pdfContentNotNull is true and mboundView3 is shown, while mboundView2 and the
    // no-data layout are left as they were because 0xd and 0x9 do not match.
    if ((dirtyFlags & 0xbL) != 0 && safeUnboxIsDownloading) {
      downloadingWithContent = pdfContentNotNull;
    }
    if ((dirtyFlags & 0xdL) != 0 && notIsFileExist) {
      missingFileWithContent = pdfContentNotNull;
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // The no-data text depends on no variable, so it is set only on a full rebind.
      this.mboundView11.setDescription(getRoot().getResources().getString(R.string.there_is_no_pdf));
    }
    if ((dirtyFlags & 0x9L) != 0) {
      BindingAdapters.visibleGone(this.mboundView11.getRoot(), pdfContentNull);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      BindingAdapters.visibleGone(this.mboundView2, missingFileWithContent);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      BindingAdapters.visibleGone(this.mboundView3, downloadingWithContent);
    }
    // Runs the included layout's pending bindings after its inputs have been updated above.
    executeBindingsOn(mboundView11);
  }
}
