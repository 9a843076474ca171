/*
 * Holds one day's bit-flag value (Sunday 1 … Saturday 64) and its tap-toggled selection.
 */
package app.sign.adapter;

public class SelectableDay {
    public boolean selected = false;
    public int dayValue;
}
