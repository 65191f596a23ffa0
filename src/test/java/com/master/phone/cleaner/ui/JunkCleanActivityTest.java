/*
 * Tests the junk cleaner against files written to external storage and the app cache directory.
 * The activity scans off the main thread and enables its clean button only when done, so scan()
 * polls for that before any assertion. The first test follows the whole flow: main screen button,
 * scan result and total, cleaning, the AfterCC report, and the return to the main screen. The
 * others cover an empty scan and which files count as junk. names() reads the found files from the
 * list, skipping its header rows.
 */
package com.master.phone.cleaner.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.ViewRootImpl;
import android.widget.TextView;

import com.master.phone.cleaner.Majestic_MainActivity_Studio;
import com.master.phone.cleaner.R;
import com.master.phone.cleaner.modeljunk.JunkInfo;
import com.master.phone.cleaner.reportsactivities.AfterCC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File ext = Environment.getExternalStorageDirectory();

    @Test
    public void homeCleanerListsJunkAndCleansIt() throws Exception {
        // Granted so the scan may read external storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        write(new File(ext, "old.apk"), 2048);
        write(new File(ext, "app.log"), 100);
        write(new File(ext, "x.tmp"), 10);
        // A control file: .txt is not a junk type, so it must survive cleaning.
        File keep = write(new File(ext, "keep.txt"), 50);
        write(new File(app.getCacheDir(), "c.bin"), 300);
        Majestic_MainActivity_Studio main = Robolectric.buildActivity(Majestic_MainActivity_Studio.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.btn_img_cache_cleaner).performClick();
        JunkCleanActivity junk = scan(shadowOf(main).getNextStartedActivity());
        assertEquals(Set.of("old.apk", "app.log", "x.tmp", "c.bin"), names(junk));
        // 2458 = 2048 + 100 + 10 + 300, the four junk files; keep.txt's 50 bytes are excluded.
        // Formatter is used so the expected text follows the same locale formatting as the header.
        String total = Formatter.formatFileSize(app, 2458);
        assertEquals(total, junk.mHeaderView.mSize.getText().toString());

        junk.mBtnClean.performClick();
        assertFalse(new File(ext, "old.apk").exists() || new File(app.getCacheDir(), "c.bin").exists());
        assertTrue(keep.exists());
        Intent next = shadowOf(junk).getNextStartedActivity();
        // The result screen is reached with this exact extra value.
        assertEquals("successs", next.getStringExtra("datatoCC"));
        AfterCC after = Robolectric.buildActivity(AfterCC.class, next).setup().get();
        // AfterCC shows the same total followed by the junk_cleaned string.
        assertEquals(total + " " + app.getString(R.string.junk_cleaned),
                ((TextView) after.findViewById(R.id.tx_junk_aftercc)).getText().toString());
        // Robolectric (SDK 35) leaves the window hidden, so Lottie would wait; show it as a device does.
        ((ViewRootImpl) after.getWindow().getDecorView().getParent()).dispatchAppVisibility(true);
        // After two seconds AfterCC must have started the main screen again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Majestic_MainActivity_Studio.class.getName(),
                shadowOf(after).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noJunkListsNothingAndStillReachesResult() throws Exception {
        // No files are written, so the scan finds nothing; cleaning must still lead to AfterCC.
        JunkCleanActivity junk = scan(new Intent(app, JunkCleanActivity.class));
        assertEquals(0, names(junk).size());
        assertEquals(Formatter.formatFileSize(app, 0), junk.mHeaderView.mSize.getText().toString());
        junk.mBtnClean.performClick();
        assertEquals(AfterCC.class.getName(), shadowOf(junk).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void junkIsApkLogTmpAnywhereAndAnyCacheFile() throws Exception {
        // Pins the matching rules. The extension check ignores case (a.APK, b.Log) and works at
        // any depth (Download/deep). Only the last extension counts, so c.tmp.txt is kept. Only
        // files match, so inner.txt inside the folder d.apk is kept. Any file under the cache
        // directory, including subfolders, is junk.
        write(new File(ext, "Download/deep/a.APK"), 1);
        write(new File(ext, "b.Log"), 1);
        write(new File(ext, "c.tmp.txt"), 1);
        write(new File(ext, "d.apk/inner.txt"), 1);
        write(new File(ext, "photo.jpg"), 1);
        write(new File(app.getCacheDir(), "sub/e.dat"), 1);
        JunkCleanActivity junk = scan(new Intent(app, JunkCleanActivity.class));
        assertEquals(Set.of("a.APK", "b.Log", "e.dat"), names(junk));
    }

    /**
     * Waits at most 40 × 50 ms, about two seconds of real time. Each round idles the main looper
     * so results the scan posts there are delivered. The assertion fails the test if the button
     * never enables.
     */
    private JunkCleanActivity scan(Intent intent) throws InterruptedException {
        JunkCleanActivity junk = Robolectric.buildActivity(JunkCleanActivity.class, intent).setup().get();
        for (int i = 0; i < 40 && !junk.mBtnClean.isEnabled(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(junk.mBtnClean.isEnabled());
        return junk;
    }

    private static Set<String> names(JunkCleanActivity junk) {
        Set<String> names = new TreeSet<>();
        // The adapter's count includes header views such as mHeaderView, so items start after
        // them. A TreeSet makes order irrelevant and collapses duplicate names.
        for (int i = junk.mListView.getHeaderViewsCount(); i < junk.mListView.getAdapter().getCount(); i++) {
            names.add(((JunkInfo) junk.mListView.getAdapter().getItem(i)).mName);
        }
        return names;
    }

    private static File write(File file, int size) throws Exception {
        // Creates folders such as Download/deep first. The zero-filled array makes the file's
        // length equal size.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }
}
