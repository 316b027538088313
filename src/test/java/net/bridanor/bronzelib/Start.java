/*
 * Unlike MainAppTest.launch it resets no static settings, so they keep whatever values the process
 * holds. Output marks the package, any activity started on the way, the dialog and the toast with
 * "== " lines, and prints the screen as a tree, one space deeper per level.
 */
package net.bridanor.bronzelib;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: mvn test -Dtest=Start [-Dapp=fr] [-Dword=...]. Launches MainApp as the app, lets the
 * splash pass, searches the word when one is given, and prints what the screen shows.
 */
@RunWith(AppRunner.class)
public class Start {
	@Test
	public void start() {
		MainApp act = Robolectric.buildActivity(MainApp.class).setup().get();
		// Five seconds of looper time lets the splash timer run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		System.out.println("== " + act.getPackageName());
		// On a first start this is the help screen.
		Intent started = shadowOf(act).getNextStartedActivity();
		if (started != null)
			System.out.println("== started " + started.getComponent().getShortClassName());

		String word = System.getProperty("word", "");
		if (!word.equals("")) {
			act.editInput.setText(word);
			act.findViewById(R.id.imageSearch).performClick();
			// Runs only the tasks already due; no time is advanced.
			shadowOf(Looper.getMainLooper()).idle();
		}
		print(act.getWindow().getDecorView(), "");

		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== dialog");
			print(dialog.getWindow().getDecorView(), "");
		}
		if (ShadowToast.getLatestToast() != null)
			System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Prints visible views depth first: the text of each non-empty TextView, the id name of each
	 * ImageView that has an id, then the children. A view that is not VISIBLE is skipped with its
	 * whole subtree.
	 */
	static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(indent + ((TextView) view).getText());
		else if (view instanceof ImageView && view.getId() > 0)
			System.out.println(indent + "[" + view.getResources().getResourceEntryName(view.getId()) + "]");
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + " ");
	}
}
