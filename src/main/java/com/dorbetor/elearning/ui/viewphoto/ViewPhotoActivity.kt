/*
 * Shows one image full screen, loaded by Glide from the "url" intent extra, and closes the
 * activity when the close icon is tapped.
 */
package com.dorbetor.elearning.ui.viewphoto

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorbetor.elearning.R
import com.dorbetor.elearning.base.activity.BaseBasicActivity

class ViewPhotoActivity : BaseBasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_photo)
        supportActionBar?.hide()

        // getStringExtra returns null when the extra is absent, and the value is passed to load
        // unchanged.
        val url = intent.getStringExtra("url")
        // Disk and memory caching are both off, so each opening fetches the image again instead of
        // showing a stored copy.
        Glide.get(this).requestManagerRetriever.get(this).load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(findViewById<ImageView>(R.id.ivMainImageViewer))

        findViewById<ImageView>(R.id.ivClosePhoto)?.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            }
        )
    }
}
