package ui;

/**
 * Common root of the layout types in ui.layout.
 */
public abstract class LayoutElement {
}
