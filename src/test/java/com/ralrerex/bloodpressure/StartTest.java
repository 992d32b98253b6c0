/*
 * Launches MainActivity and checks that it opens on HomeFragment, with tv_high_press showing
 * "---", and that the bottom navigation switches to AboutFragment and back. shownFragment reads
 * the current screen as the primary navigation fragment of the NavHostFragment's child manager.
 */
package com.ralrerex.bloodpressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.ralrerex.bloodpressure.ui.about.AboutFragment;
import com.ralrerex.bloodpressure.ui.home.HomeFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void launcherStartsHomeAndBottomNavigationSwitchesTabs() {
        MainActivity activity = launchMain();
        settle();
        assertTrue(shownFragment(activity) instanceof HomeFragment);
        assertEquals("---", ((TextView) activity.findViewById(R.id.tv_high_press)).getText().toString());

        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        // setSelectedItemId runs the same selection handling as a tap, and idle() lets the
        // navigation finish before the check.
        nav.setSelectedItemId(R.id.navigation_about);
        idle();
        assertTrue(shownFragment(activity) instanceof AboutFragment);
        nav.setSelectedItemId(R.id.navigation_home);
        idle();
        assertTrue(shownFragment(activity) instanceof HomeFragment);
    }

    private static Fragment shownFragment(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
