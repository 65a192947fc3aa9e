/*
 * Hosts a course's video player above three tabbed pages (lesson list, documents, forum) and
 * drives them from VideoViewModel. onCreate copies intent extras into the view model and
 * RestConstant, then observes view-model data: the course item sets the title, like label and quiz
 * prompt, the video link feeds ExoplayerManager, and the previous/next result enables the
 * navigation buttons. Player states come back through onPlayerStateListener; when a video ends it
 * marks the lesson watched, saves progress and starts the next lesson in the list. Progress is
 * saved through saveVideoCache. The activity registers itself with CacheListener, and the cache
 * callbacks then decide whether to show the quiz dialog or finish.
 */
package com.dorbetor.elearning.ui.video

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.observe
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.Player
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorbetor.elearning.R
import com.dorbetor.elearning.User
import com.dorbetor.elearning.data.preference.UserPreference
import com.dorbetor.elearning.data.type.AgentType
import com.dorbetor.elearning.data.type.QuizStatusType
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.databinding.ActivityVideoBinding
import com.dorbetor.elearning.ui.video.document.DocumentFragment
import com.dorbetor.elearning.ui.video.forum.ForumFragment
import com.dorbetor.elearning.ui.video.list.CourseListFragment
import com.dorbetor.elearning.util.CacheListener
import com.dorbetor.elearning.util.ForumCallBack
import com.dorbetor.elearning.util.callback.RetryCallback
import com.dorbetor.elearning.util.constants.RestConstant
import com.dorbetor.elearning.util.exo.ExoplayerManager
import com.dorbetor.elearning.util.extension.startQuizActivity
import com.dorbetor.elearning.util.rxbus.RxBus
import com.dorbetor.elearning.util.rxbus.RxEvent
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class VideoActivity : Hilt_VideoActivity<ActivityVideoBinding>(),
    Player.EventListener, ExoplayerManager.ExoPlayerStateListener, CacheListener.CacheCallBack {

    /**
     * Holds the CacheListener object itself; callbacks reach this activity only through the static
     * CacheListener.cacheListener assignment at the end of onCreate.
     */
    private var cacheListener: CacheListener? = null
    /**
     * Created in onCreate just before the youtubeLink observer that gives it a media source; every
     * use is null-safe and falls back to a view-model value or 0 when it is absent.
     */
    private var exoPlayer: ExoplayerManager? = null
    /**
     * Looked up by id on the activity rather than through binding, so it can be null; it toggles
     * orientation and its icon follows the current orientation.
     */
    private var imgFullScreen: ImageView? = null
    private var youtubeLink: String? = null
    val viewModel: VideoViewModel by viewModels()
    /**
     * Set only by a back press in portrait; onCacheCallBack reads it to choose between finishing
     * and the quiz check, then resets it.
     */
    private var isFinish: Boolean = false
    private var isExpanded: Boolean = true
    /**
     * True only when the last-watch percentage truncates to exactly 100, e.g. 99.9 becomes 99 and
     * does not count.
     */
    private var isCompletedWatch: Boolean = false
    private var isNew: Boolean = false
    /**
     * Quiz amount of the current course item, 0 when the quiz or its amount is missing.
     */
    private var quizSize = 0
    /**
     * Kept in step with the stored user's group type; a new agent never gets the local quiz prompt
     * and instead sets _quizStatus in onCacheCallBack.
     */
    private var isNewAgent = false
    /**
     * Makes EventRetryHome publish at most once per activity instance, whether from saveVideoCache
     * or the ended state.
     */
    private var isRefreshHome: Boolean = false

    @Inject
    lateinit var userPreference: UserPreference

    /**
     * Observers must be registered here in order: ExoplayerManager has to exist before the
     * youtubeLink observer calls mediaSource on it, and the listeners are assigned after the view
     * model starts loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imgFullScreen = findViewById(R.id.exo_fullscreen_button)
        binding.resource = viewModel.course
        binding.viewModel = viewModel

        // Gives the player a 16:9 box at screen width; onConfigurationChanged repeats this on
        // returning to portrait.
        setHeightView(binding.exoPlayer)

        // toolbar
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)

        // tab layout
        val adapter = VideoTabAdapter(this, lstFragment, lstTitle)
        binding.viewPager.adapter = adapter
        // Disabling state saving keeps the pager from restoring its own page state, and an
        // offscreen limit of itemCount (3) keeps all three fragments alive at once.
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.offscreenPageLimit = adapter.itemCount
        // Titles are read by position from lstTitle, so lstTitle and lstFragment must keep the
        // same length and order.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
            tab.text = adapter.lstTitle[position]
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position ?: -1
                if (position == -1) return
                // The previous/next bar shows only on the first tab; a null tab gives -1 and is
                // ignored.
                binding.appbarPreNextCourse.visibility = if (position == 0) View.VISIBLE else View.GONE
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // onPageScrolled fires repeatedly while position 2 (ForumFragment) is on screen,
                // so the forum callback can be notified many times per swipe.
                if (position == 2) {
                    ForumCallBack.positionFragment?.onPositionFragment()
                }
            }
        })

        // Load course
        viewModel.loadCourse(intent.getStringExtra("EXTRA_COURSE_ID"))
        viewModel.lastWatchCourseId = intent.getStringExtra("EXTRA_LAST_WATCH_COURSE_ID")
        viewModel.isNewOldAgent = intent.getBooleanExtra("EXTRA_NEW_OLD_AGENT", false)
        viewModel.lessonId = intent.getStringExtra("EXTRA_LESSON_ID")
        // RestConstant fields are process-wide static state that other screens read.
        RestConstant.COURSE_TITLE = intent.getStringExtra("EXTRA_TITLE")
        RestConstant.THUMBNAIL = intent.getStringExtra("EXTRA_THUMBNAIL")

        viewModel.courseItem.observe(this) {
            binding.tvTitle.text = it.title
            binding.courseItem = it
            updateLike(it.favorite == 1)

            quizSize = it.quiz?.amount?.toInt() ?: 0
            isCompletedWatch = it.lastWatch?.percentage?.toInt() == 100
            isNew = (it.is_new == 1)
            // All four conditions must hold, the same check onCacheCallBack repeats after a save.
            if (isNewAgent.not() && quizSize > 0 && isCompletedWatch && isNew) {
                binding.tvQuiz.visibility = View.VISIBLE
                dialogQuiz()
            } else {
                binding.tvQuiz.visibility = View.GONE
            }
        }
        viewModel.isLiked.observe(this) {
            updateLike(it)
        }
        viewModel.addFavorite.observe(this) {
        }
        viewModel.removeFavorite.observe(this) {
        }
        // Saves the current position when the view model reports the previous video as submitted.
        viewModel.submitPreviousVideo.observe(this) {
            saveVideoCache()
        }
        viewModel.storeMarkVideo.observe(this) {
            // Snapshots position and duration into the view model, 0 for both when no player
            // exists.
            viewModel.storeMark = exoPlayer?.position() ?: 0L
            viewModel.storeDuration = exoPlayer?.duration ?: 0L
        }

        // ui
        imgFullScreen?.setOnClickListener {
            // isPortrait true asks for landscape; false or not yet set asks for portrait.
            // onConfigurationChanged then updates isPortrait.
            requestedOrientation = if (viewModel.isPortrait.value == true) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        binding.callback = object : RetryCallback{
            override fun retry() {
                // Writes the current course id back to _courseId so its observers can load the
                // course again after an error.
                viewModel._courseId.value = viewModel._courseId.value
            }
        }
        binding.rlPre.setOnClickListener {
            // Carries the last-watch lesson id recorded for the neighbouring course by the
            // preNextCourse observer before loading it.
            viewModel.lastWatchCourseId = viewModel.lastWatchPreCourseId
            viewModel.loadCourse(viewModel.preNextCourse.value?.data?.preCourse?.id)
        }
        binding.rlNext.setOnClickListener {
            viewModel.lastWatchCourseId = viewModel.lastWatchNextCourseId
            viewModel.loadCourse(viewModel.preNextCourse.value?.data?.nextCourse?.id)
        }
        binding.tvQuiz.setOnClickListener {
            dialogQuiz()
        }
        binding.ivIsExpanded.setOnClickListener {
            isExpanded = isExpanded.not()
        }
        binding.tvClose.setOnClickListener {
            onBackPressed()
        }

        // Pre/Next
        viewModel.preNextCourse.observe(this) {
            // Only Success results touch the buttons; a missing neighbour disables its button and
            // greys its background.
            if (it is Resource.Success) {
                val preCourse = it.data?.preCourse
                val nextCourse = it.data?.nextCourse

                // enable/disable previous button
                if (preCourse == null) {
                    binding.rlPre.isEnabled = false
                    binding.rlPre.setBackgroundResource(R.drawable.bg_fill_gray_medium_radius)
                } else {
                    binding.rlPre.isEnabled = true
                    binding.rlPre.setBackgroundResource(R.drawable.bg_fill_primary_medium_radius_selector)
                    viewModel.lastWatchPreCourseId = preCourse.lastWatch?.lesson?.id
                }

                // enable/disable next button
                if (nextCourse == null) {
                    binding.rlNext.isEnabled = false
                    binding.rlNext.setBackgroundResource(R.drawable.bg_fill_gray_medium_radius)
                } else {
                    binding.rlNext.isEnabled = true
                    binding.rlNext.setBackgroundResource(R.drawable.bg_fill_primary_medium_radius_selector)
                    viewModel.lastWatchNextCourseId = nextCourse.lastWatch?.lesson?.id
                }
            }
        }

        // view video
        viewModel.viewVideo.observe(this) {
        }

        // exoplayer
        exoPlayer = ExoplayerManager(this, binding.exoPlayer)
        // Static listener slot, so whichever activity assigned it last receives player state
        // changes.
        ExoplayerManager.listenerPlayerState = this
        viewModel.youtubeLink.observe(this) {
            youtubeLink = it
            println("video_url=$youtubeLink")
            // Restores the window and position saved by releasePlayer before loading the source,
            // so playback resumes where it stopped.
            exoPlayer?.currentWindow = viewModel.currentWindow
            exoPlayer?.positionExo = viewModel.playbackPosition
            exoPlayer?.mediaSource(youtubeLink.toString())
        }
        viewModel.quizStatus.observe(this) {
            if (it is Resource.Success) {
                // Missing data maps to status 0 before conversion to a QuizStatusType.
                val code = it.data?.status ?: 0
                val typeStatus = QuizStatusType.fromCodeToType(code)
                if(typeStatus is QuizStatusType.CanQuiz){
                    binding.tvQuiz.visibility = View.VISIBLE
                    dialogQuiz()
                } else {
                    binding.tvQuiz.visibility = View.GONE
                }
            }
        }

        // asLiveData ties collection of the user flow to this activity's lifecycle.
        userPreference.userFlow.asLiveData().observe(this, Observer<User> { user ->
            isNewAgent = AgentType.fromCodeToType(user.groupType) is AgentType.NewAgent
        })
        cacheListener = CacheListener
        CacheListener.cacheListener = this

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        }
    }

    /**
     * Builds a new dialog on each call; Yes opens the quiz for the current course item id, which
     * may be null, and any exception while inflating or showing is printed and swallowed.
     */
    fun dialogQuiz() {
        try {
            val dialog = AlertDialog.Builder(this)
            val inflater = this.layoutInflater
            val dialogView: View? = inflater.inflate(R.layout.dialog_quiz, null)
            val tvCancel = dialogView?.findViewById<TextView>(R.id.tvCancel)
            val tvYesQuiz = dialogView?.findViewById<TextView>(R.id.tvYesQuiz)
            dialog.setView(dialogView)
            val alert = dialog.create()

            tvYesQuiz?.setOnClickListener {
                startQuizActivity(viewModel.courseItem.value?.id)
                alert.dismiss()
            }

            tvCancel?.setOnClickListener {
                alert.dismiss()
            }

            alert.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Order must match lstFragment: the video list, then documents, then forum.
     */
    private val lstTitle by lazy {
        val lst = ArrayList<String>()
        lst.add(getString(R.string.video))
        lst.add(getString(R.string.document))
        lst.add(getString(R.string.forum))
        lst
    }

    /**
     * Created once per activity; ForumFragment sits at index 2, which the page-scroll check relies
     * on.
     */
    private val lstFragment by lazy {
        val lst = ArrayList<Fragment>()
        lst.add(CourseListFragment())
        lst.add(DocumentFragment())
        lst.add(ForumFragment())
        lst
    }

    private fun updateLike(isLiked: Boolean){
        if (isLiked) {
            binding.tvLike.text = getString(R.string.liked)
            binding.tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.img_liked, 0, 0, 0
            )
        } else {
            binding.tvLike.text = getString(R.string.like)
            binding.tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.img_like, 0, 0, 0
            )

        }
    }

    /**
     * In landscape a back press only rotates to portrait; in portrait it flags isFinish and saves,
     * leaving the actual finish to onCacheCallBack. When isStatusError is true the activity
     * finishes at once in either case.
     */
    override fun onBackPressed() {
        if (viewModel.isPortrait.value != true) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            isFinish = true
            saveVideoCache()
        }
        if (viewModel.isStatusError) {
            finish()
        }
    }

    override fun onCacheCallBack() {
        if(isNewAgent){
            // New agents skip the local quiz check and set _quizStatus on the view model instead.
            viewModel._quizStatus.value = true
        }
        if (isFinish.not()) {
            if (isNewAgent.not() && quizSize > 0 && isNew && isCompletedWatch) {
                binding.tvQuiz.visibility = View.VISIBLE
                dialogQuiz()
            } else {
                binding.tvQuiz.visibility = View.GONE
            }
        } else {
            // isFinish is cleared after finishing so a later callback does not finish again.
            finish()
            isFinish = false
        }

        if (viewModel.isStatusError) {
            finish()
        }
    }

    override fun onCacheErrorCallBack() {
        finish()
    }

    /**
     * The up button finishes directly; progress is still saved by onStop.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == android.R.id.home) {
        finish()
        true
    } else false

    override fun onPlayerStateListener(state: Int) {
        when (state) {
            Player.STATE_READY -> {
                binding.progressBar.visibility = View.GONE
                viewModel.isStatusError = false
                // The duration is recorded only once the player is ready, falling back to 0
                // without a player.
                viewModel.duration = exoPlayer?.duration ?: 0L
            }
            Player.STATE_BUFFERING -> {
                viewModel.isStatusError = false
                binding.progressBar.visibility = View.VISIBLE
            }
            Player.STATE_ENDED -> {
                viewModel.isStatusError = false
                // Marks the matching lesson in the in-memory list as fully watched, with its mark
                // reset to 0 and its percentage set to 100.0.
                viewModel._dataList.value?.forEach {
                    if (viewModel.getVideoId() == it?.id) {
                        it?.lastWatch?.apply {
                            mark = TimeUnit.MILLISECONDS.toSeconds(0).toInt()
                            percentage = 100.0
                        }
                    }
                }
                viewModel.duration = exoPlayer?.duration ?: viewModel.duration
                viewModel.playbackPosition = exoPlayer?.position() ?: 0L
                viewModel.saveVideoCache(this)

                if (!isRefreshHome) {
                    isRefreshHome = true
                    RxBus.publish(RxEvent.EventRetryHome())
                }

                // auto play the item after the one that was playing
                val lst = viewModel.course.value?.data?.list
                lst?.apply {
                    val size = this.size - 1
                    var position = -1
                    var index = 0
                    for (item in this) {
                        if (item != null && item.isPlaying) {
                            item.isPlaying = false
                            position = index + 1
                        }
                        index++
                    }

                    // The loop body runs at most once because of the break, so it acts as a bounds
                    // check.
                    while (position <= size && position > -1) {
                        val course = this[position]
                        course?.isPlaying = true
                        viewModel.setCourseData(course, this@VideoActivity)
                        viewModel._isAutoPlayStart.value = true
                        break
                    }
                }
            }
            // error state reported by ExoplayerManager
            5 -> {
                // Setting isStatusError makes the next back press or cache callback finish the
                // activity.
                viewModel.isStatusError = true
                val message = exoPlayer?.context?.resources?.getString(R.string.error_url_video)
                showToast(message)
            }
            // empty url state reported by ExoplayerManager
            6 -> {
                viewModel.isStatusError = true
                val message = exoPlayer?.context?.resources?.getString(R.string.empty_url_video)
                showToast(message)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes through the shared static player, which releasePlayer paused in onStop.
        if(exoPlayer != null){
            ExoplayerManager.player?.playWhenReady = true
        }
    }

    override fun onStop() {
        super.onStop()
        // releasePlayer records the window and position and pauses first; saveVideoCache then
        // reads the position again for the save.
        releasePlayer()
        saveVideoCache()
    }

    override fun onDestroy() {
        // Stops the player through the manager and drops the link before the base class tears
        // down.
        exoPlayer?.onStop()
        youtubeLink = null
        super.onDestroy()
    }

    /**
     * Without a manager instance the view model keeps its previous playWhenReady, position and
     * window values.
     */
    private fun releasePlayer() {
        if(ExoplayerManager.player != null){
            viewModel.playWhenReady = exoPlayer?.let {
                ExoplayerManager.player?.playWhenReady
            } ?: viewModel.playWhenReady
            viewModel.playbackPosition = exoPlayer?.position() ?: viewModel.playbackPosition
            viewModel.currentWindow = exoPlayer?.let {
                ExoplayerManager.player?.currentWindowIndex
            } ?: viewModel.currentWindow
            exoPlayer?.let {
                ExoplayerManager.player?.playWhenReady = false
            }
        }
    }

    private fun saveVideoCache() {
        if (isRefreshHome.not()) {
            isRefreshHome = true
            RxBus.publish(RxEvent.EventRetryHome())
        }

        viewModel.duration = exoPlayer?.duration ?: viewModel.duration
        // Unlike duration, which keeps its old value, the position falls back to 0 when no player
        // exists.
        viewModel.playbackPosition = exoPlayer?.position() ?: 0L
        viewModel.saveVideoCache(applicationContext)
    }

    /**
     * Runs only when the activity handles orientation changes itself. It recomputes isPortrait,
     * which the fullscreen toggle and onBackPressed read.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        viewModel.isPortrait.value = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // Landscape goes full screen: the window flag is set, the toolbar is hidden and the
            // player fills its parent.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            val layoutParams = binding.exoPlayer.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            binding.apply {
                appbarToolbar.visibility = View.GONE
            }
            imgFullScreen?.setImageResource(R.drawable.ic_fullscreen_exit)
            binding.exoPlayer.layoutParams = layoutParams
        } else {
            // Portrait clears the fullscreen flag, shows the toolbar again and restores the 16:9
            // height.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            binding.apply {
                appbarToolbar.visibility = View.VISIBLE
            }
            imgFullScreen?.setImageResource(R.drawable.ic_fullscreen_open)
            setHeightView(binding.exoPlayer)
        }
    }

    // sizes the view to the screen width with a 16:9 ratio
    private fun setHeightView(view: View) {
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        val width = point.x
        // Example: a width of 1080 gives 1080 * 9 / 16 = 607 after integer division.
        val height = width * 9 / 16
        view.layoutParams = ConstraintLayout.LayoutParams(width, height)
    }

    override fun getLayoutId() = R.layout.activity_video
}
