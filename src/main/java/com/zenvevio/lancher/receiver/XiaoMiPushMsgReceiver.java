/*
 * Receives callbacks from the Xiaomi push SDK and keeps the latest push details in instance
 * fields. Pass-through and arrived notification messages record their content and one routing key.
 * A clicked notification hands its extras map to DeepLinkRouter. Command results record the
 * registration id, alias, topic or accept-time window, but only when the SDK reports result code
 * 0. Each field holds the value from the most recent matching callback on this instance and is
 * overwritten by later ones.
 */
package com.zenvevio.lancher.receiver;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.zenvevio.lancher.util.DeepLinkRouter;

import java.util.List;

public class XiaoMiPushMsgReceiver extends PushMessageReceiver {

    public static final String TAG = "XiaoMiPushMsgReceiver";

    private String regId;
    private String alias;
    private String topic;
    private String userAccount;
    private String acceptTimeStart;
    private String acceptTimeEnd;
    private String pushSessionId;
    private String pushRegion;
    /**
     * Starts at -1.
     */
    private long receiveTime = -1;
    private String content;

    /**
     * 接收服务器发来的透传消息
     * @param context
     * @param message
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // A null message is ignored before anything is logged or stored.
        if (message == null) return;
        Log.i(TAG, "onReceivePassThroughMessage:" + message.toString());
        content = message.getContent();
        // When the content is null the method returns before recording any key, so topic, alias
        // and account keep their earlier values.
        if (content == null) return;
        // Only the first non-empty key is stored, checked as topic, then alias, then user account;
        // a message with topic "news" and alias "a1" updates topic only.
        if (!TextUtils.isEmpty(message.getTopic())) {
            topic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            alias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            userAccount = message.getUserAccount();
        }
    }

    /**
     * 点击通知
     * @param context
     * @param message
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        // A message without extras is ignored; otherwise the whole extras map goes to the router,
        // which decides where to navigate.
        if (message == null || message.getExtra() == null) return;
        DeepLinkRouter.dispatchLink(context, message.getExtra());
    }

    /**
     * 接收服务器发来的通知栏消息
     * @param context
     * @param message
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        if (message == null) return;
        Log.i(TAG, "onNotificationMessageArrived:" + message.toString());
        content = message.getContent();
        if (content == null) return;
        // Same rule as for pass-through messages: one key at most, chosen by the topic, alias,
        // user-account order.
        if (!TextUtils.isEmpty(message.getTopic())) {
            topic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            alias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            userAccount = message.getUserAccount();
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Log.i(TAG, "onCommandResult:" + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // A missing or short argument list gives null for the absent arguments, so later
        // assignments may store null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // A result code of 0 is taken as success; any other code leaves the stored fields
            // unchanged.
            if (message.getResultCode() == 0L)
                regId = cmdArg1;
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L)
                alias = cmdArg1;
        } else if ("unset-alias".equals(command)) {
            // Stores the command's first argument, as set-alias does.
            if (message.getResultCode() == 0L)
                alias = cmdArg1;
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L)
                topic = cmdArg1;
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L)
                topic = cmdArg1;
        } else if ("accept-time".equals(command)) {
            // The first argument becomes the start of the window and the second the end; either
            // may be null if arguments are missing.
            if (message.getResultCode() == 0L) {
                acceptTimeStart = cmdArg1;
                acceptTimeEnd = cmdArg2;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.i(TAG, "onReceiveRegisterResult:" + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Only the register command is handled here; any other command is logged and then ignored.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                regId = cmdArg1;
            }
        }
    }

}
