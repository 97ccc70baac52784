/*
 * Retrofit asks this factory about each service method's return type. It supplies a
 * LiveDataCallAdapter only for LiveData whose type argument is a parameterized ApiResponse, and
 * the adapter's body type is that ApiResponse's own type argument.
 */
package com.sysalor.net;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class LiveDataCallAdapterFactory extends CallAdapter.Factory {
    @Override
    @Nullable
    public final CallAdapter<?, ?> get(@NotNull Type returnType, @NotNull Annotation[] annotations, @NotNull Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(returnType, "returnType");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");

        // Returning null for any other raw type lets Retrofit try the next registered factory.
        if (Intrinsics.areEqual(CallAdapter.Factory.getRawType(returnType), LiveData.class)) {
            Type observableType = CallAdapter.Factory.getParameterUpperBound(
                    0, (ParameterizedType) returnType);
            Type responseType;
            // Both checks throw IllegalArgumentException when Retrofit resolves the adapter. For
            // example, LiveData<String> fails the first check, and LiveData with a raw ApiResponse
            // fails the second.
            if (!Intrinsics.areEqual(CallAdapter.Factory.getRawType(observableType), ApiResponse.class)) {
                throw new IllegalArgumentException("type must be a resource");
            } else if (!(observableType instanceof ParameterizedType)) {
                throw new IllegalArgumentException("resource must be parameterized");
            }


            // For example, LiveData<ApiResponse<List<User>>> gives ApiResponse<List<User>> and
            // then List<User>, and a wildcard such as ? extends User resolves to its upper bound
            // User.
            responseType = CallAdapter.Factory.getParameterUpperBound(
                    0, (ParameterizedType) observableType);
            Intrinsics.checkNotNullExpressionValue(responseType, "bodyType");
            return new LiveDataCallAdapter<>(responseType);
        } else {
            return null;
        }
    }
}
