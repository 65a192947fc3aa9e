/*
 * Fetches a lesson's quiz in the variant that matches the user's agent type. loadQuizOldAgent
 * collects the user from the repository, records the type in oldAgent, then sets _lessonId, which
 * quizOldAgent switch-maps into the source from repo.getQuiz.
 */
package com.dorbetor.elearning.ui.quiz.total

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dorbetor.elearning.base.BaseViewModel
import com.dorbetor.elearning.data.repo.QuizRepo
import com.dorbetor.elearning.data.response.quiz.QuizResponse
import com.dorbetor.elearning.data.type.AgentType
import com.dorbetor.elearning.data.type.Resource
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TotalQuizViewModel @Inject constructor(private val repo: QuizRepo) : BaseViewModel() {

    /**
     * Read only when a fetch starts, so changing it later does not reload the quiz by itself.
     */
    var oldAgent = false

    val _lessonId = MutableLiveData<String>()

    fun loadQuizOldAgent(lessonId: String) {
        viewModelScope.launch {
            repo.getUser().collect{
                when(AgentType.fromCodeToType(it.groupType)){
                    is AgentType.OldAgent -> {
                        oldAgent = true
                    }
                    is AgentType.NewAgent -> {
                        oldAgent = false
                    }
                }
                // Set after oldAgent so the fetch uses this user's type; skipped once a result
                // exists, so later user emissions do not fetch again.
                if(quizOldAgent.value == null)_lessonId.value = lessonId
            }
        }
    }

    val quizOldAgent: LiveData<Resource<QuizResponse>> = _lessonId.switchMap {
        liveData { emitSource(repo.getQuiz(viewModelScope, it, oldAgent)) }
    }
}
