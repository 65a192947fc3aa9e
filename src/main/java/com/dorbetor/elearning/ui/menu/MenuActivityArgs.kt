/*
 * Carries the menu screen's arguments through a Bundle under the keys graph and title. toBundle
 * writes both and fromBundle reads them back, so the two must keep the same keys.
 */
package com.dorbetor.elearning.ui.menu

import android.os.Bundle

import androidx.navigation.NavArgs

/**
 * Arguments of the menuActivity destination: the drawer item's navigation graph and its title.
 */
data class MenuActivityArgs(
        val graph: Int,
        val title: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("graph", this.graph)
        result.putString("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MenuActivityArgs {
            // Makes the bundle resolve classes with this app's class loader before anything is
            // read.
            bundle.setClassLoader(MenuActivityArgs::class.java.classLoader)
            val __graph : Int
            // A missing graph throws, rather than falling back to getInt's default of 0.
            if (bundle.containsKey("graph")) {
                __graph = bundle.getInt("graph")
            } else {
                throw IllegalArgumentException("Required argument \"graph\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                // A title that is present but null also throws, since the property is non-null. A
                // bundle that holds only graph fails at the missing-title check below.
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return MenuActivityArgs(__graph, __title)
        }
    }
}
