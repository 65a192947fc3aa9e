/*
 * Holds the document list item's icon and title views as public final fields fixed at
 * construction; no bindable variables are declared.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDocumentListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDocumentList;

  @NonNull
  public final TextView tvDocumentTitleList;

  public ItemDocumentListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDocumentList, TextView tvDocumentTitleList) {
    // ViewDataBinding gets the root and the field count; the two child views are stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDocumentList = ivDocumentList;
    this.tvDocumentTitleList = tvDocumentTitleList;
  }
}
