/*
 * A dialog callback that does nothing, used as the delete prompt's cancel action.
 */
package com.dorbetor.elearning.ui.video.forum

object ShowAskDeleteNoOp : () -> Unit {

    override fun  invoke() {
        // Do nothing
    }

}
