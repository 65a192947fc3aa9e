/*
 * Shows CourseItem entries as video cards on the home screen. Each card gets its thumbnail through
 * Glide, its title and its lastWatch value, and taps are reported through itemHomeClicked.
 * COMPARATOR goes to BaseListAdapter for list diffing, and the overrides supply the row layout,
 * wrap the binding in ViewHolder and fill each row.
 */
package com.dorbetor.elearning.ui.home.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dorbetor.elearning.util.setUrlWithGlide
import com.dorbetor.elearning.R
import com.dorbetor.elearning.application.AppExecutors
import com.dorbetor.elearning.base.adapter.BaseListAdapter
import com.dorbetor.elearning.data.response.agent.CourseItem
import com.dorbetor.elearning.databinding.ItemHomeVideoBinding

class HomeVideoAdapter(app: AppExecutors) : BaseListAdapter<CourseItem>(app, COMPARATOR) {

    /**
     * Set by the owner to receive taps with the clicked view, the holder's current position, and
     * the item's title and thumbnail; while it is null, taps do nothing.
     */
    var itemHomeClicked : ((View, Int, String?, String?) -> Unit)?= null

    override fun onBindData(holder: RecyclerView.ViewHolder, data: CourseItem, position: Int) {
        holder as ViewHolder
        val item = data
        holder.binding.apply {
            root.setOnClickListener {
                // The position is read when the tap happens rather than when the row is bound, so
                // it reflects moves made since binding, and it can be RecyclerView.NO_POSITION
                // (-1) if the holder is no longer attached.
                itemHomeClicked?.invoke(it, holder.adapterPosition, item.title, item.thumbnail)

            }
            imgVideo.setUrlWithGlide(item.thumbnail)
            tvTitle.text = item.title
            lastWatch = item.lastWatch
        }
    }

    companion object{
        /**
         * Rows match by id, and a matched row is rebound only when CourseItem's equals reports a
         * difference.
         */
        val COMPARATOR = object : DiffUtil.ItemCallback<CourseItem>(){
            override fun areItemsTheSame(oldItem: CourseItem, newItem: CourseItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CourseItem, newItem: CourseItem): Boolean {
                return oldItem ==  newItem
            }
        }
    }

    inner class ViewHolder(val binding : ItemHomeVideoBinding): RecyclerView.ViewHolder(binding.root)

    override fun setViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * The cast throws ClassCastException if the inherited binding is not an
         * ItemHomeVideoBinding.
         */
        return  ViewHolder(binding as ItemHomeVideoBinding)
    }

    override fun getLayout(viewType: Int): Int {
        return R.layout.item_home_video
    }
}
