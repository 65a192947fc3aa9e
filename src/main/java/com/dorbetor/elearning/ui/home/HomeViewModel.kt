/*
 * Provides the signed-in user as a Flow and three LiveData streams of home-screen data that reload
 * on demand. Each stream maps its trigger LiveData through switchMap into a liveData builder, and
 * that builder forwards the LiveData returned by the repository. Posting to a trigger replaces the
 * previous source with a new one. Nothing loads until a trigger has a value and the stream is
 * observed.
 */
package com.dorbetor.elearning.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dorbetor.elearning.User
import com.dorbetor.elearning.base.BaseViewModel
import com.dorbetor.elearning.data.repo.CourseRepo
import com.dorbetor.elearning.data.repo.CredentialRepo
import com.dorbetor.elearning.data.response.HomeResponse
import com.dorbetor.elearning.data.response.agent.NewAgentItem
import com.dorbetor.elearning.data.response.agent.OldAgentResponse
import com.dorbetor.elearning.data.type.Resource
import kotlinx.coroutines.flow.Flow

class HomeViewModel(
        val repo: CourseRepo,
        val credentialRepo: CredentialRepo
) : BaseViewModel() {

    val user: Flow<User> = credentialRepo.getUser()

    // Each new value posted here triggers a fresh load of the matching data below
    val _loadNewAgent = MutableLiveData<Boolean>()
    val _loadOldAgent = MutableLiveData<Boolean>()
    val _loadHome = MutableLiveData<Boolean>()

    /**
     * The posted Boolean is never read, so true and false both start a load.
     */
    val newAgent: LiveData<Resource<List<NewAgentItem>>> = _loadNewAgent.switchMap {
        liveData {
            emitSource(repo.getNewAgentCourse(viewModelScope))
        }
    }

    val oldAgent: LiveData<Resource<OldAgentResponse>> = _loadOldAgent.switchMap {
        liveData {
            emitSource(repo.getOldAgentCourse(viewModelScope))
        }
    }

    /**
     * Unlike the two course streams, home data is fetched through credentialRepo.
     */
    val homeResponse: LiveData<Resource<HomeResponse>> = _loadHome.switchMap {
        liveData {
            emitSource(credentialRepo.getHome(viewModelScope))
        }
    }
}
