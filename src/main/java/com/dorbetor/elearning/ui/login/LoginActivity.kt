/*
 * Runs the login screen: a reference id, typed in or taken from an auto-login intent extra, goes
 * to LoginViewModel with device details, and the main screen opens once the login result is a
 * success. It also owns an InUpdateApp helper that is created in onCreate, queried in onResume and
 * has its listener removed in onStop.
 */
package com.dorbetor.elearning.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.dorbetor.elearning.R
import com.dorbetor.elearning.application.AppApplication
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.databinding.ActivityLoginBinding
import com.dorbetor.elearning.util.constants.RestConstant
import com.dorbetor.elearning.util.update.InUpdateApp
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>() {

    val viewModel: LoginViewModel by viewModels()
    /**
     * Holds the EXTRA_AUTO_LOGIN extra; when it is null, no automatic login is attempted.
     */
    var did: String? = null

    var inAppUpdate: InUpdateApp? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        did = intent.getStringExtra("EXTRA_AUTO_LOGIN")

        binding.viewModel = viewModel
        // Every emitted Resource goes to handleLoadingRequest, whatever its kind, and only
        // Resource.Success moves on to the main screen.
        viewModel.login.observe(this) {
            handleLoadingRequest(it)
            if (it is Resource.Success) {
                startMainActivity()

            }
        }
        binding.tvClickLogin.setOnClickListener {
            val inputRef = viewModel._textRefId.value
            // A missing or empty id shows the required-field message and sends no request.
            if (inputRef.isNullOrEmpty()) {
                showToast(resources.getString(R.string.message_require))
            } else {
                // The id is stored app-wide before the request is sent, so it is kept even if the
                // login then fails.
                AppApplication.currentUserDID =inputRef
                viewModel.doLogin(
                    refId = inputRef,
                    deviceId = RestConstant.mDeviceId.toString(),
                    deviceName = RestConstant.mDeviceName.toString(),
                    deviceOs = RestConstant.mDeviceOs.toString(),
                    playerId = RestConstant.mPlayerId.toString(),
                    appVersion = RestConstant.mVersionApp.toString()
                )
            }

        }


        // Auto-login puts the extra into _textRefId and logs in without a tap. This path checks
        // only for null, so an empty extra still reaches doLogin.
        if (did !=null){
            viewModel._textRefId.value=did
            val inputRef = viewModel._textRefId.value
            viewModel.doLogin(
                refId = inputRef,
                deviceId = RestConstant.mDeviceId.toString(),
                deviceName = RestConstant.mDeviceName.toString(),
                deviceOs = RestConstant.mDeviceOs.toString(),
                playerId = RestConstant.mPlayerId.toString(),
                appVersion = RestConstant.mVersionApp.toString()
            )
        }

        // init InUpdateApp class
        inAppUpdate = InUpdateApp(this)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        inAppUpdate?.codeInUpdateApp
    }

    override fun onResume() {
        super.onResume()
        // query the update info and let InUpdateApp handle the result
        inAppUpdate?.runningResumeUpdate()

    }

    override fun onStop() {
        super.onStop()
        // If the helper or its update manager is null, nothing is unregistered.
        inAppUpdate?.appUpdateManager?.unregisterListener(inAppUpdate?.listener)
    }
}
