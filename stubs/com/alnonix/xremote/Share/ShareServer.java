// Replacement of the sharing server: shared scripts kept in memory, empty until something adds.
package com.alnonix.xremote.Share;

import java.util.ArrayList;
import java.util.List;

public class ShareServer {

    private static final List<ShareBean> mList = new ArrayList<>();

    public static synchronized void add(ShareBean shareBean) {
        mList.add(shareBean);
    }

    public static synchronized List<ShareBean> findByType(String type) {
        List<ShareBean> list = new ArrayList<>();
        for (ShareBean shareBean : mList) {
            if (shareBean.getType().equals(type)) {
                list.add(shareBean);
            }
        }
        return list;
    }

    public static synchronized List<ShareBean> findByName(String keyword) {
        List<ShareBean> list = new ArrayList<>();
        for (ShareBean shareBean : mList) {
            if (shareBean.getName().contains(keyword)) {
                list.add(shareBean);
            }
        }
        return list;
    }
}
