package app.res;

import com.dalnora.signing.R;

/**
 * Colour resources, as generated in R.
 */
public final class ResColor {

	public static final int color_wheelview_text_selected = R.color.color_wheelview_text_selected;

	public static final int timepicker_divider_color = R.color.timepicker_divider_color;
}
