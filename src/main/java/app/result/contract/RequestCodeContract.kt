package app.result.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Starts cls with the input as "intent_click_position"; the result is true when it ended with RESULT_OK.
 */
open class RequestCodeContract<T : Activity>(private val cls: Class<T>) : ActivityResultContract<Int, Boolean>() {

    override fun createIntent(context: Context, input: Int): Intent =
        Intent(context, cls).putExtra("intent_click_position", input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
