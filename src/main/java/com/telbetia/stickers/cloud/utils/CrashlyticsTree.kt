/*
 * Sends Timber logs other than VERBOSE, DEBUG and INFO to Crashlytics, setting priority, tag and
 * message as custom keys and then recording an exception.
 */
package com.telbetia.stickers.cloud.utils

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {

    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
            return
        }

        crashlytics.apply {
            setCustomKey(CRASHLYTICS_KEY_PRIORITY, priority)
            // A null tag skips the key, so an earlier tag value may remain.
            if (tag != null) {
                setCustomKey(CRASHLYTICS_KEY_TAG, tag)
            }
            setCustomKey(CRASHLYTICS_KEY_MESSAGE, message)

            if (t == null) {
                // With no throwable, an Exception built from the message is recorded instead.
                recordException(Exception(message))
            } else {
                recordException(t)
            }
        }
    }

    companion object {
        private const val CRASHLYTICS_KEY_PRIORITY = "priority"
        private const val CRASHLYTICS_KEY_TAG = "tag"
        private const val CRASHLYTICS_KEY_MESSAGE = "message"
    }
}
