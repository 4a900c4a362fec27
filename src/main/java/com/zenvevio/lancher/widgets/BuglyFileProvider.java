/*
 * An empty FileProvider subclass; all of its behavior comes from the support-library FileProvider.
 */
package com.zenvevio.lancher.widgets;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
