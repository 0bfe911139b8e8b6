/*
 * Checks that a Tooltip setter taking a block runs the block only once and keeps its result: two
 * reads of the description leave the counter at 1, and a colour given through a block reads back
 * unchanged.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TooltipTest {

    @Test
    public void aSetterRunsItsBlockOnceAndKeepsTheValue() {
        Tooltip tooltip = new Tooltip();
        int[] calls = {0};
        tooltip.setDescription(() -> {
            calls[0]++;
            return "记一笔";
        });
        assertEquals("记一笔", tooltip.getDescription());
        assertEquals("记一笔", tooltip.getDescription());
        assertEquals(1, calls[0]);
        tooltip.setBackgroundColor(() -> 0xff112233);
        assertEquals(0xff112233, tooltip.getBackgroundColor());
    }
}
