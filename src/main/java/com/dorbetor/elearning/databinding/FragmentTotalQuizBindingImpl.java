/*
 * Binds the quiz summary screen. Three Integer values fill formatted count texts. A LiveData
 * resource of the quiz response decides whether the content card and title or the no-data include
 * are shown, and the loading include receives the callback and resource value. Each setter stores
 * its value, sets its dirty bit and requests a rebind, and LiveData updates set the resource bit
 * through onFieldChange. executeBindings copies and clears the flags, recomputes only the texts
 * and visibilities whose inputs changed, applies them, then runs the two includes' pending
 * bindings.
 */
package com.dorbetor.elearning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dorbetor.elearning.BR;
import com.dorbetor.elearning.R;
import com.dorbetor.elearning.data.response.quiz.QuizResponse;
import com.dorbetor.elearning.data.type.Resource;
import com.dorbetor.elearning.data.type.Status;
import com.dorbetor.elearning.util.binding.BindingAdapters;
import com.dorbetor.elearning.util.callback.RetryCallback;

public class FragmentTotalQuizBindingImpl extends FragmentTotalQuizBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots are used. Slot 0 is the root, slots 1 to 5 are the views written by
        // executeBindings, 6 and 7 are the included layouts, and 8 to 12 are id-tagged views that
        // are only looked up.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state", "layout_no_data"},
            new int[] {6, 7},
            new int[] {R.layout.loading_state,
                R.layout.layout_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDescription, 8);
        sViewsWithIds.put(R.id.tvQuestion, 9);
        sViewsWithIds.put(R.id.tvDuration, 10);
        sViewsWithIds.put(R.id.tvPass, 11);
        sViewsWithIds.put(R.id.tvStart, 12);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.dorbetor.elearning.databinding.LoadingStateBinding mboundView01;
    @NonNull
    public final com.dorbetor.elearning.databinding.LayoutNoDataBinding mboundView02;
    @NonNull
    public final androidx.cardview.widget.CardView mboundView2;

    public FragmentTotalQuizBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTotalQuizBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is used for the resource LiveData. The casts follow the base
        // constructor's parameter order, so bindings[4] becomes tvDurationCount and bindings[1]
        // becomes tvTitle.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.dorbetor.elearning.databinding.LoadingStateBinding) bindings[6];
        // A contained binding routes its rebind requests through this one.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.dorbetor.elearning.databinding.LayoutNoDataBinding) bindings[7];
        setContainedBinding(this.mboundView02);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        // These four text views and the card above are the ones executeBindings writes to.
        // Clearing their tags removes the markers that mapBindings matched on.
        this.tvDurationCount.setTag(null);
        this.tvPassPoint.setTag(null);
        this.tvQuestionCount.setTag(null);
        this.tvTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every input mask that executeBindings tests, so this one bit
                // recomputes all texts and visibilities.
                mDirtyFlags = 0x20L;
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
        // Ids 39, 35, 4 and 12 route to the question, pass point, callback and duration setters,
        // matching the id each setter passes to notifyPropertyChanged.
        if (39 == variableId) {
            setQuestion((java.lang.Integer) variable);
        }
        else if (35 == variableId) {
            setPassPoint((java.lang.Integer) variable);
        }
        else if (4 == variableId) {
            setCallback((com.dorbetor.elearning.util.callback.RetryCallback) variable);
        }
        else if (12 == variableId) {
            setDuration((java.lang.Integer) variable);
        }
        else if (BR.resource == variableId) {
            setResource((androidx.lifecycle.LiveData<com.dorbetor.elearning.data.type.Resource<com.dorbetor.elearning.data.response.quiz.QuizResponse>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestion(@Nullable java.lang.Integer Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setPassPoint(@Nullable java.lang.Integer PassPoint) {
        this.mPassPoint = PassPoint;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.dorbetor.elearning.util.callback.RetryCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDuration(@Nullable java.lang.Integer Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable androidx.lifecycle.LiveData<com.dorbetor.elearning.data.type.Resource<com.dorbetor.elearning.data.response.quiz.QuizResponse>> Resource) {
        // Observes the new LiveData in slot 0, so its later value changes reach onFieldChange.
        updateLiveDataRegistration(0, Resource);
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, so their observed data follows this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResource((androidx.lifecycle.LiveData<com.dorbetor.elearning.data.type.Resource<com.dorbetor.elearning.data.response.quiz.QuizResponse>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResource(androidx.lifecycle.LiveData<com.dorbetor.elearning.data.type.Resource<com.dorbetor.elearning.data.response.quiz.QuizResponse>> Resource, int fieldId) {
        // Only a whole-object change marks the resource dirty. Returning true makes the base class
        // request a rebind.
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
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock; a setter racing with this pass sets a bit
        // that triggers the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RetryCallback callback = mCallback;
        Integer question = mQuestion;
        Integer passPoint = mPassPoint;
        Integer duration = mDuration;
        LiveData<Resource<QuizResponse>> resource = mResource;
        String questionCountText = null;
        String passPointCountText = null;
        String durationCountText = null;
        Status resourceStatus = null;
        Resource<QuizResponse> resourceValue = null;
        boolean isSuccess = false;
        QuizResponse resourceValueData = null;
        boolean noDataVisible = false;
        boolean contentVisible = false;

        // The pass-point text uses both passPoint and question, so it is rebuilt when either
        // changes (0x2c is question, passPoint or invalidate-all). The question text needs only
        // question (0x24). For example, setPassPoint alone sets 0x8, so passPointCountText is
        // rebuilt and questionCountText is not.
        if ((dirtyFlags & 0x2cL) != 0) {
                if ((dirtyFlags & 0x24L) != 0) {
                    questionCountText = tvQuestionCount.getResources().getString(R.string.question_count, question);
                }

                passPointCountText = tvPassPoint.getResources().getString(R.string.pass_point_count, passPoint, question);
        }
        // 0x30 is the duration bit or invalidate-all.
        if ((dirtyFlags & 0x30L) != 0) {
                durationCountText = tvDurationCount.getResources().getString(R.string.duration_count, duration);
        }
        // 0x21 is the resource bit or invalidate-all. A null LiveData, value or status all leave
        // isSuccess false.
        if ((dirtyFlags & 0x21L) != 0) {
                    if (resource != null) {
                        resourceValue = resource.getValue();
                    }

                    if (resourceValue != null) {
                        resourceStatus = resourceValue.getStatus();
                    }

                    isSuccess = resourceStatus == Status.SUCCESS;
                    // branch flags: 0x80 and 0x200 when the status is SUCCESS, 0x40 and 0x100 otherwise
                    if(isSuccess) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
        }
        // 0x280 is the union of the two SUCCESS branch bits, so the response data is read only
        // when the status is SUCCESS.
        if ((dirtyFlags & 0x280L) != 0) {
                    if(resourceValue != null) {
                         resourceValueData = resourceValue.getData();
                    }

                    // For example, SUCCESS with a null quiz response shows the no-data include and
                    // hides the content, while SUCCESS with a response does the opposite.
                    noDataVisible = (dirtyFlags & 0x80L) != 0 && resourceValueData == null;
                    contentVisible = (dirtyFlags & 0x200L) != 0 && resourceValueData != null;
        }
        // both views stay hidden unless the resource was rebound with a SUCCESS status
        if (!isSuccess) {
            noDataVisible = false;
            contentVisible = false;
        }

        // 0x22 is the callback bit or invalidate-all.
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView01.setCallback(callback);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Visibility is applied only when the resource changed or everything was invalidated;
            // otherwise the views keep their previous visibility, even though the locals above are
            // false.
            this.mboundView01.setResource(resourceValue);
            BindingAdapters.visibleGone(this.mboundView02.getRoot(), noDataVisible);
            BindingAdapters.visibleGone(this.mboundView2, contentVisible);
            BindingAdapters.visibleGone(this.tvTitle, contentVisible);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.tvDurationCount, durationCountText);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            TextViewBindingAdapter.setText(this.tvPassPoint, passPointCountText);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.tvQuestionCount, questionCountText);
        }
        // The includes run last, so they bind the callback and resource value just pushed into the
        // loading include.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it. Bits 0x40 to
     * 0x200 are only ever set in the local copy inside executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resource
        flag 1 (0x2L): callback
        flag 2 (0x4L): question
        flag 3 (0x8L): passPoint
        flag 4 (0x10L): duration
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): resource status is not SUCCESS
        flag 7 (0x80L): resource status is SUCCESS
        flag 8 (0x100L): resource status is not SUCCESS
        flag 9 (0x200L): resource status is SUCCESS
    flag mapping end*/
}
