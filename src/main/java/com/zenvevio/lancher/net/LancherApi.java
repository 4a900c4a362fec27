/*
 * Wraps each student-facing server call in a static helper that returns an RxJava Observable. Most
 * helpers put their arguments into a fresh String-keyed map that serves as the request body. Some
 * hash password fields with DigestHelper first, and uploadAvatar builds a multipart form instead.
 * Each helper then gets a StudentApiService from ApiClient, calls one endpoint, and moves the work
 * to the IO scheduler with results delivered on the Android main thread. The only state touched
 * outside a single call is the encrypted password that login writes into CacheManager.
 */
package com.zenvevio.lancher.net;

import com.zenvevio.lancher.APP;
import com.zenvevio.lancher.entities.BodyBean;
import com.zenvevio.lancher.modules.upgrade.UpdateVersionDataBean;
import com.zenvevio.lancher.net.bean.LoginBean;
import com.zenvevio.lancher.net.bean.MessageBean;
import com.zenvevio.lancher.net.bean.MessageCenterBean;
import com.zenvevio.lancher.net.bean.MonthLesBean;
import com.zenvevio.lancher.net.bean.MusicBookList;
import com.zenvevio.lancher.net.bean.MusicChapterList;
import com.zenvevio.lancher.net.bean.RankOrgDist;
import com.zenvevio.lancher.net.bean.Remark;
import com.zenvevio.lancher.net.bean.Stu;
import com.zenvevio.lancher.net.bean.StuInfo;
import com.zenvevio.lancher.net.bean.SumUnReadMsg;
import com.zenvevio.lancher.net.bean.SwitchBean;
import com.zenvevio.lancher.net.bean.VerifyCodeBean;
import com.zenvevio.lancher.util.crypto.DigestHelper;
import com.zenvevio.lancher.util.crypto.PasswordCipher;
import com.zenvevio.mvp.cache.CacheManager;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.net.ApiClient;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * description:网络请求api
 */

public class LancherApi {

    /**
     * desc: 检验验证码
     *
     * @param mobile
     * @param verifyCode
     * @param verifyType
     */
    //参数名要与服务器的参数名一致 Request Body内的数据 可以自己构建bean当做Request参数的body数据 例如loginBean
    public static Observable<BodyBean<Object>> checkVerifyCode(String mobile, String verifyCode, String verifyType) {
        // A new HashMap is built per call, so requests never share a body. A null argument is
        // stored as a null value, because HashMap accepts nulls.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("mobile", mobile);
        requestMap.put("verifyCode", verifyCode);
        requestMap.put("verifyType", verifyType);
        // subscribeOn(Schedulers.io()) runs the subscription, and the network work it starts, on
        // RxJava's IO pool. observeOn then delivers onNext and onError on the Android main thread,
        // so subscribers may touch views directly. The same three-step chain closes every method
        // in this class.
        return ApiClient.create(StudentApiService.class)
                .checkVerifyCode(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * desc: 重置密码
     *
     * @param mobile
     * @param newPassword
     * @param verifyCode
     */
    //参数名要与服务器的参数名一致 Request Body内的数据 可以自己构建bean当做Request参数的body数据 例如loginBean
    public static Observable<BodyBean<Object>> resetPassword(String mobile, String newPassword, String verifyCode) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("mobile", mobile);
        // Only the digest of the new password is sent. resetPassword, register and changePassword
        // all use single-level DigestHelper.digest, while login nests it with logintime.
        requestMap.put("newPassword", DigestHelper.digest(newPassword));
        requestMap.put("verifyCode", verifyCode);
        return ApiClient.create(StudentApiService.class)
                .forgetPassword(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * desc: 登陆接口
     *
     * @param detail
     * @param logintime
     * @param mobile
     * @param password
     * @return x<BodyBean<LoginBean>>
     */
    public static Observable<BodyBean<LoginBean>> login(String detail, String logintime, String mobile, String password) {
        // Encryption must run before the password variable is overwritten by the digest step
        // below. Moved after it, the cache would hold the digest instead of the cipher text of
        // what the user typed.
        String encPassword = PasswordCipher.encrypt(password);
        // This write happens synchronously when login is called, before any request is sent. The
        // cached value is therefore replaced even if the server later rejects the login.
        CacheManager.getInstance(APP.getAppContext()).put("password", encPassword);
        // The digest covers logintime followed by the password's digest, the form the server keeps.
        // For example, logintime "1000" and password "abc" give digest("1000" + digest("abc")). The
        // same logintime must also go in the body so both sides can rebuild the same input.
        password = DigestHelper.digest(logintime + DigestHelper.digest(password));
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("detail", detail);
        requestMap.put("logintime", logintime);
        requestMap.put("mobile", mobile);
        requestMap.put("password", password);
        // Each field is logged through ErrorHandler under the tag "login"; detail, logintime and
        // mobile are written as they are.
        ErrorHandler.log("login", "detail = " + detail);
        ErrorHandler.log("login", "logintime = " + logintime);
        ErrorHandler.log("login", "mobile = " + mobile);
        // The password line logs a fixed mask, so neither the plain text nor its digest reaches
        // the log.
        ErrorHandler.log("login", "password = ***");
        return ApiClient.create(StudentApiService.class)
                .login(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * desc: 退出登录
     */
    //Request Body内的数据 可以自己构建bean当做Request参数的body数据 例如loginBean
    public static Observable<BodyBean<Object>> logout() {
        // Logout passes an empty map, so the body carries no fields of its own.
        HashMap<String, Object> requestMap = new HashMap<>();//Request Body内的数据
        return ApiClient.create(StudentApiService.class)
                .logout(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * desc: 提交报名信息
     *
     * @param channel_code
     * @param channel_keyword
     * @param grade
     * @param mobile
     * @param name
     * @param verifyCode
     * @param weakSubject
     * @return x<BodyBean<Object>>
     */
    public static Observable<BodyBean<Object>> submitRegistration(String channel_code, String channel_keyword, String grade, String mobile, String name, String verifyCode, String weakSubject) {
        // All seven arguments map one-to-one onto body keys, including the snake_case channel_code
        // and channel_keyword, which are passed through unchanged to makeAppointment.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("channel_code", channel_code);
        requestMap.put("channel_keyword", channel_keyword);
        requestMap.put("grade", grade);
        requestMap.put("mobile", mobile);
        requestMap.put("name", name);
        requestMap.put("verifyCode", verifyCode);
        requestMap.put("weakSubject", weakSubject);
        return ApiClient.create(StudentApiService.class)
                .makeAppointment(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * desc: 注册
     *
     * @param mobile
     * @param name
     * @param password
     * @param verifyCode
     * @return x<BodyBean<Object>>
     */
    public static Observable<BodyBean<Object>> register(String mobile, String name, String password, String verifyCode) {
        HashMap<String, Object> requestMap = new HashMap<>();//Request Body内的数据 可以自己构建bean当做Request参数的body数据 例如loginBean

        requestMap.put("mobile", mobile);
        requestMap.put("name", name);
        // Sending digest(password) here matches the inner digest(password) that login later
        // combines with logintime. The two forms must stay in step for a password set here to be
        // usable at login.
        requestMap.put("password", DigestHelper.digest(password));
        requestMap.put("verifyCode", verifyCode);
        return ApiClient.create(StudentApiService.class)
                .registStudent(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * desc: 获取验证码
     *
     * @param mobile
     * @param verifyType
     * @return x<BodyBean < VerifyCodeBean>>
     */
    public static Observable<BodyBean<VerifyCodeBean>> getVerifyCode(String mobile, String verifyType) {
        // Only mobile and verifyType are sent, and the payload is a VerifyCodeBean. The code the
        // user receives is then passed back through checkVerifyCode, loginByVerifyCode, register,
        // resetPassword or submitRegistration.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("mobile", mobile);
        requestMap.put("verifyType", verifyType);
        return ApiClient.create(StudentApiService.class)
                .sendVerifyCode(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * desc: 依据手机号获取学生信息
     *
     * @param mobile
     * @return x<BodyBean < Stu>>
     */
    public static Observable<BodyBean<Stu>> getStudent(String mobile) {
        // Only the mobile number goes in the body, to the service's validateUser endpoint, and the
        // payload is a Stu.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("mobile", mobile);
        return ApiClient.create(StudentApiService.class)
                .validateUser(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * desc: 验证码登陆接口
     *
     * @param mobile
     * @param verifyCode
     * @return x<BodyBean<LoginBean>>
     */
    //参数名要与服务器的参数名一致 Request Body内的数据 可以自己构建bean当做Request参数的body数据 例如loginBean
    public static Observable<BodyBean<LoginBean>> loginByVerifyCode(String mobile, String verifyCode) {
        // Unlike login, no password digest or logintime is sent and nothing is written to
        // CacheManager; the verification code alone goes with the mobile number.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("mobile", mobile);
        requestMap.put("verifyCode", verifyCode);
        return ApiClient.create(StudentApiService.class)
                .verifyCodeLogin(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * desc: 发送意见反馈
     *
     * @param content
     * @return x<BodyBean<Object>>
     */
    public static Observable<BodyBean<List<com.zenvevio.lancher.modules.detection.model.Step>>> getLensSteps() {
        // Takes no input and passes no body argument; the payload is a list of detection Step
        // objects.
        return ApiClient.create(StudentApiService.class)
                .getLensSteps()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Same shape as getLensSteps, but the payload is a single LensDescriptionBean.
     */
    public static Observable<BodyBean<com.zenvevio.lancher.nethttp.bean.LensDescriptionBean>> getLensDescription() {
        return ApiClient.create(StudentApiService.class)
                .getLensDescription()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static Observable<BodyBean<Object>> sendFeedback(String content) {
        // content is the only field sent to saveFeedback; an empty string is passed on unchanged.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("content", content);
        return ApiClient.create(StudentApiService.class)
                .saveFeedback(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * desc: 获取个人信息
     *
     * @return x<BodyBean < StuInfo>>
     */
    public static Observable<BodyBean<StuInfo>> getStudentInfo() {
        // The service method getStuInfo takes a map argument, so an empty one is passed; no fields
        // are sent to select the student.
        HashMap<String, Object> requestMap = new HashMap<>();
        return ApiClient.create(StudentApiService.class)
                .getStuInfo(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * desc: 修改个人设置(个人属性)
     *
     * @param birthday
     * @param gender
     * @param name
     * @param instrument
     * @param rankOrg
     * @param rank
     * @return x<BodyBean < StuInfo>>
     */
    public static Observable<BodyBean<StuInfo>> updateStudentInfo(String birthday, String gender, String name, String instrument, String rankOrg, String rank) {
        // The map always holds all six keys, with a null argument stored as a null value rather
        // than left out. Nothing here checks the format of birthday or gender.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("birthday", birthday);
        requestMap.put("gender", gender);
        requestMap.put("name", name);
        requestMap.put("instrument", instrument);
        requestMap.put("rankOrg", rankOrg);
        requestMap.put("rank", rank);
        return ApiClient.create(StudentApiService.class)
                .updateInfo(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * desc: 修改我的密码
     *
     * @param newPassword
     * @param newPasswordChk
     * @param oldPassword
     * @return x<BodyBean<Object>>
     */
    public static Observable<BodyBean<Object>> changePassword(String newPassword, String newPasswordChk, String oldPassword) {
        Map<String, Object> requestMap = new HashMap<>();
        // Each of the three passwords is digested separately with the same function, so equal
        // newPassword and newPasswordChk give equal digests. Nothing here checks that the two
        // match.
        requestMap.put("newPassword", DigestHelper.digest(newPassword));
        requestMap.put("newPasswordChk", DigestHelper.digest(newPasswordChk));
        requestMap.put("oldPassword", DigestHelper.digest(oldPassword));
        return ApiClient.create(StudentApiService.class)
                .updatePassword(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * desc:上传头像
     *
     * @param file
     * @return x<BodyBean<Object>>
     */
    public static Observable<BodyBean<Object>> uploadAvatar(File file) {
        //设置多类型
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //设置文件流
        requestBody.addFormDataPart("avatar", file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));
        // The multipart body above reads file.getName() when uploadAvatar is called, so a null
        // file throws NullPointerException on the caller's thread before any Observable exists.
        // The file's bytes are read only when OkHttp writes the body. The part is always named
        // "avatar" and labelled image/jpg, whatever the file holds.
        return ApiClient.create(StudentApiService.class)
                .uploadAvatar(requestBody.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * desc: 获取当月可上课的课程表
     *
     * @return x<BodyBean < MonthLesBean>>
     */
    public static Observable<BodyBean<MonthLesBean>> getMonthLessons() {
        // Sends an empty map to showIndex, the same endpoint getLessonsByMonth calls; here neither
        // the year key nor the month key is present.
        HashMap<String, Object> requestMap = new HashMap<>();
        return ApiClient.create(StudentApiService.class)
                .showIndex(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * desc: 获取指定月份可上课的课程表
     *
     * @param year
     * @param month
     * @return x<BodyBean < MonthLesBean>>
     */
    public static Observable<BodyBean<MonthLesBean>> getLessonsByMonth(int year, int month) {
        // year and month are autoboxed to Integer and sent with no range check, so a month of 0 or
        // 13 is passed through as given.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("year", year);
        requestMap.put("month", month);
        return ApiClient.create(StudentApiService.class)
                .showIndex(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 检查版本更新
     */
    public static Observable<BodyBean<UpdateVersionDataBean>> checkUpdate() {
        // checkUpdate, getRankOrgDist, getUnreadCount, getSwitchConfig, getLensSteps and
        // getLensDescription call service methods with no body argument. logout, getStudentInfo,
        // getMonthLessons and getMessageCenter pass an empty map instead.
        return ApiClient.create(StudentApiService.class)
                .checkUpdate()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 学生个人中心 所在排行榜信息
     */
    public static Observable<BodyBean<RankOrgDist>> getRankOrgDist() {
        // The service method behind this wrapper is getInstruGrades, and its payload is a
        // RankOrgDist.
        return ApiClient.create(StudentApiService.class)
                .getInstruGrades()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 获取消息中心列表
     */
    public static Observable<BodyBean<MessageBean>> getMessages(String msgType, int pageNo, int pageSize) {
        // pageNo and pageSize are passed straight through with no bounds check, so whether paging
        // starts at 0 or 1 is decided by the server. msgType selects the message category.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("msgType", msgType);
        requestMap.put("pageNo", pageNo);
        requestMap.put("pageSize", pageSize);
        return ApiClient.create(StudentApiService.class)
                .getMsgPage(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 获取消息中心类型列表
     */
    public static Observable<BodyBean<List<MessageCenterBean.ListBean>>> getMessageCenter() {
        // The service method here is getUnReadNum, called with an empty map; the payload is a list
        // of MessageCenterBean.ListBean entries.
        HashMap<String, Object> requestMap = new HashMap<>();
        return ApiClient.create(StudentApiService.class)
                .getUnReadNum(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 获取未读信息总数
     */
    public static Observable<BodyBean<SumUnReadMsg>> getUnreadCount() {
        // Returns a single SumUnReadMsg, where getMessageCenter returns a list of entries.
        return ApiClient.create(StudentApiService.class)
                .getUnReadSumMsg()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 将该类型消息设置为已读
     */
    public static Observable<BodyBean<Object>> markMessagesRead(String msgType) {
        // Marks a whole msgType as read in one call; the body carries no per-message id.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("msgType", msgType);
        return ApiClient.create(StudentApiService.class)
                .readMsg(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 提交备注信息
     */
    public static Observable<BodyBean<Object>> submitRemark(int lessonId, String remark) {
        // lessonId is sent as a boxed Integer with the free-text remark; getRemark reads back by
        // the same lessonId key.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("lessonId", lessonId);
        requestMap.put("remark", remark);
        return ApiClient.create(StudentApiService.class)
                .addLesRemark(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 获取备注信息
     */
    public static Observable<BodyBean<Remark>> getRemark(int lessonId) {
        // Only lessonId is sent, and the payload is a Remark.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("lessonId", lessonId);
        return ApiClient.create(StudentApiService.class)
                .getLesRemark(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 课后评价
     */
    public static Observable<BodyBean<Object>> submitLessonEvaluation(int lessonId, String starLesson, String labelLesson, String textLesson) {
        // The star rating, labels and text are all taken as Strings and sent as given, with no
        // parsing or validation here.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("lessonId", lessonId);
        requestMap.put("starLesson", starLesson);
        requestMap.put("labelLesson", labelLesson);
        requestMap.put("textLesson", textLesson);
        return ApiClient.create(StudentApiService.class)
                .addAssess(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 搜索曲目库曲谱
     */
    public static Observable<BodyBean<MusicBookList>> searchMusicBooks(String keyword, int pageNo, int pageSize, boolean isUsed) {
        // isUsed is autoboxed to Boolean and sent with the keyword and the paging values pageNo
        // and pageSize.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("keyword", keyword);
        requestMap.put("pageNo", pageNo);
        requestMap.put("pageSize", pageSize);
        requestMap.put("isUsed", isUsed);
        return ApiClient.create(StudentApiService.class)
                .getMusicBookList(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 获取曲目库曲目到章节
     */
    public static Observable<BodyBean<MusicChapterList>> getMusicChapters(int pianoBookId) {
        // pianoBookId selects the book whose chapters come back as a MusicChapterList.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("pianoBookId", pianoBookId);
        return ApiClient.create(StudentApiService.class)
                .getMusicChapterByBookId(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 提交课程所需曲谱
     */
    public static Observable<BodyBean<Object>> saveLessonPictures(int lessonId, String lessonUid, List<Integer> pianoPictureIdList) {
        // The list is stored in the map as the same reference passed in and sent with lessonId and
        // lessonUid. An empty list is sent as it is, not dropped.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("lessonId", lessonId);
        requestMap.put("lessonUid", lessonUid);
        requestMap.put("pianoPictureIdList", pianoPictureIdList);
        return ApiClient.create(StudentApiService.class)
                .musicStoreUploadOnline(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 根据乐谱名称搜索曲目列表
     */
    public static Observable<BodyBean<List<MusicChapterList.MusicChapter>>> searchMusicChapters(String keyword, int pageNo, int pageSize) {
        // Uses the same paging keys as searchMusicBooks but without isUsed. The payload is a plain
        // list of MusicChapter rather than a wrapper bean.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("keyword", keyword);
        requestMap.put("pageNo", pageNo);
        requestMap.put("pageSize", pageSize);
        return ApiClient.create(StudentApiService.class)
                .getMusicChapterList(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 备课历史上课需重拉所有曲谱
     */
    public static Observable<BodyBean<Object>> updateLastLesson(int lessonId, String lessonUid, int lastLessonId) {
        // Sends lastLessonId alongside the lessonId and lessonUid pair to useLastLessonPicture,
        // with all three passed through unchecked.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("lessonId", lessonId);
        requestMap.put("lessonUid", lessonUid);
        requestMap.put("lastLessonId", lastLessonId);
        return ApiClient.create(StudentApiService.class)
                .useLastLessonPicture(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 获取开关状态信息
     */
    public static Observable<BodyBean<SwitchBean>> getSwitchConfig() {
        // Takes no arguments; the SwitchBean payload is delivered on the main thread like every
        // other result here.
        return ApiClient.create(StudentApiService.class)
                .getAllSwitch()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

}
