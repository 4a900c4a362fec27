// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): how a header is shown while pulled.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** The header slides down with the content. */
    Translate,
    /** The header is stretched to the pulled height. */
    Scale
}
