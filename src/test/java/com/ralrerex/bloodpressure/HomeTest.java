/*
 * Robolectric tests of the home screen: the header with the latest reading, the per-user record
 * list, switching between the two users of the default device, pull to refresh, renaming a user by
 * long press, and the detail screen for each status. Readings are uploaded to the local test
 * server with OkHttp or read back through the app's ApiManager, and the home list and header are
 * compared with expected strings. Rows are scrolled into view before their holders are read. The
 * rename test puts the server-side name back in a finally block.
 */
package com.ralrerex.bloodpressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerex.bloodpressure.bean.DevicesBean;
import com.ralrerex.bloodpressure.bean.event.ChangeDefaultDevicesEvent;
import com.ralrerex.bloodpressure.bean.request.AddNewDevicesRequest;
import com.ralrerex.bloodpressure.bean.request.EditUserNameRequest;
import com.ralrerex.bloodpressure.bean.response.AddDevicesResponse;
import com.ralrerex.bloodpressure.bean.response.HealthResponse;
import com.ralrerex.bloodpressure.http.ApiManager;
import com.ralrerex.bloodpressure.ui.detail.DetailCheckRecordActivity;
import com.ralrerex.bloodpressure.ui.devices.DevicesManager;
import com.ralrerex.bloodpressure.ui.devices.add.AddDeviceActivity;
import com.ralrerex.bloodpressure.ui.devices.manage.ManageActivity;
import com.ralrerex.bloodpressure.ui.home.history.HistoryActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HomeTest extends AppTest {

    /**
     * Today's ISO date followed by a space, the prefix of today's time strings.
     */
    private static final String TODAY = LocalDate.now() + " ";

    @Test
    public void withoutDefaultDeviceShowsDashesAndTapsOpenAddDevice() {
        MainActivity activity = launchMain();
        settle();
        // Without a default device, every header value is three dashes and the time is empty.
        assertHeader(activity, "---", "---", "---", "");
        // The user slot and show-more both lead to adding a device instead.
        activity.findViewById(R.id.fl_user_1).performClick();
        assertStarted(activity, AddDeviceActivity.class);
        activity.findViewById(R.id.dt_show_more).performClick();
        assertStarted(activity, AddDeviceActivity.class);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh);
        // A refresh with no device must still return to the None state.
        pullToRefresh(refresh);
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void defaultDeviceShowsRecordsOfEachUserAndOpensTheirScreens() {
        storeDevice(DEVICE_1);
        MainActivity activity = launchMain();
        RecyclerView list = activity.findViewById(R.id.rl);
        // DEVICE_1's first user has 30 home rows.
        waitFor(() -> list.getAdapter().getItemCount() == 30);
        settle();
        assertHeader(activity, "130", "85", "74", TODAY + "19:30:00");
        // The list is newest first, so the last row, 29, holds the oldest reading from three days
        // back.
        assertEquals(List.of(LocalDate.now().minusDays(3) + " 09:00:00", "正常", "119", "76", "70"), rowTexts(list, 29));
        // Row 2 is today's 18:30 reading, and tapping its body opens the detail screen for that
        // record.
        row(list, 2).findViewById(R.id.cl).performClick();
        Activity detail = launchNext(activity);
        assertTrue(detail instanceof DetailCheckRecordActivity);
        assertEquals(List.of("血压偏高", "检测时间：" + TODAY + "18:30:00", "148", "94", "86"), texts(detail.getWindow()
                .getDecorView(), R.id.tv_status, R.id.tv_check_time, R.id.tv_high, R.id.tv_low, R.id.tv_rate));
        assertEquals(R.mipmap.background_c, imageRes(detail.findViewById(R.id.iv_home_top)));

        // Switching to the second user loads its 4 rows and shows the clicked switch icon.
        activity.findViewById(R.id.fl_user_2).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        settle();
        assertHeader(activity, "146", "93", "82", TODAY + "18:40:00");
        assertEquals(R.mipmap.home_switch_click, imageRes(activity.findViewById(R.id.iv_switch)));
        activity.findViewById(R.id.dt_show_more).performClick();
        // For the second user, show-more passes healthRole 0 to history.
        assertEquals("0", assertStarted(activity, HistoryActivity.class).getStringExtra("healthRole"));

        // Switching back restores the first user's header, rows and the unclicked icon.
        activity.findViewById(R.id.fl_user_1).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 30);
        settle();
        assertHeader(activity, "130", "85", "74", TODAY + "19:30:00");
        assertEquals(R.mipmap.home_switch_not, imageRes(activity.findViewById(R.id.iv_switch)));
        activity.findViewById(R.id.dt_devices_manage).performClick();
        assertStarted(activity, ManageActivity.class);
    }

    @Test
    public void pullToRefreshShowsNewReadingsOfTheSelectedUser() {
        // A single role-0 reading on a device of its own; the time is passed as null because it is
        // not compared.
        upload("BPT-home-1", "0", 120, 80, 70);
        storeDevice("BPT-home-1");
        MainActivity activity = launchMain();
        settle();
        activity.findViewById(R.id.fl_user_2).performClick();
        settle();
        assertHeader(activity, "120", "80", "70", null);

        // A reading uploaded after launch appears only after the pull, giving two rows and its
        // values in the header.
        upload("BPT-home-1", "0", 150, 95, 88);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh);
        pullToRefresh(refresh);
        settle();
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rl)).getAdapter().getItemCount());
        assertHeader(activity, "150", "95", "88", null);
        // a refresh that fails is finished too, and the list stays
        whileServerDown(() -> pullToRefresh(refresh));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rl)).getAdapter().getItemCount());
    }

    @Test
    public void changeDefaultDevicesEventReloadsNamesAndRecords() {
        storeDevice(DEVICE_1);
        DevicesBean second = storeDevice(DEVICE_2);
        second.getData().setUserName1("爸爸");
        MainActivity activity = launchMain();
        settle();
        RecyclerView list = activity.findViewById(R.id.rl);
        activity.findViewById(R.id.fl_user_2).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 4);

        // The default is switched and the event posted; home then reloads with DEVICE_2's three
        // rows, its first user name and the first-user switch icon.
        DevicesManager.getInstance().setDefaultNo(second);
        EventBus.getDefault().post(new ChangeDefaultDevicesEvent());
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        settle();
        assertEquals("爸爸", text(activity, R.id.dt_user_1));
        assertHeader(activity, "88", "59", "64", TODAY + "12:30:00");
        assertEquals(R.mipmap.home_switch_not, imageRes(activity.findViewById(R.id.iv_switch)));
    }

    @Test
    public void longPressRenamesUserOnServerAndStoredDevice() {
        storeDevice(DEVICE_1);
        DevicesBean second = storeDevice(DEVICE_2);
        DevicesManager.getInstance().setDefaultNo(second);
        // The server's current names for DEVICE_2 are kept, so the check can confirm user 1 is
        // untouched and the finally block can restore user 2.
        AddDevicesResponse before = bind(DEVICE_2);
        MainActivity activity = launchMain();
        settle();
        try {
            // A long press opens the rename popup, filled with the current name.
            activity.findViewById(R.id.fl_user_2).performLongClick();
            idle();
            Dialog popup = ShadowDialog.getLatestDialog();
            EditText input = popup.findViewById(R.id.et_input);
            assertEquals("用户2", input.getText().toString());
            input.setText("奶奶");
            popup.findViewById(R.id.tv_confirm).performClick();
            // Waits for the new name on home before checking the toast and storage.
            waitFor(() -> "奶奶".equals(text(activity, R.id.dt_user_2)));
            settle();
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            assertEquals("奶奶", DevicesManager.getInstance().getDefaultDevices().getData().getUserName2());
            List<DevicesBean> devices = DevicesManager.getInstance().getDevices();
            // Only the default device's stored entry changes, and DEVICE_1 keeps its name.
            assertEquals("用户2", devices.get(0).getData().getUserName2());
            assertEquals("奶奶", devices.get(1).getData().getUserName2());
            // Binding again reads the names back from the server.
            assertEquals("奶奶", bind(DEVICE_2).getUserName2());
            assertEquals(before.getUserName1(), bind(DEVICE_2).getUserName1());
        } finally {
            EditUserNameRequest restore = new EditUserNameRequest();
            restore.setDeviceNo(DEVICE_2);
            restore.setUserName2(before.getUserName2());
            ApiManager.getApiService().editUserName(restore).blockingFirst();
        }
    }

    @Test
    public void detailShowsTextAndImageOfEachStatus() {
        // Status codes 0, 1 and 2 map to normal, high and low, and each has its own background
        // image.
        Object[][] cases = {{0, "血压正常", R.mipmap.background_a}, {1, "血压偏高", R.mipmap.background_c},
                {2, "血压偏低", R.mipmap.background_b}};
        for (Object[] c : cases) {
            HealthResponse data = new HealthResponse();
            data.setMmhgStatus((Integer) c[0]);
            Activity detail = launch(DetailCheckRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    DetailCheckRecordActivity.class).putExtra("data", data));
            assertEquals(c[1], text(detail, R.id.tv_status));
            assertEquals(c[2], imageRes(detail.findViewById(R.id.iv_home_top)));
        }
    }

    @Test
    public void homeRowsShowTheServersStatusAtItsBoundaries() {
        // Readings on either side of the server's thresholds: 140/80 and 120/90 are high, 139/89
        // and 90/60 are normal, and 120/59 and 89/70 are low.
        int[][] readings = {{140, 80}, {139, 89}, {120, 90}, {120, 59}, {89, 70}, {90, 60}};
        String[] expected = {"偏高", "正常", "偏高", "偏低", "偏低", "正常"};
        for (int[] r : readings) {
            upload("BPT-home-2", "1", r[0], r[1], 70);
        }
        storeDevice("BPT-home-2");
        MainActivity activity = launchMain();
        RecyclerView list = activity.findViewById(R.id.rl);
        waitFor(() -> list.getAdapter().getItemCount() == readings.length);
        settle();
        // Rows are newest first, so row i holds reading length-1-i; for example row 0 is 90/60 and
        // row 5 is 140/80.
        for (int i = 0, at = readings.length - 1; at >= 0; i++, at--) {
            // subList(1, 4) keeps status, high and low, and leaves out the time and heart rate.
            assertEquals(List.of(expected[at], readings[at][0] + "", readings[at][1] + ""), rowTexts(list, i).subList(1, 4));
        }
    }

    private static AddDevicesResponse bind(String deviceNo) {
        // Binds through the app's own API client and blocks for the first emission.
        return ApiManager.getApiService().bindHealthDevice(new AddNewDevicesRequest(deviceNo)).blockingFirst().getData();
    }

    // The monitor sends a reading; readings of the same second keep their order.
    private static void upload(String device, String role, int high, int low, int heart) {
        String json = String.format("{\"deviceNo\":\"%s\",\"healthRole\":\"%s\",\"highMmhg\":%d,\"lowMmhg\":%d,"
                + "\"heartRate\":%d}", device, role, high, low, heart);
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/device/upload")
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Success is read as code 200 in the JSON body, and try-with-resources closes the
            // response.
            assertTrue(response.body().string().contains("\"code\":200"));
        } catch (java.io.IOException e) {
            // The IOException is wrapped in an AssertionError so that callers need no throws
            // clause.
            throw new AssertionError(e);
        }
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first lays the row out so that it has a view holder.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> texts(View root, int... ids) {
        // Reads each id's TextView in the given order; Stream.toList needs Java 16 or later.
        return Arrays.stream(ids).mapToObj(id -> ((TextView) root.findViewById(id)).getText().toString()).toList();
    }

    private static List<String> rowTexts(RecyclerView list, int position) {
        return texts(row(list, position), R.id.dt_time, R.id.tv_status, R.id.tv_high_press, R.id.tv_low_press,
                R.id.tv_heart_radio);
    }

    // Rows reuse the header's ids, so look inside the app bar only; time null: not checked.
    private static void assertHeader(Activity activity, String high, String low, String heart, String time) {
        List<String> header = texts(activity.findViewById(R.id.app_bar), R.id.tv_high_press, R.id.tv_low_press,
                R.id.tv_heart_radio, R.id.tv_last_check_time);
        assertEquals(List.of(high, low, heart), header.subList(0, 3));
        if (time != null) assertEquals(time, header.get(3));
    }

    private static int imageRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent assertStarted(Activity from, Class<? extends Activity> type) {
        // Each call takes the next started intent off the queue, so each call consumes one launch;
        // the intent is returned so callers can read its extras.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    // autoRefresh runs the pull animation (needs the clock) and calls the app's listener.
    private static void pullToRefresh(SmartRefreshLayout refresh) {
        assertTrue(refresh.autoRefresh());
        // Each poll advances the main looper by 16 ms, about one frame, until the layout is back
        // in the None state.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return refresh.getState() == RefreshState.None;
        });
    }
}
