/*
 * Binds the views of an ActionListFragment's inflated layout to its fields and sends clicks on
 * three of those views to its onViewClicked method. The fragment calls ButterKnife.bind in
 * onCreateView, which runs bind, and ButterKnife.unbind in onDestroyView, which runs unbind to
 * clear the same five fields.
 */
package com.alnonix.xremote.Fragment;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.alnonix.xremote.R;

public class ActionListFragment$$ViewBinder<T extends com.alnonix.xremote.Fragment.ActionListFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a layout without one of these ids fails here with the field name
     * in the message instead of leaving a null field. castView also names the field when the view
     * has the wrong type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mIdTitleBar = (AlnonixTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'"), R.id.id_title_bar, "field 'mIdTitleBar'");
        View view;
        // The switch, the float row and the hint row all call onViewClicked, which tells them
        // apart by view id. The debouncing listener drops a click that arrives right after another
        // one.
        view = (View) finder.findRequiredView(source, R.id.id_float_switch, "field 'mIdFloatSwitch' and method 'onViewClicked'");
        target.mIdFloatSwitch = (SwitchCompat) finder.castView(view, R.id.id_float_switch, "field 'mIdFloatSwitch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_float_layout, "field 'mIdFloatLayout' and method 'onViewClicked'");
        target.mIdFloatLayout = (LinearLayout) finder.castView(view, R.id.id_float_layout, "field 'mIdFloatLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIdGlobalGridview = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.id_global_gridview, "field 'mIdGlobalGridview'"), R.id.id_global_gridview, "field 'mIdGlobalGridview'");
        view = (View) finder.findRequiredView(source, R.id.id_mi_layout, "field 'mIdMiLayout' and method 'onViewClicked'");
        target.mIdMiLayout = (RelativeLayout) finder.castView(view, R.id.id_mi_layout, "field 'mIdMiLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the field references are cleared here. The click listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.mIdTitleBar = null;
        target.mIdFloatSwitch = null;
        target.mIdFloatLayout = null;
        target.mIdGlobalGridview = null;
        target.mIdMiLayout = null;
    }
}
