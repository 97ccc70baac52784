package com.sysalor.net

/**
 * What a LiveData call of RetrofitClient answers: a body, nothing, or an error message.
 */
sealed class ApiResponse<T>

class ApiEmptyResponse<T> : ApiResponse<T>()

/**
 * link is the response's "link" header, or null.
 */
data class ApiSuccessResponse<T>(val body: T, val link: String?) : ApiResponse<T>()

data class ApiErrorResponse<T>(val errorMessage: String) : ApiResponse<T>()
