/*
 * Both fields are set only in the constructor and have no setters, so a ShareBean does not change
 * once made.
 */
package com.alnonix.xremote.Share;

/**
 * A shared script: its name and the library tab ("0".."5") it belongs to.
 */
public class ShareBean {

    private String name;
    private String type;

    public ShareBean(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * Lists show the name.
     */
    @Override
    public String toString() {
        return name;
    }
}
