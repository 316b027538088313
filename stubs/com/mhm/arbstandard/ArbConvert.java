// Stand-in for the maker's library com.mhm (not served by any registry): a resource's id by name.
package com.mhm.arbstandard;

import android.content.Context;

public class ArbConvert {
	/** 0 when absent; an empty package means the app's own. */
	public static int TextToID(Context context, String packageName, String name, String type) {
		return context.getResources().getIdentifier(name, type, packageName.equals("") ? context.getPackageName() : packageName);
	}
}
