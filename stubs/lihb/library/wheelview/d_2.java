/*
 * Stand-in for the lihb wheelview library (not served here): the listener a wheel tells of each
 * scroll step (scrolling true) and of the stop (scrolling false).
 */
package lihb.library.wheelview;

public interface d_2 {
    void a(WheelView wheel, WheelView.b_2 adapter, int position, boolean scrolling);
}
