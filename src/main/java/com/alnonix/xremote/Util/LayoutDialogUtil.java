/*
 * Thin builder over AlertDialog for yes-or-no questions; the answer comes back only through
 * OnResultClickListener.
 */
package com.alnonix.xremote.Util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class LayoutDialogUtil {

    /**
     * A question with two buttons: cancelText answers false, sureText answers true.
     */
    public static void showSureDialog(Context context, String title, String msg, boolean cancelable,
                                      boolean canceledOnTouchOutside, String cancelText, String sureText,
                                      final OnResultClickListener listener) {
        // With cancelable false the back key does not close the dialog. With cancelable true, back
        // or an outside tap closes it without calling result at all, so a caller may never get an
        // answer.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        listener.result(false);
                    }
                })
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        listener.result(true);
                    }
                })
                .create();
        // Set after create because AlertDialog.Builder has no setter of its own for outside taps.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    public interface OnResultClickListener {
        void result(boolean sure);
    }
}
