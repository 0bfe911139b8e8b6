/*
 * Static wrappers around the default greenrobot EventBus for checking registration, registering,
 * unregistering and posting. Posting a WidgetEvent or AccountEvent first sends an app-widget
 * refresh broadcast, then delivers the event to subscribers like any other.
 */
package com.velneria.accountbook.c;

import android.content.Intent;

import com.velneria.accountbook.App;

import org.greenrobot.eventbus.EventBus;


/**
 * 事件订阅类分发类
 */
public class EventPublisher {

    /**
     * 判断事件是否被订阅
     */
    public static boolean isSubscribed(Object object) {
        return EventBus.getDefault().isRegistered(object);
    }

    /**
     * 事件的注册
     *
     * @param subscriber 注册者
     */
    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    /**
     * 反注册事件
     *
     * @param subscriber 反注册者
     */
    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /**
     * 提交事件信息
     */
    public static void post(Object event) {
        if (event instanceof WidgetEvent || event instanceof AccountEvent) {
            Intent intent = new Intent("com.velneria.accountbook.action.REFRESH_APPWIDGET");
            // setPackage limits the broadcast to this app's own receivers, so other installed apps
            // never receive the refresh action.
            intent.setPackage(App.getInstance().getPackageName());
            App.getInstance().sendBroadcast(intent);
        }
        EventBus.getDefault().post(event);
    }

}
