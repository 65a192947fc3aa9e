/*
 * Each bottom tab owns a NavHostFragment, kept in the FragmentManager under the tag
 * bottomNavigation#index so it is found again after recreation. Setup finds or creates every host
 * and attaches only the selected one. It then wires the selection, reselection and back-stack
 * listeners, which swap hosts and keep the returned LiveData on the visible tab's NavController.
 * Switching to a tab other than the first pushes a back-stack entry named after the first tab's
 * tag, so Back pops it and the first tab is selected again.
 */
package com.dorbetor.elearning.util.extensions

import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Bottom tabs with a back stack each: one NavHostFragment per graph in the container, the selected
 * one attached and the others detached. The menu item ids must equal the graph ids. Back on another
 * tab's first screen returns to the first tab. Returns the selected tab's NavController.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {
    // Maps each graph id to its host tag. Lookups by menu item id work only because item ids equal
    // graph ids.
    val graphIdToTagMap = SparseArray<String>()
    val selectedNavController = MutableLiveData<NavController>()
    // Filled from the index-0 graph, the home tab that Back returns to.
    var firstFragmentGraphId = 0

    navGraphIds.forEachIndexed { index, navGraphId ->
        val fragmentTag = "bottomNavigation#$index"
        val navHostFragment = obtainNavHostFragment(fragmentManager, fragmentTag, navGraphId, containerId)
        // Taken from the inflated graph, so this is the graph's own id, which must match the menu
        // item.
        val graphId = navHostFragment.navController.graph.id
        if (index == 0) firstFragmentGraphId = graphId
        graphIdToTagMap.put(graphId, fragmentTag)

        // commitNow makes each attach or detach take effect before the next host is looked up.
        val transaction = fragmentManager.beginTransaction()
        if (selectedItemId == graphId) {
            selectedNavController.value = navHostFragment.navController
            transaction.attach(navHostFragment)
            // Only the first tab becomes the primary navigation fragment here, and only when it
            // starts selected.
            if (index == 0) transaction.setPrimaryNavigationFragment(navHostFragment)
        } else {
            transaction.detach(navHostFragment)
        }
        transaction.commitNow()
    }

    // Looked up once after the loop and then updated by the selection listener.
    var selectedItemTag = graphIdToTagMap[selectedItemId]
    val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId]
    // Tracks whether the home tab is shown, for the back-stack listener.
    var isOnFirstFragment = selectedItemTag == firstFragmentTag

    setOnNavigationItemSelectedListener { item ->
        val newlySelectedItemTag = graphIdToTagMap[item.itemId]
        // Returning false keeps the old item selected. There is no switch once state is saved,
        // since a transaction would then throw, and none to the tab already shown.
        if (fragmentManager.isStateSaved || selectedItemTag == newlySelectedItemTag) {
            false
        } else {
            // back to the first tab, then the other tab goes on top of it
            fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            // The cast throws when the tag is missing, as with an item id that is not a graph id.
            val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
            // Selecting the home tab needs no transaction, because popping the entry above already
            // brought it back.
            if (firstFragmentTag != newlySelectedItemTag) {
                fragmentManager.beginTransaction()
                    .detach(fragmentManager.findFragmentByTag(firstFragmentTag)!!)
                    .attach(selectedFragment)
                    .setPrimaryNavigationFragment(selectedFragment)
                    .addToBackStack(firstFragmentTag)
                    .setReorderingAllowed(true)
                    .commit()
            }
            // These updates run for every accepted switch, the home tab included.
            selectedItemTag = newlySelectedItemTag
            isOnFirstFragment = selectedItemTag == firstFragmentTag
            selectedNavController.value = selectedFragment.navController
            true
        }
    }

    // a second tap on a tab goes back to the tab's first screen
    setOnNavigationItemReselectedListener { item ->
        val navController = (fragmentManager.findFragmentByTag(graphIdToTagMap[item.itemId]) as NavHostFragment).navController
        // false keeps the start destination itself on the stack.
        navController.popBackStack(navController.graph.startDestination, false)
    }

    // a deep link in the opening intent selects its tab
    navGraphIds.forEachIndexed { index, _ ->
        val navHostFragment = fragmentManager.findFragmentByTag("bottomNavigation#$index") as NavHostFragment
        // Every host is tried. One that handles the link and is not selected becomes selected,
        // which runs the selection listener.
        if (navHostFragment.navController.handleDeepLink(intent)
            && selectedItemId != navHostFragment.navController.graph.id
        ) {
            selectedItemId = navHostFragment.navController.graph.id
        }
    }

    fragmentManager.addOnBackStackChangedListener {
        // When the entry named after the home tag has been popped while another tab shows, the
        // home tab is selected again.
        if (!isOnFirstFragment && !fragmentManager.isOnBackStack(firstFragmentTag)) {
            selectedItemId = firstFragmentGraphId
        }
        // A controller left with no destination is sent back to its graph.
        selectedNavController.value?.let { controller ->
            if (controller.currentDestination == null) controller.navigate(controller.graph.id)
        }
    }
    return selectedNavController
}

/**
 * Checks back-stack entries by name, one by one.
 */
private fun FragmentManager.isOnBackStack(backStackName: String): Boolean =
    (0 until backStackEntryCount).any { getBackStackEntryAt(it).name == backStackName }

/**
 * Reuses the host the manager already holds under the tag, as after recreation, or else adds a new
 * one at once.
 */
private fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    fragmentTag: String,
    navGraphId: Int,
    containerId: Int
): NavHostFragment {
    (fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?)?.let { return it }
    val navHostFragment = NavHostFragment.create(navGraphId)
    fragmentManager.beginTransaction()
        .add(containerId, navHostFragment, fragmentTag)
        .commitNow()
    return navHostFragment
}
