package com.alnonix.xremote.Share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * One library tab: the names of the shared scripts of its type.
 */
@SuppressLint("ValidFragment")
public class ChoseShareFragment extends Fragment {

    private Context mContext;

    public ChoseShareFragment() {

    }

    /**
     * The type is kept in the arguments and mContext is set again on attach, so a tab that the
     * system recreates through the no-argument constructor lists the same type.
     */
    @SuppressLint("ValidFragment")
    public ChoseShareFragment(Context context, String type) {
        mContext = context;
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(mContext);
        listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, ShareServer.findByType(getArguments().getString("type"))));
        return listView;
    }
}
