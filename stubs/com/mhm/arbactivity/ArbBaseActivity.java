// Stand-in for the maker's library com.mhm (not served by any registry): the base of the settings and help screens.
package com.mhm.arbactivity;

import android.app.Activity;

public class ArbBaseActivity extends Activity {
}
