package com.dorbetor.elearning.ui.discuss

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.Chronometer
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.theartofdev.edmodo.cropper.CropImage
import com.dorbetor.elearning.R
import com.dorbetor.elearning.util.voice.VoiceRecorder
import com.dorbetor.elearning.util.voice.VoiceRecorderTickListener

/**
 * The chat buttons: 0 sends the typed text, 1 picks a photo (then crop, then send), 2 records a
 * voice clip in a bottom sheet; stopping it sends the clip through onStopRecordingCallBack.
 */
class ClickHandler(private val type: Int, private val fragment: DiscussFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> fragment.viewModel.doOnClick("text", fragment.viewModel.message.value.toString(), "", "", "")
            1 -> CropImage.startPickImageActivity(fragment.requireContext(), fragment)
            2 -> {
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    fragment.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 300)
                    return
                }
                val sheet = BottomSheetDialog(fragment.requireContext())
                sheet.setContentView(R.layout.bottom_sheet_voice)
                // Only the send button closes the sheet, so every recording is stopped.
                sheet.setCancelable(false)
                val chronometer = sheet.findViewById<Chronometer>(R.id.chronometerVoice)!!
                val recorder = VoiceRecorder(chronometer)
                fragment.mVoiceRecorder = recorder
                VoiceRecorder.mOnStopRecordListener = fragment
                chronometer.onChronometerTickListener = VoiceRecorderTickListener(recorder)
                sheet.findViewById<View>(R.id.ivStopVoice)?.setOnClickListener {
                    // Already stopped when the clip reached its maximum length.
                    if (recorder.mRecorder != null) recorder.stopRecording()
                    sheet.dismiss()
                }
                sheet.setOnDismissListener(ButtonSheetVoiceDismissListener(fragment))
                fragment.mBottomSheetDialog = sheet
                recorder.startRecording()
                sheet.show()
            }
        }
    }
}
