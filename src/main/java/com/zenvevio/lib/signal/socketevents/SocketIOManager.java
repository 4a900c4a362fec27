/*
 * Keeps one shared socket.io connection for a lesson and turns its server events into calls on
 * registered listeners. init stores login and lesson fields in a static map. toConnect asks
 * NetworkWrapper for the server address, builds the socket through SocketToos, registers one
 * Emitter.Listener per event name and connects. Each handler parses the JSON payload into a bean
 * and posts it to every SocketIoListener on the UI thread; network-quality pushes go to
 * EventBusHelper instead. Whiteboard calls are forwarded to a WhiteBoardEvents object, and
 * onDestory unregisters everything and drops the singleton, so the usual order is init, add
 * listeners, toConnect, then onDestory.
 */
package com.zenvevio.lib.signal.socketevents;

import android.support.annotation.NonNull;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zenvevio.chat.library.event.EventBusHelper;
import com.zenvevio.chat.library.util.CollectionUtils;
import com.zenvevio.chat.library.util.LogUtils;
import com.zenvevio.chat.library.util.ThreadUtils;
import com.zenvevio.lib.signal.apiservices.NetworkWrapper;
import com.zenvevio.lib.signal.bean.SocketMsgBean;
import com.zenvevio.lib.signal.bean.channel.ChannelBean;
import com.zenvevio.lib.signal.bean.login.FetchBean;
import com.zenvevio.lib.signal.bean.music.ReceiveNetworkInfoEvent;
import com.zenvevio.lib.signal.bean.user.IsConnectBean;
import com.zenvevio.lib.signal.bean.user.IsJoinRoomBean;
import com.zenvevio.lib.signal.bean.whiteboard.UploadPicEvent;
import com.zenvevio.lib.signal.webrtc.UserConfigBean;
import com.zenvevio.lib.signal.webrtc.UserJoinedBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.socket.client.Ack;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主要管理socket 通信。被使用者实例化后发送的动作方法，收到的回调接口，然后接口回调数据。
 */
public class SocketIOManager {
    /**
     * Log tag used by most log lines here; a few calls log under "zk" or the literal "TAG"
     * instead.
     */
    static final String TAG = "SocketIOManager";
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built object
     * to another thread.
     */
    private static volatile SocketIOManager instance;
    /**
     * Stays null until the first setSocketIoListener call. The copy-on-write list lets socket
     * threads iterate it while listeners are added or removed elsewhere. Several handlers iterate
     * it without a null check, so at least one listener should be added before toConnect.
     */
    private CopyOnWriteArrayList<SocketIoListener> socketIoListeners;
    /**
     * Static, so it is shared by every instance and survives onDestory. init fills it, toConnect
     * and join read lessonUid, joinRoomAck reads mobile, onChannel adds "onChannel", and
     * UploadDeviceInfo passes the whole map to DealSocketUtil.
     */
    private static Map<String, String> datamap = new HashMap<>();
    /**
     * Empty until a fetch in toConnect returns code "0"; then it holds the returned data string,
     * which is the address handed to SocketToos.Init.
     */
    private String SocketUrl = "";
    /**
     * Created only inside toConnect, and only if whiteBoardListener is already set at that moment.
     * While it is null, every whiteboard forwarding method below does nothing.
     */
    private WhiteBoardEvents whiteBoardEvents;
    /**
     * Stored by setWhiteBoardLister and read only when a fetch succeeds, so it has to be set
     * before toConnect's result arrives to take effect.
     */
    private WhiteBoardEvents.WhiteBoardListener whiteBoardListener;
    /**
     * Static socket taken from SocketToos.getSocket; null before the first successful fetch and
     * again after onDestory.
     */
    private static Socket msocket;
    // 记录ping请求所用的时间
    private long pingtime = 0l;
    /**
     * Wall-clock milliseconds taken when UploadDeviceInfo starts; pingtime is measured from it.
     */
    private long socketbegintime = 0l;
    /**
     * Rebuilt from scratch on every join call, so it never holds an older payload.
     */
    private StringBuilder joinStringBuilder;
    // 频道名
    private String channelType = "";

    /**
     * Lazily creates the singleton. After onDestory sets instance to null, the next call builds a
     * fresh manager with no listeners and no whiteboard, while the static datamap still holds the
     * old init values.
     */
    public static SocketIOManager getInstance() {
        if (instance == null) {
            synchronized (SocketIOManager.class) {
                if (instance == null)
                    instance = new SocketIOManager();
            }
        }
        return instance;
    }

    /**
     * 初始化信息
     *
     * @param name
     * @param MobileNumber
     * @param password
     * @param lessonuid
     * @param LessonType
     * @param Role
     * @param lastIndex
     * @param MessageIndex
     * @param clientVersion app当前版本
     * @param toleChannel 频道名
     */
    public void init(String name, String MobileNumber, String password,
                     String lessonuid, String LessonType, String Role,
                     String lastIndex, String MessageIndex, String clientVersion, String toleChannel,int hour,String student_num,String umengChannel) {
        // Each call overwrites the previous values under the same keys. Everything is stored as a
        // string; the mobile value is later compared with each room member to find the local user.
        datamap.put("name", name);
        datamap.put("mobile", MobileNumber);
        datamap.put("password", password);
        datamap.put("lessonUid", lessonuid);
        datamap.put("lessonType", LessonType);
        datamap.put("role", Role);
        datamap.put("lastIndex", lastIndex);
        datamap.put("MessageIndex", MessageIndex);
        datamap.put("clientVersion", clientVersion); // APP当前的版本
        datamap.put("channel", toleChannel); //频道名
        // The int is turned into text by concatenation, for example 45 becomes "45".
        datamap.put("lessondur",hour+"");
        datamap.put("muteType",student_num);
        datamap.put("umengchannel",umengChannel); //友盟渠道号
    }

    /**
     * 开始尝试连接信号服务器
     */
    public void toConnect() {
        // The fetch is asynchronous, so the socket does not exist when this method returns. Only a
        // response with code "0" creates and connects the socket. Any other code ends silently,
        // with no listener callback.
        NetworkWrapper.Fetch(datamap.get("lessonUid"), new Observer<FetchBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull FetchBean value) {

                // Calling equals on the literal means a null code is simply treated as a failure.
                if ("0".equals(value.getCode())) {
                    SocketUrl = value.getData();
                    // Only part of the map is passed here. Keys such as lessondur, muteType and
                    // umengchannel reach the server only through UploadDeviceInfo.
                    SocketToos.Init(datamap.get("name"), datamap.get("mobile"),
                            datamap.get("password"), datamap.get("lessonUid"),
                            datamap.get("lessonType"), datamap.get("role"),
                            datamap.get("lastIndex"), datamap.get("MessageIndex"),
                            SocketUrl, datamap.get("clientVersion"), datamap.get("channel"));
                    msocket = SocketToos.getSocket();

                    // A whiteboard listener set after this point has no effect until the next
                    // successful toConnect.
                    if (whiteBoardListener != null) {
                        LogUtils.info("zk", "toConnect---whiteBoardListener不为空");
                        whiteBoardEvents = new WhiteBoardEvents(whiteBoardListener);
                    } else {
                        LogUtils.info("zk", "toConnect---whiteBoardListener为空");
                    }

                    // Sixteen event names are bound to the listener fields below; closeSocket
                    // unbinds exactly the same sixteen names.
                    msocket.on("connect", onConnect);
                    msocket.on("disconnect", onDisconnect);
                    msocket.on("connect_error", onConnectError);
                    msocket.on("connect_timeout", onConnectTimeOut);
                    msocket.on("reconnect", onReconnect);
                    msocket.on("user connect", onUserConnect);
                    msocket.on("user disconnect", onUserDisconnect);
                    msocket.on("massive data end", MassiveDataAck);
                    msocket.on("audio channel", onChannel);
                    msocket.on("user join room", onUserJoinRoom);
                    msocket.on("user leave room", onUserLeaveRoom);
                    msocket.on("auto close", onAutoClose);
                    msocket.on("lesson start", onStart);
                    msocket.on("lesson end", onEnd);
                    msocket.on("user kicked", onUserkicked);
                    msocket.on("refresh network info", onReciveNetworkInfo);
                    // Called only after all handlers are registered, so the first "connect" event
                    // cannot be missed.
                    msocket.connect();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed fetch is reported through onConnectError with no arguments, so
                // listeners get onSocketConnectError even though no socket was ever created.
                LogUtils.info("TAG", "FetchServer Error!");
                onConnectError.call();
            }

            @Override
            public void onComplete() {
                LogUtils.info("TAG", "FetchServer Complete!");
            }
        });
    }

    /**
     * Returns an empty string until a fetch has succeeded.
     */
    public String getUrl() {
        return SocketUrl;
    }

    /**
     * 连接建立后的回调
     */
    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... arg0) {

            // Runs on each successful connection. It advertises the drawing tools, starts the
            // async device upload and notifies listeners; it does not join the room itself.
            LogUtils.info(TAG, "链接成功！");
            // Ten tool names are sent as one JSON array under "client graph ability"; the ack only
            // logs.
            JSONArray clientAbility = new JSONArray();
            clientAbility.put("brush");
            clientAbility.put("line");
            clientAbility.put("ellipse");
            clientAbility.put("rectangle");
            clientAbility.put("texttool");
            clientAbility.put("eraser");
            clientAbility.put("eraserrectangle");
            clientAbility.put("linearrow");
            clientAbility.put("triangle");
            clientAbility.put("star");

            //上报设备信息的方法
            UploadDeviceInfo();

            // Checked because onDestory may already have cleared the static socket.
            if (msocket != null) {
                msocket.emit("client graph ability", clientAbility, new Ack() {

                    @Override
                    public void call(Object... args) {
                        LogUtils.info(TAG, "发送client graph ability消息");
                    }

                });
            }

            // Each listener gets its own Runnable posted to the UI thread, so the callbacks run
            // after this handler returns.
            if (socketIoListeners != null && socketIoListeners.size() > 0) {
                for (final SocketIoListener ioListener : socketIoListeners) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ioListener.onSocketConnect();
                        }
                    });
                }
            }
        }
    };
    /**
     * 断开链接的回调
     */
    private Emitter.Listener onDisconnect = new Emitter.Listener() {

        @Override
        public void call(Object... arg0) {

            // Same fan-out pattern as onConnect, with no payload.
            LogUtils.info(TAG, "链接断开！");
            if (socketIoListeners != null && socketIoListeners.size() > 0) {
                for (final SocketIoListener ioListener : socketIoListeners) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ioListener.onSocketDisconnect();
                        }
                    });
                }
            }
        }

    };
    /**
     * 链接错误的回调
     */
    private Emitter.Listener onConnectError = new Emitter.Listener() {

        @Override
        public void call(Object... arg0) {

            // Also reached directly, with no arguments, when the server-address fetch fails.
            LogUtils.info(TAG, "链接出错！");
            if (socketIoListeners != null && socketIoListeners.size() > 0) {
                for (final SocketIoListener ioListener : socketIoListeners) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ioListener.onSocketConnectError();
                        }
                    });
                }
            }
        }

    };

    private Emitter.Listener onConnectTimeOut = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Listeners are notified only when the event carries at least one argument; an empty
            // payload is only logged.
            LogUtils.info(TAG, "链接超时！");
            if (args != null && args.length > 0) {
                LogUtils.debug(String.valueOf(args[0]));

                if (socketIoListeners != null && socketIoListeners.size() > 0) {
                    for (final SocketIoListener ioListener : socketIoListeners) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ioListener.onSocketConnectTimeOut();
                            }
                        });
                    }
                }
            }
        }
    };

    /**
     * 加入房间的回调，解析返回的 clients 和 users 信息。
     * {@link UserConfigBean}      clients 中每个客户端的音视频配置。
     * {@link UserJoinedBean}     users 中每个房间成员的信息。
     */
    private Ack joinRoomAck = new Ack() {
        // Handles the server's reply to join. Only args[1] is read; it must hold a "users" array
        // and a "clients" object. The listeners get the client map, the user list and the local
        // user's entry.
        @Override
        public void call(Object... args) {
            if (args != null && args.length > 1) {
                // Fewer than two arguments goes to the else branch, which only logs.
                JSONObject joinData = (JSONObject) args[1];
                LogUtils.debug(String.valueOf(args[1]));
                JSONArray users = null;
                HashMap<String, UserConfigBean> clientUserMap = null;
                int myIndex = 0;
                List<UserJoinedBean> userslist = null;

                try {
                    // A missing "users" or "clients" key throws JSONException before userslist is
                    // created, so the method returns without calling any listener.
                    users = (JSONArray) joinData.get("users");
                    JSONObject clientsjson = (JSONObject) joinData.get("clients");
                    Iterator iterator;
                    // Builds clientId to flag map. For example
                    // {"abc":{"audio":true,"screen":false,"video":true}} gives "abc" mapped to
                    // audio true, screen false, video true. A missing flag throws and ends all
                    // parsing.
                    if (clientsjson != null && (iterator = clientsjson.keys()) != null) {
                        clientUserMap = new HashMap<>();
                        while (iterator.hasNext()) {
                            String key = String.valueOf(iterator.next());
                            JSONObject value = clientsjson.getJSONObject(key);

                            UserConfigBean userConfigBean = new UserConfigBean();
                            boolean getAudio = value.getBoolean("audio");
                            boolean getScreen = value.getBoolean("screen");
                            boolean getVideo = value.getBoolean("video");

                            userConfigBean.setAudio(getAudio);
                            userConfigBean.setScreen(getScreen);
                            userConfigBean.setVideo(getVideo);
                            clientUserMap.put(key, userConfigBean);
                        }
                    }

                    if (users != null) {
                        userslist = new ArrayList<>();
                        for (int j = 0; j < users.length(); j++) {
                            JSONObject userJoin = (JSONObject) users.get(j);
                            UserJoinedBean userJoinBean = new UserJoinedBean();

                            userJoinBean.setId(userJoin.getString("id"));
                            userJoinBean.setMobile(userJoin.getString("mobile"));
                            userJoinBean.setRole(userJoin.getString("role"));
                            // myIndex marks the entry whose mobile equals the local one. For users
                            // [teacher, me, other] it becomes 1. If nothing matches it stays 0, so
                            // the first user is reported, and if several match, the last one wins.
                            if (datamap.get("mobile").equals(userJoin.getString("mobile"))) {
                                myIndex = j; // 获取自己的偏移量。
                            }
                            userslist.add(userJoinBean);
                        }
                    }

                } catch (JSONException e) {
                    // A JSONException partway through the users loop leaves the entries added so
                    // far in userslist, so listeners are still called with that partial list.
                    ThrowableExtension.printStackTrace(e);
                }

                // An empty or never-built list means no onJoinRoom callback at all.
                if (userslist == null || userslist.isEmpty()) {
                    LogUtils.debug("Socket连接出现异常。没有获取到信息。加入房间失败");
                    return;
                }

                LogUtils.info(TAG, "加入房间！");
                // The copies into final locals let each anonymous Runnable capture them. Every
                // listener receives the same map and list objects, not copies.
                for (final SocketIoListener joinListener : socketIoListeners) {
                    if (userslist.get(myIndex) instanceof UserJoinedBean) {
                        final HashMap<String, UserConfigBean> finalClientUserMap = clientUserMap;
                        final List<UserJoinedBean> finalUserslist = userslist;
                        final int finalMyIndex = myIndex;
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                joinListener.onJoinRoom(finalClientUserMap, finalUserslist, finalUserslist.get(finalMyIndex));
                            }
                        });
                    }
                }
            } else {
                // Reached when the ack carries fewer than two arguments.
                LogUtils.debug("Socket连接出现异常。没有获取到信息。加入房间失败");
            }
        }
    };

    /**
     * 重连接的回调。
     */
    private Emitter.Listener onReconnect = new Emitter.Listener() {

        @Override
        public void call(Object... arg0) {
            // With a non-empty argument array, it re-sends join with the stored lessonUid, so
            // joinRoomAck delivers onJoinRoom again before listeners hear onSocketReconnect. An
            // empty array does nothing.
            LogUtils.info(TAG, "链接重试！");
            if (!(arg0 != null && arg0.length > 0)) return;

            join(datamap.get("lessonUid"));

            if (socketIoListeners != null && socketIoListeners.size() > 0) {
                for (final SocketIoListener ioListener : socketIoListeners) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ioListener.onSocketReconnect();
                        }
                    });
                }
            }
        }
    };

    /**
     * 消息传输结束
     */
    private Emitter.Listener MassiveDataAck = new Emitter.Listener() {
        // The last argument is treated as the server's Ack and invoked with no data. With exactly
        // one argument, that same object is logged and then cast to Ack.
        @Override
        public void call(Object... args) {

            if (args != null && args.length >= 1) {
                LogUtils.info("massive data end", args[0] + "");
                Ack ask = (Ack) args[args.length - 1];
                ask.call();
            }
        }
    };

    /**
     * 某个用户连接
     */
    private Emitter.Listener onUserConnect = new Emitter.Listener() {

        // The cast sits inside the try, and any Exception is caught. A missing field or a
        // non-object payload still delivers the bean, with only the fields set before the failure.
        @Override
        public void call(Object... arg0) {
            LogUtils.info(TAG, "有用户连接！");
            if (!(arg0 != null && arg0.length > 0)) {
                LogUtils.debug("Socket连接出现异常。用户连接失败");
                return;
            }
            final IsConnectBean connbean = new IsConnectBean();
            try {
                JSONObject alluser = (JSONObject) arg0[0];
                connbean.setName(alluser.getString("name"));
                connbean.setRole(alluser.getString("role"));
                connbean.setMobile(alluser.getString("mobile"));
                connbean.setSocketId(alluser.getString("socketId"));
            } catch (Exception ex) {
                ThrowableExtension.printStackTrace(ex);
            }

            for (final SocketIoListener ioListener : socketIoListeners) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ioListener.onUserConnect(connbean);
                    }
                });

            }
        }

    };
    /**
     * 某个用户断开连接
     */
    private Emitter.Listener onUserDisconnect = new Emitter.Listener() {

        @Override
        public void call(Object... arg0) {
            LogUtils.info(TAG, "有用户断开！");
            if (!(arg0 != null && arg0.length > 0)) {
                LogUtils.debug("Socket连接出现异常。用户断开连接失败");
                return;
            }
            // Unlike onUserConnect, the cast happens outside the try, and only JSONException is
            // caught.
            JSONObject alluser = (JSONObject) arg0[0];
            final IsConnectBean disbean = new IsConnectBean();
            try {
                disbean.setName(alluser.getString("name"));
                disbean.setRole(alluser.getString("role"));
                disbean.setMobile(alluser.getString("mobile"));
                disbean.setSocketId(alluser.getString("socketId"));
            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
            }

            // 让多个接口可以同时接受到事件
            for (final SocketIoListener ioListener : socketIoListeners) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ioListener.onUserDisconnect(disbean);
                    }
                });
            }
        }

    };

    /**
     * 有用户加入房间
     */
    private Emitter.Listener onUserJoinRoom = new Emitter.Listener() {

        // Reads mobile, role and id; a missing key leaves the rest unset, but the bean is still
        // delivered.
        @Override
        public void call(Object... arg0) {
            LogUtils.info(TAG, "有用户加入房间！");
            if (!(arg0 != null && arg0.length > 0)) {
                LogUtils.debug("Socket连接出现异常。用户加入房间失败");
                return;
            }
            JSONObject joinuser = (JSONObject) arg0[0];
            final IsJoinRoomBean joinbean = new IsJoinRoomBean();
            try {
                joinbean.setMobile(joinuser.getString("mobile"));
                joinbean.setRole(joinuser.getString("role"));
                joinbean.setId(joinuser.getString("id"));
            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
            }
            for (final SocketIoListener ioListener : socketIoListeners) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ioListener.onUserJoinedRoom(joinbean);
                    }
                });
            }
        }
    };

    /**
     * 有用户离开房间
     */
    private Emitter.Listener onUserLeaveRoom = new Emitter.Listener() {

        // Same parsing as onUserJoinRoom, but the result goes to onUserLeavedRoom.
        @Override
        public void call(Object... arg0) {
            LogUtils.info(TAG, "有用户离开房间");
            if (!(arg0 != null && arg0.length > 0)) {
                LogUtils.debug("Socket连接出现异常。离开房间没有获取到相应信息");
                return;
            }
            final IsJoinRoomBean leavebean = new IsJoinRoomBean();
            JSONObject joinuser = (JSONObject) arg0[0];
            try {
                leavebean.setRole(joinuser.getString("role"));
                leavebean.setMobile(joinuser.getString("mobile"));
                leavebean.setId(joinuser.getString("id"));
            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
            }
            for (final SocketIoListener ioListener : socketIoListeners) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ioListener.onUserLeavedRoom(leavebean);
                    }
                });
            }
        }
    };

    /**
     * 当有通道数据的时候走这个方法
     */
    private Emitter.Listener onChannel = new Emitter.Listener() {

        // Acts only when the pushed name differs from channelType. With channelType "", a push of
        // "a" stores it, re-sends join and calls onUserJudge. A second "a" is ignored, and a later
        // "b" triggers the sequence again. A missing name throws and does nothing.
        @Override
        public void call(Object... arg0) {
            LogUtils.info(TAG, "开始仲裁");
            if (!(arg0 != null && arg0.length > 0)) {
                LogUtils.debug("Socket连接出现异常。离开房间没有获取到相应信息");
                return;
            }
            JSONObject joinuser = (JSONObject) arg0[0];
            final ChannelBean channelbean = new ChannelBean();

            try {
                String channelName = joinuser.getString("name");
                channelbean.setName(channelName);
                if (!channelType.equals(channelName)) { // 当前频道有变动。才更新。  否则无效，不重复更新。
                    datamap.put("onChannel", channelName);
                    channelType = channelName;
                    join(datamap.get("lessonUid"));
                    for (final SocketIoListener ioListener : socketIoListeners) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ioListener.onUserJudge(channelbean);
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    };

    /**
     * 收到服务器的auto close推送
     */
    private Emitter.Listener onAutoClose = new Emitter.Listener() {

        // Only a null argument array is rejected, so an empty array still notifies. Listeners
        // always receive an empty string.
        @Override
        public void call(Object... arg0) {
            LogUtils.info(TAG, "有用户离开房间");
            if (arg0 == null) {
                LogUtils.debug("Socket连接出现异常。离开房间没有获取到相应信息");
                return;
            }

            for (final SocketIoListener ioListener : socketIoListeners) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ioListener.onAutoclose("");
                    }
                });
            }
        }
    };

    /**
     * 收到开始上课推送
     */
    private Emitter.Listener onStart = new Emitter.Listener() {

        // The first argument becomes text by concatenation, for example the number 1500 gives
        // "1500" and null gives "null".
        @Override
        public void call(Object... arg0) {
            LogUtils.info(TAG, "开始课程！");
            if (!(arg0 != null && arg0.length > 0)) {
                return;
            }
            final String begintime = arg0[0] + "";

            for (final SocketIoListener ioListener : socketIoListeners) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ioListener.onlessonStart(begintime);
                    }
                });
            }
        }
    };

    /**
     * 收到下课推送
     */
    private Emitter.Listener onEnd = new Emitter.Listener() {
        // Same conversion as onStart: the first argument as text, passed to onlessonEnd.
        @Override
        public void call(Object... arg0) {
            LogUtils.info(TAG, "结束课程！");
            if (!(arg0 != null && arg0.length > 0)) {
                return;
            }
            final String endtime = arg0[0] + "";
            for (final SocketIoListener ioListener : socketIoListeners) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ioListener.onlessonEnd(endtime);
                    }
                });

            }
        }
    };


    /**
     * 登录账号被别人的相同账号挤掉线时回调
     */
    private Emitter.Listener onUserkicked = new Emitter.Listener() {

        // Requires at least one argument but never reads it.
        @Override
        public void call(Object... arg0) {
            LogUtils.info(TAG, "账号被别人登录！");
            if (!(arg0 != null && arg0.length > 0)) {
                return;
            }
            for (final SocketIoListener ioListener : socketIoListeners) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ioListener.onUserKicked();
                    }
                });
            }
        }
    };

    /**
     * 观察者接口
     */
    public interface SocketIoListener {
        /**
         * Every method here is called through ThreadUtils.runOnUiThread from the matching handler
         * above, so implementations run on the UI thread.
         */
        void onSocketConnect();

        void onSocketDisconnect();

        void onSocketConnectError();

        void onSocketConnectTimeOut();
        /**
         * @param clients  {@link UserConfigBean}
         * @param users   {@link UserJoinedBean}
         * @param joineduser
         */
        void onJoinRoom(HashMap<String, UserConfigBean> clients, List<UserJoinedBean> users, UserJoinedBean joineduser);

        //    "user connect"
        void onUserConnect(IsConnectBean connbean); // 某个用户连接了

        //  "user disconnect"
        void onUserDisconnect(IsConnectBean onUserDisconnect); // 有用户断开了连接

        //“user join room”
        void onUserJoinedRoom(IsJoinRoomBean joinuser); //有用户加入房间

        //“user leave room”
        void onUserLeavedRoom(IsJoinRoomBean leaveuser); //有用户离开房间

        //收到开始上课事件
        void onlessonStart(String time);

        //收到结束课程事件
        void onlessonEnd(String time);

        //收到auto close推送
        void onAutoclose(String time);

        //当socket发生重连的时候走这个方法
        void onSocketReconnect();

        //当有通道数据的时候走这个方法
        void onUserJudge(ChannelBean channelbean);

        //当用户的账号被别人登录
        void onUserKicked(); //账号被别人登录
    }

    /**
     * 添加观察者
     */
    public void setSocketIoListener(SocketIoListener _socketIoListener) {
        // The list is created on first use. Nothing filters duplicates or null, so a listener
        // added twice receives each event twice.
        if (socketIoListeners == null) {
            socketIoListeners = new CopyOnWriteArrayList<>();
        }

        socketIoListeners.add(_socketIoListener);
    }

    /**
     * 删除观察者
     */
    public void removeSocketIoListener(SocketIoListener _socketIoListener) {
        // Removes one occurrence of the listener; a null argument or an empty list returns early.
        if (CollectionUtils.isEmpty(socketIoListeners) ||
                _socketIoListener == null) return;
        socketIoListeners.remove(_socketIoListener);
    }

    /**
     * 添加白板监听类
     */
    public void setWhiteBoardLister(WhiteBoardEvents.WhiteBoardListener _whiteBoardListener) {
        LogUtils.info("zk", "setWhiteBoardLister-------");
        // Only stores the listener; it takes effect at the next successful fetch in toConnect.
        whiteBoardListener = _whiteBoardListener;
    }

    /**
     * 删除白板监听类
     */
    public void removeWhiteBoardListener() {
        // Drops only the WhiteBoardEvents reference and keeps whiteBoardListener, so a later
        // toConnect builds a new one. It does not call desotory; onDestory does that first.
        if (whiteBoardEvents != null) {
            whiteBoardEvents = null;
        }
    }


    /**
     * 当Socket断开重连或者连接到服务器的时候，会根据拿到的课程id加入房间拿数据
     */
    public void join(String lessonUid) {
        // The payload is "signal" plus a space plus the lesson id, for example "L1" gives "signal
        // L1", and the reply goes to joinRoomAck. Before a fetch has created the socket, this does
        // nothing.
        if (msocket != null) {
            joinStringBuilder = new StringBuilder();
            String type = "signal"; //客户端类型
            joinStringBuilder.append(type).append(" ").append(lessonUid);
            msocket.emit("join", joinStringBuilder.toString(), joinRoomAck);
        }
    }

    public void join() {
        // Uses the lessonUid stored by init.
        join(datamap.get("lessonUid"));
    }


    public void onDestory() {
        LogUtils.info(TAG, "关闭连接！");
        // The whiteboard is torn down before the socket closes. The finally block clears the
        // socket, listeners and channel name even if closing throws.
        try {
            if (whiteBoardEvents != null) {
                whiteBoardEvents.desotory();
                removeWhiteBoardListener();
            }
            closeSocket();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            if (msocket != null) {
                msocket = null;
            }
            if (socketIoListeners != null) {
                socketIoListeners.clear();
            }
            // Reset so the next onChannel push counts as a change.
            channelType = "";
            // The next getInstance builds a new manager; datamap is static and is not cleared
            // here.
            instance = null;
        }
    }

    /**
     * 断开socket的连接并关闭
     */
    public void closeSocket() {
        if (msocket != null) {
            // Handlers are removed before disconnect, so this close does not reach onDisconnect
            // and listeners get no onSocketDisconnect for it. The socket reference itself is kept;
            // only onDestory nulls it.
            msocket.off("user connect");
            msocket.off("user disconnect");
            msocket.off("massive data end");
            msocket.off("audio channel");
            msocket.off("user join room");
            msocket.off("user leave room");
            msocket.off("auto close");
            msocket.off("lesson start");
            msocket.off("lesson end");
            msocket.off("user kicked");
            msocket.off("refresh network info");

            msocket.off("connect");
            msocket.off("disconnect");
            msocket.off("connect_error");
            msocket.off("connect_timeout");
            msocket.off("reconnect");

            msocket.disconnect();
            msocket.close();
        }
    }

    /**
     * 判断socket是否是连接状态
     */
    public boolean isConnected() {
        // False whenever no socket has been created yet or onDestory has cleared it.
        if (msocket != null) {
            return msocket.connected();
        }
        return false;
    }

    /**
     * 发送白板数据
     */
    public void sendWhiteData(SocketMsgBean msg) {
        // Each whiteboard method below forwards only while WhiteBoardEvents exists and otherwise
        // does nothing.
        if (whiteBoardEvents != null) {
            whiteBoardEvents.sendWhiteData(msg);
        }
    }

    /**
     * 发送翻页请求
     */
    public void sendSlidesMessage() {
        if (whiteBoardEvents != null) {
            whiteBoardEvents.sendSlidesMessage();
        }
    }

    /**
     * 当客户端打开某个ppt时会调用
     */
    public void sendOpenPPTDoc(UploadPicEvent event) {
        // A null event is also ignored.
        if (whiteBoardEvents != null && event != null) {
            whiteBoardEvents.sendOpenPPTDoc(event);
        }
    }

    /**
     * 当课程开始的时候调用
     */
    public void beginLesson(String lessonUid) {
        if (whiteBoardEvents != null) {
            // Forwards to WhiteBoardEvents.startLesson.
            whiteBoardEvents.startLesson();
        }
    }

    /**
     * 当课程结束的时候调用
     */
    public void endLesson() {
        if (whiteBoardEvents != null) {
            // Forwards to WhiteBoardEvents.endLesson.
            whiteBoardEvents.endLesson();
        }
    }

    /**
     * 收到接受到服务器刷新PPT页列表发的广播时
     */
    public void refreshPPTList() {
        if (whiteBoardEvents != null) {
            // Forwards to WhiteBoardEvents.refreshPPTList.
            whiteBoardEvents.refreshPPTList();
        }
    }

    /**
     * 上传客户端的设备信息 并返回ping的值
     */

    public void UploadDeviceInfo() {
        // The ping is the time from here to onComplete of the SocketPing request. For example, a
        // start at 1000 ms and completion at 1085 ms gives 85. onNext is ignored, and on error
        // nothing is sent.
        socketbegintime = System.currentTimeMillis();
        NetworkWrapper.SocketPing(new Observer<FetchBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull FetchBean fetchBean) {

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {
                LogUtils.trace("onCompleted()" + System.currentTimeMillis());
                pingtime = System.currentTimeMillis() - socketbegintime;

                if (msocket != null) {
                    // The whole datamap and the measured ping go to DealSocketUtil.UploadDevice,
                    // and the result is emitted as "send device"; the ack only logs.
                    msocket.emit("send device", DealSocketUtil.UploadDevice(datamap, pingtime), new Ack() {
                        @Override
                        public void call(Object... args) {
                            LogUtils.info(TAG, "发送数据到服务器！");
                        }
                    });
                }
            }
        });
    }

    public void sendNetworkInfo(int txQuality, int rxQuality) {
        if (whiteBoardEvents != null) {
            // Forwards the two quality values only while WhiteBoardEvents exists.
            whiteBoardEvents.sendNetworkInfo(txQuality, rxQuality);
        }
    }

    /**
     * {@link com.zenvevio.lib.signal.bean.music.ReceiveNetworkInfoEvent}
     */
    private Emitter.Listener onReciveNetworkInfo = new Emitter.Listener() {

        // Reads the integer fields txQuality and rxQuality and posts a ReceiveNetworkInfoEvent
        // through EventBusHelper instead of the listener list. A missing or non-integer field
        // posts nothing.
        @Override
        public void call(Object... arg0) {
            LogUtils.info(TAG, "收到老师端的网络信号数据！");
            if (arg0 != null && arg0.length > 0) {
                JSONObject joinuser = (JSONObject) arg0[0];
                try {
                    int txQuality = joinuser.getInt("txQuality");
                    int rxQuality = joinuser.getInt("rxQuality");
                    LogUtils.debugWithTag(TAG,"txQuality ="+txQuality+", rxQuality ="+rxQuality);
                    EventBusHelper.post(new ReceiveNetworkInfoEvent(txQuality, rxQuality));
                } catch (JSONException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
    };
}
