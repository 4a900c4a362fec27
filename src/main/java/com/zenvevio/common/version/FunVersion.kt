package com.zenvevio.common.version

/**
 * A function of the app and the lowest version that supports it (VersionTool).
 */
class FunVersion(var functionCode: String? = null, var minVersion: String? = null) {

    /** Whether a peer of version targetVersion (digits and dots) supports this function. */
    fun isFunOk(targetVersion: String): Boolean {
        // Missing or non-numeric parts count as 0: "2.1" meets minVersion "2.1.0", but "2.0.9"
        // does not meet "2.1"; a null minVersion always passes.
        val have = targetVersion.split(".").map { it.toIntOrNull() ?: 0 }
        val need = (minVersion ?: "0").split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(have.size, need.size)) {
            val h = have.getOrElse(i) { 0 }
            val n = need.getOrElse(i) { 0 }
            if (h != n) return h > n
        }
        return true
    }
}
