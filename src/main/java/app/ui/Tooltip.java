/*
 * Holds a tooltip's text, colours, entrance animation, gravity, enabled flag and anchor id. Each
 * setter runs its Kotlin Function0 block once, immediately, and stores the returned value; the
 * block itself is not kept.
 */
package app.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;

import kotlin.jvm.functions.Function0;

public final class Tooltip {
    private View.OnClickListener clickListener;
    private ViewGroup container;
    private int anchorId;
    private boolean enabled;

    private int backgroundColor;
    private int textColor;

    private Animation animation;

    private String title;
    private String description;

    private int gravity;

    /**
     * The defaults are empty texts, two colours parsed from hex strings, a one-second bouncing
     * fade from transparent to opaque, enabled, centred gravity and anchorId -1, the value of
     * View.NO_ID.
     */
    public Tooltip() {
        this.title = "";
        this.description = "";
        this.backgroundColor = Color.parseColor("#3498db");
        this.textColor = Color.parseColor("#FFFFFF");
        this.animation = new AlphaAnimation(0.0f, 1.0f);
        this.animation.setDuration(1000);
        // Fill-after keeps the opaque end state once the fade finishes instead of reverting.
        this.animation.setFillAfter(true);
        this.animation.setInterpolator(new BounceInterpolator());
        this.enabled = true;
        this.anchorId = -1;
        this.gravity = Gravity.CENTER;
    }

    public final ViewGroup getContainer() {
        return this.container;
    }

    /**
     * The Integer result is unboxed into an int field, so a block returning null throws
     * NullPointerException; setGravity, setTextColor and setEnabled behave the same way.
     */
    public final void setBackgroundColor(Function0<Integer> block) {
        this.backgroundColor = block.invoke();
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(Function0<String> block) {
        this.description = block.invoke();
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    /**
     * The returned animation replaces the default entirely, including its duration, fill and
     * interpolator.
     */
    public final void setAnimation(Function0<? extends Animation> block) {
        this.animation = block.invoke();
    }

    public final Animation getAnimation() {
        return this.animation;
    }

    public final void setGravity(Function0<Integer> block) {
        this.gravity = block.invoke();
    }

    public final int getGravity() {
        return this.gravity;
    }

    public final void setEnabled(Function0<Boolean> block) {
        this.enabled = block.invoke();
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setTextColor(Function0<Integer> block) {
        this.textColor = block.invoke();
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final int getAnchorId() {
        return this.anchorId;
    }

    public final String getTitle() {
        return this.title;
    }

}
