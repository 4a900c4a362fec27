package com.zenvevio.common.proxy

import com.zenvevio.common.data.IKeepProguard

/**
 * Description：抽象层
 */
interface IProxy : IKeepProguard
