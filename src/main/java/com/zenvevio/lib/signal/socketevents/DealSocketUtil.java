/*
 * Converts whiteboard and slide events between positional socket JSON arrays and
 * WhiteBoardEventBean objects, and builds other outgoing payloads such as chat messages and a
 * device report. An event array holds x, y and action id at 0 to 2, the action name at 3, options
 * at 4, an end flag at 5 and text at 6. dealWhiteBoardFromServer reads that layout and
 * dealSendWhiteData writes it. The snapshot and page methods build such arrays and decode them in
 * order through dealWhiteBoardFromServer, which advances the static slide state that clearData
 * resets. GsonTestEvent streams a recorded file into beans and publishes its time offsets and
 * duration.
 */
package com.zenvevio.lib.signal.socketevents;

import android.os.Build;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.zenvevio.chat.library.util.DateUtils;
import com.zenvevio.chat.library.util.LogUtils;
import com.zenvevio.chat.library.util.StringUtils;
import com.zenvevio.chat.library.util.SystemUtils;
import com.zenvevio.lib.signal.bean.SocketMsgBean;
import com.zenvevio.lib.signal.bean.whiteboard.UploadPicEvent;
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

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 处理接收或者发送socket的数据.
 */

public class DealSocketUtil {
    /**
     * Set true when a !load-slides repeats the current hash. A following !switch-slide is dropped
     * only while this is still true and the page string also repeats. It is cleared by any
     * !load-ppt, by a load or switch that is not a repeat, by dealWhiteboardCurrentData and by
     * clearData. It is private, so callers only see its effect through the null results of
     * dealWhiteBoardFromServer.
     */
    private static boolean isSamePPT = false;//是否是同一个PPT

    // 保存loadSlides的数据
    public static JSONArray loadSlidesJsonArray;
    // 保存switchPPT的数据
    public static JSONArray switchSlidesJsonArray;
    // 解析gson文件得到的累计时间间隔
    static ArrayList intervallist;
    /**
     * Duration of the last file GsonTestEvent read; intervallist above holds that file's
     * cumulative time offsets. Jsonlength is written only when the file has a numeric "duration".
     * A positive value is kept as is, and zero or a negative value stores 0. A file without the
     * key, or with a non-numeric one, leaves the previous value in place until clearData runs.
     */
    static long Jsonlength;
    // 保存上一个PPT，用于判断是否是同一个PPT
    public static String switchPPTDocID = "", switchPPTHash = "", switchPPTPage = "";
    // 保存PPT的文件名
    public static Map<String, String> pptFileName = new HashMap<>();
    // 保存每个PPT切换过的页码
    public static Map<String, List<String>> switchPageList = new HashMap<>();
    // 是否是白板切换ppt
    public static boolean isSwitchWhiteBoard = false;

    /**
     * 清空存储在本地的json数据.
     */
    public static void clearData() {
        // Resets every piece of static state this class keeps, so the next room or replay starts
        // with no hash, doc id or page to compare against. intervallist is null until the first
        // GsonTestEvent finishes, hence the check. It is emptied in place, so a list a caller got
        // earlier from getJsonInterList empties too. The two maps are also cleared rather than
        // replaced, so references held elsewhere see them empty.
        if (intervallist != null)
            intervallist.clear();
        Jsonlength = 0;
        if (pptFileName != null)
            pptFileName.clear();
        switchPPTDocID = "";
        switchPPTPage = "";
        switchPPTHash = "";
        if (switchPageList != null)
            switchPageList.clear();
        // Dropping the saved outgoing slide payloads means a caller reading loadSlidesJsonArray or
        // switchSlidesJsonArray before the next slide event sees null, not the previous room's
        // slides.
        loadSlidesJsonArray = null;
        switchSlidesJsonArray = null;
        // With the hash and page empty and isSamePPT false, the next !load-slides and
        // !switch-slide decoded by dealWhiteBoardFromServer can never be treated as repeats and
        // dropped. isSwitchWhiteBoard is reset only here.
        isSamePPT = false;
        isSwitchWhiteBoard = false;
    }

    /**
     * 解析接收到的白板事件.
     */
    public static WhiteBoardEventBean dealWhiteBoardFromServer(JSONArray jsonarrayServer) {
        // The bean is created before parsing, so every early exit, including an exception, still
        // returns what was read so far. The method returns null only for the slide events it
        // deliberately drops: any !load-ppt, a repeated !load-slides or a repeated !switch-slide.
        // These reach the null assignment below the switch through break, while every other case
        // returns from inside the switch.
        WhiteBoardEventBean bean = new WhiteBoardEventBean();
        try {
            // Since toString always gives a String, this test reduces to the length check: four or
            // more elements mean an action name is present. Android's getString turns a non-string
            // element into text, so the bare end marker [x, y, id, true] written by
            // dealSendWhiteData arrives here with the name "true". That name is handled by the
            // case near the end of the switch.
            if (jsonarrayServer.length() >= 4 && jsonarrayServer.get(3).toString() instanceof String) {
                String actionName = jsonarrayServer.getString(3);
                bean.setX(jsonarrayServer.getDouble(0));
                bean.setY(jsonarrayServer.getDouble(1));
                if (jsonarrayServer.length() >= 3)
                    bean.setActionId(jsonarrayServer.getDouble(2));
                // getString throws rather than returning null, so the test that matters is the
                // empty name. An empty action name skips all option parsing and returns a bean
                // with only the coordinates and action id.
                if (actionName != null && !"".equals(actionName)) {
                    JSONArray jsonarray = new JSONArray();
                    // Options default to an empty array, so a missing or non-array element 4 makes
                    // every length test below fail. Each field then falls back to its default
                    // instead of throwing. Example: [0.1, 0.2, 7, "brush"] gives a brush with
                    // colour "black" and no radius set.
                    if (jsonarrayServer.length() >= 5 && jsonarrayServer.get(4) instanceof JSONArray) {
                        jsonarray = (JSONArray) jsonarrayServer.get(4);
                    }
                    switch (actionName) {
                        case "brush":
                            BrushOptionsBean brushOptionsBean = new BrushOptionsBean();
                            // Brush options are [radius, colour], the order dealSendWhiteData
                            // writes. The colour falls back to "black" when fewer than two options
                            // arrive. The radius is simply left unset when none arrive.
                            if (jsonarray.length() >= 2)
                                brushOptionsBean.setBrushColor(jsonarray.getString(1));
                            else brushOptionsBean.setBrushColor("black");
                            if (jsonarray.length() >= 1)
                                brushOptionsBean.setBrushRadius(jsonarray.getInt(0));
                            bean.setActionOptions(brushOptionsBean);
                            bean.setActionName("brush");
                            return bean;
                        case "texttool":
                            // Text options are [first, colour]; unlike the brush there is no
                            // colour default. The text itself sits outside the options at element
                            // 6, after the end flag at 5. These are the same positions
                            // dealSendWhiteData writes, so a text event round-trips through both
                            // methods.
                            TextToolOptionsBean textTool = new TextToolOptionsBean();
                            if (jsonarray.length() >= 2)
                                textTool.setColor(jsonarray.getString(1));
                            if (jsonarray.length() >= 1)
                                textTool.setFirst(jsonarray.getInt(0));
                            bean.setActionOptions(textTool);
                            bean.setActionName("texttool");
                            if (jsonarrayServer.length() >= 7)
                                bean.setText(jsonarrayServer.getString(6));
                            return bean;
                        case "eraser":
                            // The eraser radius is read as a double, while the rectangle eraser's
                            // single option below is read as an int. Both are written back at
                            // option index 0 by dealSendWhiteData.
                            EraserOptionsBean eraserOptionsBean = new EraserOptionsBean();
                            if (jsonarray.length() >= 1)
                                eraserOptionsBean.setEraserRadius(jsonarray.getDouble(0));
                            bean.setActionOptions(eraserOptionsBean);
                            bean.setActionName("eraser");
                            return bean;
                        case "eraserrectangle":
                            EraserRectangle eraserRectangleBean = new EraserRectangle();
                            if (jsonarray.length() >= 1)
                                eraserRectangleBean.setFirst(jsonarray.getInt(0));
                            bean.setActionOptions(eraserRectangleBean);
                            bean.setActionName("eraserrectangle");
                            return bean;
                        case "rectangle":
                            // 矩形
                            RectangleOptionsBean rectangleOptionsBean = new RectangleOptionsBean();
                            // Rectangle options are [first, second, colour, third], and only the
                            // colour gets a default ("black"). Example: a two-element array [1, 2]
                            // fills first and second, sets black and leaves third unset.
                            if (jsonarray.length() >= 1)
                                rectangleOptionsBean.setFirst(jsonarray.getInt(0));
                            if (jsonarray.length() >= 2)
                                rectangleOptionsBean.setSecond(jsonarray.getInt(1));
                            if (jsonarray.length() >= 3)
                                rectangleOptionsBean.setColor(jsonarray.getString(2));
                            else rectangleOptionsBean.setColor("black");
                            if (jsonarray.length() >= 4)
                                rectangleOptionsBean.setThird(jsonarray.getInt(3));

                            bean.setActionOptions(rectangleOptionsBean);
                            bean.setActionName("rectangle");
                            return bean;
                        case "ellipse":
                            // 椭圆
                            EllipseOptionsBean ellipseOptionsBean = new EllipseOptionsBean();
                            // Ellipse options use the rectangle's four positions, but the string
                            // at index 2 goes to setThree. There is no colour default, so a
                            // missing string stays unset.
                            if (jsonarray.length() >= 1)
                                ellipseOptionsBean.setFirst(jsonarray.getInt(0));
                            if (jsonarray.length() >= 2)
                                ellipseOptionsBean.setSecond(jsonarray.getInt(1));
                            if (jsonarray.length() >= 3)
                                ellipseOptionsBean.setThree(jsonarray.getString(2));
                            if (jsonarray.length() >= 4)
                                ellipseOptionsBean.setThird(jsonarray.getInt(3));
                            bean.setActionOptions(ellipseOptionsBean);
                            bean.setActionName("ellipse");
                            return bean;
                        case "line":
                            // 线段
                            LineSegment lineOptions = new LineSegment();
                            // Line options are [id, colour, type], each set only when that many
                            // options arrived.
                            if (jsonarray.length() >= 1)
                                lineOptions.setId(jsonarray.getInt(0));
                            if (jsonarray.length() >= 2)
                                lineOptions.setColor(jsonarray.getString(1));
                            if (jsonarray.length() >= 3)
                                lineOptions.setType(jsonarray.getInt(2));
                            bean.setActionOptions(lineOptions);
                            bean.setActionName("line");
                            return bean;
                        case "star":
                            // 星
                            StarOptionsBean starOptionsBean = new StarOptionsBean();
                            // Star options are [radius, colour] with the same "black" fallback as
                            // the brush. dealSendWhiteData writes no options for a star, so a star
                            // sent by this class and read back here becomes black with no radius.
                            if (jsonarray.length() >= 2)
                                starOptionsBean.setStarColor(jsonarray.getString(1));
                            else starOptionsBean.setStarColor("black");
                            if (jsonarray.length() >= 1)
                                starOptionsBean.setStarRadius(jsonarray.getInt(0));
                            bean.setActionOptions(starOptionsBean);
                            bean.setActionName("star");
                            return bean;
                        case "triangle":
                            // 三角形
                            TriangleOptionBean triangleOptionBean = new TriangleOptionBean();
                            // Triangle options are [width, colour, x2, y2, x3, y3], with numbers
                            // read as doubles and each set only when present. The same six
                            // positions are written by dealSendWhiteData and read by
                            // GsonTestEvent.
                            if (jsonarray.length() >= 1)
                                triangleOptionBean.setWidth(jsonarray.getDouble(0));
                            if (jsonarray.length() >= 2)
                                triangleOptionBean.setColor(jsonarray.getString(1));
                            if (jsonarray.length() >= 3)
                                triangleOptionBean.setX2(jsonarray.getDouble(2));
                            if (jsonarray.length() >= 4)
                                triangleOptionBean.setY2(jsonarray.getDouble(3));
                            if (jsonarray.length() >= 5)
                                triangleOptionBean.setX3(jsonarray.getDouble(4));
                            if (jsonarray.length() >= 6)
                                triangleOptionBean.setY3(jsonarray.getDouble(5));
                            bean.setActionOptions(triangleOptionBean);
                            bean.setActionName("triangle");
                            return bean;
                        case "linearrow":
                            // 箭头
                            LinearrowOptionBean linearrowOptionBean = new LinearrowOptionBean();
                            // Line-arrow options are the first four triangle positions: [width,
                            // colour, x2, y2].
                            if (jsonarray.length() >= 1)
                                linearrowOptionBean.setWidth(jsonarray.getDouble(0));
                            if (jsonarray.length() >= 2)
                                linearrowOptionBean.setColor(jsonarray.getString(1));
                            if (jsonarray.length() >= 3)
                                linearrowOptionBean.setX2(jsonarray.getDouble(2));
                            if (jsonarray.length() >= 4)
                                linearrowOptionBean.setY2(jsonarray.getDouble(3));
                            bean.setActionOptions(linearrowOptionBean);
                            bean.setActionName("linearrow");
                            return bean;
                        case "clear":
                            // A clear carries no options. Its end flag comes from element 5 of the
                            // outer array when six or more elements arrive; otherwise isEnd keeps
                            // the bean's default.
                            bean.setActionOptions(null);
                            if (jsonarrayServer.length() >= 6)
                                bean.setIsEnd(jsonarrayServer.getBoolean(5));
                            bean.setActionName("clear");
                            return bean;
                        // The outgoing copy is saved by dealSendSlidesWhiteboardDate before the
                        // repeat test, so loadSlidesJsonArray is refreshed even when the event
                        // itself is then dropped. An event whose options lack element 0 makes
                        // getString throw. Through the catch below, it then returns the bean with
                        // coordinates only rather than null.
                        case "!load-slides":
                            //ppt操作
                            dealSendSlidesWhiteboardDate(jsonarrayServer, "!load-slides");
                            // 获取hash 判断是否同一个PPT
                            if (!TextUtils.isEmpty(switchPPTHash) && switchPPTHash.equals(jsonarray.getString(0))) {
                                // 如果是同一个PPT，不处理
                                isSamePPT = true;
                                // Same hash as the current presentation. The flag stays true so
                                // that a following !switch-slide to the unchanged page is dropped
                                // too, and break leads to the null return. Example: with hash H
                                // loaded on page "3", a resent load of H followed by a switch to
                                // "3" yields two nulls.
                                break;
                            } else {
                                // A new hash is remembered for the next comparison, and the repeat
                                // flag is cleared so that the switch after it is decoded.
                                isSamePPT = false;
                                switchPPTHash = jsonarray.getString(0);
                            }
                            // This compares with switchPPTDocID before it is updated below. The
                            // flag is therefore raised both when the draftboard is being loaded
                            // and when the previous document was the draftboard. Nothing in this
                            // class sets it back to false except clearData.
                            if ("draftboard".equals(jsonarray.getString(0)) || "draftboard".equals(switchPPTDocID)) {
                                isSwitchWhiteBoard = true;
                            }
                            // The draftboard is recognised by its hash alone. Any other
                            // presentation takes its doc id from option 3. With fewer than four
                            // options the previous doc id is kept, which is the case for the
                            // three-option loads dealSendWhiteData writes.
                            if ("draftboard".equals(jsonarray.getString(0))) {
                                switchPPTDocID = "draftboard";
                            } else if (jsonarray.length() >= 4) {
                                switchPPTDocID = jsonarray.getString(3);
                            }
                            LoadSlidesEventOptionsBean loadSlidesEventOptionsBean = new LoadSlidesEventOptionsBean();
                            // The ratio falls back to 1.3 when the options stop before index 2.
                            // The show index and slide uid are left unset when missing.
                            if (jsonarray.length() >= 3)
                                loadSlidesEventOptionsBean.setRatio(jsonarray.getDouble(2));
                            else loadSlidesEventOptionsBean.setRatio(1.3d);
                            if (jsonarray.length() >= 2)
                                loadSlidesEventOptionsBean.setShowIndex(jsonarray.getInt(1));
                            if (jsonarray.length() >= 1)
                                loadSlidesEventOptionsBean.setSlideUid(jsonarray.getString(0));
                            bean.setActionOptions(loadSlidesEventOptionsBean);
                            // End flag from element 5, read the same way as for clear.
                            if (jsonarrayServer.length() >= 6)
                                bean.setIsEnd(jsonarrayServer.getBoolean(5));
                            bean.setActionName("!load-slides");
                            return bean;
                        case "!load-ppt":
                            //文件名称操作
                            if (jsonarray.length() >= 4) {
                                // Records the file name at option 3 under the hash at option 0.
                                // This is the pair dealSendOpenPPTDoc writes and the pair
                                // dealWhiteboardCurrentData passes through from each "ppts" entry.
                                // Clearing the hash means the next !load-slides, even of this same
                                // hash, is decoded instead of dropped as a repeat.
                                pptFileName.put(jsonarray.getString(0), jsonarray.getString(3));
                                // 设置为不同的PPT
                                switchPPTHash = "";
                                isSamePPT = false;
                            }
                            // Every !load-ppt ends here and so decodes to null, whether or not it
                            // had four options. It only updates the name map and the slide state,
                            // and produces no bean.
                            break;
                        case "!scroll-slide":
                            // Scroll options are [distances as a string, rotate]. No end flag is
                            // read for this event, so isEnd keeps its default.
                            ScrollSlideOptionsBean scrollSlideOptionsBean = new ScrollSlideOptionsBean();
                            if (jsonarray.length() >= 1)
                                scrollSlideOptionsBean.setScrollDistances(jsonarray.getString(0));
                            if (jsonarray.length() >= 2)
                                scrollSlideOptionsBean.setRotate(jsonarray.getInt(1));
                            bean.setActionOptions(scrollSlideOptionsBean);
                            bean.setActionName("!scroll-slide");
                            return bean;
                        case "!switch-slide":
                            // As with !load-slides, switchSlidesJsonArray is refreshed before the
                            // repeat test, so it holds the latest switch even when that switch is
                            // dropped.
                            dealSendSlidesWhiteboardDate(jsonarrayServer, "!switch-slide");
                            // 判断是否同一个PPT
                            if (isSamePPT && !StringUtils.isEmpty(switchPPTPage) && switchPPTPage.equals(jsonarray.getString(0))) {
                                // 如果是同一个PPT，不处理
                                isSamePPT = true;
                                // A switch is dropped only when a repeated !load-slides set
                                // isSamePPT and the page string matches the last one, for example
                                // page "3" after page "3". A plain switch to the same page with no
                                // repeated load before it is decoded normally.
                                break;
                            }
                            // After any decoded switch the flag is cleared, so a later switch is
                            // dropped only if another repeated load comes before it.
                            isSamePPT = false;
                            // The page is kept as a string; getString turns a number such as 3
                            // into "3". That is the same form dealWhiteboardCurrentData stores
                            // from sliderCurrentPage, so pages from both paths compare alike.
                            switchPPTPage = jsonarray.getString(0);
                            SwitchSlideOptionsBean switchSlideOptionsBean = new SwitchSlideOptionsBean();
                            // getInt returns an int, so these bounds exclude exactly
                            // Integer.MAX_VALUE and Integer.MIN_VALUE, and such a page leaves
                            // pageNum unset. Android's getInt also parses numeric strings, so the
                            // string pages built by dealWhiteboardCurrentData still set a page
                            // number.
                            if (jsonarray.length() >= 1 && jsonarray.getInt(0) < Integer.MAX_VALUE && jsonarray.getInt(0) > Integer.MIN_VALUE)
                                switchSlideOptionsBean.setPageNum(jsonarray.getInt(0));
                            bean.setActionOptions(switchSlideOptionsBean);
                            if (jsonarrayServer.length() >= 6)
                                bean.setIsEnd(jsonarrayServer.getBoolean(5));
                            bean.setActionName("!switch-slide");
                            return bean;
                        // A bare end marker: Android's getString turned a boolean true at element
                        // 3 into this name. The bean gets isEnd and no action name or options.
                        case "true":
                            bean.setIsEnd(true);
                            return bean;
                        // Unknown names return the bean with coordinates and action id, but with
                        // no action name or options set.
                        default:
                            return bean;
                    }
                    // 不需要处理的事件返回null
                    bean = null;
                }
            } else {
                // 当没有options参数时
                bean.setX(jsonarrayServer.getDouble(0));
                // Fewer than four elements: a coordinate-only event. Example: [0.4, 0.6, 12] sets
                // x 0.4, y 0.6 and action id 12. An array with fewer than two elements throws, and
                // the catch returns the bean with whatever was set.
                bean.setY(jsonarrayServer.getDouble(1));
                if (jsonarrayServer.length() >= 3)
                    bean.setActionId(jsonarrayServer.getDouble(2));
            }
        } catch (Exception e) {
            // Any parsing error is logged and swallowed. Callers receive the partly filled bean,
            // never null, from this path, so a null result still always means a deliberately
            // dropped slide event.
            ThrowableExtension.printStackTrace(e);
            LogUtils.log("DealSocketUtil", "出现异常" + e);
        }
        // Reached for coordinate-only arrays, for caught errors and for the null set by the
        // dropped slide events.
        return bean;

    }

    /**
     * 归总需要发送的白板数据.
     */
    public static JSONArray dealSendWhiteData(SocketMsgBean socketMsgBean) {
        // The message data must be a WhiteBoardEventBean, and its options must be the option class
        // matching its action name. Only JSONException is caught below, so a mismatched cast or a
        // null bean throws to the caller.
        WhiteBoardEventBean whiteBoardEventBean = (WhiteBoardEventBean) socketMsgBean.getMsgData();
        JSONArray jsonArray = new JSONArray();
        try {
            // Named events are written as [x, y, actionId, name, options, ...] in the layout
            // dealWhiteBoardFromServer reads. Events with a null or empty name take the else
            // branch at the bottom instead.
            if (whiteBoardEventBean.getActionName() != null && !"".equals(whiteBoardEventBean.getActionName())) {
                if (whiteBoardEventBean.getActionName() instanceof String) {
                    JSONArray jsonArrayOption = new JSONArray();
                    // 公共部分
                    jsonArray.put(0, whiteBoardEventBean.getX());
                    jsonArray.put(1, whiteBoardEventBean.getY());
                    jsonArray.put(2, whiteBoardEventBean.getActionId());
                    jsonArray.put(3, whiteBoardEventBean.getActionName());
                    switch (whiteBoardEventBean.getActionName()) {
                        case "brush":
                            // Brush options go out as [radius, colour], the order the reader takes
                            // them in.
                            BrushOptionsBean brushOptionsBean = (BrushOptionsBean) whiteBoardEventBean.getActionOptions();
                            jsonArrayOption.put(0, brushOptionsBean.getBrushRadius());
                            jsonArrayOption.put(1, brushOptionsBean.getBrushColor());
                            jsonArray.put(4, jsonArrayOption);
                            break;
                        case "texttool":
                            // Text is the one drawing event that also writes the end flag true at
                            // element 5 and its text at element 6, the positions the reader takes
                            // them from.
                            TextToolOptionsBean textToolOptionsBean = (TextToolOptionsBean) whiteBoardEventBean.getActionOptions();
                            jsonArrayOption.put(0, textToolOptionsBean.getFirst());
                            jsonArrayOption.put(1, textToolOptionsBean.getColor());
                            jsonArray.put(4, jsonArrayOption);
                            jsonArray.put(5, true);
                            jsonArray.put(6, whiteBoardEventBean.getText());
                            break;
                        case "eraser":
                            //橡皮
                            EraserOptionsBean eraserOptionsBean = (EraserOptionsBean) whiteBoardEventBean.getActionOptions();
                            // Both erasers write a single option at index 0: a double radius for
                            // the round eraser, an int for the rectangle eraser below.
                            jsonArrayOption.put(0, eraserOptionsBean.getEraserRadius());
                            jsonArray.put(4, jsonArrayOption);
                            break;
                        case "eraserrectangle":
                            //橡皮
                            EraserRectangle eraserRectangleBean = (EraserRectangle) whiteBoardEventBean.getActionOptions();
                            jsonArrayOption.put(0, eraserRectangleBean.getFirst());
                            jsonArray.put(4, jsonArrayOption);
                            break;
                        case "rectangle":
                            // 矩形
                            RectangleOptionsBean rectangleOptionsBean = (RectangleOptionsBean) whiteBoardEventBean.getActionOptions();
                            // Rectangle and ellipse both write four options with their string
                            // third, matching [first, second, colour, third] on the reading side.
                            jsonArrayOption.put(0, rectangleOptionsBean.getFirst());
                            jsonArrayOption.put(1, rectangleOptionsBean.getSecond());
                            jsonArrayOption.put(2, rectangleOptionsBean.getColor());
                            jsonArrayOption.put(3, rectangleOptionsBean.getThird());
                            jsonArray.put(4, jsonArrayOption);
                            break;
                        case "ellipse":
                            // 椭圆
                            EllipseOptionsBean ellipseOptionsBean = (EllipseOptionsBean) whiteBoardEventBean.getActionOptions();
                            jsonArrayOption.put(0, ellipseOptionsBean.getFirst());
                            jsonArrayOption.put(1, ellipseOptionsBean.getSecond());
                            jsonArrayOption.put(2, ellipseOptionsBean.getThree());
                            jsonArrayOption.put(3, ellipseOptionsBean.getThird());
                            jsonArray.put(4, jsonArrayOption);
                            break;
                        case "line":
                            // 线段
                            LineSegment linenOptions = (LineSegment) whiteBoardEventBean.getActionOptions();
                            // Line options go out as [id, colour, type], the order the reader
                            // expects.
                            jsonArrayOption.put(0, linenOptions.getId());
                            jsonArrayOption.put(1, linenOptions.getColor());
                            jsonArrayOption.put(2, linenOptions.getType());
                            jsonArray.put(4, jsonArrayOption);
                            break;
                        // A star goes out with only the four shared elements and no options. Read
                        // back by dealWhiteBoardFromServer, it becomes a black star with no
                        // radius.
                        case "star":
                            // 星
                            break;
                        case "triangle":
                            // 三角形
                            TriangleOptionBean triangleOptionBean = (TriangleOptionBean) whiteBoardEventBean.getActionOptions();
                            // All six triangle values are written, so the reader's length checks
                            // find every position filled.
                            jsonArrayOption.put(0, triangleOptionBean.getWidth());
                            jsonArrayOption.put(1, triangleOptionBean.getColor());
                            jsonArrayOption.put(2, triangleOptionBean.getX2());
                            jsonArrayOption.put(3, triangleOptionBean.getY2());
                            jsonArrayOption.put(4, triangleOptionBean.getX3());
                            jsonArrayOption.put(5, triangleOptionBean.getY3());
                            jsonArray.put(4, jsonArrayOption);
                            break;
                        case "linearrow":
                            // 箭头
                            LinearrowOptionBean linearrowOptionBean = (LinearrowOptionBean) whiteBoardEventBean.getActionOptions();
                            // Line-arrow writes the same first four positions as the triangle.
                            jsonArrayOption.put(0, linearrowOptionBean.getWidth());
                            jsonArrayOption.put(1, linearrowOptionBean.getColor());
                            jsonArrayOption.put(2, linearrowOptionBean.getX2());
                            jsonArrayOption.put(3, linearrowOptionBean.getY2());
                            jsonArray.put(4, jsonArrayOption);
                            break;
                        // A clear goes out without options or end flag. Read by
                        // dealWhiteBoardFromServer, it has four elements, so isEnd stays at its
                        // default.
                        case "clear":
                            // 清除
                            break;
                        case "!load-slides":
                            //ppt操作
                            LoadSlidesEventOptionsBean loadSlidesEventOptionsBean = (LoadSlidesEventOptionsBean) whiteBoardEventBean.getActionOptions();
                            // Load-slides goes out with three options, [uid, showIndex, ratio],
                            // and the end flag true. dealWhiteBoardFromServer takes a doc id only
                            // from a fourth option, so reading this back changes switchPPTDocID
                            // only when the uid is the draftboard.
                            jsonArrayOption.put(0, loadSlidesEventOptionsBean.getSlideUid());
                            jsonArrayOption.put(1, loadSlidesEventOptionsBean.getShowIndex());
                            jsonArrayOption.put(2, loadSlidesEventOptionsBean.getRatio());
                            jsonArray.put(4, jsonArrayOption);
                            jsonArray.put(5, true);
                            break;
                        case "!scroll-slide":
                            //滚动ppt
                            ScrollSlideOptionsBean scrollSlideOptionsBean = (ScrollSlideOptionsBean) whiteBoardEventBean.getActionOptions();
                            // Only the scroll distance is written. The rotate value the reader
                            // accepts at option 1 is not sent, and the end flag is set to true.
                            jsonArrayOption.put(0, scrollSlideOptionsBean.getScrollDistances());
                            jsonArray.put(4, jsonArrayOption);
                            jsonArray.put(5, true);
                            break;
                        case "!switch-slide":
                            //切换ppt
                            SwitchSlideOptionsBean SwitchSlideOptionsBean = (SwitchSlideOptionsBean) whiteBoardEventBean.getActionOptions();
                            // The page number is written at option index 0, where readers take
                            // it.
                            jsonArrayOption.put(0, SwitchSlideOptionsBean.getPageNum());
                            // The switch goes out with the end flag true, like load-slides and
                            // scroll-slide.
                            jsonArray.put(4, jsonArrayOption);
                            jsonArray.put(5, true);
                            break;
                        // Unknown names are sent with only the shared four elements.
                        default:
                            break;
                    }
                }
            } else {
                // Unnamed events become [x, y, actionId], plus true at element 3 when the bean is
                // an end marker. dealWhiteBoardFromServer reads that true back as the action name
                // "true" and sets isEnd.
                jsonArray.put(0, whiteBoardEventBean.getX());
                jsonArray.put(1, whiteBoardEventBean.getY());
                jsonArray.put(2, whiteBoardEventBean.getActionId());
                if (whiteBoardEventBean.isEnd()) {
                    jsonArray.put(3, true);
                }
            }
        } catch (JSONException e) {
            // A JSONException stops writing, and the elements written so far are still returned.
            ThrowableExtension.printStackTrace(e);
        }
        return jsonArray;
    }

    /**
     * 根据白板中currentData数据解析出相应的数据.
     */
    public static List<WhiteBoardEventBean> dealWhiteboardCurrentData(JSONObject json) {
        // 将PPT相关参数清空
        switchPPTHash = "";
        // Clearing the hash, together with the repeat flag, guarantees that the synthesized
        // !load-slides below is decoded rather than dropped as a repeat of a presentation already
        // on screen.
        isSamePPT = false;
        // Arrays are built inside the try and decoded after it. An error part way through the
        // snapshot therefore still replays every event built before it.
        List<JSONArray> jsonarrayTempList = new ArrayList<>();
        List<WhiteBoardEventBean> whiteBoardEventBeans = new ArrayList<>();
        try {
            String lastDocId = "";
            String currentPage = "";
            // Both values default to empty when absent. json.isNull is true for a missing key as
            // well as for an explicit null, so neither getString call runs then.
            if (!json.isNull("currentLoad"))
                lastDocId = json.getString("currentLoad");
            if (!json.isNull("sliderCurrentPage")) {
                JSONObject jsonObject = json.getJSONObject("sliderCurrentPage");
                // sliderCurrentPage maps each doc id to its current page, and only the entry of
                // the loaded doc is read. getString turns a numeric page into its string form.
                if (!jsonObject.isNull(lastDocId))
                    currentPage = jsonObject.getString(lastDocId);
            }
            // 保存上一次和当前页码的PPT页码信息
            switchPPTDocID = lastDocId;
            // The doc id and page are written straight into the shared state, without going
            // through load and switch events. The switch synthesized below still decodes, because
            // the preceding synthesized load is a new hash and leaves isSamePPT false.
            switchPPTPage = currentPage;
            // switchPageList keeps, per doc id, each page seen, at most once and in first-seen
            // order. Example: doc A on page "2" gives ["2"]. A later snapshot on "2" leaves the
            // list alone, and one on "5" gives ["2", "5"].
            List<String> currentPageList = switchPageList.get(switchPPTDocID);
            if (currentPageList == null) {
                List<String> list = new ArrayList<>();
                list.add(switchPPTPage);
                switchPageList.put(switchPPTDocID, list);
            } else {
                if (!currentPageList.contains(switchPPTPage)) {
                    currentPageList.add(switchPPTPage);
                    switchPageList.put(switchPPTDocID, currentPageList);
                }
            }
            JSONArray jsonArray;
            JSONArray jsonOptionArray;
            // Each "ppts" entry is passed through whole as the options of a !load-ppt. Its element
            // 0 becomes the key and its element 3 the file name in pptFileName. These events
            // decode to null, so they only record names and clear the hash.
            if (!json.isNull("ppts")) {
                //ppt的事件
                JSONArray jsonArrayPptsList = json.getJSONArray("ppts");
                for (int i = 0; i < jsonArrayPptsList.length(); i++) {
                    JSONArray jsonArrayData = jsonArrayPptsList.getJSONArray(i);
                    //构造loadppt的数据
                    jsonArray = new JSONArray();
                    // Synthesized events use x 0, y 0, action id -1 and end flag true, the same
                    // header dealSendOpenPPTDoc puts on its outgoing slide events.
                    jsonArray.put(0, 0);
                    jsonArray.put(1, 0);
                    jsonArray.put(2, -1);
                    jsonArray.put(3, "!load-ppt");
                    jsonArray.put(4, jsonArrayData);
                    jsonArray.put(5, true);
                    jsonarrayTempList.add(jsonArray);
                    // For the entry whose element 4 is the loaded doc id, and only if it has more
                    // than six elements, the snapshot also replays that doc's load and current
                    // page right after its !load-ppt. Entries after it still emit their own
                    // !load-ppt, each of which clears switchPPTHash again.
                    if (jsonArrayData.length() > 6 && jsonArrayData.getString(4).equals(lastDocId)) {
                        //构造loadslide的数据
                        jsonOptionArray = new JSONArray();
                        // Options are copied as strings: [entry 0, entry 1, entry 2, entry 4].
                        // Android's getInt and getDouble parse numeric strings, so the show index
                        // and ratio still decode. Entry 4 lands at option 3, where the reader
                        // takes the doc id.
                        jsonOptionArray.put(0, jsonArrayData.getString(0));
                        jsonOptionArray.put(1, jsonArrayData.getString(1));
                        jsonOptionArray.put(2, jsonArrayData.getString(2));
                        jsonOptionArray.put(3, jsonArrayData.getString(4));
                        jsonArray = new JSONArray();
                        jsonArray.put(0, 0);
                        jsonArray.put(1, 0);
                        jsonArray.put(2, -1);
                        jsonArray.put(3, "!load-slides");
                        jsonArray.put(4, jsonOptionArray);
                        jsonArray.put(5, true);
                        jsonarrayTempList.add(jsonArray);
                        jsonOptionArray = new JSONArray();
                        // The switch carries the page string read from sliderCurrentPage, so the
                        // page the decoder records matches switchPPTPage set above.
                        jsonOptionArray.put(0, currentPage);
                        jsonArray = new JSONArray();
                        jsonArray.put(0, 0);
                        jsonArray.put(1, 0);
                        jsonArray.put(2, -1);
                        jsonArray.put(3, "!switch-slide");
                        jsonArray.put(4, jsonOptionArray);
                        jsonArray.put(5, true);
                        jsonarrayTempList.add(jsonArray);
                    }
                }
            }
            // 处理白板
            if ("draftboard".equals(lastDocId)) {
                // The draftboard has no "ppts" entry, so its load is synthesized with fixed
                // options [draftboard, 1, 1], that is show index 1 and ratio 1. A switch to the
                // current page follows. Because the hash is "draftboard", the decoder also raises
                // isSwitchWhiteBoard and keeps "draftboard" as the doc id.
                jsonOptionArray = new JSONArray();
                jsonOptionArray.put(0, "draftboard");
                jsonOptionArray.put(1, 1);
                jsonOptionArray.put(2, 1);
                jsonArray = new JSONArray();
                jsonArray.put(0, 0);
                jsonArray.put(1, 0);
                jsonArray.put(2, -1);
                jsonArray.put(3, "!load-slides");
                jsonArray.put(4, jsonOptionArray);
                jsonArray.put(5, true);
                jsonarrayTempList.add(jsonArray);

                jsonOptionArray = new JSONArray();
                jsonOptionArray.put(0, currentPage);
                jsonArray = new JSONArray();
                jsonArray.put(0, 0);
                jsonArray.put(1, 0);
                jsonArray.put(2, -1);
                jsonArray.put(3, "!switch-slide");
                jsonArray.put(4, jsonOptionArray);
                jsonArray.put(5, true);
                jsonarrayTempList.add(jsonArray);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            LogUtils.log("dealWhiteboardCurrentData", "出现异常" + e);
        }
        // Decoding here also runs dealSendSlidesWhiteboardDate for each load and switch, so the
        // saved outgoing slide payloads reflect the snapshot. Null results, every !load-ppt among
        // them, are skipped.
        for (JSONArray array : jsonarrayTempList) {
            WhiteBoardEventBean bean = dealWhiteBoardFromServer(array);
            if (bean != null)
                whiteBoardEventBeans.add(bean);
        }
        return whiteBoardEventBeans;
    }

    /**
     * 根据白板分页数据解析出相应的数据.
     */
    public static List<WhiteBoardEventBean> dealWhiteboardPage(JSONArray list) {
        // Collects the "data" array of each page entry and decodes them in order through the same
        // decoder as the snapshot path, with the same effects on the static slide state and saved
        // payloads.
        JSONObject jsonObject;
        JSONArray jsonArray;
        List<JSONArray> jsonarrayTempList = new ArrayList<>();
        List<WhiteBoardEventBean> whiteBoardEventBeans = new ArrayList<>();
        try {
            for (int i = 0; i < list.length(); i++) {
                // The cast expects every element to be a JSONObject. Any other element throws, the
                // catch ends collection there, and only the arrays gathered before it are decoded.
                jsonObject = (JSONObject) list.get(i);
                if (jsonObject != null && !jsonObject.isNull("data")) {
                    jsonArray = jsonObject.getJSONArray("data");
                    jsonarrayTempList.add(jsonArray);
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            LogUtils.log("dealWhiteboardPage", "出现异常" + e);
        }
        for (JSONArray array : jsonarrayTempList) {
            WhiteBoardEventBean bean = dealWhiteBoardFromServer(array);
            if (bean != null)
                whiteBoardEventBeans.add(bean);
        }
        return whiteBoardEventBeans;
    }

    /**
     * 处理发送dataemittomobile.
     */
    public static JSONObject dealSendDataEmitToMobile(String clientName, String toMobile, String messageEvent) {
        // Builds {"name": event, "data": {"mobile": clientName}, "mobile": toMobile}.
        // JSONObject.put with a null value removes the key, so a null argument leaves that field
        // out rather than writing null.
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("mobile", clientName);
            jsonObject.put("name", messageEvent);
            jsonObject.put("data", jsonData);
            jsonObject.put("mobile", toMobile);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return jsonObject;
    }

    /**
     * 解析发送的ppt数据.
     */
    public static void dealSendSlidesWhiteboardDate(JSONArray jsonarrayServer, String sendPPTMsg) {
        // Keeps a copy of the latest load or switch slide event in a normalized shape for sending.
        // x and y become 0.1, the action id and name are copied, the options are rebuilt and
        // element 5 is copied. An array shorter than six elements is not copied, and an empty
        // array is stored in its place.
        JSONArray jsonSendarray = new JSONArray();
        JSONArray jsonarray;
        try {
            if (jsonarrayServer.length() >= 6) {
                //公共部分
                jsonSendarray.put(0, 0.1);
                jsonSendarray.put(1, 0.1);
                jsonSendarray.put(2, jsonarrayServer.get(2));
                jsonSendarray.put(3, jsonarrayServer.get(3));
                // Which options get rebuilt follows element 3 of the array, while where the result
                // is stored follows sendPPTMsg below. The decoder passes the same name for both.
                if ("!load-slides".equals(jsonarrayServer.getString(3))) {
                    //ppt操作
                    jsonarray = jsonarrayServer.getJSONArray(4);
                    JSONArray sendJSonarray = new JSONArray();
                    // 白板只取前三个参数
                    if ("draftboard".equals(jsonarray.get(0)) && jsonarray.length() >= 3) {
                        sendJSonarray.put(0, jsonarray.get(0));
                        sendJSonarray.put(1, jsonarray.getInt(1));
                        sendJSonarray.put(2, jsonarray.get(2));
                    } else if (jsonarray.length() >= 4) {
                        sendJSonarray.put(0, jsonarray.get(0));
                        sendJSonarray.put(1, jsonarray.getInt(1));
                        sendJSonarray.put(2, jsonarray.get(2));
                        sendJSonarray.put(3, jsonarray.get(3));
                    }
                    jsonSendarray.put(4, sendJSonarray);
                } else if ("!switch-slide".equals(jsonarrayServer.getString(3))) {
                    //切换ppt
                    jsonarray = jsonarrayServer.getJSONArray(4);
                    JSONArray sendJSonarray = new JSONArray();
                    if (jsonarray.length() >= 1)
                        sendJSonarray.put(0, jsonarray.getInt(0));
                    jsonSendarray.put(4, sendJSonarray);
                }
                // Element 5 is copied as it stands, without a type check.
                jsonSendarray.put(5, jsonarrayServer.get(5));
            }
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        // The copy is stored even when empty or partly built, and it replaces the previous one.
        // Any other sendPPTMsg stores nothing.
        if ("!load-slides".equals(sendPPTMsg)) {
            loadSlidesJsonArray = jsonSendarray;
        } else if ("!switch-slide".equals(sendPPTMsg)) {
            switchSlidesJsonArray = jsonSendarray;
        }
    }

    /**
     * 处理发送chatMsg.
     */
    public static JSONObject dealSendChatMessage(String nickname, String mobile, String content) {
        // Builds a chat message from a student to everyone. The role, role name and recipient name
        // are fixed values, toMobile is empty, and the timestamp is taken when the message is
        // built.
        JSONObject jsonChatMessage = new JSONObject();
        try {
            jsonChatMessage.put("nickname", nickname);
            jsonChatMessage.put("mobile", mobile);
            jsonChatMessage.put("text", content);
            jsonChatMessage.put("roule", "student");
            jsonChatMessage.put("roleName", "学生");
            jsonChatMessage.put("toMobile", "");
            jsonChatMessage.put("toRoleName", "所有人");
            jsonChatMessage.put("timestamp", DateUtils.getCurrentTimestamp());
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return jsonChatMessage;
    }

    /**
     * 处理手机端选择照片，发送ppt的图片.
     */
    public static JSONArray dealSendOpenPPTDoc(String Message, UploadPicEvent event) {
        // Builds the outgoing slide event for uploaded pictures with the fixed header [0, 0, -1,
        // Message]. For !load-ppt the options are [hash, 1, 0.71, file name, hash, ["0"]]. Option
        // 0 and option 3 are the key and name dealWhiteBoardFromServer stores, and option 4 is
        // what dealWhiteboardCurrentData compares with the loaded doc id.
        JSONArray sendJsonArray = new JSONArray();
        try {
            JSONArray sendJSonarray;
            sendJsonArray.put(0, 0);
            sendJsonArray.put(1, 0);
            sendJsonArray.put(2, -1);
            sendJsonArray.put(3, Message);
            if ("!load-ppt".equals(Message)) {
                sendJSonarray = new JSONArray();
                sendJSonarray.put(0, event.getSlideHash());
                sendJSonarray.put(1, 1);
                sendJSonarray.put(2, 0.71);
                sendJSonarray.put(3, event.getFileName());
                sendJSonarray.put(4, event.getSlideHash());
                JSONArray sendJSonarray4 = new JSONArray();
                sendJSonarray4.put(0, "0");
                sendJSonarray.put(5, sendJSonarray4);
                sendJsonArray.put(4, sendJSonarray);
                // Element 5 is put as null rather than true for this event.
                sendJsonArray.put(5, null);
            } else if ("!load-slides".equals(Message)) {
                sendJSonarray = new JSONArray();
                // Load-slides uses the hash both as slide uid and as doc id at option 3. A
                // receiver decoding it with dealWhiteBoardFromServer therefore makes the hash the
                // current doc id.
                sendJSonarray.put(0, event.getSlideHash());
                sendJSonarray.put(1, 1);
                sendJSonarray.put(2, 0.71);
                sendJSonarray.put(3, event.getSlideHash());
                sendJsonArray.put(4, sendJSonarray);
                sendJsonArray.put(5, true);
            } else if ("!switch-slide".equals(Message)) {
                sendJSonarray = new JSONArray();
                // Switches to page 0 with the end flag true. A Message that is none of these three
                // leaves the array with only the four header elements.
                sendJSonarray.put(0, 0);
                sendJsonArray.put(4, sendJSonarray);
                sendJsonArray.put(5, true);
            }

        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return sendJsonArray;
    }

    /**
     * 处理手机端上传数据.
     */
    public static JSONObject UploadDevice(Map map, long time) {
        // Builds the device report in three separate try blocks, so a JSON error in the voice or
        // video part still lets the rest be assembled. Both device sections list fixed entries
        // named Default with empty ids and an empty current id and name. The voice volume is
        // written as the string "112".
        JSONObject jsonObjectInsideVoice = new JSONObject();
        JSONObject jsonObjectVoice = new JSONObject();
        JSONArray jsonArrayVoice = new JSONArray();
        JSONObject jsonObjectDevice = new JSONObject();
        JSONObject jsonObjectDevice2 = new JSONObject();
        try {
            jsonObjectDevice.put("name", "Default");
            jsonObjectDevice.put("id", "");
            jsonObjectDevice2.put("name", "Default");
            jsonObjectDevice2.put("id", "");
            jsonArrayVoice.put(jsonObjectDevice);
            jsonArrayVoice.put(jsonObjectDevice2);
            jsonObjectVoice.put("currentid", "");
            jsonObjectVoice.put("devices", jsonArrayVoice);
            jsonObjectVoice.put("currentname", "");
            jsonObjectVoice.put("volume", "112");
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        JSONObject jsonObjectVideo = new JSONObject();
        JSONArray jsonArrayVideo = new JSONArray();
        JSONObject jsonObjectcamera = new JSONObject();
        try {
            jsonObjectcamera.put("name", "Default");
            jsonObjectcamera.put("id", "");
            jsonArrayVideo.put(jsonObjectcamera);
            jsonObjectVideo.put("currentid", "");
            jsonObjectVideo.put("devices", jsonArrayVideo);
            jsonObjectVideo.put("currentname", "");
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        try {
            String cpu;
            // The voice and video objects are attached in whatever state their own blocks reached,
            // even if one of them failed part way.
            jsonObjectInsideVoice.put("voice", jsonObjectVoice);
            jsonObjectInsideVoice.put("video", jsonObjectVideo);
            // pingtime is the caller's time value, passed through unchanged.
            jsonObjectInsideVoice.put("pingtime", time);
            jsonObjectInsideVoice.put("name", map.get("name"));
            // Map values are read without checks. JSONObject.put drops a key whose value is null,
            // so a missing name is simply absent. A lessondur string that is not an integer makes
            // the parseInt below throw NumberFormatException, which none of these handlers catch.
            jsonObjectInsideVoice.put("qq", "");
            // "min" is the lesson length, which init stores as a string; without one it is 0.
            if (map.get("lessondur") instanceof String)
                jsonObjectInsideVoice.put("min", Integer.parseInt("" + map.get("lessondur")));
            else jsonObjectInsideVoice.put("min", 0);
            jsonObjectInsideVoice.put("weixin", "");
            // SUPPORTED_ABIS exists from API 21 and lists ABIs in order of preference, so its
            // first entry is the primary ABI. CPU_ABI serves older devices.
            if (Build.VERSION.SDK_INT >= 21) {
                cpu = Build.SUPPORTED_ABIS[0];
            } else {
                cpu = Build.CPU_ABI;
            }
            // String concatenation prints any missing map value as "null" inside the agent string.
            // The free-memory figure comes from getRemory, already cut to one decimal.
            jsonObjectInsideVoice.put("userAgent", " Android版本:" + map.get("clientVersion") + "(" + map.get("umengchannel") + ");" +
                    "android" + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ");" + Build.BRAND + "(" + Build.MODEL + ");" +
                    "cpu:" + cpu + ";MemoryFree:" + getRemory() + "GB;Setting:" + map.get("channel"));
            // isok is false only when the string form of muteType is exactly "mute". A missing
            // value becomes "null" and so counts as not muted.
            if (!"mute".equals(map.get("muteType") + ""))
                jsonObjectInsideVoice.put("isok", true);
            else
                jsonObjectInsideVoice.put("isok", false);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return jsonObjectInsideVoice;
    }


    /**
     * Divides SystemUtils.getExternalAvailableSize() by 1024³ as a float and keeps the text up to
     * one character past the last dot, truncating rather than rounding. Example: 6,000,000,000
     * gives 5.587935..., which becomes "5.5".
     */
    static String getRemory() {
        String remory = SystemUtils.getExternalAvailableSize() / (1024 * 1024 * 1024f) + "";
        if (remory.lastIndexOf(".") != -1) {
            remory = remory.substring(0, remory.lastIndexOf(".") + 2);
        }
        return remory;
    }

    /**
     * 解析gson，读取白板数据.
     *
     * @param jsonPath 解析的文件路径.
     */
    public static CopyOnWriteArrayList GsonTestEvent(String jsonPath) {
        // Streams the file with JsonReader instead of loading it whole. The top-level object is
        // scanned for "duration" and "whiteboard", and every whiteboard entry becomes one bean.
        // The 60-second budget starts here and is checked once per entry.
        long startTime = System.currentTimeMillis();  // 统计开始时间
        File file = new File(jsonPath);
        FileInputStream in = null;
        // The result is a CopyOnWriteArrayList, whose iterators work on a snapshot, so iterating
        // it needs no lock.
        CopyOnWriteArrayList<WhiteBoardEventBean> whiteBoardEventBeanList = new CopyOnWriteArrayList<>();
        // Filled here and published whole at the end: the replay parses the file on two threads
        // at once (slide list and playback), which must not add to one shared list.
        ArrayList times = new ArrayList();
        try {
            in = new FileInputStream(file);
            // A missing file throws FileNotFoundException from the stream above. That is an
            // IOException, so the catch below leads to an empty list being returned and an empty
            // offset list being published.
            JsonReader reader = new JsonReader(new InputStreamReader(in, "UTF-8"));
            // name is declared outside the entry loop and keeps its value across entries. An entry
            // with no string at position 3 parses its options under the previous entry's action
            // name. count accumulates the per-entry time deltas over the whole file.
            String name = "";
            int count = 0;
            // 开始解析
            reader.beginObject();
            while (reader.hasNext()) {
                // A value is only consumed after a recognised key. A key that reaches the default
                // case below is logged without its value being consumed. The next pass of this
                // loop then sees a value rather than a NAME, and the else branch skips it.
                if (reader.peek() == JsonToken.NAME) {
                    switch (reader.nextName()) {
                        case "duration"://时长
                            if (reader.peek() == JsonToken.NUMBER) {
                                // A non-positive duration is stored as 0. A duration that is not a
                                // number is skipped and leaves the old value.
                                long duration = reader.nextLong();
                                if (duration > 0) {
                                    Jsonlength = duration;
                                } else {
                                    Jsonlength = 0;
                                }
                            } else {
                                reader.skipValue();
                            }
                            break;
                        case "whiteboard":
                            if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                                //解析whiteboard数组
                                reader.beginArray();
                                while (reader.hasNext()) {
                                    // Each whiteboard entry is itself an array of the form [delta,
                                    // event array]; entries that are not arrays are skipped.
                                    if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                                        //解析whiteboard数组的子数组内容
                                        reader.beginArray();
                                        // Once 60 seconds have passed since the call began, the
                                        // next entry aborts the whole parse and the method returns
                                        // null. intervallist keeps the previous parse's offsets,
                                        // while Jsonlength may already hold this file's duration
                                        // if that key came first.
                                        if ((System.currentTimeMillis() - startTime) < 60000) {
                                            //唯一的whiteBoardEventBean对象
                                            WhiteBoardEventBean whiteBoardEventBean = new WhiteBoardEventBean();
                                            // position counts elements inside the entry: 0 is the
                                            // time delta, and any array at a later position is
                                            // read as the event. An entry with several arrays
                                            // writes all of them into this one bean.
                                            int position = 0;
                                            while (reader.hasNext()) {
                                                if (position == 0) {
                                                    if (reader.peek() == JsonToken.NUMBER) {
                                                        // Deltas are summed into cumulative offsets, so
                                                        // deltas 100, 40 and 60 give 100, 140 and 200. An
                                                        // entry whose first element is not a number adds no
                                                        // offset. nextInt throws NumberFormatException for a
                                                        // fraction, which the IOException handler does not
                                                        // catch.
                                                        count = count + reader.nextInt();
                                                        times.add(count);
                                                    } else {
                                                        reader.skipValue();
                                                    }
                                                } else if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                                                    reader.beginArray();
                                                    // m indexes the event array in the same layout
                                                    // dealWhiteBoardFromServer reads. Positions 0 to 2
                                                    // are the coordinates and action id, 3 is the name
                                                    // or an end flag, 4 is options or an end flag, and 5
                                                    // is the end flag. Every later string becomes the
                                                    // text, the last one winning.
                                                    int m = 0;
                                                    while (reader.hasNext()) {
                                                        if (m < 3) {
                                                            switch (m) {
                                                                case 0:
                                                                    if (reader.peek() == JsonToken.NUMBER) {
                                                                        whiteBoardEventBean.setX(reader.nextDouble());
                                                                    } else {
                                                                        reader.skipValue();
                                                                    }
                                                                    break;
                                                                case 1:
                                                                    if (reader.peek() == JsonToken.NUMBER) {
                                                                        whiteBoardEventBean.setY(reader.nextDouble());
                                                                    } else {
                                                                        reader.skipValue();
                                                                    }
                                                                    break;
                                                                case 2:
                                                                    if (reader.peek() == JsonToken.NUMBER) {
                                                                        whiteBoardEventBean.setActionId(reader.nextDouble());
                                                                    } else {
                                                                        reader.skipValue();
                                                                    }
                                                                    break;
                                                            }
                                                        } else if (m == 3) {
                                                            // A boolean at position 3 marks a bare end event, so
                                                            // [x, y, id, true] gives a bean with isEnd and no
                                                            // action name.
                                                            if (reader.peek() == JsonToken.BOOLEAN) {
                                                                whiteBoardEventBean.setIsEnd(reader.nextBoolean());
                                                            } else if (reader.peek() == JsonToken.STRING) {
                                                                name = reader.nextString();
                                                                whiteBoardEventBean.setActionName(name);
                                                            } else {
                                                                reader.skipValue();
                                                            }
                                                        } else if (m == 4) {
                                                            // A boolean here is taken as the end flag before the
                                                            // name is consulted, so options are parsed only when
                                                            // element 4 is not a boolean.
                                                            if (reader.peek() == JsonToken.BOOLEAN) {
                                                                whiteBoardEventBean.setIsEnd(reader.nextBoolean());
                                                            } else {
                                                                // Each case reads its options by position and skips
                                                                // values of the wrong type or beyond the known
                                                                // positions. It then sets options and action name
                                                                // even when element 4 is not an array, in which case
                                                                // the options object stays empty.
                                                                switch (name) {
                                                                    case "brush"://brush
                                                                        // Brush options are [radius, colour] as in the
                                                                        // socket form, but without the "black" fallback, so
                                                                        // a missing colour stays unset.
                                                                        BrushOptionsBean brushOptionsBean = new BrushOptionsBean();
                                                                        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                                                                            reader.beginArray();
                                                                            int n = 0;
                                                                            while (reader.hasNext()) {
                                                                                if (n == 0) {
                                                                                    if (reader.peek() == JsonToken.NUMBER) {
                                                                                        brushOptionsBean.setBrushRadius(reader.nextInt());
                                                                                    } else {
                                                                                        reader.skipValue();
                                                                                    }
                                                                                } else if (n == 1) {
                                                                                    if (reader.peek() == JsonToken.STRING) {
                                                                                        brushOptionsBean.setBrushColor(reader.nextString());
                                                                                    } else {
                                                                                        reader.skipValue();
                                                                                    }
                                                                                } else {
                                                                                    reader.skipValue();
                                                                                }
                                                                                n++;
                                                                            }
                                                                            reader.endArray();
                                                                        } else {
                                                                            reader.skipValue();
                                                                        }
                                                                        whiteBoardEventBean.setActionOptions(brushOptionsBean);
                                                                        whiteBoardEventBean.setActionName("brush");
                                                                        break;
                                                                    case "texttool":
                                                                        // 文本
                                                                        TextToolOptionsBean textToolOptionsBean = new TextToolOptionsBean();
                                                                        // Text options are [first, colour]. The text itself
                                                                        // is read at position 6 or later by the last branch
                                                                        // of the event loop.
                                                                        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                                                                            reader.beginArray();
                                                                            int n = 0;
                                                                            while (reader.hasNext()) {
                                                                                if (n == 0) {
                                                                                    if (reader.peek() == JsonToken.NUMBER) {
                                                                                        textToolOptionsBean.setFirst(reader.nextInt());
                                                                                    } else {
                                                                                        reader.skipValue();
                                                                                    }
                                                                                } else if (n == 1) {
                                                                                    if (reader.peek() == JsonToken.STRING) {
                                                                                        textToolOptionsBean.setColor(reader.nextString());
                                                                                    } else {
                                                                                        reader.skipValue();
                                                                                    }
                                                                                } else {
                                                                                    reader.skipValue();
                                                                                }
                                                                                n++;
                                                                            }
                                                                            reader.endArray();
                                                                        } else {
                                                                            reader.skipValue();
                                                                        }
                                                                        whiteBoardEventBean.setActionOptions(textToolOptionsBean);
                                                                        whiteBoardEventBean.setActionName("texttool");
                                                                        break;
                                                                    case "eraser":
                                                                        //橡皮
                                                                        EraserOptionsBean eraserOptionsBean = new EraserOptionsBean();
                                                                        // The eraser radius is read as a double, and any
                                                                        // further options are skipped.
                                                                        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                                                                            reader.beginArray();
                                                                            int n = 0;
                                                                            while (reader.hasNext()) {
                                                                                if (n == 0) {
                                                                                    if (reader.peek() == JsonToken.NUMBER) {
                                                                                        eraserOptionsBean.setEraserRadius(reader.nextDouble());
                                                                                    } else {
                                                                                        reader.skipValue();
                                                                                    }
                                                                                } else {
                                                                                    reader.skipValue();
                                                                                }
                                                                                n++;
                                                                            }
                                                                            reader.endArray();
                                                                        } else {
                                                                            reader.skipValue();
                                                                        }
                                                                        whiteBoardEventBean.setActionOptions(eraserOptionsBean);
                                                                        whiteBoardEventBean.setActionName("eraser");
                                                                        break;
                                                                    case "eraserrectangle":
                                                                        //橡皮
                                                                        EraserRectangle eraserRectangleBean = new EraserRectangle();
                                                                        // The rectangle eraser keeps only an int at option
                                                                        // 0.
                                                                        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                                                                            reader.beginArray();
                                                                            int n = 0;
                                                                            while (reader.hasNext()) {
                                                                                if (n == 0) {
                                                                                    if (reader.peek() == JsonToken.NUMBER) {
                                                                                        eraserRectangleBean.setFirst(reader.nextInt());
                                                                                    } else {
                                                                                        reader.skipValue();
                                                                                    }
                                                                                } else {
                                                                                    reader.skipValue();
                                                                                }
                                                                                n++;
                                                                            }
                                                                            reader.endArray();
                                                                        } else {
                                                                            reader.skipValue();
                                                                        }
                                                                        whiteBoardEventBean.setActionOptions(eraserRectangleBean);
                                                                        whiteBoardEventBean.setActionName("eraserrectangle");
                                                                        break;
                                                                    case "rectangle":
                                                                        // 矩形
                                                                        RectangleOptionsBean rectangleOptionsBean = new RectangleOptionsBean();
                                                                        // Rectangle options are [first, second, colour,
                                                                        // third], each checked for its own type before being
                                                                        // read.
                                                                        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                                                                            reader.beginArray();
                                                                            int n = 0;
                                                                            while (reader.hasNext()) {
                                                                                if (n == 0) {
                                                                                    if (reader.peek() == JsonToken.NUMBER) {
                                                                                        rectangleOptionsBean.setFirst(reader.nextInt());
                                                                                    } else {
                                                                                        reader.skipValue();
                                                                                    }
                                                                                } else if (n == 1) {
                                                                                    if (reader.peek() == JsonToken.NUMBER) {
                                                                                        rectangleOptionsBean.setSecond(reader.nextInt());
                                                                                    } else {
                                                                                        reader.skipValue();
                                                                                    }
                                                                                } else if (n == 2) {
                                                                                    if (reader.peek() == JsonToken.STRING) {
                                                                                        rectangleOptionsBean.setColor(reader.nextString());
                                                                                    } else {
                                                                                        reader.skipValue();
                                                                                    }
                                                                                } else if (n == 3) {
                                                                                    if (reader.peek() == JsonToken.NUMBER) {
                                                                                        rectangleOptionsBean.setThird(reader.nextInt());
                                                                                    } else {
                                                                                        reader.skipValue();
                                                                                    }
                                                                                } else {
                                                                                    reader.skipValue();
                                                                                }
                                                                                n++;
                                                                            }
                                                                            reader.endArray();
                                                                        } else {
                                                                            reader.skipValue();
                                                                        }
                                                                        whiteBoardEventBean.setActionOptions(rectangleOptionsBean);
                                                                        whiteBoardEventBean.setActionName("rectangle");
                                                                        break;
                                                                    case "ellipse":
                                                                        // 椭圆
                                                                        EllipseOptionsBean ellipseOptionsBean = new EllipseOptionsBean();
                                                                        // Ellipse uses the rectangle's positions, with the
                                                                        // string at 2 going to setThree.
                                                                        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                                                                            reader.beginArray();
                                                                            int n = 0;
                                                                            while (reader.hasNext()) {
                                                                                if (n == 0) {
                                                                                    if (reader.peek() == JsonToken.NUMBER) {
                                                                                        ellipseOptionsBean.setFirst(reader.nextInt());
                                                                                    } else {
                                                                                        reader.skipValue();
                                                                                    }
                                                                                } else if (n == 1) {
                                                                                    if (reader.peek() == JsonToken.NUMBER) {
                                                                                        ellipseOptionsBean.setSecond(reader.nextInt());
                                                                                    } else {
                                                                                        reader.skipValue();
                                                                                    }
                                                                                } else if (n == 2) {
                                                                                    if (reader.peek() == JsonToken.STRING) {
                                                                                        ellipseOptionsBean.setThree(reader.nextString());
                                                                                    } else {
                                                                                        reader.skipValue();
                                                                                    }
                                                                                } else if (n == 3) {
                                                                                    if (reader.peek() == JsonToken.NUMBER) {
                                                                                        ellipseOptionsBean.setThird(reader.nextInt());
                                                                                    } else {
                                                                                        reader.skipValue();
                                                                                    }
                                                                                } else {
                                                                                    reader.skipValue();
                                                                                }
                                                                                n++;
                                                                            }
                                                                            reader.endArray();
                                                                        } else {
                                                                            reader.skipValue();
                                                                        }
                                                                        whiteBoardEventBean.setActionOptions(ellipseOptionsBean);
                                                                        whiteBoardEventBean.setActionName("ellipse");
                                                                        break;
                                                                    case "line":
                                                                        // 线段
                                                                        LineSegment lineOptions = new LineSegment();
                                                                        // Line options are [id, colour, type], the same
                                                                        // positions the socket decoder uses.
                                                                        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                                                                            reader.beginArray();
                                                                            int n = 0;
                                                                            while (reader.hasNext()) {
                                                                                if (n == 0) {
                                                                                    if (reader.peek() == JsonToken.NUMBER) {
                                                                                        lineOptions.setId(reader.nextInt());
                                                                                    } else {
                                                                                        reader.skipValue();
                                                                                    }
                                                                                } else if (n == 1) {
                                                                                    if (reader.peek() == JsonToken.STRING) {
                                                                                        lineOptions.setColor(reader.nextString());
                                                                                    } else {
                                                                                        reader.skipValue();
                                                                                    }
                                                                                } else if (n == 2) {
                                                                                    if (reader.peek() == JsonToken.NUMBER) {
                                                                                        lineOptions.setType(reader.nextInt());
                                                                                    } else {
                                                                                        reader.skipValue();
                                                                                    }
                                                                                } else {
                                                                                    reader.skipValue();
                                                                                }
                                                                                n++;
                                                                            }
                                                                            reader.endArray();
                                                                        } else {
                                                                            reader.skipValue();
                                                                        }
                                                                        whiteBoardEventBean.setActionOptions(lineOptions);
                                                                        whiteBoardEventBean.setActionName("line");
                                                                        break;
                                                                    case "star":
                                                                        // 星
                                                                        StarOptionsBean starOptionsBean = new StarOptionsBean();
                                                                        // Star options are [radius, colour], with no colour
                                                                        // fallback here either.
                                                                        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                                                                            reader.beginArray();
                                                                            int n = 0;
                                                                            while (reader.hasNext()) {
                                                                                if (n == 0) {
                                                                                    if (reader.peek() == JsonToken.NUMBER) {
                                                                                        starOptionsBean.setStarRadius(reader.nextInt());
                                                                                    } else {
                                                                                        reader.skipValue();
                                                                                    }
                                                                                } else if (n == 1) {
                                                                                    if (reader.peek() == JsonToken.STRING) {
                                                                                        starOptionsBean.setStarColor(reader.nextString());
                                                                                    } else {
                                                                                        reader.skipValue();
                                                                                    }
                                                                                } else {
                                                                                    reader.skipValue();
                                                                                }
                                                                                n++;
                                                                            }
                                                                            reader.endArray();
                                                                        } else {
                                                                            reader.skipValue();
                                                                        }
                                                                        whiteBoardEventBean.setActionOptions(starOptionsBean);
                                                                        whiteBoardEventBean.setActionName("star");
                                                                        break;
                                                                    case "triangle":
                                                                        // 三角形
                                                                        TriangleOptionBean triangleOptionBean = new TriangleOptionBean();
                                                                        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                                                                            reader.beginArray();
                                                                            int n = 0;
                                                                            while (reader.hasNext()) {
                                                                                // Triangle options are read in one pass: the colour
                                                                                // must be a string at 1, and positions 0, 2, 3, 4
                                                                                // and 5 take numbers as width, x2, y2, x3 and y3.
                                                                                // Example: [2, "red", 10, 20, 30, 40] sets all six.
                                                                                // A wrong type or a seventh value is skipped.
                                                                                if (n == 1 && reader.peek() == JsonToken.STRING) {
                                                                                    triangleOptionBean.setColor(reader.nextString());
                                                                                } else if (n != 1 && n < 6 && reader.peek() == JsonToken.NUMBER) {
                                                                                    double v = reader.nextDouble();
                                                                                    if (n == 0) triangleOptionBean.setWidth(v);
                                                                                    else if (n == 2) triangleOptionBean.setX2(v);
                                                                                    else if (n == 3) triangleOptionBean.setY2(v);
                                                                                    else if (n == 4) triangleOptionBean.setX3(v);
                                                                                    else triangleOptionBean.setY3(v);
                                                                                } else {
                                                                                    reader.skipValue();
                                                                                }
                                                                                n++;
                                                                            }
                                                                            reader.endArray();
                                                                        } else {
                                                                            reader.skipValue();
                                                                        }
                                                                        whiteBoardEventBean.setActionOptions(triangleOptionBean);
                                                                        whiteBoardEventBean.setActionName("triangle");
                                                                        break;
                                                                    case "linearrow":
                                                                        // 箭头
                                                                        LinearrowOptionBean linearrowOptionBean = new LinearrowOptionBean();
                                                                        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                                                                            reader.beginArray();
                                                                            int n = 0;
                                                                            while (reader.hasNext()) {
                                                                                // Same scheme as the triangle, limited to four
                                                                                // positions: width, colour, x2 and y2. Example: [3,
                                                                                // "blue", 5, 6] sets width 3, colour blue, x2 5 and
                                                                                // y2 6.
                                                                                if (n == 1 && reader.peek() == JsonToken.STRING) {
                                                                                    linearrowOptionBean.setColor(reader.nextString());
                                                                                } else if (n != 1 && n < 4 && reader.peek() == JsonToken.NUMBER) {
                                                                                    double v = reader.nextDouble();
                                                                                    if (n == 0) linearrowOptionBean.setWidth(v);
                                                                                    else if (n == 2) linearrowOptionBean.setX2(v);
                                                                                    else linearrowOptionBean.setY2(v);
                                                                                } else {
                                                                                    reader.skipValue();
                                                                                }
                                                                                n++;
                                                                            }
                                                                            reader.endArray();
                                                                        } else {
                                                                            reader.skipValue();
                                                                        }
                                                                        whiteBoardEventBean.setActionOptions(linearrowOptionBean);
                                                                        whiteBoardEventBean.setActionName("linearrow");
                                                                        break;
                                                                    case "clear":
                                                                        // A clear has no options. A boolean at position 4
                                                                        // was already taken as the end flag above, so
                                                                        // whatever non-boolean value is here gets skipped.
                                                                        whiteBoardEventBean.setActionOptions(null);
                                                                        if (reader.peek() == JsonToken.BOOLEAN) {
                                                                            whiteBoardEventBean.setIsEnd(reader.nextBoolean());
                                                                        } else {
                                                                            reader.skipValue();
                                                                        }
                                                                        whiteBoardEventBean.setActionName("clear");
                                                                        break;
                                                                    case "!load-slides":
                                                                        //ppt操作
                                                                        LoadSlidesEventOptionsBean loadSlidesEventOptionsBean = new LoadSlidesEventOptionsBean();
                                                                        // Unlike the socket decoder, this case touches none
                                                                        // of the static slide state: no hash, doc id or
                                                                        // repeat flag is updated, nothing is dropped, and
                                                                        // the ratio gets no 1.3 fallback. Options after the
                                                                        // ratio, such as a doc id at 3, are skipped.
                                                                        whiteBoardEventBean.setActionName("!load-slides");
                                                                        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                                                                            reader.beginArray();
                                                                            int n = 0;
                                                                            while (reader.hasNext()) {
                                                                                if (n == 0) {
                                                                                    if (reader.peek() == JsonToken.STRING) {
                                                                                        loadSlidesEventOptionsBean.setSlideUid(reader.nextString());
                                                                                    } else {
                                                                                        reader.skipValue();
                                                                                    }
                                                                                } else if (n == 1) {
                                                                                    if (reader.peek() == JsonToken.NUMBER) {
                                                                                        loadSlidesEventOptionsBean.setShowIndex(reader.nextInt());
                                                                                    } else {
                                                                                        reader.skipValue();
                                                                                    }
                                                                                } else if (n == 2) {
                                                                                    if (reader.peek() == JsonToken.NUMBER) {
                                                                                        loadSlidesEventOptionsBean.setRatio(reader.nextDouble());
                                                                                    } else {
                                                                                        reader.skipValue();
                                                                                    }
                                                                                } else {
                                                                                    reader.skipValue();
                                                                                }
                                                                                n++;
                                                                            }
                                                                            reader.endArray();
                                                                        } else {
                                                                            reader.skipValue();
                                                                        }
                                                                        whiteBoardEventBean.setActionOptions(loadSlidesEventOptionsBean);
                                                                        break;
                                                                    case "!scroll-slide":
                                                                        //滚动ppt
                                                                        ScrollSlideOptionsBean scrollSlideOptionsBean = new ScrollSlideOptionsBean();
                                                                        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                                                                            reader.beginArray();
                                                                            int n = 0;
                                                                            while (reader.hasNext()) {
                                                                                if (n == 0) {
                                                                                    if (reader.peek() == JsonToken.STRING) {
                                                                                        scrollSlideOptionsBean.setScrollDistances(reader.nextString());
                                                                                    } else {
                                                                                        // A non-string distance is recorded as "0" before
                                                                                        // being skipped. Rotate is not read in this path.
                                                                                        scrollSlideOptionsBean.setScrollDistances("0");
                                                                                        reader.skipValue();
                                                                                    }
                                                                                } else {
                                                                                    reader.skipValue();
                                                                                }
                                                                                n++;
                                                                            }
                                                                            reader.endArray();
                                                                        } else {
                                                                            reader.skipValue();
                                                                        }
                                                                        whiteBoardEventBean.setActionOptions(scrollSlideOptionsBean);
                                                                        whiteBoardEventBean.setActionName("!scroll-slide");
                                                                        break;
                                                                    case "!switch-slide":
                                                                        //切换ppt
                                                                        SwitchSlideOptionsBean switchSlideOptionsBean = new SwitchSlideOptionsBean();
                                                                        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                                                                            reader.beginArray();
                                                                            int n = 0;
                                                                            while (reader.hasNext()) {
                                                                                if (n == 0) {
                                                                                    // Only the page number at option 0 is read, and only
                                                                                    // when it is a number that fits an int.
                                                                                    if (reader.peek() == JsonToken.NUMBER) {
                                                                                        switchSlideOptionsBean.setPageNum(reader.nextInt());
                                                                                    } else {
                                                                                        reader.skipValue();
                                                                                    }
                                                                                } else {
                                                                                    reader.skipValue();
                                                                                }
                                                                                n++;
                                                                            }
                                                                            reader.endArray();
                                                                        } else {
                                                                            reader.skipValue();
                                                                        }
                                                                        whiteBoardEventBean.setActionOptions(switchSlideOptionsBean);
                                                                        whiteBoardEventBean.setActionName("!switch-slide");
                                                                        break;
                                                                }
                                                            }
                                                        } else if (m == 5) {
                                                            // Position 5 is the end flag; anything else there is
                                                            // skipped.
                                                            if (reader.peek() == JsonToken.BOOLEAN) {
                                                                whiteBoardEventBean.setIsEnd(reader.nextBoolean());
                                                            } else {
                                                                reader.skipValue();
                                                            }
                                                        } else {
                                                            // Positions 6 and beyond: each string found replaces
                                                            // the bean's text.
                                                            if (reader.peek() == JsonToken.STRING) {
                                                                whiteBoardEventBean.setText(reader.nextString());
                                                            } else {
                                                                reader.skipValue();
                                                            }
                                                        }
                                                        m++;
                                                    }
                                                    reader.endArray();
                                                } else {
                                                    reader.skipValue();
                                                }
                                                position++;
                                            }
                                            // Every entry array read within the time budget adds a
                                            // bean, even one that held only a delta, so the list
                                            // length is the number of entries read.
                                            whiteBoardEventBeanList.add(whiteBoardEventBean);
                                        } else {
                                            LogUtils.log("JsonReaderJsonReader", "超时超时");
                                            // Returning inside the try still runs the finally, so
                                            // the stream is closed. Callers must handle a null
                                            // result.
                                            return null;
                                        }
                                        reader.endArray();
                                    } else {
                                        reader.skipValue();
                                    }
                                }
                                reader.endArray();
                            } else {
                                reader.skipValue();
                            }
                            break;
                        default:
                            LogUtils.log("JsonReaderJsonReader", "defalut");
                    }
                } else {
                    reader.skipValue();
                }
            }
            // Syntax errors surface from the reader as IOException subclasses such as
            // MalformedJsonException, here or at any earlier read.
            reader.endObject();
        } catch (IOException e) {
            // After an I/O or syntax error, the beans and offsets read so far are still published
            // and returned rather than discarded.
            ThrowableExtension.printStackTrace(e);
        } finally {
            if (in != null) {
                try {
                    // The reader itself is never closed; closing the underlying file stream
                    // releases the file.
                    in.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
        // A list a caller obtained earlier from getJsonInterList keeps the previous file's offsets
        // after this assignment. Offset i matches bean i only when every entry began with a
        // number.
        intervallist = times;
        return whiteBoardEventBeanList;
    }

    /**
     * Returns the live offset list of the last completed parse, or null before any parse.
     * clearData empties this same object.
     */
    public static ArrayList getJsonInterList() {
        return intervallist;
    }

    /**
     * Returns the duration of the last parsed file that had one, or 0 after clearData.
     */
    public static long Jsonlength() {
        return Jsonlength;
    }
}
