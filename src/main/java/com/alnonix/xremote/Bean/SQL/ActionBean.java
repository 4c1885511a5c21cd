/*
 * Made from an enum name when an auto is created, and remade from the comma-joined column on each
 * read.
 */
package com.alnonix.xremote.Bean.SQL;

/**
 * One step of an auto; actionType is the name of an ActionData.ActionEnum.
 */
public class ActionBean {

    private String actionType;

    public ActionBean(String actionType) {
        this.actionType = actionType;
    }

    public String getActionType() {
        return actionType;
    }
}
