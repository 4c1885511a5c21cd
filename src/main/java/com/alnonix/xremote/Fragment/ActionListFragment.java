/*
 * Shows a grid of the saved automation entries in the "global" group, sorted by sort number and
 * followed by an add tile, plus a switch and a row that show or hide the floating menu. onResume
 * reloads the grid and the switch state each time the screen comes back. A FreshViewBean event, a
 * rename or a delete also reloads the grid. Tapping an entry posts a DoAutoBean event for another
 * subscriber to run, and a long press opens a menu to rename, edit, send to the home screen or
 * delete it. onCreateView binds views and registers with EventBus, and onDestroyView undoes both.
 */
package com.alnonix.xremote.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.alnonix.xremote.AD.ADSDK;
import com.alnonix.xremote.Activity.AddAutoActivity;
import com.alnonix.xremote.Activity.FloatSettingActivity;
import com.alnonix.xremote.Activity.choseList.ActionListActivity;
import com.alnonix.xremote.Activity.choseList.AutoListActivity;
import com.alnonix.xremote.App.MyApp;
import com.alnonix.xremote.Bean.DoAutoBean;
import com.alnonix.xremote.Bean.FreshViewBean;
import com.alnonix.xremote.Bean.InitFloatBean;
import com.alnonix.xremote.Bean.SQL.ActionBean;
import com.alnonix.xremote.Bean.SQL.AutoBean;
import com.alnonix.xremote.Bean.SQL.AutoBeanSqlUtil;
import com.alnonix.xremote.R;
import com.alnonix.xremote.Util.ActionData;
import com.alnonix.xremote.Util.CheckUtil;
import com.alnonix.xremote.Util.ClickUtils;
import com.alnonix.xremote.Util.EditDialogUtil;
import com.alnonix.xremote.Util.FloatManager;
import com.alnonix.xremote.Util.LayoutDialogUtil;
import com.alnonix.xremote.Util.PhoneUtil;
import com.alnonix.xremote.Util.ShortCutUtils;
import com.alnonix.xremote.Util.ToastUtil;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.yhao.floatwindow.FloatUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class ActionListFragment extends Fragment {

    /**
     * The generated view binder fills these fields in onCreateView and sets them back to null in
     * onDestroyView, so code outside that span finds them null.
     */
    @Bind(R.id.id_title_bar)
    AlnonixTitleBar mIdTitleBar;
    @Bind(R.id.id_float_switch)
    SwitchCompat mIdFloatSwitch;
    @Bind(R.id.id_float_layout)
    LinearLayout mIdFloatLayout;
    @Bind(R.id.id_global_gridview)
    GridView mIdGlobalGridview;
    @Bind(R.id.id_mi_layout)
    RelativeLayout mIdMiLayout;
    private Context mContext;
    /**
     * Only the add tile writes this, just before it starts the chooser activity.
     */
    private Intent mIntent;
    /**
     * Holds the list the grid currently shows. showListView replaces it on each reload, and the
     * new adapter keeps that same instance.
     */
    private List<AutoBean> mGlobalAutoList;
    private Activity mActivity;


    @SuppressLint("ValidFragment")
    public ActionListFragment() {

    }

    /**
     * mContext is set here and again on attach, so a fragment that the system recreates through
     * the no-argument constructor has it too. The adapter, the title bar actions and every dialog
     * use it. The send-to-desktop action also casts it to Activity.
     */
    @SuppressLint("ValidFragment")
    public ActionListFragment(Context context) {
        mContext = context;
    }


    /**
     * This Activity overload of onAttach records the host both as mActivity and as the context
     * that the rest of the fragment uses.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        mActivity = context;
        mContext = context;
    }

    /**
     * Returns null until the fragment is first attached.
     */
    public Activity getMyActivity() {
        return mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout parameters are not applied. The
        // fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_actionlist, null);
        // Must run before setTitle and onResume, which both read the bound fields.
        ButterKnife.bind(this, view);
        setTitle();
        // onDestroyView unregisters, so the guard only keeps EventBus from rejecting a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * The back button opens the action chooser instead of leaving the screen. The menu button
     * opens the floating-menu settings once the ad callback returns, whatever result it reports.
     */
    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                mContext.startActivity(new Intent(mContext, ActionListActivity.class));
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                ADSDK.getInstance().showAD(mContext, true, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean sure) {
                        mContext.startActivity(new Intent(mContext, FloatSettingActivity.class));
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //小米手机未开启后台弹出界面权限时显示提示
        if (PhoneUtil.isXiaoMi()) {
            if (!CheckUtil.checkXiaoMiOP(MyApp.getContext())) {
                mIdMiLayout.setVisibility(View.VISIBLE);
            } else {
                mIdMiLayout.setVisibility(View.GONE);
            }
        }
        // The switch mirrors the stored menu-shown flag, so a change made on another screen shows
        // up on return. setChecked does not reach onViewClicked, which listens only for clicks.
        mIdFloatSwitch.setChecked(FloatUtil.getMenuShowEdit(MyApp.getContext()));
        // Reloading on every resume picks up entries that were added or edited in the activities
        // this screen opens.
        showListView();
    }

    /**
     * Each call reads the "global" group from the database again, sorts it and attaches a fresh
     * adapter, so callers need nothing else to refresh the grid.
     */
    private void showListView() {
        /********************************************************
         * 设置全局项目数据
         ********************************************************/
        mGlobalAutoList = AutoBeanSqlUtil.getInstance().searchAllByGroup("global");
        sortList(mGlobalAutoList);
        mIdGlobalGridview.setAdapter(new MouseAdapter(mGlobalAutoList, "global"));
    }

    /**
     * Sorts in place by ascending sortNum. Collections.sort is stable, so entries with equal
     * numbers keep the database order: sort numbers 5, 2, 2 become 2, 2, 5, with the two 2s in
     * their original order.
     */
    private void sortList(List<AutoBean> list) {
        Collections.sort(list, new Comparator<AutoBean>() {
            @Override
            public int compare(AutoBean autoBean, AutoBean t1) {
                if (autoBean.getSortNum() > t1.getSortNum()) {
                    return 1;
                } else if (autoBean.getSortNum() == t1.getSortNum()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * Adapter for the grid, with one tile per entry plus a trailing add tile. mType picks which
     * chooser activity the add tile opens.
     */
    private class MouseAdapter extends BaseAdapter {

        private List<AutoBean> mList;
        private String mType;

        public MouseAdapter(List<AutoBean> list, String type) {
            mList = list;
            mType = type;
        }

        @Override
        public int getCount() {
            // One extra slot holds the add tile. For example, three entries give a count of 4, and
            // position 3 is the add tile.
            return mList.size() + 1;//加号
        }

        /**
         * getView reads mList by position directly, so these placeholders carry no data.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new item view is inflated for every position and convertView is never reused, so
            // each call sets visibility and listeners from scratch.
            View view = View.inflate(mContext, R.layout.item_mouse, null);
            LinearLayout mIdBg = view.findViewById(R.id.id_bg);
            RelativeLayout mIdAdd = view.findViewById(R.id.id_add);
            ImageView mIdIcon = view.findViewById(R.id.id_icon);
            ImageView mIdIconImg = view.findViewById(R.id.id_icon_img);
            TextView mIdName = view.findViewById(R.id.id_name);

            // A position equal to the list size is the add tile. Every lower position is an entry.
            if (position != mList.size()) {
                mIdBg.setVisibility(View.VISIBLE);
                mIdAdd.setVisibility(View.GONE);
                final AutoBean autoBean = mList.get(position);
                mIdName.setText(autoBean.getAutoName());
                // The first action decides the icon, so each entry needs at least one action or
                // get(0) throws.
                ActionBean actionBean = autoBean.getActionList().get(0);
                String type = actionBean.getActionType();
                // The action type string is matched against enum constant names. An unknown type
                // yields null, and both icon views then stay as the layout left them.
                ActionData.ActionEnum actionEnum = getActionEnum(type);
                if (actionEnum != null) {
                    ActionData.GroupEnum groupEnum = actionEnum.getGroupType();
                    // Quicker, app and tool actions draw into the image view, and every other
                    // group draws into the icon view. Whichever of the two is unused is hidden.
                    switch (groupEnum) {
                        case quicker:
                        case app:
                        case tool:
                            mIdIconImg.setVisibility(View.VISIBLE);
                            mIdIcon.setVisibility(View.GONE);
                            Glide.with(mContext).load(actionEnum.getActionImg()).into(mIdIconImg);
                            break;
                        default:
                            mIdIconImg.setVisibility(View.GONE);
                            mIdIcon.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(actionEnum.getActionImg()).into(mIdIcon);
                            break;
                    }
                }
                //点击事件
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickUtils.Click(MyApp.getContext());
                        // The tile only posts the entry with code 101. Running it is up to
                        // whichever subscriber receives DoAutoBean.
                        EventBus.getDefault().post(new DoAutoBean(101, autoBean));
                    }
                });
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClickUtils.Click(MyApp.getContext());
                        showMoreDialog(autoBean);
                        // Returning true consumes the long press, so the click listener does not
                        // also fire for the same touch.
                        return true;
                    }
                });
            } else {
                mIdBg.setVisibility(View.GONE);
                mIdAdd.setVisibility(View.VISIBLE);
                mIdAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // mType is matched as a string. A type other than these two makes the add
                        // tile do nothing.
                        switch (mType) {
                            case "global":
                                mIntent = new Intent(mContext, ActionListActivity.class);
                                mContext.startActivity(mIntent);
                                break;
                            case "auto":
                                mIntent = new Intent(mContext, AutoListActivity.class);
                                mContext.startActivity(mIntent);
                                break;
                        }
                    }
                });
            }

            return view;
        }
    }

    /**
     * Reached through the generated binder's debounced listeners, and the annotation lists the
     * same three ids.
     */
    @OnClick({R.id.id_float_layout, R.id.id_float_switch, R.id.id_mi_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // By the time the click arrives the switch has already flipped, so isChecked gives the
            // state the user just chose.
            case R.id.id_float_switch:
                // Without overlay permission the menu is neither shown nor hidden. The user is
                // sent to the permission settings instead.
                if (!CheckUtil.checkOp(MyApp.getContext())) {
                    ToastUtil.warning("请先打开悬浮球权限！");
                    ActionNormalSDK.getInstance().gotoFloatPermissionSetting(MyApp.getContext());
                } else {
                    if (mIdFloatSwitch.isChecked()) {
                        FloatManager.show(InitFloatBean.FloatType.menu);
                    } else {
                        FloatManager.hide(InitFloatBean.FloatType.menu);
                    }
                }
                break;
            case R.id.id_float_layout:
                if (!CheckUtil.checkOp(MyApp.getContext())) {
                    ToastUtil.warning("请先打开悬浮球权限！");
                    ActionNormalSDK.getInstance().gotoFloatPermissionSetting(MyApp.getContext());
                } else {
                    // The row reads the stored flag rather than the switch. It then sets the
                    // switch to the opposite value and shows or hides the menu to match.
                    if (FloatUtil.getMenuShowEdit(MyApp.getContext())) {
                        mIdFloatSwitch.setChecked(false);
                        FloatManager.hide(InitFloatBean.FloatType.menu);
                    } else {
                        mIdFloatSwitch.setChecked(true);
                        FloatManager.show(InitFloatBean.FloatType.menu);
                    }
                }
                break;
            case R.id.id_mi_layout:
                // The hint dialog opens the app's own settings only when the confirm button
                // reports sure.
                LayoutDialogUtil.showSureDialog(
                        mContext,
                        "操作步骤",
                        "请按以下步骤开启:\n\n应用详情>权限管理>后台弹出界面>点击允许\n\n",
                        true, false,
                        "取消", "前往开启",
                        new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean sure) {
                                if (sure)
                                    ActionNormalSDK.getInstance().gotoSelfSetting(mContext);
                            }
                        });
                break;
        }
    }


    /**
     * A linear search by constant name. It returns null when no constant matches, including when
     * the key is null.
     */
    private ActionData.ActionEnum getActionEnum(String key) {
        for (ActionData.ActionEnum a : ActionData.ActionEnum.values()) {
            if (a.toString().equals(key)) {
                return a;
            }
        }
        return null;
    }

    /**
     * Menu indices follow the order in which the items are added: 0 is rename, 1 is edit
     * properties, 2 is send to the home screen and 3 is delete.
     */
    private void showMoreDialog(final AutoBean autoBean) {

        List<EditDialogUtil.MenuBean> menuBeanList = new ArrayList<>();
        menuBeanList.add(new EditDialogUtil.MenuBean(
                R.drawable.mm_edit,
                "修改名称",
                null));
        menuBeanList.add(new EditDialogUtil.MenuBean(
                R.drawable.mm_edit,
                "编辑属性",
                null));
        menuBeanList.add(new EditDialogUtil.MenuBean(
                R.drawable.mm_shortcut,
                "发送到桌面",
                null));
        menuBeanList.add(new EditDialogUtil.MenuBean(
                R.drawable.mm_del,
                "删除该动作",
                null));

        EditDialogUtil.getInstance().buttomMenuDialog(
                mContext,
                5,
                menuBeanList,
                new EditDialogUtil.OnMenuClickListener() {
                    @Override
                    public void click(int item) {
                        switch (item) {
                            case 0:
                                EditDialogUtil.getInstance().edit(
                                        mContext,
                                        1,
                                        "修改名称",
                                        "请输入新名称",
                                        autoBean.getAutoName(),
                                        new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String result) {
                                                // The bean is changed in memory, written back
                                                // through add, and then the grid is reloaded from
                                                // the database.
                                                autoBean.setAutoName(result);
                                                AutoBeanSqlUtil.getInstance().add(autoBean);
                                                showListView();
                                            }
                                        }, false);
                                break;
                            case 1:
                                // Only entries in the "auto" group have properties to edit, and
                                // they are opened by autoID. Any other entry gets a warning toast.
                                if (autoBean.getGroupID().equals("auto")) {
                                    Intent intent = new Intent(mContext, AddAutoActivity.class);
                                    intent.putExtra("autoID", autoBean.getAutoID());
                                    mContext.startActivity(intent);
                                } else {
                                    ToastUtil.warning("无属性可以编辑");
                                }
                                break;
                            case 2:
                                LayoutDialogUtil.showSureDialog(
                                        mContext,
                                        "温馨提示",
                                        "发送到桌面需开启相应权限：\n\n1.打开应用管理>>\n2.找到权限管理>>\n3.允许桌面快捷方式。\n",
                                        true, false,
                                        "前往开启", "我已开启",
                                        new LayoutDialogUtil.OnResultClickListener() {
                                            @Override
                                            public void result(boolean sure) {
                                                // Only the sure result creates the shortcut, named
                                                // after the entry and carrying its ID. The other
                                                // result opens the app's settings.
                                                if (sure) {
                                                    ShortCutUtils.addShortcut((Activity) mContext, autoBean.getAutoName(), autoBean.getAutoID());
                                                    ToastUtil.success("发送成功！");
                                                } else {
                                                    ActionNormalSDK.getInstance().gotoSelfSetting(MyApp.getContext());
                                                }
                                            }
                                        });
                                break;
                            case 3:
                                LayoutDialogUtil.showSureDialog(
                                        mContext,
                                        "温馨提示",
                                        "您确定要删除:\n" + autoBean.getAutoName() + "吗？",
                                        true, true,
                                        "取消", "确定",
                                        new LayoutDialogUtil.OnResultClickListener() {
                                            @Override
                                            public void result(boolean sure) {
                                                // Deletion is by ID and happens only after
                                                // confirmation. The grid is then rebuilt from the
                                                // database.
                                                if (sure) {
                                                    AutoBeanSqlUtil.getInstance().delByID(autoBean.getAutoID());
                                                    ToastUtil.success("删除成功！");
                                                    showListView();
                                                }
                                            }
                                        });
                                break;
                        }
                    }
                }, false, false);
    }


    /**
     * Unregistering here matches the registration in onCreateView, so events stop reaching a
     * fragment whose views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so a poster on any thread can ask for the grid to reload. It relies
     * on the views being bound, which holds for as long as the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FreshViewBean fvb) {
        showListView();
    }
}
