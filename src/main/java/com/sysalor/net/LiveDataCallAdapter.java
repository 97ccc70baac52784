/*
 * A Retrofit call adapter that reports the body type Retrofit converts to and wraps each Call in a
 * CallLiveData, which sends the call once it is observed.
 */
package com.sysalor.net;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class LiveDataCallAdapter<R> implements CallAdapter {
    @NotNull
    public final Type responseType;

    public LiveDataCallAdapter(@NotNull Type responseType) {
        this.responseType = responseType;
    }

    @Override
    @NotNull
    public final Type responseType() {
        // The body type unwrapped by the factory, for example User for
        // LiveData<ApiResponse<User>>.
        return this.responseType;
    }

    @Override
    public final Object adapt(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        //noinspection unchecked
        return new CallLiveData(call);
    }
}
