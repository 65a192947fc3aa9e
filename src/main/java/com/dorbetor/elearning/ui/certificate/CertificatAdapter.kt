/*
 * Shows certificate rows, each with a title, a reformatted date and a download icon.
 * BaseListAdapter diffs lists with COMPARATOR and gets holders from setViewHolder, then onBindData
 * fills each row. Taps on a row go to itemClicked and taps on the icon go to itemDownloadClicked.
 * Each listener receives the tapped view and the holder's adapter position.
 */
package com.dorbetor.elearning.ui.certificate

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dorbetor.elearning.R
import com.dorbetor.elearning.application.AppExecutors
import com.dorbetor.elearning.base.adapter.BaseListAdapter
import com.dorbetor.elearning.data.response.certificate.GetDataCertificate
import com.dorbetor.elearning.databinding.ItemCertificateBinding

import java.text.ParseException
import java.text.SimpleDateFormat

class CertificatAdapter(app: AppExecutors,context: Context) :
    BaseListAdapter<GetDataCertificate>(app, COMPARATOR){

    /**
     * While this is null, taps on the download icon do nothing.
     */
    var itemDownloadClicked: ((View, Int) -> Unit)? =null

    override fun getLayout(type: Int): Int = R.layout.item_certificate

    override fun setViewHolder(parent: ViewGroup, itemType: Int): ViewHolder {
        // The cast holds only while the binding comes from the layout that getLayout returns.
        return ViewHolder(binding as ItemCertificateBinding)
    }

    override fun onBindData(viewHolder: RecyclerView.ViewHolder, item: GetDataCertificate, position: Int) {
        viewHolder as ViewHolder
        val dateBefore: String = "${item.date}"
        // Stays empty when parsing fails, so the row shows a blank date instead of crashing. A
        // null date becomes the text "null" through the template above, and that text fails to
        // parse.
        var date = ""
        try {
            // Parsing stops after the seconds, so the six fractional-second digits are not read.
            // The output is day, short month name and year, joined by dashes.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val parsedDate = inputFormat.parse(dateBefore)
            val outputFormat = SimpleDateFormat("dd-MMM-yyyy")
            date = outputFormat.format(parsedDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        viewHolder.binding.date = date
        viewHolder.binding.title = item.title

    }

    inner class ViewHolder(val binding: ItemCertificateBinding): RecyclerView.ViewHolder(binding.root){
        init {
            binding.root.setOnClickListener {
                // adapterPosition can be -1 while the item is being removed, and listeners receive
                // that value unchanged.
                itemClicked?.invoke(it, adapterPosition)
            }
            binding.ivCertificateDown.setOnClickListener {
                itemDownloadClicked?.invoke(it, adapterPosition)
            }

        }
    }

    companion object{
        private val COMPARATOR = object : DiffUtil.ItemCallback<GetDataCertificate>(){
            override fun areItemsTheSame(oldItem: GetDataCertificate, newItem: GetDataCertificate): Boolean {
                // Matching on id lets a certificate whose other fields change be rebound in place
                // instead of removed and inserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: GetDataCertificate,
                newItem: GetDataCertificate
            ): Boolean {
                // Any difference that equals reports makes the row bind again through onBindData.
                return oldItem == newItem
            }

        }
    }
}
