/*
 * Script library screen that shows six ChoseShareFragment pages in a ViewPager linked to a
 * TabLayout. The title bar's menu button opens a keyword dialog. Non-empty input is stored in the
 * static DataUtil.mSearchShareName and then SearchShareActivity is started.
 */
package com.alnonix.xremote.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.alnonix.xremote.R;
import com.alnonix.xremote.Share.ChoseShareFragment;
import com.alnonix.xremote.Share.SearchShareActivity;
import com.alnonix.xremote.Util.DataUtil;
import com.alnonix.xremote.Util.EditDialogUtil;
import com.alnonix.xremote.Util.StateBarUtil;

import java.util.ArrayList;
import java.util.List;

public class LibActivity extends BaseActivity {
    @Bind(R.id.id_title_bar)
    AlnonixTitleBar mIdTitleBar;
    @Bind(R.id.id_remain)
    RelativeLayout mIdRemain;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.id_viewpager)
    ViewPager mIdViewpager;
    private List<ChoseShareFragment> mFragmentList;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lib);
        ButterKnife.bind(this);
        // These status-bar calls come after bind because mIdRemain must already be assigned.
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdRemain);
        initTitle();
        setPager();
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        mIdTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                EditDialogUtil.getInstance().edit(LibActivity.this, 1,
                        "搜索脚本",
                        "请输入关键字",
                        "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String msg) {
                                if (!TextUtils.isEmpty(msg)) {
                                    // The keyword is passed through the static field rather than
                                    // an Intent extra, so it must be assigned before
                                    // startActivity. Empty input does nothing.
                                    DataUtil.mSearchShareName = msg;
                                    startActivity(new Intent(LibActivity.this, SearchShareActivity.class));
                                }
                            }
                        }, false);
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }

    /**
     * 标签页切换
     */
    private void setPager() {
        // 初始化页面
        mFragmentList = new ArrayList<>();
        // Six pages are created, each given its index as a string from "0" to "5". getPageTitle
        // names indexes 0 to 4 and labels everything else 其他, so page 5 shows 其他.
        for (int i = 0; i < 6; i++) {
            mFragmentList.add(new ChoseShareFragment(this, "" + i));
        }
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        MyPagerAdpater mPagerAdpater = new MyPagerAdpater(getSupportFragmentManager());
        // 给ViewPager设置适配器
        mIdViewpager.setAdapter(mPagerAdpater);
        // ViewPager raises limits below 1 to its default of 1, so the neighbouring pages are still
        // created ahead of time.
        mIdViewpager.setOffscreenPageLimit(0);
        // 将tabLayout与viewpager连起来
        mTabLayout.setupWithViewPager(mIdViewpager);
        // 设置标签文字颜色
        mTabLayout.setTabTextColors(getResources().getColor(R.color.grgray),
                getResources().getColor(R.color.colorAccent));
        mIdViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The adapter returns the prebuilt instances from mFragmentList instead of creating fragments
     * on demand, so the page count equals the list size.
     */
    private class MyPagerAdpater extends FragmentPagerAdapter {
        public MyPagerAdpater(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // For example, position 2 gives 生活, and any position of 5 or more falls through to 其他.
            switch (position) {
                case 0:
                    return "应用";
                case 1:
                    return "工具";
                case 2:
                    return "生活";
                case 3:
                    return "工作";
                case 4:
                    return "娱乐";
                default:
                    return "其他";
            }
        }
    }
}
