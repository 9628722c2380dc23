package com.elrano.imga.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.WindowManager;

import com.elrano.imga.R;
import com.victor.loading.rotate.RotateLoading;

public class LoadUtil {
    private static LoadUtil instance;
    Handler handler = new Handler();
    RotateLoading rotateLoading;
    Dialog dialog;

    public static LoadUtil getInstance() {
        if (instance == null) {
            instance = new LoadUtil();
        }
        return instance;
    }

    /**
     * Each call replaces the stored dialog, so a dialog still shown by an earlier call is closed
     * first.
     */
    public void onStartLoading(Context context) {
        onStopLoading();
        dialog = new Dialog(context, R.style.swdialog);
        dialog.show();
        // Clearing these flags lets the dialog window take focus and show the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //设置window属性
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.alpha = 1.0f;
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_VISIBLE);
        dialog.setContentView(R.layout.item_loading_dialog);
        rotateLoading = (RotateLoading) dialog.findViewById(R.id.rotateloading);
        dialog.setCanceledOnTouchOutside(false);
        // The user cannot dismiss the dialog; only onStopLoading or onPostStopLoading closes it.
        dialog.setCancelable(false);

        if (rotateLoading != null) {
            rotateLoading.start();
        }
    }

    public void onStopLoading() {
        if (rotateLoading != null) {
            rotateLoading.stop();
        }
        if (dialog != null) {
            dialog.cancel();
            dialog.dismiss();
        }
        // Nothing is kept once closed, so the activity that showed the dialog can be freed.
        rotateLoading = null;
        dialog = null;
    }

    /**
     * Closes after a one second delay; the runnables close the dialog shown at the call, not one
     * started within that second.
     */
    public void onPostStopLoading() {
        final RotateLoading rotateLoading = this.rotateLoading;
        final Dialog dialog = this.dialog;
        this.rotateLoading = null;
        this.dialog = null;
        if (rotateLoading != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rotateLoading.stop();
                }
            }, 1000);
        }
        if (dialog != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.cancel();
                    dialog.dismiss();
                }
            }, 1000);
        }
    }

}
