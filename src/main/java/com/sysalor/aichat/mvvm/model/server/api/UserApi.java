/*
 * Declares three user endpoints for Retrofit, with paths relative to the client's base URL. Each
 * method takes a Kotlin Continuation and returns Object, the shape Retrofit treats as a suspend
 * function, so the parsed body arrives through the continuation.
 */
package com.sysalor.aichat.mvvm.model.server.api;

import com.sysalor.aichat.mvvm.model.bean.user.BaseBean;
import com.sysalor.aichat.mvvm.model.bean.user.UserBean;
import com.google.gson.JsonObject;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface UserApi {

    /**
     * Sends the map entries as form-encoded POST fields and returns the body as an untyped
     * JsonObject.
     */
    @FormUrlEncoded
    @POST(value = "appMagicCutApi/v1.0.0/abtesting")
    @Nullable
    Object abTesting(@FieldMap @NotNull Map<String, String> params, @NotNull Continuation<? super JsonObject> continuation);

    /**
     * Sends the map entries as URL query parameters.
     */
    @GET(value = "appCameraApi/activeuser")
    @Nullable
    Object activeUser(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<? super BaseBean> continuation);

    @GET(value = "appCameraApi/createuserid")
    Object createUserId(@QueryMap @NotNull Map<String, String> params, @NotNull Continuation<? super UserBean> continuation);
}
