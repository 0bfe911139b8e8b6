package com.velneria.accountbook.ui.dialog.h.a;

import lihb.library.wheelview.WheelView;
import lihb.library.wheelview.d_2;

public final class WheelScrollListener implements d_2 {
   WheelScrollListener() {
   }

   @Override
   public void a(WheelView wheel, WheelView.b_2 adapter, int position, boolean scrolling) {
      // Acts only once a wheel has stopped. Events during a scroll are ignored.
      if (!scrolling) {
         adapter.a(position, true);
      }

   }
}
