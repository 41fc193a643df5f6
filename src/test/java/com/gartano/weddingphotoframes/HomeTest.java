/*
 * Checks the launcher and its info screen. start() first confirms that the manifest's launch
 * intent names MainActivity. The tests then measure the menu buttons, the menu's share of its
 * parent's width in each orientation, and the info texts at two screen sizes. Qualifiers apply to
 * activities built after they are set, so each loop iteration calls start() again.
 */
package com.gartano.weddingphotoframes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.gartano.weddingphotoframes.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

/** The launcher, its side menu and the info screen that its Info button shows. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private MainActivity start() {
        Context app = RuntimeEnvironment.getApplication();
        // Fails if the manifest's launcher activity is changed.
        assertEquals(MainActivity.class.getName(), app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launcherShowsBothMenuButtons() {
        MainActivity main = start();
        for (int id : new int[]{R.id.button_gallery, R.id.button_info}) {
            View button = main.findViewById(id);
            assertTrue(button.isShown());
            // Each button must be twice as wide as tall. Integer division means a width of 201
            // expects a height of 100.
            assertEquals(button.getWidth() / 2, button.getHeight());
        }
    }

    @Test
    public void sideMenuTakesItsShareInEachOrientation() {
        for (int percent : new int[]{20, 10}) {
            // Portrait expects 20 percent of the parent's width, landscape 10 percent.
            RuntimeEnvironment.setQualifiers(percent == 20 ? "port" : "land");
            View menu = start().findViewById(R.id.side_menu);
            int offered = ((View) menu.getParent()).getWidth();
            // For a parent 1080 pixels wide in portrait, the menu should be 216 and the top
            // padding 140, because 1080*13/100 = 140.4 truncates to 140.
            assertEquals(offered * percent / 100, menu.getWidth());
            assertEquals(offered * 13 / 100, menu.getPaddingTop());
            // The gallery button must fill the menu's width.
            assertEquals(menu.getWidth(), menu.findViewById(R.id.button_gallery).getWidth());
        }
    }

    @Test
    public void infoButtonShowsTheInfoScreen() {
        for (float size : new float[]{9, 15}) {
            // Expects 9 sp text under "normal" and 15 sp under "xlarge".
            RuntimeEnvironment.setQualifiers(size == 9 ? "normal" : "xlarge");
            MainActivity main = start();
            main.findViewById(R.id.button_info).performClick();
            ShadowLooper.idleMainLooper();
            TextView about = main.findViewById(R.id.fragment_info_text_textview);
            TextView title = main.findViewById(R.id.text_privacy_police);
            TextView link = main.findViewById(R.id.privacy_police_link);
            // Compares plain text, because the view holds HTML-styled spans.
            assertEquals(Html.fromHtml(main.getString(R.string.about_credits_text)).toString(), about.getText().toString());
            assertEquals(main.getString(R.string.privacyPolicyTitle), title.getText());
            // Reads the first URLSpan, so the link text must carry at least one.
            assertEquals("https://app-publisher.example/privacy", ((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class)[0].getURL());
            assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);
            for (TextView text : new TextView[]{about, title, link}) {
                assertEquals(Color.BLACK, text.getCurrentTextColor());
                // getTextSize is in pixels, that is sp times scaledDensity; for example, 9 sp at
                // 1.5 gives 13.5. The 0.01 delta absorbs float rounding.
                assertEquals(size * main.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01);
                // Must match the font path held in AppConstant.MY_FONT.
                assertEquals("fonts/DejaVuSans.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
            }
        }
    }
}
