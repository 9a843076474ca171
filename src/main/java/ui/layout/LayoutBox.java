/*
 * Layout item with an index; new boxes start with mode and index zero.
 */
package ui.layout;

public class LayoutBox extends LayoutItem {
    public LayoutBox() {
        mode = 0;
        index = 0;
    }

    public int index = 0;

}
