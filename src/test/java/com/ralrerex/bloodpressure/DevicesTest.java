/*
 * Robolectric tests of binding, listing, switching and deleting devices, run end to end against
 * the local test server. Readings are posted to the server's upload endpoint first. The add-device
 * screen is then driven by typing a number, or by a simulated camera-permission flow followed by a
 * scan result. After each step the tests check DevicesManager's stored list and default device,
 * and the home screen that shows the default device's latest reading. The manage screen is tested
 * through row clicks, the confirm popup and its toggled delete mode. managerRules calls
 * DevicesManager directly.
 */
package com.ralrerex.bloodpressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrerex.bloodpressure.bean.DevicesBean;
import com.ralrerex.bloodpressure.ui.devices.DevicesManager;
import com.ralrerex.bloodpressure.ui.devices.add.AddDeviceActivity;
import com.ralrerex.bloodpressure.ui.devices.manage.ManageActivity;
import com.king.zxing.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class DevicesTest extends AppTest {

    @Test
    public void typedNumberFromHomeIsBoundStoredAsDefaultAndShownOnHome() throws Exception {
        // The reading is uploaded before binding; its values 121/79 are the ones the home header
        // must show after the bind.
        upload("BPT-devices-1", "1", 121, 79, 66);
        MainActivity main = launchMain();
        main.findViewById(R.id.fl_user_1).performClick();
        // With no default device, tapping the first user slot opens the add-device screen.
        Activity add = launchNext(main);
        assertTrue(add instanceof AddDeviceActivity);
        assertEquals(add.getString(R.string.add_new_devices), text(add, R.id.tv_title));

        EditText field = add.findViewById(R.id.et_devices_no);
        // The first click on btn_input only reveals the number field and relabels the button;
        // later clicks submit.
        add.findViewById(R.id.btn_input).performClick();
        assertEquals(View.VISIBLE, field.getVisibility());
        assertEquals(add.getString(R.string.sure_bind), text(add, R.id.btn_input));
        // Submitting with the field empty shows the please-input toast and submits nothing.
        add.findViewById(R.id.btn_input).performClick();
        idle();
        assertEquals(add.getString(R.string.please_input_device_nop), ShadowToast.getTextOfLatestToast());

        // The stored number below shows that spaces around the input are trimmed before binding.
        field.setText(" BPT-devices-1 ");
        add.findViewById(R.id.btn_input).performClick();
        // A successful bind finishes the add screen, and the first bound device becomes the
        // default.
        waitFor(add::isFinishing);
        assertEquals("BPT-devices-1", DevicesManager.getInstance().getDefaultDevices().getDeviceNo());
        assertEquals(1, DevicesManager.getInstance().getDevices().size());
        settle();
        assertEquals("121", text(main, R.id.tv_high_press));
        assertEquals("79", text(main, R.id.tv_low_press));
    }

    @Test
    public void storedOrUnknownNumberShowsTipAndKeepsScreen() {
        // DEVICE_1 is stored beforehand, so binding it again must be refused with the
        // already-bound message.
        storeDevice(DEVICE_1);
        Activity add = launch(AddDeviceActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddDeviceActivity.class));
        EditText field = add.findViewById(R.id.et_devices_no);
        // This click only reveals the field, as in the first test.
        add.findViewById(R.id.btn_input).performClick();

        field.setText(DEVICE_1);
        add.findViewById(R.id.btn_input).performClick();
        settle();
        assertEquals(add.getString(R.string.already_bind_device), ShadowToast.getTextOfLatestToast());

        // A number the server does not know gives a toast with the server's message, keeps the
        // screen open and stores nothing new.
        field.setText("BPT-devices-none");
        add.findViewById(R.id.btn_input).performClick();
        settle();
        assertEquals("设备不存在: BPT-devices-none", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(1, DevicesManager.getInstance().getDevices().size());
    }

    @Test
    public void scanAsksForCameraThenBindsTheScannedNumber() throws Exception {
        upload("BPT-devices-2", "1", 130, 85, 70);
        Activity add = launch(AddDeviceActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddDeviceActivity.class));
        add.findViewById(R.id.btn_scan).performClick();
        idle();
        // Before asking for the camera, the screen shows an explanatory dialog, and its negative
        // button is the one that goes on to the permission request.
        AlertDialog explain = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(explain.getWindow().getDecorView()).contains("温馨提示"));
        explain.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        ShadowActivity.PermissionsRequest request = shadowOf(add).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Robolectric does not answer the request by itself, so the permission is granted on the
        // shadow application and the result is delivered by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        add.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        // Once the permission is granted, the scanner is started for a result.
        Intent scan = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        // With the permission already held, a second tap goes straight to the scanner.
        add.findViewById(R.id.btn_scan).performClick();
        ShadowActivity.IntentForResult again = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), again.intent.getComponent().getClassName());
        // The scanned code comes back in the SCAN_RESULT extra and is bound the same way as a
        // typed number.
        shadowOf(add).receiveResult(again.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "BPT-devices-2"));
        waitFor(add::isFinishing);
        assertEquals("BPT-devices-2", DevicesManager.getInstance().getDevices().get(0).getDeviceNo());
    }

    @Test
    public void manageListsDevicesSwitchesDefaultAndDeletes() {
        storeDevice(DEVICE_1);
        DevicesBean second = storeDevice(DEVICE_2);
        // The second device's first user name is changed and saved, so home must show the new name
        // once that device becomes the default.
        second.getData().setUserName1("甲");
        DevicesManager.getInstance().updateDevice(second);
        MainActivity main = launchMain();
        RecyclerView records = main.findViewById(R.id.rl);
        // More than three home rows means DEVICE_1's records are loaded; after the switch the
        // count drops to 3, which shows that the switch took effect.
        waitFor(() -> records.getAdapter().getItemCount() > 3);
        main.findViewById(R.id.dt_devices_manage).performClick();
        Activity manage = launchNext(main);
        assertTrue(manage instanceof ManageActivity);
        RecyclerView list = manage.findViewById(R.id.rl_devices);
        // Rows are named by position: the s_device string followed by the 1-based index.
        assertEquals(manage.getString(R.string.s_device) + "1", text(row(list, 0), R.id.tv_name));
        assertEquals(manage.getString(R.string.s_device) + "2", text(row(list, 1), R.id.tv_name));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_default).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_default).getVisibility());

        Dialog before = ShadowDialog.getLatestDialog();
        // Tapping the status icon of the row that is already the default opens no popup, so the
        // latest dialog stays the same object.
        row(list, 0).findViewById(R.id.iv_status).performClick();
        idle();
        assertSame(before, ShadowDialog.getLatestDialog());

        // Confirming on the second row makes it the default, moves the badge and makes home reload
        // with DEVICE_2's records.
        confirm(row(list, 1));
        assertEquals(DEVICE_2, DevicesManager.getInstance().getDefaultDevices().getDeviceNo());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_default).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_default).getVisibility());
        settle();
        assertEquals(3, records.getAdapter().getItemCount());
        assertEquals("甲", text(main, R.id.dt_user_1));

        // The title-right action switches to delete mode, where the status icon deletes instead of
        // setting the default.
        manage.findViewById(R.id.tv_title_right).performClick();
        idle();
        assertEquals(manage.getString(R.string.exit_manage), text(manage, R.id.tv_title_right));
        before = ShadowDialog.getLatestDialog();
        // Even in delete mode, the default row (now row 1) offers no popup.
        row(list, 1).findViewById(R.id.iv_status).performClick();
        idle();
        assertSame(before, ShadowDialog.getLatestDialog());
        // Deleting row 0 leaves only DEVICE_2, both in storage and in the list.
        confirm(row(list, 0));
        List<DevicesBean> left = DevicesManager.getInstance().getDevices();
        assertEquals(1, left.size());
        assertEquals(DEVICE_2, left.get(0).getDeviceNo());
        assertEquals(1, list.getAdapter().getItemCount());
        // A second click leaves delete mode and brings back the manage label.
        manage.findViewById(R.id.tv_title_right).performClick();
        assertEquals(manage.getString(R.string.manage_device), text(manage, R.id.tv_title_right));
    }

    @Test
    public void managerRules() {
        DevicesManager manager = DevicesManager.getInstance();
        storeDevice("A");
        storeDevice("B");
        storeDevice("C");
        assertEquals("A", manager.getDefaultDevices().getDeviceNo());
        // The first stored device, A, is the default; deleting it is refused, since the list still
        // has three entries afterwards.
        manager.deleteDevice(manager.getDevices().get(0));
        DevicesBean b = manager.getDevices().get(1);
        b.getData().setUserName1("renamed");
        // updateDevice keeps B in place as the second entry, not default, carrying the new name.
        manager.updateDevice(b);
        List<DevicesBean> devices = manager.getDevices();
        assertEquals(3, devices.size());
        assertTrue(devices.get(0).isDefault());
        assertFalse(devices.get(1).isDefault());
        assertEquals("renamed", devices.get(1).getData().getUserName1());
        assertEquals(MyApplication.getContext().getString(R.string.s_device) + "2", devices.get(1).getName());
        // After B is deleted, C moves to index 1 and takes the name ending in 2, so names follow
        // the current position.
        manager.deleteDevice(b);
        devices = manager.getDevices();
        assertEquals("C", devices.get(1).getDeviceNo());
        assertEquals(MyApplication.getContext().getString(R.string.s_device) + "2", devices.get(1).getName());
    }

    /**
     * Taps the row's status icon, expects the confirm popup as the latest dialog and presses its
     * confirm button, idling after each click so the popup and the action both run.
     */
    private void confirm(View row) {
        row.findViewById(R.id.iv_status).performClick();
        idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertNotNull(popup.findViewById(R.id.tv_confirm));
        popup.findViewById(R.id.tv_confirm).performClick();
        idle();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so this
        // works only for visible rows.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Object owner, int id) {
        // The lookup can start from either an Activity or a View.
        View view = owner instanceof Activity ? ((Activity) owner).findViewById(id) : ((View) owner).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /**
     * Posts one reading as JSON to the test server; the numbers are sent as quoted strings.
     */
    private static void upload(String deviceNo, String role, int high, int low, int rate) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/device/upload").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(String.format("{\"deviceNo\":\"%s\",\"healthRole\":\"%s\",\"highMmhg\":\"%d\",\"lowMmhg\":\"%d\",\"heartRate\":\"%d\"}",
                    deviceNo, role, high, low, rate).getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and waits for the reply, and any status other than 200
        // fails the test.
        assertEquals(200, c.getResponseCode());
    }
}
