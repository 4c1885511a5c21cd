package com.alnonix.xremote.Bean;

/**
 * Tells the autos grid to reload.
 */
public class FreshViewBean {
}
