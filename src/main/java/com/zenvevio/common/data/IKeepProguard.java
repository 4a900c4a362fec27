package com.zenvevio.common.data;

/**
 * Marks classes whose names and members must survive obfuscation (beans read by Gson).
 */
public interface IKeepProguard {
}
