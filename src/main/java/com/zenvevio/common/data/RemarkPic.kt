package com.zenvevio.common.data

import com.zenvevio.common.base.BaseModel

/**
 * One picture of a lesson's remark: a server URL or a local path.
 */
data class RemarkPic(var picUrl: String? = null) : BaseModel()
