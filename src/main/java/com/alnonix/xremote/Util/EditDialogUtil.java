/*
 * Builds two kinds of dialog in code, without layout files: a one-line text prompt and a grid menu
 * at the bottom of the screen. Results come back only through the callback interfaces declared
 * here, and only when the user picks something; closing a dialog any other way calls nothing. The
 * shared instance holds no state, so calls do not affect each other.
 */
package com.alnonix.xremote.Util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.util.List;

public class EditDialogUtil {

    private static final EditDialogUtil ourInstance = new EditDialogUtil();

    public static EditDialogUtil getInstance() {
        return ourInstance;
    }

    /**
     * Asks for one line of text; inputType is an InputType value. Sure hands the text to method.
     */
    public void edit(Context context, int inputType, String title, String hint, String text,
                     final EditMethod method, boolean canceledOnTouchOutside) {
        // Final so that the button's listener can read the text when pressed, after this method
        // has returned.
        final EditText editText = new EditText(context);
        editText.setInputType(inputType);
        editText.setHint(hint);
        editText.setText(text);
        // With a null listener the cancel button only closes the dialog; the confirm button also
        // closes it after calling method.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The text is passed on as typed, possibly empty; the caller has to check
                        // it.
                        method.edit(editText.getText().toString());
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    /**
     * A menu at the bottom of the screen: a grid of icon over name, numColumns wide. Choosing an
     * item closes it and calls click with the item's index.
     */
    public void buttomMenuDialog(Context context, int numColumns, List<MenuBean> list,
                                 final OnMenuClickListener listener, boolean canceledOnTouchOutside, boolean dimBehind) {
        final Dialog dialog = new Dialog(context);
        GridView gridView = new GridView(context);
        gridView.setNumColumns(numColumns);
        // simple_list_item_1 is a single TextView, which is why the result of super.getView can be
        // cast; the text is then set from getName instead of the item's toString.
        gridView.setAdapter(new ArrayAdapter<MenuBean>(context, android.R.layout.simple_list_item_1, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(getItem(position).getName());
                view.setGravity(Gravity.CENTER);
                // The icon goes in the top slot, above the name; img must be a drawable resource
                // id, and 0 means no icon.
                view.setCompoundDrawablesWithIntrinsicBounds(0, getItem(position).getImg(), 0, 0);
                return view;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Dismissed before the callback, so the listener can open a new dialog without
                // this one still on screen.
                dialog.dismiss();
                listener.click(position);
            }
        });
        dialog.setContentView(gridView);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Pins the window to the bottom edge of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        if (!dimBehind) {
            // With dimBehind false the screen behind the menu stays undimmed.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.show();
    }

    public interface EditMethod {
        void edit(String result);
    }

    public interface OnMenuClickListener {
        void click(int item);
    }

    public static class MenuBean {

        private int img;
        private String name;
        private String msg;

        public MenuBean(int img, String name, String msg) {
            this.img = img;
            this.name = name;
            this.msg = msg;
        }

        public int getImg() {
            return img;
        }

        public String getName() {
            return name;
        }
    }
}
