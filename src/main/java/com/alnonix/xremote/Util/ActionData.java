/*
 * Catalogue of every action an auto may hold, each with a display name, a group and a drawable
 * resource.
 */
package com.alnonix.xremote.Util;

import com.alnonix.xremote.R;

/**
 * The actions an auto can hold. An ActionBean stores the enum's name as its actionType.
 */
public class ActionData {

    public enum GroupEnum {
        quicker, app, tool, system
    }

    public enum ActionEnum {
        /**
         * Autos store these constant names, so renaming one leaves stored autos holding a type
         * that no case in MyApp.onDoAuto matches. Declaration order is the order in which
         * ActionListActivity lists them.
         */
        quickList("快捷列表", GroupEnum.quicker, R.drawable.action_quick_list),
        selfSetting("应用设置", GroupEnum.app, R.drawable.action_self_setting),
        floatPermission("悬浮窗权限", GroupEnum.tool, R.drawable.action_float_permission),
        home("回到桌面", GroupEnum.system, R.drawable.action_home);

        private String actionName;
        private GroupEnum groupType;
        private int actionImg;

        ActionEnum(String actionName, GroupEnum groupType, int actionImg) {
            this.actionName = actionName;
            this.groupType = groupType;
            this.actionImg = actionImg;
        }

        public String getActionName() {
            return actionName;
        }

        public GroupEnum getGroupType() {
            return groupType;
        }

        public int getActionImg() {
            return actionImg;
        }
    }
}
