package com.zenvevio.data

import com.zenvevio.common.base.BaseModel

/**
 * One question of the lesson questionnaire: its number, text, the field its answer is saved
 * under, and its answers (Config).
 */
open class Condition(var index: Int = 0, var text: String? = null, var filedName: String? = null,
                     var config: List<Config>? = null) : BaseModel()

/** An answer: what it shows, the value saved, and the follow-up answers it opens, if any. */
open class Config(var label: String? = null, var value: Any? = null, var children: List<Children>? = null) : BaseModel()

/** A follow-up answer (several may be picked). */
open class Children(var label: String? = null, var value: Any? = null) : BaseModel()
