/*
 * With 360×640 dp at xhdpi (2× density) the screen is 720×1280 pixels. The test checks that label,
 * then that the search button starts an activity whose data is a Google search for that size
 * followed by " Wallpapers".
 */
package com.master.phone.cleaner.wallpaperadviser;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.master.phone.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WallpaperAdviserActivityTest {

    @Test
    public void showsScreenSizeAndSearchesWallpapersOfIt() {
        WallpaperAdviserActivity a = Robolectric.setupActivity(WallpaperAdviserActivity.class);
        assertEquals("720x1280", ((TextView) a.findViewById(R.id.txt_screen_width_wa)).getText().toString());
        // Runs work posted during the first second before the button is clicked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.btn_get_search_wa).performClick();
        assertEquals("https://www.google.com/search?q=720x1280 Wallpapers", shadowOf(a).getNextStartedActivity().getDataString());
    }
}
