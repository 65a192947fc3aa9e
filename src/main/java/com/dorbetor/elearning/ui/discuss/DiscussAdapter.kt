/*
 * Binds chat messages into a list, picking a sender or receiver row by comparing each item's
 * sender_id with senderId, then showing a local time and one of a text, photo or voice panel
 * chosen by content.type. Voice state is shared across all rows through voiceCurrentPosition,
 * isVoiceComplete, trackVoiceDuration and each item's sound.is_play flag. A voice click sets that
 * state and calls notifyDataSetChanged, so every visible row rebinds against it. Nothing here
 * advances trackVoiceDuration or sets isVoiceComplete to true. Both are public vars that are only
 * read, or reset, during binding.
 */
package com.dorbetor.elearning.ui.discuss

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorbetor.elearning.R
import com.dorbetor.elearning.application.AppExecutors
import com.dorbetor.elearning.base.adapter.BaseListAdapter
import com.dorbetor.elearning.data.response.discuss.DiscussItem
import com.dorbetor.elearning.databinding.ItemRecievBinding
import com.dorbetor.elearning.databinding.ItemSenderBinding
import com.dorbetor.elearning.util.constants.RestConstant
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * COMPARATOR is handed to BaseListAdapter so list updates are diffed by item id and content.
 */
class DiscussAdapter(
    app: AppExecutors,
    val context: Context
) :
    BaseListAdapter<DiscussItem>(app, COMPARATOR) {

    /**
     * Adapter position of the voice row last clicked. It starts at 0, so the first row counts as
     * the current voice row before any click.
     */
    var voiceCurrentPosition = 0
    /**
     * Compared with each item's sender_id. While both are null they match, so the item is shown as
     * sent by the user.
     */
    var senderId: String? = null
    /**
     * Any view type other than 0 is built as a receive row, so this value only needs to differ
     * from 0.
     */
    var mReceiveType = 1
    /**
     * These codes are matched against content.type. A null content or any other type matches no
     * branch, so no panel visibility is set in that bind.
     */
    var textType = 1
    var photoType = 2
    var voiceType = 3
    /**
     * Elapsed playback time that toInt passes into convertDuration for the playing row. Handling a
     * completion resets it to 0.
     */
    var trackVoiceDuration = 0L
    /**
     * When true, the next bind of the current row whose item is playing switches back to the play
     * icon and clears this flag.
     */
    var isVoiceComplete = false

    /**
     * Both callbacks receive the clicked view and the holder's adapter position at click time.
     */
    var itemViewPhotoClicked: ((View, Int) -> Unit)? = null
    var itemVoiceClicked: ((View, Int) -> Unit)? = null


    // View type 0 is a message from the current sender
    override fun getItemViewType(position: Int): Int {
        // 0 selects SendViewHolder and item_sender in setViewHolder and getLayout; mReceiveType
        // selects the receive row.
        return if (senderId == getItem(position).sender_id) 0 else mReceiveType
    }

    override fun onBindData(
        holder: RecyclerView.ViewHolder,
        data: DiscussItem,
        position: Int
    ) {
        if (holder is SendViewHolder) {
            val holderSend = holder

            // The row width is set from RestConstant.mChatWidth on every bind, and the params are
            // assigned back so the new width takes effect.
            val mLayoutParam = holderSend.binding.clSender.layoutParams
            mLayoutParam.width = RestConstant.mChatWidth
            holderSend.binding.clSender.layoutParams = mLayoutParam

            holderSend.binding.ivSenderName.visibility = View.VISIBLE
            holderSend.binding.tvSenderDate.visibility = View.VISIBLE

            val dateString = data.date.toString()
            holderSend.binding.ivSenderName.text = "អ្នក"
            holderSend.binding.tvSenderDate.text =
                try {
                    // The stored time is parsed as UTC and shown in Asia/Phnom_Penh, seven hours
                    // ahead, with a 12-hour clock plus marker. For example, 15:00 UTC shows as
                    // "10:00:PM".
                    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    formatter.timeZone = TimeZone.getTimeZone("UTC")
                    val value = formatter.parse(dateString)
                    val dateFormat = SimpleDateFormat("hh:mm:aa")
                    val tz = TimeZone.getTimeZone("Asia/Phnom_Penh") // set time zone
                    dateFormat.timeZone = tz
                    dateFormat.format(value)
                } catch (e: Exception) {
                    // A date string that doesn't match the pattern makes parse throw, so the label
                    // falls back to empty text instead of failing the bind.
                    e.printStackTrace()
                    ""
                }

            when (data.content?.type) {
                textType -> {
                    holderSend.binding.lySenderText.visibility = View.VISIBLE
                    holderSend.binding.lySenderPhoto.visibility = View.GONE
                    holderSend.binding.lySenderVoice.visibility = View.GONE

                    holderSend.binding.tvSenderText.text = data.content?.text
                }

                photoType -> {
                    holderSend.binding.lySenderText.visibility = View.GONE
                    holderSend.binding.lySenderPhoto.visibility = View.VISIBLE
                    holderSend.binding.lySenderVoice.visibility = View.GONE

                    // For a photo named a.jpg with width 300 this gives BASE_URL +
                    // "files/img/a.jpg?w=300". A null photo puts the text "null" into the URL.
                    val url = RestConstant.BASE_URL + "files/img/" + data.content?.photo?.name + "?w=" + data.content?.photo?.width
                    Glide.with(context)
                        .load(url)
                        .into(holderSend.binding.ivSenderPhoto)
                }

                voiceType -> {
                    holderSend.binding.lySenderText.visibility = View.GONE
                    holderSend.binding.lySenderPhoto.visibility = View.GONE
                    holderSend.binding.lySenderVoice.visibility = View.VISIBLE

                    // The label starts at the full clip length and may be replaced below with the
                    // elapsed time.
                    holderSend.binding.tvSenderDuration.text = convertDuration(data.content?.sound?.duration)

                    // Only the current voice row can show as playing. If playback completed and
                    // the item is still flagged, it resets. If not completed and the item is
                    // playing, it shows the pause icon with the elapsed time.
                    if (voiceCurrentPosition == holder.adapterPosition) {
                        if (isVoiceComplete) {
                            if (getItem(holder.adapterPosition).content?.sound?.is_play == true) {
                                Glide.with(context)
                                    .load(R.mipmap.ic_play_voice)
                                    .into(holderSend.binding.ivSenderVoice)

                                // The flag is cleared on the list item itself, so later binds see
                                // the clip as stopped. Clearing isVoiceComplete confines this
                                // reset to the first bind after completion.
                                getItem(holder.adapterPosition).content?.sound?.is_play = false
                                isVoiceComplete = false
                                holderSend.binding.tvSenderDuration.text = convertDuration(data.content?.sound?.duration)
                                trackVoiceDuration = 0L
                            } else {
                                Glide.with(context)
                                    .load(R.drawable.ic_push_voice)
                                    .into(holderSend.binding.ivSenderVoice)
                            }
                        } else {
                            if (getItem(holder.adapterPosition).content?.sound?.is_play == true) {
                                Glide.with(context)
                                    .load(R.drawable.ic_push_voice)
                                    .into(holderSend.binding.ivSenderVoice)

                                holderSend.binding.tvSenderDuration.text = convertDuration(trackVoiceDuration.toInt())
                            } else {
                                Glide.with(context)
                                    .load(R.mipmap.ic_play_voice)
                                    .into(holderSend.binding.ivSenderVoice)
                            }
                        }
                    } else {
                        // Every row except the current one is forced to not playing, so clicking a
                        // new clip visually stops the previous one when notifyDataSetChanged
                        // rebinds it.
                        getItem(holder.adapterPosition).content?.sound?.is_play = false

                        if (getItem(holder.adapterPosition).content?.sound?.is_play != true) {
                            Glide.with(context)
                                .load(R.mipmap.ic_play_voice)
                                .into(holderSend.binding.ivSenderVoice)
                        }
                    }
                }
            }


        } else if (holder is ReceiveViewHolder) {
            // Mirrors the sender branch, except the name is fixed and the name and date views are
            // left at their layout visibility.
            val holderReceive = holder

            val mLayoutParam = holderReceive.binding.clReceive.layoutParams
            mLayoutParam.width = RestConstant.mChatWidth
            holderReceive.binding.clReceive.layoutParams = mLayoutParam

            holderReceive.binding.tvReceiveName.text = "Admin"

            val dateStringReceive = data.date.toString()
            // Same UTC to Asia/Phnom_Penh conversion as the sender row, with an empty label on
            // parse failure.
            holderReceive.binding.tvReceiveDate.text =
                try {
                    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    formatter.timeZone = TimeZone.getTimeZone("UTC")
                    val value = formatter.parse(dateStringReceive)
                    val dateFormat = SimpleDateFormat("hh:mm:aa")
                    val tz = TimeZone.getTimeZone("Asia/Phnom_Penh") // set time zone
                    dateFormat.timeZone = tz
                    dateFormat.format(value)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }

            when (data.content?.type) {
                textType -> {
                    holderReceive.binding.lyReceiveText.visibility = View.VISIBLE
                    holderReceive.binding.lyReceivePhoto.visibility = View.GONE
                    holderReceive.binding.lyReceiveVoice.visibility = View.GONE

                    holderReceive.binding.tvReceiveText.text = data.content?.text
                }

                photoType -> {
                    holderReceive.binding.lyReceiveText.visibility = View.GONE
                    holderReceive.binding.lyReceivePhoto.visibility = View.VISIBLE
                    holderReceive.binding.lyReceiveVoice.visibility = View.GONE

                    // Built the same way as the sender photo URL, from BASE_URL, the photo name
                    // and its width.
                    val url = RestConstant.BASE_URL + "files/img/" + data.content?.photo?.name + "?w=" + data.content?.photo?.width
                    Glide.with(context)
                        .load(url)
                        .into(holderReceive.binding.ivReceivePhoto)
                }

                voiceType -> {
                    holderReceive.binding.lyReceiveText.visibility = View.GONE
                    holderReceive.binding.lyReceivePhoto.visibility = View.GONE
                    holderReceive.binding.lyReceiveVoice.visibility = View.VISIBLE

                    holderReceive.binding.tvDurationReceive.text = convertDuration(data.content?.sound?.duration)

                    // Same playback state logic as the sender row, applied to the receive row's
                    // icon and duration label.
                    if (voiceCurrentPosition == holder.adapterPosition) {
                        if (isVoiceComplete) {
                            if (getItem(holder.adapterPosition).content?.sound?.is_play == true) {
                                Glide.with(context)
                                    .load(R.mipmap.ic_play_voice)
                                    .into(holderReceive.binding.ivReceiveVoice)

                                getItem(holder.adapterPosition).content?.sound?.is_play = false
                                isVoiceComplete = false
                                holderReceive.binding.tvDurationReceive.text = convertDuration(data.content?.sound?.duration)
                                trackVoiceDuration = 0L
                            } else {
                                Glide.with(context)
                                    .load(R.drawable.ic_push_voice)
                                    .into(holderReceive.binding.ivReceiveVoice)
                            }
                        } else {
                            if (getItem(holder.adapterPosition).content?.sound?.is_play == true) {
                                Glide.with(context)
                                    .load(R.drawable.ic_push_voice)
                                    .into(holderReceive.binding.ivReceiveVoice)

                                holderReceive.binding.tvDurationReceive.text = convertDuration(trackVoiceDuration.toInt())
                            } else {
                                Glide.with(context)
                                    .load(R.mipmap.ic_play_voice)
                                    .into(holderReceive.binding.ivReceiveVoice)
                            }
                        }
                    } else {
                        // Non-current receive rows are also forced to not playing, keeping at most
                        // one flagged item.
                        getItem(holder.adapterPosition).content?.sound?.is_play = false

                        if (getItem(holder.adapterPosition).content?.sound?.is_play != true) {
                            Glide.with(context)
                                .load(R.mipmap.ic_play_voice)
                                .into(holderReceive.binding.ivReceiveVoice)
                        }
                    }
                }
            }
        }
    }

    override fun setViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The inflated layout must agree with getLayout: 0 gives the sender binding, any other
        // type gives the receive binding.
        return if (viewType == 0) {
            val binding = DataBindingUtil.inflate<ItemSenderBinding>(
                inflater,
                R.layout.item_sender,
                parent,
                false,
                DataBindingUtil.getDefaultComponent()
            )
            SendViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ItemRecievBinding>(
                inflater,
                R.layout.item_reciev,
                parent,
                false,
                DataBindingUtil.getDefaultComponent()
            )
            ReceiveViewHolder(binding);
        }
    }

    /**
     * Returns the same layout per view type that setViewHolder inflates.
     */
    override fun getLayout(viewType: Int): Int {
        return if (viewType == 0) {
            R.layout.item_sender
        } else {
            R.layout.item_reciev
        }
    }

    inner class SendViewHolder(val binding: ItemSenderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // adapterPosition is read when the click happens, so it reflects the row's position at
            // that moment, not at creation.
            binding.lySenderPhoto.setOnClickListener {
                itemViewPhotoClicked?.invoke(it, adapterPosition)
            }

            // The callback runs first, while the item's is_play still holds its old value, and
            // only then does the shared voice state change.
            binding.lySenderVoice.setOnClickListener {
                itemVoiceClicked?.invoke(it, adapterPosition)

                voiceCurrentPosition = adapterPosition
                // Marking the item playing and clearing isVoiceComplete makes the rebind show the
                // pause icon with trackVoiceDuration.
                getItem(adapterPosition).content?.sound?.is_play = true
                isVoiceComplete = false

                // A full refresh rebinds the previous current row as well, so its icon returns to
                // play.
                notifyDataSetChanged()
            }
        }
    }

    inner class ReceiveViewHolder(val binding: ItemRecievBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {

            binding.lyReceivePhoto.setOnClickListener {
                itemViewPhotoClicked?.invoke(it, adapterPosition)
            }

            binding.lyReceiveVoice.setOnClickListener {
                // Same order as the sender row: callback first, then state update and a full
                // refresh.
                itemVoiceClicked?.invoke(it, adapterPosition)

                voiceCurrentPosition = adapterPosition
                getItem(adapterPosition).content?.sound?.is_play = true
                isVoiceComplete = false

                notifyDataSetChanged()
            }
        }
    }

    /**
     * Seconds become minutes and seconds, with hours dropped: 125 gives "02:05", and 3725 also
     * gives "02:05" because 3725 rem 3600 is 125. A null duration formats as "null:null".
     */
    private fun convertDuration(duration: Int?): String {
        return String.format("%02d:%02d",
            duration?.rem(3600)?.div(60),
            duration?.rem(60)
        )
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<DiscussItem>() {
            override fun areItemsTheSame(oldItem: DiscussItem, newItem: DiscussItem): Boolean {
                // Items with the same _id are treated as the same message, so DiffUtil moves or
                // updates rows rather than replacing them.
                return oldItem._id == newItem._id
            }

            override fun areContentsTheSame(
                oldItem: DiscussItem,
                newItem: DiscussItem
            ): Boolean {
                // equals on DiscussItem decides whether a matched row is rebound after a list
                // update.
                return oldItem == newItem
            }
        }
    }
}
