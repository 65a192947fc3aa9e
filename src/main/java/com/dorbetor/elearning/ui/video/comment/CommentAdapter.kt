/*
 * Binds comment rows for a RecyclerView list, matching items by id and rebinding them when they
 * are no longer equal. Each row shows the author's name and avatar, the optional text and photo
 * thumbnail, and the comment's time. The delete icon is shown only when the comment author's id
 * matches the stored user's id, which the init block keeps current from the user preference flow.
 * Clicks on the delete icon and on the thumbnail go to the caller through two nullable callbacks,
 * along with the holder's adapter position.
 */
package com.dorbetor.elearning.ui.video.comment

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
import com.dorbetor.elearning.data.response.comment.CommentItem
import com.dorbetor.elearning.databinding.CommentItemBinding
import com.dorbetor.elearning.util.constants.RestConstant

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class CommentAdapter(appExecutors: AppExecutors, context: Context, private val userPreference: UserPreference) : BaseListAdapter<CommentItem>(appExecutors, COMPARATOR) {

    companion object{
        val COMPARATOR = object : DiffUtil.ItemCallback<CommentItem>(){
            override fun areItemsTheSame(oldItem: CommentItem, newItem: CommentItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CommentItem, newItem: CommentItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Each callback receives the clicked view and the row's adapter position. While a callback is
     * null, clicks on that view do nothing.
     */
    var itemDeleteClicked : ((View, Int) -> Unit)?= null
    var itemViewPhotoClicked : ((View, Int) -> Unit)?= null

    override fun getLayout(viewType: Int): Int {
        return R.layout.comment_item
    }

    override fun setViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CommentHolder(binding as CommentItemBinding)
    }

    // The stored user, read once for all rows (a row bound before it arrives shows no delete icon).
    private var userProfile: User? = null

    init {
        // Each emission replaces userProfile, but rows that are already bound are not rebound when
        // it changes.
        userPreference.userFlow.asLiveData().observeForever {
            userProfile = it
        }
    }

    override fun onBindData(holder: RecyclerView.ViewHolder, data: CommentItem, position: Int) {
        val commentHolder = holder as CommentHolder
        val commentData = data
        commentHolder.binding.apply {
            // Rows are reused, so every branch here sets visibility explicitly to clear the state
            // left by the previous comment.
            if(userProfile?.id == commentData.user?._id){
                ivDelete.visibility = View.VISIBLE
            }else{
                ivDelete.visibility = View.GONE
            }

            if(commentData.content?.text != null){
                setIsText(true)
                tvUserReplyDescription.text = commentData.content?.text
            }else{
                setIsText(false)
            }

            if(commentData.content?.photo != null){
                ivUserReplyThumbnail.visibility = View.VISIBLE
                // The image is cropped to fill the view, and its corners are rounded with a
                // 16-pixel radius. The URL is the base URL plus files/img/ plus the photo name.
                val options = RequestOptions().transforms(CenterCrop(), RoundedCorners(16))
                Glide.with(ivUserReplyThumbnail.context)
                    .load("${RestConstant.BASE_URL}files/img/" + commentData.content?.photo?.name)
                    .apply(options)
                    .into(commentHolder.binding.ivUserReplyThumbnail)
            }else{
                ivUserReplyThumbnail.visibility = View.GONE
            }


            // The default profile image shows while the avatar loads and when the load fails.
            Glide.with(ivUserReplyProfile.context)
                .load(commentData.user?.photo)
                .error(R.drawable.img_default_profile)
                .placeholder(R.drawable.img_default_profile)
                .circleCrop()
                .into(commentHolder.binding.ivUserReplyProfile)
            // If the time is 14:05:00, the row shows 02:05 with the AM/PM marker of the default
            // locale. Any trailing text, such as milliseconds, is ignored by parse. A null date
            // becomes the string "null" and fails to parse, so the row shows an empty time.
            var convertTime = ""
            val pastTime = commentData.date.toString()
            try {
                val sourceFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val date: Date = sourceFormat.parse(pastTime)
                val timeFormat = SimpleDateFormat("hh:mm aa")
                convertTime = timeFormat.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            tvDateUserReply.text = convertTime
            tvNameUserReply.text = commentData.user?.name

        }
    }

    inner class CommentHolder(var binding: CommentItemBinding): RecyclerView.ViewHolder(binding.root){
        init {
            binding.ivDelete.setOnClickListener {
                // adapterPosition is -1 (NO_POSITION) if the holder is no longer bound to an item
                // when the click arrives.
                itemDeleteClicked?.invoke(it, adapterPosition)
            }

            binding.ivUserReplyThumbnail.setOnClickListener {
                itemViewPhotoClicked?.invoke(it, adapterPosition)
            }
        }
    }

}
