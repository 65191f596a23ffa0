/*
 * Robolectric tests for the main activity's mine and home tabs. The mine tab shows available
 * memory from the activity manager and starts feedback, about and share intents. The home tab's
 * menu dialog starts share, rate, more-apps and privacy intents, and closes itself after each tap.
 * The last test makes only a browser answer the store's web address and switches on activity
 * checking, so the rate entry must fall back to that address.
 */
package com.master.phone.cleaner.mainactivityfragments;

import static com.master.phone.cleaner.testingofdevice.DTMainTest.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.master.phone.cleaner.About;
import com.master.phone.cleaner.Majestic_MainActivity_Studio;
import com.master.phone.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    Context app = RuntimeEnvironment.getApplication();
    /**
     * The store's web address for this package: the home menu's share text must equal it, and the
     * rate fallback must open it.
     */
    String store = "https://play.google.com/store/apps/details?id=" + app.getPackageName();

    Intent next(Majestic_MainActivity_Studio m) {
        return shadowOf(m).getNextStartedActivity();
    }

    /** Opens the home tab's menu and taps one of its entries. */
    Intent menu(Majestic_MainActivity_Studio m, int item) {
        tap(m, R.id.btnmore);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(item).performClick();
        // Each entry must close the menu before its intent is read.
        assertFalse(d.isShowing());
        return next(m);
    }

    @Test
    public void mineTabSendsFeedbackOpensAboutAndShares() {
        ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
        // 3,000,000,000 bytes shows as 3.00 GB in units of 1000.
        mem.availMem = 3_000_000_000L;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(mem);
        Majestic_MainActivity_Studio m = Robolectric.buildActivity(Majestic_MainActivity_Studio.class).setup().get();
        tap(m, R.id.tab_mine);
        assertEquals("3.00 GB", ((TextView) m.findViewById(R.id.mine_textview_size_trip)).getText().toString());
        tap(m, R.id.feedback_layout);
        // Feedback starts a chooser; the mail intent inside it is a SENDTO with a mailto address.
        Intent mail = next(m).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:support@cleaner.example", Uri.decode(mail.getDataString()));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        tap(m, R.id.about_layout);
        About about = Robolectric.buildActivity(About.class, next(m)).setup().get();
        // About is opened with the intent the tab started, and its action bar must carry the app
        // title.
        assertEquals(app.getString(R.string.app_title), about.getSupportActionBar().getTitle().toString());
        tap(m, R.id.share_layout);
        Intent share = next(m);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text only has to end with this package's id, so any text before the link is
        // free.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + app.getPackageName()));
    }

    @Test
    public void homeMenuSharesRatesAndOpensMoreAppsAndPrivacy() {
        Majestic_MainActivity_Studio m = Robolectric.buildActivity(Majestic_MainActivity_Studio.class).setup().get();
        tap(m, R.id.tab_home);
        Intent share = menu(m, R.id.sharelayoutt).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT));
        // With activity checking off, the market-scheme intent is started as is.
        assertEquals("market://details?id=" + app.getPackageName(), menu(m, R.id.rateuslayout).getDataString());
        // The more-apps and privacy entries open the addresses held in string resources.
        assertEquals(app.getString(R.string.moreapp), menu(m, R.id.moreapplayout).getDataString());
        assertEquals(app.getString(R.string.privacyUrl), menu(m, R.id.privcyplicylyout).getDataString());
    }

    @Test
    public void rateOpensTheWebPageWithoutAStoreApp() {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), browser);
        // With checking on, starting an intent that nothing resolves throws. The market intent
        // therefore fails, and only the web address, resolved to the browser above, can start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Majestic_MainActivity_Studio m = Robolectric.buildActivity(Majestic_MainActivity_Studio.class).setup().get();
        assertEquals(store, menu(m, R.id.rateuslayout).getDataString());
    }
}
