package com.zenvevio.common.data;

import com.zenvevio.common.base.BaseModel;

/**
 * One label of a lesson's remark, as the server sends it.
 */
public class RemarkLabel extends BaseModel {
}
