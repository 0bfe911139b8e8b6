/*
 * Runs the interface settings screen: seven switches mirror flags held in PreferenceUtils, and
 * three rows open further settings screens. Five switches write their flag back as soon as they
 * change. The transfer-on-home switch goes through an Rx chain instead: turning it on first asks
 * for confirmation, then runs ClearDataMapper on the io scheduler and stores the flag in the
 * observer's handleResult. Turning it off runs ReleaseDataMapper without asking. Cancelling the
 * dialog resets the switch while listenerEnabled is false, so that reset does not start the off
 * path.
 */
package com.velneria.accountbook.ui.activity.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import com.velneria.jizhangshouce.R.id;
import com.velneria.accountbook.base.BaseActivity;
import com.velneria.accountbook.base.BooleanObserver;
import com.velneria.accountbook.c.EventPublisher;
import com.velneria.accountbook.c.TypeCode;
import com.velneria.accountbook.util.PreferenceUtils;
import com.velneria.jizhangshouce.R;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public final class ActivityInterfaceSetting extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Guards only the transfer-on-home branch. Without it, the setChecked(false) done after a
     * cancelled dialog would re-enter onCheckedChanged with isChecked false and run
     * ReleaseDataMapper, even though the flag was never turned on.
     */
    private boolean listenerEnabled = true;
    /**
     * Shared entry point other screens use to open this activity; it is built with a null marker
     * that the Launcher constructor ignores.
     */
    public static final Launcher launcher = new Launcher(null);
    private HashMap viewCache;

    /**
     * Static accessor so the anonymous observer inside the dialog listener can pass the mContext
     * inherited from BaseActivity.
     */
    public static final Context getContextOf(ActivityInterfaceSetting setting) {
        return setting.mContext;
    }

    /**
     * Called by the dialog's cancel and negative handlers around the programmatic setChecked.
     */
    public static final void setListenerEnabled(ActivityInterfaceSetting setting, boolean enabled) {
        setting.listenerEnabled = enabled;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.actvity_interface_setting;
    }

    /**
     * Stateless helper; its public constructor only delegates to the private one.
     */
    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Throws through Intrinsics if context is null, otherwise starts this activity with a
         * plain explicit Intent.
         */
        public final void start(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            context.startActivity(new Intent(context, ActivityInterfaceSetting.class));
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setPageTitle(getString(R.string.interface_setting));

        // Every switch gets its stored state before any listener is attached below. Setting them
        // afterwards would fire onCheckedChanged on load, and could pop the transfer dialog or run
        // a mapper just by opening the screen.
        Switch switch_colorful = (Switch) findViewCached(id.switch_colorful);
        Intrinsics.checkExpressionValueIsNotNull(switch_colorful, "switch_colorful");
        switch_colorful.setChecked(PreferenceUtils.isColorfulEnabled());

        Switch switch_weekview = (Switch) findViewCached(id.switch_weekview);
        Intrinsics.checkExpressionValueIsNotNull(switch_weekview, "switch_weekview");
        switch_weekview.setChecked(PreferenceUtils.isWeekViewEnabled());

        Switch switch_v2 = (Switch) findViewCached(id.switch_v2);
        Intrinsics.checkExpressionValueIsNotNull(switch_v2, "switch_v2");
        switch_v2.setChecked(PreferenceUtils.isV2Enabled());

        Switch switch_show_pay_account = (Switch) findViewCached(id.switch_show_pay_account);
        Intrinsics.checkExpressionValueIsNotNull(switch_show_pay_account, "switch_show_pay_account");
        switch_show_pay_account.setChecked(PreferenceUtils.isShowPayAccount());

        Switch switch_show_week = (Switch) findViewCached(id.switch_show_week);
        Intrinsics.checkExpressionValueIsNotNull(switch_show_week, "switch_show_week");
        switch_show_week.setChecked(PreferenceUtils.isShowWeek());

        Switch switch_transfer_on_home = (Switch) findViewCached(id.switch_transfer_on_home);
        Intrinsics.checkExpressionValueIsNotNull(switch_transfer_on_home, "switch_transfer_on_home");
        switch_transfer_on_home.setChecked(PreferenceUtils.isTransferOnHome());

        Switch switch_money_group = (Switch) findViewCached(id.switch_money_group);
        Intrinsics.checkExpressionValueIsNotNull(switch_money_group, "switch_money_group");
        switch_money_group.setChecked(PreferenceUtils.isMoneyGroup());

        ((Switch) findViewCached(id.switch_colorful)).setOnCheckedChangeListener(this);
        ((Switch) findViewCached(id.switch_weekview)).setOnCheckedChangeListener(this);
        ((Switch) findViewCached(id.switch_v2)).setOnCheckedChangeListener(this);
        ((Switch) findViewCached(id.switch_show_pay_account)).setOnCheckedChangeListener(this);
        ((Switch) findViewCached(id.switch_show_week)).setOnCheckedChangeListener(this);
        ((Switch) findViewCached(id.switch_transfer_on_home)).setOnCheckedChangeListener(this);
        ((Switch) findViewCached(id.switch_money_group)).setOnCheckedChangeListener(this);

        ((TextView) findViewCached(id.tv_nav_setting)).setOnClickListener(this);
        ((TextView) findViewCached(id.tv_theme_setting)).setOnClickListener(this);
        ((TextView) findViewCached(id.tv_statement_setting)).setOnClickListener(this);

        // Below API 21 (LOLLIPOP) the theme row is hidden, so ThemePickerActivity cannot be
        // reached from here on those versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            TextView textView = (TextView) findViewCached(id.tv_theme_setting);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_theme_setting");
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on the switch's view id; a null button gives a null id and matches no branch.
     * Each of the five plain switches writes isChecked straight to its PreferenceUtils setter,
     * with no async work and no listenerEnabled check.
     */
    @Override
    public void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        Integer viewId = button != null ? Integer.valueOf(button.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.switch_colorful) {
            PreferenceUtils.setColorfulEnabled(isChecked);
        } else if (viewId != null && viewId.intValue() == R.id.switch_weekview) {
            PreferenceUtils.setWeekViewEnabled(isChecked);
        } else if (viewId != null && viewId.intValue() == R.id.switch_v2) {
            PreferenceUtils.setV2Enabled(isChecked);
        } else if (viewId != null && viewId.intValue() == R.id.switch_show_pay_account) {
            PreferenceUtils.setShowPayAccount(isChecked);
        } else if (viewId != null && viewId.intValue() == R.id.switch_show_week) {
            PreferenceUtils.setShowWeek(isChecked);
        } else if (viewId != null && viewId.intValue() == R.id.switch_money_group) {
            PreferenceUtils.setMoneyGroup(isChecked);
        } else if (viewId != null && viewId.intValue() == R.id.switch_transfer_on_home) {
            // Ignore changes made while the switch is being reset programmatically
            if (!this.listenerEnabled) {
                return;
            } else if (isChecked) {
                // The flag is not written here; it is stored only from handleResult after the user
                // chooses continue, so a cancelled dialog leaves the preference off.
                AlertDialog.Builder builder = new AlertDialog.Builder(this.mContext);
                builder.setTitle(R.string.tip);
                builder.setMessage(R.string.continues_show_transfer_on_home_tip);
                // Observable.just(1) is only a trigger, since ClearDataMapper only null-checks it.
                // The mapping runs on the io scheduler, the result is observed on the main thread,
                // and AutoDispose disposes the subscription at ON_DESTROY, so no callback reaches
                // a destroyed activity.
                builder.setPositiveButton(getString(R.string.continues), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        ((ObservableSubscribeProxy) Observable.just(Integer.valueOf(1)).subscribeOn(Schedulers.io()).map(ClearDataMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ActivityInterfaceSetting.this, Lifecycle.Event.ON_DESTROY)))).subscribe(new BooleanObserver(ActivityInterfaceSetting.getContextOf(ActivityInterfaceSetting.this), true) {
                            // Returns its input unchanged.
                            protected boolean verifyResult(boolean result) {
                                return result;
                            }

                            protected void handleResult(boolean result) {
                                // isChecked is the value captured when the switch changed, here
                                // always true; the result value is not used.
                                PreferenceUtils.setTransferOnHome(isChecked);
                            }

                            // Returns the mapped Boolean. ClearDataMapper always yields true, so
                            // this is true whenever the chain completes; the verifyResult call's
                            // value is not used.
                            @Override
                            public boolean isSuccessful(Object o) {
                                boolean result = (Boolean) o;
                                verifyResult(result);
                                return result;
                            }

                            @Override
                            public void onSuccess(Object o) {
                                handleResult(((Boolean) o).booleanValue());
                            }
                        });
                    }
                });
                // Order matters: the flag is cleared before setChecked(false), which notifies the
                // listener at once when the state changes, and it is restored only afterwards. The
                // nested onCheckedChanged call therefore returns early instead of taking the off
                // path.
                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        ActivityInterfaceSetting.setListenerEnabled(ActivityInterfaceSetting.this, false);
                        button.setChecked(false);
                        ActivityInterfaceSetting.setListenerEnabled(ActivityInterfaceSetting.this, true);
                    }
                });
                // Back or a tap outside the dialog puts the switch back off the same way.
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public final void onCancel(DialogInterface dialogInterface) {
                        ActivityInterfaceSetting.setListenerEnabled(ActivityInterfaceSetting.this, false);
                        button.setChecked(false);
                        ActivityInterfaceSetting.setListenerEnabled(ActivityInterfaceSetting.this, true);
                    }
                });
                // The switch already shows checked while the dialog is open; only the choice made
                // in it decides whether it stays so.
                builder.show();
            } else {
                ((ObservableSubscribeProxy) Observable.just(Integer.valueOf(1)).subscribeOn(Schedulers.io()).map(ReleaseDataMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))).subscribe(new BooleanObserver(this.mContext, true) {
                    // Switching off skips confirmation: ReleaseDataMapper runs on the io scheduler
                    // with the same threading and ON_DESTROY disposal as the on path, and
                    // verifyResult accepts any result.
                    protected boolean verifyResult(boolean result) {
                        return true;
                    }

                    // Here isChecked is false, so this stores false.
                    protected void handleResult(boolean result) {
                        PreferenceUtils.setTransferOnHome(isChecked);
                    }

                    @Override
                    public boolean isSuccessful(Object o) {
                        // Always true because verifyResult ignores its argument.
                        return verifyResult(((Boolean) o).booleanValue());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        handleResult(((Boolean) o).booleanValue());
                    }
                });
            }
        }
    }

    /**
     * Calls super first, then opens one of three sub-screens through its launcher by row id. Any
     * other id, or a null view, does nothing more.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.tv_nav_setting) {
            NavSettingActivity.launcher.start(this.mContext);
        } else if (viewId != null && viewId.intValue() == R.id.tv_theme_setting) {
            ThemePickerActivity.launcher.start(this.mContext);
        } else if (viewId != null && viewId.intValue() == R.id.tv_statement_setting) {
            StatementSettingActivity.launcher.start(this.mContext);
        }
    }

    @Override
    protected void onDestroy() {
        // Posts a new TypeCode through EventPublisher on every destroy, whether or not any switch
        // was changed, before the base class tears down.
        EventPublisher.post(new TypeCode());
        super.onDestroy();
    }

    /**
     * Lazily creates the raw map, keyed by view id, and memoizes findViewById. For example, the
     * first call for switch_colorful looks up and stores the view, and later calls return the
     * stored one. A null lookup is stored too, but since get then returns null, that id is
     * searched again on each call.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
