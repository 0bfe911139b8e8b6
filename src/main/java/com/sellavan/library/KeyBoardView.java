/*
 * A calculator keyboard inflated from a layout and hidden at first. Every leaf view in it reports
 * clicks to onClick. attachTo makes the chosen EditTexts call show, which sets the target field
 * and, when the keyboard becomes visible, tells the KeyBoardListener. onClick edits the target's
 * text key by key, then moves the cursor to the end and reports the new length. Operator and done
 * keys hand the expression to Calculator.
 */
package com.sellavan.library;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sellavan.library.calc.Calculator;
import com.velneria.jizhangshouce.R;

/**
 * A calculator keyboard for the EditTexts it serves: digit, operator, decimal and delete keys edit
 * the focused one, and done puts the result of its expression in it and hides the keyboard.
 */
public class KeyBoardView extends LinearLayout implements View.OnClickListener {
    private static final String OPERATORS = "+-*/";
    private EditText editText;
    private ViewFilter viewFilter;
    private KeyBoardListener keyBoardListener;
    private EditTextChangeListener editTextChangeListener;

    public KeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.keyboard_view, this, true);
        // Each leaf view gets this listener, even one that is not a key. onClick ignores any id it
        // does not know.
        bindKeys(findViewById(ViewIds.cll_keyboard_parent));
        // Stays hidden until show is called.
        setVisibility(GONE);
    }

    private void bindKeys(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                bindKeys(((ViewGroup) view).getChildAt(i));
            }
        } else {
            view.setOnClickListener(this);
        }
    }

    public void setViewFilter(ViewFilter viewFilter) {
        this.viewFilter = viewFilter;
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        this.keyBoardListener = keyBoardListener;
    }

    public void setEditTextChangeListener(EditTextChangeListener editTextChangeListener) {
        this.editTextChangeListener = editTextChangeListener;
    }

    /**
     * Serves each EditText under root that the filter lets through: it takes this keyboard, not
     * the system one, when it gets the focus or a click.
     */
    public void attachTo(View root) {
        // With no filter every EditText is served. The EditText check comes first, so a matching
        // field is wired and not walked as a group.
        if (root instanceof EditText && (viewFilter == null || viewFilter.shouldHandleView(root))) {
            EditText edit = (EditText) root;
            // Stops the system keyboard from opening when the field takes focus.
            edit.setShowSoftInputOnFocus(false);
            edit.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    show(edit);
                }
            });
            // Tapping a field that already has focus fires no focus change, so the click listener
            // is what shows the keyboard again. Both listeners replace any the field had.
            edit.setOnClickListener(v -> show(edit));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                attachTo(((ViewGroup) root).getChildAt(i));
            }
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public void show(EditText edit) {
        // The target always switches. The listener hears only of a change from hidden to visible:
        // slide 1f, then shown.
        editText = edit;
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            if (keyBoardListener != null) {
                keyBoardListener.onKeyboardSlide(this, 1f);
                keyBoardListener.onKeyboardShown(this);
            }
        }
    }

    public void hide() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            if (keyBoardListener != null) {
                // Reports slide 0f, then hidden, only when the keyboard was visible.
                keyBoardListener.onKeyboardSlide(this, 0f);
                keyBoardListener.onKeyboardHidden(this);
            }
        }
    }

    @Override
    public void onClick(View key) {
        // Keys do nothing until show has given a target.
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        int id = key.getId();
        // Needs btn0 to btn9 to be consecutive ids in order: btn0 + 7 appends "7".
        if (id >= ViewIds.btn0 && id <= ViewIds.btn9) {
            text.append(String.valueOf(id - ViewIds.btn0));
        } else if (id == ViewIds.add || id == ViewIds.subtract || id == ViewIds.multiply || id == ViewIds.divide) {
            String operator = id == ViewIds.add ? "+" : id == ViewIds.subtract ? "-" : id == ViewIds.multiply ? "*" : "/";
            // A second operator in a row takes the place of the first; after a second operand,
            // the expression so far is worked out first, as Calculator takes one operator.
            if (text.length() > 0 && OPERATORS.indexOf(text.charAt(text.length() - 1)) >= 0) {
                text.delete(text.length() - 1, text.length());
            } else if (lastOperand(text).length() < text.length() - 1) {
                text.replace(0, text.length(), Calculator.Companion.calculate(text.toString(), 10));
            }
            text.append(operator);
        } else if (id == ViewIds.decimal) {
            // At most one point per operand. An empty operand gets "0.", so "12+" becomes "12+0.".
            if (!lastOperand(text).contains(".")) {
                text.append(lastOperand(text).isEmpty() ? "0." : ".");
            }
        } else if (id == ViewIds.delete) {
            if (text.length() > 0) {
                text.delete(text.length() - 1, text.length());
            }
        } else if (id == ViewIds.done) {
            // Replaces the whole text with the result, then hides the keyboard.
            editText.setText(Calculator.Companion.calculate(text.toString(), 10));
            hide();
        } else {
            // Unknown ids return here, so the cursor and the listener are left alone.
            return;
        }
        // Puts the cursor at the end, where each key appends.
        editText.setSelection(editText.length());
        if (editTextChangeListener != null) {
            editTextChangeListener.onEditTextChanged(editText, editText.length());
        }
    }

    /**
     * The number being typed: the text after the last operator.
     */
    private static String lastOperand(CharSequence text) {
        // Scans back to the character after the last operator: "12+3.5" gives "3.5", and text
        // ending in an operator gives "".
        int start = text.length();
        while (start > 0 && OPERATORS.indexOf(text.charAt(start - 1)) < 0) {
            start--;
        }
        return text.subSequence(start, text.length()).toString();
    }
}
