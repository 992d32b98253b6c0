/*
 * Robolectric checks of the About tab and of the screens reached from it or from the record list,
 * built on AppTest's launch, device-storing and looper-idling helpers. Views are read back as
 * text, and drawables are compared by the resource they were made from. Each test fixes its locale
 * by qualifiers, except the adapter test, which switches to zh midway.
 */
package com.ralrerex.bloodpressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralrerex.bloodpressure.adapter.CheckDataAdapter;
import com.ralrerex.bloodpressure.detail.DetailActivity;
import com.ralrerex.bloodpressure.model.response.HomeLastCheckResponse;
import com.ralrerex.bloodpressure.privacy.PrivacyActivity;
import com.ralrerex.bloodpressure.ui.about.WebActivity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

public class AboutTest extends AppTest {

    @Test
    @Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
    public void aboutShowsVersionDeviceAndZhLinksToWebPages() {
        // The device is stored before launch, so the About page already has one when it first
        // shows.
        storeDevice(DEVICE_1);
        MainActivity main = launchMain();
        openAbout(main);
        assertEquals("版本号：1.0.2", text(main, R.id.tv_version));
        assertEquals(DEVICE_1, text(main, R.id.tv_device_id));
        // Under the zh-rCN qualifiers v1 is visible along with both links; the next test checks
        // that all three go away otherwise.
        assertEquals(View.VISIBLE, main.findViewById(R.id.v1).getVisibility());

        main.findViewById(R.id.tv_user_protocol).performClick();
        // launchNext starts the activity the click asked for, with that same intent, so
        // WebActivity's own title and web view can be checked.
        Activity web = launchNext(main);
        assertTrue(web instanceof WebActivity);
        assertEquals("用户协议", text(web, R.id.tv_title));
        // The loaded URL shows that WebActivity opens the address it was given.
        assertEquals("https://health.vendor.example/user.html", shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());

        main.findViewById(R.id.tv_privacy_policy).performClick();
        // getNextStartedActivity takes the pending start off the queue, and launchNext already
        // took the first one, so this is the privacy link's intent, checked without launching it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://health.vendor.example/private.html", next.getStringExtra("url"));
        assertEquals("隐私政策", next.getStringExtra("title"));
    }

    @Test
    public void otherLanguagesHideLinksAndDeviceNumberRefreshesOnResume() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ralrerex.bloodpressure");
        // This is built with its own controller rather than through launch, so AppTest's teardown
        // does not track it and the test destroys it itself at the end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        MainActivity main = controller.get();
        openAbout(main);
        // Without a zh qualifier the links and v1 are all GONE.
        for (int id : new int[]{R.id.tv_user_protocol, R.id.tv_privacy_policy, R.id.v1}) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
        // No device is stored yet, so the number shows empty.
        assertEquals("", text(main, R.id.tv_device_id));
        storeDevice(DEVICE_2);
        // Only a pause and resume come between storing and checking, so the number must be read
        // again on resume.
        controller.pause().resume();
        assertEquals(DEVICE_2, text(main, R.id.tv_device_id));
        controller.pause().stop().destroy();
    }

    @Test
    public void privacyActivityTitleByTypeAndBackCloses() {
        // The type extra picks the title: 1 and 2 give the two texts checked.
        Activity service = launch(PrivacyActivity.class, new Intent().putExtra("type", 1));
        assertEquals("服务协议", text(service, R.id.tv_title_1));
        Activity policy = launch(PrivacyActivity.class, new Intent().putExtra("type", 2));
        assertEquals("隐私政策", text(policy, R.id.tv_title_1));
        policy.findViewById(R.id.btn_back).performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void detailActivityShowsTheRecordByStatus() {
        // These arrays are indexed by the loop's status; case 3 uses a record stored with status 7
        // and reuses the image of case 1.
        String[] texts = {"血压正常", "血压偏高", "血压偏低", "数据异常"};
        int[] images = {R.mipmap.home_background_normal, R.mipmap.home_background_on,
                R.mipmap.home_background_low, R.mipmap.home_background_on};
        for (int status = 0; status < 4; status++) {
            Activity detail = launch(DetailActivity.class, new Intent().putExtra("detail_bean", record(status)));
            assertEquals(texts[status], text(detail, R.id.tv_status));
            ImageView top = detail.findViewById(R.id.iv_home_top);
            assertEquals(images[status], shadowOf(top.getDrawable()).getCreatedFromResId());
            assertEquals("检测时间：2024-05-01 08:00:00", text(detail, R.id.tv_check_time));
            assertEquals("128 82 75", text(detail, R.id.tv_high) + " " + text(detail, R.id.tv_low) + " " + text(detail, R.id.tv_rate));
        }
    }

    @Test
    public void checkDataAdapterRowsShowValuesLabelsAndStatus() {
        // WebActivity with an empty intent serves only as a window; its content is replaced by the
        // list.
        Activity activity = launch(WebActivity.class, new Intent());
        CheckDataAdapter adapter = new CheckDataAdapter();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        List<HomeLastCheckResponse> records = new ArrayList<>();
        for (int status = 0; status < 4; status++) records.add(record(status));
        adapter.setNewData(records);
        String[] statuses = {"正常", "偏高", "偏低", "异常"};
        int[] backgrounds = {R.drawable.shape_data_normal, R.drawable.shape_data_high,
                R.drawable.shape_data_low, R.drawable.shape_data_err};
        // Labels come from string resources, and for zh from literals in the adapter.
        for (int row = 0; row < 8; row++) {
            // Rows 0–3 run in en and rows 4–7 in zh, so each record is checked in both; for
            // example, row 6 gives i = 2, the low record, under zh.
            int i = row % 4;
            // From row 4 the qualifiers switch to zh, and the adapter rebinds every row with the
            // new resources.
            if (row == 4) {
                RuntimeEnvironment.setQualifiers("+zh-rCN");
                adapter.notifyDataSetChanged();
            }
            idle();
            assertEquals(row < 4 ? "en" : "zh", activity.getResources().getConfiguration().locale.getLanguage());
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals("2024-05-01 08:00:00", text(item, R.id.dt_time));
            // Both passes expect the same label, so the en resources and the zh literals must give
            // equal text.
            assertEquals("128\n高压\nmmHg", text(item, R.id.tv_high));
            assertEquals("82\n低压\nmmHg", text(item, R.id.tv_low));
            assertEquals("75\n脉搏\n次/min", text(item, R.id.tv_heart));
            assertEquals(statuses[i], text(item, R.id.tv_status));
            assertEquals(backgrounds[i], shadowOf(item.findViewById(R.id.tv_status).getBackground()).getCreatedFromResId());
        }
    }

    private static HomeLastCheckResponse record(int status) {
        HomeLastCheckResponse record = new HomeLastCheckResponse();
        record.setHighmmHg("128");
        record.setLowmmHg("82");
        record.setHeartRate("75");
        record.setCreateTime("2024-05-01 08:00:00");
        // Case 3 is stored as status 7, so it checks a status outside 0–2, which both screens show
        // with the fourth text and style.
        record.setmmHgStatus(status == 3 ? 7 : status);
        return record;
    }

    private static void openAbout(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_about);
        // Idling runs the fragment change the selection started, before any views are looked up.
        idle();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
