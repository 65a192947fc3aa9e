/*
 * Shows NewAgentItem entries as rows with a title and a rounded thumbnail logo, and passes the
 * item's lastWatch value into the binding. Taps are reported through itemNewAgentClicked.
 * COMPARATOR goes to BaseListAdapter so that list updates are diffed, and the overrides give the
 * row layout, wrap the binding and fill it.
 */
package com.dorbetor.elearning.ui.home.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dorbetor.elearning.util.setUrlWithGlideRounded
import com.dorbetor.elearning.R
import com.dorbetor.elearning.application.AppExecutors
import com.dorbetor.elearning.base.adapter.BaseListAdapter
import com.dorbetor.elearning.data.response.agent.NewAgentItem
import com.dorbetor.elearning.databinding.ItemNewAgentBinding

class NewAgentAdapter(app: AppExecutors) : BaseListAdapter<NewAgentItem>(app, COMPARATOR) {

    inner class ViewHolder(val binding: ItemNewAgentBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        val COMPARATOR = object : DiffUtil.ItemCallback<NewAgentItem>() {
            // Two items are the same row when their ids are equal, and the row redraws only if
            // NewAgentItem's equals finds the contents changed.
            override fun areItemsTheSame(oldItem: NewAgentItem, newItem: NewAgentItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: NewAgentItem, newItem: NewAgentItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Receives the tapped view, the holder's position at tap time, and the item's title and
     * thumbnail; while it is null, taps are ignored.
     */
    var itemNewAgentClicked : ((View, Int, String?, String?) -> Unit)?= null

    override fun setViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       // This fails with ClassCastException unless the inherited binding is an
       // ItemNewAgentBinding.
       return  ViewHolder(binding as ItemNewAgentBinding)
    }

    override fun getLayout(viewType: Int): Int {
        return R.layout.item_new_agent
    }

    override fun onBindData(holder: RecyclerView.ViewHolder, data: NewAgentItem, position: Int) {
        holder as ViewHolder
        val item = data
        holder.binding.apply {
            lastWatch = item.lastWatch
            root.setOnClickListener {
                // The current adapterPosition is used instead of the bound position, so a row that
                // moved reports where it is now, or -1 if it has been detached.
                itemNewAgentClicked?.invoke(it, holder.adapterPosition, item.title, item.thumbnail)
            }
            tvName.text = item.title
            imgLogo.setUrlWithGlideRounded(item.thumbnail)
        }
    }
}
