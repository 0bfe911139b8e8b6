/*
 * Callbacks for a KeyBoardView being shown, hidden, or sliding with a float progress.
 */
package com.sellavan.library;

/**
 * 键盘状态回调
 */

public interface KeyBoardListener {
    void onKeyboardShown(KeyBoardView keyBoardView);
    void onKeyboardSlide(KeyBoardView keyBoardView, float progress);
    void onKeyboardHidden(KeyBoardView keyBoardView);
}
