/*
 * Binds course rows in a RecyclerView and keeps each row's download icon in step with download
 * events. BaseListAdapter supplies the inflated binding. onBindData chooses one of three download
 * icons from download_status and dwdIdDownloader, then wires the like toggle. Each ViewHolder
 * assigns itself to VideoDwdListener.dwdListener. Its callbacks change matching CourseItem objects
 * in currentList in place, then ask the adapter to rebind those rows. dwdIdDownloader is the state
 * that the callbacks and binding share.
 */
package com.dorbetor.elearning.ui.video.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dorbetor.elearning.util.setUrlWithGlideRounded
import com.dorbetor.elearning.R
import com.dorbetor.elearning.application.AppExecutors
import com.dorbetor.elearning.base.adapter.BaseListAdapter
import com.dorbetor.elearning.data.response.agent.CourseItem
import com.dorbetor.elearning.databinding.ItemCourseBinding
import com.dorbetor.elearning.util.download.VideoDwdInterface
import com.dorbetor.elearning.util.download.VideoDwdListener
import com.downloader.Error

class CourseAdapter(
    appExecutors: AppExecutors,
    val context: Context
) : BaseListAdapter<CourseItem>(appExecutors, COMPARATOR) {

    /**
     * Set by the owner; called with the tapped view and the row's adapter position when the
     * download icon is clicked.
     */
    var itemDownloadClicked: ((View, Int) -> Unit)? = null
    /**
     * Called after the like toggle has already flipped the item's favorite value, so the handler
     * sees the new value.
     */
    var itemFavoriteClicked: ((View, Int) -> Unit)? = null
    /**
     * Id of the download that last reported progress, or -1 when none; set by onVideoDwdProgress
     * and reset by onVideoDwdComplete.
     */
    var dwdIdDownloader = -1

    override fun getLayout(viewType: Int): Int {
        return R.layout.item_course
    }

    override fun setViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast holds because getLayout always returns item_course.
        return ViewHolder(binding as ItemCourseBinding)
    }

    override fun onBindData(viewHolder: RecyclerView.ViewHolder, data: CourseItem, position: Int) {
        val holder = viewHolder as ViewHolder
        val item = data

        // download_status: 0 = not downloaded, 1 = started, 2 = downloading, 3 = downloaded
        // Rows are recycled, so a row not yet downloaded first takes the download icon, which the
        // check below replaces for the download reporting progress.
        if (item.download_status != 3) {
            holder.binding.imgDownloaded.visibility = View.INVISIBLE
            holder.binding.imgDownload.visibility = View.VISIBLE
            holder.binding.imgDownloading.visibility = View.INVISIBLE
        }

        // Only the download whose id matches the latest progress report and whose status is 2
        // shows the spinner. A row with status 1, or with status 2 but another id, keeps the
        // download icon.
        if (item.download_id == dwdIdDownloader) {
            if (item.download_status == 2) {
                holder.binding.imgDownloaded.visibility = View.INVISIBLE
                holder.binding.imgDownload.visibility = View.INVISIBLE
                holder.binding.imgDownloading.visibility = View.VISIBLE
            }
        }

        // This check runs last, so a finished download always shows the downloaded icon whatever
        // the earlier checks set.
        if (item.download_status == 3) {
            holder.binding.imgDownloaded.visibility = View.VISIBLE
            holder.binding.imgDownload.visibility = View.INVISIBLE
            holder.binding.imgDownloading.visibility = View.INVISIBLE
        }

        holder.binding.run {
            lastWatch = item.lastWatch
            tvTitle.text = item.title
            imgVideo.setUrlWithGlideRounded(item.thumbnail)
            views = item.view
            favorite = item.favorite
            isPlaying = item.isPlaying

            // The item is read by adapterPosition at click time, not by the bound position, so the
            // row's current item is changed. Favorite 1 becomes 0, and any other value, such as 0,
            // becomes 1.
            holder.binding.imgLike.setOnClickListener {
                getItem(holder.adapterPosition).favorite =
                    if (getItem(holder.adapterPosition).favorite == 1) 0 else 1
                holder.binding.imgLike.setImageResource(
                    if (getItem(holder.adapterPosition).favorite == 1) {
                        R.drawable.img_liked
                    } else {
                        R.drawable.img_like
                    }
                )

                itemFavoriteClicked?.invoke(it, holder.adapterPosition)
            }

        }
    }

    inner class ViewHolder(val binding: ItemCourseBinding) :
        RecyclerView.ViewHolder(binding.root), VideoDwdInterface {

        init {
            binding.root.setOnClickListener {
                itemClicked?.invoke(it, adapterPosition)
            }
            binding.imgDownload.setOnClickListener {
                itemDownloadClicked?.invoke(it, adapterPosition)
            }

            // Each holder created replaces the previous listener, but every holder's callbacks
            // change the same adapter state.
            VideoDwdListener.dwdListener = this@ViewHolder
        }

        override fun onVideoDwdComplete(downloadId: Int) {
            // Every item with the finished id is marked done at 100 percent and redrawn.
            dwdIdDownloader = -1
            currentList.forEachIndexed { index, videoItem ->
                if (videoItem.download_id == downloadId) {
                    videoItem.download_status = 3
                    videoItem.progress_number = 100
                    notifyItemChanged(index)
                }
            }
        }

        override fun onVideoDwdError(downloadId: Int, e: Error?) {
            // Matching items go back to status 0, so the next bind shows the download icon again.
            Toast.makeText(context, "Downlaod againt..", Toast.LENGTH_SHORT).show()
            currentList.forEachIndexed { index, videoItem ->
                if (videoItem.download_id == downloadId) {
                    videoItem.download_status = 0
                    videoItem.progress_number = 0
                    notifyItemChanged(index)
                }
            }
        }

        override fun onVideoDwdProgress(downloadId: Int, progress: Long) {
            // Recording the id here makes the next bind of that row show the spinner. Each report
            // redraws every matching row.
            dwdIdDownloader = downloadId
            try {
                currentList.forEachIndexed { index, videoItem ->
                    if (videoItem.download_id == downloadId) {
                        videoItem.download_status = 2
                        videoItem.progress_number = progress.toInt()
                        notifyItemChanged(index)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onVideoStartResumeDwd(downloadId: Int, position: Int) {
            // position is an adapter position supplied by the caller. Status 1 still binds as the
            // download icon, and the whole list is redrawn.
            getItem(position).apply {
                download_id = downloadId
                download_status = 1
            }
            notifyDataSetChanged()
        }

        override fun onVideoPauseDwd(downloadId: Int) {}

    }

    companion object {
        @JvmField
        val COMPARATOR = object : DiffUtil.ItemCallback<CourseItem>() {
            // Rows are matched by id; contents are compared with the item's equals.
            override fun areItemsTheSame(oldItem: CourseItem, newItem: CourseItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CourseItem, newItem: CourseItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
