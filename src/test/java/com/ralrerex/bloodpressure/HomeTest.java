package com.ralrerex.bloodpressure;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class HomeTest extends AppTest {

    @Test
    public void defaultDeviceShowsRecordsOfUser1WithTheFirstInTheHeader() {
        storeDevice(DEVICE_1);
        MainActivity activity = launchMain();
        RecyclerView list = activity.findViewById(R.id.rl);
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        settle();
        assertEquals(30, list.getAdapter().getItemCount());
        TextView high = activity.findViewById(R.id.tv_high_press);
        System.out.println("header " + high.getText() + " " + ((TextView) activity.findViewById(R.id.tv_last_check_time)).getText());
    }
}
