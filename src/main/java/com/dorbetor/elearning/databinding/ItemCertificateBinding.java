/*
 * Declares the certificate list item's download icon, date view and title view, plus two bindable
 * strings, date and title. The implementing class provides both setters and writes mDate and
 * mTitle, which the getters here return.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCertificateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCertificateDown;

  @NonNull
  public final TextView tvDateCertificate;

  @NonNull
  public final TextView tvTitleCertificate;

  /**
   * Null until setDate is called; getDate returns it unchanged.
   */
  public String mDate;

  public String mTitle;

  /**
   * Only the download icon, date and title views are kept in final fields, fixed for the binding's
   * lifetime.
   */
  public ItemCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCertificateDown, ImageView ivPhotoCertificate, TextView tvDateCertificate,
      TextView tvTitleCertificate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCertificateDown = ivCertificateDown;
    this.tvDateCertificate = tvDateCertificate;
    this.tvTitleCertificate = tvTitleCertificate;
  }

  public abstract void setDate(@Nullable String date);

  public abstract void setTitle(@Nullable String title);

  /**
   * Returns the stored field, which may be null if no date was set.
   */
  @Nullable
  public String getDate() {
    return mDate;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }
}
