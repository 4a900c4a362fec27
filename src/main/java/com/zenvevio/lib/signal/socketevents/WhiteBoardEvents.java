/*
 * Connects the whiteboard screen to the shared Socket.IO connection from SocketToos. The
 * constructor registers six handlers on that socket. Incoming whiteboard arrays are parsed by
 * DealSocketUtil into WhiteBoardEventBean objects and passed to a WhiteBoardListener on the main
 * thread, while loading, camera, slide-list and lesson-start notices go out on the event bus. The
 * outgoing methods send whiteboard data, page requests, the chained PPT-open sequence and
 * role-targeted messages. Some state lives in DealSocketUtil's static fields, which the handlers
 * read right after a parse call, and in one reused SocketMsgBean. desotory removes the handlers
 * and clears that static state.
 */
package com.zenvevio.lib.signal.socketevents;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zenvevio.chat.library.event.EventBusHelper;
import com.zenvevio.chat.library.util.CollectionUtils;
import com.zenvevio.chat.library.util.LogUtils;
import com.zenvevio.chat.library.util.ThreadUtils;
import com.zenvevio.chat.library.util.StringUtils;
import com.zenvevio.lib.signal.bean.SocketMsgBean;
import com.zenvevio.lib.signal.bean.music.LessonStartNowPPTEvent;
import com.zenvevio.lib.signal.bean.music.RefreshPPTEvent;
import com.zenvevio.lib.signal.bean.music.StudentCameraEvent;
import com.zenvevio.lib.signal.bean.music.TeacherCameraEvent;
import com.zenvevio.lib.signal.bean.whiteboard.ShowLoadingEvent;
import com.zenvevio.lib.signal.bean.whiteboard.UploadPicEvent;
import com.zenvevio.lib.signal.bean.whiteboard.WhiteBoardEventBean;
import com.zenvevio.lib.signal.bean.whiteboard.ppt.SwitchSlideOptionsBean;

import io.socket.client.Ack;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述： 白板数据收发 .
 */

public class WhiteBoardEvents {

    private static final String TAG = "WhiteBoardEvents";
    /**
     * One bean is reused for every delivery except the catch-up list. Listeners get the same
     * instance each time, so its type and data change with the next message that writes it.
     */
    private SocketMsgBean sockMessagebean = new SocketMsgBean<>();
    private WhiteBoardListener mlistener;
    private Socket msocket;
    private StringBuilder stringBuilder;
    private static String videoUrl;
    private static String voiceUrl;

    /**
     * Only logs the id. args[0] is cast to int, so a payload that is not an Integer throws a
     * ClassCastException inside the socket callback.
     */
    private Emitter.Listener OnClientId = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            LogUtils.log(TAG, "client id");
            if (args != null && args.length > 0) {
                int clientid = (int) args[0];
                LogUtils.log(TAG, "clientId:" + clientid);
            }
        }
    };

    /**
     * Handles the catch-up list. Each element of args[0] is an inner array that is parsed into one
     * bean, and the resulting list is handed to OnWhiteboardCatch on the main thread.
     */
    private Emitter.Listener OnWhiteboardCatch = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            EventBusHelper.post(new ShowLoadingEvent(true));
            LogUtils.log(TAG, "OnWhiteboardCatch");
            List<WhiteBoardEventBean> whiteBoardEventBeanList = new ArrayList<>();
            if (args != null && args.length > 0) {
                JSONArray jsonArray = (JSONArray) args[0];
                for (int mLoop = 0; mLoop < jsonArray.length(); mLoop++) {
                    try {
                        // Each element must itself be a JSONArray. A wrong type or a parse error
                        // throws, is caught here and skips only that entry, so one bad entry does
                        // not drop the rest of the list.
                        WhiteBoardEventBean whiteBoardEventBean = DealSocketUtil.dealWhiteBoardFromServer((JSONArray) jsonArray.get(mLoop));
                        if (whiteBoardEventBean != null) {
                            whiteBoardEventBeanList.add(whiteBoardEventBean);
                        }
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }

                // Scans from the end, and break stops at the first match, so at most one
                // LessonStartNowPPTEvent is posted, for the last "!load-slides". With matches at
                // indexes 2 and 5, only index 5 posts. switchPPTHash is read after all parsing, so
                // it holds whatever the last parse left.
                for (int i = whiteBoardEventBeanList.size() - 1; i >= 0; i--) {
                    if ("!load-slides".equals(whiteBoardEventBeanList.get(i).getActionName()) && !StringUtils.isEmpty(DealSocketUtil.switchPPTHash)) {
                        EventBusHelper.post(new LessonStartNowPPTEvent(DealSocketUtil.switchPPTHash));
                        break;
                    }
                }
                // A separate bean is used here, so a later message cannot overwrite its type and
                // data before the main-thread task reads it.
                final SocketMsgBean catchBean = new SocketMsgBean<>();
                catchBean.setMsgData(whiteBoardEventBeanList);
                catchBean.setMsgType("whiteboard catch up data");

                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        EventBusHelper.post(new ShowLoadingEvent(false));
                        if (mlistener != null) {
                            mlistener.OnWhiteboardCatch(catchBean);
                        }
                    }
                });
            }
            // Runs at once on the socket thread, often before the posted main-thread task. The
            // task hides the loading indicator again, so the final state is hidden either way.
            EventBusHelper.post(new ShowLoadingEvent(false));
        }
    };

    /**
     * Handles one live whiteboard event. All parsing and dispatch run inside the main-thread task,
     * so args is declared final for use in the Runnable.
     */
    private Emitter.Listener OnWhiteBoardData = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            if (args != null && args.length > 0) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.log(TAG, "OnWhiteBoardData " + args[0].toString());
                        WhiteBoardEventBean whiteBoardEventBean = DealSocketUtil.dealWhiteBoardFromServer((JSONArray) args[0]);
                        if (whiteBoardEventBean != null) {
                            // switchPageList maps a document id to the pages already requested, so
                            // each doc/page pair triggers only one page-data request. Example: doc
                            // "A", page "3" first seen creates ["3"] and sends a request. Page "3"
                            // again sends nothing. Page "4" is appended and sent.
                            if ("!switch-slide".equals(whiteBoardEventBean.getActionName()) && !StringUtils.isEmpty(DealSocketUtil.switchPPTDocID) && !StringUtils.isEmpty(DealSocketUtil.switchPPTPage)) {
                                List<String> pageList = DealSocketUtil.switchPageList.get(DealSocketUtil.switchPPTDocID);
                                if (pageList == null) {
                                    List<String> pages = new ArrayList<>();
                                    pages.add(DealSocketUtil.switchPPTPage);
                                    DealSocketUtil.switchPageList.put(DealSocketUtil.switchPPTDocID, pages);
                                    sendWhiteboardPage(DealSocketUtil.switchPPTPage, DealSocketUtil.switchPPTDocID);
                                } else {
                                    if (!pageList.contains(DealSocketUtil.switchPPTPage)) {
                                        pageList.add(DealSocketUtil.switchPPTPage);
                                        DealSocketUtil.switchPageList.put(DealSocketUtil.switchPPTDocID, pageList);
                                        sendWhiteboardPage(DealSocketUtil.switchPPTPage, DealSocketUtil.switchPPTDocID);
                                    }
                                }
                            }
                            // Unlike the catch-up path, this posts for every "!load-slides" event
                            // that arrives while the hash is non-empty.
                            if("!load-slides".equals(whiteBoardEventBean.getActionName()) && !StringUtils.isEmpty(DealSocketUtil.switchPPTHash)){
                                EventBusHelper.post(new LessonStartNowPPTEvent(DealSocketUtil.switchPPTHash));
                            }
                            // This writes the shared bean on the main thread. OnWhiteboardPage
                            // writes the same bean from the socket thread.
                            sockMessagebean.setMsgType("whiteboard data");
                            sockMessagebean.setMsgData(whiteBoardEventBean);
                            if (mlistener != null) {
                                mlistener.onWhiteBordData(sockMessagebean);
                            }
                        }
                    }
                });

            }
        }
    };
    /**
     * Reads currentLoad as the document id, and the page stored under that id in the
     * sliderCurrentPage object. It then asks for that page and delivers the parsed current-state
     * list as catch-up data.
     */
    private Emitter.Listener OnWhiteboardCurrentData = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            EventBusHelper.post(new ShowLoadingEvent(true));
            LogUtils.log(TAG, "OnWhiteboardCurrentData");
            if (args != null && args.length > 0) {
                if (args[0] instanceof JSONObject) {
                    JSONObject object = (JSONObject) args[0];
                    String currentLoad = "";
                    String sliderCurrentPage = "";
                    try {
                        if (!object.isNull("currentLoad")) {
                            currentLoad = object.getString("currentLoad");
                        }
                        if (!object.isNull("sliderCurrentPage")) {
                            JSONObject sliderCurrentPageObject = object.getJSONObject("sliderCurrentPage");
                            // The page map is keyed by the document id, so the page is looked up
                            // only after currentLoad has been read.
                            if (!sliderCurrentPageObject.isNull(currentLoad)) {
                                sliderCurrentPage = sliderCurrentPageObject.getString(currentLoad);
                            }
                        }
                    } catch (JSONException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    // Runs even after a JSONException, using whichever of the two values were read
                    // before the failure.
                    sendWhiteboardPage(sliderCurrentPage, currentLoad);

                    List<WhiteBoardEventBean> whiteBoardEventBeanList = DealSocketUtil.dealWhiteboardCurrentData(object);
                    if (!CollectionUtils.isEmpty(whiteBoardEventBeanList)) {
                        sockMessagebean.setMsgData(whiteBoardEventBeanList);
                        sockMessagebean.setMsgType("whiteboard catch up data");
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                EventBusHelper.post(new ShowLoadingEvent(false));
                                if (mlistener != null) {
                                    mlistener.OnWhiteboardCatch(sockMessagebean);
                                }
                            }
                        });
                    }
                }
            }
            EventBusHelper.post(new ShowLoadingEvent(false));
        }
    };
    /**
     * Handles the reply to a page request. The parsed list is delivered through OnWhiteboardCatch
     * like catch-up data, and an empty or null list delivers nothing.
     */
    private Emitter.Listener OnWhiteboardPage = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (args != null && args.length > 0) {
                LogUtils.log(TAG, "whiteboard page " + args[0].toString());
                List<WhiteBoardEventBean> whiteBoardEventBeanList = DealSocketUtil.dealWhiteboardPage((JSONArray) args[0]);

                if (!CollectionUtils.isEmpty(whiteBoardEventBeanList)) {
                    sockMessagebean.setMsgData(whiteBoardEventBeanList);
                    sockMessagebean.setMsgType("whiteboard catch up data");
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mlistener != null) {
                                mlistener.OnWhiteboardCatch(sockMessagebean);
                            }
                        }
                    });
                }
            }
        }
    };
    /**
     * The payload is ignored. A non-empty args array is enough to post the refresh event.
     */
    private Emitter.Listener OnRefreshPPTList = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (args != null && args.length > 0) {
                LogUtils.log(TAG, "refresh ppt list");
                EventBusHelper.post(new RefreshPPTEvent());
            }
        }
    };
    /**
     * apply starts as true. getBoolean throws when "open" is missing or is neither a boolean nor
     * the text "true"/"false". The event is posted only if the key exists. So {"open":"yes"} posts
     * true, and {} posts nothing.
     */
    private Emitter.Listener OnStudentCamera = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (args != null && args.length > 0) {
                LogUtils.log(TAG, "student camera " + args[0].toString());
                JSONObject jsonObject = (JSONObject) args[0];
                Boolean apply = true;
                try {
                    apply = jsonObject.getBoolean("open");
                } catch (JSONException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                if(jsonObject.has("open")){
                    EventBusHelper.post(new StudentCameraEvent(apply));
                }
            }
        }
    };
    /**
     * Same rules as the student handler. For example, {"open":false} posts
     * TeacherCameraEvent(false).
     */
    private Emitter.Listener OnTeacherCamera = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (args != null && args.length > 0) {
                LogUtils.log(TAG, "teacher camera " + args[0].toString());
                JSONObject jsonObject = (JSONObject) args[0];
                Boolean open = true;
                try {
                    open = jsonObject.getBoolean("open");
                } catch (JSONException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                if(jsonObject.has("open")){
                    EventBusHelper.post(new TeacherCameraEvent(open));
                }
            }
        }
    };

    /**
     * SocketToos.getSocket() must already return a socket, or the on calls throw. The listener may
     * be null, because every dispatch checks it. Each instance adds its own handlers, and desotory
     * later removes them.
     */
    public WhiteBoardEvents(WhiteBoardListener listener) {
        this.mlistener = listener;
        this.msocket = SocketToos.getSocket();
        msocket.on("whiteboard catch up data", OnWhiteboardCatch);
        msocket.on("client id", OnClientId);
        msocket.on("whiteboard data", OnWhiteBoardData);
        msocket.on("refresh ppt list",OnRefreshPPTList);
        msocket.on("student camera",OnStudentCamera);
        msocket.on("teacher camera",OnTeacherCamera);
    }

    /**
     * Serialises the bean through DealSocketUtil and emits it. The ack only logs.
     */
    public void sendWhiteData(SocketMsgBean<WhiteBoardEventBean> bean) {
        JSONArray jsonArray = DealSocketUtil.dealSendWhiteData(bean);
        msocket.emit("whiteboard data", jsonArray, new Ack() {
            @Override
            public void call(Object... args) {
                LogUtils.log(TAG, "发送白板数据到服务器！");
            }
        });
    }

    /**
     * Replays a pending slide switch once. It runs only if the flag is set and both arrays exist.
     * The flag is cleared before sending, so later calls do nothing until it is set again. The
     * load array goes out before the switch array.
     */
    public void sendSlidesMessage() {
        if (DealSocketUtil.isSwitchWhiteBoard && DealSocketUtil.loadSlidesJsonArray != null &&
                DealSocketUtil.switchSlidesJsonArray != null) {
            DealSocketUtil.isSwitchWhiteBoard = false;
            sendSlidesMessage(DealSocketUtil.loadSlidesJsonArray);
            sendSlidesMessage(DealSocketUtil.switchSlidesJsonArray);
        }
    }

    /**
     * Emits a prepared array unchanged under "whiteboard data".
     */
    private void sendSlidesMessage(final JSONArray jsonArray) {
        msocket.emit("whiteboard data", jsonArray, new Ack() {
            @Override
            public void call(Object... args) {
                LogUtils.log(TAG, "发送切换课件到服务器！:" + jsonArray.toString());
            }
        });
    }

    /**
     * The key is docId plus "." plus the page, except that the draft board always uses page 1.
     * Example: ("4", "abc") gives key "abc.4", and ("7", "draftboard") gives "draftboard.1". The
     * page and the key are sent as two separate arguments.
     */
    public void sendWhiteboardPage(String sliderCurrentPage, String docId) {


        String key = "draftboard".equals(docId) ? docId + ".1" : docId + "." + sliderCurrentPage;
        msocket.emit("whiteboard page", sliderCurrentPage, key, new Ack() {
            @Override
            public void call(Object... args) {
                LogUtils.log(TAG, "发送请求某页白板数据！");
            }
        });
    }

    /**
     * Starts the PPT open chain. Only after the server acks "open ppt doc" does "!load-ppt" go
     * out, then "!load-slides", then "!switch-slide". Each step waits for the previous ack, so the
     * server receives them in that order.
     */
    public void sendOpenPPTDoc(final UploadPicEvent uploadPicEvent) {
        LogUtils.log(TAG, "sendOpenPPTDoc！");
        msocket.emit("open ppt doc", uploadPicEvent.getSlideHash(), new Ack() {
            @Override
            public void call(Object... args) {
                LogUtils.log(TAG, "发送上传图片事件到服务器！");
                sendOpenPPTDocWhiteBoard("!load-ppt", uploadPicEvent);
            }
        });
    }

    /**
     * Each step emits its array. In the ack it starts the next step and echoes the same array,
     * parsed locally, to the listener on the main thread, so the sender's own board follows the
     * sequence. Any action other than the three known ones is sent once with no follow-up.
     */
    public void sendOpenPPTDocWhiteBoard(final String action, final UploadPicEvent uploadPicEvent) {
        final JSONArray jsonArray = DealSocketUtil.dealSendOpenPPTDoc(action, uploadPicEvent);
        msocket.emit("whiteboard data", jsonArray, new Ack() {
            @Override
            public void call(Object... args) {
                LogUtils.log(TAG, "发送上传图片!load-ppt到服务器！");
                if ("!load-ppt".equals(action)) {
                    LogUtils.log(TAG, "发送上传图片!load-ppt到服务器！");
                    sendOpenPPTDocWhiteBoard("!load-slides", uploadPicEvent);
                } else if ("!load-slides".equals(action)) {
                    LogUtils.log(TAG, "发送上传图片!load-slide到服务器！");
                    sendOpenPPTDocWhiteBoard("!switch-slide", uploadPicEvent);
                } else if ("!switch-slide".equals(action)) {
                    LogUtils.log(TAG, "发送上传图片!switch-slide到服务器！");
                }
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mlistener != null) {
                            WhiteBoardEventBean whiteBoardEventBean = DealSocketUtil.dealWhiteBoardFromServer(jsonArray);
                            if (whiteBoardEventBean != null) {
                                if ("!switch-slide".equals(action)) {
                                    // For "!switch-slide", the parsed options are treated as
                                    // SwitchSlideOptionsBean, and the uploaded file's local path
                                    // is attached before delivery.
                                    SwitchSlideOptionsBean bean = (SwitchSlideOptionsBean) whiteBoardEventBean.getActionOptions();
                                    bean.setLocalPath(uploadPicEvent.getFilePath());
                                    whiteBoardEventBean.setActionOptions(bean);
                                }
                                sockMessagebean.setMsgType("whiteboard data");
                                sockMessagebean.setMsgData(whiteBoardEventBean);
                                mlistener.onWhiteBordData(sockMessagebean);
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * 发送刷新课件列表
     */
    public void refreshPPTList() {
        // Sent through the "emit to role" envelope {name, role, data} addressed to the teacher
        // role, with an empty data object.
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            jsonObject.put("name", "refresh ppt list");
            jsonObject.put("role", "teacher");
            jsonObject.put("data", json);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        msocket.emit("emit to role", jsonObject, new Ack() {
            @Override
            public void call(Object... args) {
                LogUtils.log(TAG, "发送刷新课件列表！:");
            }
        });
    }

    /**
     * The finally block clears the listener and DealSocketUtil's static state even if
     * unregistering throws. off(event) removes every handler for that event name, including any
     * registered elsewhere on the same socket. msocket itself is kept.
     */
    public void desotory() {
        try {
            if (msocket != null) {
                msocket.off("whiteboard catch up data");
                msocket.off("client id");
                msocket.off("whiteboard data");
                msocket.off("refresh ppt list");
                msocket.off("student camera");
                msocket.off("teacher camera");
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            mlistener = null;
            DealSocketUtil.clearData();
        }
    }

    /**
     * Both callbacks are invoked on the main thread. onWhiteBordData always receives the shared
     * bean, and OnWhiteboardCatch receives either the shared bean or a separate one from the
     * catch-up handler.
     */
    public interface WhiteBoardListener {
        public void onWhiteBordData(SocketMsgBean<WhiteBoardEventBean> socketMsgBean);

        public void OnWhiteboardCatch(SocketMsgBean<WhiteBoardEventBean> socketMsgBean);
    }

    /**
     * 发送网络情况给老师端
     * @param txQuality
     * @param rxQuality
     */
    public void sendNetworkInfo(int txQuality,int rxQuality) {
        // Uses the same "emit to role" envelope as refreshPPTList, with both quality values placed
        // in the data object for the teacher role.
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            jsonObject.put("name", "refresh network info");
            jsonObject.put("role", "teacher");
            json.put("txQuality", txQuality);
            json.put("rxQuality", rxQuality);
            jsonObject.put("data", json);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        msocket.emit("emit to role", jsonObject, new Ack() {
            @Override
            public void call(Object... args) {
                LogUtils.log(TAG, "发送学生的网络状态给老师");
            }
        });
    }

    /**
     * Emits the event with no payload and no ack, so nothing confirms delivery.
     */
    public void startLesson(){
        msocket.emit("lesson start");
    }

    public void endLesson(){
        msocket.emit("lesson end");
    }



}
