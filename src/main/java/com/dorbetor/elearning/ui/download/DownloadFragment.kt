/*
 * Shows the current user's downloaded videos from the local database in a two-column grid. Tapping
 * a row opens it for offline playback, and the delete button removes its files and its database
 * row after the user confirms. Each user id emitted by the preference flow reloads the ViewModel's
 * _list from videoDao and resubmits it to the injected adapter. A successful delete does the same
 * reload.
 */
package com.dorbetor.elearning.ui.download

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.preference.UserPreference
import com.dorbetor.elearning.data.room.AppDatabase
import com.dorbetor.elearning.databinding.DownloadFragmentBinding
import com.dorbetor.elearning.ui.download.videooffline.VideoOfflineActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class DownloadFragment : Hilt_DownloadFragment<DownloadFragmentBinding>() {
    val viewModel: DownloadViewModel by viewModels()
    @Inject lateinit var appDatabase: AppDatabase
    @Inject lateinit var userPreference: UserPreference
    var userId:String? = null
    @Inject lateinit var adapterDownload: DownloadAdapter

    /**
     * Deletes depth-first because File.delete refuses a non-empty directory. It stops at the first
     * child that fails, leaving the rest in place. A plain file skips the loop, and a path that
     * does not exist returns false from dir.delete().
     */
    fun deleteDir(dir: File):Boolean{
        if (dir.isDirectory){
            val children = dir.list()
            if (children != null) {
                for (i in children.indices) {
                    val success = deleteDir(File(dir, children[i]))
                    if (!success) {
                        return false
                    }
                }
            }
        }
        return dir.delete()
    }
    override fun getLayoutId(): Int = R.layout.download_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        activity?.title = getString(R.string.downloaded_videos)

        // Bound to the view's lifecycle, so a view that is gone stops observing. Each emission
        // replaces _list and shows it.
        userPreference.userFlow.asLiveData().observe(viewLifecycleOwner) {
            userId = it.id
            // A null id falls back to the literal "non", which the DAO receives as the user id.
            viewModel._list = appDatabase.videoDao().getVideoList(userId ?: "non")
            setUpList()
        }
        // Runs before any emission, so the grid and adapter are set up with the still-empty _list.
        setUpList()

        adapterDownload.itemViewClicked = view@{ _, i ->
            // A row tapped while it is being removed has position -1 and is no longer in the list.
            if (i !in adapterDownload.currentList.indices) return@view
            startActivity(
                Intent(requireContext(), VideoOfflineActivity::class.java).putExtra(
                    "url",
                    adapterDownload.currentList[i].file_path
                )
            )
        }

        adapterDownload.itemDeleteClicked = delete@{view,i ->
            if (i !in adapterDownload.currentList.indices) return@delete
            // The path and id are read before the dialog opens, so the confirm button acts on the
            // tapped item even if the list changes meanwhile.
            val filePath = adapterDownload.currentList[i].file_path
            val id = adapterDownload.currentList[i].id
            showDialogMessage().run {
                message = getString(R.string.delete_msg)
                setTextBtnPos(getString(R.string.yes))
                setWithBtnNeg(getString(R.string.no))
                setOnNegClickListener {

                }

                setOnPosClickListener {
                    val file = File(filePath.toString())
                    // The database row is removed only when deleteDir reports success, so a failed
                    // file delete keeps the entry listed.
                    if(deleteDir(file)){
                        val delete = appDatabase.videoDao().deleteById(id.toString(),userId ?: "non")
                        // A result of -1 is treated as failure and leaves the shown list
                        // unchanged.
                        if (delete != -1) {
                            viewModel._list = appDatabase.videoDao().getVideoList(userId ?: "non")
                            setUpList()
                        }
                    }
                }
                show(false)
            }
        }

    }

    /**
     * Called on every reload. Each call builds a new two-column GridLayoutManager, reattaches the
     * same adapter and submits the current _list.
     */
    fun setUpList() {
        val layoutManager = GridLayoutManager(context, 2)
        binding.rvDisplayDown.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            adapter = adapterDownload
        }
        adapterDownload.submitList(viewModel._list)
    }
}
