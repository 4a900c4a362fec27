/*
 * Calls LancherApi against StandInServer and checks the reply envelope for three cases: code 0
 * with data, code -1 while no session is set, and a refused connection ending in onError. Each
 * call goes through await, which keeps running the main looper, where LancherApi delivers, until a
 * value or an error arrives. The failure test points ApiConfig.baseUrl at a closed port and puts
 * it back afterwards, so later tests reach the server again.
 */
package com.zenvevio.lancher.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenvevio.chat.library.BaseApplication;
import com.zenvevio.lancher.entities.BodyBean;
import com.zenvevio.lancher.net.bean.LoginBean;
import com.zenvevio.lancher.net.bean.MonthLesBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ServerSocket;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.StandInServer;

/**
 * The envelope branches the presenters read, through LancherApi against the stand-in server:
 * code 0, code -1 (no session) and a failed request.
 */
@RunWith(RobolectricTestRunner.class)
public class LancherApiTest {

    /**
     * Kept so a test can compare returned links against the server's base URL.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StandInServer.shared();
    }

    @Test
    public void codeZeroGivesTheGuidePagesTheServerServes() throws IOException {
        // The first value the call emitted, taken after await returns.
        BodyBean<MonthLesBean> reply = await(LancherApi.getMonthLessons()).values().get(0);

        assertEquals(0, reply.getCode());
        String appointUrl = (String) reply.getData().getAdditionalProperties().get("appointUrl");
        String introUrl = (String) reply.getData().getAdditionalProperties().get("introUrl");
        // The link points back at the server, so the two GETs below are answered there.
        assertTrue(appointUrl.startsWith(server.baseUrl()));
        assertTrue(get(appointUrl).contains("免费试听"));
        assertTrue(get(introUrl).contains("课程介绍"));
    }

    @Test
    public void codeMinusOneWithoutSessionUntilLoggedIn() {
        // An empty session id makes the server answer with code -1.
        BaseApplication.setSessonId("");
        assertEquals(-1, await(LancherApi.getStudentInfo()).values().get(0).getCode());

        // Logging in returns a session id; once it is set, the same call succeeds with code 0.
        BodyBean<LoginBean> login = await(LancherApi.login("", "1700000000", "13800138000", "piano123")).values().get(0);
        assertEquals(0, login.getCode());
        BaseApplication.setSessonId(login.getData().getSessionid());
        assertEquals("小明", await(LancherApi.getStudentInfo()).values().get(0).getData().getFirstName());
    }

    @Test
    public void failedRequestEndsInOnError() throws IOException {
        // The real base is saved so the finally block can restore it.
        String base = ApiConfig.baseUrl;
        try (ServerSocket socket = new ServerSocket(0)) {
            // Port 0 lets the system pick a free port; the socket closes at the end of the try, so
            // nothing listens there and the request is refused.
            ApiConfig.baseUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
        try {
            TestObserver<?> observer = await(LancherApi.getMonthLessons());
            assertEquals(0, observer.valueCount());
            // A refused connection ends in onError with an IOException and no value.
            assertTrue(observer.errors().get(0) instanceof IOException);
        } finally {
            ApiConfig.baseUrl = base;
        }
    }

    /** Runs the main looper (where LancherApi delivers) until the call ends. */
    private static <T> TestObserver<T> await(Observable<T> call) {
        // test() subscribes at once. The loop then idles the looper and sleeps 10 ms, up to 1000
        // rounds (about 10 seconds). It stops early on the first value or error. On timeout the
        // observer comes back empty rather than throwing.
        TestObserver<T> observer = call.test();
        for (int i = 0; i < 1000 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle delivers anything posted after the loop's last check.
        shadowOf(Looper.getMainLooper()).idle();
        return observer;
    }

    /**
     * A plain blocking GET that asserts a 200 status and returns the body as text; the response is
     * closed by try-with-resources.
     */
    private static String get(String url) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().string();
        }
    }
}
