// Stand-in for the maker's library com.mhm (not served by any registry).
package com.mhm.arbstandard;

public class ArbGlobal {
	/** The text with its first letter in upper case. */
	public static String correctWordEnglish(String text) {
		return text.equals("") ? text : text.substring(0, 1).toUpperCase() + text.substring(1);
	}
}
