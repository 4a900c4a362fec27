/*
 * Single entry point for opening a lesson, implemented by LessonProxyImpl and forwarded through
 * ZmLessonProxyManager.
 */
package com.zenvevio.common.proxy.lesson

import com.zenvevio.common.base.ZmContext
import com.zenvevio.common.proxy.IProxy
import com.zenvevio.lancher.modules.firstpage.LessonEntity

interface LessonProxy:IProxy {
    fun gotoLesson(activity: ZmContext?, lesson: LessonEntity)
}
