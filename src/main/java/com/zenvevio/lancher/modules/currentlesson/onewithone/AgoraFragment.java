/*
 * Hosts the one-to-one lesson's video call on the Agora RtcEngine held by the AgoraApplication. It
 * builds the engine and the local preview when the fragment is created, joins the channel only
 * when a LessonStartBean arrives on the event bus, and shows or hides local and remote video as
 * StudentCameraEvent and TeacherCameraEvent arrive. Engine callbacks reach the
 * BaseEngineEventHandlerFragment overrides after initEngine registers this fragment with the
 * application, and until onDestroy clears that registration. Local network quality from
 * onNetworkQuality is posted as SendNetworkInfoEvent, the other side's ReceiveNetworkInfoEvent
 * drives the teacher icon, and both go through updateQualityIcon. The host activity must implement
 * OnFragmentInteractionListener.
 */
package com.zenvevio.lancher.modules.currentlesson.onewithone;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.Space;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenvevio.chat.library.common.EventBusHelper;
import com.zenvevio.chat.library.util.LogUtils;
import com.zenvevio.chat.library.util.ThreadUtils;
import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.net.bean.LoginBean;
import com.zenvevio.lib.agora.AgoraApplication;
import com.zenvevio.lib.agora.AgoraUtils;
import com.zenvevio.lib.agora.BaseEngineEventHandlerFragment;
import com.zenvevio.lib.signal.bean.music.ReceiveNetworkInfoEvent;
import com.zenvevio.lib.signal.bean.music.SendNetworkInfoEvent;
import com.zenvevio.lib.signal.bean.music.StudentCameraEvent;
import com.zenvevio.lib.signal.bean.music.TeacherCameraEvent;
import com.zenvevio.lib.whiteboard.bean.LessonStartBean;
import com.zenvevio.mvp.cache.CacheManager;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgoraFragment extends BaseEngineEventHandlerFragment {

    private static final String KEY_VENDOR_KEY = "VendorKey";
    private static final String KEY_CHANNEL_ID = "ChannelID";
    private static final String KEY_OPTIONAL_UID = "OptionalUid";
    private static final String KEY_LESSON_UID = "LessonUid";
    public static final String TAG = "AgoraFragment";
    private String unusedText = "";
    private String unusedTextExtra = "";
    private RtcEngine rtcEngine;

    private OnFragmentInteractionListener listener;

    private FrameLayout localVideoContainer;
    private FrameLayout remoteVideoContainer;
    private Space spaceAgora;

    private ImageView qualityImage, teacherQualityImage, qualityBackground, teacherQualityBackground;
    /**
     * Last local quality posted, stored as the larger of tx and rx and starting at 0.
     * onNetworkQuality compares each new reading against it to skip repeats.
     */
    private int networkQuality;
    /**
     * The single error dialog. Once created it is never reset to null, so onError shows it at most
     * once per fragment instance.
     */
    private AlertDialog alertDialog;

    public AgoraFragment() {
        // Required empty public constructor
    }

    /**
     * 发送当前网络质量
     */
    public void postNetworkInfo() {
        // Sends the stored combined value as both the tx and the rx field, whereas
        // onNetworkQuality posts the two raw values.
        EventBusHelper.post(new SendNetworkInfoEvent(networkQuality,networkQuality));
    }

    /**
     * Set by the camera events. studentCameraOpen decides whether onStart and onStop resume and
     * pause the local camera.
     */
    private  Boolean teacherCameraOpen = false;
    private Boolean studentCameraOpen = false;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment AgoraFragment.
     */
    public static AgoraFragment newInstance(String vendorKey, String channelID, int optionalUid,String lessonUid) {
        // The arguments go into the Bundle so they survive fragment recreation, and onCreate reads
        // them back under the same keys.
        AgoraFragment fragment = new AgoraFragment();
        Bundle args = new Bundle();
        args.putString(KEY_VENDOR_KEY, vendorKey);
        args.putString(KEY_CHANNEL_ID, channelID);
        args.putInt(KEY_OPTIONAL_UID, optionalUid);
        args.putString(KEY_LESSON_UID, lessonUid);
        fragment.setArguments(args);
        Log.d(TAG, "start agorafragment");
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host activity does not implement the listener, rather than
        // later when the listener is used.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so bus events that touch the views
        // only arrive while those views exist.
        EventBusHelper.register(this);
        View view = inflater.inflate(R.layout.fragment_agora, container, false);

        spaceAgora = view.findViewById(R.id.space_agora);
        localVideoContainer = (FrameLayout) view.findViewById(R.id.local_video_view_container);
        remoteVideoContainer = (FrameLayout) view.findViewById(R.id.remote_video_view_container);
        qualityImage = view.findViewById(R.id.iv_quality);
        teacherQualityImage = view.findViewById(R.id.iv_quality_teacher);
        qualityBackground = view.findViewById(R.id.iv_quality_bg);
        teacherQualityBackground = view.findViewById(R.id.iv_quality_teacher_bg);
        //默认视频不可见
        spaceAgora.setVisibility(View.GONE);
        localVideoContainer.setVisibility(View.INVISIBLE);
        remoteVideoContainer.setVisibility(View.INVISIBLE);
        return view;
    }

    private String vendorKey = "";
    private String channelId = "";
    private int optionalUid = 0;
    private String lessonUid;
    private String userPhone;
    private boolean lessonStarted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //屏幕常亮
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Without arguments the fields keep their defaults: an empty key and channel, uid 0 and a
        // null lessonUid.
        if (getArguments() != null) {
            vendorKey = getArguments().getString(KEY_VENDOR_KEY);
            channelId = getArguments().getString(KEY_CHANNEL_ID);
            optionalUid = getArguments().getInt(KEY_OPTIONAL_UID, 0);
            lessonUid = getArguments().getString(KEY_LESSON_UID);
        }
        // Requires a LoginBean cached under login_bean. Its phone number is later turned into the
        // Agora uid by joinChannel.
        userPhone = CacheManager.getInstance(getActivity()).getObject("login_bean", LoginBean.class).getMobile();
        // The engine is created here, before onActivityCreated calls configureVideo, which needs
        // rtcEngine to be set.
        initEngine();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        configureVideo();
    }

    private void initEngine() {
        AgoraApplication application = (AgoraApplication) getActivity().getApplication();
        // The application builds the engine from the vendor key and returns it. Registering this
        // fragment as the handler lets the overrides below receive engine callbacks.
        application.setRtcEngine(vendorKey);
        rtcEngine = application.getRtcEngine();

        if (application.getExternalFilesDir(null) != null) {
            rtcEngine.setLogFile(application.getExternalFilesDir(null).toString() + "/agorasdk.log");
        }
        application.setEngineEventHandlerFragment(this);
        // Video is enabled but local capture is switched off, so nothing is sent until the lesson
        // starts and a StudentCameraEvent opens the camera.
        rtcEngine.enableVideo();
        rtcEngine.enableLocalVideo(false);
        rtcEngine.startPreview();
    }

    private void configureVideo() {
        setupLocalView();
        rtcEngine.enableVideo();
        rtcEngine.muteLocalVideoStream(false);
        rtcEngine.muteLocalAudioStream(false);
        rtcEngine.muteAllRemoteVideoStreams(false);
        rtcEngine.setVideoProfile(20, true);
        rtcEngine.setAudioProfile(5, 0);
        Log.e(TAG, "我设置了320P");
    }

    private void setupLocalView() {
        // The media overlay z-order draws the local surface above the remote one. The container is
        // cleared first so repeated calls keep a single surface. Hidden render mode fills the view
        // and crops if the aspect ratios differ, and uid 0 in the canvas marks the local user.
        SurfaceView surface = RtcEngine.CreateRendererView(getActivity().getApplicationContext());
        surface.setZOrderMediaOverlay(true);
        localVideoContainer.removeAllViews();
        localVideoContainer.addView(surface); // add local video view
        rtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));
    }

    public void joinChannel() {
        // Replaces any uid from the arguments with one derived from the stored phone number.
        // Integer.valueOf throws NumberFormatException if that value is not numeric. The vendor
        // key is passed as the first joinChannel argument, with empty optional info.
        optionalUid = Integer.valueOf(AgoraUtils.getAgoraUidByPhoneNumber(userPhone));
        rtcEngine.joinChannel(vendorKey, channelId, "", optionalUid);
    }
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Releases the camera while the fragment is stopped and restores it on start, but only
        // after the lesson has started and while the student camera is on. A camera that is
        // switched off therefore stays off.
        if (lessonStarted && studentCameraOpen) {
            rtcEngine.startPreview();
            rtcEngine.enableLocalVideo(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lessonStarted && studentCameraOpen) {
            rtcEngine.stopPreview();
            rtcEngine.enableLocalVideo(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNetworkInfoEvent(ReceiveNetworkInfoEvent event) {
        LogUtils.debug(TAG, "tx = " + event.txQuality
                + ", rx = " + event.rxQuality);

        // Shows the teacher's icon using the qualities the peer reported. isLocal false selects
        // the teacher drawables and suppresses the toast.
        teacherQualityBackground.setVisibility(View.VISIBLE);
        updateQualityIcon(teacherQualityImage, event.txQuality, event.rxQuality, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLessonStartBeanEvent(LessonStartBean startBean) {
        //课程开始
        lessonStarted = true;
        // The channel is joined only on lesson start. lessonStarted is set just before, so onStart
        // and onStop begin managing the camera from this point.
        joinChannel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudentCameraEvent(StudentCameraEvent event) {
        // Preview and local capture are toggled together with the container. The spacer is shown
        // or removed along with them, which shifts the layout.
        studentCameraOpen = event.isOpen();
        if (event.isOpen()) {
            rtcEngine.startPreview();
            rtcEngine.enableLocalVideo(true);
            localVideoContainer.setVisibility(View.VISIBLE);
            spaceAgora.setVisibility(View.VISIBLE);
        } else {
            rtcEngine.stopPreview();
            rtcEngine.enableLocalVideo(false);
            localVideoContainer.setVisibility(View.INVISIBLE);
            spaceAgora.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherCameraEvent(TeacherCameraEvent event) {
        teacherCameraOpen = event.isOpen();
        if (event.isOpen()) {
            // Only visibility changes here; the remote surface itself is attached by onUserJoined.
            remoteVideoContainer.setVisibility(View.VISIBLE);
        } else {
            remoteVideoContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered here and registered again in onCreateView.
        EventBusHelper.unregister(this);
        // Dismisses the error dialog and leaves the channel when the views go away. The engine
        // reference is dropped only later, in onDestroy.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
      if (rtcEngine!=null){
          rtcEngine.leaveChannel();
      }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the engine reference and the application's handler stops further callbacks into
        // this fragment after it is destroyed.
        rtcEngine = null;
        ((AgoraApplication) getActivity().getApplication()).setEngineEventHandlerFragment(null);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onJoinChannelSuccess(channel, uid, elapsed);
    }

    @Override
    synchronized public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    @Override
    synchronized public void onUserJoined(final int uid, int elapsed) {

        Log.e(TAG, "==============收到了新的用户视频帧" + uid);
        Log.e(TAG, "==============来了一个新的人了:"+uid);
        // View work is posted to the UI thread. Each join clears the container and attaches a new
        // surface, so only the most recently joined user is rendered.
        getActivity().runOnUiThread(() -> {
            SurfaceView surface = RtcEngine.CreateRendererView(getActivity().getApplicationContext());
            remoteVideoContainer.removeAllViews();

            remoteVideoContainer.addView(surface);
            rtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));

            Log.e(TAG, "==============我创建了一个远端视频surfaceview" + surface + "  " + uid);

        });
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        super.onUserMuteVideo(uid, muted);
    }

    @Override
    public void onUserOffline(final int uid) {
        // Returns early while the activity is finishing; otherwise the posted runnable does
        // nothing.
        if (getActivity().isFinishing()) {
            return;
        }
        getActivity().runOnUiThread(() -> {
        });
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        // Any exception from the base handler is printed instead of propagating out of the
        // callback.
        try {
            super.onLeaveChannel(stats);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkQuality(int uid, final int txQuality, final int rxQuality) {
        super.onNetworkQuality(uid, txQuality, rxQuality);
        LogUtils.debug(TAG, "onNetworkQuality: " + uid + ";" + txQuality + ";" + rxQuality + ";");
        // uid 0 is the local user's own link; other uids are ignored. Example: tx 2 and rx 4
        // combine to 4. If the stored value is already 4 nothing happens; otherwise the raw pair
        // is posted, 4 is stored and the icon is updated.
        if (uid == 0) {

            int finalQuality = Math.max(txQuality, rxQuality);
            if (finalQuality == networkQuality) {
                return;
            } else {
                EventBusHelper.post(new SendNetworkInfoEvent(txQuality, rxQuality));
                networkQuality = finalQuality;
            }
            // The icon update is posted to the UI thread because this callback comes from the
            // engine.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    qualityBackground.setVisibility(View.VISIBLE);
                    updateQualityIcon(qualityImage, txQuality, rxQuality, true);
                }
            });
        }

    }

    //网络不好弹框是否已显示
    boolean isAlreadyShow = false;

    /**
     * Maps the worse of the two qualities to an icon: below 3 is good, exactly 3 is normal, above
     * 3 is bad. The toast appears only for the local link, and only on the first bad reading after
     * a good or normal one. isAlreadyShow is shared by both icons, so a good teacher reading also
     * rearms the toast. Example: tx 1 and rx 5 give 5, the bad icon and one toast.
     */
    private void updateQualityIcon(ImageView icon, int txQuality, int rxQuality, boolean isLocal) {
        int max = Math.max(txQuality, rxQuality);
        if (max < 3) {
            isAlreadyShow = false;
            icon.setImageResource(isLocal ? R.drawable.wifi_me_good : R.drawable.wifi_teacher_good);
        }
        if (max == 3) {
            isAlreadyShow = false;
            icon.setImageResource(isLocal ? R.drawable.wifi_me_normal : R.drawable.wifi_teacher_normal);
        }
        if (max > 3) {
            icon.setImageResource(isLocal ? R.drawable.wifi_me_bad : R.drawable.wifi_teacher_bad);
            if (!isAlreadyShow) {
                isAlreadyShow = true;
                if (isLocal) {
                    ToastUtils.show(getContext(), getString(R.string.now_net_not_well));
                }
            }
        }
    }

    @Override
    synchronized public void onError(int error) {
        // Ignored while the activity finishes. Only error code 101 is handled, with a
        // non-cancelable dialog whose confirm button leaves the channel.
        if (getActivity().isFinishing()) {
            return;
        }

        if (101 == error) {
            getActivity().runOnUiThread(() -> {
                // The null check runs on the UI thread, so repeated 101 errors cannot stack
                // dialogs.
                if (alertDialog != null) {
                    return;
                }
                alertDialog = new AlertDialog.Builder(getActivity())
                        .setCancelable(false)
                        .setMessage(getString(R.string.error_101))
                        .setPositiveButton(getString(R.string.error_confirm), (dialog, which) -> {
                            rtcEngine.leaveChannel();
                        }).setOnCancelListener(
                                dialog -> {
                                    dialog.dismiss();
                                }).create();
                alertDialog.show();
            });
        }
    }
}
