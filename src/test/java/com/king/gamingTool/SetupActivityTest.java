/*
 * Robolectric tests that start SetupActivity with the Name and Package extras and check several
 * things: its title and back button, its nine choice lists, the version choice, the start button's
 * progress and delayed game launch, and its ads. Each test calls open() first, which sets up the
 * activity and drains the main looper. Later steps then move the looper's clock with idle or
 * idleFor to reach delayed work. startWithVersion mixes real sleeps with idling because the count
 * runs on a worker and only shows once main-thread work is run. Toast text and started intents are
 * read from Robolectric's shadows, and interstitial displays are counted from log lines tagged
 * SetupActivity.
 */
package com.king.gamingTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Drives SetupActivity as a launching app starts it, through its own views. */
@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {

    private static final String NAME = "Some Game";
    private static final String GAME = "com.some.game";

    /**
     * Main-thread work that is posted or delayed runs only when this shadow is idled, so each test
     * controls exactly how much looper time passes.
     */
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());
    private ActivityController<SetupActivity> controller;
    private SetupActivity activity;

    private void open() {
        Intent intent = new Intent().putExtra("Name", NAME).putExtra("Package", GAME);
        controller = Robolectric.buildActivity(SetupActivity.class, intent).setup();
        activity = controller.get();
        main.idle();
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    private Intent nextStarted() {
        // Takes the next intent given to startActivity off the application's queue and gives null
        // when none is left, so each call consumes one.
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    /** Picks a version, taps start and waits (in real time) until the worker has counted to 100. */
    private void startWithVersion() throws InterruptedException {
        activity.findViewById(R.id.radioBtn2).performClick();
        activity.findViewById(R.id.setupBtn).performClick();
        // Bounded at 200 rounds of 50 ms, about ten seconds. The sleep lets the worker advance,
        // and idle() runs the text updates waiting on the main thread. A stalled worker ends the
        // loop quietly, and the asserts after it report the failure.
        for (int i = 0; i < 200 && !"100%".contentEquals(text(R.id.tv).getText()); i++) {
            Thread.sleep(50);
            main.idle();
        }
    }

    @Test
    public void opensWithNameAndClosesOnBack() {
        open();
        assertEquals(NAME, text(R.id.tirleText).getText().toString());
        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nineListsOfferTheirChoices() {
        open();
        int[] lists = {R.id.resolutionSpiner, R.id.graphicSpiner, R.id.FPSSpiner, R.id.antiAliasingSpiner,
                R.id.StyleSpiner, R.id.RenderingSpiner, R.id.graphicApiSpiner, R.id.soundQwalitySpiner,
                R.id.saveControlSpiner};
        // Each count pairs with the list at the same index, so resolution offers 7 choices and
        // save control 2; reordering one array without the other breaks the test.
        int[] counts = {7, 7, 4, 3, 5, 3, 4, 2, 2};
        for (int i = 0; i < lists.length; i++) {
            assertEquals(counts[i], ((Spinner) activity.findViewById(lists[i])).getAdapter().getCount());
        }
        // Index 3 is the fourth item, so 60FPS is the last of four FPS choices and Vulkan(7.0+)
        // the last of four graphics API choices.
        assertEquals("60FPS", ((Spinner) activity.findViewById(R.id.FPSSpiner)).getAdapter().getItem(3));
        assertEquals("Vulkan(7.0+)", ((Spinner) activity.findViewById(R.id.graphicApiSpiner)).getAdapter().getItem(3));
    }

    @Test
    public void pickingVersionShowsIt() {
        open();
        TextView version = text(R.id.radioBtn5);
        version.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.radiobtnL).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.versionLayout).getVisibility());
        assertEquals("Version - " + version.getText(), text(R.id.versionText).getText().toString());
    }

    @Test
    public void startWithoutVersionIsRefused() {
        open();
        activity.findViewById(R.id.setupBtn).performClick();
        // Six seconds of looper time is longer than the 3 s plus 2 s that a launch and finish take
        // in startLaunchesInstalledGame, so any delayed step would already have run.
        main.idleFor(Duration.ofSeconds(6));
        assertEquals("Please select version", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.setupBtn).getVisibility());
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void startLaunchesInstalledGame() throws InterruptedException {
        ComponentName game = new ComponentName(GAME, GAME + ".MainActivity");
        open();
        // Registering an activity with a MAIN/LAUNCHER filter gives GAME a launch entry in the
        // package manager; startWithMissingGameSaysNotFound leaves this out and gets the not-found
        // toast instead.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(game, launcher);

        startWithVersion();
        assertEquals(View.GONE, activity.findViewById(R.id.setupBtn).getVisibility());
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.progress_limit)).getProgress());
        assertEquals("100%", text(R.id.tv).getText().toString());
        // Reaching 100% does not launch anything yet, because the launch waits on the main
        // looper's clock.
        assertNull(nextStarted());

        // Three seconds of looper time start the game, and the finish comes only two seconds
        // later, so the two steps are checked apart.
        main.idleFor(Duration.ofSeconds(3));
        assertEquals(game, nextStarted().getComponent());
        assertFalse(activity.isFinishing());

        main.idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
        assertEquals("Game Boosted Saccessfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startWithMissingGameSaysNotFound() throws InterruptedException {
        open();
        startWithVersion();
        main.idleFor(Duration.ofSeconds(3));
        assertEquals(NAME + " Not Found", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void leavingBeforeLaunchStopsIt() {
        open();
        activity.findViewById(R.id.radioBtn2).performClick();
        activity.findViewById(R.id.setupBtn).performClick();
        // The screen is torn down right after the tap, before any idling. The test then expects
        // that six seconds later no toast has shown and no activity has started.
        controller.pause().stop().destroy();
        main.idleFor(Duration.ofSeconds(6));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void adsShowAndAreDestroyedWithScreen() {
        open();
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0).getHeight() > 0);
        assertEquals(1, displayed());

        // Fifteen minutes of looper time bring exactly one more interstitial display, two in all.
        main.idleFor(Duration.ofMinutes(15));
        assertEquals(2, displayed());

        controller.pause().stop().destroy();
        assertEquals(0, banner.getChildCount());
        // After destroy, another fifteen minutes bring no new display, so the repeat ends with the
        // screen.
        main.idleFor(Duration.ofMinutes(15));
        assertEquals(2, displayed());
    }

    private int displayed() {
        int n = 0;
        // ShadowLog keeps every log line since the test began, so this count adds up over the
        // whole test rather than since the last call.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SetupActivity")) {
            if (item.msg.equals("Interstitial ad displayed.")) {
                n++;
            }
        }
        return n;
    }
}
