/*
 * Base RecyclerView adapter: subclasses give a layout per view type, build a holder around the
 * item binding, and fill that holder per item. onCreateViewHolder inflates into binding and then
 * calls setViewHolder, so setViewHolder must take binding before the next inflation overwrites it.
 */
package com.dorbetor.elearning.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorbetor.elearning.application.AppExecutors

/**
 * Diffs off the main thread on AppExecutors.diskIO. binding holds the item binding inflated last,
 * for setViewHolder to wrap.
 */
abstract class BaseListAdapter<T>(appExecutors: AppExecutors, diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, RecyclerView.ViewHolder>(
        AsyncDifferConfig.Builder(diffCallback).setBackgroundThreadExecutor(appExecutors.diskIO).build()
    ) {

    var binding: ViewDataBinding? = null

    /**
     * Null until set; callers must null-check before invoking it.
     */
    var itemClicked: ((View, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        itemClicked = listener
    }

    @LayoutRes
    abstract fun getLayout(viewType: Int): Int

    abstract fun setViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun onBindData(holder: RecyclerView.ViewHolder, data: T, position: Int)

    fun removeAt(position: Int) {
        // Edits a copy because currentList is read-only; the new list is diffed asynchronously, so
        // the row disappears only after that diff finishes. An out-of-range position throws here.
        submitList(currentList.toMutableList().apply { removeAt(position) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayout(viewType), parent, false)
        return setViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindData(holder, getItem(position), position)
    }
}
