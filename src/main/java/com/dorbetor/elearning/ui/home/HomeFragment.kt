/*
 * Builds the home screen, which shows one of two video feeds depending on the user's agent group,
 * plus a banner, badge counts and announcements. The stored user flow picks the group: new agents
 * get the new-agent list, and everyone else gets the unwatched and related-video lists, with the
 * other lists hidden. HomeViewModel holds the resources and their load triggers. The fragment sets
 * those triggers on first display, from retry callbacks, on RxBus retry events and after returning
 * from notifications. The home response feeds the banner, notification and chat badge counts, and
 * announcement dialogs, while the options menu creates the badge view those counts update.
 */
package com.dorbetor.elearning.ui.home

import android.Manifest
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.preference.UserPreference
import com.dorbetor.elearning.data.response.agent.CourseItem
import com.dorbetor.elearning.data.type.AgentType
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.databinding.HomeFragmentBinding
import com.dorbetor.elearning.ui.home.adapter.HomeVideoAdapter
import com.dorbetor.elearning.ui.home.adapter.NewAgentAdapter
import com.dorbetor.elearning.ui.home.adapter.RelatedVideoAdapter
import com.dorbetor.elearning.ui.main.MainChatListener
import com.dorbetor.elearning.ui.notification.NotificationActivity
import com.dorbetor.elearning.ui.video.search.SearchActivity
import com.dorbetor.elearning.util.ItemOffsetDecoration
import com.dorbetor.elearning.util.callback.RetryCallback
import com.dorbetor.elearning.util.onesignal.BadgeNotification
import com.dorbetor.elearning.util.onesignal.BadgeNotification.Key
import com.dorbetor.elearning.util.onesignal.UpdateBadgeView
import com.dorbetor.elearning.util.rxbus.RxBus
import com.dorbetor.elearning.util.rxbus.RxEvent.EventRetryHome
import com.dorbetor.elearning.util.setUrlWithGlide
import com.dorbetor.elearning.util.startVideoActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<HomeFragmentBinding>(), BadgeNotification.BadgesNotificationListener {

    private val viewModel : HomeViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.home_fragment

    /**
     * Stays null until onCreateOptionsMenu runs, so any badge update that arrives earlier is
     * silently dropped.
     */
    private var updateBadgeView: UpdateBadgeView?=null
    /**
     * Holds the RxBus retry subscription so onDestroy can dispose it.
     */
    private var refreshHomeDis:Disposable? = null

    @Inject
    lateinit var userPreference: UserPreference

    @Inject
    lateinit var homeVideoAdapter: HomeVideoAdapter

    @Inject
    lateinit var itemOffsetHomeDecoration: ItemOffsetDecoration

    @Inject
    lateinit var newAgentAdapter: NewAgentAdapter

    @Inject
    lateinit var relatedVideoAdapter: RelatedVideoAdapter


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)

        // The group type decides which feed loads. A feed is only requested when its resource has
        // no value yet, so a recreated view reuses data the view model already holds instead of
        // fetching again.
        userPreference.userFlow.asLiveData().observe(viewLifecycleOwner) {
            when (AgentType.fromCodeToType(it.groupType)) {
                is AgentType.NewAgent -> {
                    if (viewModel.newAgent.value == null) {
                        viewModel._loadNewAgent.value = true
                    }
                    binding.rvRelatedVideo.visibility = View.GONE
                    binding.rvUnWatch.visibility = View.GONE
                }
                else -> {
                    if (viewModel.oldAgent.value == null) {
                        viewModel._loadOldAgent.value = true
                    }
                    binding.rvNewAgent.visibility = View.GONE
                }
            }
        }


        binding.resourceNewAgent = viewModel.newAgent
        binding.resourceOldAgent = viewModel.oldAgent

        // These observers push each emission's data into the adapters, and a null data list is
        // passed through as-is.
        viewModel.newAgent.observe(viewLifecycleOwner) {
            newAgentAdapter.submitList(it.data)
        }
        viewModel.oldAgent.observe(viewLifecycleOwner) {
            homeVideoAdapter.submitList(it.data?.unwatch
            )
            // Related videos are rebuilt only on Success. A Loading or Error emission leaves the
            // previous related list in place.
            if (it is Resource.Success){
                it.data?.list?.let { lst ->
                    // only categories that contain at least one video are shown
                    val tempList = mutableListOf<CourseItem>()
                    for (item in lst){
                        // A null item or a null video list yields null here, which is not true, so
                        // such entries are dropped along with empty ones.
                        if (item?.video?.isNotEmpty() == true){
                            tempList.add(item)
                        }
                    }
                    relatedVideoAdapter.submitList(tempList)
                    binding.rvRelatedVideo.adapter = relatedVideoAdapter
                    // The listener is reassigned on every Success emission. subCat indexes a
                    // category in currentList and pos indexes a video inside it, and both are
                    // resolved at click time.
                    relatedVideoAdapter.itemSubClicked = { _, subCat, title, thumbnail ,pos ->
                        val course = relatedVideoAdapter.currentList[subCat].video?.get(pos)?.course
                        val videoId = course?.id
                        val currentVideoId = relatedVideoAdapter.currentList[subCat].video?.get(pos)?.lastWatch

                        if (!videoId.isNullOrEmpty()){
                            // The course id is the video to play and the entry's own id goes
                            // second. A click whose course id is null or empty does nothing.
                            startVideoActivity(videoId, relatedVideoAdapter.currentList[subCat].video?.get(pos)?.id,isAgentPlatform = false,
                                currentVideoId = currentVideoId?.id,title= title,thumbnail=thumbnail)
                        }

                    }
                }

            }

        }

        // Here subCat indexes the unwatched list directly, so there is no nested video list as in
        // the related adapter.
        homeVideoAdapter.itemHomeClicked = { _, subCat, title, thumbnail ->

            val course = homeVideoAdapter.currentList[subCat].course
            val currentVideoId = homeVideoAdapter.currentList[subCat].lastWatch
            val videoId = course?.id
            if (!videoId.isNullOrEmpty()){
                startVideoActivity(videoId, homeVideoAdapter.currentList[subCat].id,isAgentPlatform = false,
                    currentVideoId = currentVideoId?.id,title= title,thumbnail=thumbnail)
            }


        }
        binding.rvUnWatch.adapter = homeVideoAdapter

        binding.apply {
            // Removing before adding keeps exactly one copy of the injected decoration when this
            // setup runs again for a new view.
            rvNewAgent.removeItemDecoration(itemOffsetHomeDecoration)
            rvNewAgent.addItemDecoration(itemOffsetHomeDecoration)
            rvNewAgent.adapter = newAgentAdapter
            newAgentAdapter.setOnItemClickListener { viewHolder, data -> }
            newAgentAdapter.itemNewAgentClicked = { _, subCat ,title,thumbnail->
                val videoId = newAgentAdapter.currentList[subCat].id
                val currentVideoId = newAgentAdapter.currentList[subCat].lastWatch
                if (!videoId.isNullOrEmpty()){
                    // New-agent items use their own id as the video, pass no second id, and mark
                    // the agent platform as true.
                    startVideoActivity(videoId, null, true,
                        currentVideoId = currentVideoId?.id,title= title,thumbnail=thumbnail)
                }

            }
        }



        // Retry simply sets the matching trigger again so the view model reloads that feed.
        binding.callbackOldAgent = object : RetryCallback {
            override fun retry() {
                viewModel._loadOldAgent.value = true
            }
        }
        binding.callbackNewAgent = object : RetryCallback {
            override fun retry() {
                viewModel._loadNewAgent.value = true
            }
        }


        // Unlike the first observer, this path sets the trigger unconditionally, so a retry event
        // forces a reload even when data already exists.
        refreshHomeDis = RxBus.listen(EventRetryHome::class.java).subscribe {
            userPreference.userFlow.asLiveData().observe(viewLifecycleOwner, {
                when (AgentType.fromCodeToType(it.groupType)) {
                    is AgentType.NewAgent -> {
                        viewModel._loadNewAgent.value = true
                        binding.rvRelatedVideo.visibility = View.GONE
                        binding.rvUnWatch.visibility = View.GONE
                    }
                    else -> {
                        viewModel._loadOldAgent.value = true
                        binding.rvNewAgent.visibility = View.GONE

                    }
                }
            })
        }



        binding.viewModel = this.viewModel
        binding.resourceBanner = this.viewModel.homeResponse
        // re-emit the current value to trigger loading the home data
        viewModel._loadHome.value = viewModel._loadHome.value
        binding.callbackBanner = object : RetryCallback {
            override fun retry() {
                viewModel._loadHome.value = true
            }
        }


        // The banner, badges and announcement are handled only on Success. Each field is optional
        // and is skipped when null.
        viewModel.homeResponse.observe(viewLifecycleOwner) { res ->
            if (res is Resource.Success){
                binding.imgAds.setUrlWithGlide(res.data?.banner)

             res.data?.unread_notification?.let {
                    // The unread notification count is stored, and the stored value then drives
                    // the toolbar badge, if the menu has been created.
                    val badge = BadgeNotification.getInstance(requireContext())
                        .putInt(Key.STORE_NOTIFICATION, it.toInt())
                    badge?.toInt()?.let { num -> updateBadgeView?.updateView(num) }
                }

                res.data?.unread_chat?.let {
                    // The chat count is stored the same way and forwarded to the shared main chat
                    // listener, which may be null.
                    val badgeChat =   BadgeNotification.getInstance(requireContext())
                        .putInt(Key.STORE_CHAT,it.toInt())
                    badgeChat?.toInt()?.let { num ->
                        MainChatListener.mainChatListener?.badgeChatAfterLogin(num)
                    }

                }
                // Every successful home response that carries an announcement opens a dialog, so a
                // reload can show the same one again.
                res.data?.announcement?.let {
                    showDialogMessage().apply {
                        title = it.title
                        message = it.content
                    }.show()
                }
            }
        }

        // The request is made only on API 23 and above, and only when at least one of the three
        // checked permissions is missing. Request code 300 is matched in
        // onRequestPermissionsResult.
        if ((ContextCompat.checkSelfPermission(requireContext(), RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(requireContext(), READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(requireContext(), WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                arrayOf(
                    READ_EXTERNAL_STORAGE,
                    RECORD_AUDIO,
                    WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ), 300
            )
        }


        // banner takes the full screen width and a fifth of its height
        binding.imgAds.layoutParams = with(requireActivity().windowManager.defaultDisplay) {
            // For example, a 1080 by 2340 display gives the banner 1080 by 468 pixels, because
            // integer division truncates 2340/5.
            val size = Point().also { getSize(it) }
            RelativeLayout.LayoutParams(size.x, size.y / 5)
        }

        // Registering this fragment as the listener routes later badge counts to
        // countBadgesNotification. The call is skipped when the fragment has no context.
        context?.let {
            BadgeNotification.getInstance(it)
            BadgeNotification.setListener(this)
        }


    }

    /**
     * This is a no-op until the menu has created updateBadgeView.
     */
    override fun countBadgesNotification(count: Int) {
        updateBadgeView?.updateView(count)
    }
    /**
     * The badge view is built from the notification item's action view and seeded with the stored
     * count. Tapping its icon opens notifications with request code 106, which onActivityResult
     * uses to reload home.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search_notification, menu)
        val itemNotification = menu.findItem(R.id.actionNotification)
        val tvNotifyCounter = itemNotification.actionView.findViewById<View>(R.id.tvCartNumber)
        updateBadgeView = UpdateBadgeView(tvNotifyCounter)
        val badge = BadgeNotification.getInstance(requireContext())
            .getInt(Key.STORE_NOTIFICATION)
        badge?.toInt()?.let { updateBadgeView?.updateView(it) }

        itemNotification.actionView.findViewById<ImageView>(R.id.ivCartMenu).setOnClickListener {
            startActivityForResult(Intent(requireContext(),
                NotificationActivity::class.java),106)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 106){
            // Re-emitting the current trigger value refreshes the home response, and with it the
            // badge counts, after notifications were viewed.
            viewModel._loadHome.value = viewModel._loadHome.value
        }
    }

        override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The RxBus subscription is released here, and nulling the field keeps a second call from
     * disposing it again.
     */
    override fun onDestroy() {
        super.onDestroy()
        refreshHomeDis?.dispose()
        refreshHomeDis = null
    }

    /**
     * This path opens notifications without a request code, so returning from it does not reload
     * home as the action-view click does.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionNotification -> {
                startActivity(Intent(requireContext(),
                    NotificationActivity::class.java))
                return true
            }
            R.id.actionSearch -> {
                startActivity(Intent(requireContext(),
                    SearchActivity::class.java))
            }
        }
        return false
    }

    /**
     * A grant only logs. Nothing else in the fragment waits on this result.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 300 && grantResults.size == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
            Timber.d("permission allowed")
        }
    }




}
