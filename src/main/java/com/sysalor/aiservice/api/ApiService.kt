package com.sysalor.aiservice.api

import com.sysalor.aiservice.bean.AIServiceBean
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * The AI service's calls. Every url is absolute (ServiceApis.getUrl), so the Retrofit base URL is not used.
 */
interface ApiService {

    /** Polls a job: {base}v5/downLoad/{key}. */
    @GET
    suspend fun getServiceResult(@Url url: String): AIServiceBean

    /** {base}v5/getUuid with the public params as a form. */
    @FormUrlEncoded
    @POST
    suspend fun getAiServiceUUID(@Url url: String, @FieldMap params: HashMap<String, String>): AIServiceBean

    @FormUrlEncoded
    @POST
    suspend fun uploadAnalysis(
        @Url url: String,
        @Field("platId") platId: String,
        @Field("pkgName") pkgName: String,
        @Field("funcId") funcId: String,
        @Field("type") type: String
    ): Any

    /** Uploads a job (public params plus the job's parts) as multipart/form-data; data of the answer is the job key. */
    @Multipart
    @POST
    suspend fun uploadToService(@Url url: String, @Part parts: List<MultipartBody.Part>): AIServiceBean
}
