/*
 * Shows a list of past exam results, one row per GetDataHisExam record. Each row shows the
 * Khmer-formatted date, the lesson title, the score as correct over total, the duration as a time
 * string, a progress value and a pass or fail label. BaseListAdapter diffs incoming lists with
 * COMPARATOR. The ViewHolder forwards row clicks to the inherited itemClicked callback.
 */
package com.dorbetor.elearning.ui.history.exam

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorbetor.elearning.R
import com.dorbetor.elearning.application.AppExecutors
import com.dorbetor.elearning.base.adapter.BaseListAdapter
import com.dorbetor.elearning.data.response.historyexam.GetDataHisExam
import com.dorbetor.elearning.databinding.ItemHistoryExamBinding
import com.dorbetor.elearning.util.date.KhmerDateManager

class HistoryExamAdapter(
    app: AppExecutors, val context: Context
) : BaseListAdapter<GetDataHisExam>(app, COMPARATOR) {
    override fun onBindData(holder: RecyclerView.ViewHolder, data: GetDataHisExam, position: Int) {
        when (holder) {
            is ViewHolder -> {
                val fullDate: String = KhmerDateManager(data.date.toString()).fullDate()

                holder.binding.date = "កាលបរិច្ឆេទ $fullDate"
                holder.binding.title = data.lesson.title
                holder.binding.score = "${data.correct}/${data.total_quiz}"

                // split the duration (in seconds) into hours, minutes and seconds
                val hours = data.duration?.div(3600)
                // The rem(3600) drops whole hours before dividing, so 3725 s gives 125 and then 2
                // minutes.
                val min = data.duration?.rem(3600)?.div(60)
                // rem(60) keeps only the leftover seconds, so 3725 s gives 5.
                val seconds = data.duration?.rem(60)

                // Branch order matters: the minute form is used only when hours is 0, so 125 s
                // shows "02:05 នាទី", and 45 s shows "45 វិនាទី".
                val time = when {
                    // Any non-zero hour count uses the full form, so 3725 s shows "01:02:05".
                    hours != 0L -> {
                        String.format("%02d:%02d:%02d", hours, min, seconds)
                    }
                    min != 0L -> {
                        String.format("%02d:%02d", min, seconds) + " នាទី"
                    }
                    else -> {
                        String.format("%02d", seconds) + " វិនាទី"
                    }
                }

                holder.binding.time = time
                holder.binding.progress = data.percentage

                // Any non-zero is_pass counts as a pass, not only 1.
                if (data.is_pass != 0) {
                    holder.binding.average = context.resources.getString(R.string.average_pass)
                } else {
                    holder.binding.average = context.resources.getString(R.string.average_fail)
                }
            }
        }

    }

    override fun setViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This casts the inherited binding, so getLayout must return the layout that inflates
        // ItemHistoryExamBinding.
        return ViewHolder(binding as ItemHistoryExamBinding)
    }

    override fun getLayout(viewType: Int): Int {
        return R.layout.item_history_exam
    }

    inner class ViewHolder(val binding: ItemHistoryExamBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // adapterPosition can be RecyclerView.NO_POSITION (-1) if the row is clicked while
                // it is being removed.
                itemClicked?.invoke(it, this.adapterPosition)
            }
        }
    }

    companion object {
        val COMPARATOR = object : DiffUtil.ItemCallback<GetDataHisExam>() {
            override fun areItemsTheSame(
                oldItem: GetDataHisExam,
                newItem: GetDataHisExam
            ): Boolean =
                oldItem.lesson._id == newItem.lesson._id

            override fun areContentsTheSame(
                oldItem: GetDataHisExam,
                newItem: GetDataHisExam
            ): Boolean =
                oldItem == newItem
        }
    }
}
