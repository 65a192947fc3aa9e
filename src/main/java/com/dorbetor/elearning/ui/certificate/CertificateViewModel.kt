/*
 * Exposes the certificate list as a Resource LiveData that reloads from CertificateRepo each time
 * _certificateList is set.
 */
package com.dorbetor.elearning.ui.certificate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.dorbetor.elearning.base.BaseViewModel
import com.dorbetor.elearning.data.repo.CertificateRepo
import com.dorbetor.elearning.data.response.certificate.GetDataCertificate
import com.dorbetor.elearning.data.type.Resource

import javax.inject.Inject

class CertificateViewModel @Inject constructor(private val repo: CertificateRepo) : BaseViewModel() {

    val _certificateList = MutableLiveData<Int>()
    /**
     * The Int value is never read and acts only as a trigger; each emission passes viewModelScope
     * to a new repo.getList call.
     */
    val getList: LiveData<Resource<List<GetDataCertificate>>> = _certificateList.switchMap {
        liveData {
            emitSource(repo.getList(
                viewModelScope,
            ))
        }
    }

}
