// Stand-in for the Agora RTC SDK's engine (not served): create() only; the engine has no media.
package io.agora.rtc;

import android.content.Context;

public abstract class RtcEngine {

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        return new RtcEngine() {
        };
    }
}
