/*
 * Checks the app's helper classes one call at a time on a fresh MainActivity. It covers the web
 * page opener, push registration, photo capture and picking, money and date formatting, file
 * lookup, progress dialogs and the saved user. Most tests compare a return value with a worked
 * expected string or number. The photo test relies on the album handing back the file the camera
 * just wrote, and the login test relies on UserManager showing a prompt dialog when no user is
 * saved.
 */
package com.welnevan.admin.utils;

import static com.welnevan.admin.TestUtils.clickDialog;
import static com.welnevan.admin.TestUtils.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.welnevan.admin.R;
import com.welnevan.admin.app.UserManager;
import com.welnevan.admin.entity.LoginInterfaceBean;
import com.welnevan.admin.ui.activity.CommonWebViewActivity;
import com.welnevan.admin.ui.activity.MainActivity;
import com.welnevan.admin.ui.activity.account.LoginActivity;
import com.welnevan.admin.ui.view.PromptDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The web page and the helpers return what their code computes. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void webPageShowsTitleAndLoadsUrl() {
        // Opening the page only starts CommonWebViewActivity. The test builds that activity from
        // the started intent to check its title and the URL its WebView loaded.
        WebViewHelper.go2WebView(activity, "使用說明", "https://example.com/help");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        assertEquals("使用說明", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("https://example.com/help", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pushKeepsTagAndAlias() {
        // The second argument becomes the only push tag and the third becomes the alias.
        PushUtils.initPush(activity, "store-1", "admin");
        assertEquals(Collections.singleton("store-1"), JPushInterface.getTags());
        assertEquals("admin", JPushInterface.getAlias());
    }

    @Test
    public void cameraAndAlbumHandBackAPhotoFile() throws Exception {
        List<String> paths = new ArrayList<>();
        // Both calls hand back a path before returning here. The album is expected to pick the
        // photo the camera has just saved, so the two paths are equal.
        PictureUtils.takePhoto(activity, paths::add);
        PictureUtils.album(activity, paths::add);
        assertEquals(2, paths.size());
        assertTrue(new File(paths.get(0)).isFile());
        assertEquals(paths.get(0), paths.get(1));

        ImageView view = new ImageView(activity);
        PictureUtils.loadUrlPic(activity, "", view);
        assertNotNull(view.getDrawable());
    }

    @Test
    public void moneyTimeAndDateFormats() {
        // formatMoney strips the grouping commas and turns null into an empty string.
        // formatMoneyFor2 adds grouping, keeps two decimals, and gives an empty string for text
        // that is not a number.
        assertEquals("1234.5", MoneyUtils.formatMoney("1,234.5"));
        assertEquals("", MoneyUtils.formatMoney(null));
        assertEquals("1,234.50", MoneyUtils.formatMoneyFor2("1234.5"));
        assertEquals("", MoneyUtils.formatMoneyFor2("abc"));
        // 1.005 is expected as 1.01, so a half-way third decimal rounds up.
        assertEquals("1.01", MoneyUtils.formatMoneyFor2("1.005"));
        assertEquals("1,234,567.89", MoneyUtils.formatMoneyFor2("1234567.89"));

        Calendar day = Calendar.getInstance();
        // Calendar months are zero-based here, unlike the month arguments further down. 8 January
        // 2017 is a Sunday and the 9th is a Monday.
        day.set(2017, Calendar.JANUARY, 8);
        // formatTime pads single digits to two, so 5 gives 05 and 12 stays 12. getDate gives
        // year-month-day, getDateDisplay gives day/month/year, and null gives an empty string.
        assertEquals("05", TimeUtils.formatTime(5));
        assertEquals("12", TimeUtils.formatTime(12));
        assertEquals("2017-01-08", TimeUtils.getDate(day));
        assertEquals("08/01/2017", TimeUtils.getDateDisplay(day));
        assertEquals("", TimeUtils.getDate(null));
        assertEquals("週日", TimeUtils.getDayOfWeek(day));
        assertEquals("星期天", DateUtils.getWeek(day));
        day.set(Calendar.DAY_OF_MONTH, 9);
        assertEquals("週一", TimeUtils.getDayOfWeek(day));

        // These helpers take a one-based month, so 2 is February: 29 days in leap year 2024 and 28
        // in 2023. getWeekDay counts from Sunday as 0, the same count the booking calendar uses
        // for its blank cells.
        assertEquals(29, DateUtils.getMonthLastDay(2024, 2));
        assertEquals(28, TimeUtils.getMonthLastDay(2023, 2));
        assertEquals(31, DateUtils.getMonthLastDay(2026, 12));
        assertEquals(0, DateUtils.getWeekDay(2024, 9)); // 1 September 2024 is a Sunday
        assertEquals(5, TimeUtils.getWeekDay(2027, 1)); // 1 January 2027 is a Friday
    }

    @Test
    public void filesAreFoundAndDeleted() throws Exception {
        // The path is built without creating anything, so the file is absent until the folder from
        // getFileDirectory is made and an empty file is written there.
        String path = FileUtils.getFilePath(activity, "note.txt");
        assertFalse(FileUtils.isFileExist(activity, "note.txt"));
        new File(FileUtils.getFileDirectory(activity)).mkdirs();
        new FileOutputStream(path).close();
        assertTrue(FileUtils.isFileExist(activity, "note.txt"));
        // deleteFile reports true only when it removed a file, so the second call finds none and
        // gives false.
        assertTrue(FileUtils.deleteFile(path));
        assertFalse(FileUtils.deleteFile(path));
    }

    @Test
    public void progressDialogIsReplacedAndDismissed() {
        // A second showDialog, here with only a message, dismisses the dialog already shown
        // instead of stacking another. dismissDialog then closes the current one.
        ProgressDialogUtils.showDialog(activity, "提示", "載入中");
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof ProgressDialog && first.isShowing());
        ProgressDialogUtils.showDialog(activity, "載入中");
        assertFalse(first.isShowing());
        ProgressDialogUtils.dismissDialog();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void userIsSavedClearedAndAskedToLogIn() throws Exception {
        // With no saved user, isLogin(activity) returns false and shows a PromptDialog whose
        // confirm starts LoginActivity.
        assertFalse(UserManager.isLogin(activity));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PromptDialog);
        clickDialog(R.id.tv_confirm);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        LoginInterfaceBean.UserInfo user = new LoginInterfaceBean.UserInfo();
        user.setUser_id("1");
        user.setToken("abc");
        // Saving a user with a token makes isLogin() true and makes getUser return that user.
        // clearUserInfo undoes both, so getUser then gives null.
        UserManager.saveUser(activity, user);
        assertTrue(UserManager.isLogin());
        assertEquals("abc", UserManager.getUser(activity).getToken());
        UserManager.clearUserInfo(activity);
        assertFalse(UserManager.isLogin());
        assertNull(UserManager.getUser(activity));
    }
}
