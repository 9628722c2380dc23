/*
 * Shows a view as a full-width dialog pinned to the bottom of the screen and holds at most one
 * such dialog at a time.
 */
package com.elrano.imga.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 底部弹出框，记住当前的一个
 */
public class SheetDialogUtil {
    private static SheetDialogUtil instance;

    public static SheetDialogUtil getInstance() {
        if (instance == null) {
            instance = new SheetDialogUtil();
        }
        return instance;
    }

    private Dialog dialog;

    public void showBottomSheet(Activity activity, View view) {
        // Closes any dialog still held, so a new sheet never opens on top of the previous one.
        dismess();
        dialog = new Dialog(activity);
        // The title feature must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Does nothing when no dialog is held; otherwise drops the reference even if the dialog is
     * already hidden.
     */
    public void dismess() {
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
            dialog = null;
        }
    }
}
