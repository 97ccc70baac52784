/*
 * Builds an Intent of extras from key/value pairs, in argument order, choosing the typed putExtra
 * overload from each value's runtime class.
 */
package com.sysalor.router.launcher;

import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ContractExtKt {
    @NotNull
    public static final Intent contractInputValues(@NotNull Pair<String, ? extends Object>... pairs) {
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        // With no pairs, the result is this empty Intent unchanged.
        Intent intent = ContractExtKt.emptyIntent();
        int count = pairs.length;
        int index;
        for(index = 0; index < count; ++index) {
            Pair pair = pairs[index];
            String key = (String)pair.component1();
            Object value = pair.component2();
            // The branches are tested in order. A repeated key keeps the later pair's value,
            // because each putExtra overwrites the earlier extra; for example ("n", 1) then ("n",
            // 2L) leaves the long 2.
            if(value instanceof String) {
                intent.putExtra(key, (String)value);
            }
            else if(value instanceof Integer) {
                intent.putExtra(key, ((Number)value).intValue());
            }
            else if(value instanceof Long) {
                intent.putExtra(key, ((Number)value).longValue());
            }
            else if(value instanceof Boolean) {
                intent.putExtra(key, ((Boolean)value).booleanValue());
            }
            else if(value instanceof Float) {
                intent.putExtra(key, ((Number)value).floatValue());
            }
            else if(value instanceof Double) {
                intent.putExtra(key, ((Number)value).doubleValue());
            }
            else if(value instanceof byte[]) {
                intent.putExtra(key, ((byte[])value));
            }
            else if(value instanceof Byte) {
                intent.putExtra(key, ((Number)value).byteValue());
            }
            else if(value instanceof Short) {
                intent.putExtra(key, ((Number)value).shortValue());
            }
            else if(value instanceof ArrayList) {
                // Any ArrayList is stored as a Serializable, so its elements must be serializable
                // for the Intent to be parceled.
                intent.putExtra(key, ((Serializable)value));
            }
            else {
                // A null value and every unlisted type, for example a Character or a List that is
                // not an ArrayList, stop the whole build with this exception, which names the
                // class or null.
                if(!(value instanceof Intent)) {
                    String class_name = value != null ? value.getClass().getCanonicalName() : null;
                    throw new IllegalArgumentException("Illegal value type " + class_name + " for key \"" + key + '\"');
                }

                // An Intent value adds all of its own extras, and its key is not used.
                intent.putExtras(((Intent)value));
            }
        }

        return intent;
    }

    @NotNull
    public static final Intent emptyIntent() {
        return new Intent();
    }
}
