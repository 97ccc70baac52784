/*
 * Routes suppressed-exception recording to Throwable.addSuppressed when the platform level is 19
 * or higher, or cannot be read. Otherwise it defers to the Kotlin standard library base
 * implementation. BuildVersion reads the level once, when it is first initialized, by reflection
 * on android.os.Build$VERSION.SDK_INT. It keeps the result as a positive Integer or null.
 */
package app.compat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.internal.PlatformImplementations;

/**
 * SuppressingThrowableHelper类继承自PlatformImplementations类（Kotlin 标准库）。
 * 该类的作用是处理异常堆栈跟踪的抑制操作。
 */
public class SuppressingThrowableHelper extends PlatformImplementations {
    /**
     * 重写的addSuppressed方法用于处理异常抑制操作。
     *
     * @param cause     主异常
     * @param exception 需要抑制的异常
     */
    @Override
    public final void addSuppressed(@NotNull Throwable cause, @NotNull Throwable exception) {
        // 如果当前SDK版本低于Android 4.4（API 级别 19），则交给父类处理
        if (BuildVersion.sdkInt == null || BuildVersion.sdkInt >= 19) {
            // A null level also takes this branch, for example when the Build class cannot be
            // found.
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    /**
     * BuildVersion类用于获取当前Android系统的版本号。
     */
    public static final class BuildVersion {
        // 存储当前Android系统的版本号
        @Nullable
        public static final Integer sdkInt;

        /**
         * 静态初始化块，用于获取Android系统版本号。
         */
        static {
            // This stays null unless a positive level was read, so a reflection failure, a
            // non-Integer value, zero and negative values all end as null.
            Integer result = null;
            Integer sdk = null;
            try {
                // 通过反射获取Build类中的SDK_INT字段值，并将其转换为Integer类型
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (obj instanceof Integer) {
                    sdk = (Integer) obj;
                }
            } catch (Throwable ignored) {
                // 捕获异常并忽略
            }
            // 如果获取到的版本号大于0，则将其作为最终结果
            if (sdk != null && sdk > 0) {
                result = sdk;
            }
            // 将版本号存储在sdkInt变量中
            sdkInt = result;
        }
    }
}
