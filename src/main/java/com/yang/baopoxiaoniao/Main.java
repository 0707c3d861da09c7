/*
 * Hosts the game as a 320x480 fill-mode activity at 40 frames per second, places a banner ad along
 * the bottom and connects the feedback, update and analytics services. The back key is captured to
 * show a confirm-exit dialog instead of leaving at once. The ad listener callbacks are empty apart
 * from fixed return values.
 */
package com.yang.baopoxiaoniao;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.controller.listener.AdsMogoListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.NotificationType;
import com.umeng.fb.UMFeedbackService;
import com.umeng.update.UmengUpdateAgent;
import com.yang.tool.UserUtil;

import loon.LGameAndroid2DActivity;

public class Main extends LGameAndroid2DActivity implements AdsMogoListener {
	private static final String MOGOID = "YOUR_ADSMOGO_APP_ID";
	private static int SCREEN_WIDTH = 320, SCREEN_HIGH = 480;
	private Dialog mdialog = null;
	static final int DIALOG_EXIT = 2;
	AdsMogoLayout adMogoLayoutCode;

	@Override
	public void onMain() {
		maxScreen(SCREEN_WIDTH, SCREEN_HIGH);
		initialization(true, LMode.Fill);
		setShowLogo(false);
		setFPS(40);
		// The screen receives this activity as its context for starting activities, opening
		// feedback and uploading scores.
		setScreen(new GameScreen(this));
		AddAds();
		showScreen();
		
		UMFeedbackService.enableNewReplyNotification(this,
				NotificationType.AlertDialog);
		UmengUpdateAgent.update(this);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UserUtil.autoRegister(this);
	}

	private void AddAds() {
		adMogoLayoutCode = new AdsMogoLayout(this, MOGOID, true); // new一个广告对象
		// Full width and content height; with BOTTOM gravity, the banner sits over the bottom edge
		// of the game view.
		FrameLayout.LayoutParams adsParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		adsParams.topMargin = 0;// 广告距离上边的间距
        adMogoLayoutCode.setAdsMogoListener(this);
		adsParams.gravity = Gravity.BOTTOM; // 设置广告在底部
		getFrameLayout().addView(adMogoLayoutCode, adsParams);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result = true;
		// Back opens the exit dialog and reports the event as handled; every other key goes to the
		// default dispatch.
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			showDialog(DIALOG_EXIT);
			break;
		default:
			result = super.dispatchKeyEvent(event);
		}
		return result;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		switch (id) {
		case DIALOG_EXIT:
			View tableView = LayoutInflater.from(getApplication()).inflate(
					R.layout.exitdialog, null);

			Button confirm = (Button) tableView.findViewById(R.id.btn_confirm);
			Button cancel = (Button) tableView.findViewById(R.id.btn_cancel);

			// One listener serves both buttons by view id: confirm finishes the activity and
			// cancel closes the dialog held in mdialog.
			View.OnClickListener Listener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					switch (v.getId()) {
					case R.id.btn_confirm:
						Main.this.finish();
						break;
					case R.id.btn_cancel:
						mdialog.cancel();
						break;
					default:
						break;
					}
				}
			};
			confirm.setOnClickListener(Listener);
			cancel.setOnClickListener(Listener);

			builder.setView(tableView);
			// Kept in a field so the cancel button, whose listener was built before the dialog
			// existed, can reach it.
			mdialog = builder.create();
			dialog = mdialog;
			break;
		}
		return dialog;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Forwards resume and pause to the analytics agent.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onGamePaused() {
	}

	@Override
	public void onGameResumed() {
	}

	@Override
	protected void onDestroy() {
		// The null check covers a destroy that happens before onMain has created the ad layout.
		if (null != adMogoLayoutCode) {
			adMogoLayoutCode.clearThread(); // 释放资源
		}
		super.onDestroy();
	}
	@Override
	public void onFailedReceiveAd() {
		
	}

	@Override
	public void onRealClickAd() {
		
	}

	@Override
	public void onReceiveAd(ViewGroup adView, String adType) {
	}

	@Override
	public void onCloseMogoDialog() {
		
	}

	@Override
	public Class getCustomEvemtPlatformAdapterClass(AdsMogoCustomEventPlatformEnum arg0) {
		return null;
	}

	@Override
	public boolean onCloseAd() {
		return false;
	}

	@Override
	public void onClickAd(String arg0) {
		
	}

	@Override
	public void onRequestAd(String arg0) {
		
	}
}
