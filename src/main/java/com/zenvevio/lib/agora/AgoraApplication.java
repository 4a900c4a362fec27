/*
 * Application that owns one RtcEngine, created on demand, and one MessageHandler made in onCreate.
 * That handler receives the engine's events and passes them to whichever fragment is registered.
 */
package com.zenvevio.lib.agora;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zenvevio.mvp.base.BasicApplication;

import io.agora.rtc.RtcEngine;

public class AgoraApplication extends BasicApplication {

    private RtcEngine rtcEngine;

    private MessageHandler messageHandler;

    @Override
    public void onCreate() {

        super.onCreate();
        messageHandler = new MessageHandler();
    }

    public RtcEngine getRtcEngine() {

        return rtcEngine;
    }

    /**
     * Creates the engine only while none exists, so later keys are ignored. If create throws, the
     * field stays null and getRtcEngine returns null. onCreate must have run first so that
     * messageHandler exists.
     */
    public void setRtcEngine(String recordingKey) {

        if (rtcEngine == null) {
            try {
                rtcEngine = RtcEngine.create(getApplicationContext(), recordingKey, messageHandler);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    @Override
    protected void initEnvironment() {

    }

    public void setEngineEventHandlerFragment(BaseEngineEventHandlerFragment fragment) {

        messageHandler.setFragment(fragment);
    }


}
