/*
 * Declares the binding surface for the certificate list screen: a RecyclerView handle plus three
 * layout variables, namely a view model, a LiveData of a Resource wrapping certificate data, and a
 * retry callback. Subclasses supply the setters. The getters return the fields exactly as last
 * stored, and each can return null before its setter runs.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbetor.elearning.data.response.certificate.GetDataCertificate;
import com.dorbetor.elearning.data.type.Resource;
import com.dorbetor.elearning.ui.certificate.CertificateViewModel;
import com.dorbetor.elearning.util.callback.RetryCallback;

import java.util.List;

public abstract class CertificateFragmentBinding extends ViewDataBinding {
  public final RecyclerView rvDisplayCertificate;

  /**
   * Holds the LiveData itself, not its current value. Readers must observe it to get the Resource
   * list.
   */
  public LiveData<Resource<List<GetDataCertificate>>> mResource;

  public RetryCallback mCallBack;

  public CertificateViewModel mViewModel;

  public CertificateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDisplayCertificate) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDisplayCertificate = rvDisplayCertificate;
  }

  public abstract void setViewModel(CertificateViewModel viewModel);

  public abstract void setResource(LiveData<Resource<List<GetDataCertificate>>> resource);

  public abstract void setCallBack(RetryCallback callBack);

  @Nullable
  public CertificateViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public LiveData<Resource<List<GetDataCertificate>>> getResource() {
    return mResource;
  }

  @Nullable
  public RetryCallback getCallBack() {
    return mCallBack;
  }
}
