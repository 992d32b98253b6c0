/*
 * Robolectric tests of the shared base layer that the app's screens build on: title bars, the
 * activity stack, presenter disposable lifetimes, the empty-list view and bottom dialogs. Each
 * test launches real app screens through inherited helpers, drives them by clicks and lifecycle
 * calls, and then checks views, finishing flags and whether RxJava disposables were disposed. The
 * nested Sheet and SubSheet classes supply a minimal concrete bottom dialog fragment, so the
 * generic base can be shown, dismissed and shown again.
 */
package com.ralrerex.bloodpressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralrerex.bloodpressure.ui.about.WebActivity;
import com.ralrerex.bloodpressure.ui.detail.DetailCheckRecordActivity;
import com.ralrerex.bloodpressure.ui.devices.manage.ManageActivity;
import com.valvatro.base.manager.ActivityManager;
import com.valvatro.base.mvp.BaseBottomDialogFragment;
import com.valvatro.base.mvp.BaseBottomSheetDialog;
import com.valvatro.base.mvp.BasePresenter;
import com.valvatro.base.mvp.DefaultPresenter;
import com.valvatro.base.mvp.MyBottomPopupView;
import com.valvatro.base.widget.BaseEmptyView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public class BaseTest extends AppTest {

    @Test
    public void titleBarOfRealScreens() {
        // ManageActivity's title bar has a right-hand action whose text toggles on each click, so
        // two clicks must bring back the first label.
        Activity manage = launch(ManageActivity.class, new Intent());
        assertEquals("我的设备", text(manage, R.id.tv_title));
        TextView right = manage.findViewById(R.id.tv_title_right);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals("管理设备", right.getText().toString());
        right.performClick();
        assertEquals("退出管理", right.getText().toString());
        right.performClick();
        assertEquals("管理设备", right.getText().toString());
        // The left button is the back action and must finish the screen.
        manage.findViewById(R.id.btn_left).performClick();
        assertTrue(manage.isFinishing());

        // DetailCheckRecordActivity hides the shared title layout, which shows the same base also
        // yields screens without a title bar.
        Activity detail = launch(DetailCheckRecordActivity.class, new Intent());
        assertEquals(View.GONE, detail.findViewById(R.id.title_layout).getVisibility());
    }

    @Test
    public void backPopsTheTopActivityAndAppExitFinishesAll() {
        MainActivity main = launchMain();
        Activity manage = launch(ManageActivity.class, new Intent());
        // WebActivity is built and then fully destroyed before the back press, so the activity
        // stack must cope with a screen that has already gone.
        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class).setup();
        web.pause().stop().destroy();
        // The back press must finish only the top screen, ManageActivity, and leave main running.
        manage.onBackPressed();
        assertTrue(manage.isFinishing());
        assertFalse(main.isFinishing());
        Activity detail = launch(DetailCheckRecordActivity.class, new Intent());
        // AppExit, called from any screen, must finish every activity still alive, including main,
        // which was launched first.
        ActivityManager.getInstance().AppExit(detail);
        assertTrue(main.isFinishing());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void presenterDisposablesEndWithTheActivityLifecycle() {
        ActivityController<ManageActivity> controller = Robolectric.buildActivity(ManageActivity.class).setup();
        BasePresenter<?> presenter = controller.get().mPresenter;
        Disposable untilStop = Disposables.empty();
        Disposable untilDestroy = Disposables.empty();
        // addRxStop ties a disposable to the next stop and addRxDestroy to destroy; the checks
        // below show each one ends at its own event and not earlier.
        presenter.addRxStop(untilStop);
        presenter.addRxDestroy(untilDestroy);
        controller.pause().stop();
        assertTrue(untilStop.isDisposed());
        assertFalse(untilDestroy.isDisposed());
        // After a restart, a disposable added later must still be disposed by the next stop.
        controller.restart();
        Disposable again = Disposables.empty();
        presenter.addRxStop(again);
        controller.stop();
        assertTrue(again.isDisposed());
        controller.destroy();
        assertTrue(untilDestroy.isDisposed());
    }

    @Test
    public void homeWithoutRecordsShowsTheEmptyView() {
        RecyclerView list = launchMain().findViewById(R.id.rl);
        idle();
        // With no records, the RecyclerView's first child is a container whose first child is the
        // BaseEmptyView; these casts fail if that layout changes.
        BaseEmptyView empty = (BaseEmptyView) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        assertNotNull(((ImageView) empty.findViewById(R.id.iv_empty)).getDrawable());
        assertEquals("暂无数据", ((TextView) empty.findViewById(R.id.tv1)).getText().toString());
        ImageView image = empty.findViewById(R.id.iv_empty);
        // setRes replaces the image with the given resource, and the checks show no background is
        // left behind.
        empty.setRes(R.mipmap.home_switch_not, "");
        assertEquals(R.mipmap.home_switch_not, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertNull(image.getBackground());
    }

    @Test
    public void bottomDialogsWorkForSubclasses() {
        // WebActivity serves only as a FragmentActivity host for the dialogs.
        FragmentActivity activity = launch(WebActivity.class, new Intent());
        // SubSheet adds no code, so the base must still work when the concrete class sits one
        // level below the class that names the presenter type.
        SubSheet sheet = new SubSheet();
        sheet.show(activity.getSupportFragmentManager(), "sheet");
        idle();
        assertTrue(sheet.getDialog().isShowing());
        assertNotNull(sheet.getDialog().findViewById(R.id.tv1));
        assertCustomSheet(sheet.getDialog());
        Disposable sheetCall = Disposables.empty();
        // Disposables added with addRxDestroy must be disposed once the fragment is dismissed.
        sheet.mPresenter.addRxDestroy(sheetCall);
        sheet.dismiss();
        idle();
        assertTrue(sheetCall.isDisposed());
        // Showing the same fragment instance again after dismissal must work.
        sheet.show(activity.getSupportFragmentManager(), "sheet");
        idle();
        assertTrue(sheet.getDialog().isShowing());
        sheet.dismiss();

        // BaseBottomSheetDialog must give the same transparent sheet background as the fragment
        // does.
        BaseBottomSheetDialog bottomSheet = new BaseBottomSheetDialog(activity);
        bottomSheet.setContentView(new BaseEmptyView(activity));
        bottomSheet.show();
        assertTrue(bottomSheet.isShowing());
        assertCustomSheet(bottomSheet);
        bottomSheet.dismiss();

        // An anonymous subclass with an empty body is enough to make the generic popup concrete.
        MyBottomPopupView<DefaultPresenter> popup = new MyBottomPopupView<DefaultPresenter>(activity) {
        };
        popup.show();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Disposable popupCall = Disposables.empty();
        popup.mPresenter.addRxStop(popupCall);
        // With isDestroyOnDismiss set, the test expects the dismiss to dispose the disposable
        // added with addRxStop.
        popup.popupInfo.isDestroyOnDismiss = true;
        popup.dismiss();
        idle();
        assertTrue(popupCall.isDisposed());
    }

    /**
     * Minimal bottom dialog fragment for DefaultPresenter whose content is one BaseEmptyView; the
     * init hooks stay empty because the tests only show and dismiss it.
     */
    public static class Sheet extends BaseBottomDialogFragment<DefaultPresenter> {
        @Override
        protected ViewBinding initChildViewBinding() {
            View view = new BaseEmptyView(getActivity());
            // ViewBinding's single method is getRoot, so a lambda that returns the view serves as
            // the binding.
            return () -> view;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void initData() {
        }

        @Override
        protected void initEvent() {
        }
    }

    public static class SubSheet extends Sheet {
    }

    private static void assertCustomSheet(Dialog dialog) {
        // CustomBottomSheetDialogTheme gives the sheet a transparent background.
        View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // The instanceof check comes first so that the cast below cannot throw; color 0 has an
        // alpha of zero.
        assertTrue(sheet.getBackground() instanceof ColorDrawable);
        assertEquals(0, ((ColorDrawable) sheet.getBackground()).getColor());
    }

    private static String text(Activity activity, int id) {
        // A ClassCastException here means the id does not belong to a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
