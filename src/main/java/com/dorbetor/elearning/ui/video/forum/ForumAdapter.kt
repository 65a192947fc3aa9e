/*
 * Binds forum posts to item_forum_list rows through BaseListAdapter, which diffs lists with
 * COMPARATOR. The stored user arrives from UserPreference through a forever observer set in init.
 * Each bind compares that user's id with the post author's id to show or hide the delete icon.
 * Clicks on the delete icon or on the row go out through two owner-set callbacks along with the
 * holder's adapter position. Post times are parsed as UTC and shown in Phnom Penh local time.
 */
package com.dorbetor.elearning.ui.video.forum

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorbetor.elearning.R
import com.dorbetor.elearning.User
import com.dorbetor.elearning.application.AppExecutors
import com.dorbetor.elearning.base.adapter.BaseListAdapter
import com.dorbetor.elearning.data.preference.UserPreference
import com.dorbetor.elearning.data.response.forum.DataForum
import com.dorbetor.elearning.databinding.ItemForumListBinding
import com.dorbetor.elearning.util.constants.RestConstant

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class ForumAdapter(
    appExecutors: AppExecutors,
    private val userPreference: UserPreference,
    private val context: Context,
) : BaseListAdapter<DataForum>(
    appExecutors,
    COMPARATOR
) {

    /**
     * Both callbacks are null until the owner sets them, so clicks do nothing before then. The
     * position can be RecyclerView.NO_POSITION (-1) while a row is being removed.
     */
    var itemRemoveClicked: ((View, Int) -> Unit)? = null
    var itemViewForumClicked: ((View, Int) -> Unit)? = null

    override fun setViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // binding comes from the base class, and the cast holds because getLayout always returns
        // item_forum_list.
        return ViewHolder(binding as ItemForumListBinding)
    }

    // The stored user, read once for all rows (a row bound before it arrives shows no delete icon).
    private var user : User? =null

    init {
        // The observer has no lifecycle owner, so updates arrive whatever state the screen is in.
        // A new user value does not rebind rows that are already shown.
        userPreference.userFlow.asLiveData().observeForever {
            user = it
        }
    }

    override fun onBindData(
        holder: RecyclerView.ViewHolder,
        data: DataForum,
        position: Int,
    ) {
        holder as ViewHolder

        // If both ids are null, the comparison is true and the icon is shown.
        if(user?.id == data?.user?._id) {
            holder.binding.ivDelete.visibility = View.VISIBLE
        }else{
            holder.binding.ivDelete.visibility = View.GONE
        }
        // The author's photo is loaded unchanged, while the stored user's photo goes into the
        // second avatar with a circle crop.
        Glide.with(context)
            .load(data?.user?.photo)
            .into(holder.binding.ivForumProfile)

        Glide.with(context)
            .load(user?.photo)
            .circleCrop()
            .into(holder.binding.ivDorbeTorProfile)

        holder.binding.name = data?.user?.name

        if (data?.content?.text != null) {
            holder.binding.tvTextForum.visibility = View.VISIBLE
            holder.binding.text = data?.content?.text
        }

        data?.view?.toInt()?.let { holder.binding.tvCountView.text = it.toString() }

        data?.comment?.toInt()?.let {  holder.binding.tvCountComment.text = it.toString() }

        // This block runs after the earlier text check and decides the final visibility for both
        // cases.
        if (data?.content?.text == null) {
            holder.binding.tvTextForum.visibility = View.GONE
        } else {
            holder.binding.tvTextForum.visibility = View.VISIBLE
            holder.binding.text = data.content?.text
        }


        // Without a photo name, the image view is hidden. With one, the URL is BASE_URL plus
        // "files/img/" plus that name, center-cropped with 16-pixel rounded corners.
        if (data?.content?.photo == null) {
            holder.binding.ivForumPhoto.visibility = View.GONE
        } else {
            holder.binding.ivForumPhoto.visibility = View.VISIBLE
            val options = RequestOptions()
                .transforms(CenterCrop(), RoundedCorners(16))
            Glide.with(context)
                .load("${RestConstant.BASE_URL}files/img/" + data.content?.photo?.name)
                .apply(options)
                .into(holder.binding.ivForumPhoto)
        }

        // A null date becomes the text "null", which fails to parse and leaves the time blank.
        val stringDate: String = data?.date.toString()
        var formatted = ""

        try {
            // The source text carries no zone, so it is read as UTC and shown in Asia/Phnom_Penh
            // (UTC+7). For example, 10:30:00 UTC displays as "05:30:PM".
            val srcDf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            srcDf.timeZone = TimeZone.getTimeZone("UTC")
            val date: Date = srcDf.parse(stringDate)
            val destTimeZone = TimeZone.getTimeZone("Asia/Phnom_Penh")
            val destDf = SimpleDateFormat("hh:mm:aa")
            destDf.timeZone = destTimeZone
            formatted = destDf.format(date)
        } catch (e: Exception) {
            // On any parse failure, the row shows an empty time rather than stopping the bind.
            e.printStackTrace()
        }
        holder.binding.date = formatted
        // These values are passed as raw toString text, so an absent count binds as "null".
        holder.binding.setComment(data?.comment.toString())
        holder.binding.setViewer(data?.view.toString())
    }

    override fun getLayout(position: Int): Int {
        return R.layout.item_forum_list
    }


    /**
     * Declared inner so its listeners can reach the adapter's callbacks. Listeners are set once
     * per holder and read adapterPosition at click time, so a recycled holder reports the row it
     * currently shows.
     */
    inner class ViewHolder(val binding: ItemForumListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.ivDelete.setOnClickListener {
                itemRemoveClicked?.invoke(it, adapterPosition)
            }

            binding.clForum.setOnClickListener {
                itemViewForumClicked?.invoke(it, adapterPosition)
            }
        }
    }

    companion object {
        /**
         * Rows count as the same post when their _id values match. A matched row is rebound only
         * when DataForum equality says its contents changed.
         */
        val COMPARATOR: DiffUtil.ItemCallback<DataForum> = object : DiffUtil.ItemCallback<DataForum>() {
            override fun areItemsTheSame(oldItem: DataForum, newItem: DataForum): Boolean {
                return oldItem._id == newItem._id
            }

            override fun areContentsTheSame(oldItem: DataForum, newItem: DataForum): Boolean {
                return oldItem == newItem
            }
        }
    }


}
