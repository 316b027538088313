package net.bridanor.bronzelib;

import android.os.Bundle;
import android.widget.TextView;

import com.mhm.arbactivity.ArbBaseActivity;

/**
 * The help text, shown on the first start and from the menu.
 */
public class HelpActivity extends ArbBaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TextView textHelp = new TextView(this);
		textHelp.setPadding(32, 32, 32, 32);
		textHelp.setText(R.string.help_text);
		setContentView(textHelp);
	}
}
