/*
 * Shows the player's own name and scores plus a ranking list, both fetched off the UI thread.
 * onCreate checks the network, shows a progress dialog and starts getUserInfo, whose worker thread
 * stores the user and rank list in fields and then posts message 1 to mHandler. The handler closes
 * the progress dialog and calls UpdateUserInfo, which fills the text views and builds a
 * RankAdapter from the maps made by fromUserToData. Tapping the user icon opens a rename dialog; a
 * successful rename calls getUserInfo again to reload everything.
 */
package com.yang.baopoxiaoniao;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.yang.tool.User;
import com.yang.tool.UserUtil;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankActivity extends Activity {

    /**
     * Created lazily by showProgressDialog and reused on later loads; CancelDialog tolerates it
     * still being null.
     */
    ProgressDialog pDialog;
    private ImageView userIcon;
    private TextView userName, highScore, currentScore;
    private ListView listView;
    /**
     * Written by the worker thread and read by UpdateUserInfo; a null left here makes
     * UpdateUserInfo show the failure toast instead of the data.
     */
    private User user = null;
    private List userList;
    private static final int DIALOG_MODIFYNAME = 110;
    /**
     * Built during construction of the activity, so it is bound to that thread's looper and
     * handleMessage runs there, not on the worker thread that posts to it.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Runs before the switch, so the progress dialog closes for any message, not only for
            // message 1.
            CancelDialog();
            switch (msg.what) {
            case 1:
                UpdateUserInfo();
                break;
            }
            super.handleMessage(msg);
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rank);
        findView();
        // The progress dialog and the fetch start only if isNetworkAvailable returns without
        // throwing ConnectException; otherwise only the toast appears and nothing is loaded.
        try {
            UserUtil.isNetworkAvailable(this);
            showProgressDialog();
            getUserInfo();
        } catch (ConnectException e) {
            Toast.makeText(this, "无可用的网络连接 ……请打开网络", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        AlertDialog dialog = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Only DIALOG_MODIFYNAME builds a dialog; any other id returns null. The platform's
        // showDialog mechanism creates it once and reuses it, so later opens show the same
        // EditText.
        switch (id) {
        case DIALOG_MODIFYNAME:
            builder.setTitle("修改用户名");
            View mView = LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.modify_username_dialog, null);
            final EditText newName = (EditText) mView
                    .findViewById(R.id.new_username);
            builder.setView(mView);
            builder.setCancelable(true);
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String userName = newName.getText().toString();
                    // An empty name shows the "cannot be empty" toast and never reaches
                    // ModifyUserName.
                    if (userName != null && !userName.equals("")) {
                        if (UserUtil.ModifyUserName(getApplicationContext(),
                                userName)) {
                            Toast.makeText(getApplicationContext(), "修改成功",
                                    Toast.LENGTH_SHORT).show();
                            // This reload runs without showProgressDialog; when the progress
                            // dialog is not showing, the handler's CancelDialog call does nothing.
                            getUserInfo();
                        } else {
                            Toast.makeText(getApplicationContext(), "修改失败，请稍后再试",
                                    Toast.LENGTH_SHORT).show();
                        }
                        dialog.cancel();
                    } else
                        Toast.makeText(getApplicationContext(), "用户名不能为空",
                                Toast.LENGTH_SHORT).show();
                }
            });
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            dialog = builder.create();
            break;
        }
        return dialog;
    }

    private void findView() {
        userName = (TextView) findViewById(R.id.username);

        highScore = (TextView) findViewById(R.id.hscore);

        currentScore = (TextView) findViewById(R.id.score);
        userIcon = (ImageView) findViewById(R.id.user_icon);
        userIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDialog(DIALOG_MODIFYNAME);
            }
        });
        listView = (ListView) findViewById(R.id.rank);
    }

    private void getUserInfo() {
        // 网络获取用户信息和排行
        new Thread() {
            @Override
            public void run() {
                user = UserUtil.getUserInfo(getApplicationContext());
                userList = UserUtil.getRank();
                mHandler.sendEmptyMessage(1);
            }
        }.start();
    }

    private void UpdateUserInfo() {
        // Both results must be non-null; one failed fetch is enough to show the failure toast and
        // leave the views unchanged.
        if (user != null && userList != null) {
            userName.setText(user.getUserName());
            highScore.setText(user.getHighScore() + "");
            currentScore.setText(user.getCurrentScore() + "");
            // 初始化
            List data = fromUserToData(userList);
            // The keys "UserName" and "Score" must match those written by fromUserToData, and each
            // is bound to the view id at the same index.
            listView.setAdapter(new RankAdapter(this, data, R.layout.rankitem,
                    new String[] { "UserName", "Score" }, new int[] {
                            R.id.username, R.id.score }));
        } else
            Toast.makeText(this, "获取数据失败,请确认网络已连接", Toast.LENGTH_LONG).show();
    }

    /**
     * Turns each User into a map of its name and current score, in list order; a list of three
     * users gives three maps and so three rows. The high score is not included.
     */
    private List fromUserToData(List<User> list) {
        List data = new ArrayList();
        for (User user : list) {
            Map map = new HashMap();
            map.put("UserName", user.getUserName());
            map.put("Score", user.getCurrentScore());
            data.add(map);
        }
        return data;
    }

    private void showProgressDialog() {
        if (pDialog == null) {
            pDialog = new ProgressDialog(this);
        }
        pDialog.setTitle("正在加载…… ");
        pDialog.show();
    }

    /**
     * Safe to call when the dialog was never created or is already dismissed, since both cases are
     * checked first.
     */
    private void CancelDialog() {
        if ((pDialog != null) && pDialog.isShowing())
            pDialog.dismiss();
    }
}
