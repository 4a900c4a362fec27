// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): the kernel handed to headers in onInitialized.
package com.scwang.smartrefresh.layout.api;

/**
 * Empty here; the library's kernel lets headers drive the layout.
 */
public interface RefreshKernel {
}
