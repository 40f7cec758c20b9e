// Stand-in for the XM camera SDK's UI library: a wait dialog with an animation and a prompt.
package com.xm.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.ui.widget.icseelogoview.animcontroller.ICSeeLogoAnimController;

/**
 * Each getInstance call builds a new Dialog; embedAnimation puts the logo above the prompt, whose
 * text show sets before showing.
 */
public class LoadingDialog {
    private final Dialog dialog;
    private final LinearLayout content;
    private final TextView prompt;

    private LoadingDialog(Context context) {
        dialog = new Dialog(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        prompt = new TextView(context);
        content.addView(prompt);
        dialog.setContentView(content);
    }

    public static LoadingDialog getInstance(Context context) {
        return new LoadingDialog(context);
    }

    public void setPromptTextColor(int color) {
        prompt.setTextColor(color);
    }

    public void embedAnimation(ICSeeLogoAnimController controller) {
        content.addView(controller.getView(), 0);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void show(String text) {
        prompt.setText(text);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
