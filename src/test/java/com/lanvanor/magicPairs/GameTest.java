/*
 * Exercises the pairs game through Robolectric, opening it from the menu as a player would. Before
 * each test, the cells are grouped by the picture they show while every card is still face up. The
 * tests then press START and tap cells by pair. `pair(n)` depends on the insertion order of the
 * `LinkedHashMap`, so pair 0 is the picture of the first cell in layout order. Timing checks
 * advance the main looper's clock instead of sleeping.
 */
package com.lanvanor.magicPairs;

import static com.lanvanor.magicPairs.ScreensTest.cells;
import static com.lanvanor.magicPairs.ScreensTest.menu;
import static com.lanvanor.magicPairs.ScreensTest.open;
import static com.lanvanor.magicPairs.ScreensTest.picture;
import static com.lanvanor.magicPairs.ScreensTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The pairs game, opened from the menu as the player opens it. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	private MagicPairs game;
	private List<ImageView> cells;
	/** The two cells of each picture, read while all are shown before START. */
	private final Map<Integer, List<ImageView>> pairs = new LinkedHashMap<Integer, List<ImageView>>();

	@Before
	public void openGame() throws Exception {
		game = (MagicPairs) press(menu(), R.id.Button01, MagicPairs.class);
		cells = cells(game);
		// The grouping must happen before START, because afterwards every cell shows `czarne` and
		// all sixteen cells would fall under one key.
		for (ImageView cell : cells) pairs.computeIfAbsent(picture(cell), k -> new ArrayList<ImageView>()).add(cell);
	}

	private List<ImageView> pair(int n) {
		// Copies the values on each call. `n` must be 0 to 7, and it follows the layout position
		// of the first cell of each picture.
		return new ArrayList<List<ImageView>>(pairs.values()).get(n);
	}

	private void start() {
		game.start.performClick();
	}

	@Test
	public void tapBeforeStartDoesNothingAndStartCoversAll() {
		// The score text is read before START, so the two matching taps below must leave it
		// unchanged to prove they were ignored.
		String text = game.widokWynik.getText().toString();
		pair(0).get(0).performClick();
		pair(0).get(1).performClick();
		assertEquals(text, game.widokWynik.getText().toString());

		start();
		for (ImageView cell : cells) assertEquals(R.drawable.czarne, picture(cell));
		assertFalse(game.start.isEnabled());
		assertEquals(View.INVISIBLE, game.start.getVisibility());

		ImageView cell = pair(0).get(0);
		cell.performClick();
		// The first key of `pairs` is the picture of `pair(0)`, so a tap after START must uncover
		// the cell's own picture.
		assertEquals(pairs.keySet().iterator().next().intValue(), picture(cell));
	}

	@Test
	public void matchingPairScoresAndUncoveredCardIgnoresTaps() {
		start();
		List<ImageView> pair = pair(0);
		pair.get(0).performClick();
		pair.get(1).performClick();
		assertEquals("Twoj wynik:1", game.widokWynik.getText().toString());
		// Were an uncovered card still to count, two taps on it would score again.
		pair.get(0).performClick();
		pair.get(0).performClick();
		assertEquals("Twoj wynik:1", game.widokWynik.getText().toString());
		// Two seconds lets any delayed covering run. Matched cells must still show their picture,
		// and a match shows no toast.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		for (ImageView cell : pair) assertEquals(picture(pair.get(1)), picture(cell));
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void wrongPairShowsMessageAndIsCoveredAfterOneSecond() {
		start();
		// Three different pictures, so the first two taps mismatch and the third comes while they
		// are still shown.
		ImageView first = pair(0).get(0), second = pair(1).get(0), other = pair(2).get(0);
		first.performClick();
		second.performClick();
		assertTrue(Arrays.asList("Ile dziś piłeś?", "Przecież to jest proste!", "Ogarnij się!", "Nie śpij", "IQ małpy",
				"Źle!", "Źle!!", "Źle!!!", "Źle!!!!", "Błąd!").contains(ShadowToast.getTextOfLatestToast()));
		other.performClick();
		// A tap during the wait is ignored, so `other` stays covered.
		assertEquals(R.drawable.czarne, picture(other));

		// At 999 ms both cards are still face up, and 1 ms more covers them. This pins the delay
		// at exactly one second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
		assertTrue(picture(first) != R.drawable.czarne && picture(second) != R.drawable.czarne);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(R.drawable.czarne, picture(first));
		assertEquals(R.drawable.czarne, picture(second));

		// Once both are covered, taps are accepted again, and the mismatch has added nothing to
		// the score.
		other.performClick();
		assertTrue(picture(other) != R.drawable.czarne);
		assertEquals("Twoj wynik:0", game.widokWynik.getText().toString());
	}

	@Test
	public void eightPairsWinAndOpenTheWinScreen() throws Exception {
		start();
		for (List<ImageView> pair : pairs.values()) {
			// Checked before each pair, so the game may only end after the eighth match.
			assertFalse(game.isFinishing());
			pair.get(0).performClick();
			pair.get(1).performClick();
		}
		assertEquals("Twoj wynik:8", game.widokWynik.getText().toString());
		assertEquals("WYGRAŁEŚ", ShadowToast.getTextOfLatestToast());
		assertTrue(game.isFinishing());
		// The win starts an intent by action, which `open` then resolves through the manifest to
		// `wygrana`.
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals("com.exampledev.magicPairs.WYGRANA", next.getAction());
		assertEquals(wygrana.class, open(next).getClass());
	}

	@Test
	public void winScreenButtonOpensMenu() throws Exception {
		// The win screen is opened straight from its action, without playing a game first.
		press(open(new Intent("com.exampledev.magicPairs.WYGRANA")), R.id.button1, menu.class);
	}
}
