/*
 * Stores the application context in a static field during onCreate and exposes one shared Handler
 * for posting and cancelling Runnables, plus the screen height read from that context. Startup
 * also sets a private ActivityThread flag by reflection so the hidden-API warning counts as
 * already shown; any failure there is only printed.
 */
package com.zenvevio.app

import android.app.Application
import android.content.Context
import android.os.Handler

abstract class BaseApplication: Application() {

    companion object {

        @JvmStatic
        lateinit var instance: Context
            private set

        /**
         * No Looper is passed, so it binds to the thread that first touches the companion.
         */
        private val handle: Handler = Handler()

        @JvmStatic
        fun post(run: Runnable, delay: Long = 0) {
            handle.postDelayed(run, delay)
        }

        @JvmStatic
        fun post(run: Runnable) {
            handle.post(run)
        }

        @JvmStatic
        fun remove(run: Runnable) {
            handle.removeCallbacks(run)
        }

        @JvmStatic
        fun screenHeight(): Int = instance.resources.displayMetrics.heightPixels

        @JvmStatic
        fun removeAll() {
            // A null token clears every pending Runnable and message on the shared Handler,
            // including ones posted by other callers.
            handle.removeCallbacksAndMessages(null)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before instance or screenHeight is used, since reading the lateinit field
        // earlier throws.
        instance = applicationContext
        closeAndroidPDialog()
    }

    private fun closeAndroidPDialog() {
        try {
            val aClass = Class.forName("android.content.pm.PackageParser\$Package")
            val declaredConstructor = aClass.getDeclaredConstructor(String::class.java)
            declaredConstructor.isAccessible = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val cls = Class.forName("android.app.ActivityThread")
            val declaredMethod = cls.getDeclaredMethod("currentActivityThread")
            declaredMethod.isAccessible = true
            val activityThread = declaredMethod.invoke(null)
            val mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown")
            mHiddenApiWarningShown.isAccessible = true
            mHiddenApiWarningShown.setBoolean(activityThread, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
