// Stand-in for the maker's library com.mhm (not served by any registry). Not rebuilt: the example
// and conversation files are hidden by this encryption, and by the owner's rule none is decoded
// or shipped, so More finds no file and this is never reached.
package com.mhm.arbstandard;

import android.content.Context;

public class ArbAES {
	public String decryptFile(Context context, int rawId, String key) {
		throw new UnsupportedOperationException("ArbAES is a stand-in that does not decrypt");
	}
}
