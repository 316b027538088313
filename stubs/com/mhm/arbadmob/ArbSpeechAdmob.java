// Stand-in for the maker's library com.mhm (not served by any registry): the splash timer that
// runs the app's start hooks, and a back press that asks once more before closing.
package com.mhm.arbadmob;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.mhm.arbactivity.ArbSpeechActivity;

public class ArbSpeechAdmob extends ArbSpeechActivity {
	public boolean isDoubleClose = false;
	private boolean isBackOnce = false;

	public void startTimer() {
		startTimer(3);
	}

	public void startTimer(int seconds) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				reloadLanguageReg();
				if (openConnection()) {
					startSetting();
					showProgram();
				}
			}
		}, seconds * 1000L);
	}

	public void reloadLanguageReg() {
	}

	public boolean openConnection() {
		return true;
	}

	public void startSetting() {
	}

	public void showProgram() {
	}

	@Override
	public void onBackPressed() {
		if (isDoubleClose && !isBackOnce) {
			isBackOnce = true;
			Toast.makeText(this, "Press back again to close", Toast.LENGTH_SHORT).show();
		} else
			super.onBackPressed();
	}
}
