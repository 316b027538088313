package net.bridanor.bronzelib;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Rows of a word over its meaning, up to the first null. With isAds on, the row the main screen
 * picks also holds its native ad.
 */
public class AdapterWord extends AdapterSentences {
	private boolean isAds;

	public AdapterWord(Global.TWord[] words, boolean isAds) {
		super(new String[words.length], new String[words.length], 0);
		this.isAds = isAds;

		while (count < words.length && words[count] != null) {
			latin[count] = words[count].Latin;
			arabic[count] = words[count].Arabic;
			count++;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout layout = (LinearLayout) super.getView(position, convertView, parent);
		if (isAds && Global.act.isLoadNative(position))
			Global.act.addNativeAds(layout);

		return layout;
	}
}
