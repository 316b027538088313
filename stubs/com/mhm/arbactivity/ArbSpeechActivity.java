// Stand-in for the maker's library com.mhm (not served by any registry): speaks words through
// Android's TextToSpeech in the app's language.
package com.mhm.arbactivity;

import java.util.Locale;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

public class ArbSpeechActivity extends ArbCompatActivity {
	public enum TLanguage { English, French }

	public TLanguage typeLang1 = TLanguage.English;
	/** 10 is the normal rate. */
	public int rateSpeak = 10;
	private TextToSpeech textToSpeech;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
			public void onInit(int status) {
				if (status == TextToSpeech.SUCCESS)
					textToSpeech.setLanguage(typeLang1 == TLanguage.French ? Locale.FRENCH : Locale.ENGLISH);
			}
		});
	}

	public void speakOut(String word, boolean isSound) {
		textToSpeech.setSpeechRate(rateSpeak / 10f);
		textToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, null, null);
	}

	public void downloadSpeech() {
		startActivity(new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA));
	}

	@Override
	protected void onDestroy() {
		textToSpeech.shutdown();
		super.onDestroy();
	}
}
