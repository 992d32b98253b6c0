/*
 * Robolectric tests of the history screen reached through home's show-more action: its two tabs,
 * the record list with paging and date picking, and the statistics totals and line charts.
 * openHistory stores DEVICE_1, opens main, optionally switches to the second user, and waits for
 * the list and the heart chart before any test asserts. Counts such as 20, 26 and 32 come from the
 * readings the test server holds for that device. Paging is driven through SmartRefreshLayout's
 * autoLoadMore and autoRefresh. Dates are picked by calling the CalendarView's listener through
 * reflection. The chart test uploads its own readings at chosen times to check how x values and
 * axis labels are derived.
 */
package com.ralrerex.bloodpressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.google.android.material.tabs.TabLayout;
import com.ralrerex.bloodpressure.ui.home.history.HistoryActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;

public class HistoryTest extends AppTest {

    private static final String OWN_DEVICE = "BPT-history-1";

    @Test
    public void showMoreOpensHistoryWithBothTabsForTheSelectedRole() {
        // true goes through the second user slot, whose history opens for healthRole 0.
        HistoryActivity history = openHistory(true);
        assertEquals(history.getString(R.string.history_record), text(history, R.id.tv_title));
        TabLayout tabs = history.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals(history.getString(R.string.check_record), tabs.getTabAt(0).getText().toString());
        assertEquals(history.getString(R.string.check_statistic), tabs.getTabAt(1).getText().toString());
        // both pages show role "0" of DEVICE_1: two readings today, 2 normal in all (role "1": 26, 18)
        assertEquals(2, ((RecyclerView) history.findViewById(R.id.rl)).getAdapter().getItemCount());
        assertEquals("2", text(history, R.id.tv_normal));
    }

    @Test
    public void recordsShowTodayFirstThenThePickedDate() throws Exception {
        HistoryActivity history = openHistory(false);
        RecyclerView list = history.findViewById(R.id.rl);
        // The first page shows 20 rows, with today's latest reading among them.
        assertEquals(20, list.getAdapter().getItemCount());
        assertTrue(visibleTexts(list).contains(LocalDate.now() + " 19:30:00"));
        // Picking yesterday replaces the list with that day's two readings.
        pick(history, LocalDate.now().minusDays(1));
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(visibleTexts(list).contains(LocalDate.now().minusDays(1) + " 20:05:00"));
    }

    @Test
    public void pagingAppendsLaterPagesStopsAtAnEmptyOneAndRestartsOnPageOne() throws Exception {
        HistoryActivity history = openHistory(false);
        RecyclerView list = history.findViewById(R.id.rl);
        SmartRefreshLayout refresh = history.findViewById(R.id.refresh);
        // a page that fails is finished, and the next load more asks for it again
        whileServerDown(() -> pull(refresh, true));
        assertEquals(20, list.getAdapter().getItemCount());
        // The page asked for again brings the remaining 6 of the 26 records.
        pull(refresh, true);
        assertEquals(26, list.getAdapter().getItemCount());
        // The next page is empty: the count stays at 26 and autoLoadMore returns false, so no
        // further loading starts.
        pull(refresh, true);
        assertEquals(26, list.getAdapter().getItemCount());
        assertFalse(refresh.autoLoadMore());
        // A refresh goes back to page one with 20 rows, and load more works again afterwards, so
        // the no-more-data state was cleared.
        pull(refresh, false);
        assertEquals(20, list.getAdapter().getItemCount());
        pull(refresh, true);
        assertEquals(26, list.getAdapter().getItemCount());
        pick(history, LocalDate.now().minusDays(1));
        assertEquals(2, list.getAdapter().getItemCount());
        // Four days back has no readings, so the list shows the no-data text.
        pick(history, LocalDate.now().minusDays(4));
        assertTrue(visibleTexts(list).contains(history.getString(R.string.list_no_data)));
    }

    @Test
    public void statisticsShowTotalsAndBothChartsOfTheRole() {
        // false keeps the first user slot, which opens role 1.
        HistoryActivity history = openHistory(false);
        // role "1" of DEVICE_1: 32 readings, 9 high, 5 low, 18 normal; the oldest is 121/79, 73
        assertEquals("9", text(history, R.id.tv_high));
        assertEquals("5", text(history, R.id.tv_low));
        assertEquals("18", text(history, R.id.tv_normal));
        LineData heart = ((LineChart) history.findViewById(R.id.lc_heart)).getData();
        // The heart chart has one data set with a point per reading, and entry 0 is the oldest
        // reading.
        assertEquals(1, heart.getDataSetCount());
        assertEquals(32, heart.getDataSetByIndex(0).getEntryCount());
        assertEquals(73f, heart.getDataSetByIndex(0).getEntryForIndex(0).getY(), 0);
        LineData blood = ((LineChart) history.findViewById(R.id.lc_blood)).getData();
        // The blood chart has two sets: index 0 holds low pressure and index 1 holds high
        // pressure.
        assertEquals(2, blood.getDataSetCount());
        assertEquals(79f, blood.getDataSetByIndex(0).getEntryForIndex(0).getY(), 0);
        assertEquals(121f, blood.getDataSetByIndex(1).getEntryForIndex(0).getY(), 0);
        assertEquals(32, blood.getDataSetByIndex(1).getEntryCount());
    }

    @Test
    public void chartXIsCalendarDaysSinceTheFirstReadingAndLabelsAreItsDates() throws Exception {
        // a day whose start, as a float of epoch millis, would still be the day before
        LocalDate day = LocalDate.now().minusDays(3);
        while ((long) (float) millis(day) >= millis(day)) day = day.minusDays(1);
        // From 23:59:59 the later readings come 12 h 0 min 1 s and 36 h after, which is 0 and 1
        // whole elapsed days, yet the expected x values are 1 and 2.
        upload(day + " 23:59:59", 120, 80, 70);
        upload(day.plusDays(1) + " 12:00:00", 150, 95, 88);
        upload(day.plusDays(2) + " 11:59:59", 85, 55, 60);
        // The device is stored after the uploads, and history is opened directly with healthRole
        // 1, which matches the uploaded readings.
        storeDevice(OWN_DEVICE);
        HistoryActivity history = launch(HistoryActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HistoryActivity.class).putExtra("healthRole", "1"));
        // 12 h 0 min 1 s and 36 h after the first reading: the next day and the day after
        LineChart heart = history.findViewById(R.id.lc_heart);
        waitFor(() -> heart.getData() != null);
        for (int chart : new int[] {R.id.lc_heart, R.id.lc_blood}) {
            LineChart lc = history.findViewById(chart);
            float[] x = new float[3];
            // Reads the first three x values of data set 0 in each chart.
            for (int i = 0; i < 3; i++) x[i] = lc.getData().getDataSetByIndex(0).getEntryForIndex(i).getX();
            assertEquals("[0.0, 1.0, 2.0]", Arrays.toString(x));
            // The axis formatter turns x back into a date, so x 0 is the first reading's day.
            assertEquals(day.toString(), lc.getXAxis().getValueFormatter().getFormattedValue(0));
            assertEquals(day.plusDays(1).toString(), lc.getXAxis().getValueFormatter().getFormattedValue(1));
        }
    }

    /**
     * Opens history through main and returns once both the list and the heart chart are filled.
     */
    private HistoryActivity openHistory(boolean user2) {
        // stored devices outlive a test (SPUtils keeps its preferences), so the first may be another's
        storeDevice(DEVICE_1);
        MainActivity main = launchMain();
        RecyclerView homeList = main.findViewById(R.id.rl);
        // More than one home row means the records have loaded.
        waitFor(() -> homeList.getAdapter().getItemCount() > 1);
        if (user2) {
            main.findViewById(R.id.fl_user_2).performClick();
            // The second user of DEVICE_1 has four home rows, so reaching four shows the switch
            // finished.
            waitFor(() -> homeList.getAdapter().getItemCount() == 4);
        }
        main.findViewById(R.id.dt_show_more).performClick();
        HistoryActivity history = (HistoryActivity) launchNext(main);
        RecyclerView list = history.findViewById(R.id.rl);
        LineChart heart = history.findViewById(R.id.lc_heart);
        waitFor(() -> list.getAdapter().getItemCount() > 1 && heart.getData() != null);
        settle();
        return history;
    }

    /** Pulls the refresh layout (or its footer) and waits until the page it asked for is shown. */
    private static void pull(SmartRefreshLayout refresh, boolean more) {
        // Both calls return false when the layout does not start, and that fails the test here.
        assertTrue(more ? refresh.autoLoadMore() : refresh.autoRefresh());
        // idleFor advances the main looper clock so the pull animation can run; the second idle
        // lets the finishing steps and the list update complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> !refresh.isLoading() && !refresh.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void pick(Activity activity, LocalDate day) throws Exception {
        CalendarView calendar = activity.findViewById(R.id.calendarView);
        // CalendarView keeps its date listener in a private delegate, so reflection reads
        // mDelegate and then mOnDateChangeListener, and the listener is called directly.
        Field field = CalendarView.class.getDeclaredField("mDelegate");
        field.setAccessible(true);
        Object delegate = field.get(calendar);
        field = delegate.getClass().getDeclaredField("mOnDateChangeListener");
        field.setAccessible(true);
        ((CalendarView.OnDateChangeListener) field.get(delegate))
                .onSelectedDayChange(calendar, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The latest dialog is taken as the loading dialog, and its closing marks that the day's
        // records have arrived.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        idle();
    }

    /**
     * Posts a reading for OWN_DEVICE with role 1 and an explicit createTime; unlike DevicesTest,
     * the numbers go unquoted.
     */
    private static void upload(String createTime, int high, int low, int heartRate) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/device/upload").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(String.format("{\"deviceNo\":\"%s\",\"healthRole\":\"1\",\"highMmhg\":%d,\"lowMmhg\":%d,"
                    + "\"heartRate\":%d,\"createTime\":\"%s\"}", OWN_DEVICE, high, low, heartRate, createTime)
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        // The input stream is closed after the status is read, which releases the connection.
        c.getInputStream().close();
    }

    private static long millis(LocalDate day) {
        // Midnight of the given day in the JVM's default time zone, as epoch millis.
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
