/*
 * Exercises the interface-settings screen that the launcher opens. Its switches write
 * PreferenceUtils flags, the transfer-on-home switch asks in a dialog before running a job over
 * saved records, its rows start other setting screens, and leaving it posts a TypeCode event and
 * reloads the launcher's list. The io scheduler is swapped for trampoline and the main looper is
 * idled after each tap, so queued work has finished before assertions run.
 */
package com.velneria.accountbook.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velneria.accountbook.c.EventPublisher;
import com.velneria.accountbook.c.TypeCode;
import com.velneria.accountbook.data.DataManager;
import com.velneria.accountbook.model.DatabaseEntity.Record;
import com.velneria.accountbook.ui.activity.FlashActivity;
import com.velneria.accountbook.util.PreferenceUtils;
import com.velneria.jizhangshouce.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class InterfaceSettingTest {
    private final DataManager data = DataManager.getInstance();
    private ActivityController<ActivityInterfaceSetting> controller;
    private ActivityInterfaceSetting screen;
    private FlashActivity launcher;

    @Before
    public void open() {
        // With trampoline in place of io, work subscribed on Schedulers.io() runs synchronously on
        // the calling thread. This means the job's database changes are done before the
        // assertions.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        launcher = Robolectric.buildActivity(FlashActivity.class).setup().get();
        // Menu item id 1 is expected to start ActivityInterfaceSetting. The controller is kept so
        // that tests can drive the screen's lifecycle later.
        launcher.onOptionsItemSelected(new RoboMenuItem(1));
        controller = Robolectric.buildActivity(ActivityInterfaceSetting.class, shadowOf(launcher).getNextStartedActivity()).setup();
        screen = controller.get();
    }

    @After
    public void close() {
        // Resets the scheduler hook so the trampoline replacement does not carry into other test
        // classes.
        RxJavaPlugins.reset();
        data.closeDatabase();
    }

    /**
     * Toggles a switch as a tap would, then drains the main looper so any work its listener posted
     * has run.
     */
    private void toggle(int id) {
        ((Switch) screen.findViewById(id)).toggle();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void eachSwitchStoresItsPreference() {
        // stored.get(i) reads the preference behind ids[i], so the two lists must stay in the same
        // order.
        List<BooleanSupplier> stored = Arrays.asList(PreferenceUtils::isColorfulEnabled, PreferenceUtils::isWeekViewEnabled,
                PreferenceUtils::isV2Enabled, PreferenceUtils::isShowPayAccount, PreferenceUtils::isShowWeek, PreferenceUtils::isMoneyGroup);
        int[] ids = {R.id.switch_colorful, R.id.switch_weekview, R.id.switch_v2, R.id.switch_show_pay_account, R.id.switch_show_week, R.id.switch_money_group};
        for (int i = 0; i < ids.length; i++) {
            boolean before = stored.get(i).getAsBoolean();
            toggle(ids[i]);
            // Each toggle must flip both the stored flag and the switch from whatever they held
            // before, so the check holds for either default.
            assertEquals(!before, stored.get(i).getAsBoolean());
            assertEquals(!before, ((Switch) screen.findViewById(ids[i])).isChecked());
        }
    }

    @Test
    public void transferOnHomeAsksThenRunsTheJob() {
        // The job's effect is read back from record 1 afterwards: its balance change note id must
        // then be null.
        data.saveRecords(Arrays.asList(new Record(1L, 5.0, "2024-05-01", "08:00", Record.OUT, 7L, null, null, null, null, null, 9L, null, null, null)));
        toggle(R.id.switch_transfer_on_home);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Declining must undo the toggle on screen and leave the preference off.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(((Switch) screen.findViewById(R.id.switch_transfer_on_home)).isChecked());
        assertFalse(PreferenceUtils.isTransferOnHome());

        toggle(R.id.switch_transfer_on_home);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PreferenceUtils.isTransferOnHome());
        assertNull(data.getDatabase().getRecordDao().findById(1L).getBalanceChangeNoteId());

        // Turning the switch off clears the flag without any dialog being answered.
        toggle(R.id.switch_transfer_on_home);
        assertFalse(PreferenceUtils.isTransferOnHome());
    }

    @Test
    public void rowsOpenTheirScreens() {
        int[] rows = {R.id.tv_nav_setting, R.id.tv_theme_setting, R.id.tv_statement_setting};
        Class<?>[] screens = {NavSettingActivity.class, ThemePickerActivity.class, StatementSettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            screen.findViewById(rows[i]).performClick();
            // getNextStartedActivity consumes the Intent it returns, so each pass checks only the
            // screen started by its own row.
            assertEquals(screens[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals("导航设置", Robolectric.buildActivity(NavSettingActivity.class).setup().get().getTitle().toString());
    }

    public static class TypeCodes {
        final List<TypeCode> heard = new ArrayList<>();

        @Subscribe
        public void on(TypeCode code) {
            heard.add(code);
        }
    }

    @Test
    public void leavingPostsTypeCode() {
        TypeCodes listener = new TypeCodes();
        EventPublisher.register(listener);
        // Pausing, stopping and destroying the screen must post exactly one TypeCode.
        // Unregistering before the assert keeps later events out of the count.
        controller.pause().stop().destroy();
        EventPublisher.unregister(listener);
        assertEquals(1, listener.heard.size());
    }

    @Test
    public void leavingReloadsTheLauncher() {
        data.saveRecords(Arrays.asList(new Record(1L, 5.0, "2024-05-01", "08:00", Record.OUT, 7L, null, null, null, "早饭")));
        toggle(R.id.switch_show_pay_account);
        controller.pause().stop().destroy();
        RecyclerView list = launcher.findViewById(R.id.record_list);
        // The launcher was built before the record was saved, yet its list must show two items
        // once the screen closes, so leaving the screen reloads the list.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
