/*
 * Checks BaseDialogFragment's lifecycle through a small subclass that counts refreshData calls and
 * received events. Showing the dialog from a set-up FlashActivity and idling the looper is
 * expected to inflate the layout once, call refreshData once, and run onDialogReady, which
 * registers the dialog with EventPublisher. Dismissing it must unregister the dialog, so a later
 * post adds no event. The database is closed after each test.
 */
package com.velneria.accountbook.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;

import com.velneria.accountbook.c.EventPublisher;
import com.velneria.accountbook.c.ItemEvent;
import com.velneria.accountbook.data.DataManager;
import com.velneria.accountbook.ui.activity.FlashActivity;
import com.velneria.jizhangshouce.R;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogFragmentTest {

    public static class RecordsDialog extends BaseDialogFragment {
        int refreshed;
        int events;

        @Override
        public int getLayoutId() {
            // Any existing layout would do; the test checks only that the view is inflated once.
            return R.layout.activity_lines;
        }

        @Override
        public void refreshData() {
            refreshed++;
        }

        @Override
        protected void onDialogReady() {
            // The subclass registers but never unregisters, so the isSubscribed check after
            // dismiss shows that the base class does the unregistering.
            EventPublisher.register(this);
        }

        @Subscribe
        public void onItem(ItemEvent event) {
            events++;
        }
    }

    @After
    public void close() {
        DataManager.getInstance().closeDatabase();
    }

    @Test
    public void inflatesOnceRefreshesOnResumeAndUnregistersOnDestroy() {
        FragmentActivity activity = Robolectric.buildActivity(FlashActivity.class).setup().get();
        RecordsDialog dialog = new RecordsDialog();
        dialog.show(activity.getSupportFragmentManager(), "records");
        ShadowLooper.idleMainLooper();
        assertEquals(1, dialog.refreshed);
        // A second onCreateView call returns the view already made, so the layout is reused rather
        // than inflated again.
        assertSame(dialog.getView(), dialog.onCreateView(LayoutInflater.from(activity), null, null));
        assertTrue(EventPublisher.isSubscribed(dialog));
        EventPublisher.post(new ItemEvent());
        assertEquals(1, dialog.events);
        // Nothing is asserted about these calls; they only need to run without throwing.
        dialog.setUserVisibleHint(true);
        dialog.setUserVisibleHint(false);

        dialog.dismiss();
        // Idling lets the dismissal run so the fragment is destroyed before the subscription
        // check.
        ShadowLooper.idleMainLooper();
        assertFalse(EventPublisher.isSubscribed(dialog));
        EventPublisher.post(new ItemEvent());
        assertEquals(1, dialog.events);
    }
}
