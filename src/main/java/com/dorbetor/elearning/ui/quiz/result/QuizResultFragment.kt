/*
 * Shows the outcome of a submitted quiz and sends the user on from there. On creation the fragment
 * builds a JSON body from its navigation arguments and gives it to the view model. The view
 * model's submitQuizResponse is bound to the layout and, on success, fills isPass and certificate.
 * Those two fields then steer the click handlers: the certificate link opens or downloads the
 * image, and the back actions either leave through reLogin after a pass or return to the quiz
 * after a fail. Downloads report back through the DownloadPhoto listener.
 */
package com.dorbetor.elearning.ui.quiz.result

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.observe
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import com.dorbetor.elearning.R
import com.dorbetor.elearning.application.AppApplication
import com.dorbetor.elearning.data.preference.UserPreference
import com.dorbetor.elearning.data.type.AgentType
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.databinding.FragmentQuizResultBinding
import com.dorbetor.elearning.ui.login.LoginActivity
import com.dorbetor.elearning.ui.main.MainActivity
import com.dorbetor.elearning.ui.quiz.question.QuestionFragmentArgs
import com.dorbetor.elearning.ui.viewphoto.ViewPhotoActivity
import com.dorbetor.elearning.util.downloadphoto.DownloadPhoto
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

@AndroidEntryPoint
class QuizResultFragment : Hilt_QuizResultFragment<FragmentQuizResultBinding>(),
    DownloadPhoto.OnDownloadListener {

    /**
     * Scoped to this fragment by viewModels(), so the submit request and its result outlive a
     * recreated view, which the submit guard below depends on.
     */
    val viewModel: QuizResultViewModel by viewModels()

    private var downloadPhoto: DownloadPhoto? = null

    @Inject
    lateinit var userPreference: UserPreference

    override fun getLayoutId() = R.layout.fragment_quiz_result

    private var mProgressDialog: ProgressDialog? = null
    /**
     * Left empty: only the finished download changes this screen.
     */
    override fun downloading(fileName: String) {
    }

    /**
     * Closes the dialog opened by the certificate click handler, then opens the saved file under
     * the name DownloadPhoto reports.
     */
    override fun downloaded(fileName: String) {
        mProgressDialog?.dismiss()
        viewFile(fileName)
    }

    /**
     * isPass and certificate keep these defaults until a Success arrives. Until then, back returns
     * to the quiz and the certificate link only shows a toast.
     */
    private var isPass: Boolean = false
    private var certificate: String? = null
    /**
     * Stays true if the user flow has not emitted yet, so reLogin then goes through the login
     * screen.
     */
    private var isNewAgent = true

    private val args: QuizResultFragmentArgs by navArgs()


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.setResource(viewModel.submitQuizResponse)

        val lessonId = args.lessonId
        val duration = args.duration
        val quizResponse = args.quizResponse
        val total = args.total

        // submit the chosen answer of every question, keyed by question id
        if (lessonId != null && quizResponse != null && viewModel._submitQuiz.value == null) {
            val jsonObject = JSONObject()
            jsonObject.put("lesson_id", lessonId)
            jsonObject.put("duration", duration)
            jsonObject.put("total", total)
            val quizObject = JSONObject()
            // For example, q1 answered with a3 adds "q1":"a3". An unanswered question puts a null
            // value, which org.json treats as removing the key, so that question is left out. Null
            // items or ids all share the key "", so only the last of them is kept.
            quizResponse.questions?.forEach { item ->
                quizObject.put(item?.id ?: "", item?.checkAnswer?.id)
            }
            jsonObject.put("quiz", quizObject)
            // Setting this value starts the submit, once per view model, so a recreated view shows
            // the same result. Without a lesson id and a quiz response, nothing is sent and the
            // result stays unset.
            viewModel._submitQuiz.value = jsonObject.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        viewModel.user.asLiveData().observe(viewLifecycleOwner) {
            binding.tvUsername.text = it.lastName
            binding.tvId.text = "ID: ${it.refId}"

            // The agent type decides where a passed result leads in reLogin.
            val agentType = AgentType.fromCodeToType(it.groupType)
            isNewAgent = agentType is AgentType.NewAgent

        }

        binding.tvCertificate.setOnClickListener {
            if (certificate.isNullOrEmpty()) {
                Toast.makeText(
                    context,
                    "មិនមាន Certificate",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The query part is cut from the name so the local file name is stable, for
                // example ".../cert1.png?w=800" becomes "cert1.png".
                val certificateFile =
                    File(certificate.toString()).name.split("?w").toTypedArray()[0]
                downloadPhoto =
                    DownloadPhoto(certificateFile)
                downloadPhoto!!.directoryFile()
                // A local copy with the same name is reused, so a certificate is fetched only
                // once.
                if (downloadPhoto!!.fileExists(certificateFile)) {
                    viewFile(certificateFile)
                } else {
                    downloadPhoto!!.execute(certificate)
                    if (downloadPhoto != null) {
                        // The listener is set on the class, not on this instance, so the
                        // downloaded callback goes to whichever fragment set it last.
                        DownloadPhoto.mOnDownloadListener = this
                    }
                    mProgressDialog = ProgressDialog(
                        context
                    )
                    // Touching outside cannot close the dialog; only downloaded() dismisses it.
                    mProgressDialog!!.setCanceledOnTouchOutside(false)
                    mProgressDialog!!.setMessage("Downloading")
                    mProgressDialog!!.show()
                }
            }
        }

        viewModel.submitQuizResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    val data = it.data
                    // Only isPass equal to 1 counts as a pass; any other value, or missing data,
                    // is a fail.
                    isPass = data?.isPass == 1
                    certificate = data?.certificateUrl
                }
                else -> {
                }
            }
        }

        // Registered with viewLifecycleOwner so the callback is removed with the view. It applies
        // the same rule as tvBack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (isPass) {
                reLogin()
            } else {
                // The pop is inclusive, so the question screen and everything above it are
                // removed, returning to the screen before the quiz.
                findNavController().popBackStack(R.id.questionFragment, true)
            }
        }

        binding.tvBack.setOnClickListener {
            if (isPass) {
                reLogin()
            } else {
                findNavController().popBackStack(R.id.questionFragment, true)
            }
        }

        // back to the lesson: closing the quiz returns to the VideoActivity that opened it
        binding.tvLearnAgain.setOnClickListener {
            requireActivity().finish()
        }

        binding.tvExamAgain.setOnClickListener {
            // The question screen gets the same quiz response and lesson again; the bundle keys
            // must match its argument names.
            val questionArgs = QuestionFragmentArgs(args.quizResponse, args.lessonId)
            val bundle = Bundle()
            bundle.putParcelable("quiz_response", questionArgs.quizResponse)
            bundle.putString("lesson_id", questionArgs.lessonId)
            viewFragment(
                args = bundle,
                resId = R.id.nav_question,
                navOptions = navOptions {
                    anim {
                        enter = R.anim.slide_in
                        exit = R.anim.fade_out
                        popEnter = R.anim.fade_in
                        popExit = R.anim.slide_out
                    }
                    // Removes the old question screen and this result, so back from the new
                    // attempt does not show the previous result.
                    popUpTo(R.id.questionFragment) { inclusive = true }
                }
            )
        }

    }

    private fun reLogin() {
        if (isNewAgent) {
            // The coroutine clears the stored user before the login screen starts, so login does
            // not find the old session.
            lifecycleScope.launch {

                userPreference.clearUser()

                val intent = Intent(requireContext(), LoginActivity::class.java)

                // The auto-login extra is added only when a current DID is set.
                AppApplication.currentUserDID?.let {
                    intent.putExtra("EXTRA_AUTO_LOGIN", it)
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)

                requireActivity().finish()
            }
        } else {
            val intent = Intent(requireContext(), MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)

            requireActivity().finish()
        }
    }

    /**
     * Builds the path Pictures/<download directory>/<filename>, the place the download saves to,
     * and passes it as a plain path string under "url".
     */
    fun viewFile(filename: String) {
        val file = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ).absolutePath + "/" + downloadPhoto?.mDirectoryName, filename
        )
        val intent = Intent(
            context,
            ViewPhotoActivity::class.java
        )
        intent.putExtra("url", file.toString())
        startActivity(intent)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
