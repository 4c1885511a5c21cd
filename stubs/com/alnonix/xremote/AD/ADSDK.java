// Ad stand-in: shows no ad and calls back at once.
package com.alnonix.xremote.AD;

import android.content.Context;

public class ADSDK {

    private static final ADSDK ourInstance = new ADSDK();

    public static ADSDK getInstance() {
        return ourInstance;
    }

    public void showAD(Context context, boolean show, OnADFinishListener listener) {
        listener.result(true);
    }

    public interface OnADFinishListener {
        void result(boolean sure);
    }
}
