package device

import android.content.Context
import android.os.Build
import java.util.Locale

/**
 * The device's language and region, as sent to the billing server ("en" and "US" for en-US).
 */
object DeviceUtils {
    @JvmStatic
    fun language(context: Context): String = locale(context).language

    @JvmStatic
    fun region(context: Context): String = locale(context).country

    private fun locale(context: Context): Locale {
        val configuration = context.resources.configuration
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales[0] else Locale.getDefault()
    }
}
