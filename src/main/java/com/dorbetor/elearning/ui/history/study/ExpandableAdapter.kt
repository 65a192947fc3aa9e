/*
 * Feeds an ExpandableListView with one group row per history entry, showing a date and a watch
 * count, and one child row per watched video, showing a time and a title. Groups are read from
 * historyList, which init fills by casting the constructor list. Children are read from each
 * entry's video list, cast to ArrayList. Both row builders reuse a recycled convertView when one
 * is given and otherwise inflate a layout, then fill its TextViews from getGroup or getChild.
 */
package com.dorbetor.elearning.ui.history.study

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.response.historystudy.ListDataHistory
import com.dorbetor.elearning.data.response.historystudy.ListHisVideo
import com.dorbetor.elearning.util.date.KhmerDateManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class ExpandableAdapter (mContext: Context, list: List<ListDataHistory?>)
    : BaseExpandableListAdapter() {
    /**
     * The list is kept as given, but every row lookup below goes through historyList instead.
     */
    var list: List<ListDataHistory?> = list
    private val context: Context = mContext
    private val historyList: List<ListDataHistory>
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // Children are indexed inside the group's own video list, so childPosition must stay below
        // getChildrenCount for the same group.
        val videoList = historyList[groupPosition].video?.list as ArrayList<ListHisVideo>
        return videoList[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    @SuppressLint("SetTextI18n")
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View? {
        var convertView = convertView
        val video = getChild(groupPosition, childPosition) as ListHisVideo
        // A recycled row already has its views, so only a null convertView is inflated; both
        // TextViews are overwritten below either way.
        if (convertView == null) {
            val layoutInflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(R.layout.item_sub_history_study, null)
        }
        val tvDate = convertView?.findViewById<TextView>(R.id.tvSubHisStuDate)
        val tvTitle = convertView?.findViewById<TextView>(R.id.tvSubHisStuTitle)


        // Parsing stops after the seconds; the six fraction digits that follow are not read.
        var inputPattern = "yyyy-MM-dd'T'HH:mm:ss"
        // 12-hour clock with the aa marker: 2 pm shows as "02:00 PM".
        var outputPattern = "hh:mm aa"
        val inputFormat = SimpleDateFormat(inputPattern)
        val outputFormat = SimpleDateFormat(outputPattern)

        var date: Date? = null
        // Starting from an empty string means a date that fails to parse blanks the time text
        // instead of leaving a stale value on a recycled row.
        var time: String? = ""

        try {
            // The date is read through toString, so a time part of 14:30:00 is shown as "02:30
            // PM".
            date = inputFormat.parse(video.date.toString())
            time = outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        tvDate?.text = time
        tvTitle?.text = video.title
        return convertView
    }

    override fun getChildrenCount(listPosition: Int): Int {
        // The count comes from the same video list that getChild indexes, which keeps the child
        // positions in range.
        return (historyList[listPosition].video?.list as ArrayList<ListHisVideo>).size
    }

    override fun getGroup(listPosition: Int): Any {
        return historyList[listPosition]
    }

    override fun getGroupCount(): Int {
        return historyList.size
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    @SuppressLint("SetTextI18n")
    override fun getGroupView(listPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View? {
        var convertView = convertView
        val history = getGroup(listPosition) as ListDataHistory
        if (convertView == null) {
            val layoutInflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(R.layout.item_history_study_fragment, null)
        }
        val dateTextView = convertView?.findViewById<TextView>(R.id.tvHisVideoDate)

        // The group date text is whatever KhmerDateManager's fullDate gives for the entry's raw
        // date string.
        dateTextView?.text = KhmerDateManager(history.date.toString()).fullDate()

        val titleTextView = convertView?.findViewById<TextView>(R.id.ivHisStuTitle)
        val countTitle = context.resources?.getString(R.string.watch_count_title)
        val countType = context.resources?.getString(R.string.watch_count_type)
        // The watch count from the entry's video sits between two string resources, with one space
        // on each side.
        titleTextView?.text = "$countTitle ${history.video?.watch} $countType"
        return convertView
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }

    init {
        // This runs after the property initializers, so historyList is set before any adapter
        // method can be called.
        historyList = list as List<ListDataHistory>
    }
}
