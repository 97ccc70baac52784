package app.result.contract

import android.app.Activity

/**
 * Starts cls with the input as "intent_click_position"; the result is true when it ended with RESULT_OK.
 */
class BoolResultContract<T : Activity>(cls: Class<T>) : RequestCodeContract<T>(cls)
