/*
 * Declares the student app's Retrofit endpoints: version check, camera setup guides, account and
 * verification-code flows, profile, messages, lesson remarks and the music library. Every method
 * is a POST whose response is wrapped in BodyBean. Most send a parameter map as the JSON body, and
 * the methods without arguments send no body. Paths come either from ApiConfig.ApiPaths constants
 * or from inline strings. All of them resolve against the base URL the service is created with.
 */
package com.zenvevio.lancher.net;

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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths without a leading slash are appended to the base URL's own path.
 * "/api/musicSysSwitch/getAllSwitch" starts with one, so it replaces any path in the base URL and
 * resolves from the host root. uploadAvatar takes a ready RequestBody, so the caller sets its
 * content type.
 */
public interface StudentApiService {

	/**
	 * 检查版本更新
	 */
	@POST("api/checkUpdate/android")
	Observable<BodyBean<UpdateVersionDataBean>> checkUpdate();

	/**
	 * 摆放摄像头的步骤
	 */
	@POST("api/student/lensSteps")
	Observable<BodyBean<List<com.zenvevio.lancher.modules.detection.model.Step>>> getLensSteps();

	/**
	 * 开启镜头的说明
	 */
	@POST("api/student/lensDescription")
	Observable<BodyBean<com.zenvevio.lancher.nethttp.bean.LensDescriptionBean>> getLensDescription();


	/**
	 * 校验验证码是否正确
	 */
	@POST(ApiConfig.ApiPaths.CHECK_VERIFY_CODE)
	Observable<BodyBean<Object>> checkVerifyCode(
			@Body Map<String, Object> params
	);

	/**
	 * 学生提交头像
	 */
	@POST(ApiConfig.ApiPaths.UPLOAD_AVATAR)
	Observable<BodyBean<Object>> uploadAvatar(
			@Body RequestBody body);


	/**
	 * 获取乐器列表
	 */

	@POST("api/student/getInstruGrades")
	Observable<BodyBean<RankOrgDist>> getInstruGrades( );



	/**
	 * 忘记密码
	 */
	@POST(ApiConfig.ApiPaths.FORGET_PASSWORD)
	Observable<BodyBean<Object>> forgetPassword(
			@Body Map<String, Object> params
	);

	/**
	 * 获取未读消息数量
	 */
	@POST("api/message/sumUnReadNum")
	Observable<BodyBean<SumUnReadMsg>> getUnReadSumMsg();

	/**
	 * 用户登录
	 */
	@POST(ApiConfig.ApiPaths.LOGIN)
	Observable<BodyBean<LoginBean>> login(
			@Body Map<String, Object> params
	);

	/**
	 * 获取所有开关
	 */
	@POST("/api/musicSysSwitch/getAllSwitch")
	Observable<BodyBean<SwitchBean>> getAllSwitch();



	/**
	 * 退出登录
	 */
	@POST(ApiConfig.ApiPaths.LOGOUT)
	Observable<BodyBean<Object>> logout(
			@Body Map<String, Object> params
	);

	/**
	 * 学生预约接口
	 */
	@POST(ApiConfig.ApiPaths.MAKE_APPOINTMENT)
	Observable<BodyBean<Object>> makeAppointment(
			@Body Map<String, Object> params
	);

	/**
	 * 注册登录
	 */
	@POST(ApiConfig.ApiPaths.REGIST_STUDENT)
	Observable<BodyBean<Object>> registStudent(
			@Body Map<String, Object> params
	);

	/**
	 * 发送验证码
	 */
	@POST(ApiConfig.ApiPaths.SEND_VERIFY_CODE)
	Observable<BodyBean<VerifyCodeBean>> sendVerifyCode(
			@Body Map<String, Object> params
	);

	/**
	 * 检查是否被注册
	 */
	@POST(ApiConfig.ApiPaths.VALIDATE_USER)
	Observable<BodyBean<Stu>> validateUser(
			@Body Map<String, Object> params
	);

	/**
	 * 快捷登录
	 */
	@POST(ApiConfig.ApiPaths.VERIFY_CODE_LOGIN)
	Observable<BodyBean<LoginBean>> verifyCodeLogin(
			@Body Map<String, Object> params
	);

	/**
	 * 意见反馈
	 */
	@POST(ApiConfig.ApiPaths.SAVE_FEEDBACK)
	Observable<BodyBean<Object>> saveFeedback(
			@Body Map<String, Object> params
	);

	/**
	 * 学生信息
	 */
	@POST(ApiConfig.ApiPaths.STU_INFO)
	Observable<BodyBean<StuInfo>> getStuInfo(
			@Body Map<String, Object> params
	);

	/**
	 * 更新资料
	 */
	@POST(ApiConfig.ApiPaths.UPDATE_INFO)
	Observable<BodyBean<StuInfo>> updateInfo(
			@Body Map<String, Object> params
	);

	/**
	 * 修改密码
	 */
	@POST(ApiConfig.ApiPaths.UPDATE_PASSWORD)
	Observable<BodyBean<Object>> updatePassword(
			@Body Map<String, Object> params
	);

	/**
	 * 首页数据
	 */
	@POST(ApiConfig.ApiPaths.INDEX_SHOW)
	Observable<BodyBean<MonthLesBean>> showIndex(
			@Body Map<String, Object> params
	);


	/**
	 * 用户消息中心
	 */
	@POST("api/message/getMsgPage")
	Observable<BodyBean<MessageBean>> getMsgPage(@Body Map<String, Object> params);


	/**
	 * 获取未读消息数量
	 */
	@POST("api/message/getUnReadNum")
	Observable<BodyBean<List<MessageCenterBean.ListBean>>> getUnReadNum(@Body Map<String, Object> params);

	/**
	 * Marks messages as read; the response data is typed Object, so no payload fields are mapped.
	 */
	@POST("api/message/readMsg")
	Observable<BodyBean<Object>> readMsg(@Body Map<String, Object> params);

	/**
	 * Sends the params map as-is, so its keys must be the ones the server expects; the reply data
	 * is typed Object.
	 */
	@POST("api/lesson/addLesRemark")
	Observable<BodyBean<Object>> addLesRemark(@Body Map<String, Object> params);

	/**
	 * Fetches lesson remark data, mapped into a Remark object.
	 */
	@POST("api/lesson/getLesRemark")
	Observable<BodyBean<Remark>> getLesRemark(@Body Map<String, Object> params);

	/**
	 * Posts an assessment; the map is sent unchanged, so the server defines its keys.
	 */
	@POST("api/assess/add")
	Observable<BodyBean<Object>> addAssess(@Body Map<String, Object> params);


	/**
	 *谱库列表
	 */
	@POST("api/musicStore/getMusicBookList")
	Observable<BodyBean<MusicBookList>> getMusicBookList(@Body Map<String, Object> params);

	/**
	 *谱库章节列表
	 */
	@POST("api/musicStore/getMusicChapterByBookId")
	Observable<BodyBean<MusicChapterList>> getMusicChapterByBookId(@Body Map<String, Object> params);

	/**
	 * Posts params to the music library's online-upload endpoint; the reply data is untyped.
	 */
	@POST("api/musicStore/musicStoreUploadOnline")
	Observable<BodyBean<Object>> musicStoreUploadOnline(@Body Map<String, Object> params);

	/**
	 * 	章节列表
	 */
	@POST("api/musicStore/getMusicChapterList")
	Observable<BodyBean<List<MusicChapterList.MusicChapter>>> getMusicChapterList(@Body Map<String, Object> params);

	/**
	 * 	使用上节课课件
	 */
	@POST("api/musicStore/useLastLessonPicture")
	Observable<BodyBean<Object>> useLastLessonPicture(@Body Map<String, Object> params);
}
