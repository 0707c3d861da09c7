package com.adsmogo.adview;

import android.content.Context;
import android.widget.FrameLayout;

import com.adsmogo.controller.listener.AdsMogoListener;

/** Stand-in for the AdsMogo ad service's banner: a view that fetches and shows no ad. */
public class AdsMogoLayout extends FrameLayout {

	private AdsMogoListener listener;

	public AdsMogoLayout(Context context, String appId, boolean manualRefresh) {
		super(context);
	}

	public void setAdsMogoListener(AdsMogoListener listener) {
		this.listener = listener;
	}

	/** Stops the ad threads; this stand-in runs none. */
	public void clearThread() {
		listener = null;
	}
}
