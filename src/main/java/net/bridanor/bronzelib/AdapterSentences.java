/*
 * Builds each list row on demand as a vertical LinearLayout with two TextViews: the latin string,
 * aligned left, over the arabic string at the same index, aligned right. getCount reports count,
 * not the length of the arrays, so count may be smaller but must never exceed either array.
 */
package net.bridanor.bronzelib;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Rows of a Latin line over its Arabic line, in the text size chosen in the settings.
 */
public class AdapterSentences extends BaseAdapter {
	protected String[] latin, arabic;
	protected int count;

	public AdapterSentences(String[] latin, String[] arabic, int count) {
		this.latin = latin;
		this.arabic = arabic;
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public Object getItem(int position) {
		return latin[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A new layout is made on every call and convertView is never reused; subclasses cast the
		// result to LinearLayout.
		LinearLayout layout = new LinearLayout(parent.getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(16, 8, 16, 8);
		addText(layout, latin[position], Gravity.LEFT);
		addText(layout, arabic[position], Gravity.RIGHT);
		return layout;
	}

	private void addText(LinearLayout layout, String text, int gravity) {
		TextView textView = new TextView(layout.getContext());
		textView.setTextAppearance(Setting.getSizeText());
		textView.setGravity(gravity);
		textView.setText(text);
		layout.addView(textView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	}
}
