/*
 * Shows the sign-in success dialog: a confirm view that dismisses it, and a success text whose
 * glyphs are painted with a vertical two-color gradient.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.widget.TextView;

import app.res.IdResources;
import com.dalnora.signing.R;

public final class SignSuccessDialog extends Dialog {

    /**
     * Bit value 2 of mask chooses TranslucentDialog over theme, so mask 2 or 3 ignores the theme
     * argument.
     */
    public SignSuccessDialog(Context context, int theme, int mask) {

        // mask 的第 2 位被置位时使用默认的半透明主题
        super(context, (mask & 2) != 0 ? R.style.TranslucentDialog : theme);

        this.setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_sign_success, null, false));

        TextView submitView = (TextView) this.findViewById(IdResources.confirm);
        if (submitView != null) {
            submitView.setOnClickListener(new ConfirmClickListener(this));
        }

        TextView textView = (TextView) this.findViewById(IdResources.sign_success_text);
        float mHeight = textView.getPaint().getTextSize();

        int mStartColor = Color.parseColor("#7BE1FF");
        int mEndColor = Color.parseColor("#1259FE");

        // The gradient runs from y 0 to the text size in pixels, not to the view height, and CLAMP
        // repeats the end color below it; with a 48 px text size the blend covers only the first
        // 48 px.
        Shader linearGradient = new LinearGradient(0f, 0f, 0f, mHeight, mStartColor, mEndColor, Shader.TileMode.CLAMP);

        TextPaint paint = textView.getPaint();

        paint.setShader(linearGradient);

    }

}
