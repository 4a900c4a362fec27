package com.zenvevio.lancher.modules.eventpage;

import android.content.Context;
import android.text.TextUtils;

import com.zenvevio.lancher.modules.webview.ZmWebViewActivity;
import com.zenvevio.lancher.nethttp.api.EventApi;
import com.zenvevio.lancher.nethttp.bean.EventBean;
import com.zenvevio.mvp.error.ErrorHandler;

/**
 * The current event of the app, asked of the server when the manager is first used: its splash
 * image, the page it opens and the pictures the home page shows for it. Until the answer comes
 * (or when there is no event) every address is null.
 */
public class EventPageManager {

    private static EventPageManager instance;

    private EventBean event;

    private EventPageManager() {
        // Sent once, when the first getInstance builds the instance. Nothing asks again, so a
        // failure or unsuccessful reply leaves event null for the instance's life.
        EventApi.getCurrentEvent().subscribe(reply -> {
            if (reply.isSuccess()) {
                event = reply.getData();
            }
        }, ErrorHandler::handle);
    }

    /**
     * Synchronized so two first callers cannot build two instances and send two requests.
     */
    public static synchronized EventPageManager getInstance() {
        if (instance == null) {
            instance = new EventPageManager();
        }
        return instance;
    }

    /**
     * Stays false until a successful reply has arrived, even if an event exists on the server.
     */
    public boolean hasEvent() {
        return event != null;
    }

    public String getImageUrl() {
        return event == null ? null : event.getImageUrl();
    }

    public String getSvgaUrl() {
        return event == null ? null : event.getSvgaUrl();
    }

    public String getFlowUrl() {
        return event == null ? null : event.getFlowUrl();
    }

    public String getProductUrl() {
        return event == null ? null : event.getProductUrl();
    }

    /** Opens the event's page; with no page nothing happens. */
    public void open(Context context) {
        // Having an event is not enough. A null or empty link also makes this a no-op.
        if (event != null && !TextUtils.isEmpty(event.getLinkUrl())) {
            ZmWebViewActivity.start(context, event.getLinkUrl(), event.getTitle());
        }
    }
}
