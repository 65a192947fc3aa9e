/*
 * Glide loads a URL into an ImageView with the default image as placeholder, and the rounded
 * variant also center-crops and rounds the corners.
 */
package com.dorbetor.elearning.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dorbetor.elearning.R

fun ImageView.setUrlWithGlide(url: String?) {
    Glide.with(this).load(url).placeholder(R.drawable.img_default).into(this)
}

/**
 * The radius is 8dp in pixels: a density of 2.0 gives 16.
 */
fun ImageView.setUrlWithGlideRounded(url: String?) {
    Glide.with(this).load(url).placeholder(R.drawable.img_default)
        .transform(CenterCrop(), RoundedCorners((8 * resources.displayMetrics.density).toInt()))
        .into(this)
}
