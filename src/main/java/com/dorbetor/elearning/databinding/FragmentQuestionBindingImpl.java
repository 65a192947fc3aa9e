/*
 * Binds a question screen layout whose root is a ScrollView, with no variables or expressions. The
 * constructor maps seven id-tagged views into slots 1 to 7 and hands them to the superclass, and
 * the dirty-flag methods only record whether a rebind is pending, since executeBindings merely
 * clears the flag.
 */
package com.dorbetor.elearning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.dorbetor.elearning.R;

public class FragmentQuestionBindingImpl extends FragmentQuestionBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root ScrollView and each id below gets its own slot, giving the 8 slots
    // requested from mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.imgDuration, 2);
    sViewsWithIds.put(R.id.tvDuration, 3);
    sViewsWithIds.put(R.id.vpQuestion, 4);
    sViewsWithIds.put(R.id.tvPageCount, 5);
    sViewsWithIds.put(R.id.tvNext, 6);
    sViewsWithIds.put(R.id.tvSubmit, 7);
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  // views
  @NonNull
  public final ScrollView mboundView0;

  public FragmentQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private FragmentQuestionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the superclass parameter order, not slot order: slot 2 for the image
    // comes first, then slots 3, 6, 5, 7, 1 and 4.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[1], (ViewPager2) bindings[4]);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Resets the flag from its all-ones initializer to 0x1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so the passed value is not stored anywhere.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
