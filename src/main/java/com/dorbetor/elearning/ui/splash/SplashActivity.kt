/*
 * Decides where the app goes on start by whether it was opened through a Firebase dynamic link. If
 * there is a link, its query parameters plus device values from RestConstant feed
 * viewModel.doRegister. On a plain start, the stored user's token picks the main or login screen,
 * and a failed link lookup clears the stored user and opens login. Registration results come back
 * through viewModel.register, whose observer sends code 0 to the main screen, shows code 2 in a
 * dialog and shows other codes or errors as a toast. OneSignal subscription changes keep
 * RestConstant.mPlayerId current for the next registration.
 */
package com.dorbetor.elearning.ui.splash

import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.onesignal.OSSubscriptionObserver
import com.onesignal.OSSubscriptionStateChanges
import com.onesignal.OneSignal
import com.dorbetor.elearning.application.AppApplication
import com.dorbetor.elearning.data.preference.UserPreference
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.util.constants.RestConstant
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity(), OSSubscriptionObserver {
    private val viewModel: SplashViewModel by viewModels()

    @Inject
    lateinit var userPreference: UserPreference

    /**
     * Filled from the deep link's query parameters and kept as fields so the snackbar retry can
     * resend the same values.
     */
    var mPhoneNumber: String? = null
    var mFname: String? = null
    var mLname: String? = null
    var mRefId: String? = null
    var mUrlDeepLink: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering here lets onOSSubscriptionChanged overwrite RestConstant.mPlayerId whenever
        // OneSignal reports a new subscription state.
        OneSignal.addSubscriptionObserver(this)

        //initialize variable
        AppApplication.currentUserDID = null

        val dynamicLinks = FirebaseDynamicLinks.getInstance()

        // The listeners are bound to this activity, so a result that arrives after it stops does
        // not trigger navigation.
        dynamicLinks.getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->

                // Get deep link from result (may be null if no link is found)
                var deepLink: Uri? = null

                if (pendingDynamicLinkData != null) {

                    deepLink = pendingDynamicLinkData.link

                    mUrlDeepLink = deepLink

                    if (mUrlDeepLink != null) {
                        lifecycleScope.launch {
                            userPreference.clearUser()
                        }

                        // A missing parameter stays null, and the string templates below turn it
                        // into the text "null"; for example ?did=7&first=Ann gives "7", "Ann",
                        // "null", "null".
                        mRefId = mUrlDeepLink?.getQueryParameter("did")

                        mFname = mUrlDeepLink?.getQueryParameter("first")

                        mLname = mUrlDeepLink?.getQueryParameter("last")

                        mPhoneNumber = mUrlDeepLink?.getQueryParameter("phone")

                        // Device values are read from RestConstant at call time, so the player id
                        // sent is the one the OneSignal observer last stored.
                        viewModel.doRegister(
                            "$mRefId", "$mFname",
                            "$mLname", "$mPhoneNumber",
                            "${RestConstant.mDeviceId}", "${RestConstant.mDeviceName}",
                            "${RestConstant.mDeviceOs}",
                            "${RestConstant.mPlayerId}", "${RestConstant.mVersionApp}"
                        )
                    } else {

                        val snackBar =
                            Snackbar.make(
                                /* view = */ this.window.decorView.findViewById(android.R.id.content),
                                /* text = */
                                "មិនអាចភ្ជាប់បាន!",
                                /* duration = */ Snackbar.LENGTH_INDEFINITE
                            )

                        // The retry resends the fields and RestConstant values as they stand when
                        // the action is tapped.
                        snackBar.setAction("ព្យាយាមម្ដងទៀត") {

                            viewModel.doRegister(
                                "$mRefId", "$mFname",
                                "$mLname", "$mPhoneNumber",
                                "${RestConstant.mDeviceId}", "${RestConstant.mDeviceName}",
                                "${RestConstant.mDeviceOs}",
                                "${RestConstant.mPlayerId}", "${RestConstant.mVersionApp}"
                            )
                        }

                        snackBar.show()
                    }
                } else {
                    // Reacts to every emission of the stored user: a non-empty token opens the
                    // main screen, and a null or empty one opens login.
                    viewModel.user.asLiveData().observe(this) {
                        if(!it.token.isNullOrEmpty()){
                            startMainActivity()
                        }else{
                            startLoginActivity()
                        }
                    }
                }
            }
            .addOnFailureListener(this) { _ ->

                lifecycleScope.launch {
                    // Clearing runs in lifecycleScope and is not awaited, so login starts while it
                    // may still be in progress.
                    userPreference.clearUser()
                }

                startLoginActivity()
            }

        // Set up once per creation whichever branch the link lookup takes; Loading and
        // Unauthorized results are ignored.
        viewModel.register.observe(this) { register ->
            when (register) {
                is Resource.Success -> {
                    // The server status decides the outcome: 0 opens the main screen, 2 shows
                    // messageDes in a dialog, and any other value, such as 1, shows it as a toast.
                    when (val statusCode = register.statusCode) {
                        0 -> {
                            startMainActivity()
                        }
                        2 -> {
                            showDialogMessage().apply {
                                message = "${register.messageDes}"
                                setOnPosClickListener {
                                }
                                show()
                            }
                        }
                        else -> {
                            showToast("${register.messageDes}")
                        }
                    }

                }
                is Resource.Loading -> {
                }
                is Resource.Error -> {
                    showToast("${register.messageDes}")
                }
                is Resource.Unauthorized -> {
                }
            }
        }
    }

    override fun onOSSubscriptionChanged(stateChanges: OSSubscriptionStateChanges) {
        // the player id usually arrives after start; register and login send the latest one
        RestConstant.mPlayerId = stateChanges.to.userId
    }
}
