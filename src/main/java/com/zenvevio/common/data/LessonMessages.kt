package com.zenvevio.common.data

import com.zenvevio.common.base.BaseModel

/**
 * A message of the lesson support chat; each kind has its holder (support.LessonMessage*Holder).
 */
open class BaseMessage(var text: String? = null) : BaseModel()

/** A message from support, on the left: text, name and avatar. */
open class LessonMessageLeft(text: String? = null, var nickname: String? = null, var avatar: String? = null) : BaseMessage(text)

/** A message of the user, on the right. */
open class LessonMessageRight(var nickname: String? = null, text: String? = null, var avatar: String? = null) : BaseMessage(text)

/** A notice in the middle of the chat. */
open class LessonMessageCenter(text: String? = null) : BaseMessage(text)

/** A question support answers at once: tapping it asks it. */
open class SupportQA(var id: Int? = null, var question: String? = null, var answer: String? = null) : BaseModel()
