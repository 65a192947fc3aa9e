/*
 * Shows course search results as a list of titles and reports row taps through the base adapter's
 * itemClicked callback with the row's current position; diffing of each new list is driven by
 * COMPARATOR.
 */
package com.dorbetor.elearning.ui.video.search

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorbetor.elearning.R
import com.dorbetor.elearning.application.AppExecutors
import com.dorbetor.elearning.base.adapter.BaseListAdapter
import com.dorbetor.elearning.data.response.agent.CourseItem
import com.dorbetor.elearning.databinding.ItemSearchBinding

class SearchAdapter(appExecutors: AppExecutors) :
    BaseListAdapter<CourseItem>(appExecutors, COMPARATOR) {

    /**
     * The cast requires binding to be an ItemSearchBinding, which matches the item_search layout
     * returned by getLayout.
     */
    override fun setViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(binding as ItemSearchBinding)
    }

    override fun getLayout(viewType: Int): Int {
        return R.layout.item_search
    }

    override fun onBindData(holder: RecyclerView.ViewHolder, data: CourseItem, position: Int) {
        holder as ViewHolder
        with(data) {
            holder.binding.title = this.title
        }
    }

    inner class ViewHolder(val binding: ItemSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // adapterPosition is read at tap time, so it reflects moves made after the row was
            // bound.
            binding.root.setOnClickListener { view: View ->
                if (itemClicked != null) itemClicked?.invoke(
                    view,
                    adapterPosition
                )
            }
        }
    }

    companion object {

        /**
         * Rows are paired only when the items are equal as whole objects; a paired row is then
         * treated as unchanged whenever the ids match.
         */
        val COMPARATOR: DiffUtil.ItemCallback<CourseItem> = object : DiffUtil.ItemCallback<CourseItem>() {
            override fun areItemsTheSame(oldItem: CourseItem, newItem: CourseItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: CourseItem, newItem: CourseItem): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
