/*
 * Tests two screens. LibActivity has six tabs of shared scripts fetched per type from ShareServer,
 * and its title bar search sends a keyword to SearchShareActivity. PermissionActivity shows a
 * Xiaomi section only on Xiaomi devices, opens app settings, and opens the privacy page in
 * WebViewActivity.
 */
package com.alnonix.xremote;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.alnonix.xremote.Activity.LibActivity;
import com.alnonix.xremote.Activity.PermissionActivity;
import com.alnonix.xremote.Activity.WebViewActivity;
import com.alnonix.xremote.Share.SearchShareActivity;
import com.alnonix.xremote.Share.ShareBean;
import com.alnonix.xremote.Share.ShareServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LibraryTest extends AppTest {

    /**
     * Collects the list's adapter items in order, printed as for example "[clock tool]".
     */
    private static String items(View listView) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < ((ListView) listView).getAdapter().getCount(); i++) {
            items.add(((ListView) listView).getAdapter().getItem(i));
        }
        return items.toString();
    }

    /**
     * Child 2 of the title bar opens a dialog whose view is the keyword EditText. Its positive
     * button submits the keyword.
     */
    private static void search(AlnonixTitleBar titleBar, String keyword) {
        titleBar.getChildAt(2).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(keyword);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void libraryTabsListSharedScriptsAndAKeywordSearchesThem() {
        // The beans have types "1" and "0", and the tab at index 1 is expected to list only the
        // type "1" bean.
        ShareServer.add(new ShareBean("clock tool", "1"));
        ShareServer.add(new ShareBean("music app", "0"));
        // The activity is recreated after setup, so the checks below run against the recreated
        // tabs and pages.
        LibActivity activity = Robolectric.buildActivity(LibActivity.class).setup().recreate().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        assertEquals(6, tabs.getTabCount());
        assertEquals("工具", tabs.getTabAt(1).getText());
        assertEquals("其他", tabs.getTabAt(5).getText());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.id_viewpager);
        // instantiateItem returns the fragment at page 1, and that fragment's root view is its
        // ListView.
        assertEquals("[clock tool]", items(((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView()));

        AlnonixTitleBar titleBar = (AlnonixTitleBar) activity.findViewById(R.id.id_title_bar);
        search(titleBar, "");
        // An empty keyword starts no activity.
        assertNull(nextStarted());
        search(titleBar, "app");
        // This stub server matches names by substring, so "app" finds only "music app".
        Intent intent = nextStarted();
        assertEquals(SearchShareActivity.class.getName(), intent.getComponent().getClassName());
        SearchShareActivity found = Robolectric.buildActivity(SearchShareActivity.class, intent).setup().get();
        // The first child of the search screen's content root is the result list.
        assertEquals("[music app]", items(((ViewGroup) found.findViewById(android.R.id.content)).getChildAt(0)));
    }

    @Test
    public void permissionGuideShowsTheXiaomiPartOnlyOnXiaomiAndOpensPrivacyAndSettings() throws Exception {
        PermissionActivity activity = Robolectric.setupActivity(PermissionActivity.class);
        // With the default manufacturer, the Xiaomi section is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.id_xiaomi_layout).getVisibility());
        click(activity.findViewById(R.id.id_other_bt));
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app through a "package:" URI followed by the package
        // name.
        assertEquals("package:com.alnonix.xremote", settings.getDataString());

        ((AlnonixTitleBar) activity.findViewById(R.id.id_yideng168_title_bar)).getChildAt(2).performClick();
        // Child 2 of the title bar opened the privacy page. Its layout holds a header group, whose
        // second child is the title, followed by the WebView.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, nextStarted()).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("《隐私政策》", ((TextView) ((ViewGroup) layout.getChildAt(0)).getChildAt(1)).getText());
        String url = shadowOf((WebView) layout.getChildAt(1)).getLastLoadedUrl();
        assertEquals("file:///android_asset/private.html", url);
        // read() returns the first byte, or -1 for an empty file, so this passes only for a
        // non-empty asset whose first byte is not zero.
        assertTrue(page.getAssets().open("private.html").read() > 0);

        ShadowBuild.setManufacturer("Xiaomi");
        activity = Robolectric.setupActivity(PermissionActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_xiaomi_layout).getVisibility());
        // A new activity built after switching the manufacturer to Xiaomi shows both the Xiaomi
        // section and its separator line.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_xiaomi_layout_line).getVisibility());
    }
}
