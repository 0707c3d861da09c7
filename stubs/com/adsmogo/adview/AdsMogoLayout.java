package com.adsmogo.adview;

import android.content.Context;
import android.widget.FrameLayout;

import com.adsmogo.controller.listener.AdsMogoListener;

/** Stand-in for the AdsMogo ad service's banner: a view that fetches and shows no ad. */
public class AdsMogoLayout extends FrameLayout {

	public AdsMogoLayout(Context context, String appId, boolean manualRefresh) {
		super(context);
	}

	/** The listener is told of ads; this stand-in has none to tell of. */
	public void setAdsMogoListener(AdsMogoListener listener) {
	}

	/** Stops the ad threads; this stand-in runs none. */
	public void clearThread() {
	}
}
