/*
 * Builds a dialog that sits at the bottom of the screen and offers delete, edit and cancel actions
 * for a SignSettings value, which is exposed through the static getWrapper accessor. The
 * constructor chooses the theme, pins the window to the bottom edge at full width with the
 * BottomInAndOutStyle animations, inflates the layout and gives each action view a fresh
 * GoalDialogClickListener carrying its own code.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.res.IdResources;
import com.dalnora.signing.R;
import app.sign.adapter.SignSettings;
import unnamed.GoalDialogClickListener;

/**
 * 从底部弹出的编辑/删除操作弹窗
 */
public final class BottomActionDialog extends Dialog {

    public final SignSettings wrapper;

    public static final SignSettings getWrapper(BottomActionDialog dialog) {
        return dialog.wrapper;
    }

    /**
     * Bit value 4 of mask overrides theme: mask 4 or 5 gives TranslucentDialog, while mask 0 or 3
     * keeps the passed theme.
     */
    public BottomActionDialog(Context context, SignSettings wrapper, int theme, int mask) {

        // mask 的第 3 位被置位时使用默认的半透明主题
        super(context, (mask & 4) != 0 ? R.style.TranslucentDialog : theme);

        this.wrapper = wrapper;

        Window window = this.getWindow();

        window.setGravity(Gravity.BOTTOM);

        // Clearing the decor view padding lets the content reach the screen edges, so the
        // MATCH_PARENT width below spans the whole screen width.
        this.getWindow()
                .getDecorView()
                .setPadding(0, 0, 0, 0);

        Window windows = this.getWindow();

        // 获取窗口的LayoutParams
        WindowManager.LayoutParams params = windows.getAttributes();

        // Full screen width, and only as tall as the content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = R.style.BottomInAndOutStyle;
        params.gravity = Gravity.BOTTOM;

        // 更新Window窗口的参数
        this.getWindow().setAttributes(params);
        // Views are looked up only after setContentView, because findViewById searches the
        // inflated layout; any view that is missing is left without a listener.
        this.setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_or_delete, null, false));

        TextView ignoreView = (TextView) this.findViewById(IdResources.delete_view);
        if (ignoreView != null) {
            ignoreView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Code 0 marks delete_view; a new GoalDialogClickListener is made on each
                    // click with this dialog as its target.
                    new GoalDialogClickListener(0, BottomActionDialog.this).onClick(view);

                }

            });
        }

        TextView submitView = (TextView) this.findViewById(IdResources.edit_view);
        if (submitView != null) {
            submitView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Code 1 marks edit_view.
                    new GoalDialogClickListener(1, BottomActionDialog.this).onClick(view);

                }

            });
        }

        TextView cancelView = (TextView) this.findViewById(IdResources.cancel_view);
        if (cancelView != null) {
            cancelView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Code 2 marks cancel_view.
                    new GoalDialogClickListener(2, BottomActionDialog.this).onClick(view);

                }

            });
        }
    }

}
