/*
 * Looks up the title bar, the status-bar padding container, the tab layout and the view pager of
 * the library screen by ID and assigns them to LibActivity fields. unbind nulls all four. No click
 * listeners are attached here.
 */
package com.alnonix.xremote.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alnonix.xremote.R;

public class LibActivity$$ViewBinder<T extends com.alnonix.xremote.Activity.LibActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_remain, "field 'mIdRemain'");
    target.mIdRemain = finder.castView(view, R.id.id_remain, "field 'mIdRemain'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.id_viewpager, "field 'mIdViewpager'");
    target.mIdViewpager = finder.castView(view, R.id.id_viewpager, "field 'mIdViewpager'");
  }

  @Override
  public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdRemain = null;
    target.mTabLayout = null;
    target.mIdViewpager = null;
  }
}
