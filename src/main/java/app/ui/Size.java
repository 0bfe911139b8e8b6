/*
 * Declares a final class with int width and height getters and no fields.
 */
package app.ui;

public final class Size {

    public final int getWidth() {
        throw null;
    }

    public final int getHeight() {
        throw null;
    }
}
