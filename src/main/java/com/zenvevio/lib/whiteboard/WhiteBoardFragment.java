/*
 * Shows a shared whiteboard made of a ControlView drawing layer over a slide image, both inside a
 * ScrollView that the user cannot scroll by hand. Whiteboard socket messages from SocketIOManager
 * go to ControlView through setCallback. ControlView calls back through WhiteBoardListener to size
 * the scroll area, pick and scroll slides, and send data out. Slide images load with Glide in two
 * stages: the first measures the image and sizes the view, the second draws it and then applies
 * the pending scroll. EventBus subscriptions live from onCreateView to onDestroyView, and
 * setWhiteboardListener must run before ControlView sends anything.
 */
package com.zenvevio.lib.whiteboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.cesards.cropimageview.CropImageView;
import com.zenvevio.chat.library.event.EventBusHelper;
import com.zenvevio.chat.library.util.LogUtils;
import com.zenvevio.chat.library.dependence.basecomponents.BasicFragment;
import com.zenvevio.chat.library.dependence.basecomponents.NavigationUpFragment;
import com.zenvevio.lib.signal.bean.SocketMsgBean;
import com.zenvevio.lib.signal.bean.channel.ChannelBean;
import com.zenvevio.lib.signal.bean.music.StudentCameraEvent;
import com.zenvevio.lib.signal.bean.user.IsConnectBean;
import com.zenvevio.lib.signal.bean.user.IsJoinRoomBean;
import com.zenvevio.lib.signal.bean.whiteboard.UploadPicEvent;
import com.zenvevio.lib.signal.socketevents.DealSocketUtil;
import com.zenvevio.lib.signal.socketevents.SocketIOManager;
import com.zenvevio.lib.signal.socketevents.WhiteBoardEvents;
import com.zenvevio.lib.signal.webrtc.UserConfigBean;
import com.zenvevio.lib.signal.webrtc.UserJoinedBean;
import com.zenvevio.lib.whiteboard.bean.LoadPPTEvent;
import com.zenvevio.lib.whiteboard.bean.UserLeaveRoomBean;
import com.zenvevio.lib.whiteboard.brush.ControlView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ControlView.WhiteBoardListener, so ControlView drives slide sizing, slide switching,
 * scrolling and outgoing socket data through this fragment's overrides.
 */
public class WhiteBoardFragment extends BasicFragment implements ControlView.WhiteBoardListener{
    private ControlView controlView;
    public static final String TAG = WhiteBoardFragment.class.getSimpleName();
    /**
     * Set by onStop and cleared in onStart, so only a restart after a stop redraws the board and
     * re-registers the connection listener.
     */
    private boolean isStop = false;
    private SocketIOManager mSocketIOManager;
    private ScrollView whiteScollview;
    /**
     * Visible board size from setScrollWH; the slide image is laid out maxShowWidth wide with a
     * height scaled by the image's aspect ratio.
     */
    private float maxShowWidth, maxShowHeight;
    private double ratio;
    private int pageNum;
    /**
     * Slide document hash from loadSlides, used by swithSlides to build a slide URL when no local
     * path is given.
     */
    private String imgHashcode;
    /**
     * URL of the latest setImg call; Glide callbacks compare against it to drop results from older
     * requests, and scrollSlide reloads it on rotation.
     */
    private String lastImageUrl;
    /**
     * Last requested vertical offset; only its absolute value is used, and it is applied once the
     * image has loaded.
     */
    private double lastScroll;
    private CropImageView img;
    private int lastRotate;
    /**
     * Intrinsic size of the last measured slide drawable, reused by onStudentCameraEvent to
     * recompute the image height.
     */
    private float imgWidth, imgHeight;
    private String localPath;
    private RelativeLayout whiteRelativeLayout;

    //代表图片是否加载成功
    private boolean isLoadImg = false;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //锁屏时显示、解除锁屏、点亮屏幕、屏幕一直保持亮的状态
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registered in onCreateView and unregistered in onDestroyView.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");

        // Registered here and unregistered in onDestroyView, so EventBus subscribers that touch
        // img and controlView only run while those views exist.
        EventBusHelper.register(this);
        // Inflated with a null parent, so the view is not attached here; the fragment manager
        // attaches the returned view.
        View view = inflater.inflate(R.layout.brush_whiteboard_fragment, null);
        img = (CropImageView) view.findViewById(R.id.pptImg);
        // FIT_XY stretches the drawable to the view bounds, and setImg sets those bounds to the
        // image's own aspect ratio, so the slide keeps its shape.
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        whiteRelativeLayout = (RelativeLayout) view.findViewById(R.id.whiteRelativeLayout);
        controlView = (ControlView) view.findViewById(R.id.controlview);
        whiteScollview = (ScrollView) view.findViewById(R.id.whiteScrollView);
        whiteScollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //消费触摸事件，禁止手动滑动whiteScollview
                return true;
            }
        });
        // Consumes every touch on the container and stops the ScrollView from intercepting it, so
        // gestures on the board never scroll the slide.
        whiteRelativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        });
        // Returning false after blocking parent interception lets ControlView still handle the
        // touch itself, which is needed for drawing.
        controlView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // Links ControlView back to this fragment so its drawing events reach the
        // WhiteBoardListener overrides below.
        controlView.setWhiteListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * sendWhiteData and sendSlidesMessage use mSocketIOManager, which is only assigned here, so
     * the host calls this before the board starts sending.
     */
    public void setWhiteboardListener() {
        Log.i("zk", "白板---onAttach");
        mSocketIOManager = SocketIOManager.getInstance();
        mSocketIOManager.setWhiteBoardLister(getWhiteboardListener());
        setConnectionListener();
    }
    /**
     * Both socket callbacks forward only non-null messages into setCallback, which passes them on
     * to ControlView.
     */
    private WhiteBoardEvents.WhiteBoardListener getWhiteboardListener() {
        return new WhiteBoardEvents.WhiteBoardListener() {
            @Override
            public void OnWhiteboardCatch(SocketMsgBean socketMsgBean) {
                if (socketMsgBean != null) {
                    Log.i(TAG, "OnWhiteboardCatch;;;");

                    setCallback(socketMsgBean);
                }
            }

            @Override
            public void onWhiteBordData(SocketMsgBean socketMsgBean) {
                if (socketMsgBean != null) {
                    Log.i(TAG, "onWhiteBordData;;;socketMsgBean:" + socketMsgBean.toString());
                    setCallback(socketMsgBean);
                }
            }
        };
    }
    /**
     * Most connection events only log; the one with an effect is a teacher leaving the room.
     * onStart calls this again after the fragment has been stopped.
     */
    private void setConnectionListener() {
        mSocketIOManager.setSocketIoListener(new SocketIOManager.SocketIoListener() {
            @Override
            public void onSocketConnect() {
                Log.i(TAG, "onSocketConnect");
            }

            @Override
            public void onSocketDisconnect() {
                Log.i(TAG, "onSocketDisconnect");
            }

            @Override
            public void onSocketReconnect() {
                Log.i(TAG, "onSocketReconnect");
            }

            @Override
            public void onSocketConnectError() {
                Log.i(TAG, "onSocketConnectError");
            }

            @Override
            public void onSocketConnectTimeOut() {
                Log.i(TAG, "onSocketConnectTimeOut");
            }

            @Override
            public void onJoinRoom(HashMap<String, UserConfigBean> userConfigs, List<UserJoinedBean> userlist, UserJoinedBean current) {
                Log.i(TAG, "onJoinRoom");
            }

            @Override
            public void onUserJoinedRoom(IsJoinRoomBean isJoinRoomBean) {
            }

            @Override
            public void onUserLeavedRoom(IsJoinRoomBean isJoinRoomBean) {
                Log.i(TAG, "onUserLeavedRoom:" + isJoinRoomBean);
                // Calling equals on the constant keeps a null role from throwing; a teacher
                // leaving posts a UserLeaveRoomBean with isleave set, for other EventBus
                // subscribers.
                if (isJoinRoomBean != null && "teacher".equals(isJoinRoomBean.getRole())) {
                    UserLeaveRoomBean userLeaveRoomBean = new UserLeaveRoomBean();
                    userLeaveRoomBean.isleave = true;
                    EventBusHelper.post(userLeaveRoomBean);
                }
            }

            @Override
            public void onUserConnect(IsConnectBean isConnectBean) {
                Log.i(TAG, "onUserConnect;;connectBean:" + isConnectBean.toString());
            }

            @Override
            public void onUserDisconnect(IsConnectBean isConnectBean) {
                Log.i(TAG, "onUserDisconnect;;;unConnectBean:" + isConnectBean.toString());
            }

            @Override
            public void onlessonStart(String time) {
            }

            @Override
            public void onlessonEnd(String time) {
            }

            @Override
            public void onAutoclose(String time) {
            }

            @Override
            public void onUserJudge(ChannelBean showJudgeBean) {
            }

            @Override
            public void onUserKicked() {
            }
        });
    }

    /**
     * The null check covers calls made before onCreateView and after onDestroy, which nulls
     * controlView.
     */
    public void setCallback(SocketMsgBean socketMsgBean) {
        if(controlView!=null){
            controlView.callback(socketMsgBean);
        }
    }


    @Override
    public String getInputText() {
        return "";
    }

    @Override
    public NavigationUpFragment getNavigtionUpToFragment() {
        return null;
    }

    /**
     * ControlView reports the visible area; the size is stored for image sizing and also applied
     * directly to the ScrollView's layout.
     */
    @Override
    public void setScrollWH(int width, int height) {
        this.maxShowWidth = width;
        this.maxShowHeight = height;
        ViewGroup.LayoutParams layoutParams = whiteScollview.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        whiteScollview.setLayoutParams(layoutParams);
    }

    /**
     * Only records the slide parameters; nothing is loaded until swithSlides. imgHashcode set here
     * becomes part of the remote slide URL.
     */
    @Override
    public void loadSlides(String hashCode, int pageNum, double ratio, int viewWidth, int viewHeight, float fileRatio) {
        // maxShowWidth maxShowHeight 横向竖屏宽 高 ratio 文件宽高比 viewWidth viewHeight 底层画布的宽高
        this.ratio = ratio;
        this.pageNum = pageNum;
        this.imgHashcode = hashCode;
        LogUtils.debug(TAG, "ratio:" + ratio + ";;viewWidth:" + viewWidth + ";;;viewHeight:" + viewHeight);
    }

    @Override
    public void swithSlides(int pageNum, String localPath) {
        if (TextUtils.isEmpty(localPath)) {
            String imgUrl = (System.getProperty("lancher.server") == null ? "http://cdn.example/" : System.getProperty("lancher.server") + "slides/") + imgHashcode + "/slide-" + pageNum + ".png";
            localPath = imgUrl;
        }
        LogUtils.debug(TAG, "imgUrl:" + localPath);
        whiteScollview.smoothScrollBy(0, 0);
        // A new slide starts at the top with no rotation, so the scroll applied after the image
        // loads is zero.
        lastScroll = 0;
        lastRotate = 0;
        setImg(localPath);
    }
    @Override
    public void sendWhiteData(SocketMsgBean msgbean) {
        mSocketIOManager.sendWhiteData(msgbean);
    }

    @Override
    public void sendSlidesMessage() {
        mSocketIOManager.sendSlidesMessage();
    }

    /**
     * When the image is loaded, a zero offset stores the rotation and reloads the current URL,
     * returning before lastScroll is updated. Any other offset scrolls at once, e.g. -240.5 gives
     * 240 px. Before the image has loaded the offset is only stored, and setImg applies it later.
     */
    @Override
    public void scrollSlide(double lastScroll, int lastRotate) {
        Log.i(TAG, "distance:" + lastScroll + ";;((int) distance):" + (int) Math.abs(lastScroll));
        Log.i(TAG, "rotate:" + lastRotate);
        if (isLoadImg) {
            if (lastScroll == 0) {
                this.lastRotate = lastRotate;
                setImg(this.lastImageUrl);
                return;
            }
            whiteScollview.smoothScrollTo(0, (int) Math.abs(lastScroll));

        }
        this.lastScroll = lastScroll;
    }


    /**
     * The first Glide request only reads the drawable's intrinsic size to size img. A second
     * request for the same URL then puts it into img. Both use DiskCacheStrategy.ALL, so the
     * second can be served from Glide's cache.
     */
    private void setImg(final String imgURL) {
        this.isLoadImg = false;
        this.lastImageUrl = imgURL;
        if (this.img == null) {
            return;
        }
        Glide.with(this).asDrawable()
                .load(imgURL)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.transparent).error(R.color.transparent))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        LogUtils.debug(TAG, "SimpleTarget_onResourceReady,imgURL=" + imgURL + "lastImageUrl=" + lastImageUrl);
                        // A newer setImg call has replaced lastImageUrl, so this result is
                        // outdated and must not resize the view.
                        if (!lastImageUrl.equals(imgURL)) {
                            return;
                        }
                        LogUtils.debug(TAG, "setImg_onResourceReady");
                        imgWidth = resource.getIntrinsicWidth();
                        imgHeight = resource.getIntrinsicHeight();
                        LogUtils.debug(TAG, "imgWidth:" + imgWidth + "imgHeight:" + imgHeight);
                        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                        // Height follows the image's aspect ratio at full board width, e.g. width
                        // 1080 with a 1280x720 image gives 1080*720/1280 = 607.5, cast to 607.
                        layoutParams.height = (int) (maxShowWidth * imgHeight / imgWidth);
                        layoutParams.width = (int) maxShowWidth;
                        // ControlView gets the real image size so it can match its drawing area to
                        // the slide.
                        controlView.setHeight(imgWidth, imgHeight);
                        Glide.with(WhiteBoardFragment.this).asDrawable().load(imgURL).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder
                                (R.color.transparent)
                                .error(R.color.transparent)).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object
                                    model, Target<Drawable> target, boolean
                                                                isFirstResource) {
                                LogUtils.debug(TAG, "RequestListener_onLoadFailed");
                                img.setImageResource(R.color.transparent);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable
                                                                   resource, Object model, Target<Drawable
                                                                   > target,
                                                           DataSource dataSource,
                                                           boolean isFirstResource) {
                                LogUtils.debug(TAG, "RequestListener_onResourceReady");
                                isLoadImg = true;
                                // Posted so the scroll runs after the pending layout pass gives
                                // img its new height; an earlier scroll could be limited by the
                                // old content height.
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        whiteScollview.smoothScrollTo(0, (int) Math.abs(lastScroll));
                                    }
                                });
                                // Returning false lets Glide go on and set the drawable into img.
                                return false;
                            }
                        }).into(img);
                    }

                    // When measuring fails, the image is loaded straight into img without
                    // resizing. If that fails too, errorDrawable, the transparent error color set
                    // in the request options, is shown.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        LogUtils.debug(TAG, "SimpleTarget_onLoadFailed,imgURL=" + imgURL + "lastImageUrl=" + lastImageUrl);
                        if (!lastImageUrl.equals(imgURL)) {
                            return;
                        }
                        Glide.with(WhiteBoardFragment.this).asDrawable().load(imgURL).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.transparent).error(R.color.transparent))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object
                                            model, Target<Drawable> target, boolean
                                                                        isFirstResource) {
                                        LogUtils.debug(TAG, "RequestListener_onLoadFailed");
                                        img.setImageDrawable(errorDrawable);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable
                                                                           resource, Object model, Target<Drawable
                                                                           > target,
                                                                   DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        LogUtils.debug(TAG, "RequestListener_onResourceReady");
                                        // As in the success path, a successful fallback load marks
                                        // the image ready and applies the stored scroll after
                                        // layout.
                                        isLoadImg = true;
                                        new Handler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                whiteScollview.smoothScrollTo(0, (int) Math.abs(lastScroll));
                                            }
                                        });
                                        return false;
                                    }
                                }).into(img);
                    }
                });
    }
    /**
     * Passes the drawing permission through to ControlView; the call does nothing before the view
     * exists or after onDestroy.
     */
    public void setWhiteboardCanCanvas(boolean isCanCanvas) {
        if (controlView != null) {
            controlView.setIsCanCanvas(isCanCanvas);
        }
    }

    /**
     * Passes the click listener to ControlView; it is dropped if controlView is null.
     */
    public void setWhiteBoardClickListener(ControlView.WhiteBoardAClickListener WhiteBoardAClickListener) {
        if (controlView != null) {
            controlView.setWhiteBoardOnclickListener(WhiteBoardAClickListener);
        }
    }

    /**
     * 加载ppt回调，打印文档名称
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPopupInputEvent(LoadPPTEvent event) {
        // Looks up the document name in DealSocketUtil.pptFileName by the event's slide uid, for
        // logging only.
        LogUtils.info("!load-ppt", "load-ppt FileName: " + DealSocketUtil.pptFileName.get(event.getSlideUid()));
    }

    /**
     * 用户自己加载图片文档回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadPicEvent(UploadPicEvent event) {
        // Forwards a picture the user uploaded to the socket manager, which opens it as a document
        // for the room.
        SocketIOManager.getInstance().sendOpenPPTDoc(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudentCameraEvent(final StudentCameraEvent event) {
        if (controlView == null) {
            return;
        }
        // An open camera takes 0.234 of the screen width off the board, e.g. 1920 px gives
        // (int)449.28 = 449; a closed camera gives the space back with 0.
        if (event.isOpen()) {
            Activity activity = getActivity();
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            controlView.adjustHeight((int) (screenWidth * 0.234));
        } else {
            controlView.adjustHeight(0);
        }
        LogUtils.debug(TAG, "imgWidth:" + imgWidth + "imgHeight:" + imgHeight);
        // Recomputes the image size with the same aspect-ratio formula as setImg, using the stored
        // intrinsic size.
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        layoutParams.height = (int) (maxShowWidth * imgHeight / imgWidth);
        layoutParams.width = (int) maxShowWidth;


    }

    @Override
    public void onStart() {
        super.onStart();
        // The first start does nothing here; after a stop, the board is redrawn through drawDrop
        // and the connection listener is registered again.
        if (isStop) {
            if (controlView != null) {
                controlView.drawDrop();
            }
            isStop = false;
            setConnectionListener();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isStop = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the background drawable's callback stops it from holding a reference to the
        // destroyed view.
        if (img != null && img.getBackground() != null) {
            img.getBackground().setCallback(null);
        }
        // Matches the register call in onCreateView, so events no longer reach this fragment once
        // its views are gone.
        EventBusHelper.unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
        // Tears down the socket manager and ControlView. controlView is nulled so later
        // setCallback and setter calls become no-ops.
        if (mSocketIOManager != null) {
            mSocketIOManager.onDestory();
        }
        if (controlView != null) {
            controlView.onDestory();
            controlView = null;
        }
        System.gc();
    }
}
