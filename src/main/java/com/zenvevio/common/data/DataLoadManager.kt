/*
 * Gives BaseDataLoadManager fixed answers: caching disabled, server version 1, and response
 * version 2 for every response.
 */
package com.zenvevio.common.data

/**
 * Description：简单实现数据加载处理类
 * @param Resp 加载的数据Bean
 */
abstract class DataLoadManager<Resp> : BaseDataLoadManager<Resp>() {

    override fun enableCache(): Boolean {
        return false
    }

    override fun serverVersion(): Int {
        return 1
    }

    override fun getRespVersion(resp: Resp): Int {
        return 2
    }
}
