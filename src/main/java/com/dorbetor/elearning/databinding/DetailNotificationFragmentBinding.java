/*
 * Declares the binding for the notification detail screen. It exposes six views (photo, PDF
 * viewer, date, description, title and the view-PDF text) and thirteen layout variables covering
 * text, visibility flags, PDF state, a view model, a LiveData resource and a retry callback.
 * Subclasses implement the setters, and each getter returns its field as last stored, or null
 * before any set. In DetailNotificationFragmentBindingImpl, only date, description, title,
 * isPdfFile, isEmptyPhoto and isEmptyText reach the views; the rest are only stored.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.github.barteksc.pdfviewer.PDFView;
import com.dorbetor.elearning.data.response.notification.GetDataNotification;
import com.dorbetor.elearning.data.type.Resource;
import com.dorbetor.elearning.ui.notification.detail.DetailNotificationViewModel;
import com.dorbetor.elearning.util.callback.RetryCallback;

public abstract class DetailNotificationFragmentBinding extends ViewDataBinding {
  public final ImageView ivPhotoDetailNotification;

  public final PDFView pdfViewer;

  public final TextView tvDateDetailNotification;

  public final TextView tvDescripDetailNotification;

  public final TextView tvTitleDetailNotification;

  public final TextView tvViewPdf;

  public RetryCallback mCallBack;

  public String mDate;

  public String mDescription;

  /**
   * In the implementation, null unboxes to false, and tvViewPdf is shown only when this is true.
   */
  public Boolean mIsPdfFile;

  public String mTitle;

  /**
   * In the implementation, true makes the photo VISIBLE, while false or null makes it GONE.
   */
  public Boolean mIsEmptyPhoto;

  /**
   * In the implementation, one value sets the visibility of both the title and the description:
   * true is VISIBLE, and false or null is GONE.
   */
  public Boolean mIsEmptyText;

  public Boolean mIsEmptyTitle;

  public Boolean mIsDownloading;

  public Boolean mIsFileExist;

  public String mPdfContent;

  public DetailNotificationViewModel mViewModel;

  public LiveData<Resource<GetDataNotification>> mResource;

  public DetailNotificationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPhotoDetailNotification, PDFView pdfViewer,
      TextView tvDateDetailNotification, TextView tvDescripDetailNotification,
      TextView tvTitleDetailNotification, TextView tvViewPdf) {
    // _localFieldCount reserves observable field slots. The implementation passes 1, for the
    // resource.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhotoDetailNotification = ivPhotoDetailNotification;
    this.pdfViewer = pdfViewer;
    this.tvDateDetailNotification = tvDateDetailNotification;
    this.tvDescripDetailNotification = tvDescripDetailNotification;
    this.tvTitleDetailNotification = tvTitleDetailNotification;
    this.tvViewPdf = tvViewPdf;
  }

  public abstract void setViewModel(DetailNotificationViewModel viewModel);

  public abstract void setResource(
      LiveData<Resource<GetDataNotification>> resource);

  public abstract void setCallBack(RetryCallback callBack);

  public abstract void setDate(String date);

  public abstract void setDescription(String description);

  public abstract void setIsPdfFile(Boolean isPdfFile);

  public abstract void setPdfContent(String pdfContent);

  public abstract void setTitle(String title);

  public abstract void setIsDownloading(Boolean isDownloading);

  public abstract void setIsFileExist(Boolean isFileExist);

  public abstract void setIsEmptyPhoto(Boolean isEmptyPhoto);

  public abstract void setIsEmptyText(Boolean isEmptyText);

  public abstract void setIsEmptyTitle(Boolean isEmptyTitle);

  public DetailNotificationViewModel getViewModel() {
    return mViewModel;
  }

  public LiveData<Resource<GetDataNotification>> getResource() {
    return mResource;
  }

  public RetryCallback getCallBack() {
    return mCallBack;
  }

  public String getDate() {
    return mDate;
  }

  public String getDescription() {
    return mDescription;
  }

  public Boolean getIsPdfFile() {
    return mIsPdfFile;
  }

  public String getPdfContent() {
    return mPdfContent;
  }

  public String getTitle() {
    return mTitle;
  }

  public Boolean getIsDownloading() {
    return mIsDownloading;
  }

  public Boolean getIsFileExist() {
    return mIsFileExist;
  }

  public Boolean getIsEmptyPhoto() {
    return mIsEmptyPhoto;
  }

  public Boolean getIsEmptyText() {
    return mIsEmptyText;
  }

  public Boolean getIsEmptyTitle() {
    return mIsEmptyTitle;
  }
}
