/*
 * Started (not bound) service that sends one video progress record for a lesson and then stops
 * itself. It reads the lesson id, duration and mark from the start intent, enqueues
 * saveVideoCache, and reports the outcome through the static CacheListener before calling
 * stopSelf.
 */
package com.dorbetor.elearning.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.dorbetor.elearning.data.restclient.AppRestApi
import com.dorbetor.elearning.util.CacheListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class VideoCacheService : Hilt_VideoCacheService() {

    @Inject
    lateinit var restApi: AppRestApi

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val lessonId = intent?.getStringExtra("EXTRA_LESSON_ID")
        // A null intent or a missing extra gives 0 for duration and mark.
        val duration = intent?.getIntExtra("EXTRA_DURATION", 0) ?: 0
        val mark = intent?.getIntExtra("EXTRA_MARK", 0) ?: 0

        // Without a lesson id no request is made and stopSelf is never reached, so the service
        // stays running.
        lessonId?.let {
            val call = restApi.saveVideoCache(it, mark, duration)
            call.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // Retrofit calls onResponse for any HTTP reply, error status codes included,
                    // so only transport failures reach onFailure.
                    CacheListener.cacheListener?.onCacheCallBack()
                    stopSelf()
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    call.cancel()
                    CacheListener.cacheListener?.onCacheErrorCallBack()
                    stopSelf()
                }

            })
            // Sticky restarts deliver a null intent, which takes the no-lesson path above.
            return START_STICKY
        }
        return START_STICKY
    }
}
