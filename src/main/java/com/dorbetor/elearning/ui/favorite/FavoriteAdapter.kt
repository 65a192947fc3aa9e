/*
 * Shows favourite lessons as video cards in a RecyclerView built on BaseListAdapter, which diffs
 * submitted lists with COMPARATOR. onBindData fills each card with title, thumbnail and watch
 * progress. ViewHolder sends row taps to itemClicked and heart taps to itemRemoveClicked, and the
 * host fragment sets both handlers.
 */
package com.dorbetor.elearning.ui.favorite

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorbetor.elearning.R
import com.dorbetor.elearning.application.AppExecutors
import com.dorbetor.elearning.base.adapter.BaseListAdapter
import com.dorbetor.elearning.data.response.favorite.FavoriteItem
import com.dorbetor.elearning.databinding.ItemVideoBinding

class FavoriteAdapter(
    app: AppExecutors,
    val context: Context
) :
    BaseListAdapter<FavoriteItem>(app, COMPARATOR) {

    companion object {
        /**
         * Rows match on _id and are redrawn only when the two items are not equal, so a changed
         * title on the same _id updates that row in place.
         */
        val COMPARATOR: DiffUtil.ItemCallback<FavoriteItem> =
            object : DiffUtil.ItemCallback<FavoriteItem>() {

                override fun areItemsTheSame(
                    oldItem: FavoriteItem,
                    newItem: FavoriteItem
                ): Boolean {
                    return oldItem._id == newItem._id
                }

                override fun areContentsTheSame(
                    oldItem: FavoriteItem,
                    newItem: FavoriteItem
                ): Boolean =
                    oldItem == newItem
            }
    }

    /**
     * The holder is always the ViewHolder made by setViewHolder, so the cast holds; the delete
     * icon is hidden and the favourite icon shown on every row.
     */
    override fun onBindData(holder: RecyclerView.ViewHolder, data: FavoriteItem, position: Int) {
        holder as ViewHolder
        holder.binding.title = data.title
        holder.binding.visibleDelete = false
        holder.binding.visibleFav = true
        // A fractional percentage is truncated, so 42.7 becomes a progress of 42.
        data.last_watch?.percentage?.toDouble()?.let {
            holder.binding.pbProgressDown.progress = it.toInt()
        }
        Glide.with(context)
            .load(data.thumbnail)
            .into(holder.binding.tvVideoImage)
    }

    inner class ViewHolder(
        val binding: ItemVideoBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are set once per holder and read adapterPosition at tap time, so a recycled
         * holder reports its current row.
         */
        init {
            binding.root.setOnClickListener { itemClicked?.invoke(it, adapterPosition) }
            binding.ivFavorite.setOnClickListener { itemRemoveClicked?.invoke(it, adapterPosition) }
        }
    }

    /**
     * Set by the host; while null, heart taps do nothing.
     */
    var itemRemoveClicked: (((view: View, position: Int) -> Unit))? = null

    override fun setViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast relies on getLayout returning the item_video layout.
        return ViewHolder(binding as ItemVideoBinding)
    }

    override fun getLayout(viewType: Int): Int {
        return R.layout.item_video
    }
}
