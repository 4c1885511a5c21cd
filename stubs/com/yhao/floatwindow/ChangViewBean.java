// Stand-in for the floating-window library's event: a floating view's setting has changed.
package com.yhao.floatwindow;

public class ChangViewBean {

    private String type;

    public ChangViewBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
