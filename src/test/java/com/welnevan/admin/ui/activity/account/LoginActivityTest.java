/*
 * Checks the login screen with no server call: the remembered user name and the hint-based
 * validation of empty fields.
 */
package com.welnevan.admin.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.welnevan.admin.TestUtils.click;
import static com.welnevan.admin.TestUtils.toastText;

import android.content.Context;

import com.welnevan.admin.R;
import com.welnevan.admin.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void startFillsLastUserNameAndHints() {
        Context context = RuntimeEnvironment.getApplication();
        // The name is stored before the activity is built, so setup finds it and fills the user
        // field.
        PreferencesUtils.putString(context, "pref_user_name", "admin");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("admin", activity.mEtUser.getText().toString());
        assertFalse(activity.mEtUser.getHint().toString().isEmpty());
        assertFalse(activity.mEtPassword.getHint().toString().isEmpty());
    }

    @Test
    public void emptyFieldShowsItsHint() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, R.id.tv_login);
        assertEquals(activity.mEtUser.getHint().toString(), toastText());

        activity.mEtUser.setText("admin");
        click(activity, R.id.tv_login);
        assertEquals(activity.mEtPassword.getHint().toString(), toastText());
    }
}
