/*
 * Turns a LiveData<Resource<QuizResultResponse>> into the quiz result screen: the score text, the
 * pass or fail label and image, and which action views, result card and included loading and
 * no-data layouts are visible. setResource registers the LiveData as observed field 0 and sets
 * dirty bit 0x1, and later emissions reach onFieldChange and onChangeResource, which set the same
 * bit. executeBindings snapshots the bits, reads the LiveData's current value once, derives every
 * output from status and data, applies them and finally runs the two included bindings, which
 * invalidateAll, hasPendingBindings and setLifecycleOwner also cover.
 */
package com.dorbetor.elearning.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.dorbetor.elearning.BR;
import com.dorbetor.elearning.R;
import com.dorbetor.elearning.data.response.quiz.result.QuizResultResponse;
import com.dorbetor.elearning.data.type.Resource;
import com.dorbetor.elearning.data.type.Status;
import com.dorbetor.elearning.util.binding.BindingAdapters;

public class FragmentQuizResultBindingImpl extends FragmentQuizResultBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Fifteen slots: the root includes loading_state in slot 10 and layout_no_data in slot 11,
    // slots 1 to 9 are the expression-bound views and slots 12 to 14 are id-only.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0, 
            new String[] {"loading_state", "layout_no_data"},
            new int[] {10, 11},
            new int[] {R.layout.loading_state, R.layout.layout_no_data});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvUsername, 12);
    sViewsWithIds.put(R.id.tvId, 13);
    sViewsWithIds.put(R.id.vSep, 14);
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  @Nullable
  public final LoadingStateBinding mboundView01;

  @Nullable
  public final LayoutNoDataBinding mboundView02;

  public FragmentQuizResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentQuizResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, the observed resource LiveData at index 0.
    super(bindingComponent, root, 1
        , (CardView) bindings[3]
        , (ImageView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[9]
        , (TextView) bindings[13]
        , (TextView) bindings[8]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[12]
        , (View) bindings[14]
        );
    this.cardView.setTag(null);
    this.imgResult.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (LoadingStateBinding) bindings[10];
    setContainedBinding(this.mboundView01);
    this.mboundView02 = (LayoutNoDataBinding) bindings[11];
    setContainedBinding(this.mboundView02);
    this.tvBack.setTag(null);
    this.tvCertificate.setTag(null);
    this.tvExamAgain.setTag(null);
    this.tvLearnAgain.setTag(null);
    this.tvPassOrFail.setTag(null);
    this.tvPoint.setTag(null);
    this.tvResult.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    mboundView01.invalidateAll();
    mboundView02.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView01.hasPendingBindings()) {
      return true;
    }
    if (mboundView02.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.resource == variableId) {
      setResource((LiveData<Resource<QuizResultResponse>>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setResource(@Nullable LiveData<Resource<QuizResultResponse>> resource) {
    // Moves the observer from any previous LiveData to this one, so its emissions call
    // onFieldChange with local field id 0.
    updateLiveDataRegistration(0, resource);
    this.mResource = resource;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.resource);
    super.requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeResource((LiveData<Resource<QuizResultResponse>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeResource(LiveData<Resource<QuizResultResponse>> resourceLive, int fieldId) {
    switch (fieldId) {
      // Any LiveData change arrives as BR._all; marking 0x1 and returning true makes the next pass
      // re-read the value.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView01.setLifecycleOwner(lifecycleOwner);
    mboundView02.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<Resource<QuizResultResponse>> resource = mResource;
    Resource<QuizResultResponse> resourceValue = null;
    QuizResultResponse resourceData = null;
    boolean statusSuccess = false;
    String pointText = null;
    boolean failed = false;
    boolean passed = false;
    Drawable resultDrawable = null;
    String passOrFailText = null;

    // Mask 0x9 means the resource changed or a full rebind; every derived value is computed only
    // inside this block, and a null LiveData, value or data falls through to a null status and
    // zero counts.
    if ((dirtyFlags & 0x9L) != 0) {
      if (resource != null) {
        resourceValue = resource.getValue();
      }
      Status status = null;
      if (resourceValue != null) {
        status = resourceValue.getStatus();
        resourceData = resourceValue.getData();
      }
      statusSuccess = status == Status.SUCCESS;
      if (statusSuccess) {
        // Bits 0x800 and 0x2000 record success and are read below by showNoData and hasData.
        dirtyFlags |= 0x800L | 0x2000L;
      }
      else {
        dirtyFlags |= 0x400L | 0x1000L;
      }
      int resourceDataCorrect = 0;
      int resourceDataTotalQuiz = 0;
      Integer resourceDataIsPass = null;
      if (resourceData != null) {
        resourceDataCorrect = resourceData.getCorrect();
        resourceDataTotalQuiz = resourceData.getTotalQuiz();
        resourceDataIsPass = resourceData.isPass();
      }
      // Example: correct 7 and totalQuiz 10 format R.string.page_count with 7 and 10; with no data
      // both are 0.
      pointText = tvPoint.getResources().getString(R.string.page_count, resourceDataCorrect, resourceDataTotalQuiz);
      // A null isPass unboxes to 0 and so counts as failed; only 1 counts as passed, and any other
      // value leaves both failed and passed false.
      int isPass = ViewDataBinding.safeUnbox(resourceDataIsPass);
      failed = isPass == 0;
      passed = isPass == 1;
      if (passed) {
        dirtyFlags |= 0x20L | 0x80L | 0x200L;
      }
      else {
        dirtyFlags |= 0x10L | 0x40L | 0x100L;
      }
      resultDrawable = AppCompatResources.getDrawable(imgResult.getContext(), passed ? R.drawable.img_pass : R.drawable.img_fail);
      passOrFailText = passed ? tvPassOrFail.getResources().getString(R.string.pass_exam) : tvPassOrFail.getResources().getString(R.string.fail_exam);
    }

    // The guard bits are set only in the block above, so these stay false unless it ran:
    // showNoData needs success with null data, showCertificate needs a pass and a certificate URL,
    // and hasData needs success with data.
    boolean showNoData = (dirtyFlags & 0x800L) != 0 && resourceData == null;
    boolean showCertificate = (dirtyFlags & 0x20L) != 0 && (resourceData != null ? resourceData.getCertificateUrl() : null) != null;
    boolean hasData = (dirtyFlags & 0x2000L) != 0 && resourceData != null;
    boolean showResult;
    // The rechecks repeat the branch conditions, so the result views appear only for success with
    // data; without the 0x9 block all three stay false and nothing is applied.
    if ((dirtyFlags & 0x9L) != 0) {
      if (!passed) {
        showCertificate = false;
      }
      if (!statusSuccess) {
        showNoData = false;
      }
      showResult = statusSuccess && hasData;
    }
    else {
      showResult = false;
      showCertificate = false;
      showNoData = false;
    }

    if ((dirtyFlags & 0x9L) != 0) {
      // Example: SUCCESS, isPass 1 and a certificate URL show the card, image, result, certificate
      // and tvBack; SUCCESS with null data shows the no-data layout plus both retry actions,
      // because isPass defaults to 0.
      BindingAdapters.visibleGone(this.cardView, showResult);
      this.imgResult.setImageDrawable(resultDrawable);
      BindingAdapters.visibleGone(this.imgResult, showResult);
      // The loading include receives the unwrapped Resource, or null when the LiveData or its
      // value is null.
      this.mboundView01.setResource(resourceValue);
      BindingAdapters.visibleGone(this.mboundView02.getRoot(), showNoData);
      BindingAdapters.visibleGone(this.tvBack, passed);
      BindingAdapters.visibleGone(this.tvCertificate, showCertificate);
      BindingAdapters.visibleGone(this.tvExamAgain, failed);
      BindingAdapters.visibleGone(this.tvLearnAgain, failed);
      TextViewBindingAdapter.setText(this.tvPassOrFail, passOrFailText);
      TextViewBindingAdapter.setText(this.tvPoint, pointText);
      BindingAdapters.visibleGone(this.tvResult, showResult);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // Mask 0xa includes the full-rebind bit 0x8, so the loading layout's callback is cleared on
      // every invalidateAll pass.
      this.mboundView01.setCallback(null);
    }
    // The included bindings run last, after their inputs above have been set.
    executeBindingsOn(mboundView01);
    executeBindingsOn(mboundView02);
  }
}
