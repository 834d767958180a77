/*
 * Runs Robolectric smoke tests. One test starts every activity listed in the app's manifest and
 * takes it through a full lifecycle; the other adds each listed fragment to, and shows each listed
 * dialog in, a new blank FragmentActivity. Each failure is caught, and only those that missingPart
 * recognises are collected, so other errors, such as absent extras, do not fail the run. Both
 * tests compare the collected list with an empty one, so every failing name appears in the
 * assertion message.
 */
package com.android.online;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import host.Host;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every activity of the manifest, every fragment and every dialog can be created and shown without a missing class,
 * resource or view. Screens that need their caller's extras (a script, an order ...) may still stop for the lack
 * of them here; the job tests open those the way the app does.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Paths are relative to com.android.online. A screen missing from this list is not exercised.
     */
    private static final String[] FRAGMENTS = {
        "ui.home.HomeFragment", "ui.interaction.InteractionFragment", "ui.mall.MallFragment", "ui.course.CourseFragment",
        "ui.mine.MineFragment", "ui.interaction.PlatformResourcesFragment", "ui.interaction.SearchInteractionResultFragment",
        "ui.mall.GroupBuyingFragment", "ui.mall.PointsConsumptionFragment", "ui.mall.MembersExclusiveFragment",
        "ui.order.MyOrderFragment", "ui.course.CourseItemFragment"};
    /**
     * Simple class names under com.android.online.dialog; each name also serves as the dialog's
     * fragment tag.
     */
    private static final String[] DIALOGS = {
        "UpdateDialog", "NewMaterialDialog", "SingleSpecificationDialog", "NewScriptDialog", "AddInteractiveContentDialog",
        "InputLogisticsNumberDialog", "LoadingDialog", "CancelOrderDialog", "SelectTiktokAccountDialog", "PayDialog",
        "AddTiktokDialog", "GroupListDialog", "InputPayPasswordDialog", "AfterSalesTypeDialog", "CheckInDialog",
        "ServiceGuaranteeDialog", "TipsDialog", "LiveRoomToolsDialog", "UserAgreeDialog", "SKUDialog",
        "SelectAddressDialog", "QuantityOnlineDialog", "EditDialog"};

    private Host host;

    @Before
    public void start() throws Exception {
        host = new Host(false);
    }

    @After
    public void stop() throws Exception {
        host.close();
    }

    /** A class, resource or view that is not there, or a view of another type than the code expects. */
    private static boolean missingPart(Throwable e) {
        // Walks the whole cause chain, so a missing class or view wrapped inside another exception
        // still counts.
        for (Throwable t = e; t != null; t = t.getCause()) {
            // LinkageError covers NoClassDefFoundError. String.valueOf turns a null message into
            // the text "null" instead of throwing.
            if (t instanceof LinkageError || t instanceof ClassNotFoundException || t instanceof ClassCastException
                    || t instanceof android.content.res.Resources.NotFoundException || t instanceof android.view.InflateException
                    || String.valueOf(t.getMessage()).startsWith("Missing required view")) return true;
        }
        return false;
    }

    @Test
    public void everyActivityOfTheManifestStarts() throws Exception {
        List<String> failed = new ArrayList<>();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Reads the activities from the installed package info, so every manifest entry is covered
        // without being listed here.
        for (ActivityInfo info : pm.getPackageInfo("com.android.online", PackageManager.GET_ACTIVITIES).activities) {
            try {
                // asSubclass throws ClassCastException when a manifest entry is not an Activity,
                // which is recorded as a failure. After setup the activity is paused, stopped and
                // destroyed, so teardown code runs as well.
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup().pause().stop().destroy();
            } catch (Throwable e) {
                if (missingPart(e)) failed.add(info.name + ": " + e);
            }
        }
        assertEquals(new ArrayList<String>(), failed);
    }

    @Test
    public void everyFragmentAndDialogShows() {
        List<String> failed = new ArrayList<>();
        for (String name : FRAGMENTS) {
            try {
                // A fresh activity for each entry keeps one screen's failure from leaving state
                // behind for the next.
                FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
                Fragment fragment = (Fragment) Class.forName("com.android.online." + name).getDeclaredConstructor().newInstance();
                // commitNow runs the transaction before returning, so errors from creating the
                // fragment's view are raised inside this try.
                activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            } catch (Throwable e) {
                if (missingPart(e)) failed.add(name + ": " + e);
            }
        }
        for (String name : DIALOGS) {
            try {
                FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
                DialogFragment dialog = (DialogFragment) Class.forName("com.android.online.dialog." + name).getDeclaredConstructor().newInstance();
                // showNow also commits at once, so inflation errors surface here rather than
                // later.
                dialog.showNow(activity.getSupportFragmentManager(), name);
            } catch (Throwable e) {
                if (missingPart(e)) failed.add(name + ": " + e);
            }
        }
        assertEquals(new ArrayList<String>(), failed);
    }
}
