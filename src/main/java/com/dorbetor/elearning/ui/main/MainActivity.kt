/*
 * Main screen of the app: a drawer, a toolbar and a bottom bar that switches between three
 * navigation graphs, all living in one navigation host container. Drawer items open a shared menu
 * destination, passing a graph resource and a title to it. The drawer header leads through a chain
 * of permission requests and activity results to photo picking and cropping, and
 * `viewModel.imageUri` carries the picked image between steps. A notification passed in the launch
 * intent can choose what opens first. Chat badge counts arrive through static listener callbacks
 * and are drawn on the discuss tab, which clears them when the discuss fragment is shown.
 */
package com.dorbetor.elearning.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.observe
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.bumptech.glide.Glide
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.navigation.NavigationView
import com.theartofdev.edmodo.cropper.CropImage
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.response.notification.AlarmNotification
import com.dorbetor.elearning.data.type.ApiStatusType
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.databinding.ActivityMainBinding
import com.dorbetor.elearning.databinding.NavHeaderMainBinding
import com.dorbetor.elearning.ui.cropphoto.CropPhotoActivity
import com.dorbetor.elearning.ui.menu.MenuActivityArgs
import com.dorbetor.elearning.ui.notification.NotificationActivity
import com.dorbetor.elearning.util.constants.RestConstant
import com.dorbetor.elearning.util.extensions.setupWithNavController
import com.dorbetor.elearning.util.listener.TabBarBottomListener
import com.dorbetor.elearning.util.onesignal.BadgeNotification
import dagger.hilt.android.AndroidEntryPoint

/**
 * Registers itself in onCreate as the static listener of TabBarBottomListener, BadgeNotification
 * and MainChatListener, so those callbacks reach whichever MainActivity instance was created last.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(), TabBarBottomListener.ListenerTabBottom,
    BadgeNotification.BadgesChatListener, NavigationView.OnNavigationItemSelectedListener,
    MainChatListener.MainChatTypeListener {

    /**
     * Both badge callbacks go to showBadges, so a count behaves the same whether it comes from a
     * new message or from login.
     */
    override fun countBadgesChat(count: Int) {
        showBadges(count)
    }

    override fun badgeChatAfterLogin(count: Int) {
        showBadges(count)
    }

    /**
     * Assigned in onCreate; the drawer, back and option handlers below read it and must not run
     * before that.
     */
    lateinit var drawerLayout: DrawerLayout

    /**
     * Closes the drawer first, then navigates 300 ms later. Each branch puts the item's navigation
     * graph and title into MenuActivityArgs and follows the global action to the menu destination.
     * An item with no branch only closes the drawer, and returning true still reports the
     * selection as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        drawerLayout.closeDrawer(GravityCompat.START)
        // Handler() with no looper binds to the calling thread, here the main thread, so the
        // posted navigation runs on the UI thread after the delay.
        Handler().postDelayed({
            when (item.itemId) {
                R.id.navBiller -> {
                    val bundle =
                        MenuActivityArgs(
                            R.navigation.nav_biller,
                            "${item.title}"
                        ).toBundle()
                    findNavController(R.id.nav_host_container).navigate(
                        R.id.action_global_to_menu, bundle
                    )
                }
                R.id.navDocument -> {
                    val bundle =
                        MenuActivityArgs(
                            R.navigation.nav_document_list,
                            "${item.title}"
                        ).toBundle()
                    findNavController(R.id.nav_host_container).navigate(
                        R.id.action_global_to_menu, bundle
                    )
                }
                R.id.nav_history_of_study -> {
                    val bundle =
                        MenuActivityArgs(
                            R.navigation.nav_study_history,
                            "${item.title}"
                        ).toBundle()
                    findNavController(R.id.nav_host_container).navigate(
                        R.id.action_global_to_menu, bundle
                    )
                }
                R.id.nav_history_of_test -> {
                    val bundle =
                        MenuActivityArgs(
                            R.navigation.nav_exam_history,
                            "${item.title}"
                        ).toBundle()
                    findNavController(R.id.nav_host_container).navigate(
                        R.id.action_global_to_menu, bundle
                    )
                }
                R.id.nav_favorite_video -> {
                    val bundle =
                        MenuActivityArgs(
                            R.navigation.nav_favorite,
                            "${item.title}"
                        ).toBundle()
                    findNavController(R.id.nav_host_container).navigate(
                        R.id.action_global_to_menu, bundle
                    )
                }
                R.id.nav_downloaded_video -> {
                    val bundle =
                        MenuActivityArgs(
                            R.navigation.nav_download,
                            "${item.title}"
                        ).toBundle()
                    findNavController(R.id.nav_host_container).navigate(
                        R.id.action_global_to_menu, bundle
                    )
                }
            }
        }, 300)
        return true
    }

    /**
     * Reassigned on each showBadges call with the badge of the discuss item.
     */
    private var badgeDrawable: BadgeDrawable? = null
    private lateinit var mListener: TabBarBottomListener
    /**
     * Holds the controller of the selected bottom tab; it stays null until
     * setupBottomNavigationBar runs, and until then onSupportNavigateUp returns false.
     */
    private var currentNavController: LiveData<NavController>? = null
    private lateinit var imageProfile: ImageView
    private val viewModel: MainViewModel by viewModels()

    /**
     * The toolbar navigation icon reports android.R.id.home, which opens the drawer; any other
     * item returns false so it is left to default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START)
            return true
        }
        return false
    }

    override fun onBackPressed() {
        //if drawer is already open, we close the drawer when press back
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("ResourceType", "CheckResult", "RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //setup bottom bar
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }
        drawerLayout = binding.drawerLayout
        binding.navView.setNavigationItemSelectedListener(this)
        setSupportActionBar(binding.inclAppBar.toolbar)
        binding.inclAppBar.toolbar.setNavigationIcon(R.drawable.img_navigation)
        //header view
        val headerNavigation =
            binding.navView.getHeaderView(0)

        val bindingHeader = NavHeaderMainBinding.bind(headerNavigation)
        bindingHeader.imgAction.setOnClickListener {
            // The conditions are joined with &&, so the request is made only when none of the
            // three permissions is granted; if any one is granted, openGallery runs directly.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            ) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    // Request code 300 is answered in onRequestPermissionsResult, which opens the
                    // gallery only if all three permissions come back granted.
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ),
                        300
                    )
                }
            } else {
                openGallery()
            }
        }
        imageProfile = bindingHeader.imgProfile
        // The user flow is turned into LiveData, so each emission redraws the header name and the
        // circular photo, with the default image used while loading and on error.
        viewModel.user.asLiveData().observe(this) {
            val user = it
            bindingHeader.tvUsername.text = user.firstName + " " + user.lastName
            Glide.with(imageProfile.context).load(user.photo).circleCrop()
                .placeholder(R.drawable.img_default_profile).error(R.drawable.img_default_profile)
                .into(imageProfile)
        }
        // Every emission goes to handleLoadingRequest for loading state. Only a Success resource
        // is then checked for its API status: a success code loads the returned photo, and a fail
        // code shows messageDes.
        viewModel.changePhoto.observe(this) {
            handleLoadingRequest(it)
            if (it is Resource.Success) {
                when (ApiStatusType.fromCodeToType(it.statusCode)) {
                    is ApiStatusType.Success -> {
                        Glide.with(imageProfile.context)
                            .load(it.data?.photo)
                            .circleCrop()
                            .placeholder(R.drawable.img_default_profile)
                            .error(R.drawable.img_default_profile)
                            .into(imageProfile)
                    }
                    is ApiStatusType.Fail -> showToast("${it.messageDes}")
                    else -> {}
                }
            }
        }
        mListener = TabBarBottomListener()
        // The listener is static, so tabListener calls from elsewhere land on this activity and
        // show or hide the bottom bar.
        TabBarBottomListener.tabListener = this

        //handle the notification passed in the intent
        val noti = intent.getSerializableExtra("NOTI_OBJECT") as? AlarmNotification
        // The flag becomes null when no notification extra is present. Type 1 opens
        // NotificationActivity with the notification id. Type 3 selects the discuss tab and resets
        // the flag to false.
        RestConstant.mIsNotification = noti?.is_notification()
        if (noti != null && noti.is_notification() == true) {
            when (noti.type) {
                1 -> {
                    val intent = Intent(this, NotificationActivity::class.java)
                    intent.putExtra(RestConstant.mNotificationTextId, noti.id)
                    startActivity(intent)
                }
                2 -> {

                }
                3 -> {
                    // Setting selectedItemId selects the discuss tab as if it had been tapped.
                    binding.botNavView.selectedItemId = R.id.nav_discuss
                    RestConstant.mIsNotification = false
                }
            }
        }

        // always use the light theme
        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        BadgeNotification.getInstance(this)
        // Both listener fields are static; assigning them here replaces any earlier activity
        // instance as the receiver.
        BadgeNotification.badgesChatListener = (this)
        MainChatListener.mainChatListener = (this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Up navigation goes to whichever controller the selected bottom tab currently holds.
     */
    override fun onSupportNavigateUp(): Boolean {
        return currentNavController?.value?.navigateUp() ?: false
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Now that BottomNavigationBar has restored its instance state
        // and its selectedItemId, we can proceed with setting up the
        // BottomNavigationBar with Navigation
        setupBottomNavigationBar()
    }

    /**
     * When CropImage reports that the camera permission must be asked for explicitly, this
     * requests it with code 2011, and the permission result calls openGallery again. Otherwise it
     * starts CropImage's chooser intent for picking an image.
     */
    private fun openGallery() {
        if (CropImage.isExplicitCameraPermissionRequired(applicationContext)) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA), 2011
                )
            }
        } else {
            val intent = CropImage.getPickImageChooserIntent(this)
            startActivityForResult(intent, CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE)
        }
    }

    /**
     * getOrCreateBadge reuses the discuss item's existing badge. With maxCharacterCount 3 the
     * number is capped at two digits plus a plus sign, so a count of 150 shows as "99+". A count
     * of 0 hides the badge.
     */
    private fun showBadges(count: Int) {
        this.badgeDrawable = binding.botNavView.getOrCreateBadge(R.id.nav_discuss)
        this.badgeDrawable?.backgroundColor = Color.RED
        this.badgeDrawable?.badgeTextColor = Color.WHITE
        this.badgeDrawable?.maxCharacterCount = 3
        this.badgeDrawable?.number = count
        this.badgeDrawable?.setVisible(count != 0, false)
    }

    /**
     * Flow of the photo steps: the chooser result (CropImage code) may need the storage permission
     * (201) before it starts CropPhotoActivity with code 10. When that returns, the path in
     * RestConstant.mCurrentFilePath becomes viewModel.imageUri and `_uploadPhoto` is set to true.
     * Code 106 shows a "Cancel" toast on any non-OK result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10) {
            try {
                if (RestConstant.mCurrentFilePath != null) {
                    viewModel.imageUri = Uri.parse(RestConstant.mCurrentFilePath.toString())
                    if (viewModel.imageUri != null) viewModel._uploadPhoto.value = true
                }
            } catch (e: Exception) {
                // Any exception while parsing the path is printed, and no upload is triggered.
                e.printStackTrace()
            }
        } else if (requestCode == 106) {
            if (resultCode != RESULT_OK) {
                showToast("Cancel")
            }
        } else if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            val imageUri = CropImage.getPickImageResultUri(applicationContext, data)
            // When the picked URI cannot be read without the storage permission, the URI is kept
            // in the view model so the 201 result can still crop it after the request returns.
            if (CropImage.isReadExternalStoragePermissionsRequired(applicationContext, imageUri)) {
                viewModel.imageUri = imageUri
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    requestPermissions(
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 201
                    )
                }
            } else {
                // Cropping goes through CropPhotoActivity, which receives the URI as a string
                // extra, and its result comes back under code 10.
                val intent = Intent(applicationContext, CropPhotoActivity::class.java)
                intent.putExtra("image_uri", imageUri.toString())
                startActivityForResult(intent, 10)
            }
        }
    }

    /**
     * Code 300 needs exactly three results, all granted: [GRANTED, DENIED, GRANTED] does nothing.
     * Other codes only check the first result, and an empty array from a cancelled request gives
     * null, so nothing happens.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 300) {
            if (grantResults.size == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED
            ) {
                openGallery()
            }
        } else if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            // camera (2011): open the picker now; storage (201): crop the image picked before
            if (requestCode == 2011) {
                openGallery()
            } else if (requestCode == 201) {
                val intent = Intent(applicationContext, CropPhotoActivity::class.java)
                // viewModel.imageUri was stored when the storage permission was requested after
                // picking.
                intent.putExtra("image_uri", viewModel.imageUri.toString())
                startActivityForResult(intent, 10)
            }
        }
    }

    @SuppressLint("ResourceType", "UseCompatLoadingForDrawables")
    private fun setupBottomNavigationBar() {

        /*  1. Get a list of all NavGraph IDs you want to use
        *   2. For each one, retrieve the associated NavHostFragment
        *   3. Setup the BottomNavigationView with the appropriate NavControllers
        */

        val botNavView = binding.botNavView

        // Get NavHostFragments
        val fragmentManager = supportFragmentManager

        // Tab order follows this list: home, certificate, discuss.
        val navGraphIds = listOf(
            R.navigation.nav_home,
            R.navigation.nav_certificate,
            R.navigation.nav_discuss
        )

        // Setup the bottom navigation view with a list of navigation graphs
        val controller = botNavView.setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = fragmentManager,
            containerId = R.id.nav_host_container,
            intent = intent
        )

        // Whenever the selected controller changes, setup the action bar.
        controller.observe(this) {
            // AppBarConfiguration(graph) treats the graph's start destination as top level, so the
            // toolbar shows an up arrow only deeper inside the selected tab.
            it.graph.let { graph ->
                setupActionBarWithNavController(
                    it, AppBarConfiguration(graph)
                )
            }
            // Reaching discussFragment stores 0 under STORE_CHAT and hides the badge, so a count
            // that was already read is not shown again.
            it.addOnDestinationChangedListener { _, destination, _ ->
                when (destination.id) {
                    R.id.discussFragment -> {
                        BadgeNotification.getInstance(this@MainActivity)
                            .putInt(BadgeNotification.Key.STORE_CHAT, 0)
                        showBadges(0)
                    }
                }
            }
        }
        // The LiveData is kept so onSupportNavigateUp can read the selected controller at any
        // time.
        currentNavController = controller
    }

    /**
     * isVisible true hides the bottom bar with GONE, and false shows it again.
     */
    override fun tabListener(isVisible: Boolean) {
        if (isVisible) {
            binding.botNavView.visibility = View.GONE
        } else {
            binding.botNavView.visibility = View.VISIBLE
        }
    }
}
