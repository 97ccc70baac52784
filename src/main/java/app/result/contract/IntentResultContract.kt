package app.result.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Starts cls with the extras of the input Intent; the result is the Intent cls returned (null when it returned none).
 */
class IntentResultContract<T : Activity>(private val cls: Class<T>) : ActivityResultContract<Intent, Intent?>() {

    override fun createIntent(context: Context, input: Intent): Intent = Intent(context, cls).putExtras(input)

    override fun parseResult(resultCode: Int, intent: Intent?): Intent? = intent
}
