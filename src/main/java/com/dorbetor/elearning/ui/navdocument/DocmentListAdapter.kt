/*
 * Lists documents by name in a RecyclerView on top of BaseListAdapter, which gets the row layout
 * from getLayout, the holder from setViewHolder and the text from onBindData. The diff callback
 * treats rows with the same id as the same document. It redraws one only when the old and new
 * objects differ by equals.
 */
package com.dorbetor.elearning.ui.navdocument

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorbetor.elearning.R
import com.dorbetor.elearning.application.AppExecutors
import com.dorbetor.elearning.base.adapter.BaseListAdapter
import com.dorbetor.elearning.data.response.documentlist.DocumentListRes
import com.dorbetor.elearning.databinding.ItemDocumentListLayoutBinding

class DocmentListAdapter(app: AppExecutors, val context: Context) : BaseListAdapter<DocumentListRes>(app, COMPARATOR) {

    /**
     * Casts the adapter's binding property, so that property must hold an
     * ItemDocumentListLayoutBinding whenever a holder is made.
     */
    override fun setViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DocumentViewHolder(binding as ItemDocumentListLayoutBinding)

    inner class DocumentViewHolder(var binding: ItemDocumentListLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // adapterPosition can be NO_POSITION while the row is being removed, and that value
            // reaches itemClicked as is.
            binding.root.setOnClickListener { itemClicked?.invoke(it, adapterPosition) }
        }
    }

    override fun getLayout(viewType: Int): Int {
        return R.layout.item_document_list_layout
    }

    override fun onBindData(holder: RecyclerView.ViewHolder, data: DocumentListRes, position: Int) {
        (holder as DocumentViewHolder).binding.tvDocumentTitleList.text = data.name
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<DocumentListRes>() {
            override fun areItemsTheSame(oldItem: DocumentListRes, newItem: DocumentListRes): Boolean =
                oldItem.id == newItem.id

            // Equal ids with unequal objects make DiffUtil rebind the row in place instead of
            // removing and re-adding it.
            override fun areContentsTheSame(oldItem: DocumentListRes, newItem: DocumentListRes): Boolean =
                oldItem == newItem
        }
    }
}
