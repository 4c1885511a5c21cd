/*
 * Fragment for one tab of the share library, showing the scripts of a single type in a plain
 * ListView. The type travels in the fragment's arguments.
 */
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

    public ChoseShareFragment() {

    }

    /**
     * The type is kept in the arguments, so a tab that the system recreates through the
     * no-argument constructor lists the same type. The list uses the context it is attached to.
     */
    @SuppressLint("ValidFragment")
    public ChoseShareFragment(Context context, String type) {
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        // Nothing keeps the list between views: a new ListView and adapter are filled from
        // ShareServer each time the tab's view is created.
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, ShareServer.findByType(getArguments().getString("type"))));
        return listView;
    }
}
