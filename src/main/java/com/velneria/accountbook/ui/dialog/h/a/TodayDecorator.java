package com.velneria.accountbook.ui.dialog.h.a;

import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.b_2;
import com.prolificinteractive.materialcalendarview.j_2;
import com.prolificinteractive.materialcalendarview.k;
import com.velneria.accountbook.util.DateUtils;

import kotlin.jvm.internal.Intrinsics;

// Shows today's date bold and enlarged.
public final class TodayDecorator implements j_2 {
   TodayDecorator() {
   }

   @Override
   public void a(k view) {
      // 1 is Typeface.BOLD, and the text is drawn at 1.4 times its normal size.
      view.a(new StyleSpan(1));
      view.a(new RelativeSizeSpan(1.4F));
   }

   @Override
   public boolean a(b_2 day) {
      return Intrinsics.areEqual((Object)DateUtils.formatDate(day.b()), (Object)DateUtils.getToday());
   }
}
