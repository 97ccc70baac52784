/*
 * Adapts one Retrofit call to LiveData. The first time the LiveData gets an active observer, it
 * enqueues the call, and the callback maps the outcome to one ApiResponse subtype that it posts as
 * the value. A successful response with a body becomes ApiSuccessResponse, carrying the body and
 * the link header. A successful response with a null body or code 204 becomes ApiEmptyResponse. An
 * HTTP error or a transport failure becomes ApiErrorResponse with a message.
 */
package com.sysalor.net;

import androidx.lifecycle.LiveData;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps one Retrofit call and turns every outcome into an ApiResponse. The request is sent at most
 * once per instance, however often onActive() runs.
 */
public final class CallLiveData extends LiveData<ApiResponse<Object>> {

    /**
     * The call this instance sends, fixed at construction and never replaced, so each instance
     * posts at most one value.
     */
    public final Call<Object> call;

    /**
     * 标志位，用于确认是否已经调度了一个请求
     */
    @NotNull
    public AtomicBoolean started = new AtomicBoolean(false);

    public CallLiveData(Call<Object> call) {
        this.call = call;
    }

    @Override
    protected final void onActive() {
        // compareAndSet lets only the first onActive() enqueue the call; later runs do nothing. This
        // matters because a Retrofit Call cannot be enqueued twice.
        if (started.compareAndSet(false, true)) {
            call.enqueue(new Callback<Object>() {

                @Override
                public void onResponse(@NotNull Call<Object> call, @NotNull Response<Object> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    ApiResponse<Object> apiResponse;
                    // isSuccessful covers codes 200 to 299, and a 204 counts as empty even if a
                    // converter produced a body.
                    if (response.isSuccessful()) {
                        Object body = response.body();
                        if (body == null || response.code() == 204) {
                            apiResponse = new ApiEmptyResponse<>();
                        } else {
                            Headers headers = response.headers();
                            // The link header value is null when the response has no such header.
                            apiResponse = new ApiSuccessResponse<>(body, headers != null ? headers.get("link") : null);
                        }
                    } else {
                        String errorMessage = null;
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            try {
                                // string() reads the whole error body. An IOException is rethrown
                                // unchanged through sneakyThrow and leaves onResponse, so nothing
                                // is posted in that case.
                                errorMessage = errorBody.string();
                            } catch (IOException e) {
                                throw sneakyThrow(e);
                            }
                        }
                        // A missing or empty error body falls back to the HTTP reason phrase, and
                        // then to the fixed text. For example, a 500 with an empty body and the
                        // reason Internal Server Error yields that phrase as the message.
                        if (errorMessage == null || errorMessage.length() == 0) {
                            errorMessage = response.message();
                        }
                        apiResponse = new ApiErrorResponse<>(errorMessage != null ? errorMessage : "unknown error");
                    }
                    // postValue may be called from any thread, and LiveData delivers the value to
                    // observers on the main thread.
                    postValue(apiResponse);
                }

                @Override
                public void onFailure(@NotNull Call<Object> call, @NotNull Throwable throwable) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(throwable, "throwable");
                    String message = throwable.getMessage();
                    postValue(new ApiErrorResponse<>(message != null ? message : "unknown error"));
                }

                /**
                 * Rethrows the given exception unchanged, even if it is a checked one.
                 */
                @SuppressWarnings("unchecked")
                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
        }
    }
}
