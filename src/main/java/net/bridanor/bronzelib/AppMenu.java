/*
 * Shows the menu as a two-item AlertDialog and sets the static isClose back to true in the dismiss
 * listener, which runs after an item is picked or the dialog is cancelled.
 */
package net.bridanor.bronzelib;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * The main screen's menu: Settings and Help. isClose is false while it is open.
 */
public class AppMenu {
	public static boolean isClose = true;

	public AppMenu(final MainApp act) {
		try {
			isClose = false;
			String[] items = {act.getString(R.string.arb_setting), act.getString(R.string.help)};

			new AlertDialog.Builder(act).setItems(items, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Item 0 opens Setting; any other index opens HelpActivity.
					act.startActivity(new Intent(act, which == 0 ? Setting.class : HelpActivity.class));
				}
			}).setOnDismissListener(new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface dialog) {
					isClose = true;
				}
			}).show();
		} catch (Exception e) {
			Global.addError("040", e);
		}
	}
}
