/*
 * Holds the server environment and the API paths. setEnvironment switches the shared chat and API
 * base URLs between production and test hosts. In either environment the API URL can be overridden
 * by the lancher.server system property. All state is static and mutable, so callers see whichever
 * environment was set last.
 */
package com.zenvevio.chat.library.dependence.config;

public class ServerConfig {

    public static final int ENV_PRODUCTION = 1;
    public static final int ENV_TEST = 2;

    /**
     * Starts at 0, which matches neither constant, so isTestEnvironment is false until
     * setEnvironment runs.
     */
    public static int environment;


    public static void setEnvironment(int environment) {
        ServerConfig.environment = environment;

        // Any other value updates environment but leaves both URLs unchanged.
        switch (environment) {
            case ENV_PRODUCTION:
                apiBaseUrl = System.getProperty("lancher.server", "https://appapi.sample.example/");
                chatBaseUrl = "https://chat.sample.example/";
                break;
            case ENV_TEST:
                apiBaseUrl = System.getProperty("lancher.server", "http://appapi-test.sample.example/");
                chatBaseUrl = "http://x-chat-test.sample.example/";
                break;
        }
    }

    public static boolean isTestEnvironment(){
        return environment == ENV_TEST;
    }

    /**
     * Stays at its initial value until setEnvironment is called with one of the two known
     * environments.
     */
    public static String chatBaseUrl = "";

    /**
     * Defaults to the production host, or to the system property if set, so API calls work before
     * setEnvironment is called.
     */
    public static String apiBaseUrl = System.getProperty("lancher.server", "https://appapi.sample.example/");

    public static String getChatBaseUrl() {
        return chatBaseUrl;
    }

    public static String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public static final String FETCH_SERVER_PATH = "api/load-balancing/fetch-server";

    public static final String FETCH_MULTI_SERVER_PATH = "api/load-balancing/fetch-mutil-server";

    public static final String AUDIO_EVENT_PUSH_PATH = "api/audio-event/push";

    public static final String LESSON_UPLOADED_PATH = "api/lesson/uploaded";

    public static final String PING_PATH = "api/load-balancing/ping";

    public static final String UPDATE_DEVICE_PATH = "api/lesson/update_device";

    public static final String UPDATE_DEVICE_IMAGE_PATH = "api/lesson/update_device_image";

    public static final String UPLOAD_LESSON_PATH = "api/lesson/upload";

    public static final String UPLOAD_IMAGE_FILE_PATH = "api/lesson/upload_image_file";

    public static final String GET_STARS_PATH = "api/multiLesson/getStars";

    public static final String FETCH_SERVER_BACKUP_PATH = "api/load-balancing/fetch-server";

    public static final String FETCH_MULTI_SERVER_BACKUP_PATH = "api/load-balancing/fetch-mutil-server";

}
