package com.welnevan.admin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnevan.admin.ui.activity.account.LoginActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README), not part of the test run: starts the API stand-in on 127.0.0.1, launches the
 * launcher activity pointed at it, prints the screen's texts, writes target/start-screen.png, stops the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreen {

    @Test
    public void start() throws Exception {
        System.out.println("API stand-in at " + TestUtils.server.baseUrl());
        try {
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // Drains tasks posted during setup so layout and any posted work finish before texts
            // are read.
            TestUtils.idle();
            View decor = activity.getWindow().getDecorView();
            printTexts(decor);
            // The bitmap takes the decor's laid-out size; NATIVE graphics mode makes draw produce
            // real pixels.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // FileOutputStream does not create the target directory, so it must already exist.
            try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("wrote target/start-screen.png");
        } finally {
            TestUtils.server.stop();
        }
    }

    /**
     * Walks the tree depth-first, printing each text view's text, or its hint in brackets when the
     * text is empty; a missing hint prints as "[null]".
     */
    private static void printTexts(View view) {
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            System.out.println(tv.getText().length() > 0 ? tv.getText() : "[" + tv.getHint() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
