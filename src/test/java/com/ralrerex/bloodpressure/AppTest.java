package com.ralrerex.bloodpressure;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.SPUtils;
import com.ralrerex.bloodpressure.bean.DevicesBean;
import com.ralrerex.bloodpressure.bean.response.AddDevicesResponse;
import com.ralrerex.bloodpressure.ui.devices.DevicesManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/**
 * Runs the app under Robolectric against the API server stand-in in stubs/server, started once on a
 * free port of this machine; the app reaches it through the api.base.url setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    protected static final String DEVICE_1 = "BP20230001";
    protected static final String DEVICE_2 = "BP20230002";
    protected static ApiServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/");
        }
    }

    @After
    public void resetApp() throws Exception {
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        // Singletons and SPUtils' preferences live as long as the test JVM; each test starts from a
        // fresh app.
        SPUtils.getInstance().clear();
        SPUtils.getInstance("devices_manage").clear();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field devices = DevicesManager.class.getDeclaredField("defaultDevices");
        devices.setAccessible(true);
        devices.set(DevicesManager.getInstance(), null);
    }

    /** Starts the launcher activity from the manifest's launcher intent, as Android does. */
    protected MainActivity launchMain() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ralrerex.bloodpressure");
        return launch(MainActivity.class, intent);
    }

    protected <A extends Activity> A launch(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** Starts the activity that the given one asked for, with the intent it gave. */
    protected Activity launchNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) fail("no activity was started");
        try {
            return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the step while the API server is stopped, as when the network is down, then starts it again. */
    protected static void whileServerDown(Runnable step) {
        int port = server.port();
        server.stop();
        try {
            step.run();
        } finally {
            server = ApiServer.start(port);
        }
    }

    /** Stores a device the server holds as the app does after binding it. */
    protected DevicesBean storeDevice(String deviceNo) {
        DevicesBean bean = new DevicesBean();
        bean.setDeviceNo(deviceNo);
        AddDevicesResponse names = new AddDevicesResponse();
        names.setUserName1("用户1");
        names.setUserName2("用户2");
        bean.setData(names);
        DevicesManager.getInstance().addDevice(bean);
        return bean;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background requests finish and their answers reach the main thread. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 10 s");
    }

    /**
     * Waits until no request has been under way for 100 ms (OkHttp's dispatcher is idle; a request
     * just handed to a background thread may not have started yet) and the main thread has run.
     */
    protected static void settle() {
        long[] quietSince = {System.currentTimeMillis()};
        waitFor(() -> {
            if (com.ralrerex.bloodpressure.http.ApiManager.getHttpClient().dispatcher().runningCallsCount() > 0) {
                quietSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quietSince[0] >= 100;
        });
        idle();
    }

    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
