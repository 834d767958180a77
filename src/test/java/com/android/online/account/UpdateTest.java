/*
 * The backend's latest version is set before login so that the main screen's update check finds a
 * newer release. The test then taps the update button and follows the download to a file and to an
 * ACTION_VIEW intent that hands the package over through the file provider. Without a newer
 * version, the main screen opens with no dialog at all.
 */
package com.android.online.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import com.android.online.ui.MainActivity;
import host.Host;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S11: the update check on opening the main screen, the download and the hand-over to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private Host host;

    @Before
    public void start() throws Exception {
        host = new Host(false);
    }

    @After
    public void stop() throws Exception {
        host.close();
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        // It must be set before login, because the check runs as the main screen opens right after
        // logging in.
        host.backend.latestVersion = "1.2.0";
        host.login("13800000061");

        assertTrue(host.current() instanceof MainActivity);
        String screen = host.screenText();
        assertTrue(screen, screen.contains("发现新版本") && screen.contains("v1.2.0") && screen.contains("新版本 1.2.0"));
        assertTrue(screen.contains("以后再说"));
        host.tap("立即更新");
        // Gives the download up to ten settle rounds and stops as soon as no dialog is open. If a
        // dialog is still open after ten rounds, the next assertion fails.
        for (int i = 0; i < 10 && !host.dialogs().isEmpty(); i++) host.settle();

        assertTrue(host.dialogs().isEmpty());
        // Host.otherApps records intents sent outside the app, and the last one is the installer
        // hand-over.
        Intent install = host.otherApps.get(host.otherApps.size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.android.online.fileprovider", install.getData().getAuthority());
        // The file is looked up in the app's external downloads directory by the URI's last path
        // segment, and its bytes must be exactly the text checked below.
        File apk = new File(host.current().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), install.getData().getLastPathSegment());
        assertEquals("apk 1.2.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theSameVersionOffersNothing() {
        host.login("13800000062");

        assertTrue(host.current() instanceof MainActivity);
        // With no newer version set, no update dialog appears on the main screen.
        assertTrue(host.dialogs().isEmpty());
    }
}
