package com.telbetia.stickers.cloud

import android.app.Application
import com.facebook.drawee.backends.pipeline.Fresco
import com.telbetia.stickers.cloud.utils.CrashlyticsTree
import timber.log.Timber

/**
 * Starts what every screen needs: Fresco for the SimpleDraweeViews and the meme adapter, and
 * Timber's CrashlyticsTree, so warnings and errors reach Crashlytics.
 */
class StickerApplication : Application() {
    override fun onCreate() {
        // Fresco has to be initialized before any SimpleDraweeView is inflated, so it comes first.
        super.onCreate()
        Fresco.initialize(this)
        Timber.plant(CrashlyticsTree())
    }
}
