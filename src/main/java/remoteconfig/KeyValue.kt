package remoteconfig

/**
 * One key/value pair of the server's remote config (an entry of "keyInfo").
 */
data class KeyValue(val key: String, val value: String)
