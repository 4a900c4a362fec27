/*
 * Declares a view that can be given a ViewStatusListener.
 */
package com.zenvevio.common.view.listener;

import com.zenvevio.common.data.IKeepProguard;

public interface IListenerView extends IKeepProguard {

    void setViewStatusListener(ViewStatusListener listener);
}
