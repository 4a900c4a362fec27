package com.zenvevio.common.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's events go over the default greenrobot EventBus.
 */
public class EventBusUtils {

    /** Registers the subscriber once; registering it again does nothing. */
    public static void register(Object subscriber) {
        // Registering the same subscriber twice makes EventBus throw, hence the check.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        // Unregistering one that is not registered is skipped.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
