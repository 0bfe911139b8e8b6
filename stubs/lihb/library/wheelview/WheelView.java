/*
 * Stand-in for the lihb wheelview library (not served here), under the names its callers use: a
 * wheel that shows its adapter's item at the selected position between its neighbours. Dragging
 * it, or tapping a neighbour, moves the selection; the adapter's scroll listener hears each step
 * and the stop.
 */
package lihb.library.wheelview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends LinearLayout {
    private final TextView[] rows = new TextView[3];
    private WheelAdapter adapter;
    private boolean scrolling;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new TextView(context);
            rows[i].setGravity(Gravity.CENTER);
            rows[i].setPadding(0, 12, 0, 12);
            addView(rows[i], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        rows[1].setTypeface(Typeface.DEFAULT_BOLD);
        rows[0].setOnClickListener(v -> step(-1, false));
        rows[2].setOnClickListener(v -> step(1, false));
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        adapter.wheel = this;
        refresh();
    }

    /**
     * Stops a drag under way: the selection stays where it is, and the scroll listener hears the
     * stop.
     */
    public void stopScrolling() {
        if (scrolling) {
            scrolling = false;
            report(false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rowHeight = Math.max(1, rows[1].getHeight());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging down by one row's height shows the item before.
                while (Math.abs(event.getY() - lastY) >= rowHeight) {
                    int direction = event.getY() > lastY ? -1 : 1;
                    lastY -= direction * rowHeight;
                    step(direction, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopScrolling();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void step(int direction, boolean drag) {
        if (adapter == null) {
            return;
        }
        adapter.setCurrentPosition(adapter.getCurrentPosition() + direction, false);
        scrolling = drag;
        report(drag);
    }

    private void report(boolean stillScrolling) {
        if (adapter.scrollListener != null) {
            adapter.scrollListener.onScroll(this, adapter, adapter.getCurrentPosition(), stillScrolling);
        }
    }

    void refresh() {
        for (int i = 0; i < rows.length; i++) {
            int position = adapter.getCurrentPosition() - 1 + i;
            rows[i].setText(position >= 0 && position < adapter.data.size() ? adapter.getItemText(position) : "");
        }
    }

    /**
     * The adapter of a wheel: its items, the selected position, the scroll listener, and the
     * listener told of a chosen position.
     */
    public abstract static class WheelAdapter {
        private List<String> data = new ArrayList<>();
        private int position;
        private OnWheelScrollListener scrollListener;
        private Function3<WheelView, WheelAdapter, Integer, ?> selectListener;
        private WheelView wheel;

        /**
         * The text shown for the item at a position.
         */
        public CharSequence getItemText(int position) {
            return data.get(position);
        }

        public void setData(List<String> items) {
            data = items;
        }

        public void setOnWheelScrollListener(OnWheelScrollListener listener) {
            scrollListener = listener;
        }

        public void setOnItemSelectedListener(Function3<WheelView, WheelAdapter, Integer, ?> listener) {
            selectListener = listener;
        }

        /**
         * The selected position.
         */
        public int getCurrentPosition() {
            return position;
        }

        /**
         * Selects a position, kept within the items, and tells the listener when it changes.
         */
        public void setCurrentPosition(int position) {
            setCurrentPosition(position, Math.max(0, Math.min(position, data.size() - 1)) != this.position);
        }

        /**
         * Selects a position, kept within the items, and tells the listener when notify is set.
         */
        public void setCurrentPosition(int position, boolean notify) {
            this.position = Math.max(0, Math.min(position, data.size() - 1));
            notifyDataSetChanged();
            if (notify && selectListener != null) {
                selectListener.invoke(wheel, this, this.position);
            }
        }

        /**
         * The items changed: keeps the selection within them and shows them again.
         */
        public void notifyDataSetChanged() {
            position = Math.max(0, Math.min(position, data.size() - 1));
            if (wheel != null) {
                wheel.refresh();
            }
        }
    }
}
