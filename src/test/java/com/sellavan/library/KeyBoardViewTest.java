/*
 * Drives a KeyBoardView under Robolectric by clicking its key views by id and checking the text
 * left in the bound EditText. The tests cover typing, delete, replacing an operator, working out
 * the expression when a second operator or done is pressed, the order of listener callbacks, and a
 * view filter that decides which children of an attached layout open the keyboard. JUnit makes a
 * new instance per test method, so each test gets a fresh keyboard and a fresh list in heard.
 */
package com.sellavan.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeyBoardViewTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final KeyBoardView keyboard = new KeyBoardView(app, null);
    private final List<String> heard = new ArrayList<>();

    /**
     * Looks each id up inside the keyboard itself, so an id that belongs to no view in it makes
     * performClick throw NullPointerException.
     */
    private void press(int... ids) {
        for (int id : ids) {
            keyboard.findViewById(id).performClick();
        }
    }

    @Test
    public void typesAndEvaluatesAnExpression() {
        EditText amount = new EditText(app);
        keyboard.show(amount);
        press(ViewIds.btn1, ViewIds.btn2, ViewIds.add, ViewIds.btn3, ViewIds.decimal, ViewIds.btn5);
        assertEquals("12+3.5", amount.getText().toString());
        press(ViewIds.delete);
        assertEquals("12+3.", amount.getText().toString());
        // The expected "15.5-" means the second decimal point leaves no mark, multiply works out
        // 12+3.5 as 15.5, and subtract replaces the trailing operator.
        press(ViewIds.btn5, ViewIds.decimal, ViewIds.multiply, ViewIds.subtract);
        assertEquals("15.5-", amount.getText().toString());
        press(ViewIds.done);
        // Done drops the trailing operator, leaving "15.5", and hides the keyboard.
        assertEquals("15.5", amount.getText().toString());
        assertEquals(View.GONE, keyboard.getVisibility());
    }

    @Test
    public void aSecondOperatorFirstWorksOutWhatStandsBeforeIt() {
        EditText amount = new EditText(app);
        keyboard.show(amount);
        press(ViewIds.btn1, ViewIds.btn2, ViewIds.add, ViewIds.btn3, ViewIds.add);
        // A second add first works out 12+3 as 15 and then appends the new operator.
        assertEquals("15+", amount.getText().toString());
        press(ViewIds.btn4, ViewIds.multiply, ViewIds.btn2, ViewIds.done);
        // Multiply works out 15+4 as 19, and done then gives 19*2 = 38. Pressing keys one at a
        // time applies no operator precedence.
        assertEquals("38", amount.getText().toString());
    }

    @Test
    public void listenersHearShowChangeAndHide() {
        keyboard.setKeyBoardListener(new KeyBoardListener() {
            @Override
            public void onKeyboardShown(KeyBoardView view) {
                heard.add("shown");
            }

            @Override
            public void onKeyboardSlide(KeyBoardView view, float progress) {
                heard.add("slide " + progress);
            }

            @Override
            public void onKeyboardHidden(KeyBoardView view) {
                heard.add("hidden");
            }
        });
        keyboard.setEditTextChangeListener((edit, length) -> heard.add("changed " + edit.getText() + " " + length));
        keyboard.show(new EditText(app));
        press(ViewIds.btn7, ViewIds.done);
        // Showing reports a slide to 1.0 before "shown". Typing 7 fires "changed" with length 1.
        // Done slides to 0.0 and hides, and then the change listener fires again with the same
        // text.
        assertEquals(List.of("slide 1.0", "shown", "changed 7 1", "slide 0.0", "hidden", "changed 7 1"), heard);
    }

    @Test
    public void onlyFilteredViewsGetTheKeyboard() {
        LinearLayout form = new LinearLayout(app);
        EditText amount = new EditText(app);
        EditText remark = new EditText(app);
        form.addView(amount);
        form.addView(remark);
        // Only amount passes the filter, so clicking remark must leave the keyboard unbound and
        // gone.
        keyboard.setViewFilter(view -> view == amount);
        keyboard.attachTo(form);
        remark.performClick();
        assertNull(keyboard.getEditText());
        assertEquals(View.GONE, keyboard.getVisibility());
        amount.performClick();
        assertEquals(amount, keyboard.getEditText());
        assertEquals(View.VISIBLE, keyboard.getVisibility());
    }
}
