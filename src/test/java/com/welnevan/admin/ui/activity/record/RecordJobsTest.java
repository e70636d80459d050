/*
 * Drives the consumption, credit, ticket and booking record screens under Robolectric against the
 * test server. Each test logs in, builds an activity, waits with waitFor until its list reaches an
 * expected row count, and then reads row texts. The signing test follows the whole path: a list
 * row opens SignActivity, and a drawn signature is confirmed and uploaded. The reopened list then
 * shows the order as signed, and its photo opens in BigPhotoActivity both by URL and from the
 * saved file. That test changes what the server returns, so it ends with restartServer; the other
 * tests sign nothing.
 */
package com.welnevan.admin.ui.activity.record;

import static com.welnevan.admin.TestUtils.click;
import static com.welnevan.admin.TestUtils.clickDialog;
import static com.welnevan.admin.TestUtils.idle;
import static com.welnevan.admin.TestUtils.login;
import static com.welnevan.admin.TestUtils.pickOption;
import static com.welnevan.admin.TestUtils.restartServer;
import static com.welnevan.admin.TestUtils.row;
import static com.welnevan.admin.TestUtils.server;
import static com.welnevan.admin.TestUtils.text;
import static com.welnevan.admin.TestUtils.toastText;
import static com.welnevan.admin.TestUtils.waitFor;
import static com.welnevan.admin.TestUtils.waitForStarted;
import static com.welnevan.admin.TestUtils.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.welnevan.admin.R;
import com.welnevan.admin.ui.activity.photo.BigPhotoActivity;
import com.welnevan.admin.utils.DateUtils;
import com.welnevan.admin.utils.PictureUtils;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Consumption, credit and ticket records, signing and the booking calendar, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each activity below is built while logged in as admin.
        login("admin", "123456");
    }

    /**
     * Counts the items the adapter holds, not the rows laid out on screen. The list must already
     * have an adapter set.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * Opens the date picker by clicking the view with the given id, sets the date on the newest
     * dialog and presses OK. The month is zero-based as in DatePickerDialog, so (2026, 10, 1) is 1
     * November 2026, shown as 01/11/2026.
     */
    private static void pickDate(ConsumptionManagerActivity activity, int id, int year, int month, int day) {
        click(activity, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void consumptionListPagesByTwenty() throws Exception {
        ConsumptionManagerActivity activity = Robolectric.buildActivity(ConsumptionManagerActivity.class).setup().get();
        // The first page holds 20 orders, with the newest id (1028) first.
        waitFor(() -> count(activity.mRvList) == 20);
        assertEquals("1028", text(row(activity.mRvList, 0), R.id.tv_id));
        assertTrue(activity.mRefreshLayout.autoLoadMore());
        waitFor(() -> count(activity.mRvList) == 28); // page 20 / 20 + 1 = 2
        // There are 28 orders in all, with ids 1028 down to 1001, so the second page adds only the
        // last 8.
        assertEquals("1001", text(row(activity.mRvList, 27), R.id.tv_id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the footer's animation ends
        assertFalse(activity.mRefreshLayout.autoLoadMore()); // a short page ends paging
        // A refresh reloads page one and replaces the list rather than appending to it, so the
        // count drops back from 28 to 20.
        assertTrue(activity.mRefreshLayout.autoRefresh());
        waitFor(() -> count(activity.mRvList) == 20);
    }

    @Test
    public void consumptionFiltersReachTheServer() throws Exception {
        ConsumptionManagerActivity activity = Robolectric.buildActivity(ConsumptionManagerActivity.class).setup().get();
        waitFor(() -> count(activity.mRvList) == 20);
        // Store, sales, date range and search are set one after another, and the expected counts
        // fall 20, 12, 5, 3 and 0 as each is added.
        click(activity, R.id.tv_store);
        // Picks the first entry of the option dialog that the click opened; the store label shows
        // it before the reload finishes.
        pickOption(0);
        assertEquals("銅鑼灣店", activity.mTvStore.getText().toString());
        waitFor(() -> count(activity.mRvList) == 12);
        click(activity, R.id.tv_sale);
        pickOption(0);
        waitFor(() -> count(activity.mRvList) == 5);
        assertEquals("Kitty Lau", text(row(activity.mRvList, 0), R.id.tv_worker));
        pickDate(activity, R.id.tv_date_start, 2026, 10, 1);
        // (2026, 11, 31) is 31 December 2026, so the range covers November and December.
        pickDate(activity, R.id.tv_date_end, 2026, 11, 31);
        assertEquals("01/11/2026", activity.mTvStartDate.getText().toString());
        waitFor(() -> count(activity.mRvList) == 3);
        // A search that matches nothing empties the adapter and shows the no-data view instead of
        // the list.
        activity.mEtSearch.setText("nobody");
        waitFor(() -> activity.mTvNoData.getVisibility() == View.VISIBLE);
        assertEquals(0, count(activity.mRvList));
    }

    @Test
    public void signingMarksTheOrderSignedAndShowsTheSignature() throws Exception {
        ConsumptionManagerActivity list = Robolectric.buildActivity(ConsumptionManagerActivity.class).setup().get();
        waitFor(() -> count(list.mRvList) == 20);
        int position = 0;
        // Finds the first row that still offers signing, so the test needs at least one unsigned
        // order among the first 20.
        while (!"簽名確認".equals(text(row(list.mRvList, position), R.id.tv_function))) {
            position++;
        }
        String orderId = text(row(list.mRvList, position), R.id.tv_id);
        // Tapping the row's function opens SignActivity with the order id as key_id.
        row(list.mRvList, position).findViewById(R.id.tv_function).performClick();
        Intent intent = waitForStarted();
        assertEquals(SignActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(orderId, intent.getStringExtra("key_id"));

        // the storage permission: the host's part; the camera folder is not there yet
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, intent).setup().get();
        // Confirming an empty pad only toasts. Toasts here are dialogs, so clickDialog closes this
        // one with its cancel button.
        click(sign, R.id.tv_ensure);
        assertEquals("請簽名", toastText());
        clickDialog(R.id.tv_cancel);
        // Drawing and then clearing must leave the pad empty again.
        draw(sign.mViewSign);
        click(sign, R.id.tv_clear);
        assertTrue(sign.mViewSign.isEmpty());
        draw(sign.mViewSign);
        // With a signature present, confirm opens a prompt. Confirming it uploads the signature,
        // and the success toast arrives only after the server replies.
        click(sign, R.id.tv_ensure);
        clickDialog(R.id.tv_confirm);
        assertEquals("簽名成功", waitForToast());
        // Closing the success toast finishes SignActivity.
        clickDialog(R.id.tv_cancel);
        assertTrue(sign.isFinishing());
        // The signature is also saved as a single file in galleryPath, which held none before this
        // test.
        File[] saved = new File(SignActivity.galleryPath).listFiles();
        assertEquals(1, saved.length);

        // A fresh list loads the same order at the same position, now offering to view the
        // signature. Its intent carries the uploaded image's URL under the server's uploads
        // folder.
        ConsumptionManagerActivity again = Robolectric.buildActivity(ConsumptionManagerActivity.class).setup().get();
        waitFor(() -> count(again.mRvList) == 20);
        View signed = row(again.mRvList, position);
        assertEquals(orderId, text(signed, R.id.tv_id));
        assertEquals("查看簽名", text(signed, R.id.tv_function));
        signed.findViewById(R.id.tv_function).performClick();
        intent = waitForStarted();
        String url = intent.getStringArrayExtra("key_bean")[0];
        assertTrue(url.startsWith(server.baseUrl() + "uploads/"));

        // the big photo shows the signature by URL and the saved JPG by file path
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The drawn signature's bitmap width is the reference: the photo loaded by URL and the one
        // loaded from the saved file must both match it.
        int width = sign.mViewSign.getSignatureBitmap().getWidth();
        showsPhoto(intent, width);
        PictureUtils.showBigPhoto(again, Collections.singletonList(saved[0].getPath()), -1, false);
        showsPhoto(waitForStarted(), width);
        // This test has marked an order as signed on the server, so it restarts the server for the
        // tests that follow.
        restartServer();
    }

    /**
     * Checks that the intent opens BigPhotoActivity, then builds it. Because the image loads
     * asynchronously, it waits until the ImageView holds a bitmap before comparing that bitmap's
     * width.
     */
    private static void showsPhoto(Intent intent, int width) throws Exception {
        assertEquals(BigPhotoActivity.class.getName(), intent.getComponent().getClassName());
        BigPhotoActivity photo = Robolectric.buildActivity(BigPhotoActivity.class, intent).setup().get();
        ImageView view = photo.findViewById(R.id.iv_photo);
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
        assertEquals(width, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }

    /**
     * Simulates one stroke: a down at (20, 20), then ten moves 20 ms apart that each step 15 px
     * right and 10 px down, reaching (170, 120) at i = 10, then an up there at 300 ms.
     */
    private static void draw(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 20 + i * 15, 20 + i * 10, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 170, 120, 0));
    }

    @Test
    public void creditRowOpensItsUsageRecords() throws Exception {
        CreditManagerActivity activity = Robolectric.buildActivity(CreditManagerActivity.class).setup().get();
        // Six customers are listed before any filter is applied.
        waitFor(() -> count(activity.mRvList) == 6);
        CountDownLatch late = new CountDownLatch(1);
        // Replies to the search for "nobody" wait on this latch, so when 陳 is typed right after,
        // the newer search answers first.
        server.hold("nobody", late);
        activity.mEtSearch.setText("nobody");
        activity.mEtSearch.setText("陳");
        waitFor(() -> count(activity.mRvList) == 3);
        late.countDown(); // the older search's reply comes last, and is not shown
        // Gives the held reply real time to come back, then runs pending main-thread work so that
        // any stale update would already be applied before the count is checked.
        Thread.sleep(1000);
        idle();
        assertEquals(3, count(activity.mRvList));
        // Clearing the search restores all six rows.
        activity.mEtSearch.setText("");
        waitFor(() -> count(activity.mRvList) == 6);
        click(activity, R.id.tv_sale);
        pickOption(0); // sales Peter Mak
        waitFor(() -> count(activity.mRvList) == 2);
        // Takes row index 1 of the two rows left by the sales filter; its record screen opens for
        // 陳美玲.
        View first = row(activity.mRvList, 1);
        assertEquals("HKD 2120.00", text(first, R.id.tv_balance));
        first.findViewById(R.id.layout_record).performClick();
        CreditRecordActivity record = Robolectric.buildActivity(CreditRecordActivity.class, waitForStarted()).setup().get();
        assertEquals("陳美玲", record.mTvName.getText().toString());
        // There are four usage records: the first is still unsigned and the third is already
        // signed.
        waitFor(() -> count(record.mRvList) == 4);
        assertEquals("1024", text(row(record.mRvList, 0), R.id.tv_id));
        assertEquals("簽名確認", text(row(record.mRvList, 0), R.id.tv_function));
        assertEquals("查看簽名", text(row(record.mRvList, 2), R.id.tv_function));
    }

    @Test
    public void ticketRowOpensItsUsageRecords() throws Exception {
        TicketManagerActivity activity = Robolectric.buildActivity(TicketManagerActivity.class).setup().get();
        waitFor(() -> count(activity.mRvList) == 6);
        // Searching by name narrows six rows to one, whose total is 10. Its record screen shows a
        // balance of 8 and two records, and the first record opens SignActivity for order 1015.
        activity.mEtSearch.setText("黃淑儀");
        waitFor(() -> count(activity.mRvList) == 1);
        View first = row(activity.mRvList, 0);
        assertEquals("10", text(first, R.id.tv_total));
        first.findViewById(R.id.layout_record).performClick();
        TicketRecordActivity record = Robolectric.buildActivity(TicketRecordActivity.class, waitForStarted()).setup().get();
        assertEquals("8", record.mTvBalance.getText().toString());
        waitFor(() -> count(record.mRvList) == 2);
        row(record.mRvList, 0).findViewById(R.id.tv_function).performClick();
        Intent intent = waitForStarted();
        assertEquals(SignActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1015", intent.getStringExtra("key_id"));
    }

    @Test
    public void bookingCalendarMarksDaysAndListsTheTappedOne() throws Exception {
        BookingRecordActivity activity = Robolectric.buildActivity(BookingRecordActivity.class).setup().get();
        // The count text stays empty until the first load, so a non-empty text means the calendar
        // data has arrived.
        waitFor(() -> activity.mTvCount.getText().length() > 0);
        assertEquals("銅鑼灣店", activity.mTvType.getText().toString());
        Calendar now = Calendar.getInstance();
        // Counts months from year 0 as year * 12 + zero-based month, so 2027 * 12 is January 2027.
        // It clicks next or previous until reaching that month, whichever side of it today is on;
        // from June 2026, for example, it clicks next seven times.
        for (int m = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH); m != 2027 * 12; ) {
            click(activity, m < 2027 * 12 ? R.id.iv_next : R.id.iv_before);
            m += m < 2027 * 12 ? 1 : -1;
        }
        assertEquals("01/2027", activity.mTvDate.getText().toString());
        click(activity, R.id.iv_before); // January back over the year end
        assertEquals("12/2026", activity.mTvDate.getText().toString());
        click(activity, R.id.iv_next);
        assertEquals("01/2027", activity.mTvDate.getText().toString());

        // These are the blank cells before day 1, with Sunday counted as 0. Day d sits at index
        // blanks + d - 1, so the grid for January 2027 holds blanks + 31 cells.
        int blanks = DateUtils.getWeekDay(2027, 1);
        assertEquals(blanks + 31, count(activity.mRvDate));
        row(activity.mRvDate, 0).findViewById(R.id.root).performClick(); // a blank cell selects nothing
        // The 3rd, at blanks + 2, gets a GradientDrawable mark once the month's bookings load,
        // while the 4th keeps a plain ColorDrawable.
        waitFor(() -> row(activity.mRvDate, blanks + 2).findViewById(R.id.root).getBackground() instanceof GradientDrawable);
        assertTrue(row(activity.mRvDate, blanks + 3).findViewById(R.id.root).getBackground() instanceof ColorDrawable);
        // Tapping the 9th lists its bookings; the header reports 3 while the list holds 2 rows.
        row(activity.mRvDate, blanks + 8).findViewById(R.id.root).performClick();
        assertEquals("09/01/2027 共有3個預約", activity.mTvCount.getText().toString());
        assertEquals(2, count(activity.mRvList));

        click(activity, R.id.tv_type);
        // Switching store keeps the 9th selected and reloads its count for the new store.
        pickOption(1);
        assertEquals("尖沙咀店", activity.mTvType.getText().toString());
        waitFor(() -> activity.mTvCount.getText().toString().equals("09/01/2027 共有1個預約"));
        row(activity.mRvDate, blanks + 15).findViewById(R.id.root).performClick();
        assertEquals("16/01/2027 共有2個預約", activity.mTvCount.getText().toString());
        assertEquals(1, count(activity.mRvList));

        // Selects the 31st, the last cell of January.
        row(activity.mRvDate, blanks + 30).findViewById(R.id.root).performClick();
        click(activity, R.id.iv_next); // the 31st becomes February's last day
        waitFor(() -> activity.mTvCount.getText().toString().equals("28/02/2027 共有0個預約"));
    }
}
