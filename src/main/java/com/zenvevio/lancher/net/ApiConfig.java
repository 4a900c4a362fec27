/*
 * Holds the server address and the relative endpoint paths that the networking layer uses.
 * ApiPaths groups the path constants that the StudentApiService annotations refer to. baseUrl is a
 * mutable static that setEnvironment may overwrite, so code that reads it should run after the
 * environment is chosen.
 */
package com.zenvevio.lancher.net;

/**
 * Api的设置
 */
public class ApiConfig {

	public static class ApiPaths {

		public static final String LOGIN = "api/user/login";
		public static final String REGIST_STUDENT = "api/user/registStudent";
		public static final String SEND_VERIFY_CODE = "api/user/sendVerifyCode";
		public static final String CHECK_VERIFY_CODE = "api/user/checkVerifyCode";
		public static final String FORGET_PASSWORD = "api/user/forgetPassword";
		public static final String VERIFY_CODE_LOGIN = "api/user/verifyCodeLogin";
		public static final String VALIDATE_USER = "api/user/validateUser";
		public static final String LOGOUT = "api/user/logout";
		public static final String MAKE_APPOINTMENT = "api/user/makeAppointment";

		public static final String SAVE_FEEDBACK = "api/student/saveFeedback";
		public static final String STU_INFO = "api/student/stuInfo";
		public static final String UPDATE_INFO = "api/student/updateInfo";
		public static final String UPDATE_PASSWORD = "api/student/updatePassword";
		public static final String UPLOAD_AVATAR = "api/student/uploadAvatar";

		public static final String INDEX_SHOW = "api/index/show";
	}

	public static final int ENV_ONLINE = 1;
	public static final int ENV_TEST = 2;

	/**
	 * Taken from the "lancher.server" system property when the class is first loaded, with a
	 * built-in test address as the fallback.
	 */
	public static String baseUrl = System.getProperty("lancher.server", "http://music-stu-app-test.example/");

	public static int currentEnv;

	/**
	 * Records env in currentEnv; only ENV_TEST reassigns baseUrl, from the same property and
	 * fallback, and any other value leaves baseUrl as it is.
	 */
	public static void setEnvironment(int env) {
		currentEnv = env;
		switch (env) {
			case ENV_ONLINE:
				/** 在线正式环境*/
				break;
			case ENV_TEST:
				/** 在线测试环境*/
				ApiConfig.baseUrl = System.getProperty("lancher.server", "http://music-stu-app-test.example/");
				break;
		}
	}
}
