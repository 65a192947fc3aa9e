/*
 * Binds the video screen to a course item, a retry callback, a view model and a LiveData of the
 * course response, and decides which content, loading, no-data and previous/next views show. Each
 * setter stores its value, sets a dirty bit and requests a rebind, and LiveData changes reach
 * onFieldChange and set bits the same way. executeBindings takes a snapshot of the bits, clears
 * them, recomputes only the values whose inputs are dirty, applies those values to the views and
 * then runs the two included layouts' bindings. Local field 0 is the view model's isPortrait
 * LiveData and local field 1 is the resource.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.dorbetor.elearning.BR;
import com.dorbetor.elearning.R;
import com.dorbetor.elearning.data.response.agent.CourseItem;
import com.dorbetor.elearning.data.response.agent.CourseResponse;
import com.dorbetor.elearning.data.type.Resource;
import com.dorbetor.elearning.data.type.Status;
import com.dorbetor.elearning.ui.video.VideoViewModel;
import com.dorbetor.elearning.util.binding.BindingAdapters;
import com.dorbetor.elearning.util.callback.RetryCallback;

public class ActivityVideoBindingImpl extends ActivityVideoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots in all. The root at index 0 includes the loading and no-data layouts, whose
        // bindings land in slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state", "layout_no_data"},
            new int[] {5, 6},
            new int[] {R.layout.loading_state,
                R.layout.layout_no_data});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-mapped views take slots 7 to 19. Slots 1 to 4 hold the tagged views that bound values
        // are written to.
        sViewsWithIds.put(R.id.appbarToolbar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.tvClose, 9);
        sViewsWithIds.put(R.id.tvQuiz, 10);
        sViewsWithIds.put(R.id.exoPlayer, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.tvTitle, 13);
        sViewsWithIds.put(R.id.tvLike, 14);
        sViewsWithIds.put(R.id.ivIsExpanded, 15);
        sViewsWithIds.put(R.id.divider, 16);
        sViewsWithIds.put(R.id.tabLayout, 17);
        sViewsWithIds.put(R.id.rlPre, 18);
        sViewsWithIds.put(R.id.rlNext, 19);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final LoadingStateBinding mboundView01;
    @Nullable
    public final LayoutNoDataBinding mboundView02;

    public ActivityVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, one for isPortrait and one for resource.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.view.View) bindings[16]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.google.android.material.tabs.TabLayout) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.appbarContent.setTag(null);
        this.appbarPreNextCourse.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.dorbetor.elearning.databinding.LoadingStateBinding) bindings[5];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.dorbetor.elearning.databinding.LayoutNoDataBinding) bindings[6];
        setContainedBinding(this.mboundView02);
        this.tvView.setTag(null);
        this.viewPager.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit. Every direct mask checked in executeBindings
                // (0x24, 0x33, 0x22, 0x28) includes it, so the next bind recomputes everything.
                mDirtyFlags = 0x20L;
        }
        // The included bindings keep their own flags, so they must be invalidated separately.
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
        // Pending work in either included layout also counts, because executeBindings finishes by
        // running their bindings.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids: 9 courseItem, 4 callback, 52 viewModel, 40 resource
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through and return false, so the caller can tell that the variable does
        // not belong to this layout.
        if (9 == variableId) {
            setCourseItem((com.dorbetor.elearning.data.response.agent.CourseItem) variable);
        }
        else if (4 == variableId) {
            setCallback((com.dorbetor.elearning.util.callback.RetryCallback) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dorbetor.elearning.ui.video.VideoViewModel) variable);
        }
        else if (BR.resource == variableId) {
            setResource((androidx.lifecycle.LiveData<com.dorbetor.elearning.data.type.Resource<com.dorbetor.elearning.data.response.agent.CourseResponse>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseItem(@Nullable CourseItem courseItem) {
        this.mCourseItem = courseItem;
        synchronized(this) {
            // Only the tvView text depends on this bit, through the 0x24 mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setCallback(@Nullable RetryCallback callback) {
        this.mCallback = callback;
        synchronized(this) {
            // The callback only reaches the loading layout, through the 0x28 mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable VideoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // This bit feeds the 0x33 mask, which rereads the resource state and can update the
            // previous/next bar.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public void setResource(@Nullable LiveData<Resource<CourseResponse>> resource) {
        // Registers the new LiveData as local field 1 so that its value changes call
        // onFieldChange; the value itself is read later, in executeBindings.
        updateLiveDataRegistration(1, resource);
        this.mResource = resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resource);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both included bindings so that their LiveData is observed on
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The id is the slot given to updateLiveDataRegistration: 0 for isPortrait and 1 for
        // resource. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPortrait((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeResource((androidx.lifecycle.LiveData<com.dorbetor.elearning.data.type.Resource<com.dorbetor.elearning.data.response.agent.CourseResponse>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPortrait(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPortrait, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResource(androidx.lifecycle.LiveData<com.dorbetor.elearning.data.type.Resource<com.dorbetor.elearning.data.response.agent.CourseResponse>> Resource, int fieldId) {
        // Only a whole-value change (BR._all) marks resource dirty; any other fieldId returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a setter running during this bind
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseItem courseItem = mCourseItem;
        java.lang.String courseItemViewPlurals = null;
        RetryCallback callback = mCallback;
        VideoViewModel viewModel = mViewModel;
        LiveData<Resource<CourseResponse>> resource = mResource;
        int courseItemView = 0;
        Resource<CourseResponse> resourceGetValue = null;
        Resource<CourseResponse> loadingResource = null;
        boolean resourceStatusSuccess = false;
        boolean resourceDataNull = false;
        boolean resourceDataNotNull = false;
        boolean noDataVisible = false;
        LiveData<Boolean> viewModelIsPortrait = null;
        boolean viewModelIsPortraitGetValue = false;
        boolean preNextCourseVisible = false;

        // A null course item leaves the count at 0. The count picks the plural form and is also
        // the format argument; in English, for example, 1 selects the "one" quantity and 3 selects
        // "other", each formatted with its own number.
        if ((dirtyFlags & 0x24L) != 0) {
            if (courseItem != null) {
                // read courseItem.view
                courseItemView = courseItem.getView();
            }
            courseItemViewPlurals = tvView.getResources().getQuantityString(R.plurals.views, courseItemView, courseItemView);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            if (resource != null) {
                // read resource.getValue()
                resourceGetValue = resource.getValue();
            }
            // A null LiveData or a null value compares null with SUCCESS and gives false, so it
            // counts as not successful.
            resourceStatusSuccess = (resourceGetValue != null ? resourceGetValue.getStatus() : null) == Status.SUCCESS;
            // Derived bits: 0x80 or 0x40 mark success or failure only when the resource or
            // invalidate bit is set, while 0x200 or 0x100 mark success or failure whenever this
            // block runs. Later steps test these bits instead of rechecking the status.
            if ((dirtyFlags & 0x22L) != 0) {
                if (resourceStatusSuccess) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if (resourceStatusSuccess) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
            if ((dirtyFlags & 0x22L) != 0) {
                loadingResource = resourceGetValue;
            }
        }
        // Data is read only on a success path; on failure both data flags stay false.
        if ((dirtyFlags & 0x280L) != 0) {
            CourseResponse resourceData = null;
            if (resourceGetValue != null) {
                // read resource.getValue().data
                resourceData = resourceGetValue.getData();
            }
            // Each flag needs its own success bit. A viewModel-only change (no 0x22) sets 0x200
            // but not 0x80, so it can compute resourceDataNotNull but never resourceDataNull.
            resourceDataNull = (dirtyFlags & 0x80L) != 0 && resourceData == null;
            resourceDataNotNull = (dirtyFlags & 0x200L) != 0 && resourceData != null;
        }
        // the no-data view shows when loading succeeded without data
        noDataVisible = (dirtyFlags & 0x22L) != 0 && resourceStatusSuccess && resourceDataNull;
        // Content counts as present only after success with non-null data. 0x800 then tells the
        // next step to read the orientation, and 0x400 skips that read.
        if ((dirtyFlags & 0x33L) != 0) {
            if (!resourceStatusSuccess) {
                resourceDataNotNull = false;
            }
            if (resourceDataNotNull) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
        }
        else {
            resourceDataNotNull = false;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // isPortrait is read and registered as local field 0 only when content is present. A
            // null view model, LiveData or value unboxes to false.
            if (viewModel != null) {
                // read viewModel.isPortrait
                viewModelIsPortrait = viewModel.isPortrait();
            }
            updateLiveDataRegistration(0, viewModelIsPortrait);
            viewModelIsPortraitGetValue = safeUnbox(viewModelIsPortrait != null ? viewModelIsPortrait.getValue() : null);
        }
        // Example after invalidateAll: SUCCESS with data and isPortrait true sets 0x80, 0x200 and
        // 0x800, so visibleGone gets true for the content bar, pager and previous/next bar and
        // false for the no-data root. SUCCESS with null data sets 0x400 instead, so only the
        // no-data root gets true.
        if ((dirtyFlags & 0x33L) != 0 && resourceDataNotNull) {
            preNextCourseVisible = viewModelIsPortraitGetValue;
        }
        // Content, pager, loading state and no-data view are updated only when the resource or
        // invalidate bit is set. The loading layout gets the raw Resource, which may be null.
        if ((dirtyFlags & 0x22L) != 0) {
            BindingAdapters.visibleGone(this.appbarContent, resourceDataNotNull);
            this.mboundView01.setResource(loadingResource);
            BindingAdapters.visibleGone(this.mboundView02.getRoot(), noDataVisible);
            BindingAdapters.visibleGone(this.viewPager, resourceDataNotNull);
        }
        // The previous/next bar also reacts to viewModel and isPortrait changes, hence the wider
        // 0x33 mask.
        if ((dirtyFlags & 0x33L) != 0) {
            BindingAdapters.visibleGone(this.appbarPreNextCourse, preNextCourseVisible);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView01.setCallback(callback);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.tvView, courseItemViewPlurals);
        }
        // The included layouts bind last, so they see the resource and callback set just above.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag bits: 0x1 viewModel.isPortrait, 0x2 resource, 0x4 courseItem, 0x8 callback,
    // 0x10 viewModel, 0x20 invalidate all; higher bits are derived inside executeBindings
    public long mDirtyFlags = 0xffffffffffffffffL;
}
