package com.welnevan.admin.ui.activity.client;

import static com.welnevan.admin.TestUtils.click;
import static com.welnevan.admin.TestUtils.login;
import static com.welnevan.admin.TestUtils.row;
import static com.welnevan.admin.TestUtils.text;
import static com.welnevan.admin.TestUtils.waitFor;
import static com.welnevan.admin.TestUtils.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.welnevan.admin.R;
import com.welnevan.admin.ui.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Clients, from MainActivity to the detail, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClientJobsTest {

    @Test
    public void clientListSearchesAndOpensTheDetail() throws Exception {
        login("admin", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_client);
        // Building from the started intent passes the list screen the same extras the app sent.
        ClientListActivity list = Robolectric.buildActivity(ClientListActivity.class, waitForStarted()).setup().get();
        waitFor(() -> list.mRvList.getAdapter().getItemCount() == 12);
        assertEquals("何綺雯", text(row(list.mRvList, 0), R.id.tv_name)); // newest first
        // Advancing the looper 2 s lets the refresh layout finish its pending work before the
        // load-more state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(list.mRefreshLayout.autoLoadMore()); // 12 < 20: no more pages

        // Changing the search text queries again; waitFor holds until exactly one client matches.
        list.mEtSearch.setText("李嘉欣");
        waitFor(() -> list.mRvList.getAdapter().getItemCount() == 1);
        // The click goes to the row's root view, which holds the row's click listener.
        row(list.mRvList, 0).findViewById(R.id.root).performClick();
        ClientDetailActivity detail = Robolectric.buildActivity(ClientDetailActivity.class, waitForStarted()).setup().get();
        assertEquals("李嘉欣", detail.mTvName.getText().toString());
        // This client has no email, so the detail shows "N/A".
        assertEquals("N/A", detail.mTvEmail.getText().toString());

        // The detail list fills only after its response arrives, so the adapter is awaited first.
        waitFor(() -> detail.mRvList.getAdapter() != null);
        assertTrue(detail.mRvList.getAdapter().getItemCount() >= 2); // bookings
        // mLineList holds the tab underlines: the first one shows while the first tab is selected
        // and is hidden after switching to tab b.
        assertEquals(View.VISIBLE, detail.mLineList.get(0).getVisibility());
        click(detail, R.id.tv_tab_b); // no credit orders
        assertEquals(View.VISIBLE, detail.mTvNoData.getVisibility());
        assertEquals(View.INVISIBLE, detail.mLineList.get(0).getVisibility());
        click(detail, R.id.tv_tab_c);
        // Tab c has rows, so the no-data text goes back to GONE.
        assertEquals("手足護理 8次套票", text(row(detail.mRvList, 0), R.id.tv_name));
        assertEquals(View.GONE, detail.mTvNoData.getVisibility());
        click(detail, R.id.tv_tab_d);
        // Amounts are shown with two decimals and an HKD suffix.
        assertEquals("450.00HKD", text(row(detail.mRvList, 0), R.id.tv_money));

        // The phone tap starts ACTION_DIAL with "tel:" followed by the number.
        click(detail, R.id.tv_phone);
        Intent dial = waitForStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:91230002", dial.getDataString());

        // Searching again on the still-open list picks the client who has an email; tapping that
        // email must start ACTION_SENDTO with a mailto URI.
        list.mEtSearch.setText("何綺雯");
        waitFor(() -> "何綺雯".equals(text(row(list.mRvList, 0), R.id.tv_name)));
        row(list.mRvList, 0).findViewById(R.id.root).performClick();
        ClientDetailActivity withEmail = Robolectric.buildActivity(ClientDetailActivity.class, waitForStarted()).setup().get();
        click(withEmail, R.id.tv_email);
        Intent mail = waitForStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:yiman.ho@example.com", mail.getDataString());
    }
}
