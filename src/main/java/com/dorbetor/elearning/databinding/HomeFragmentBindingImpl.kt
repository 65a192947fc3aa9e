/*
 * Binds three loading resources and three retry callbacks to an ad image, the tvUnWatch label,
 * three included loading views and an included no-data view. Each resource is a LiveData watched
 * in one of three registration slots. A change in a slot, or a call to a setter, sets a bit in
 * mDirtyFlags and schedules a rebind. executeBindings snapshots those bits and recomputes the
 * visibility flags from the current LiveData values when any resource bit is set. It then pushes
 * values into the matching included bindings and runs their bindings in the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach the four included bindings.
 */
package com.dorbetor.elearning.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import com.dorbetor.elearning.BR
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.response.HomeResponse
import com.dorbetor.elearning.data.response.agent.NewAgentItem
import com.dorbetor.elearning.data.response.agent.OldAgentResponse
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.data.type.Status
import com.dorbetor.elearning.ui.home.HomeViewModel
import com.dorbetor.elearning.util.binding.BindingAdapters
import com.dorbetor.elearning.util.callback.RetryCallback

class HomeFragmentBindingImpl : HomeFragmentBinding {

    /**
     * Bits: 0x1 old-agent LiveData, 0x2 new-agent LiveData, 0x4 banner LiveData, 0x8 banner
     * callback, 0x10 old-agent callback, 0x20 new-agent callback, 0x80 everything. Nothing here
     * sets 0x40.
     */
    var mDirtyFlags: Long 

    companion object {
        /**
         * Slot 1, the RelativeLayout, includes three loading_state layouts and one layout_no_data
         * layout. Their bindings land in slots 4 to 7 of the 11-slot array.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(11).apply { setIncludes(1, arrayOf("loading_state", "loading_state", "loading_state", "layout_no_data"), intArrayOf(4,5,6,7), intArrayOf(R.layout.loading_state,R.layout.loading_state,R.layout.loading_state,R.layout.layout_no_data)) }
        /**
         * The three RecyclerViews get slots 8 to 10 through their ids; this class never updates
         * them after passing them to the superclass.
         */
        @JvmField
        val sViewsWithIds : SparseIntArray? = SparseIntArray().apply { put(R.id.rvNewAgent, 8); put(R.id.rvUnWatch, 9); put(R.id.rvRelatedVideo, 10) }
    }
    val mboundView0: NestedScrollView
    val mboundView1: RelativeLayout
    /**
     * Despite the names, mboundView11 to mboundView14 hold slots 4 to 7. executeBindings uses them
     * as the banner, new-agent and old-agent loading views and the no-data view.
     */
    val mboundView11: LoadingStateBinding
    val mboundView12: LoadingStateBinding
    val mboundView13: LoadingStateBinding
    val mboundView14: LayoutNoDataBinding
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds))
 
    /**
     * The 3 is the count of observable local fields, matching LiveData slots 0 to 2 used by the
     * resource setters and onFieldChange.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 3
            , bindings[2] as ImageView
            , bindings[8] as RecyclerView
            , bindings[10] as RecyclerView
            , bindings[9] as RecyclerView
            , bindings[3] as TextView
            ) {
        this.mDirtyFlags = -1
        this.imgAds.setTag(null)
        this.mboundView0 = bindings[0] as NestedScrollView
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as RelativeLayout
        this.mboundView1.setTag(null)
        this.mboundView11 = bindings[4] as LoadingStateBinding
        // Each included binding is attached to this one as its container.
        setContainedBinding(this.mboundView11)
        this.mboundView12 = bindings[5] as LoadingStateBinding
        setContainedBinding(this.mboundView12)
        this.mboundView13 = bindings[6] as LoadingStateBinding
        setContainedBinding(this.mboundView13)
        this.mboundView14 = bindings[7] as LayoutNoDataBinding
        setContainedBinding(this.mboundView14)
        this.tvUnWatch.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
    
    override fun invalidateAll() {
        synchronized(this) {
                // Sets only the everything bit, which is part of every mask in executeBindings,
                // and invalidates each included binding so they all redraw in the same pass.
                mDirtyFlags = 0x80L
        }
        mboundView11.invalidateAll()
        mboundView12.invalidateAll()
        mboundView13.invalidateAll()
        mboundView14.invalidateAll()
        requestRebind()
    }

    /**
     * Pending if this binding has any bit set or any included binding reports pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true
        }
        if (mboundView12.hasPendingBindings()) {
            return true
        }
        if (mboundView13.hasPendingBindings()) {
            return true
        }
        if (mboundView14.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Gives each included binding the same lifecycle owner as this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mboundView11.setLifecycleOwner(lifecycleOwner)
        mboundView12.setLifecycleOwner(lifecycleOwner)
        mboundView13.setLifecycleOwner(lifecycleOwner)
        mboundView14.setLifecycleOwner(lifecycleOwner)
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 old agent, 1 new agent,
        // 2 banner. Returning true tells the base class that a rebind is needed.
        when (localFieldId) {
            0 -> {
                return onChangeResourceOldAgent(`object` as LiveData<Resource<OldAgentResponse>>?, fieldId)
            }
            1 -> {
                return onChangeResourceNewAgent(`object` as LiveData<Resource<List<NewAgentItem>>>?, fieldId)
            }
            2 -> {
                return onChangeResourceBanner(`object` as LiveData<Resource<HomeResponse>>?, fieldId)
            }
        }
        return false
    }
    /**
     * Marks only the new-agent bit; any other fieldId is ignored and returns false.
     */
    private fun onChangeResourceNewAgent(resourceNewAgent: LiveData<Resource<List<NewAgentItem>>>?, fieldId: Int): Boolean {
        // 0 is BR._all
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    private fun onChangeResourceBanner(resourceBanner: LiveData<Resource<HomeResponse>>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    private fun onChangeResourceOldAgent(resourceOldAgent: LiveData<Resource<OldAgentResponse>>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Snapshot and clear happen under one lock, so changes arriving mid-pass set bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val resourceOldAgent = this.mResourceOldAgent
        val resourceNewAgent = this.mResourceNewAgent
        val callbackBanner = this.mCallbackBanner
        val callbackOldAgent = this.mCallbackOldAgent
        val callbackNewAgent = this.mCallbackNewAgent
        val resourceBanner = this.mResourceBanner

        // These stay null or false when no resource bit is set. Every block below that reads them
        // has a mask inside 0x87, so they are always computed before use.
        var resourceOldAgentValue: Resource<OldAgentResponse>? = null
        var resourceNewAgentValue: Resource<List<NewAgentItem>>? = null
        var resourceBannerValue: Resource<HomeResponse>? = null
        var showImageBanner = false
        var showUnWatch = false
        var showNoData = false
        // 0x87 means any of the three resource bits, or everything.
        if ((dirtyFlags and 0x87L) != 0L) {
            resourceOldAgentValue = resourceOldAgent?.value
            resourceNewAgentValue = resourceNewAgent?.value
            resourceBannerValue = resourceBanner?.value

            val oldAgentIsSuccess = resourceOldAgentValue?.status == Status.SUCCESS
            val newAgentIsSuccess = resourceNewAgentValue?.status == Status.SUCCESS
            val bannerIsSuccess = resourceBannerValue?.status == Status.SUCCESS

            // A null response or a null list counts as size 0.
            val oldAgentData = resourceOldAgentValue?.data
            val unWatchSize = oldAgentData?.unwatch?.size ?: 0
            val oldAgentListIsEmpty = (oldAgentData?.list?.size ?: 0) == 0
            val newAgentIsEmpty = (resourceNewAgentValue?.data?.size ?: 0) == 0
            val banner = resourceBannerValue?.data?.banner

            // Example: banner SUCCESS with a null banner, and new agent SUCCESS with an empty
            // list. showImageBanner is false, and showNoData is true.
            showImageBanner = bannerIsSuccess && banner != null
            // Example: old agent SUCCESS with two unwatched items makes this true; a LOADING or
            // null resource makes it false whatever the sizes.
            showUnWatch = oldAgentIsSuccess && unWatchSize > 0
            // the no-data view shows when there is no banner and a loaded agent list came back empty
            showNoData = banner == null && ((newAgentIsSuccess && newAgentIsEmpty)
                    || (oldAgentIsSuccess && unWatchSize == 0 && oldAgentListIsEmpty))
        }

        if ((dirtyFlags and 0x84L) != 0L) {
            // INVISIBLE keeps the ad's space when there is no banner. The banner loading view gets
            // the Resource itself, which may be null.
            this.imgAds.visibility = if (showImageBanner) View.VISIBLE else View.INVISIBLE
            this.mboundView11.setResource(resourceBannerValue)
        }
        if ((dirtyFlags and 0x88L) != 0L) {
            // Each callback goes to the loading view of the same data: banner to mboundView11, new
            // agent to mboundView12, old agent to mboundView13.
            this.mboundView11.setCallback(callbackBanner)
        }
        // 0xa0 is the new-agent callback bit plus the everything bit.
        if ((dirtyFlags and 0xa0L) != 0L) {
            this.mboundView12.setCallback(callbackNewAgent)
        }
        if ((dirtyFlags and 0x82L) != 0L) {
            this.mboundView12.setResource(resourceNewAgentValue)
        }
        if ((dirtyFlags and 0x90L) != 0L) {
            this.mboundView13.setCallback(callbackOldAgent)
        }
        // An old-agent change updates both its loading view and tvUnWatch.
        if ((dirtyFlags and 0x81L) != 0L) {
            this.mboundView13.setResource(resourceOldAgentValue)
            BindingAdapters.visibleGone(this.tvUnWatch, showUnWatch)
        }
        // The no-data view depends on all three resources, so any resource bit reruns it.
        if ((dirtyFlags and 0x87L) != 0L) {
            BindingAdapters.visibleGone(this.mboundView14.root, showNoData)
        }
        // Runs the included bindings after their variables are set above, so their views update in
        // this same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
    }
    /**
     * Ids 5, 6, 7, 41, 42 and 43 are the ones the setters pass to notifyPropertyChanged. Unknown
     * ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            5 -> setCallbackBanner(variable as RetryCallback?)
            6 -> setCallbackNewAgent(variable as RetryCallback?)
            7 -> setCallbackOldAgent(variable as RetryCallback?)
            41 -> setResourceBanner(variable as LiveData<Resource<HomeResponse>>?)
            42 -> setResourceNewAgent(variable as LiveData<Resource<List<NewAgentItem>>>?)
            43 -> setResourceOldAgent(variable as LiveData<Resource<OldAgentResponse>>?)
            BR.viewModel -> setViewModel(variable as HomeViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }
    /**
     * Only stores the view model; it sets no dirty bit and schedules no rebind.
     */
    override fun setViewModel(viewModel : HomeViewModel?) {
        this.mViewModel = viewModel
    }
    /**
     * updateLiveDataRegistration puts the LiveData in slot 0, replacing what that slot watched, so
     * later value changes reach onFieldChange as localFieldId 0. The 0x1 bit is also set here, so
     * the current value is bound even if it never changes.
     */
    override fun setResourceOldAgent(resourceOldAgent : LiveData<Resource<OldAgentResponse>>?) {
        updateLiveDataRegistration(0, resourceOldAgent)
        this.mResourceOldAgent = resourceOldAgent
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(43)
        super.requestRebind()
    }
    /**
     * Same as the old-agent setter, using slot 1 and bit 0x2.
     */
    override fun setResourceNewAgent(resourceNewAgent : LiveData<Resource<List<NewAgentItem>>>?) {
        updateLiveDataRegistration(1, resourceNewAgent)
        this.mResourceNewAgent = resourceNewAgent
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(42)
        super.requestRebind()
    }
    /**
     * Same pattern, using slot 2 and bit 0x4.
     */
    override fun setResourceBanner(resourceBanner : LiveData<Resource<HomeResponse>>?) {
        updateLiveDataRegistration(2, resourceBanner)
        this.mResourceBanner = resourceBanner
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(41)
        super.requestRebind()
    }
    /**
     * Callbacks are plain references with no registration slot, so only calling the setter again
     * updates the loading view.
     */
    override fun setCallbackBanner(callbackBanner : RetryCallback?) {
        this.mCallbackBanner = callbackBanner
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(5)
        super.requestRebind()
    }
    override fun setCallbackOldAgent(callbackOldAgent : RetryCallback?) {
        this.mCallbackOldAgent = callbackOldAgent
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }
    override fun setCallbackNewAgent(callbackNewAgent : RetryCallback?) {
        this.mCallbackNewAgent = callbackNewAgent
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }
}
