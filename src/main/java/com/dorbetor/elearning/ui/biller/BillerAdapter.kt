/*
 * List adapter that shows billers, each row with a logo loaded through Glide and a title made from
 * the biller's code and name. Row diffing uses BillerRes equality for both identity and content,
 * and the base class supplies the binding that the view holder wraps.
 */
package com.dorbetor.elearning.ui.biller

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorbetor.elearning.R
import com.dorbetor.elearning.application.AppExecutors
import com.dorbetor.elearning.base.adapter.BaseListAdapter
import com.dorbetor.elearning.data.response.biller.BillerRes
import com.dorbetor.elearning.databinding.ItemBillerLayoutBinding

class BillerAdapter(app: AppExecutors, val context: Context) : BaseListAdapter<BillerRes>(app, COMPARATOR) {

    override fun setViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BillerViewHolder(binding as ItemBillerLayoutBinding)

    @SuppressLint("SetTextI18n")
    inner class BillerViewHolder(var binding: ItemBillerLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun getLayout(viewType: Int): Int {
        return R.layout.item_biller_layout
    }

    override fun onBindData(holder: RecyclerView.ViewHolder, data: BillerRes, position: Int) {
        (holder as BillerViewHolder).apply {

            binding.run {
                Glide.with(context).load(data.logo).into(binding.ivBillerList)
                // Example: code "A1" and name "Water" show "A1-Water"; a null field prints as
                // "null".
                binding.tvBillerTitle.text = "${data.code}-${data.name}"
            }
        }

    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<BillerRes>() {
            // Identity and content both use equality, so a biller whose fields change is diffed as
            // a removal plus an insertion, not as an in-place change.
            override fun areItemsTheSame(oldItem: BillerRes, newItem: BillerRes): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(
                oldItem: BillerRes,
                newItem: BillerRes
            ): Boolean =
                oldItem == newItem

        }
    }
}
