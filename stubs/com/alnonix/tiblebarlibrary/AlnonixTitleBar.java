// Stand-in for the title bar library: a row of back, title (android:text) and menu that calls
// onItemClickListener.
package com.alnonix.tiblebarlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlnonixTitleBar extends LinearLayout implements View.OnClickListener {

    private final TextView mBack;
    private final TextView mTitle;
    private final TextView mMenu;
    private onItemClickListener mListener;

    public AlnonixTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBack = addPart("返回", 0);
        mTitle = addPart(null, 1);
        mMenu = addPart("菜单", 0);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            mTitle.setText(array.getText(0));
            array.recycle();
        }
    }

    private TextView addPart(String text, float weight) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(24, 24, 24, 24);
        view.setOnClickListener(this);
        addView(view, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (mListener == null) {
            return;
        }
        if (view == mBack) {
            mListener.onBackClick(view);
        } else if (view == mMenu) {
            mListener.onMenuClick(view);
        } else {
            mListener.onTitleClick(view);
        }
    }

    public interface onItemClickListener {
        void onBackClick(View view);

        void onTitleClick(View view);

        void onMenuClick(View view);
    }
}
