// Stand-in for the Umeng share SDK's WeChat callback screen (not served; a vendor service):
// WeChat hands the share's result back to this activity, which has nothing to pass on here
// and closes.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
