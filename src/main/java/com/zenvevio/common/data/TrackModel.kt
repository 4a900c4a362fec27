package com.zenvevio.common.data

import com.zenvevio.common.base.BaseModel

/**
 * One track (repertoire) of a book, as the book search sends it: its number in the book and its
 * name.
 */
open class TrackModel(var serialNumber: Int? = null, var pianoRepertoireName: String? = null) : BaseModel()
