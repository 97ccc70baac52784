package http

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Plain HTTP calls to the billing server.
 */
object HttpUtils {
    /**
     * POSTs json as application/json and returns the response body. Throws IOException on a
     * network error or an answer other than HTTP 200.
     */
    @JvmStatic
    fun post(url: String, json: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 20000
            connection.readTimeout = 20000
            connection.doOutput = true
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
            connection.outputStream.use { it.write(json.toByteArray(Charsets.UTF_8)) }
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP " + connection.responseCode + " from " + url)
            }
            return connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }
}
