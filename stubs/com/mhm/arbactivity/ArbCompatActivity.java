// Stand-in for the maker's library com.mhm (not served by any registry): collects the app's
// messages and shows them on a long press, after the activity's addBeforeMes.
package com.mhm.arbactivity;

import java.util.ArrayList;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

public class ArbCompatActivity extends Activity {
	public static final ArrayList<String> messages = new ArrayList<String>();

	public void addBeforeMes() {
	}

	public static class show_mes_dialog implements View.OnLongClickListener {
		public boolean onLongClick(View v) {
			ArbCompatActivity act = (ArbCompatActivity) v.getContext();
			act.addBeforeMes();
			new AlertDialog.Builder(act).setMessage(TextUtils.join("\n", messages)).show();
			return true;
		}
	}
}
