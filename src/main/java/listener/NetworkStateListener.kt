package listener

/**
 * Told by NetworkStateReceiver each time connectivity changes.
 */
interface NetworkStateListener {
    fun onNetworkChanged()
}
