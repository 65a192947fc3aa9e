package com.dorbetor.elearning.util.appdetail

import android.content.Context

/**
 * Created once by AppApplication at start; it holds nothing the app reads.
 */
class AppDetail(context: Context)
