/*
 * Plain holder for one row of the auto table; the order of actionList is the order in which MyApp
 * runs the actions.
 */
package com.alnonix.xremote.Bean.SQL;

import java.util.List;

public class AutoBean {

    private String autoID;
    private String autoName;
    /**
     * "global" is the group that ActionListActivity fills and the quick list shows.
     */
    private String groupID;
    private int sortNum;
    private List<ActionBean> actionList;

    public AutoBean(String autoID, String autoName, String groupID, int sortNum, List<ActionBean> actionList) {
        this.autoID = autoID;
        this.autoName = autoName;
        this.groupID = groupID;
        this.sortNum = sortNum;
        this.actionList = actionList;
    }

    public String getAutoID() {
        return autoID;
    }

    public String getAutoName() {
        return autoName;
    }

    /**
     * Changes only this object; saving it again through AutoBeanSqlUtil.add replaces the row with
     * the same autoID.
     */
    public void setAutoName(String autoName) {
        this.autoName = autoName;
    }

    public String getGroupID() {
        return groupID;
    }

    public int getSortNum() {
        return sortNum;
    }

    public List<ActionBean> getActionList() {
        return actionList;
    }
}
