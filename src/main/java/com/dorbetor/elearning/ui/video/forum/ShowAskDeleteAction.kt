/*
 * Runs when the delete dialog is confirmed, sending a remove request for one forum id through the
 * fragment's view model.
 */
package com.dorbetor.elearning.ui.video.forum

import com.dorbetor.elearning.data.request.forum.RemoveForumRq

class ShowAskDeleteAction(
    private val fragment: ForumFragment,
    private val forumId: String
) : () -> Unit {

    override fun invoke() {

        fragment.viewModel._removeList.value = RemoveForumRq.Builder().forumIdRef(forumId).build()
    }

}
