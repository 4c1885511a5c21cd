/*
 * Event carrying an AutoBean from the quick list to MyApp.onDoAuto over the default EventBus; type
 * is an int tag set by the sender.
 */
package com.alnonix.xremote.Bean;

import com.alnonix.xremote.Bean.SQL.AutoBean;

/**
 * Asks MyApp to run the actions of an auto.
 */
public class DoAutoBean {

    private int type;
    private AutoBean autoBean;

    public DoAutoBean(int type, AutoBean autoBean) {
        this.type = type;
        this.autoBean = autoBean;
    }

    public int getType() {
        return type;
    }

    public AutoBean getAutoBean() {
        return autoBean;
    }
}
