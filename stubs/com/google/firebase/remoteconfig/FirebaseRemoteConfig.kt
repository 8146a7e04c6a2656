package com.google.firebase.remoteconfig

/**
 * Stand-in for Firebase Remote Config, which is not served here: there is no server to fetch
 * from, so it serves the defaults set on it and nothing else.
 */
class FirebaseRemoteConfig internal constructor() {
    private val values = mutableMapOf<String, Any>()

    fun fetchAndActivate(): Boolean = false

    fun setDefaultsAsync(defaults: Map<String, Any>) {
        values.putAll(defaults)
    }

    fun getLong(key: String): Long = (values[key] as? Number)?.toLong() ?: 0L

    companion object {
        internal val instance by lazy { FirebaseRemoteConfig() }
    }
}
