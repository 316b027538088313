/*
 * Checks that the Setting screen shows the launch defaults and saves its changes on finish. A new
 * launch reads them back, and they change row text size, speech rate, speaking and spelling
 * suggestions. Its two speech buttons start the expected intents.
 */
package net.bridanor.bronzelib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class SettingTest {
	/**
	 * Text size of the first line in the first row of a search for "book".
	 */
	private float rowTextSize(MainApp act) {
		ListView list = MainAppTest.search(act, "book");
		return ((TextView) ((LinearLayout) list.getChildAt(0)).getChildAt(0)).getTextSize();
	}

	@Test
	public void settingsAreShownSavedKeptAfterARestartAndTakeEffect() {
		MainApp act = MainAppTest.launch().get();
		float mediumSize = rowTextSize(act);
		Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
		assertTrue(((CheckBox) setting.findViewById(R.id.checkSpeak)).isChecked());
		assertTrue(((RadioButton) setting.findViewById(R.id.radioFontMedium)).isChecked());

		((CheckBox) setting.findViewById(R.id.checkSpelling)).setChecked(false);
		((CheckBox) setting.findViewById(R.id.checkSpeak)).setChecked(false);
		((RadioButton) setting.findViewById(R.id.radioFontLarge)).setChecked(true);
		((SeekBar) setting.findViewById(R.id.seekRate)).setProgress(15);
		setting.finish();
		assertEquals(setting.getString(R.string.arb_save_setting), ShadowToast.getTextOfLatestToast());

		// launch resets the statics to their defaults, so the values seen here must be the saved
		// ones read back.
		act = MainAppTest.launch().get();
		assertEquals(15, act.rateSpeak);
		assertTrue(rowTextSize(act) > mediumSize);
		// Speaking is off, so the search inside rowTextSize spoke nothing.
		assertNull(MainAppTest.spoken());
		MainAppTest.search(act, "bok");
		// With spelling off, a misspelt word gets the not-found toast instead of suggestions.
		assertEquals(act.getString(R.string.arb_not_found), ShadowToast.getTextOfLatestToast());

		setting = Robolectric.buildActivity(Setting.class).setup().get();
		assertFalse(((CheckBox) setting.findViewById(R.id.checkSpelling)).isChecked());
		assertTrue(((RadioButton) setting.findViewById(R.id.radioFontLarge)).isChecked());
		assertEquals(15, ((SeekBar) setting.findViewById(R.id.seekRate)).getProgress());
	}

	@Test
	public void buttonsDownloadAndTeachSpeech() {
		MainApp act = MainAppTest.launch().get();
		Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
		// Clears the help screen that the first start queued.
		shadowOf(act).getNextStartedActivity();
		setting.clickDownloadSpeech(null);
		// The download intent is started on the main activity, not on the settings screen.
		assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(act).getNextStartedActivity().getAction());
		setting.clickLearnSpeech(null);
		assertEquals(Intent.ACTION_VIEW, shadowOf(setting).getNextStartedActivity().getAction());
	}
}
