/*
 * Backs the video lesson screen: each request is started by setting a MutableLiveData trigger
 * (course id, order, current video id, favorite id, quiz flag), and switchMap turns it into a
 * liveData that emits the matching CourseRepo source. A new trigger value replaces the source for
 * the previous one. setCourseData stores the chosen lesson, restores its saved position, posts a
 * video link and sets the current video id, which in turn fires viewVideo. saveVideoCache hands
 * the player's duration and position to VideoCacheService.
 */
package com.dorbetor.elearning.ui.video

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dorbetor.elearning.base.BaseViewModel
import com.dorbetor.elearning.data.repo.CourseRepo
import com.dorbetor.elearning.data.response.agent.CourseItem
import com.dorbetor.elearning.data.response.agent.CourseResponse
import com.dorbetor.elearning.data.response.agent.PreNextCourseRes
import com.dorbetor.elearning.data.response.quiz.QuizStatus
import com.dorbetor.elearning.data.type.AgentType
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.service.VideoCacheService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.dorbetor.elearning.util.extensions.toSingleEvent

class VideoViewModel(private val repo: CourseRepo) : BaseViewModel() {

    var storeMark: Long = 0L
    var storeDuration: Long = 0L

    val _order = MutableLiveData<Int>()

    /**
     * Each new order value starts a getPreNextCourse request for that order.
     */
    val preNextCourse: LiveData<Resource<PreNextCourseRes>> = _order.switchMap {
        liveData { emitSource(repo.getPreNextCourse(viewModelScope, it)) }
    }

    var isStatusError: Boolean = false

    private val _youtubeLink = MutableLiveData<String>()
    /**
     * Holds the id last set by setCourseData; it is null before any lesson is applied.
     */
    fun getVideoId(): String? = _currentVideoId.value

    val youtubeLink = _youtubeLink.toSingleEvent()

    val _courseId = MutableLiveData<String>()

    /**
     * A null id is ignored, so the course already loaded stays in place.
     */
    fun loadCourse(id: String?) {
        id?.let {
            _courseId.value = it
        }
    }

    var lessonId : String? = null
    var duration: Long = 0L
    var playbackPosition: Long = 0L
    var currentWindow: Int = 0
    var playWhenReady = true
    var isPortrait: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Reads duration and playbackPosition in milliseconds and truncates them to whole seconds, so
     * 1999 ms becomes 1 and 999 ms becomes 0. Any exception, including one from startService, is
     * only printed.
     */
    fun saveVideoCache(context: Context) {
        try {


            val lessonId= courseItem.value?.id
            val dur = TimeUnit.MILLISECONDS.toSeconds(duration).toInt()
            val mrk = TimeUnit.MILLISECONDS.toSeconds(playbackPosition).toInt()

                // A zero in either value ends the call before the service starts, so a position
                // under one second is never sent.
                if (mrk == 0 || dur == 0) return

                val intent = Intent(context, VideoCacheService::class.java).apply {
                    putExtra("EXTRA_LESSON_ID", lessonId)
                    putExtra("EXTRA_DURATION", dur)
                    putExtra("EXTRA_MARK", mrk)
                }
                context.startService(intent)


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    var lastWatchCourseId: String? = null
    var currentPDF: String? = null
    var lastWatchPreCourseId: String? = null
    var lastWatchNextCourseId: String? = null
    val courseItem = MutableLiveData<CourseItem>()

    /**
     * A null item changes nothing. Otherwise the window and position are reset first, so a lesson
     * without lastWatch starts at 0.
     */
    fun setCourseData(data: CourseItem?, context: Context) {
        data?.let { courseData ->
            this.courseItem.value = data
            currentWindow = 0
            playbackPosition = 0

            // Setting the same id again would still notify observers and repeat the viewVideo
            // request; this check prevents that.
            if(_currentVideoId.value != courseData.id) {
                _currentVideoId.value = courseData.id
            }

            // The saved mark is in seconds and is converted to milliseconds, so 30 becomes 30000.
            // A null mark gives 0.
            courseData.lastWatch?.let { playback -> this.playbackPosition = TimeUnit.SECONDS.toMillis(playback.mark?.toLong() ?: 0) }

            // Prefer a 540p or 360p file; otherwise the last file's link is used
            var videoUrl: String? = null
            // With null or empty files, videoUrl stays null and an empty link is posted.
            courseData.files?.let { files ->
                for (videoFile in files) {
                    // With file heights 1080, 360 and 720, the loop stops at the 360 file. With
                    // heights 1080 and 720, the 720 link is used.
                    videoUrl = videoFile.link
                    if (videoFile.height == 540 || videoFile.height == 360) break
                }
            }

            (videoUrl ?: "").let { url ->
                isStatusError = false
                // The empty-string fallback means observers always get a value, even when no link
                // was found.
                viewModelScope.launch { _youtubeLink.postValue(url) }
            }

        }
    }

    val course: LiveData<Resource<CourseResponse>> = _courseId.switchMap {
        liveData { emitSource(repo.getCourse(viewModelScope, it)) }

    }

    var orderOld = MutableLiveData<Int>()
    private val _currentVideoId = MutableLiveData<String>()


    /**
     * A view request runs once for each new current video id.
     */
    val viewVideo: LiveData<Resource<Any>> = _currentVideoId.switchMap {
            liveData { emitSource(repo.viewVideo(viewModelScope, it)) }
    }

    /**
     * Re-emits the current video id each time it changes.
     */
    val storeMarkVideo : LiveData<String> = _currentVideoId.switchMap {
        liveData { emitSource(_currentVideoId) }
    }

    val _isLiked = MutableLiveData<Boolean>()
    val isLiked = _isLiked.toSingleEvent()
    var isNewOldAgent : Boolean = false

    /**
     * Each user emission recomputes the flag, which is true only when the group type maps to
     * NewAgent.
     */
    init {
        viewModelScope.launch {
            repo.user.collect { user ->

                 isNewOldAgent = when(AgentType.fromCodeToType(user.groupType)){
                   is  AgentType.NewAgent -> true
                   else -> false
                 }

            }
        }
    }


    val _addFavorite = MutableLiveData<String>()
    val addFavorite = _addFavorite.switchMap {
        liveData { emitSource(repo.addFavorite(viewModelScope, it)) }
    }

    val _removeFavorite = MutableLiveData<String>()
    val removeFavorite = _removeFavorite.switchMap {
        liveData { emitSource(repo.removeFavorite(viewModelScope, it)) }
    }
    val _quizStatus = MutableLiveData<Boolean>()
    /**
     * The Boolean is ignored, so any value refetches the quiz status; the result is delivered as a
     * single event.
     */
    val quizStatus: LiveData<Resource<QuizStatus>> = _quizStatus.switchMap {
        liveData { emitSource(repo.quizStatus(viewModelScope)) }
    }.toSingleEvent()

    val submitPreviousVideo = MutableLiveData<Boolean>()

    var currentPDFName: String = ""
    val _isAutoPlayStart= MutableLiveData<Boolean>()
    val isAutoPlayStart = _isAutoPlayStart.toSingleEvent()
    var autoNextVideo = MutableLiveData<CourseItem?>()
    val _dataList = MutableLiveData<List<CourseItem>>()


}
