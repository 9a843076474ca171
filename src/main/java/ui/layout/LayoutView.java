/*
 * Concrete subclass of LayoutBox that adds nothing of its own.
 */
package ui.layout;

public class LayoutView extends LayoutBox {

}
