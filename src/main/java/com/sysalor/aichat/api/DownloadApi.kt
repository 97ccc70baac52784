package com.sysalor.aichat.api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Downloads a file (an image the AI service names) as a raw body; downloadFile saves it.
 */
interface DownloadApi {
    @Streaming
    @GET
    suspend fun downloadImage(@Url url: String?): ResponseBody
}
