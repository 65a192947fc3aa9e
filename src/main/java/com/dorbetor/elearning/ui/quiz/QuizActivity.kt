/*
 * Hosts the quiz navigation graph. It reads the lesson id from the launching intent and passes it
 * to the quiz graph's start destination as lesson_id. It also makes the toolbar an action bar that
 * follows the navigation controller. The graph is set in code, not from the layout, so the start
 * arguments can be supplied.
 */
package com.dorbetor.elearning.ui.quiz

import android.os.Bundle

import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController

import com.dorbetor.elearning.R
import com.dorbetor.elearning.databinding.ActivityQuizBinding
import com.dorbetor.elearning.ui.quiz.total.TotalQuizFragmentArgs

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuizActivity : Hilt_QuizActivity<ActivityQuizBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_quiz

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
        val navController = findNavController(R.id.nav_notification)
        // A missing extra becomes "-1", so the start destination always gets a lesson_id string.
        val args = TotalQuizFragmentArgs(intent.getStringExtra("EXTRA_LESSON_ID")?: "-1")
        val bundle = Bundle()
        bundle.putString("lesson_id", args.lessonId)
        navController.setGraph(R.navigation.nav_quiz, bundle)
        // An empty builder marks no destination as top-level, so every destination, the start one
        // included, shows the up arrow.
        val appBarConfiguration = AppBarConfiguration.Builder().build()
        // Any exception from linking the action bar is caught, and the toolbar keeps the icon set
        // above.
        try {
            setupActionBarWithNavController(navController, appBarConfiguration)
        } catch (e: Exception) {
            e.message
        }
    }
}
