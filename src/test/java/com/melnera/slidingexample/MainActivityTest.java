/*
 * Drives MainActivity under Robolectric from its launch intent and checks the start dialog and the
 * copy of r1 to r3.mp3 from assets into /sdcard/mahdavi. It also checks the tiles, header buttons,
 * menu rows and back-key flow, and that every named screen is declared and starts. start() builds
 * a fresh activity on each call. tap and row click a view and return the next started intent; tap
 * idles the main looper first so that delayed starts have run. The /sdcard folder is made once for
 * the class and removed only if this class made it.
 */
package com.melnera.slidingexample;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.slidingmenu.lib.SlidingMenu;

import ir.daldara.mahdaviat.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The main screen, from the launcher's start on. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * MainActivity's tracks are expected to land in TRACKS, as the first test checks.
	 */
	private static final File SDCARD = new File("/sdcard");
	private static final File TRACKS = new File(SDCARD, "mahdavi");
	/**
	 * True only if makeSdcard created /sdcard, so a folder that already existed is never deleted.
	 */
	private static boolean madeSdcard;

	private MainActivity activity;

	@BeforeClass
	public static void makeSdcard() {
		madeSdcard = SDCARD.mkdir();
	}

	@AfterClass
	public static void removeSdcard() {
		if (madeSdcard) {
			clearTracks();
			// The files go first because File.delete leaves a non-empty folder in place and only
			// returns false; TRACKS goes before SDCARD for the same reason.
			TRACKS.delete();
			SDCARD.delete();
		}
	}

	private static void clearTracks() {
		if (TRACKS.exists()) {
			for (File f : TRACKS.listFiles()) {
				f.delete();
			}
		}
	}

	@Before
	public void registerTrack() {
		// Robolectric resets ShadowMediaPlayer's table between tests, so r1.mp3 is registered
		// again before each one; the shadow does not accept a data source with no registered info.
		// The info gives a 1000 ms duration and no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TRACKS + "/r1.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	private void start() {
		// Going through the launcher intent also tests the manifest's launcher entry. setup() runs
		// create, start, post-create and resume and makes the window visible, so views can report
		// isShown.
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
		activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	private static void idle() {
		// Runs every main-looper task due in the next second of fake time, which covers the zoom
		// animation and the dialog dismissals the tests wait for.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** Taps a tile and lets the zoom animation end; returns what it started. */
	private Intent tap(int id) {
		activity.findViewById(id).performClick();
		idle();
		// Gives null when nothing was started, and consumes the intent so the next call sees only
		// later starts.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startShowsTheMainScreenAndCopiesTheTracks() throws Exception {
		// Empties the folder first so the copy is checked from nothing rather than from an earlier
		// test's files.
		clearTracks();
		start();
		assertTrue(activity.findViewById(R.id.f31).isShown());
		assertTrue(ShadowDialog.getLatestDialog() instanceof CDC);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// This is the same string PersianReshapeTest expects from reshape, so the label shows the
		// reshaped word.
		assertEquals("\uFB58\uFEB4\uFEE8\uFEAA\uFEEB\uFE8E", ((TextView) activity.findViewById(R.id.love)).getText().toString());
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof SlidingMenu);
		// The menu's list exists from the start but is hidden.
		assertFalse(activity.findViewById(android.R.id.list).isShown());
		for (int i = 1; i <= 3; i++) {
			byte[] asset = activity.getAssets().open("r" + i + ".mp3").readAllBytes();
			// Each copied track must match its asset byte for byte.
			assertArrayEquals(asset, Files.readAllBytes(new File(TRACKS, "r" + i + ".mp3").toPath()));
		}
		// A track that is already there is kept.
		Files.write(new File(TRACKS, "r2.mp3").toPath(), "kept".getBytes());
		start();
		assertEquals("kept", new String(Files.readAllBytes(new File(TRACKS, "r2.mp3").toPath())));
		// Removed so the folder doesn't keep the fake track for later tests.
		new File(TRACKS, "r2.mp3").delete();
	}

	@Test
	public void tileOpensItsScreenWhenTheAnimationEnds() {
		start();
		Intent started = tap(R.id.f1);
		assertEquals(Yek.class.getName(), started.getComponent().getClassName());
		assertEquals("Center", started.getStringExtra("j1"));
		// The transition is read after tap has idled, since the screen only starts once the
		// animation ends.
		assertEquals(R.anim.top_to_down, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	public void smsTileOpensTheListAndGalleryTileDoesNothing() {
		start();
		assertEquals(SMSlist.class.getName(), tap(R.id.fsms).getComponent().getClassName());
		// Null means no intent was started, and the tap must not throw.
		assertNull(tap(R.id.fgall));
	}

	@Test
	public void headerButtons() {
		start();
		Intent sms = tap(R.id.hyek);
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals(Uri.fromParts("sms", "09120000000", null), sms.getData());
		Intent chooser = tap(R.id.hse);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("application/vnd.android.package-archive", share.getType());
		assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM) instanceof Uri);
		Intent dial = tap(R.id.hhasht);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals(Uri.parse("tel:09120000000"), dial.getData());
		// Checked first so that the finishing seen after hshish comes from that button alone.
		assertFalse(activity.isFinishing());
		tap(R.id.hshish);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backAsksAndOnlyTheExitDialogCloses() {
		start();
		// Closes the start dialog (exit false) and shows that it doesn't end the activity, unlike
		// the exit dialog later.
		ShadowDialog.getLatestDialog().findViewById(R.id.cdc_ok).performClick();
		idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(activity.isFinishing());
		// As on a device, a stopped player does not start again unless it is prepared.
		shadowOf(activity.mp).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		activity.mp.start();
		// Back must stop mp before it asks the question.
		activity.onBackPressed();
		assertFalse(activity.mp.isPlaying());
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(question.isShowing());
		question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(question.isShowing());
		// After "no", the music plays again from the menu.
		activity.onListitemClick(17);
		// Under EMULATE this passes only if mp was prepared again after back stopped it.
		assertTrue(activity.mp.isPlaying());
		activity.onBackPressed();
		// Yes opens a second CDC rather than finishing at once.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Dialog exit = ShadowDialog.getLatestDialog();
		assertTrue(exit instanceof CDC);
		assertFalse(activity.isFinishing());
		exit.findViewById(R.id.cdc_ok).performClick();
		idle();
		// Only the exit CDC's OK ends the activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void actionBarHomeTogglesTheMenu() {
		start();
		// The theme shows home as up, which is what lets a user press it.
		assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		View list = activity.findViewById(android.R.id.list);
		// Each click on home toggles the list, so two clicks bring it back to hidden.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(list.isShown());
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertFalse(list.isShown());
	}

	/** Taps the menu's row at 1-based number n as a user would; returns what it started. */
	private Intent row(int n) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		// getChildAt counts from the first visible row, so the visible offset is subtracted. The
		// position and id are both the 0-based n - 1, which Menufragment turns back into n.
		list.performItemClick(list.getChildAt(n - 1 - list.getFirstVisiblePosition()), n - 1, n - 1);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void menuRows() {
		start();
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertEquals(SettingsActivity.class.getName(), row(2).getComponent().getClassName());
		// Row 6 starts a view intent for a store page rather than a screen of the app.
		assertEquals(Uri.parse("http://market.android.com/details?id=ir.example.mahdaviat"), row(6).getData());
		row(17);
		assertTrue(activity.mp.isPlaying());
		// A second tap on row 17 stops playback. The PREPARED state afterwards shows the player
		// was made ready again rather than left stopped.
		row(17);
		assertFalse(activity.mp.isPlaying());
		assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(activity.mp).getState());
		row(1);
		// Row 1 closes the menu without starting anything.
		assertFalse(activity.findViewById(android.R.id.list).isShown());
		row(5);
		assertTrue(activity.isFinishing());
		// A track that can't be opened leaves no player, and row 17 then does nothing.
		ShadowMediaPlayer.addException(DataSource.toDataSource(TRACKS + "/r1.mp3"), new IOException());
		start();
		shadowOf(activity).clickMenuItem(android.R.id.home);
		row(17);
		assertNull(activity.mp);
	}

	/** Every tile, header button and menu row that names a screen opens it, declared and created. */
	@Test
	public void everyScreenIsDeclaredAndStarts() throws Exception {
		// With this on, starting an activity that the manifest doesn't declare throws, so an
		// undeclared screen fails the test at the tap itself.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		start();
		// The header's SMS, share, exit and call buttons and menu row 6 start no screen of the app.
		Set<Integer> others = Set.of(R.id.hyek, R.id.hse, R.id.hshish, R.id.hhasht);
		Set<Intent> started = new HashSet<>();
		// getTouchables walks the whole window, so every clickable Button among the tiles is
		// tapped, in layout order.
		for (View tile : activity.findViewById(R.id.f1).getRootView().getTouchables()) {
			if (tile instanceof Button && !others.contains(tile.getId())) {
				started.add(tap(tile.getId()));
			}
		}
		// Rows 1, 5 and 17 close the menu, finish the activity or play music and start no screen,
		// and row 6 leaves the app.
		for (int n = 2; n <= 16; n++) {
			if (n != 6) {
				started.add(row(n));
			}
		}
		Set<String> screens = new HashSet<>();
		for (Intent intent : started) {
			if (intent != null) {
				// setup() runs each screen up to resumed, so a crash while it is created fails the
				// test. Intent doesn't define equals, so started holds every intent and duplicates
				// collapse only in screens.
				Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
				screens.add(intent.getComponent().getClassName());
			}
		}
		// The count is of distinct screen classes reached from the tiles and the rows.
		assertEquals(43, screens.size());
	}
}
