package security

import app.util2.AppUtils

/**
 * The key the push-token report is encrypted with (CryptoUtils.encryptMode): the app's
 * 24-character server key.
 */
object KeyProvider {
    @JvmStatic
    fun getPrivateKey(): String = AppUtils.buildKeyString()
}
