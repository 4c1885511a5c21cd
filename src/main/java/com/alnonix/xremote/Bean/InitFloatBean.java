/*
 * Holds FloatType, the key FloatManager uses to track each floating view.
 */
package com.alnonix.xremote.Bean;

public class InitFloatBean {

    public enum FloatType {
        menu, quickList
    }
}
