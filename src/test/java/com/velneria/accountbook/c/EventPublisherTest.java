/*
 * Checks EventPublisher, which delivers posted events to the @Subscribe methods of registered
 * objects. A registered subscriber receives events until it unregisters. Posting a WidgetEvent or
 * an AccountEvent also sends a broadcast with the app-widget refresh action, addressed to the
 * app's own package, while posting a TypeCode sends none.
 */
package com.velneria.accountbook.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventPublisherTest {

    public static class Subscriber {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onTypeCode(TypeCode event) {
            events.add(event);
        }

        @Subscribe
        public void onWidgetEvent(WidgetEvent event) {
            events.add(event);
        }
    }

    @Test
    public void registeredSubscriberReceivesUntilUnregistered() {
        Subscriber subscriber = new Subscriber();
        EventPublisher.register(subscriber);
        assertTrue(EventPublisher.isSubscribed(subscriber));
        // This post is delivered. The one after unregister is not, so exactly one event is
        // recorded.
        EventPublisher.post(new TypeCode());
        EventPublisher.unregister(subscriber);
        assertFalse(EventPublisher.isSubscribed(subscriber));
        EventPublisher.post(new TypeCode());
        assertEquals(1, subscriber.events.size());
        // A TypeCode made with no arguments carries TypeCode.defaultCode.
        assertEquals(TypeCode.defaultCode, ((TypeCode) subscriber.events.get(0)).getCode());
    }

    @Test
    public void widgetAndAccountEventsAlsoRefreshTheWidget() {
        Application app = RuntimeEnvironment.getApplication();
        Subscriber subscriber = new Subscriber();
        EventPublisher.register(subscriber);
        EventPublisher.post(new TypeCode());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        EventPublisher.post(new WidgetEvent());
        EventPublisher.post(new AccountEvent());
        EventPublisher.unregister(subscriber);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // One broadcast for each of the two events posted after the TypeCode.
        assertEquals(2, sent.size());
        for (Intent intent : sent) {
            assertEquals("com.velneria.accountbook.action.REFRESH_APPWIDGET", intent.getAction());
            // The broadcast is limited to the app's own package.
            assertEquals(app.getPackageName(), intent.getPackage());
        }
        // Two events, the TypeCode and the WidgetEvent. The subscriber has no method for
        // AccountEvent, so that event only triggers its broadcast.
        assertEquals(2, subscriber.events.size());
    }
}
