package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import listener.NetworkStateListener

/**
 * Registered for the connectivity broadcast; hands every change to its listener.
 */
class NetworkStateReceiver : BroadcastReceiver() {
    var listener: NetworkStateListener? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        listener?.onNetworkChanged()
    }
}
