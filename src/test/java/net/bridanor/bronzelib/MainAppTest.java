/*
 * Drives MainApp end to end under Robolectric with the build's default app. Each test starts from
 * launch, acts through views, then reads results from the answer list, the latest dialog or toast,
 * or the shadow speech engine.
 */
package net.bridanor.bronzelib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.AlertDialog;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import com.google.android.gms.ads.AdView;

@RunWith(AppRunner.class)
public class MainAppTest {
	private ActivityController<MainApp> controller;
	private MainApp act;

	/**
	 * Starts the app as a new process does: the settings and features at their defaults until read.
	 */
	static ActivityController<MainApp> launch() {
		// Statics outlive an activity in the test process, so they are put back to defaults here;
		// otherwise one test's changes would leak into the next.
		TypeApp.isSpeak = TypeApp.isExample = TypeApp.isConversation = TypeApp.isFav = false;
		Setting.IsSpelling = Setting.IsSpeak = Setting.isStartHelp = true;
		Setting.IndexSize = 1;
		Setting.Rate = 10;
		ActivityController<MainApp> controller = Robolectric.buildActivity(MainApp.class).setup();
		// Five seconds of main-looper time runs the delayed posts due by then, which covers the
		// 3-second default of startTimer.
		idle();
		return controller;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
	}

	static ListView search(MainApp act, String word) {
		act.editInput.setText(word);
		act.findViewById(R.id.imageSearch).performClick();
		idle();
		return act.findViewById(R.id.listAnswer);
	}

	static String spoken() {
		return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
	}

	@Before
	public void start() {
		controller = launch();
		act = controller.get();
	}

	/**
	 * The old activity is destroyed first, so its speech engine and ad are released before the
	 * next launch builds new ones.
	 */
	private void restart() {
		controller.pause().stop().destroy();
		controller = launch();
		act = controller.get();
	}

	private void click(int id) {
		act.findViewById(id).performClick();
	}

	private void assertToast(int resId) {
		assertEquals(act.getString(resId), ShadowToast.getTextOfLatestToast());
	}

	private int favIcon() {
		return shadowOf(((ImageView) act.findViewById(R.id.imageFav)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startsToTheMainScreenWithTheDictionaryOpen() {
		assertEquals(View.GONE, act.findViewById(R.id.include_splash).getVisibility());
		assertEquals(View.VISIBLE, act.findViewById(R.id.include_main).getVisibility());
		assertTrue(act.findViewById(R.id.imageExample).isShown());
		// The Latin table of this build's dictionary holds 14 words.
		assertEquals(14, Global.con.getCount("Latin", ""));
	}

	@Test
	public void exactWordInAnyCaseShowsAllItsMeaningsAndIsSpoken() {
		// Case and the surrounding spaces must not stop an exact match; the word has two meanings,
		// so there are two rows, each repeating the Latin word.
		ListView list = search(act, " hOUSE ");
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("House", list.getAdapter().getItem(1));
		assertTrue(Global.isRightWord);
		assertEquals("House", spoken());
	}

	@Test
	public void keyboardSearchShowsTheWordsThatBeginWithIt() {
		act.editInput.setText("wi");
		act.editInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		ListView list = act.findViewById(R.id.listAnswer);
		// No word equals "wi", so the prefix search runs, giving three rows ordered by Latin word,
		// and currentID becomes the id of the first row.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Wind", list.getAdapter().getItem(0));
		assertEquals("Window", list.getAdapter().getItem(2));
		assertFalse(Global.isRightWord);
		assertEquals(10, Global.currentID);
	}

	@Test
	public void searchWordRunsTheSearchAndAnEmptyFieldIsRefused() {
		ViewGroup bar = (ViewGroup) act.findViewById(R.id.imageSearch).getParent();
		act.editInput.setText("tree");
		bar.getChildAt(2).performClick();
		assertEquals("Tree", ((ListView) act.findViewById(R.id.listAnswer)).getAdapter().getItem(0));

		search(act, "  ");
		assertToast(R.string.please_make_sure_entered_word);
	}

	@Test
	public void pickedSuggestionIsSearched() {
		// "bok" matches no word exactly or as a prefix, so a dialog suggests the words within two
		// edits, with "Book" first.
		search(act, "bok");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ListView suggestions = (ListView) shadowOf(dialog).getView();
		assertEquals("Book", suggestions.getAdapter().getItem(0));

		// Picking closes the dialog, puts the word in the field and searches it, which now matches
		// exactly.
		suggestions.performItemClick(null, 0, 0);
		assertFalse(dialog.isShowing());
		assertEquals("Book", act.editInput.getText().toString());
		assertTrue(Global.isRightWord);
	}

	@Test
	public void notFoundWithoutACloseWord() {
		// No word lies within two edits of "xylophone", so no dialog opens and only the not-found
		// toast shows.
		search(act, "xylophone");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertToast(R.string.arb_not_found);
	}

	@Test
	public void speechFollowsTheSpeakSettingButTheSpeakerAlwaysSpeaks() {
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		assertEquals("en", shadowOf(tts).getCurrentLanguage().getLanguage());

		Setting.IsSpeak = false;
		search(act, "sun");
		assertNull(spoken());
		click(R.id.imageSpeaker);
		// The speaker button speaks the field as typed, in lowercase, whatever IsSpeak says.
		assertEquals("sun", spoken());
	}

	@Test
	public void favouriteTurnsOnAndOffIsListedAndLastsAcrossARestart() {
		click(R.id.imageShowFav);
		assertToast(R.string.arb_there_no_favorite);

		search(act, "book");
		click(R.id.imageFav);
		assertEquals(R.drawable.but_fav_true, favIcon());
		click(R.id.imageFav);
		assertEquals(R.drawable.but_fav_false, favIcon());
		click(R.id.imageFav);

		// A changed word is searched, not marked.
		act.editInput.setText("sun");
		click(R.id.imageFav);
		assertEquals(R.drawable.but_fav_false, favIcon());
		click(R.id.imageShowFav);
		ListView favourites = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		assertEquals(1, favourites.getAdapter().getCount());
		assertEquals("Book", favourites.getAdapter().getItem(0));

		// The mark is stored in the database, so it survives a new activity.
		restart();
		search(act, "book");
		assertEquals(R.drawable.but_fav_true, favIcon());
	}

	@Test
	public void longPressOnTheTitleShowsTheTableCountsAndMessages() {
		act.findViewById(R.id.textTitle).performLongClick();
		String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		// The message holds each table's row count and a note that an ad loaded.
		assertTrue(message, message.contains("Latin: 14\nArabic: 16\nRelation: 16"));
		assertTrue(message, message.contains("Ad loaded"));
	}

	@Test
	public void menuOpensOnceWithSettingsAndHelp() {
		// Drains the help screen that the first start opened, so the next read sees only what the
		// menu starts.
		shadowOf(act).getNextStartedActivity();
		click(R.id.linearMenu);
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		click(R.id.linearMenu);
		assertSame(menu, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(2, shadowOf(menu).getItems().length);

		shadowOf(menu).clickOnItem(0);
		idle();
		assertEquals(Setting.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		// Picking an item dismisses the menu, and the dismiss sets isClose back.
		assertTrue(AppMenu.isClose);
		click(R.id.linearMenu);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals(HelpActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void helpShowsOnTheFirstStartOnly() {
		assertEquals(HelpActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		restart();
		// A second launch starts nothing, although launch reset isStartHelp to true.
		assertNull(shadowOf(act).getNextStartedActivity());
	}

	@Test
	public void examplesAndConversationsSayThereAreNone() {
		act.editInput.setText("book");
		click(R.id.imageExample);
		assertToast(R.string.there_no_examples_word);
		click(R.id.imageConversation);
		assertToast(R.string.there_conversation_about_word_sentences);
	}

	/**
	 * Returns the index of the first laid-out row whose third child, after the two text lines, is
	 * an AdView, or -1 when none is.
	 */
	private int rowWithAd(ListView list) {
		for (int i = 0; i < list.getChildCount(); i++)
			if (((ViewGroup) list.getChildAt(i)).getChildAt(2) instanceof AdView)
				return i;
		return -1;
	}

	@Test
	@Config(qualifiers = "h1000dp")
	public void adShowsOnceInARowFromFourAndIsFreedOnClose() {
		ListView list = search(act, "s");
		assertEquals(5, list.getChildCount());
		assertEquals(4, rowWithAd(list));

		list = search(act, "s");
		assertEquals(-1, rowWithAd(list));
		assertNull(act.nativeAd);

		restart();
		assertNotNull(act.nativeAd);
		controller.pause().stop().destroy();
		assertNull(act.nativeAd);
	}

	@Test
	public void backClosesOnTheSecondPress() {
		// The first back press only warns; the second finishes.
		act.onBackPressed();
		assertFalse(act.isFinishing());
		act.onBackPressed();
		assertTrue(act.isFinishing());
	}
}
