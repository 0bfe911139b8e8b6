/*
 * Shared by the three wheel adapters: when a wheel reports that scrolling has ended, the adapter's
 * current position is set to where it stopped.
 */
package com.velneria.accountbook.ui.dialog.h.a;

import lihb.library.wheelview.WheelView;
import lihb.library.wheelview.OnWheelScrollListener;

public final class WheelScrollListener implements OnWheelScrollListener {
   WheelScrollListener() {
   }

   @Override
   public void onScroll(WheelView wheel, WheelView.WheelAdapter adapter, int position, boolean scrolling) {
      if (!scrolling) {
         adapter.setCurrentPosition(position, true);
      }

   }
}
