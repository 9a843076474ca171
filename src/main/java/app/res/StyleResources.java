package app.res;

import com.dalnora.signing.R;

/**
 * Style resources, as generated in R.
 */
public final class StyleResources {

	public static final int BottomInAndOutStyle = R.style.BottomInAndOutStyle;

	public static final int TranslucentDialog = R.style.TranslucentDialog;
}
