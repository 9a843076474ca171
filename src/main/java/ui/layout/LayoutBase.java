/*
 * Abstract layer over LayoutElement that adds no members of its own.
 */
package ui.layout;

import ui.LayoutElement;

public abstract class LayoutBase extends LayoutElement {

}
