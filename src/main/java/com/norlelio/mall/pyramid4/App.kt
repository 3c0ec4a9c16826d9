package com.norlelio.mall.pyramid4

import android.app.Application
import android.content.Context
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CleverTapAPI

class App : Application() {

    init {
        // Set at construction, so context works from any point after the Application object exists.
        instance = this
    }

    override fun onCreate() {
        // ActivityLifecycleCallback.register should be called in onCreate before super.onCreate();
        ActivityLifecycleCallback.register(this)
        super.onCreate()
    }

    companion object {
        private var instance: App? = null

        // Throws NullPointerException if read before App has been constructed.
        val context: Context
            get() = instance!!.applicationContext

        // Looked up again on every read; the result may be null.
        val cleverTapInstance: CleverTapAPI?
            get() = CleverTapAPI.getDefaultInstance(context)
    }
}
