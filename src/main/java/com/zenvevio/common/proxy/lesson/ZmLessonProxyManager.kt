package com.zenvevio.common.proxy.lesson

import com.zenvevio.common.base.ZmContext
import com.zenvevio.common.proxy.BaseProxyManager
import com.zenvevio.lancher.modules.firstpage.LessonEntity

/**
 * Singleton facade that forwards gotoLesson to the proxy held by BaseProxyManager; with no proxy
 * set, the call does nothing.
 */
object ZmLessonProxyManager:LessonProxy,BaseProxyManager<LessonProxy>() {
    override fun gotoLesson(activity: ZmContext?, lesson: LessonEntity) {
        mProxy?.gotoLesson(activity, lesson)
    }
}
