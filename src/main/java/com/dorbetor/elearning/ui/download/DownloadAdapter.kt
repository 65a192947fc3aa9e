/*
 * Binds downloaded CourseItem rows into item_offline_category cells by loading the thumbnail with
 * Glide and setting the title, and passes row taps and delete-button taps to callbacks the host
 * sets. Lists given to the base adapter are diffed with COMPARATOR, which matches rows by id and
 * rebinds a matched row when the two items are not equal.
 */
package com.dorbetor.elearning.ui.download

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorbetor.elearning.R
import com.dorbetor.elearning.application.AppExecutors
import com.dorbetor.elearning.base.adapter.BaseListAdapter
import com.dorbetor.elearning.data.response.agent.CourseItem
import com.dorbetor.elearning.databinding.ItemOfflineCategoryBinding
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DownloadAdapter @Inject constructor(
    app: AppExecutors,
    @ApplicationContext val context:Context
) : BaseListAdapter<CourseItem>(app,COMPARATOR) {

    /**
     * Both callbacks are set by the host, and while they are null taps do nothing. The Int is
     * adapterPosition, which is RecyclerView.NO_POSITION (-1) while a row is being removed.
     */
    var itemViewClicked: ((View, Int) -> Unit)? = null
    var itemDeleteClicked: ((View, Int) -> Unit)? = null

    override fun onBindData(holder: RecyclerView.ViewHolder, data: CourseItem, position: Int) {
        val myHolder = holder as OfflineHolder
        myHolder.binding.apply {

            Glide.with(context).load(data.thumbnail)
                .into(imgVideoOffline)

            tvTitleOffline.text = data.title

        }

    }


    override fun setViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Casts the inherited binding, so it only works when that binding was inflated from
        // item_offline_category.
        return OfflineHolder((binding as ItemOfflineCategoryBinding))
    }

    override fun getLayout(viewType: Int): Int = R.layout.item_offline_category

    /**
     * Listeners are attached once per holder and read adapterPosition only when tapped, so a
     * recycled holder reports the row it currently shows.
     */
    inner class OfflineHolder constructor(val binding:ItemOfflineCategoryBinding) : RecyclerView.ViewHolder(binding.root){
        init {
            binding.root.setOnClickListener {
                itemViewClicked?.invoke(it, adapterPosition)
            }
            binding.rlDeleteVideo.setOnClickListener {
                itemDeleteClicked?.invoke(it, adapterPosition)
            }
        }

    }

    companion object{
        val COMPARATOR = object: DiffUtil.ItemCallback<CourseItem>() {
            override fun areItemsTheSame(
                oldItem: CourseItem,
                newItem: CourseItem
            ): Boolean {
                return oldItem.id == newItem.id

            }

            override fun areContentsTheSame(
                oldItem: CourseItem,
                newItem: CourseItem
            ): Boolean {
                // Calls CourseItem's equals to decide whether a row with the same id must be
                // rebound.
                return oldItem == newItem
            }
        }
    }
}
