/*
 * Runs queued background tasks, one intent at a time, on the IntentService worker thread. On
 * Android O and later it first creates a high-importance notification channel and promotes itself
 * to the foreground. An intent whose ACTION_KEY extra equals ACTION_LOG waits one second and then
 * uploads all logs. Any other or missing action only logs the start and end of handling.
 */
package com.zenvevio.lancher.service

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import com.zenvevio.app.BaseApplication
import com.zenvevio.common.utils.LogUtils
import com.zenvevio.lancher.utils.LogUploader

class TaskIntentService : IntentService(TAG) {

    companion object {
        private const val TAG = "TaskIntentService"
        /**
         * The channel is created with this ID and the notification is built with it, so both must
         * use the same value.
         */
        const val CHANNEL_ID = "zm_stu"
        /**
         * Callers put ACTION_LOG under this extra key; onHandleIntent reads it back.
         */
        const val ACTION_KEY = "action_key"
        const val ACTION_LOG = "action_log"
    }

    override fun onCreate() {
        super.onCreate()
        // Notification channels and Notification.Builder(context, channelId) need API 26. On older
        // versions the service never calls startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = BaseApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(NotificationChannel(CHANNEL_ID,"学习助手",NotificationManager.IMPORTANCE_HIGH))
            val notification = Notification.Builder(applicationContext,CHANNEL_ID).build()
            startForeground(1, notification)
        }
    }

    //运行在子线程
    override fun onHandleIntent(intent: Intent?) {
        val currentThread = Thread.currentThread()
        LogUtils.d(TAG, "onHandleIntent,current thread = ${currentThread.name}")
        // A null intent or a missing extra gives null, which matches no branch, so no work is
        // done.
        val action: String? = intent?.getStringExtra(ACTION_KEY)
        when (action) {
            ACTION_LOG -> {
                //等待 1 秒后上传全部日志
                Thread.sleep(1000)
                LogUploader.uploadAllLogs()
                LogUtils.d(TAG, "onHandleIntent uploadAllLogs")
            }
        }
        LogUtils.d(TAG, "onHandleIntent end")
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d(TAG, "onDestroy")
    }


}
