/*
 * Opens a lesson in one of two ways, chosen by a cached boolean. While "show_detection_dialog" is
 * true, the default, gotoLesson shows a device-check dialog and clears the flag; that call does
 * not start the lesson. Once the flag is false, it requests microphone, camera and wake-lock
 * permissions. When they are granted, beforeStart asks the server about the lesson using the
 * logged-in user's mobile and opens CurrentLessonActivity on success. Both subscriptions are
 * handed to DisposableManager.
 */
package com.zenvevio.common.proxy.lesson

import android.Manifest
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zenvevio.chat.library.BaseApplication
import com.zenvevio.chat.library.dependence.customview.MessageDialogs
import com.zenvevio.common.base.ZmContext
import com.zenvevio.common.manager.DisposableManager
import com.zenvevio.common.utils.ILoadingProgress
import com.zenvevio.common.utils.RxUtils
import com.zenvevio.lancher.modules.detection.DetectionActivity
import com.zenvevio.lancher.util.Analytics
import com.zenvevio.lancher.common.UserManager
import com.zenvevio.lancher.modules.course.CurrentLessonActivity
import com.zenvevio.lancher.modules.detection.view.MusicDetectionActivity
import com.zenvevio.lancher.modules.firstpage.LessonEntity
import com.zenvevio.lancher.nethttp.NetApiWrapper
import com.zenvevio.lancher.net.bean.LoginBean
import com.zenvevio.lancher.modules.dialog.NeedDetectionDialogFragment
import com.zenvevio.logger.AppLogger
import com.zenvevio.mvp.cache.CacheManager

class LessonProxyImpl :LessonProxy {
    override fun gotoLesson(context: ZmContext?, lessonEntity: LessonEntity) {
        // A null context or a context without an activity returns silently, with no dialog and no
        // permission request.
        if (context == null) return
        val activity = context.activity
        if (activity == null) return
        //弹出检测框
        if (CacheManager.getInstance(activity).getBoolean("show_detection_dialog", true)) {
            // None of the three dialog listeners starts the lesson, and cancelling only dismisses
            // the dialog.
            val dialogFragment = NeedDetectionDialogFragment.newInstance()
            dialogFragment.setConfirmListener(object :NeedDetectionDialogFragment.ConfirmListener{
                override fun ensure() {
                    Analytics.track(activity, "home_check_Y", "设备检测_去检测")
                    dialogFragment.dismiss()
                    activity.startActivity(Intent(activity, DetectionActivity::class.java))
                }

            })
            dialogFragment.setCancelListener(object :NeedDetectionDialogFragment.CancelListener{
                override fun onCancel() {
                    Analytics.track(activity, "home_check_N", "设备检测_直接上课")
                    dialogFragment.dismiss()
                }
            })
            dialogFragment.setCameraListener (object :NeedDetectionDialogFragment.CameraListener {
                override fun onCameraIntroduce() {
                    activity.startActivity(Intent(activity, MusicDetectionActivity::class.java))
                    dialogFragment.dismiss()
                }
            })
            // The flag is written false right after show, whichever button is pressed, so later
            // calls take the permission branch unless the flag is set true again.
            dialogFragment.show(activity.supportFragmentManager, "NeedDetectionDialogFragment")
            //将弹出提示状态写为false
            CacheManager.getInstance(activity).put("show_detection_dialog", false)
        } else {
            // The requested permissions are emitted as one combined result, so beforeStart runs
            // once and only when all of them are granted.
            val disposable = RxPermissions(activity).requestEachCombined(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WAKE_LOCK).subscribe({ permission ->
                if (permission.granted) {
                    beforeStart(context,lessonEntity)
                } else if (!permission.shouldShowRequestPermissionRationale) {
                    AppLogger.write("首页进入课堂，没有授权并且不再提示", 273)
                    MessageDialogs.show(activity, "没有获取到所需权限，请到系统设置中授权")
                }
            })
            // Registered against the activity; beforeStart registers its request against the
            // context instead.
            DisposableManager.add(disposable, activity)
        }
    }

    private fun beforeStart(context: ZmContext, lesson: LessonEntity) {
        AppLogger.write("启动上课界面,lesson = $lesson")
        val bean: LoginBean = UserManager.getLoginBean()
        val mobile = bean.mobile
        // applyLoading receives show and hide callbacks; they do nothing when the context does not
        // implement ILoadingProgress.
        val disposable = NetApiWrapper.beforeStart(lesson.lessonUid, mobile).compose(RxUtils.applyLoading(object : ILoadingProgress {
            // forwards to the context only when it can show a loading indicator itself
            override fun hideLoading() {
                (context as? ILoadingProgress)?.hideLoading()
            }

            override fun showLoading() {
                (context as? ILoadingProgress)?.showLoading()
            }
        })).subscribe({
            // The lesson opens only on a successful server response.
            CurrentLessonActivity.startLesson(context.activity, lesson)
        }) { e -> AppLogger.writeError("验证课程失败,onFailure,参数" + AppLogger.params() + "|" + mobile + "|" + BaseApplication.getSessonId() + ",异常信息:" + e.message, 273) }
        DisposableManager.add(disposable, context)
    }
}
