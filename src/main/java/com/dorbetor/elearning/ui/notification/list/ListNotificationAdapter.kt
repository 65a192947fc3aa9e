/*
 * Binds GetDataNotification items into item_notification rows for a RecyclerView, on top of
 * BaseListAdapter, which receives AppExecutors and the id-based DiffUtil callback. Each bind
 * shades unread rows, fills in the title, text and a reformatted date, and each view holder
 * reports clicks with its adapter position through itemClicked.
 */
package com.dorbetor.elearning.ui.notification.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dorbetor.elearning.R
import com.dorbetor.elearning.application.AppExecutors
import com.dorbetor.elearning.base.adapter.BaseListAdapter
import com.dorbetor.elearning.data.preference.UserPreference
import com.dorbetor.elearning.data.response.notification.GetDataNotification
import com.dorbetor.elearning.databinding.ItemNotificationBinding

import java.text.ParseException
import java.text.SimpleDateFormat

import timber.log.Timber

class ListNotificationAdapter(
    app: AppExecutors,
    val context: Context,
    userPreference: UserPreference
) :
    BaseListAdapter<GetDataNotification>(app, COMPARATOR) {

    companion object {
        /**
         * Rows are matched by id. A matched row is rebound only when equals reports a content
         * change.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<GetDataNotification>() {
            override fun areItemsTheSame(
                oldItem: GetDataNotification,
                newItem: GetDataNotification
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: GetDataNotification,
                newItem: GetDataNotification
            ) = oldItem == newItem
        }
    }

    override fun getLayout(viewType: Int) = R.layout.item_notification

    @SuppressLint("SimpleDateFormat")
    override fun onBindData(holder: RecyclerView.ViewHolder, data: GetDataNotification, position: Int) {
        data.let { itemData ->
            with(holder as NotificationViewHolder) {
                Timber.tag("unread").d(itemData.unread.toString())
                // Only unread == 1 gets the grey background, and every other value resets the row
                // to white, so a recycled holder never keeps the previous row's colour.
                if (itemData.unread == 1) {
                    binding.clNotification.setBackgroundColor(
                        context.resources.getColor(
                            R.color.colorGrey002
                        )
                    )
                } else {
                    binding.clNotification.setBackgroundColor(
                        context.resources.getColor(
                            R.color.white
                        )
                    )
                }
                // Types 1, 2, 3 and 5 all set the same icon; any other type leaves whatever image
                // the holder last showed.
                when (itemData.type) {
                    1 -> {
                        binding.ivMainNotification.setImageResource(R.mipmap.ic_notifi_new)
                    }
                    5 -> {
                        binding.ivMainNotification.setImageResource(R.mipmap.ic_notifi_new)
                    }
                    3 -> {
                        binding.ivMainNotification.setImageResource(R.mipmap.ic_notifi_new)
                    }
                    2 -> {
                        binding.ivMainNotification.setImageResource(R.mipmap.ic_notifi_new)
                    }
                }
                binding.title = itemData.title
                binding.description = itemData.content?.text
                // If date is null, toString yields "null", which fails to parse and leaves the
                // date empty.
                val myDateStr = itemData.date.toString()
                var dateStr = ""
                try {
                    // An input ending in T14:30:45 is printed ending in 14:30, so seconds are
                    // dropped; parse stops after the pattern, so trailing text such as fractional
                    // seconds is ignored.
                    val parsedDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(myDateStr)
                    val outputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
                    dateStr = outputFormat.format(parsedDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                binding.date = dateStr
            }
        }
    }

    override fun setViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = NotificationViewHolder(binding as ItemNotificationBinding)

    inner class NotificationViewHolder(val binding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // adapterPosition is read at click time, so it reflects moves since binding; it can be
            // RecyclerView.NO_POSITION while the holder is being removed.
            binding.root.setOnClickListener {
                itemClicked?.invoke(it, adapterPosition)
            }
        }
    }
}
