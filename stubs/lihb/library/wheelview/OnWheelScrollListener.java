/*
 * Stand-in for the lihb wheelview library (not served here): the listener a wheel tells of each
 * scroll step (scrolling true) and of the stop (scrolling false).
 */
package lihb.library.wheelview;

public interface OnWheelScrollListener {
    void onScroll(WheelView wheel, WheelView.WheelAdapter adapter, int position, boolean scrolling);
}
