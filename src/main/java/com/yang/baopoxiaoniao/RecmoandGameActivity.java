/*
 * Lists recommended games fetched in the background and opens a game's download address in a
 * browser when it is tapped. onCreate checks the network, shows a progress dialog and starts
 * getRecomandGame, whose worker thread stores the list in game and posts message 1 to mHandler.
 * The handler closes the dialog and calls UpdateGameList, which turns the list into maps and gives
 * them to a GameAdapter. The click listener reads the same game field by position, so clicks only
 * work once the list has loaded.
 */
package com.yang.baopoxiaoniao;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.yang.tool.RecmoandGame;
import com.yang.tool.UserUtil;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecmoandGameActivity extends Activity {

	private ListView listview;
	ProgressDialog pDialog;

	List data;
	private List<RecmoandGame> game;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recmoandgame);
		findView();
		// The dialog and fetch start only when isNetworkAvailable does not throw ConnectException;
		// otherwise the list stays empty.
		try {
			UserUtil.isNetworkAvailable(this);
			showProgressDialog();
			getRecomandGame();
		} catch (ConnectException e) {
			Toast.makeText(this, "无可用的网络连接 ……请打开网络", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}

	}

	private void findView() {
		listview = (ListView) findViewById(R.id.recmandgame);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 用浏览器打开游戏下载地址
				try {
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					// Adapter positions map straight to game entries because fromGameToData keeps
					// the list order.
					Uri content_url = Uri.parse(game.get(position)
							.getDownloadUrl());
					intent.setData(content_url);
					startActivity(intent);
				} catch (Exception e) {

				}
			}
		});
	}

	private void getRecomandGame() {
		new Thread() {
			@Override
			public void run() {
				// A null result is passed through to UpdateGameList, which shows the failure
				// toast.
				game = UserUtil.getRecmoandGame();
				mHandler.sendEmptyMessage(1);
			}
		}.start();
	}

	private void showProgressDialog() {
		if (pDialog == null) {
			pDialog = new ProgressDialog(this);
		}
		pDialog.setTitle("正在加载…… ");
		pDialog.show();
	}

	private void CancelDialog() {
		if ((pDialog != null) && pDialog.isShowing())
			pDialog.dismiss();
	}

	private void UpdateGameList() {
		if (game != null) {
			// 初始化
			data = fromGameToData(game);
			// "GameName" and "Discription" must match the keys written by fromGameToData; each is
			// bound to the view id at the same index.
			listview.setAdapter(new GameAdapter(this, data,
					R.layout.gamerecomand_item, new String[] { "GameName",
							"Discription" }, new int[] { R.id.game_name,
							R.id.game_description }));
		} else
			Toast.makeText(this, "获取数据失败,请确认网络已连接", Toast.LENGTH_LONG).show();
	}

	private List fromGameToData(List<RecmoandGame> list) {
		List data = new ArrayList();
		for (RecmoandGame game : list) {
			Map map = new HashMap();
			map.put("GameName", game.getGameName());
			map.put("Discription", game.getDiscription());
			// "ImgURL" is not among the keys bound in UpdateGameList, so SimpleAdapter never binds
			// it to a view.
			map.put("ImgURL", game.getImageUrl());
			data.add(map);
		}
		return data;
	}

	/**
	 * Created during construction like any field initializer, so it exists before onCreate starts
	 * the worker thread that posts to it.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Closes the progress dialog for every message, before the switch acts on message 1.
			CancelDialog();
			switch (msg.what) {
			case 1:
				UpdateGameList();
				break;
			}
			super.handleMessage(msg);
		}

	};
}
