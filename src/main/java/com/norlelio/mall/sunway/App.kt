package com.norlelio.mall.sunway

import android.app.Application
import android.content.Context
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CleverTapAPI

class App : Application() {

    init {
        // Set at construction, so getContext() works from any point after the Application object
        // exists, even before onCreate runs.
        instance = this
    }

    override fun onCreate() {
        // Set the credentials before instantiation (good practice is to do it in Application.onCreate())
        CleverTapAPI.changeCredentials("YOUR_CLEVERTAP_ACCOUNT_ID", "YOUR_CLEVERTAP_ACCOUNT_TOKEN");

        // ActivityLifecycleCallback.register should be called in onCreate before super.onCreate();
        ActivityLifecycleCallback.register(this);
        super.onCreate()
    }

    companion object {
        private var instance: App? = null

        fun getContext(): Context {
            // Throws NullPointerException if called before App has been constructed.
            return instance!!.applicationContext
        }

        // The same as getContext(), read as a property.
        val context: Context
            @JvmName("context") get() = getContext()

        val cleverTapInstance: CleverTapAPI?
            get() {
                // Looked up again on every read; the result may be null.
                return CleverTapAPI.getDefaultInstance(getContext())
            }
    }
}
