/*
 * Takes all its behaviour from the Umeng WXCallbackActivity and adds nothing.
 */
package com.zenvevio.lancher.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
