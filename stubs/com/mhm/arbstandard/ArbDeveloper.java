// Stand-in for the maker's library com.mhm (not served by any registry): the developer option
// that switches to test ad ids, read from the app's preferences.
package com.mhm.arbstandard;

import android.app.Activity;
import android.content.Context;

public class ArbDeveloper {
	public static boolean isAds = false;

	public static void reloadDeveloperOption(Activity act) {
		isAds = act.getSharedPreferences("ArbDeveloper", Context.MODE_PRIVATE).getBoolean("isAds", false);
	}
}
