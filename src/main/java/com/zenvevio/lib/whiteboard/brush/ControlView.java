/*
 * Renders a shared whiteboard over slides as an Android View. Remote drawing events arrive live
 * through callback or as replay through reviewCallback; parseBean scales them from a 710-wide PC
 * coordinate space and draws them into an offscreen bitmap. Local touches are buffered as points,
 * converted back to PC coordinates by sendCallBack and sent through the WhiteBoardListener.
 * History is kept per slide deck and per page, so a page switch, resize or deck reload can wipe
 * the bitmap and replay it through drawHistoryAction. Sizing (onMeasure, adjustHeight, setHeight)
 * feeds setScale, which derives the scale factors and reallocates the bitmap and canvas.
 */
package com.zenvevio.lib.whiteboard.brush;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zenvevio.chat.library.event.EventBusHelper;
import com.zenvevio.chat.library.util.ThreadUtils;
import com.zenvevio.chat.library.util.DensityUtils;
import com.zenvevio.chat.library.util.StringUtils;
import com.zenvevio.chat.library.util.DateUtils;
import com.zenvevio.lib.signal.bean.SocketMsgBean;
import com.zenvevio.lib.signal.bean.whiteboard.HideSubToolEvent;
import com.zenvevio.lib.signal.bean.whiteboard.WhiteBoardEventBean;
import com.zenvevio.lib.signal.bean.whiteboard.drawtools.BrushOptionsBean;
import com.zenvevio.lib.signal.bean.whiteboard.drawtools.EllipseOptionsBean;
import com.zenvevio.lib.signal.bean.whiteboard.drawtools.EraserOptionsBean;
import com.zenvevio.lib.signal.bean.whiteboard.drawtools.EraserRectangle;
import com.zenvevio.lib.signal.bean.whiteboard.drawtools.LineSegment;
import com.zenvevio.lib.signal.bean.whiteboard.drawtools.LinearrowOptionBean;
import com.zenvevio.lib.signal.bean.whiteboard.drawtools.RectangleOptionsBean;
import com.zenvevio.lib.signal.bean.whiteboard.drawtools.StarOptionsBean;
import com.zenvevio.lib.signal.bean.whiteboard.drawtools.TextToolOptionsBean;
import com.zenvevio.lib.signal.bean.whiteboard.drawtools.TriangleOptionBean;
import com.zenvevio.lib.signal.bean.whiteboard.ppt.LoadSlidesEventOptionsBean;
import com.zenvevio.lib.signal.bean.whiteboard.ppt.ScrollSlideOptionsBean;
import com.zenvevio.lib.signal.bean.whiteboard.ppt.SwitchSlideOptionsBean;
import com.zenvevio.lib.whiteboard.LooperExecutor;
import com.zenvevio.lib.whiteboard.R;
import com.zenvevio.lib.whiteboard.bean.CheckPlayStateBean;
import com.zenvevio.lib.whiteboard.bean.CloseCurrentLesson;
import com.zenvevio.lib.whiteboard.bean.LoadPPTEvent;
import com.zenvevio.lib.whiteboard.bean.PointBean;
import com.zenvevio.lib.whiteboard.bean.PopupInputEvent;
import com.zenvevio.lib.whiteboard.bean.UploadPPT;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Two shape pipelines share the bitmap. mShape follows remote events decoded in parseBean, and
 * appShape follows this device's touches in onTouchEvent. Each is previewed on the screen canvas
 * in onDraw and written into mBitmap through mCanvas when its action ends.
 */
public class ControlView extends View {
    public final static String TAG = ControlView.class.getSimpleName();

    /**
     * Tags stored in PointBean.action. sendCallBack switches on them to decide which point starts
     * an action, which points continue it and which one closes it and advances appActionId.
     */
    private final int DOWN = 0x00;
    private final int MOVE = 0x01;
    private final int UP = 0x02;

    protected Bitmap mBitmap;
    protected Canvas mCanvas;

    public static final float scale = 0.7070707F;

    /**
     * The mode constants are passed to each shape's constructor; the SHAPE_ ids are only the local
     * tool selector used by setShape, onTouchEvent and sendCallBack, while remote events are told
     * apart by action name.
     */
    public static final int MODEL_NORMAL = 0x01;//普通模式
    public static final int MODEL_ERASE = 0x02;//橡皮模式
    public static final int SHAPE_PATH = 0x01;//自由画笔
    public static final int SHAPE_LINE = 0x02;//直线
    public static final int SHAPE_CIRCLE = 0x03;//圆
    public static final int SHAPE_SQUARE = 0x04;//正方形
    public static final int SHAPE_RECT = 0x05;//矩形
    public static final int SHAPE_OVAL = 0x06;//椭圆
    public static final int SHAPE_ERASER = 0x07;//橡皮
    public static final int SHAPE_RECT_ERASER = 0x08;//矩形橡皮
    public static final int SHAPE_RECT_SINCERE = 0x09;//实心矩形
    public static final int SHAPE_OVAL_SINCERE = 0x0a;//实心椭圆
    public static final int SHAPE_TEXT = 0x0b;//文字
    public static final int SHAPE_ARROW = 0x0d;//线段箭头
    public static final int SHAPE_RIGHT_TRIANGLE = 0x0e;//直角三角形
    public static final int SHAPE_ISOSCELES_TRIANGLE = 0x0f;//等腰三角形
    public static final int IMAGE = 0x0c;//图片

    protected int mModel = MODEL_NORMAL;
    /**
     * Shape currently fed by remote events. Unnamed continuation points in parseBean go to it, and
     * a null value makes parseBean ignore them.
     */
    private IShape mShape;
    protected float mPenWidth = getResources().getDimensionPixelOffset(R.dimen.x4);
    protected float mEraserWidth = getResources().getDimensionPixelOffset(R.dimen.x4);//橡皮宽度
    protected float mTextSize = getResources().getDimensionPixelOffset(R.dimen.x20);//文字
    protected String mPenColor = "#543044";
    private Context mContext;
    private float downX, downY;//按下坐标
    private float moveX, moveY;//移动坐标
    private float upX, upY;//抬起坐标
    private int mShapeType = SHAPE_PATH; //默认为自由线条
    private boolean isCircleErase = false, isRectangleErase = false, isActionEnd = false;//是否为橡皮
    private boolean isHorizontalLine = false;//是否为水平或竖直直线
    /**
     * Local preview shape, rebuilt by setShape on every tool change; onTouchEvent does nothing
     * with the gesture while it is null.
     */
    private IShape appShape;
    /**
     * Companion of appShape for the local rectangle eraser: it tracks the same corners as the
     * visible selection and does the real erase into mCanvas on ACTION_UP.
     */
    private RectangleEraser mAppRectEraser;
    /**
     * isAppActionEnd is set on a local rectangle-erase release and consumed once by onDraw, which
     * then paints an empty Brush into mCanvas and invalidates again.
     */
    private boolean isAppCircleErase = false, isAppRectangleErase = false, isAppActionEnd = false;
    /**
     * Text entry takes two taps. The first tap sets isInputTxt and anchors the text. The next tap,
     * if the listener returns non-empty text, draws it at that anchor and sends it.
     */
    private boolean isInputTxt = false;
    private String inputTxt = "";

    private WhiteBoardListener whiteListener;

    /**
     * Replay-mode store: slide uid to that deck's page-to-events map. loadPPT saves the outgoing
     * deck here and restores the incoming one.
     */
    private ArrayMap<String, ArrayMap> allHistoryMap = new ArrayMap<>();
    /**
     * Uses CopyOnWriteArrayList because reviewCallback appends on the executor thread while
     * drawHistoryAction iterates on the UI thread; iteration works on a snapshot.
     */
    private ArrayMap<Integer, CopyOnWriteArrayList<WhiteBoardEventBean>> nowPptHistoryArray = new ArrayMap<>();//图片 当前历史记录数组
    private ArrayList<Integer> pageList = new ArrayList<>();//切换的哪一页集合
    private ArrayList<String> imgHashCodeList = new ArrayList<>();//切换的哪一个本地地址集合
    /**
     * Live-mode store: slide uid to that deck's page-to-action-id map, swapped in and out by
     * loadPPT like allHistoryMap.
     */
    private ArrayMap<String, SparseArray<LinkedHashSet<Double>>> allActionIdMap = new ArrayMap<>();
    /**
     * Per page, the ordered set of action ids drawn there. drawHistoryAction replays ids in
     * insertion order, and the set ignores repeated ids.
     */
    private SparseArray<LinkedHashSet<Double>> nowPptActionIdArray = new SparseArray<>();
    /**
     * Every event of one action, by id, across all decks and pages. Each path that adds an id to
     * nowPptActionIdArray also adds the bean here, so drawHistoryAction finds a list for every
     * stored id.
     */
    private ArrayMap<Double, List<WhiteBoardEventBean>> actionIdMap = new ArrayMap<>();
    /**
     * Only the latest "!scroll-slide" event per page is kept; each new one replaces the page's
     * entry instead of joining the action history.
     */
    private ArrayMap<String, SparseArray<WhiteBoardEventBean>> allScrollActionMap = new ArrayMap<>();
    private SparseArray<WhiteBoardEventBean> nowPptScrollActionMap = new SparseArray<>();
    private int nowPage = 0;
    /**
     * Set when a slide switch is applied, so callers know to replay the new page's history;
     * drawHistoryAction resets it.
     */
    private boolean isSwitchPage = false;
    private double pcActionId = 0;//PC端当前动作的ActionId
    private double appActionId = 0;//移动端画的ActionId
    private boolean isCanCanvas = false;//是否可在本地画画；默认不能
    /**
     * Points of the gesture under way, in view pixels. ACTION_DOWN starts the list, ACTION_UP
     * turns it into events through sendCallBack, and a tap or cancel clears it.
     */
    private ArrayList<PointBean> points = new ArrayList<>();
    /**
     * Passed unchanged to WhiteBoardListener.loadSlides on each "!load-slides" event.
     */
    private double ratio = 1.3;
    private String slideUid = "";
    /**
     * One reusable instance per remote shape type. parseBean points mShape at one of them and
     * resets its paint each time, so only one remote shape can be in progress at once.
     */
    private Line mLine; //直线
    private Brush mBrush;
    private Rectangle mRectangle; //矩形
    private Square mSquare; //正方形
    private Circle mCircle; //圆
    private Oval mOval; //椭圆
    private Eraser mEraser; //橡皮擦
    private RectangleEraser mRectEraser; //矩形橡皮擦
    private OvalSincere mOvalSincere; //实心椭圆
    private RectanglesSincere mRectanglesSincere;//实心矩形
    private Text mText;//文字输入
    private CircleSincere mCircleSincere;//实心圆
    private SquareSincere mSquareSincere;//实心正方形
    private LineArrow mLineArrow;//线段箭头
    private Triangle mTriangle;//三角形
    private Star mStar;//五角星

    /**
     * 实际显示屏的宽和高
     */
    private int phoneWeight, phoneHeight;
    /**
     * 最大可显示的宽和高
     */
    private int maxShowWidth, maxShowHeight;
    /**
     * 实际显示区域的宽和高
     */
    private int viewWidth = 0, viewHeight = 0;
    /**
     * PC端offsetHeight 或者 clientHeight的值
     */
    private float pcWidth = 710, pcHeight = 1000;
    /**
     * 初始化时的宽高缩放比
     */
    private float widthScale, heightScale;
    /**
     * 当宽度相同时的宽高缩放比
     */
    private float penScale, textScale;
    /**
     * 假如PC端offsetHeight Or clientHeight = h,图片或者PPT初始高度H，那么h/710 = H/ImageWidth
     * 既有    H = h * ImageWidth / 710;
     */
    private float imgWidth, imgHeight;
    /**
     * 缓存图变量
     */
    private Bitmap mDefaultBitmap;
    /**
     * 多线程变量
     */
    private LooperExecutor looperExecutor;
    /**
     * 水平常量移动变量
     */
    private float horizontalX, horizontalY;
    /**
     * 是否快进或快退该页，处在移动到顶端
     */
    private boolean isScollTop = false;
    /**
     * 是否处于快进或快退中
     */
    private boolean nowSpeed = false;
    /**
     * 是否第一次初始化
     */
    private boolean onSizeIsFirst = true;
    /**
     * 最外层scrollView 根据图片缩放后的宽高比，默认宽是最大显示宽
     */
    private float phoneAspectRatio = 0;
    /**
     * PC端宽高比
     */
    private float pcAspectRatio = pcWidth / pcHeight;
    /**
     * 手机和PC的宽高比差值
     */
    private float phonePcRatioGap = 0.2f;
    /**
     * 是否为当前实时课堂（否则为回放）
     */
    private boolean isCurrentLesson = true;

    /**
     * Called instead of drawing when a gesture stays within the touch slop.
     */
    private WhiteBoardAClickListener whiteBoardOnclickListener;

    /**
     * switchPPTHash and imgHashCode both hold the current slide uid. The first is used for
     * duplicate-load detection and the second as the key into the per-deck stores. switchPPTPage
     * is the last applied page number.
     */
    private String switchPPTHash = "";
    private String imgHashCode;
    private int switchPPTPage = 0;

    /**
     * Set when a load repeats the current deck. A following switch to the page already shown is
     * then also dropped as a duplicate.
     */
    private boolean isSamePPT;


    /**
     * Receives a tap on the board, detected in onTouchEvent's ACTION_UP.
     */
    public interface WhiteBoardAClickListener {
        void whiteOnclick();

    }

    public interface WhiteBoardListener {
        /**
         * 发送动作
         *
         * @param sockbean
         */
        void sendWhiteData(SocketMsgBean sockbean);

        /**
         * 加载幻灯片
         *
         * @param hashCode
         * @param showIndex
         * @param ratio
         * @param viewWidth
         */
        void loadSlides(String hashCode, int showIndex, double ratio, int viewWidth, int viewHeight, float phonePcRatioGap);

        /**
         * 翻页
         *
         * @param index
         */
        void swithSlides(int index, String localPath);

        /**
         * 滑动幻灯片和副屏讲台
         *
         * @param distance
         * @param rotate
         */
        void scrollSlide(double distance, int rotate);


        /**
         * Invoked on every ACTION_DOWN while drawing is enabled, whether or not a tool is
         * selected.
         */
        void sendSlidesMessage();

        /**
         * 获取输入文字
         */
        String getInputText();

        /**
         * 设置scrollView的宽高
         */
        void setScrollWH(int width, int height);
    }

    /**
     * Delegates to the two-argument constructor with no attributes, so current_lesson falls back
     * to true.
     */
    public ControlView(Context context) {
        this(context, null);
    }

    /**
     * Reads the current_lesson attribute (true means a live lesson, false means replay), which
     * decides which history stores are used. It caches the screen size and creates the remote
     * shape instances.
     */
    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        this.mContext = context;
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.ControlView);
        isCurrentLesson = a.getBoolean(R.styleable.ControlView_current_lesson, true);
        a.recycle();



        // The context must be an Activity; any other Context fails this cast with
        // ClassCastException.
        Activity activity = (Activity) mContext;
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        phoneWeight = metrics.widthPixels;
        phoneHeight = metrics.heightPixels;

        mBrush = new Brush(this, MODEL_NORMAL);
        mLine = new Line(this, MODEL_NORMAL);
        mCircle = new Circle(this, MODEL_NORMAL);
        mSquare = new Square(this, MODEL_NORMAL);
        mRectangle = new Rectangle(this,MODEL_NORMAL);
        mOval = new Oval(this, MODEL_NORMAL);
        mEraser = new Eraser(this, MODEL_ERASE);
        mRectEraser = new RectangleEraser(this ,MODEL_ERASE);
        mOvalSincere = new OvalSincere(this,MODEL_NORMAL);
        mRectanglesSincere = new RectanglesSincere(this,MODEL_NORMAL);
        mText = new Text(this,MODEL_NORMAL);
        mCircleSincere = new CircleSincere(this,MODEL_NORMAL);
        mSquareSincere = new SquareSincere(this,MODEL_NORMAL);
        mLineArrow = new LineArrow(this,MODEL_NORMAL);
        mTriangle = new Triangle(this,MODEL_NORMAL);
        mStar = new Star(this,MODEL_NORMAL);

        // Single worker used by reviewCallback so replay bookkeeping runs off the UI thread in
        // arrival order.
        looperExecutor = new LooperExecutor();
        looperExecutor.requestStart();
    }

    /**
     * Applies the view size already chosen in viewWidth and viewHeight, rebuilds the bitmap
     * through setScale and replays the current page onto it. The replay is skipped while a replay
     * catch-up is running, because that batch draws history itself.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.i(TAG, "maxShowWidth:" + maxShowWidth + ";maxShowHeight:" + maxShowHeight + ";phoneAspectRatio:" + phoneAspectRatio + ";pcAspectRatio" + pcAspectRatio + ";phonePcRatioGap:" + phonePcRatioGap);
        // From here on onMeasure stops recomputing the maximum area and reports viewWidth and
        // viewHeight as they were last set.
        this.noJoinOnSizeChanged = false;
        getLayoutParams().width = viewWidth;
        getLayoutParams().height = viewHeight;

        Log.i(TAG, "viewWidth:" + viewWidth + ";viewHeight:" + viewHeight);
        setScale();
        if (!nowSpeed) {
            // isScollTop is false after a replay catch-up and true after single replay events, so
            // it decides whether the redraw ends with a scroll to the top.
            drawHistoryAction(isScollTop);
        }
    }

    /**
     * Fits the slide image into the display area and rescales. A tall image (height/width above
     * the area's ratio) keeps the full width and grows the view height. pcHeight grows by the same
     * ratio so PC coordinates still map one to one. The redraw then fills the new bitmap.
     */
    public void setHeight(final float imgWidth, final float imgHeight) {
        this.imgWidth = imgWidth;
        this.imgHeight = imgHeight;

        // Compares height/width ratios. With a 1080 by 1521 area the local ratio is about 1.408,
        // so a 1280 by 720 image (0.5625) keeps the full area.
        float localImgGap = (float) maxShowHeight / maxShowWidth;
        float pcImgGap = imgHeight / imgWidth;
        if (localImgGap >= pcImgGap) {
            //PPT的宽高比大于最大宽度，直接设置最大宽高
            viewHeight = maxShowHeight;
            pcWidth = 710;
            pcHeight = 1000;
        } else {
            //PPT的宽高比小于 手机最大宽度，PPT宽度设置为手机宽度；
            int tempViewHeight = (int) (maxShowWidth * imgHeight / imgWidth);
            viewHeight = tempViewHeight;
            pcWidth = 710;
            // Example: a 1000 by 2000 image at width 1080 gives viewHeight 2160 and pcHeight 2160
            // × 710 / 1080 = 1420.
            pcHeight = tempViewHeight * pcWidth / viewWidth;

        }
        getLayoutParams().width = viewWidth;
        getLayoutParams().height = viewHeight;

        Log.i(TAG, "viewWidth:" + viewWidth + ";viewHeight:" + viewHeight);
        // Must follow the size change: widthScale and heightScale feed every coordinate
        // conversion, and a new bitmap is needed at the new size.
        setScale();

        //当设置完ppt宽高后，立刻重绘之前的动作
        drawHistoryAction(true);
    }


    /**
     * Recomputes the largest 0.71-ratio area that fits the screen below the status bar, header and
     * the extra height iH. It reports that area to the listener, then sizes the view as setHeight
     * does, using the last image size. Unlike setHeight it neither rescales nor redraws.
     */
    public void adjustHeight(int iH) {
        maxShowWidth = phoneWeight;
        // Width over 0.71 gives the 0.71 width-to-height ratio, e.g. 1080 wide gives 1521.
        maxShowHeight = (int) (maxShowWidth / 0.71);
        int statusHeight = DensityUtils.getStatusBarHeight(getResources());
        int headerBottom = getResources().getDimensionPixelOffset(R.dimen.x88);
        // When that height does not fit, height becomes the space left and width shrinks to match.
        // With 1920 high, a 60 status bar, a 100 header and iH 300, height is 1460 and width
        // int(1460 × 0.71) = 1036.
        if (maxShowHeight > phoneHeight - statusHeight - headerBottom - iH) {
            maxShowHeight = phoneHeight - statusHeight - headerBottom - iH;
            maxShowWidth = (int) (maxShowHeight * 0.71);
        }
        phoneAspectRatio = (float) maxShowWidth / maxShowHeight;
        // Difference between the phone area's width/height and the PC's 0.71; it is only forwarded
        // to loadSlides.
        phonePcRatioGap = Math.abs(phoneAspectRatio - pcAspectRatio);

        // whiteListener must be set before this is called, as it is used without a null check.
        whiteListener.setScrollWH(maxShowWidth, maxShowHeight);

        viewWidth = maxShowWidth;
        viewHeight = maxShowHeight;

        // Uses imgWidth and imgHeight from the last setHeight call. Before any such call both are
        // zero, which gives NaN, so the comparison falls to the else branch.
        float localImgGap = (float) maxShowHeight / maxShowWidth;
        float pcImgGap = imgHeight / imgWidth;
        if (localImgGap >= pcImgGap) {
            //PPT的宽高比大于最大宽度，直接设置最大宽高
            viewHeight = maxShowHeight;
            pcWidth = 710;
            pcHeight = 1000;
        } else {
            //PPT的宽高比小于 手机最大宽度，PPT宽度设置为手机宽度；
            int tempViewHeight = (int) (maxShowWidth * imgHeight / imgWidth);
            viewHeight = tempViewHeight;
            pcWidth = 710;
            pcHeight = tempViewHeight * pcWidth / viewWidth;

        }
        getLayoutParams().width = viewWidth;
        getLayoutParams().height = viewHeight;
    }


    /**
     * True until the first onSizeChanged; while true, onMeasure recomputes the maximum display
     * area on each pass.
     */
    private boolean noJoinOnSizeChanged = true;

    /**
     * Derives the PC-to-view factors, then replaces mBitmap with a blank bitmap of the view size
     * and points mCanvas at it. Everything drawn before is lost, which is why callers replay
     * history afterwards.
     */
    private void setScale() {
        // With viewWidth 1080 and pcWidth 710, widthScale is about 1.521. A PC x of 100 is drawn
        // at 152, and a local x of 540 is sent as about 355.
        widthScale = (float) viewWidth / pcWidth;
        heightScale = (float) viewHeight / pcHeight;
        // Pen and text sizes follow the width factor only, so line thickness does not depend on
        // the slide's height.
        penScale = widthScale;
        textScale = widthScale;
        Log.i(TAG, "widthScale：" + widthScale + ";heightScale：" + heightScale + ";penScale：" + penScale + ";textScale：" + textScale);
        // The old bitmap is recycled before allocation to free memory. onDraw and restoreBitmap
        // test isRecycled before using it.
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
        try {
            // The first bitmap is also kept as mDefaultBitmap, the fallback used when a later
            // allocation fails.
            if (onSizeIsFirst) {
                onSizeIsFirst = false;
                // Bitmap.createBitmap rejects zero or negative sizes, so both sides are clamped to
                // 1. The clamp is written back into viewWidth and viewHeight.
                if (viewWidth <= 0) {
                    viewWidth = 1;
                }
                if (viewHeight <= 0) {
                    viewHeight = 1;
                }
                mDefaultBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                mBitmap = mDefaultBitmap;
            } else {
                if (viewWidth <= 0) {
                    viewWidth = 1;
                }
                if (viewHeight <= 0) {
                    viewHeight = 1;
                }
                mBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
            }
        } catch (OutOfMemoryError e) {
            Log.i(TAG, "try----catch-------onSizeChanged---OutOfMemoryError--------------------");
            // On failure the view keeps drawing into the bitmap made on the first call.
            mBitmap = mDefaultBitmap;
        } catch (NullPointerException e) {
            Log.i(TAG, "try----catch----    ---onSizeChanged---NullPointerException--------------------");
            mBitmap = mDefaultBitmap;
        }
        // The canvas is made once and then rebound to each new bitmap, so code holding mCanvas
        // always writes into the current mBitmap.
        if (mCanvas == null) {
            if (mBitmap != null) {
                mCanvas = new Canvas(mBitmap);
            } else {
                //抛出异常
                CloseCurrentLesson bean = new CloseCurrentLesson();
                // Posts CloseCurrentLesson with isToast set when no bitmap is available to draw
                // on.
                bean.isToast = true;
                EventBusHelper.post(bean);
            }

        } else {
            if (mBitmap != null && !mBitmap.isRecycled()) {
                mCanvas.setBitmap(mBitmap);
            } else {
                //抛出异常
                CloseCurrentLesson bean = new CloseCurrentLesson();
                bean.isToast = true;
                EventBusHelper.post(bean);
            }
            System.gc();
        }
    }


    /**
     * Before the first size change, a live lesson derives the maximum 0.71-ratio area from the
     * screen, while replay keeps the area already set (by adjustHeight). Either way the view
     * measures to that full area, and whiteListener must already be set.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (noJoinOnSizeChanged) {
            if (isCurrentLesson) {
                maxShowWidth = phoneWeight;
                maxShowHeight = (int) (maxShowWidth / 0.71);
                int statusHeight = DensityUtils.getStatusBarHeight(getResources());
                int headerBottom = getResources().getDimensionPixelOffset(R.dimen.x88);
                if (maxShowHeight > phoneHeight - statusHeight - headerBottom) {
                    maxShowHeight = phoneHeight - statusHeight - headerBottom;
                    maxShowWidth = (int) (maxShowHeight * 0.71);
                }

                phoneAspectRatio = (float) maxShowWidth / maxShowHeight;
                phonePcRatioGap = Math.abs(phoneAspectRatio - pcAspectRatio);
            }
            whiteListener.setScrollWH(maxShowWidth, maxShowHeight);


            viewWidth = maxShowWidth;
            viewHeight = maxShowHeight;
            setMeasuredDimension(viewWidth, viewHeight);

        } else {
            // After the first size change the size chosen by setHeight or adjustHeight is reported
            // unchanged.
            setMeasuredDimension(viewWidth, viewHeight);
        }

    }

    /**
     * Paints the committed bitmap, then overlays the remote and local shapes in progress on the
     * screen canvas only, so previews are not stored until committed.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null && !mBitmap.isRecycled()) {
            Paint paint = new Paint(Paint.DITHER_FLAG);
            canvas.drawBitmap(mBitmap, 0, 0, paint);

            if (mShape != null) {
                // Round-eraser strokes are drawn straight into mCanvas as they arrive, so nothing
                // is overlaid here.
                if (isCircleErase) {
                    Log.i(TAG, "onDraw---isCircleErase");

                } else if (isRectangleErase) {
                    // The rectangle-erase selection is shown on screen only; the erase itself was
                    // done into mCanvas by mRectEraser.
                    mShape.drawShape(canvas, true);
                    // After a remote rectangle erase ends, an empty Brush is painted into mCanvas
                    // (as in drawDrop) and one more redraw is requested. The flag is cleared
                    // first, so the next pass does not repeat it.
                    if (isActionEnd){
                        Log.i(TAG, "isEnd");
                        isActionEnd = false;
                        Brush mBrush = new Brush(this, MODEL_NORMAL);
                        mBrush.drawShape(mCanvas,true);
                        invalidate();
                    }
                    Log.i(TAG, "onDraw---isRectangleErase");
                } else {
                    Log.i(TAG, "onDraw---other");
                    mShape.drawShape(canvas, false);
                }
            }


            // Same layering for this device's gesture, using the app-side flags that setShape
            // sets.
            if (appShape != null) {
                if (isAppCircleErase) {
                    Log.i(TAG, "onDraw---isAppCircleErase");
                } else if (isAppRectangleErase) {
                    appShape.drawShape(canvas, true);
                    if (isAppActionEnd){
                        Log.i(TAG, "isAppActionEnd");
                        isAppActionEnd = false;
                        Brush mBrush = new Brush(this, MODEL_NORMAL);
                        mBrush.drawShape(mCanvas,true);
                        invalidate();
                    }
                    Log.i(TAG, "onDraw---isAppRectangleErase");
                } else {
                    Log.i(TAG, "onDraw---other");
                    appShape.drawShape(canvas, false);
                }
            }
        }
    }

    /**
     * Turns this device's gestures into drawing and outgoing events for the tool chosen by
     * setShape. Nothing happens unless setIsCanCanvas(true) was called.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.i(TAG, "isCanCanvas:" + isCanCanvas);
        // While drawing is off, a touch reopens a pending text prompt at the last tap, drops the
        // local preview and returns false, so Android sends no further events of this gesture
        // here.
        if (!isCanCanvas) {
            if (isInputTxt) {
                isInputTxt = false;
                EventBusHelper.post(new PopupInputEvent(downX, downY, mTextSize));
            }
            if (appShape != null) {
                appShape.clearShape();
                invalidate();
            }
            return isCanCanvas;
        } else {
            Log.i(TAG, "touchEvent");
        }
        // getAction is used unmasked, so multi-touch pointer actions reach the default branch and
        // are not consumed.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:

                //点击时隐藏子工具栏
                EventBusHelper.post(new HideSubToolEvent());

                //记录下初次接触屏幕坐标值
                downX = event.getX();
                downY = event.getY();

                Log.i(TAG, "mStartX:" + downX + ";;mStartY:" + downY);
                // Each tool sets its paint and starts its shape at the touch point, then records a
                // DOWN point that later starts the outgoing action.
                if (appShape != null) {
                    switch (mShapeType) {
                        // The local eraser paints transparent straight into mCanvas on every step,
                        // so erasing shows at once rather than through the onDraw preview.
                        case SHAPE_ERASER:
                            appShape.setPaintWinth((int) mEraserWidth);
                            appShape.setPaintColor(getResources().getColor(R.color.transparent));
                            appShape.touchDown(downX, downY);
                            appShape.drawShape(mCanvas, false);
                            PointBean bean = new PointBean();
                            bean.action = DOWN;
                            bean.x = downX;
                            bean.y = downY;
                            bean.isEnd = false;
                            points.add(bean);
                            break;
                        // The visible selection and the hidden eraser start at the same corner and
                        // move together.
                        case SHAPE_RECT_ERASER:
                            appShape.setPaintColor(parseColor("#33EF4C4F"));//半透明浅红色
                            appShape.touchDown(downX, downY);
                            mAppRectEraser.touchDown(downX, downY);
                            PointBean bean2 = new PointBean();
                            bean2.action = DOWN;
                            bean2.x = downX;
                            bean2.y = downY;
                            bean2.isEnd = false;
                            points.add(bean2);
                            break;
                        // Second tap with typed text: the text is drawn at the anchor from the
                        // first tap, and the later ACTION_UP sends it. Any other tap re-anchors:
                        // the text is reset, the point buffer restarted with this DOWN, and input
                        // armed.
                        case SHAPE_TEXT:
                            if (appShape instanceof Text) {
                                appShape.setPaintWinth((float) mTextSize);
                                appShape.setPaintColor(parseColor(mPenColor));
                                inputTxt = whiteListener.getInputText();
                                if (isInputTxt && (!TextUtils.isEmpty(inputTxt))) {
                                    isInputTxt = false;
                                    ((Text) appShape).setText(inputTxt);
                                    appShape.drawShape(mCanvas, true);

                                } else {
                                    isInputTxt = true;
                                    inputTxt = "";
                                    ((Text) appShape).setText("");
                                    appShape.touchDown(downX, downY);
                                    points.clear();
                                    PointBean bean3 = new PointBean();
                                    bean3.action = DOWN;
                                    bean3.x = downX;
                                    bean3.y = downY;
                                    bean3.isEnd = false;
                                    points.add(bean3);
                                }
                                // The input prompt is requested on every text tap, with the tap
                                // position and the current text size.
                                EventBusHelper.post(new PopupInputEvent(downX, downY, mTextSize));
                            }
                            break;
                        case SHAPE_PATH:
                            appShape.setPaintWinth((float) mPenWidth);
                            appShape.setPaintColor(parseColor(mPenColor));
                            appShape.touchDown(downX, downY);
                            PointBean bean4 = new PointBean();
                            bean4.action = DOWN;
                            bean4.x = downX;
                            bean4.y = downY;
                            bean4.isEnd = false;
                            points.add(bean4);
                            break;
                        default:
                            appShape.setPaintWinth((float) mPenWidth);
                            appShape.setPaintColor(parseColor(mPenColor));
                            appShape.touchDown(downX, downY);
                            PointBean bean5 = new PointBean();
                            bean5.action = DOWN;
                            bean5.x = downX;
                            bean5.y = downY;
                            bean5.isEnd = false;
                            points.add(bean5);
                            break;
                    }
                }
                whiteListener.sendSlidesMessage();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                moveY = event.getY();
                // Move points are clamped into the view so sent PC coordinates stay within the
                // board, e.g. x -12 becomes 0.
                if (moveX > viewWidth) {
                    moveX = viewWidth;
                }
                if (moveY > viewHeight) {
                    moveY = viewHeight;
                }
                if (moveX < 0) {
                    moveX = 0;
                }
                if (moveY < 0) {
                    moveY = 0;
                }

                Log.i(TAG, "ACTION_MOVE:x:" + moveX + ";;y:" + moveY + ";;maxShowWidth:" + maxShowWidth + ";;maxShowHeight:" + maxShowHeight);
                if (appShape != null) {

                    switch (mShapeType) {
                        case SHAPE_LINE:
                        case SHAPE_CIRCLE:
                        case SHAPE_SQUARE:
                        case SHAPE_RECT:
                        case SHAPE_OVAL:
                        case SHAPE_RECT_SINCERE:
                        case SHAPE_OVAL_SINCERE:
                            appShape.touchMove(moveX, moveY);
                            PointBean bean = new PointBean();
                            bean.action = MOVE;
                            bean.x = moveX;
                            bean.y = moveY;
                            bean.isEnd = false;
                            points.add(bean);
                            break;
                        // Freehand moves count only while the raw touch is strictly inside the
                        // view. The samples Android batched since the last event are fed to the
                        // brush first, so fast strokes keep their curve. One MOVE point is
                        // recorded per batched sample plus one for the current position.
                        case SHAPE_PATH:
                            if (event.getX() > 0 && event.getY() > 0 && event.getX() < viewWidth && event.getY() < viewHeight) {
                                int historySize = event.getHistorySize();
                                float historicalX, historicalY;
                                for (int i = 0; i < historySize; i++) {
                                    historicalX = event.getHistoricalX(i);
                                    historicalY = event.getHistoricalY(i);
                                    Log.i(TAG, "historicalX:" + historicalX + ";historicalY:" + historicalY);
                                    appShape.touchMove(historicalX, historicalY);

                                    PointBean bean2 = new PointBean();
                                    bean2.action = MOVE;
                                    bean2.x = moveX;
                                    bean2.y = moveY;
                                    bean2.isEnd = false;
                                    points.add(bean2);

                                }
                                appShape.touchMove(moveX, moveY);
                                PointBean bean3 = new PointBean();
                                bean3.action = MOVE;
                                bean3.x = moveX;
                                bean3.y = moveY;
                                bean3.isEnd = false;
                                points.add(bean3);
                            }

                            break;
                        case SHAPE_TEXT:
                            break;
                        case SHAPE_ERASER:
                            appShape.touchMove(moveX, moveY);
                            appShape.drawShape(mCanvas, false);
                            PointBean bean2 = new PointBean();
                            bean2.action = MOVE;
                            bean2.x = moveX;
                            bean2.y = moveY;
                            bean2.isEnd = false;
                            points.add(bean2);
                            break;
                        case SHAPE_RECT_ERASER:
                            appShape.touchMove(moveX, moveY);
                            mAppRectEraser.touchMove(moveX, moveY);
                            PointBean bean3 = new PointBean();
                            bean3.action = MOVE;
                            bean3.x = moveX;
                            bean3.y = moveY;
                            bean3.isEnd = false;
                            points.add(bean3);
                            break;
                        // The arrow head size follows the current pen width, set before every
                        // move.
                        case SHAPE_ARROW:
                            if (appShape instanceof LineArrow) {
                                ((LineArrow) appShape).setLineScale(mPenWidth);
                            }
                            PointBean bean4 = new PointBean();
                            bean4.action = MOVE;
                            bean4.x = moveX;
                            bean4.y = moveY;
                            bean4.isEnd = false;
                            points.add(bean4);
                            appShape.touchMove(moveX, moveY);
                            break;
                        // The recorded MOVE point is the second triangle vertex that sendCallBack
                        // sends. For the right triangle it is (downX, moveY): with down (100,100)
                        // and finger (200,300) the vertices are (100,100), (100,300) and
                        // (200,300).
                        case SHAPE_RIGHT_TRIANGLE:
                            if (appShape instanceof Triangle) {
                                ((Triangle) appShape).touchMoveApp(moveX, moveY,true);
                            }
                            PointBean bean5 = new PointBean();
                            bean5.action = MOVE;
                            bean5.x = downX;
                            bean5.y = moveY;
                            bean5.isEnd = false;
                            points.add(bean5);
                            break;
                        case SHAPE_ISOSCELES_TRIANGLE:
                            if (appShape instanceof Triangle) {
                                ((Triangle) appShape).touchMoveApp(moveX, moveY,false);
                            }
                            PointBean bean6 = new PointBean();
                            bean6.action = MOVE;
                            // The isosceles vertex mirrors the finger about downX: with downX 100,
                            // a finger at x 160 records 40 and one at x 70 records 130.
                            if (moveX > downX) {
                                bean6.x = downX - (moveX - downX);
                            } else {
                                bean6.x = (downX) + (downX - moveX);

                            }
                            bean6.y = moveY;
                            bean6.isEnd = false;
                            points.add(bean6);
                            break;
                        default:
                            PointBean bean7 = new PointBean();
                            bean7.action = MOVE;
                            bean7.x = moveX;
                            bean7.y = moveY;
                            bean7.isEnd = false;
                            points.add(bean7);
                            appShape.touchMove(moveX, moveY);

                            break;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();
                if (upX > viewWidth) {
                    upX = viewWidth;
                }
                if (upY > viewHeight) {
                    upY = viewHeight;
                }
                if (upX < 0) {
                    upX = 0;
                }
                if (upY < 0) {
                    upY = 0;
                }

                Log.i(TAG, "ACTION_UP:x:" + upX + ";;y:" + upY);

                // A gesture shorter than the system touch slop on both axes counts as a tap. Text
                // is excluded so its taps reach the text commit logic.
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(downX - upX) < slop && Math.abs(downY - upY) < slop&&mShapeType != SHAPE_TEXT) {
                    if (whiteBoardOnclickListener != null) {
                        whiteBoardOnclickListener.whiteOnclick();
                    }
                    // The tap is reported and its points dropped, so nothing is drawn or sent.
                    points.clear();
                } else {
                    if (appShape != null) {

                        switch (mShapeType) {
                            // The UP point closes the stroke at a recorded position rather than
                            // upX and upY. The first branch uses the last move position; otherwise
                            // the UP point repeats the last recorded point's coordinates.
                            case SHAPE_PATH:
                                if (!(event.getX() > 0) && !(event.getY() > 0) && !(event.getX() < viewWidth) && !(event.getY() < viewHeight)) {

                                    PointBean bean = new PointBean();
                                    bean.action = UP;
                                    bean.x = moveX;
                                    bean.y = moveY;
                                    bean.isEnd = true;
                                    points.add(bean);
                                } else {
                                    PointBean bean = new PointBean();
                                    bean.action = UP;
                                    bean.x = points.get(points.size() - 1).x;
                                    bean.y = points.get(points.size() - 1).y;
                                    bean.isEnd = true;
                                    points.add(bean);
                                }
                                // Events are built and sent before the shape is committed into
                                // mCanvas. Both use the same points and appActionId.
                                sendCallBack();
                                appShape.drawShape(mCanvas, true);
                                points.clear();
                                break;
                            // Text is sent only once the listener has returned text. After an
                            // arming tap the points are kept, so the anchor survives until the
                            // commit tap.
                            case SHAPE_TEXT:
                                if (!TextUtils.isEmpty(inputTxt)) {
                                    sendCallBack();
                                    points.clear();

                                }
                                break;
                            // The erase is done by mAppRectEraser into mCanvas; the flag makes
                            // onDraw run the empty-brush refresh once.
                            case SHAPE_RECT_ERASER:
                                PointBean bean = new PointBean();
                                bean.action = UP;
                                bean.x = moveX;
                                bean.y = moveY;
                                bean.isEnd = true;
                                points.add(bean);
                                sendCallBack();
                                mAppRectEraser.drawShape(mCanvas, true);
                                isAppActionEnd = true;
                                points.clear();
                                break;
                            // Shapes that close on release use the last clamped move position as
                            // their end point.
                            default:
                                PointBean bean2 = new PointBean();
                                bean2.action = UP;
                                bean2.x = moveX;
                                bean2.y = moveY;
                                bean2.isEnd = true;
                                points.add(bean2);
                                sendCallBack();
                                appShape.drawShape(mCanvas, true);
                                points.clear();
                                break;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled stroke is dropped; a pending text anchor is kept for its commit.
                if (mShapeType != SHAPE_TEXT) {
                    points.clear();
                }
                return false;
            default:
                return false;
        }
        // Any handled action requests a redraw, so the previews in onDraw follow the finger.
        invalidate();
        return true;
    }

    /**
     * Converts the buffered points into PC-space WhiteBoardEventBeans for the current tool and
     * sends each through sendCallBackSocket. Coordinates are divided by widthScale and
     * heightScale, and pen and text sizes by penScale or textScale, truncated to int.
     */
    private void sendCallBack() {
        switch (mShapeType) {
            case SHAPE_PATH:
                for (PointBean bean : points) {
                    WhiteBoardEventBean whiteBoardEventBean = new WhiteBoardEventBean();
                    whiteBoardEventBean.setX((double) (bean.x / widthScale));
                    whiteBoardEventBean.setY((double) (bean.y / heightScale));
                    whiteBoardEventBean.setIsEnd(bean.isEnd);
                    switch (bean.action) {
                        // Multi-event actions share one id. DOWN and MOVE carry appActionId + 1,
                        // and UP increments the counter and carries the new value. With the
                        // counter at 4, every event of the stroke carries 5 and the next stroke
                        // starts at 6.
                        case DOWN:

                            BrushOptionsBean options = new BrushOptionsBean();
                            // Widths are sent at PC scale: an 8 px pen with penScale 1.521 is sent
                            // as 5, and parseBean draws a received 5 at about 7.6 px.
                            options.setBrushRadius((int) (mPenWidth / penScale));
                            options.setBrushColor(mPenColor);
                            whiteBoardEventBean.setActionOptions(options);
                            whiteBoardEventBean.setActionName("brush");
                            whiteBoardEventBean.setActionId(appActionId + 1);
                            break;
                        case MOVE:
                            whiteBoardEventBean.setActionId(appActionId + 1);
                            break;
                        case UP:
                            appActionId += 1;
                            whiteBoardEventBean.setActionId(appActionId);
                            break;

                    }
                    sendCallBackSocket(whiteBoardEventBean);
                }
                break;
            // Arrow, triangle and text are sent as one event with all geometry in the options. The
            // id advances up front, and isEnd ends as the last point's value.
            case SHAPE_ARROW:
                WhiteBoardEventBean whiteBoardEventBean = new WhiteBoardEventBean();
                LinearrowOptionBean linearrowOption = new LinearrowOptionBean();

                linearrowOption.setWidth((int)(mPenWidth / penScale));
                linearrowOption.setColor(mPenColor);
                try {
                    whiteBoardEventBean.setActionOptions(linearrowOption);
                }catch (Exception e){
                    ThrowableExtension.printStackTrace(e);
                }
                whiteBoardEventBean.setActionName("linearrow");
                appActionId += 1;
                whiteBoardEventBean.setActionId(appActionId);
                // The DOWN point gives the start; the UP point gives the tip (x2, y2). MOVE points
                // are not used.
                for (PointBean bean : points) {
                    whiteBoardEventBean.setIsEnd(bean.isEnd);

                    switch (bean.action) {
                        case UP:
                            linearrowOption.setX2(bean.x / widthScale);
                            linearrowOption.setY2(bean.y / heightScale);
                            break;
                        case DOWN:
                            whiteBoardEventBean.setX(bean.x / widthScale);
                            whiteBoardEventBean.setY(bean.y / heightScale);
                            break;
                    }
                }
                sendCallBackSocket(whiteBoardEventBean);
                break;
            case SHAPE_RIGHT_TRIANGLE:
            case SHAPE_ISOSCELES_TRIANGLE:
                whiteBoardEventBean = new WhiteBoardEventBean();
                TriangleOptionBean triangleOption = new TriangleOptionBean();
                triangleOption.setWidth((int) (mPenWidth/penScale));
                triangleOption.setColor(mPenColor);
                whiteBoardEventBean.setActionOptions(triangleOption);
                whiteBoardEventBean.setActionName("triangle");
                appActionId += 1;
                whiteBoardEventBean.setActionId(appActionId);
                // DOWN gives the first vertex, the last MOVE point overwrites (x2, y2), and UP
                // gives (x3, y3), matching the order parseBean feeds to the triangle.
                for (PointBean bean : points) {
                    whiteBoardEventBean.setIsEnd(bean.isEnd);

                    switch (bean.action) {
                        case DOWN:
                            whiteBoardEventBean.setX(bean.x / widthScale);
                            whiteBoardEventBean.setY(bean.y / heightScale);
                            break;
                        case MOVE:
                            triangleOption.setX2(bean.x / widthScale);
                            triangleOption.setY2(bean.y / heightScale);
                            break;
                        case UP:
                            triangleOption.setX3(bean.x / widthScale);
                            triangleOption.setY3(bean.y / heightScale);
                            break;
                    }
                }
                sendCallBackSocket(whiteBoardEventBean);
                break;
            case SHAPE_TEXT:
                whiteBoardEventBean = new WhiteBoardEventBean();
                TextToolOptionsBean textToolOption = new TextToolOptionsBean();
                // Text size is sent at PC scale and only the DOWN anchor position is used.
                textToolOption.setFirst((int) (mTextSize/textScale));
                textToolOption.setColor(mPenColor);
                whiteBoardEventBean.setActionOptions(textToolOption);
                whiteBoardEventBean.setActionName("texttool");
                appActionId += 1;
                whiteBoardEventBean.setActionId(appActionId);
                whiteBoardEventBean.setText(inputTxt);
                for (PointBean bean : points) {
                    whiteBoardEventBean.setIsEnd(bean.isEnd);

                    switch (bean.action) {
                        case DOWN:
                            whiteBoardEventBean.setX(bean.x / widthScale);
                            whiteBoardEventBean.setY(bean.y / heightScale);
                            break;
                    }
                }
                sendCallBackSocket(whiteBoardEventBean);
                break;
            case SHAPE_ERASER:
                for (PointBean bean : points) {
                    WhiteBoardEventBean whiteBoardEventBean2 = new WhiteBoardEventBean();
                    whiteBoardEventBean2.setX(bean.x / widthScale);
                    whiteBoardEventBean2.setY(bean.y / heightScale);
                    whiteBoardEventBean2.setIsEnd(bean.isEnd);
                    switch (bean.action) {
                        case DOWN:
                            EraserOptionsBean options = new EraserOptionsBean();
                            // The eraser's radius comes from the separate eraser width, not the
                            // pen width.
                            options.setEraserRadius((int) (mEraserWidth / penScale));
                            whiteBoardEventBean2.setActionOptions(options);
                            whiteBoardEventBean2.setActionName("eraser");
                            whiteBoardEventBean2.setActionId(appActionId + 1);
                            break;
                        case MOVE:
                            whiteBoardEventBean2.setActionId(appActionId + 1);
                            break;
                        case UP:
                            appActionId += 1;
                            whiteBoardEventBean2.setActionId(appActionId);
                            break;
                    }
                    sendCallBackSocket(whiteBoardEventBean2);
                }
                break;
            case SHAPE_RECT_ERASER:
                for (PointBean bean : points) {
                    WhiteBoardEventBean whiteBoardEventBean2 = new WhiteBoardEventBean();
                    whiteBoardEventBean2.setX(bean.x / widthScale);
                    whiteBoardEventBean2.setY(bean.y / heightScale);
                    whiteBoardEventBean2.setIsEnd(bean.isEnd);
                    switch (bean.action) {
                        case DOWN:
                            EraserRectangle options = new EraserRectangle();
                            // The rectangle eraser's size field is the pen width.
                            options.setFirst((int) (mPenWidth / penScale));
                            whiteBoardEventBean2.setActionOptions(options);
                            whiteBoardEventBean2.setActionName("eraserrectangle");
                            whiteBoardEventBean2.setActionId(appActionId + 1);
                            break;
                        case MOVE:
                            whiteBoardEventBean2.setActionId(appActionId + 1);
                            break;
                        case UP:
                            appActionId += 1;
                            whiteBoardEventBean2.setActionId(appActionId);
                            break;
                    }
                    sendCallBackSocket(whiteBoardEventBean2);
                }
                break;
            default:
                for (PointBean bean : points) {

                    WhiteBoardEventBean whiteBoardEventBean2 = new WhiteBoardEventBean();
                    whiteBoardEventBean2.setX(bean.x / widthScale);
                    whiteBoardEventBean2.setY(bean.y / heightScale);
                    whiteBoardEventBean2.setIsEnd(bean.isEnd);
                    switch (bean.action) {
                        case DOWN:
                            // Option codes here mirror the decoding in parseBean: second 1 means
                            // filled, and third 1 means circle or square rather than ellipse or
                            // rectangle.
                            switch (mShapeType) {
                                case SHAPE_RECT_SINCERE:
                                    RectangleOptionsBean rectangleOption = new RectangleOptionsBean();
                                    rectangleOption.setFirst((int) (mPenWidth / penScale));
                                    rectangleOption.setColor(mPenColor);
                                    rectangleOption.setSecond(1);
                                    rectangleOption.setThird(0);
                                    whiteBoardEventBean2.setActionOptions(rectangleOption);
                                    whiteBoardEventBean2.setActionName("rectangle");
                                    whiteBoardEventBean2.setActionId(appActionId + 1);
                                    break;
                                case SHAPE_RECT://rectangle,不实心矩形
                                    rectangleOption = new RectangleOptionsBean();
                                    rectangleOption.setFirst((int) (mPenWidth / penScale));
                                    rectangleOption.setColor(mPenColor);
                                    rectangleOption.setSecond(0);
                                    rectangleOption.setThird(0);
                                    whiteBoardEventBean2.setActionOptions(rectangleOption);
                                    whiteBoardEventBean2.setActionName("rectangle");
                                    whiteBoardEventBean2.setActionId(appActionId + 1);
                                    break;
                                case SHAPE_OVAL_SINCERE:
                                    //ellipse,实心椭圆
                                    EllipseOptionsBean ellipseOptionsBean = new EllipseOptionsBean();
                                    ellipseOptionsBean.setFirst((int) (mPenWidth / penScale));
                                    ellipseOptionsBean.setThree(mPenColor);
                                    ellipseOptionsBean.setSecond(1);
                                    ellipseOptionsBean.setThird(0);
                                    whiteBoardEventBean2.setActionOptions(ellipseOptionsBean);
                                    whiteBoardEventBean2.setActionName("ellipse");
                                    whiteBoardEventBean2.setActionId(appActionId + 1);
                                    break;
                                case SHAPE_OVAL:
                                    //ellipse，不实心椭圆
                                    ellipseOptionsBean = new EllipseOptionsBean();
                                    ellipseOptionsBean.setFirst((int) (mPenWidth / penScale));
                                    ellipseOptionsBean.setThree(mPenColor);
                                    ellipseOptionsBean.setSecond(0);
                                    ellipseOptionsBean.setThird(0);
                                    whiteBoardEventBean2.setActionOptions(ellipseOptionsBean);
                                    whiteBoardEventBean2.setActionName("ellipse");
                                    whiteBoardEventBean2.setActionId(appActionId + 1);
                                    break;
                                case SHAPE_CIRCLE:
                                    //ellipse,不实心圆
                                    ellipseOptionsBean = new EllipseOptionsBean();
                                    ellipseOptionsBean.setFirst((int) (mPenWidth / penScale));
                                    ellipseOptionsBean.setThree(mPenColor);
                                    ellipseOptionsBean.setSecond(0);
                                    ellipseOptionsBean.setThird(1);
                                    whiteBoardEventBean2.setActionOptions(ellipseOptionsBean);
                                    whiteBoardEventBean2.setActionName("ellipse");
                                    whiteBoardEventBean2.setActionId(appActionId + 1);
                                    break;
                                case SHAPE_SQUARE:
                                    //rectangle
                                    rectangleOption = new RectangleOptionsBean();
                                    rectangleOption.setFirst((int) (mPenWidth / penScale));
                                    rectangleOption.setColor(mPenColor);
                                    rectangleOption.setSecond(0);
                                    rectangleOption.setThird(1);
                                    whiteBoardEventBean2.setActionOptions(rectangleOption);
                                    whiteBoardEventBean2.setActionName("rectangle");
                                    whiteBoardEventBean2.setActionId(appActionId + 1);
                                    break;
                                case SHAPE_LINE:
                                    //line
                                    LineSegment options = new LineSegment();
                                    options.setId((int) (mPenWidth / penScale));
                                    options.setColor(mPenColor);
                                    whiteBoardEventBean2.setActionOptions(options);
                                    whiteBoardEventBean2.setActionName("line");
                                    whiteBoardEventBean2.setActionId(appActionId + 1);
                                    break;
                                default:
                                    BrushOptionsBean options2 = new BrushOptionsBean();
                                    options2.setBrushRadius((int) (mPenWidth / penScale));
                                    options2.setBrushColor(mPenColor);
                                    whiteBoardEventBean2.setActionOptions(options2);
                                    whiteBoardEventBean2.setActionName("brush");
                                    whiteBoardEventBean2.setActionId(appActionId + 1);
                                    break;
                            }
                            break;
                        case MOVE:
                            whiteBoardEventBean2.setActionId(appActionId + 1);
                            break;
                        case UP:
                            appActionId += 1;
                            whiteBoardEventBean2.setActionId(appActionId);
                            break;
                    }
                    sendCallBackSocket(whiteBoardEventBean2);
                }
                break;
        }

    }

    /**
     * Stores a local event in the same history as remote ones, so redraws replay this device's
     * drawing too, then sends it as a "whiteboard data" message.
     */
    private void sendCallBackSocket(WhiteBoardEventBean whiteBoardEventBean) {
        Log.i(TAG, "sendCallBackSocket-----添加到历史");
        // A scroll event replaces the page's stored scroll instead of joining the action history.
        if ("!scroll-slide".equals(whiteBoardEventBean.getActionName())) {
            nowPptScrollActionMap.put(nowPage, whiteBoardEventBean);
        } else {
            // The id set and the per-id bean list are written together, keeping the rule
            // drawHistoryAction relies on.
            LinkedHashSet<Double> nowActionIdArray = nowPptActionIdArray.get(nowPage);
            if(nowActionIdArray != null){
                nowActionIdArray.add(whiteBoardEventBean.getActionId());
            }else {
                nowActionIdArray = new LinkedHashSet<>();
                nowActionIdArray.add(whiteBoardEventBean.getActionId());
                nowPptActionIdArray.put(nowPage,nowActionIdArray);
            }
            double actionId = whiteBoardEventBean.getActionId();
            List<WhiteBoardEventBean> whiteBoardEventBeans = actionIdMap.get(actionId);
            if (whiteBoardEventBeans != null) {
                whiteBoardEventBeans.add(whiteBoardEventBean);
                actionIdMap.put(actionId, whiteBoardEventBeans);
            } else {
                whiteBoardEventBeans = new ArrayList<>();
                whiteBoardEventBeans.add(whiteBoardEventBean);
                actionIdMap.put(actionId, whiteBoardEventBeans);
            }
        }

        SocketMsgBean mSockBean = new SocketMsgBean();
        mSockBean.setMsgType("whiteboard data");
        mSockBean.setMsgData(whiteBoardEventBean);
        whiteListener.sendWhiteData(mSockBean);
    }

    /**
     * Handles live lesson messages. A catch-up batch is stored and then drawn in one replay; a
     * single event is stored and drawn at once. Slide load and switch events go through loadPPT
     * and switchPage, which filter duplicates before parseBean applies them.
     */
    public void callback(SocketMsgBean sockbean) {
        String msgType = sockbean.getMsgType();
        if ("whiteboard catch up data".equals(msgType)) {
            List<WhiteBoardEventBean> whiteBoardEventBeens = (List<WhiteBoardEventBean>) sockbean.getMsgData();
            for (int i = 0; i < whiteBoardEventBeens.size(); i++) {
                WhiteBoardEventBean whiteBeen = whiteBoardEventBeens.get(i);
                // A load or switch that repeats the current state is skipped with continue and not
                // applied. A new one is passed to parseBean at once, so later events in the batch
                // are filed under the new deck or page.
                if ((whiteBeen.getActionOptions() instanceof SwitchSlideOptionsBean) || (whiteBeen.getActionOptions() instanceof LoadSlidesEventOptionsBean)) {
                    if (whiteBeen.getActionOptions() instanceof LoadSlidesEventOptionsBean) {
                        Log.i(TAG, "callback------whiteboard catch up data-------loadPPT");
                        boolean isDoubleLoad = loadPPT(whiteBeen);
                        if (!isDoubleLoad) continue;
                    }
                    if (whiteBeen.getActionOptions() instanceof SwitchSlideOptionsBean) {
                        Log.i(TAG, "callback------whiteboard catch up data-------switchPage");
                        boolean isDoubleSwitch = switchPage(whiteBeen);
                        if (!isDoubleSwitch) continue;

                    }
                    parseBean(whiteBeen);
                } else {
                    // Drawing events in a batch are only filed under the current page; nothing is
                    // drawn until the replay after the loop.
                    Log.i(TAG, "callback------whiteboard catch up data-----添加到历史");
                    if ("!scroll-slide".equals(whiteBeen.getActionName())) {
                        nowPptScrollActionMap.put(nowPage, whiteBeen);
                    } else {

                        LinkedHashSet<Double> nowActionIdArray = nowPptActionIdArray.get(nowPage);
                        if (nowActionIdArray != null) {
                            if (!nowActionIdArray.contains(whiteBeen.getActionId())) {
                                nowActionIdArray.add(whiteBeen.getActionId());
                            }
                        } else {
                            nowActionIdArray = new LinkedHashSet<>();
                            nowActionIdArray.add(whiteBeen.getActionId());
                            nowPptActionIdArray.put(nowPage, nowActionIdArray);
                        }
                        double actionId = whiteBeen.getActionId();
                        List<WhiteBoardEventBean> whiteBoardEventBeans = actionIdMap.get(actionId);
                        if (whiteBoardEventBeans != null) {
                            if ("!scroll-slide".equals(whiteBeen.getActionName())) {
                                whiteBoardEventBeans.clear();
                            }
                            whiteBoardEventBeans.add(whiteBeen);
                            actionIdMap.put(actionId, whiteBoardEventBeans);
                        } else {
                            whiteBoardEventBeans = new ArrayList<>();
                            whiteBoardEventBeans.add(whiteBeen);
                            actionIdMap.put(actionId, whiteBoardEventBeans);
                        }
                    }
                }
            }
            // After the batch, the current page is redrawn from history and scrolled to the top
            // unless the page has a stored scroll.
            isSwitchPage = false;
            drawHistoryAction(true);
        } else if ("whiteboard data".equals(msgType)) {
            // A single live event is filed like a catch-up event, then parsed and drawn
            // immediately.
            WhiteBoardEventBean object = (WhiteBoardEventBean) sockbean.getMsgData();
            Log.i(TAG, "callback()-----whiteboard data-----getActionName:" + object.getActionName());
            if ((object.getActionOptions() instanceof SwitchSlideOptionsBean) || (object.getActionOptions() instanceof LoadSlidesEventOptionsBean)) {
                if (object.getActionOptions() instanceof LoadSlidesEventOptionsBean) {
                    Log.i(TAG, "callback------whiteboard dat-------loadPPT");
                    boolean isDoubleLoad = loadPPT(object);
                    if (!isDoubleLoad) return;
                }
                if (object.getActionOptions() instanceof SwitchSlideOptionsBean) {
                    Log.i(TAG, "callback------whiteboard dat-------switchPage");
                    boolean isDoubleSwitch = switchPage(object);
                    if (!isDoubleSwitch) return;
                }

            } else {
                Log.i(TAG, "callback()-----whiteboard data-----添加到历史");
                if ("!scroll-slide".equals(object.getActionName())) {
                    nowPptScrollActionMap.put(nowPage, object);
                } else {

                    LinkedHashSet<Double> nowActionIdArray = nowPptActionIdArray.get(nowPage);
                    if (nowActionIdArray != null) {
                        if (!nowActionIdArray.contains(object.getActionId())) {
                            nowActionIdArray.add(object.getActionId());
                        }
                    } else {
                        nowActionIdArray = new LinkedHashSet<>();
                        nowActionIdArray.add(object.getActionId());
                        nowPptActionIdArray.put(nowPage, nowActionIdArray);
                    }
                    double actionId = object.getActionId();
                    List<WhiteBoardEventBean> whiteBoardEventBeans = actionIdMap.get(actionId);
                    if (whiteBoardEventBeans != null) {
                        whiteBoardEventBeans.add(object);
                        actionIdMap.put(actionId, whiteBoardEventBeans);
                    } else {
                        whiteBoardEventBeans = new ArrayList<>();
                        whiteBoardEventBeans.add(object);
                        actionIdMap.put(actionId, whiteBoardEventBeans);
                    }
                }
            }
            // Only for logging: the digits after the decimal point of the action id are parsed,
            // e.g. 7.3 gives 3, and -99 stays when the text has no point.
            double actionId = object.getActionId();
            int actionID = -99;
            if(String.valueOf(actionId).contains(".")){
                String id = String.valueOf(actionId);
                id = id.substring(id.indexOf(".") + 1, id.length());
                actionID = Integer.valueOf(id);
            }

            Log.d(TAG,"clientId: " + actionID);

            parseBean(object);
            // A slide switch wiped the bitmap in parseBean, so the new page's history is replayed.
            if (isSwitchPage) {
                drawHistoryAction(true);
            }
        }
    }


    /**
     * Handles replay messages on the looperExecutor thread. Events are filed per page in
     * nowPptHistoryArray, and parsing and drawing are posted to the UI thread with
     * ThreadUtils.runOnUiThread.
     */
    public void reviewCallback(final SocketMsgBean sockbean) {
        String msgType = sockbean.getMsgType();
        if (msgType.equals("whiteboard catch up data")) {
            looperExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // nowSpeed makes onSizeChanged skip its redraw while the batch is filed;
                    // isScollTop false means a later size change keeps the scroll position.
                    nowSpeed = true;
                    Log.i(TAG, "------------------------------nowSpeed:" + nowSpeed);
                    isScollTop = false;
                    List<WhiteBoardEventBean> whiteBoardEventBeens = (List<WhiteBoardEventBean>) sockbean.getMsgData();
                    for (int i = 0; i < whiteBoardEventBeens.size(); i++) {
                        final WhiteBoardEventBean whiteBeen = whiteBoardEventBeens.get(i);
                        if ((whiteBeen.getActionOptions() instanceof SwitchSlideOptionsBean) || (whiteBeen.getActionOptions() instanceof LoadSlidesEventOptionsBean)) {
                            Log.i(TAG, "reviewCallback-------加载幻灯片或者切换页面");
                            if (whiteBeen.getActionOptions() instanceof LoadSlidesEventOptionsBean) {
                                Log.i(TAG, "reviewCallback------whiteboard catch up data-------loadPPT");
                                boolean isDoubleLoad = loadPPT(whiteBeen);
                                if (!isDoubleLoad) continue;
                            }
                            if (whiteBeen.getActionOptions() instanceof SwitchSlideOptionsBean) {
                                Log.i(TAG, "reviewCallback------whiteboard catch up data-------switchPage");
                                boolean isDoubleSwitch = switchPage(whiteBeen);
                                if (!isDoubleSwitch) continue;

                            }
                            // Slide commands from the batch are applied on the UI thread, in the
                            // order they were posted.
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    parseBean(whiteBeen);
                                }
                            });
                        } else {
                            Log.i(TAG, "reviewCallback----whiteboard catch up data-----添加到历史");
                            // Non-slide events are filed only; the single redraw after the loop
                            // draws them.
                            CopyOnWriteArrayList<WhiteBoardEventBean> whiteBoardEventBeans = nowPptHistoryArray.get(nowPage);
                            if (whiteBoardEventBeans != null) {
                                whiteBoardEventBeans.add(whiteBeen);
                                nowPptHistoryArray.put(nowPage, whiteBoardEventBeans);
                            } else {
                                whiteBoardEventBeans = new CopyOnWriteArrayList<>();
                                whiteBoardEventBeans.add(whiteBeen);
                                nowPptHistoryArray.put(nowPage, whiteBoardEventBeans);
                            }

                        }
                    }
                    isSwitchPage = false;
                    Log.i(TAG, "课程回放，快进或快退开始;;;时间：" + DateUtils.getCurrentTime());
                    // The redraw for the whole batch is queued after every posted slide command,
                    // so it runs on the final page without scrolling to the top.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            drawHistoryAction(false);
                        }
                    });
                    // Cleared as soon as the redraw is queued, before the UI thread has run it.
                    nowSpeed = false;
                    Log.i(TAG, "课程回放，快进或快退结束;;;时间：" + DateUtils.getCurrentTime());
                }
            });
        } else if (msgType.equals("whiteboard data")) {
            Log.i(TAG, "nowSpeed:" + nowSpeed);
            looperExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // Single replay events leave isScollTop true, so a later size change redraws
                    // and scrolls to the top.
                    isScollTop = true;
                    final WhiteBoardEventBean whiteBean = (WhiteBoardEventBean) sockbean.getMsgData();
                    if ((whiteBean.getActionOptions() instanceof SwitchSlideOptionsBean) || (whiteBean.getActionOptions() instanceof LoadSlidesEventOptionsBean)) {
                        if (whiteBean.getActionOptions() instanceof LoadSlidesEventOptionsBean) {
                            Log.i(TAG, "reviewCallback------whiteboard data-------loadPPT");
                            boolean isDoubleLoad = loadPPT(whiteBean);
                            if (!isDoubleLoad) return;
                        }
                        if (whiteBean.getActionOptions() instanceof SwitchSlideOptionsBean) {
                            Log.i(TAG, "reviewCallback------whiteboard data-------switchPage");
                            boolean isDoubleSwitch = switchPage(whiteBean);
                            if (!isDoubleSwitch) return;
                        }
                    } else {
                        Log.i(TAG, "reviewCallback----whiteboard data-----添加到历史");
                        CopyOnWriteArrayList<WhiteBoardEventBean> whiteBoardEventBeans = nowPptHistoryArray.get(nowPage);
                        if (whiteBoardEventBeans != null) {
                            whiteBoardEventBeans.add(whiteBean);
                            nowPptHistoryArray.put(nowPage, whiteBoardEventBeans);
                        } else {
                            whiteBoardEventBeans = new CopyOnWriteArrayList<>();
                            whiteBoardEventBeans.add(whiteBean);
                            nowPptHistoryArray.put(nowPage, whiteBoardEventBeans);
                        }
                    }

                    // Every new event, slide commands included, is parsed on the UI thread. A
                    // drawing event is filed above as well, so it is also part of later redraws.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            parseBean(whiteBean);
                        }
                    });

                    // isSwitchPage was set by switchPage on this thread; the posted redraw follows
                    // the posted parse, which wiped the bitmap.
                    if (isSwitchPage) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                drawHistoryAction(true);
                            }
                        });

                    }
                }
            });
        }
    }


    /**
     * Returns false, changing nothing, when the event names the deck already shown, and records
     * that in isSamePPT. Otherwise it saves the outgoing deck's stores under its uid (skipped on
     * the first load, when imgHashCode is null) and restores or creates the incoming deck's
     * stores. actionIdMap is shared by all decks and is not swapped. nowPage keeps its value.
     */
    private Boolean loadPPT(WhiteBoardEventBean whiteBeen) {
        LoadSlidesEventOptionsBean object2 = (LoadSlidesEventOptionsBean) whiteBeen.getActionOptions();
        // An empty current uid never counts as a duplicate, so the first load always passes.
        if ((TextUtils.isEmpty(switchPPTHash) == false) && (switchPPTHash.equals(object2.getSlideUid()))) {
            isSamePPT = true;
            return false;
        }
        isSamePPT = false;
        isCircleErase = false;
        isRectangleErase = false;
        isHorizontalLine = false;
        if ((nowPptActionIdArray != null) && (imgHashCode != null)) {
            allActionIdMap.put(imgHashCode, nowPptActionIdArray);
        }
        if ((nowPptScrollActionMap != null) && (imgHashCode != null)) {
            allScrollActionMap.put(imgHashCode, nowPptScrollActionMap);

        }

        if ((nowPptHistoryArray != null) && (imgHashCode != null)) {
            allHistoryMap.put(imgHashCode, nowPptHistoryArray);

        }

        switchPPTHash = object2.getSlideUid();
        imgHashCode = object2.getSlideUid();
        imgHashCodeList.add(imgHashCode);

        // Live mode swaps the action-id and scroll stores; replay mode swaps the event-list store.
        if (isCurrentLesson) {
            SparseArray<LinkedHashSet<Double>> temp1 = allActionIdMap.get(imgHashCode);
            if (temp1 == null) {
                Log.i(TAG, "当前ppt ActionId为空");
                nowPptActionIdArray = new SparseArray<>();
            } else {
                Log.i(TAG, "当前ppt ActionId不为空；nowActionIdArray.size:" + temp1.size());
                nowPptActionIdArray = temp1;
            }
            SparseArray<WhiteBoardEventBean> temp2 = allScrollActionMap.get(imgHashCode);
            if (temp2 == null) {
                Log.i(TAG, "当前ppt 历史滑动动作为空");
                nowPptScrollActionMap = new SparseArray<>();
            } else {
                Log.i(TAG, "当前ppt 历史滑动动作不为空；nowScrollArray.size:" + temp2.size());
                nowPptScrollActionMap = temp2;
            }
        } else {
            ArrayMap<Integer, CopyOnWriteArrayList<WhiteBoardEventBean>> temp3 = allHistoryMap.get(imgHashCode);
            if (temp3 == null) {
                Log.i(TAG, "当前ppt 历史动作为空");
                nowPptHistoryArray = new ArrayMap<>();
            } else {
                Log.i(TAG, "当前ppt 历史动作不为空；nowHistoryArray.size:" + temp3.size());
                nowPptHistoryArray = temp3;
            }
        }
        return true;
    }

    /**
     * Returns false when a duplicate deck load is followed by a switch to the page already shown.
     * Otherwise it sets nowPage, logs it in pageList and marks a page switch for the caller. A
     * same-page switch without a preceding duplicate load is still applied.
     */
    private boolean switchPage(WhiteBoardEventBean whiteBeen) {
        SwitchSlideOptionsBean object2 = (SwitchSlideOptionsBean) whiteBeen.getActionOptions();
        if ((isSamePPT == true) && (switchPPTPage == object2.getPageNum())) {
            isSamePPT = true;
            return false;
        }
        isSamePPT = false;
        isCircleErase = false;
        isRectangleErase = false;
        isHorizontalLine = false;
        switchPPTPage = object2.getPageNum();
        nowPage = object2.getPageNum();
        pageList.add(nowPage);
        isSwitchPage = true;
        return true;
    }

    /**
     * Replays the current page's stored events through parseBean onto the bitmap, then optionally
     * scrolls the slide to the top and posts CheckPlayStateBean with isplay true. It does not wipe
     * the bitmap, so callers call it after a fresh bitmap or a wipe.
     */
    private void drawHistoryAction(boolean isScollToTop) {
        if (isCurrentLesson) {
            if (nowPptScrollActionMap != null) {
                // A stored scroll is replayed first, and it replaces the scroll to the top so the
                // page keeps its recorded position.
                WhiteBoardEventBean scrollEventBean = nowPptScrollActionMap.get(nowPage);
                if (scrollEventBean != null) {
                    parseBean(scrollEventBean);
                    isScollToTop = false;
                }
                isSwitchPage = false;

            }
            if (nowPptActionIdArray != null) {
                final LinkedHashSet<Double> actionIdList = nowPptActionIdArray.get(nowPage);
                if ((actionIdList != null) && (actionIdList.size() > 0)) {
                    Log.i(TAG, "进入历史动作重绘;actionIdList.size():" + actionIdList.size());
                    // Actions replay in the order their ids were first seen on the page, and each
                    // action's events in arrival order. Overlapping strokes and erasures land in
                    // their original order.
                    for (Double actionId : actionIdList) {
                        List<WhiteBoardEventBean> whiteBoardEventBeans = actionIdMap.get(actionId);
                        for (WhiteBoardEventBean whiteBeen : whiteBoardEventBeans) {
                            parseBean(whiteBeen);
                        }
                    }
                }
                isSwitchPage = false;
            }
        } else {
            // Replay mode stores a plain ordered list per page and parses it as is.
            if (nowPptHistoryArray != null) {
                final CopyOnWriteArrayList<WhiteBoardEventBean> nowWhiteBoardBeanList = nowPptHistoryArray.get(nowPage);
                Log.i(TAG, "---------drawHistoryAction");
                if ((nowWhiteBoardBeanList != null) && (nowWhiteBoardBeanList.size() > 0)) {
                    Log.i(TAG, "进入历史动作重绘;nowWhiteBoardList.size():" + nowWhiteBoardBeanList.size());
                    for (WhiteBoardEventBean whiteBeen : nowWhiteBoardBeanList) {
                        parseBean(whiteBeen);
                    }
                }
                isSwitchPage = false;
            }
        }

        if (isScollToTop) {
            Log.i(TAG, "历史动作结束，滑动到顶端");
            whiteListener.scrollSlide(0, 0);
        }

        CheckPlayStateBean stateBean = new CheckPlayStateBean();
        stateBean.isplay = true;
        EventBusHelper.post(stateBean);
    }


    /**
     * Applies one PC-space event to the view. A named event starts a shape, performs a slide
     * command or clears the board. An unnamed event is a continuation point for the current
     * mShape. Coordinates are multiplied by widthScale and heightScale, so setScale must have run;
     * a PC point (100, 50) with both factors at 1.521 lands at (152.1, 76.05).
     */
    private void parseBean(WhiteBoardEventBean whiteBean) {
        float x = (float) (whiteBean.getX()*widthScale);
        float y = (float) (whiteBean.getY()*heightScale);
        Log.i(TAG, "whiteBean.tostring:" + whiteBean.toString());
        String name = whiteBean.getActionName();
        if (StringUtils.isEmpty(name)) {
            if (mShape != null) {
                // The closing point finishes the shape into mCanvas and adopts its id; isActionEnd
                // lets onDraw finish a rectangle erase.
                if (whiteBean.isEnd()) {
                    pcActionId = whiteBean.getActionId();
                    isActionEnd = true;
                    if (isHorizontalLine) {
                        mShape.touchMove(x, y);
                        mShape.drawShape(mCanvas, true);
                        isHorizontalLine = false;
                    } else if (isCircleErase) {
                        mShape.touchMove(x, y);
                        mShape.drawShape(mCanvas, true);

                    } else if (isRectangleErase) {
                        // A rectangle erase is done by mRectEraser; mShape only keeps the
                        // on-screen selection at the final corner.
                        mRectEraser.touchMove(x, y);
                        mShape.touchMove(x, y);
                        mRectEraser.drawShape(mCanvas, true);
                    } else {
                        if(mShape instanceof Eraser){
                            mShape.touchMove(x, y);
                            mShape.drawShape(mCanvas, true);
                        }else {
                            mShape.touchMove(x, y);
                            mShape.drawShape(mCanvas, true);
                        }
                    }
                } else {
                    Log.i(TAG, "moveActionId:" + (whiteBean.getActionId()) + ";actionID:" + pcActionId + ";;;" + "x:" + x + ";;;" + "y:" + y);
                    // A point whose id differs from the action in progress is dropped, but its id
                    // is adopted. If a stroke's opening event was missed, its first point is lost
                    // and the rest draw onto the current mShape.
                    if (whiteBean.getActionId() != pcActionId) {
                        pcActionId = whiteBean.getActionId();
                        return;
                    }
                    // A constrained line snaps to horizontal or vertical through its start,
                    // whichever the finger is closer to. Start (100,100) and point (180,130) give
                    // |80| ≥ |30|, so the line goes to (180,100).
                    if (isHorizontalLine) {
                        float disX = horizontalX - x;
                        float disY = horizontalY - y;
                        if (Math.abs(disX) >= Math.abs(disY)) {
                            mShape.touchMove(x, horizontalY);
                        } else {
                            mShape.touchMove(horizontalX, y);
                        }
                    } else if (isCircleErase) {
                        // Each round-eraser step is drawn straight into mCanvas, matching the
                        // empty overlay in onDraw.
                        mShape.touchMove(x, y);
                        mShape.drawShape(mCanvas, false);

                    } else if (isRectangleErase) {
                        mRectEraser.touchMove(x, y);
                        mShape.touchMove(x, y);
                    } else {
                        mShape.touchMove(x, y);
                    }
                }
            }

        } else {
            // Any named event ends erase mode; only the eraser cases turn it back on. Its id
            // becomes the one later continuation points must match.
            isCircleErase = false;
            isRectangleErase = false;
            Log.i(TAG, "--------actionId:" + whiteBean.getActionId() + ";actionID:" + pcActionId);
            pcActionId = whiteBean.getActionId();
            switch (name) {

                case "!load-slides":
                    Log.i(TAG, "----------------------------!load-slides");
                    LoadSlidesEventOptionsBean loadSlidesOption = (LoadSlidesEventOptionsBean) whiteBean.getActionOptions();
                    EventBusHelper.post(new LoadPPTEvent(loadSlidesOption.getSlideUid()));
                    UploadPPT uploadPPT = new UploadPPT();
                    // The image layer is shown only when the deck uid is non-empty and not "none";
                    // otherwise the board is wiped. loadSlides always receives the current size
                    // and ratios.
                    if (!TextUtils.isEmpty(imgHashCode) && !"none".equals(imgHashCode)) {
                        uploadPPT.isShow = true;
                    } else {
                        uploadPPT.isShow = false;
                        restoreBitmap();
                    }
                    EventBusHelper.post(uploadPPT);
                    whiteListener.loadSlides(imgHashCode, loadSlidesOption.getShowIndex(), ratio, viewWidth, viewHeight, phonePcRatioGap);
                    break;
                case "!switch-slide":
                    Log.i(TAG, "----------------------------!switch-slide");
                    SwitchSlideOptionsBean switchSlideOption = (SwitchSlideOptionsBean) whiteBean.getActionOptions();
                    int pageNum = switchSlideOption.getPageNum();
                    whiteListener.swithSlides(pageNum, switchSlideOption.getLocalPath());
                    // The page's old drawing is wiped. isSwitchPage tells the caller to replay the
                    // new page's history.
                    restoreBitmap();
                    isSwitchPage = true;
                    break;
                case "!scroll-slide":
                    Log.i(TAG, "----------------------------!scroll-slide");
                    ScrollSlideOptionsBean scrollSlideOption = (ScrollSlideOptionsBean) whiteBean.getActionOptions();
                    String scrollDistances = scrollSlideOption.getScrollDistances();
                    // The distance arrives as a PC-space string and is scaled by heightScale:
                    // "200" with 1.521 scrolls 304.2. An empty string sends no scroll.
                    if (!StringUtils.isEmpty(scrollDistances)) {
                        whiteListener.scrollSlide(Double.parseDouble(scrollDistances) * heightScale, scrollSlideOption.getRotate());
                    }
                    break;
                // Stroke shapes begin here and are fed by later unnamed points. The received width
                // is scaled by penScale.
                case "brush":
                    Log.i(TAG, "----------------------------brush");
                    mShape = mBrush;
                    BrushOptionsBean object3 = (BrushOptionsBean) whiteBean.getActionOptions();
                    mShape.setPaintWinth((float) (object3.getBrushRadius() * penScale));
                    mShape.setPaintColor(parseColor(object3.getBrushColor()));
                    mShape.touchDown(x, y);
                    break;
                case "line":
                    Log.i(TAG, "----------------------------line");
                    mShape = mLine;
                    LineSegment lineSegmentOption = (LineSegment) whiteBean.getActionOptions();
                    mShape.setPaintColor(parseColor(lineSegmentOption.getColor()));
                    mShape.setPaintWinth((float)(lineSegmentOption.getId() * penScale));
                    // Line type 1 turns on the snapping used for this line's later points,
                    // anchored at its start.
                    if (lineSegmentOption.getType() == 1) {
                        isHorizontalLine = true;
                        horizontalX = x;
                        horizontalY = y;
                    }
                    mShape.touchDown(x, y);
                    break;
                // Arrows arrive complete, with the tip in the options, and are committed into
                // mCanvas at once. With no options the shape only gets the commit, with its
                // previous paint.
                case "linearrow":
                    Log.i(TAG, "----------------------------linearrow");
                    mShape = mLineArrow;
                    LinearrowOptionBean linearrowOption = (LinearrowOptionBean) whiteBean.getActionOptions();
                    if (linearrowOption != null) {
                        mShape.setPaintColor(parseColor(linearrowOption.getColor()));
                        mLineArrow.setPaintWinth((float)(linearrowOption.getWidth() * penScale));
                        mLineArrow.setLineScale((float)(linearrowOption.getWidth() * penScale));
                        mShape.touchDown(x, y);
                        mShape.touchMove((float)(linearrowOption.getX2() * widthScale),(float)(linearrowOption.getY2() * heightScale));
                        Log.i(TAG, "x:" + x + "----" + "y:" + y + "----" + "linearrowOption" + linearrowOption.toString());
                    }
                    mShape.drawShape(mCanvas, true);
                    break;
                case "ellipse":
                    Log.i(TAG, "----------------------------ellipse");
                    EllipseOptionsBean ellipseOption = (EllipseOptionsBean) whiteBean.getActionOptions();
                    // second 0 means outline and third 0 means ellipse, the same coding
                    // sendCallBack uses for local shapes.
                    if (ellipseOption.getSecond() == 0) {//空心
                        if (ellipseOption.getThird() == 0) {//椭圆
                            mShape = mOval;
                        } else {//圆
                            mShape = mCircle;
                        }
                    } else {//实心
                        if (ellipseOption.getThird() == 0) {//椭圆
                            mShape = mOvalSincere;
                        } else {//圆
                            mShape = mCircleSincere;
                        }
                    }
                    mShape.setPaintColor(parseColor(ellipseOption.getThree()));
                    mShape.setPaintWinth(ellipseOption.getFirst() * penScale);
                    mShape.touchDown(x, y);
                    break;
                case "rectangle":
                    Log.i(TAG, "----------------------------rectangle");
                    RectangleOptionsBean rectangleOption = (RectangleOptionsBean) whiteBean.getActionOptions();
                    if (rectangleOption.getSecond() == 0) {//空心
                        if (rectangleOption.getThird() == 0) {//矩形
                            mShape = mRectangle;
                        } else {//正方形
                            mShape = mSquare;
                        }
                    } else {//实心
                        if (rectangleOption.getThird() == 0) {//矩形
                            mShape = mRectanglesSincere;
                        } else {//正方形
                            mShape = mSquareSincere;
                        }
                    }
                    mShape.setPaintColor(parseColor(rectangleOption.getColor()));
                    mShape.setPaintWinth(rectangleOption.getFirst() * penScale);
                    mShape.touchDown(x, y);
                    break;
                // The three vertices come in one event, in the order sendCallBack packs them:
                // start, (x2, y2), then (x3, y3).
                case "triangle":
                    mShape = mTriangle;
                    TriangleOptionBean triangleOption = (TriangleOptionBean) whiteBean.getActionOptions();
                    if (triangleOption != null) {
                        mShape.setPaintColor(parseColor(triangleOption.getColor()));
                        mShape.setPaintWinth((float)(triangleOption.getWidth() * penScale));
                        mShape.touchDown(x, y);

                        mShape.touchMove((float)(triangleOption.getX2() * widthScale),(float)(triangleOption.getY2() * heightScale));
                        mShape.touchMove((float)(triangleOption.getX3() * widthScale),(float)(triangleOption.getY3() * heightScale));
                    }
                    mShape.drawShape(mCanvas, true);
                    break;
                // Text arrives complete, with its content in the event, and is drawn at once; size
                // is scaled by textScale.
                case "texttool":
                    Log.i(TAG, "----------------------------texttool");
                    mShape = mText;
                    TextToolOptionsBean textToolOption = (TextToolOptionsBean) whiteBean.getActionOptions();
                    mShape.setPaintWinth(textToolOption.getFirst() * textScale);
                    mShape.setPaintColor(parseColor(textToolOption.getColor()));
                    String inputTxt2 = whiteBean.getText();
                    Log.i(TAG, "------text:" + inputTxt2);
                    mText.setText(inputTxt2);
                    mShape.touchDown(x, y);
                    mShape.drawShape(mCanvas, true);

                    break;
                case "eraser":
                    Log.i(TAG, "----------------------------eraser");
                    isCircleErase = true;
                    mShape = mEraser;
                    EraserOptionsBean object = (EraserOptionsBean) whiteBean.getActionOptions();
                    double eraserRadius = object.getEraserRadius();
                    mShape.setPaintWinth((float)(eraserRadius * penScale));
                    mShape.touchDown(x, y);
                    // The first erase point is drawn into mCanvas at once; the following points go
                    // through the isCircleErase branch above.
                    mShape.drawShape(mCanvas, false);

                    break;
                case "eraserrectangle":
                    Log.i(TAG, "----------------------------eraserrectangle");
                    isRectangleErase = true;
                    // The visible selection reuses the shared filled-rectangle instance with a
                    // fixed colour, while mRectEraser tracks the real erase area.
                    mShape = mRectanglesSincere;
                    mShape.setPaintColor(parseColor("#33EF4C4F"));//半透明浅红色
                    mRectEraser.touchDown(x, y);
                    mShape.touchDown(x, y);
                    break;
                case "star":
                    Log.i(TAG, "----------------------------star");
                    mShape = mStar;
                    StarOptionsBean starOption = (StarOptionsBean) whiteBean.getActionOptions();
                    mShape.setPaintColor(parseColor(starOption.getStarColor()));
                    mShape.setPaintWinth((float)(starOption.getStarRadius() * penScale));
                    mShape.touchDown(x, y);
                    break;
                // Wipes the bitmap and any local preview but leaves stored history, so a later
                // redraw brings the strokes back.
                case "clear":
                    restoreBitmap();
                    break;
                default:
                    // For an unknown action name, mShape is cleared so its continuation points are
                    // ignored.
                    mShape = null;
                    break;
            }
        }
        invalidate();
    }

    /**
     * An empty colour falls back to black. Other strings go to Color.parseColor, which throws
     * IllegalArgumentException for text it cannot parse.
     */
    public int parseColor(String color) {
        if (StringUtils.isEmpty(color)) color = "black";
        if (color.equals("black")) {
            return Color.parseColor("#000000");
        }
        return Color.parseColor(color);
    }

    public void parseJson(SocketMsgBean sockbean) {
        sockbean.getMsgData();
    }

    public float getPenWidth() {
        return mPenWidth;
    }

    /**
     * Pen width is in view pixels; sendCallBack sends it divided by penScale.
     */
    public void setPenWidth(float mPenWidth) {
        this.mPenWidth = mPenWidth;
    }

    public float getTextSize() {
        return mTextSize;
    }

    /**
     * Text size is in view pixels; it is sent divided by textScale and also sized the text prompt.
     */
    public void setTextSize(int size) {
        this.mTextSize = size;
    }

    public float getEraserWidth() {
        return mEraserWidth;
    }

    /**
     * Eraser width is used only by the round local eraser.
     */
    public void setEraserWidth(float mEraserWidth) {
        this.mEraserWidth = mEraserWidth;
    }

    public String getPenColor() {
        return mPenColor;
    }

    public void setPenColor(String penColor) {
        this.mPenColor = penColor;
    }

    public void setModel(int model) {
        mModel = model;
    }

    /**
     * Selects the local tool. Each call builds a fresh appShape, so any unfinished local preview
     * is dropped, and the app erase flags are reset. Unknown ids fall back to a freehand brush.
     */
    public void setShape(int shape) {
        this.mShapeType = shape;
        isAppCircleErase = false;
        isAppRectangleErase = false;
        switch (mShapeType) {
            case SHAPE_CIRCLE:
                appShape = new Circle(this, MODEL_NORMAL);
                break;
            case SHAPE_LINE:
                appShape = new Line(this, MODEL_NORMAL);
                break;
            case SHAPE_OVAL:
                appShape = new Oval(this, MODEL_NORMAL);
                break;
            case SHAPE_SQUARE:
                appShape = new Square(this, MODEL_NORMAL);
                break;
            case SHAPE_ERASER:
                appShape = new Eraser(this, MODEL_ERASE);
                isAppCircleErase = true;
                break;
            case SHAPE_RECT:
                appShape = new Rectangle(this, MODEL_NORMAL);
                break;
            case SHAPE_RECT_SINCERE:
                appShape = new RectanglesSincere(this, MODEL_NORMAL);
                break;
            // The rectangle eraser needs both objects: a filled rectangle shown as the selection
            // and a RectangleEraser that erases on release.
            case SHAPE_RECT_ERASER:
                appShape = new RectanglesSincere(this, MODEL_NORMAL);
                mAppRectEraser = new RectangleEraser(this, MODEL_ERASE);
                isAppRectangleErase = true;
                break;
            case SHAPE_OVAL_SINCERE:
                appShape = new OvalSincere(this, MODEL_NORMAL);
                break;
            case SHAPE_TEXT:
                appShape = new Text(this, MODEL_NORMAL);
                // Choosing text disarms any earlier prompt, so the next tap anchors new text.
                isInputTxt = false;
                break;
            case SHAPE_PATH:
                appShape = new Brush(this, MODEL_NORMAL);
                break;
            case SHAPE_ARROW:
                appShape = new LineArrow(this, MODEL_NORMAL);
                break;
            case SHAPE_RIGHT_TRIANGLE:
                appShape = new Triangle(this, MODEL_NORMAL);
                break;
            case SHAPE_ISOSCELES_TRIANGLE:
                appShape = new Triangle(this, MODEL_NORMAL);
                break;
            default:
                appShape = new Brush(this, MODEL_NORMAL);
                break;
        }

    }

    /**
     * Releases listeners, bitmaps and every history store and nulls the fields. Touch, callback or
     * redraw code must not run afterwards, since it uses these fields without null checks.
     */
    public void onDestory() {
        if (whiteBoardOnclickListener != null) {
            whiteBoardOnclickListener = null;
        }
        if (whiteListener != null) {
            whiteListener = null;
        }
        if (mContext != null) {
            mContext = null;
        }
        if (mShape != null) {
            mShape = null;
        }
        // mBitmap may be the same object as mDefaultBitmap; the isRecycled checks keep it from
        // being recycled twice.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
        if (mDefaultBitmap != null && !mDefaultBitmap.isRecycled()) {
            mDefaultBitmap.recycle();
            mDefaultBitmap = null;
        }
        if (mCanvas != null) {
            mCanvas = null;
        }
        if (allHistoryMap != null) {
            allHistoryMap.clear();
            allHistoryMap = null;
        }
        if (nowPptHistoryArray != null) {
            nowPptHistoryArray.clear();
            nowPptHistoryArray = null;
        }
        if (pageList != null) {
            pageList.clear();
            pageList = null;
        }
        if (imgHashCodeList != null) {
            imgHashCodeList.clear();
            imgHashCodeList = null;
        }
        if (allActionIdMap != null) {
            allActionIdMap.clear();
            allActionIdMap = null;
        }
        if (nowPptActionIdArray != null) {
            nowPptActionIdArray.clear();
            nowPptActionIdArray = null;
        }
        if (allScrollActionMap != null) {
            allScrollActionMap.clear();
            allScrollActionMap = null;
        }
        if (nowPptScrollActionMap != null) {
            nowPptScrollActionMap.clear();
            nowPptScrollActionMap = null;
        }
        if (actionIdMap != null) {
            actionIdMap.clear();
            actionIdMap = null;
        }
    }


    /**
     * With isChangeLesson true, every deck and page store is emptied as well, so later redraws
     * find nothing. The bitmap is always wiped.
     */
    public void clear(boolean isChangeLesson) {
        if (isChangeLesson) {
            if (allHistoryMap != null) {
                allHistoryMap.clear();
            }
            if (nowPptHistoryArray != null) {
                nowPptHistoryArray.clear();
            }
            if (pageList != null) {
                pageList.clear();
            }
            if (imgHashCodeList != null) {
                imgHashCodeList.clear();
            }
            if (allActionIdMap != null) {
                allActionIdMap.clear();
            }
            if (nowPptActionIdArray != null) {
                nowPptActionIdArray.clear();
            }
            if (allScrollActionMap != null) {
                allScrollActionMap.clear();
            }
            if (nowPptScrollActionMap != null) {
                nowPptScrollActionMap.clear();
            }
            if (actionIdMap != null) {
                actionIdMap.clear();
            }
        }
        restoreBitmap();
    }

    /**
     * Wipes the committed drawing to transparent and clears any local preview, including the
     * rectangle eraser's companion. It then resets mShape through drawDrop.
     */
    private void restoreBitmap() {
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.eraseColor(Color.TRANSPARENT);
        }
        if (appShape != null) {
            if (mShapeType != SHAPE_RECT_ERASER) {
                appShape.clearShape();
            } else {
                appShape.clearShape();
                mAppRectEraser.clearShape();
            }

        }
        drawDrop();
    }

    //以空画笔刷新画布
    public void drawDrop() {
        // A fresh empty Brush replaces mShape, so any remote shape in progress is dropped and its
        // later continuation points go to this brush.
        mShape = new Brush(this, MODEL_NORMAL);
        mShape.drawShape(mCanvas, true);
        invalidate();
    }


    /**
     * Must be set before the first measure pass and before any event is handled; every listener
     * call in this class is made without a null check.
     */
    public void setWhiteListener(WhiteBoardListener whiteListener) {
        this.whiteListener = whiteListener;
    }

    public void setWhiteBoardOnclickListener(WhiteBoardAClickListener whiteBoardOnclickListener) {
        this.whiteBoardOnclickListener = whiteBoardOnclickListener;
    }

    /**
     * Gates local drawing in onTouchEvent; while false, touches only reopen a pending text prompt
     * and clear the local preview.
     */
    public void setIsCanCanvas(boolean isCanCanvas) {
        Log.i(TAG, "setIsCanCanvas:" + isCanCanvas);
        this.isCanCanvas = isCanCanvas;
    }


}
