/*
 * Presenter with no behaviour of its own, typed to TablatureActivity.
 */
package com.zenvevio.lancher.modules.tablature;

import com.zenvevio.mvp.mvp.BasePresenter2;

public class TablatureActivityPresenter extends BasePresenter2<TablatureActivity> {

}
