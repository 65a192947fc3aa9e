/*
 * Holds the downloaded-course list that DownloadFragment fills from the database and submits to
 * its adapter.
 */
package com.dorbetor.elearning.ui.download

import javax.inject.Inject
import com.dorbetor.elearning.base.BaseViewModel
import com.dorbetor.elearning.data.repo.FavoriteRepo
import com.dorbetor.elearning.data.response.agent.CourseItem

class DownloadViewModel @Inject constructor(private val repo: FavoriteRepo) : BaseViewModel() {
    var _list : List<CourseItem> = arrayListOf()

}
