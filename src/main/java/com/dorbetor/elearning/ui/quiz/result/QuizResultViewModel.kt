/*
 * Submits a quiz and exposes the result as LiveData, tagging each submission with whether the
 * current user is an old agent. The init block keeps isOldAgent in step with the user flow, and
 * each RequestBody posted to _submitQuiz starts a new repo submission.
 */
package com.dorbetor.elearning.ui.quiz.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dorbetor.elearning.User
import com.dorbetor.elearning.base.BaseViewModel
import com.dorbetor.elearning.data.repo.QuizRepo
import com.dorbetor.elearning.data.response.quiz.result.QuizResultResponse
import com.dorbetor.elearning.data.type.AgentType
import com.dorbetor.elearning.data.type.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import okhttp3.RequestBody

class QuizResultViewModel(val repo: QuizRepo) : BaseViewModel() {
    val user: Flow<User> = repo.getUser()

    // Set from the user's agent type and passed along when submitting the quiz
    var isOldAgent = false

    init {
        viewModelScope.launch {
            repo.getUser().collect {
                isOldAgent = when (AgentType.fromCodeToType(it.groupType)) {
                    is AgentType.OldAgent -> true
                    is AgentType.NewAgent -> false
                }
            }
        }
    }

    // Start of submit quiz
    val _submitQuiz = MutableLiveData<RequestBody>()
    /**
     * switchMap drops the prior submission's source, so only the latest posted body's result
     * reaches observers; isOldAgent is read at submit time, so a submit before the user flow emits
     * sends false.
     */
    val submitQuizResponse: LiveData<Resource<QuizResultResponse>> = _submitQuiz.switchMap {
        liveData {
            emitSource(repo.submitQuiz(viewModelScope, it, isOldAgent))
        }
    }
}
