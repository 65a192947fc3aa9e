/*
 * Shows CourseItem groups, each row holding its title and a nested horizontal list of the group's
 * videos drawn by a HomeVideoAdapter. Taps on a nested video go out through itemSubClicked with
 * both positions. For example, tapping the third video in the second row calls itemSubClicked with
 * root, 1, title, thumbnail and 2. COMPARATOR goes to BaseListAdapter for diffing the outer rows.
 */
package com.dorbetor.elearning.ui.home.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dorbetor.elearning.R
import com.dorbetor.elearning.application.AppExecutors
import com.dorbetor.elearning.base.adapter.BaseListAdapter
import com.dorbetor.elearning.data.response.agent.CourseItem
import com.dorbetor.elearning.databinding.ItemRelatedVideoBinding

class RelatedVideoAdapter(val app: AppExecutors) : BaseListAdapter<CourseItem>(app, COMPARATOR) {

    /**
     * The arguments are this row's root view, this row's adapter position, the video's title and
     * thumbnail, and the video's position inside the nested list.
     */
    var itemSubClicked : ((View, Int, String?, String?, Int) -> Unit)?= null

    override fun onBindData(holder: RecyclerView.ViewHolder, data: CourseItem, position: Int) {
        holder as ViewHolder
        val item = data
        // Every bind builds a fresh nested adapter sharing the same AppExecutors, so a recycled
        // row never keeps the previous group's videos.
        val relatedVideoAdapter = HomeVideoAdapter(app)

        // Forwards the nested video's position as the last argument, next to this row's position.
        relatedVideoAdapter.itemHomeClicked = { _, videoPosition, title, thumbnail ->
            itemSubClicked?.invoke(holder.binding.root, holder.adapterPosition, title, thumbnail, videoPosition)

        }

        // The group's video list is handed to the nested adapter, which diffs it with
        // HomeVideoAdapter.COMPARATOR.
        relatedVideoAdapter.submitList(item.video)

        holder.binding.apply {
            tvTitle.text = item.title
            rvVideo.adapter = relatedVideoAdapter
        }
    }

    companion object {
        val COMPARATOR = object : DiffUtil.ItemCallback<CourseItem>() {
            // Groups match by id, and a group is rebound, rebuilding its nested list, only when
            // CourseItem's equals reports a change.
            override fun areItemsTheSame(oldItem: CourseItem, newItem: CourseItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CourseItem, newItem: CourseItem): Boolean {
                return oldItem == newItem
            }
        }
    }


    override fun setViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This throws ClassCastException unless the inherited binding is an
        // ItemRelatedVideoBinding.
        return  ViewHolder(binding as ItemRelatedVideoBinding)
    }

    override fun getLayout(viewType: Int): Int {
        return R.layout.item_related_video
    }

    inner class  ViewHolder(val binding : ItemRelatedVideoBinding) : RecyclerView.ViewHolder(binding.root)
}
