/*
 * Declares two parameterless report GETs, one returning a list of ListDataHistory and one a list
 * of GetDataHisExam; neither call pages or filters.
 */
package com.dorbetor.elearning.data.restclient

import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.response.historyexam.GetDataHisExam
import com.dorbetor.elearning.data.response.historystudy.ListDataHistory
import retrofit2.Response
import retrofit2.http.GET

interface HistoryStudyApi {

    @GET("report/my-activity")
    suspend fun getHisStudyList(
    ): Response<BaseResponse<List<ListDataHistory>>>

    @GET("report/my-quiz")
    suspend fun getHisExamList(
    ): Response<BaseResponse<List<GetDataHisExam>>>

}
