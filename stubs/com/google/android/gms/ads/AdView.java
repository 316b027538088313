// Stand-in for Google's ads library (no network): a plain grey box of its size with the word "Ad",
// that reports loaded to its listener when it has an ad unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class AdView extends View {
	private AdSize adSize = AdSize.MEDIUM_RECTANGLE;
	private String adUnitId = "";
	private AdListener adListener;
	private final Paint paint = new Paint();

	public AdView(Context context) {
		super(context);
		paint.setTextSize(48);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		if (adListener != null && !adUnitId.equals(""))
			adListener.onAdLoaded();
	}

	public void destroy() {
		adListener = null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (adSize.width * density), (int) (adSize.height * density));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.LTGRAY);
		canvas.drawText("Ad", 24, 64, paint);
	}
}
