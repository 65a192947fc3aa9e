/*
 * Starts the video screen from a fragment, with the course id and the optional lesson, video id,
 * title and thumbnail in the intent.
 */
package com.dorbetor.elearning.util

import android.content.Intent
import androidx.fragment.app.Fragment
import com.dorbetor.elearning.ui.video.VideoActivity

/**
 * Opens VideoActivity with the extras it reads.
 */
fun Fragment.startVideoActivity(
    courseId: String,
    lessonId: String? = null,
    isAgentPlatform: Boolean = false,
    currentVideoId: String? = null,
    title: String? = null,
    thumbnail: String? = null
) {
    // requireContext throws when the fragment is not attached, so call this only while it is.
    startActivity(Intent(requireContext(), VideoActivity::class.java).apply {
        // Optional values that are null are still put, so each key is present.
        putExtra("EXTRA_COURSE_ID", courseId)
        putExtra("EXTRA_LESSON_ID", lessonId)
        putExtra("EXTRA_NEW_OLD_AGENT", isAgentPlatform)
        putExtra("EXTRA_LAST_WATCH_COURSE_ID", currentVideoId)
        putExtra("EXTRA_TITLE", title)
        putExtra("EXTRA_THUMBNAIL", thumbnail)
    })
}
