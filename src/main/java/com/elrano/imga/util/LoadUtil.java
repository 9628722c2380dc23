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
     * Each call replaces the stored dialog, so a dialog shown by an earlier call can no longer be
     * stopped through this class.
     */
    public void onStartLoading(Context context) {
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
    }

    /**
     * Closes after a one second delay; the runnables use the fields at run time, so a dialog
     * started within that second is the one closed.
     */
    public void onPostStopLoading() {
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
