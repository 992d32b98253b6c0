/*
 * Sends the app's Retrofit and RxJava requests and checks how BaseObserver reports each outcome,
 * through Recorder, a BaseObserver subclass that keeps whatever its callbacks deliver. Before each
 * test, the home screen is opened and its presenter is saved, and every Recorder passes it on to
 * BaseObserver. The first test checks that a known device reaches onSuccess on the main thread and
 * closes the loading dialog. It also checks that an unknown device comes back with code 400 and
 * the server's own message, which is shown as a toast. The second test checks that a refused
 * connection, and a table of exception types fed straight in, each end in onFailed with code 1 and
 * a fixed message that is also toasted.
 */
package com.ralrerex.bloodpressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.JsonParseException;
import com.ralrerex.bloodpressure.bean.request.AddNewDevicesRequest;
import com.ralrerex.bloodpressure.bean.response.AddDevicesResponse;
import com.ralrerex.bloodpressure.http.ApiManager;
import com.ralrerex.bloodpressure.http.ApiService;
import com.ralrerex.bloodpressure.http.BaseObserver;
import com.ralrerex.bloodpressure.ui.home.HomeFragment;
import com.valvatro.base.http.ErrorBean;
import com.valvatro.base.http.HttpResult;
import com.valvatro.base.http.IHttpReact;
import com.valvatro.base.http.RxUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpTest extends AppTest {

    /**
     * Home screen presenter, given to each Recorder together with its showLoading flag.
     */
    private IHttpReact presenter;

    @Before
    public void openHome() {
        MainActivity activity = launchMain();
        settle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        // The current destination is the primary navigation fragment of the nav host's child
        // manager; the cast relies on home being the destination shown after launch, as StartTest
        // also asserts.
        presenter = ((HomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).mPresenter;
    }

    @Test
    public void code200GoesToOnSuccessAndOtherCodesShowTheServersMessage() {
        Recorder<AddDevicesResponse> ok = new Recorder<>(true);
        // Captured before subscribing, while the latest dialog is already showing, so the check
        // after the answer proves this request's completion closed it.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        ApiManager.getApiService().bindHealthDevice(new AddNewDevicesRequest(DEVICE_1))
                .compose(RxUtils.applySchedulers()).subscribe(ok);
        waitFor(() -> ok.result != null);
        assertFalse(loading.isShowing());
        assertFalse(ok.result.getUserName1().isEmpty());
        // onSuccess must run on the main looper's thread after the chain goes through
        // RxUtils.applySchedulers, which is why Recorder stores the thread.
        assertSame(Looper.getMainLooper().getThread(), ok.thread);
        assertNull(ShadowToast.getTextOfLatestToast());
        // the answer's user names are not written to the system log
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("Http")) assertFalse(log.msg, log.msg.contains("userName1"));

        // Counted before a request made with showLoading false, which must not add a dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Recorder<AddDevicesResponse> bad = new Recorder<>(false);
        ApiManager.getApiService().bindHealthDevice(new AddNewDevicesRequest("BPT-http-none"))
                .compose(RxUtils.applySchedulers()).subscribe(bad);
        waitFor(() -> bad.failed != null);
        // Lets pending main-looper work finish before the dialog count and the toast are read.
        idle();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertNull(bad.result);
        assertEquals(400, bad.failed.getCode());
        // The server's text, device id included, reaches both the ErrorBean and the toast
        // unchanged.
        assertEquals("设备不存在: BPT-http-none", bad.failed.getMsg());
        assertEquals("设备不存在: BPT-http-none", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transportErrorsGiveTheirMessages() throws IOException {
        int closedPort;
        // Port 0 binds a free loopback port; closing the socket at the end of the try leaves
        // nothing listening there, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        // A separate Retrofit with the Gson and RxJava2 adapters aimed at the closed port, so only
        // the transport can fail.
        ApiService down = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + closedPort + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(ApiService.class);
        Recorder<AddDevicesResponse> real = new Recorder<>(true);
        Dialog loading = ShadowDialog.getLatestDialog();
        down.bindHealthDevice(new AddNewDevicesRequest(DEVICE_1)).compose(RxUtils.applySchedulers()).subscribe(real);
        waitFor(() -> real.failed != null);
        assertFalse(loading.isShowing());
        assertEquals(1, real.failed.getCode());
        // A refused connection is an IOException too, yet its message differs from the plain
        // IOException row below, so the observer tells it apart.
        assertEquals("网络连接异常，请检查您的网络状态", real.failed.getMsg());

        // Each row pairs an exception with the message onFailed must carry. The three IOException
        // subclasses each expect their own text, not the plain IOException one, and
        // JsonParseException expects exactly its toString(), class name included.
        Object[][] cases = {
                {new HttpException(Response.error(404, ResponseBody.create(null, ""))), "HTTP响应异常"},
                {new SocketTimeoutException(), "服务器响应超时"},
                {new UnknownHostException(), "请检查网络是否连接"},
                {new UnknownServiceException(), "未知的服务器错误"},
                {new IOException(), "没有网络，请检查网络连接"},
                {new JsonParseException("x"), "com.google.gson.JsonParseException: x"},
                {new Exception(), "出现错误，请重试！"},
        };
        for (Object[] c : cases) {
            Recorder<Object> observer = new Recorder<>(true);
            // Observable.error delivers the exception at once without network or schedulers, so
            // idle() is enough before checking; each Recorder asked for loading, and the latest
            // dialog must be closed again.
            Observable.<HttpResult<Object>>error((Throwable) c[0]).subscribe(observer);
            idle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(1, observer.failed.getCode());
            assertEquals(c[1], observer.failed.getMsg());
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Inner class so it can reach the test's presenter; result, thread and failed stay null until
     * a callback runs, which is what the waitFor conditions poll.
     */
    private class Recorder<T> extends BaseObserver<T> {
        T result;
        ErrorBean failed;
        Thread thread;

        Recorder(boolean showLoading) {
            super(presenter, showLoading);
        }

        @Override
        protected void onSuccess(T data) {
            result = data;
            thread = Thread.currentThread();
        }

        @Override
        protected void onFailed(ErrorBean error) {
            failed = error;
        }
    }
}
