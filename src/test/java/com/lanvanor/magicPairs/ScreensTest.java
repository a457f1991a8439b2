/*
 * Provides helpers shared with `GameTest`, plus tests of how the screens lead to each other.
 * `open` resolves every intent through the package manager, so a screen that the manifest does not
 * declare fails the test instead of opening. `press` clicks a button, takes the intent that click
 * started, checks that the clicked screen is finishing and opens the next screen. `cells` walks
 * the view tree depth-first, and `picture` reads the resource id a cell's drawable was created
 * from.
 */
package com.lanvanor.magicPairs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each screen as the manifest joins them: every intent is resolved by the package manager. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/** Opens the activity that the package manager resolves for the intent. */
	static Activity open(Intent intent) throws ClassNotFoundException {
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		assertNotNull("no activity for " + intent, info);
		// The resolved class name is loaded, and `asSubclass` throws if it is not an `Activity`.
		Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		// `setup` drives the activity through create, start and resume, so its views exist when it
		// is returned.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Clicks the button and opens the screen that it started; the clicked screen must finish. */
	static Activity press(Activity from, int buttonId, Class<? extends Activity> expected) throws ClassNotFoundException {
		from.findViewById(buttonId).performClick();
		Intent next = shadowOf(from).getNextStartedActivity();
		// Fails when the click started no intent at all.
		assertNotNull("nothing started", next);
		assertTrue(from.isFinishing());
		Activity opened = open(next);
		assertEquals(expected, opened.getClass());
		return opened;
	}

	/** The game's 16 cells, in the order they are laid out. */
	static List<ImageView> cells(Activity game) {
		List<ImageView> cells = new ArrayList<ImageView>();
		// Starts at the content view so only the activity's own layout is searched. Any
		// `ImageView` in it counts, so an extra one would change both the count of 16 and the
		// order.
		collect(game.findViewById(android.R.id.content), cells);
		return cells;
	}

	private static void collect(View view, List<ImageView> cells) {
		if (view instanceof ImageView) cells.add((ImageView) view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), cells);
	}

	/** The drawable resource that the cell shows. */
	static int picture(ImageView cell) {
		// Works only when the drawable was set from a resource id.
		return shadowOf(cell.getDrawable()).getCreatedFromResId();
	}

	static Activity menu() throws ClassNotFoundException {
		return open(new Intent("com.exampledev.magicPairs.MENU"));
	}

	@Test
	public void launcherOpensIntroWhichOpensMenuAfterFiveSeconds() throws Exception {
		Activity intro = open(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lanvanor.magicPairs"));
		assertEquals(intro.class, intro.getClass());
		assertNull(shadowOf(intro).getNextStartedActivity());
		// The intro waits on real time, so this polls every 100 ms for up to 10 seconds, twice the
		// expected five.
		for (int waited = 0; !intro.isFinishing() && waited < 100; waited++) Thread.sleep(100);
		assertTrue(intro.isFinishing());
		assertEquals(menu.class, open(shadowOf(intro).getNextStartedActivity()).getClass());
	}

	@Test
	public void menuButtonsOpenTheirScreensAndExitStartsNothing() throws Exception {
		Activity game = press(menu(), R.id.Button01, MagicPairs.class);
		// The default of -1 tells a missing extra apart from the expected 0.
		assertEquals(0, game.getIntent().getIntExtra("puzzlelvl", -1));
		press(menu(), R.id.Button04, zasady.class);
		press(menu(), R.id.Button02, about.class);

		Activity menu = menu();
		// `Button03` must finish the menu without starting any screen.
		menu.findViewById(R.id.Button03).performClick();
		assertTrue(menu.isFinishing());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void aboutAndRulesGoBackToMenu() throws Exception {
		// The inner `press` returns the opened screen, whose `button1` the outer `press` clicks.
		press(press(menu(), R.id.Button02, about.class), R.id.button1, menu.class);
		press(press(menu(), R.id.Button04, zasady.class), R.id.button1, menu.class);
	}

	@Test
	public void gameShowsEightPicturesTwiceAndStart() throws Exception {
		Activity game = press(menu(), R.id.Button01, MagicPairs.class);
		List<ImageView> cells = cells(game);
		assertEquals(16, cells.size());
		Map<Integer, Integer> count = new HashMap<Integer, Integer>();
		// Counts how many cells show each drawable id.
		for (ImageView cell : cells) count.merge(picture(cell), 1, Integer::sum);
		int[] pictures = {R.drawable.owoc1, R.drawable.owoc2, R.drawable.owoc3, R.drawable.owoc4,
				R.drawable.owoc5, R.drawable.owoc6, R.drawable.owoc7, R.drawable.owoc8};
		assertEquals(8, count.size());
		// Eight distinct ids, each shown exactly twice, means every picture forms exactly one
		// pair.
		for (int id : pictures) assertEquals(Integer.valueOf(2), count.get(id));
		Button start = ((MagicPairs) game).start;
		assertEquals("START", start.getText().toString());
		// `isShown` also requires every ancestor of the button to be visible.
		assertTrue(start.isShown());
	}
}
