/*
 * Launches the fr build and checks that the splash gives way to the main screen with the
 * conversation button but no example button. It checks that searching "école" lists and speaks
 * "École", and that the speech engine is set to French once it reports ready.
 */
package net.bridanor.bronzelib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(AppRunner.Fr.class)
public class FrTest {
	@Test
	public void frenchAppStartsWithoutExamplesAndSearchesAndSpeaksFrench() {
		MainApp act = MainAppTest.launch().get();
		assertEquals("net.bridanor.dictionaryfr", act.getPackageName());
		assertFalse(act.findViewById(R.id.include_splash).isShown());
		assertTrue(act.findViewById(R.id.include_main).isShown());
		assertFalse(act.findViewById(R.id.imageExample).isShown());
		assertTrue(act.findViewById(R.id.imageConversation).isShown());

		ListView list = MainAppTest.search(act, "école");
		assertEquals("École", list.getAdapter().getItem(0));
		assertEquals("École", MainAppTest.spoken());
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		// The language is set only when the init callback reports success, so the test fires it by
		// hand.
		shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		assertEquals("fr", shadowOf(tts).getCurrentLanguage().getLanguage());
	}
}
