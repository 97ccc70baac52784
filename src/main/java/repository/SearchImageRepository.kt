/*
 * Fetches pages of an image search API as SearchBean objects, using a single shared repository and
 * OkHttp client. search blocks the calling thread until the response has been read.
 */
package repository

import com.google.gson.Gson
import com.sysalor.aichat.mvvm.model.bean.gallery.SearchBean
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * The online image search's repository, one per process.
 */
class SearchImageRepository private constructor() {

    private val client = OkHttpClient()

    /** Page pageNo (from 1) of the image-search API's hits for key; throws when the request fails. */
    fun search(key: String, pageNo: Int): SearchBean {
        val url = (System.getProperty("mindchat.server", "https://pixabay.com/") + "api/").toHttpUrl().newBuilder()
            .addQueryParameter("q", key)
            .addQueryParameter("page", pageNo.toString())
            .addQueryParameter("per_page", PAGE_SIZE.toString())
            .build()
        // use closes the response, and with it the body stream, once Gson has read it or the
        // status check has thrown.
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("search failed: HTTP ${response.code}")
            return Gson().fromJson(response.body!!.charStream(), SearchBean::class.java)
        }
    }

    companion object {
        private const val PAGE_SIZE = 20

        /**
         * The second null check inside the lock stops two threads from each creating an instance.
         */
        @Volatile
        private var instance: SearchImageRepository? = null

        @JvmStatic
        fun getInstance(): SearchImageRepository =
            instance ?: synchronized(this) {
                instance ?: SearchImageRepository().also { instance = it }
            }
    }
}
