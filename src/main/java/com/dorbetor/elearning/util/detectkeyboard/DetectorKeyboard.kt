package com.dorbetor.elearning.util.detectkeyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/**
 * Watches the soft keyboard through the root's layouts. When it opens (the visible frame loses
 * more than 15% of the screen), the list under the root scrolls to its last row so it stays in sight.
 */
class DetectorKeyboard(root: View) {
    private var isKeyboardShown = false

    init {
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            root.getWindowVisibleDisplayFrame(rect)
            val screenHeight = root.rootView.height
            val shown = screenHeight - rect.bottom > screenHeight * 0.15
            if (shown && !isKeyboardShown) {
                val list = (root as? ViewGroup)?.children?.firstOrNull { it is RecyclerView } as? RecyclerView
                val count = list?.adapter?.itemCount ?: 0
                if (count > 0) list?.scrollToPosition(count - 1)
            }
            isKeyboardShown = shown
        }
    }
}
