/*
 * Shows quiz answer choices as a single-choice list. Each row binds an answer's text and checked
 * state. Tapping a row makes that answer the only checked one in the current list, reports the tap
 * and redraws. Rows match by id, and their content matches only when the whole items are equal.
 */
package com.dorbetor.elearning.ui.quiz.question

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dorbetor.elearning.R
import com.dorbetor.elearning.application.AppExecutors
import com.dorbetor.elearning.base.adapter.BaseListAdapter
import com.dorbetor.elearning.data.response.quiz.AnswerItem
import com.dorbetor.elearning.databinding.ItemAnswerBinding

class AnswerAdapter(appExecutors: AppExecutors) :
    BaseListAdapter<AnswerItem>(appExecutors, COMPARATOR) {

    inner class ViewHolder(val binding: ItemAnswerBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Casts the binding held by the base adapter, so that binding must be an ItemAnswerBinding
     * here or a ClassCastException is thrown.
     */
    override fun setViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(binding as ItemAnswerBinding)
    }

    override fun onBindData(holder: RecyclerView.ViewHolder, data: AnswerItem, position: Int) {
        val viewHolder = holder as ViewHolder

        viewHolder.binding.setAnswer(data.value)
        viewHolder.binding.cb.isChecked = data.isChecked
        viewHolder.binding.vClick.setOnClickListener {
            // Items are changed in place: with answers A, B and C and B tapped, B becomes checked
            // and A and C unchecked. No new list is submitted, so notifyDataSetChanged is what
            // redraws every checkbox.
            currentList.forEach {
                it.isChecked = it == data
            }
            // The listener gets the tapped view and the holder's current position, after the
            // checked flags are already updated.
            itemClicked?.invoke(it, viewHolder.adapterPosition)
            notifyDataSetChanged()
        }
    }

    override fun getLayout(viewType: Int): Int {
        return R.layout.item_answer
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<AnswerItem>() {
            override fun areItemsTheSame(oldItem: AnswerItem, newItem: AnswerItem): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: AnswerItem, newItem: AnswerItem): Boolean =
                oldItem == newItem
        }
    }

}
