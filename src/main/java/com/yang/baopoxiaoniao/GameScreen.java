/*
 * Runs a tap-to-clear bird puzzle on a 7-row by 6-column grid of bird types, where -1 marks an
 * empty cell. The engine calls alter on each update to advance three timers: a 50 ms refill loop,
 * a 1 s countdown and a 100 ms shatter animation. It calls draw to render whichever of the four
 * GameState screens is active. touchDown only records the touched cell for highlighting and a
 * click sound, while touchUp does the work, routing by GameState to the menu, game, game-over or
 * pause handler. A clearing tap blocks further taps through isCompletion until CheckAndSetNewBird
 * has dropped and refilled every gap.
 */
package com.yang.baopoxiaoniao;

import android.content.Context;
import android.content.Intent;

import com.umeng.fb.UMFeedbackService;
import com.yang.tool.UserUtil;

import java.util.Random;

import loon.core.graphics.LComponent;
import loon.core.graphics.Screen;
import loon.core.graphics.component.ClickListener;
import loon.core.graphics.component.LButton;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;
import loon.core.input.LTouch;
import loon.core.timer.LTimer;
import loon.core.timer.LTimerContext;

public class GameScreen extends Screen {

	/**
	 * Shared by the first fill in InitBird and the top-row refill in CheckAndSetNewBird.
	 */
	public static Random rand = new Random();

	// 按钮
	private LButton rank, tuijian;
	// 计时器
	private LTimer timer_MainLoop, timer_Clock, timer_Animation;
	// ***************图片****************
	private LTexture MainMenu = null, Game_bg = null, Score_image = null, Time_Clock_image = null, Select_image = null,
			TimeBar_Image = null, GameOver_Image = null;

	/**
	 * Five shatter frames, indexed by Frame from 0 to 4.
	 */
	private LTexture[] Broken_Image = new LTexture[5];

	/**
	 * Indexed by bird type; types run from 0 to 7, so every value the fill and refill code can
	 * produce has a texture.
	 */
	private LTexture[] Block = new LTexture[8];

	// 7行6列
	private int[][] Bird = new int[7][6];
	// 0:主页 1:游戏中 2:结束 3:暂停
	private int GameState = 0;
	// 点击的行
	private int Click_row = 0;
	// 点击的列
	private int Click_col = 0;
	// 当前点击的鸟的类型
	private int Select_bird = -1;
	// 当前是否单击了鸟
	private boolean isClick = false;
	// 经验值
	float exp = 0;
	// 等级
	private int Level = 1;
	// 时间
	private int Timecount = 100;
	// 杀鸟数量
	private int KillBirdNum = 0;
	// 得分
	private int Sum_Score = 0;
	// 本关已获得的分数
	private int Every_LevelScore = 0;
	// 是否正在播放消除动画
	private boolean IsBroken = false;
	// 物体碎片帧动画计数
	private int Frame = 0;
	// 是否可以点击
	private Boolean isCompletion = true;

	private LTexture musicOn = null, musicOff = null;
	private LTexture Pause = null;
	// 是否打开背景音乐和杀鸟音乐
	private boolean isMusicOpen = true;
	// 用于暂停对话框
	private LTexture PauseBg = null;
	// 用于帮助菜单
	private LTexture HelpBg = null;
	// 用于总体切换菜单，影响主菜单
	private int MainStatic = 0;

	/**
	 * Used to start the two button activities, open feedback and upload the final score.
	 */
	private Context mContext = null;

	public GameScreen(Context context) {
		super();
		mContext = context;
	}

	/**
	 * Loads every texture and both menu buttons, then calls InitGame so the timers and the board
	 * exist before the first alter or draw.
	 */
	@Override
	public void onLoad() {
		// *******************加载图片函数*************************************************

		MainMenu = new LTexture("assets/mainmenu.jpg");
		Game_bg = new LTexture("assets/bg_game.png");
		Score_image = new LTexture("assets/Score.png");
		Time_Clock_image = new LTexture("assets/time.png");
		Block[0] = new LTexture("assets/block01.png");
		Block[1] = new LTexture("assets/block02.png");
		Block[2] = new LTexture("assets/block03.png");
		Block[3] = new LTexture("assets/block04.png");
		Block[4] = new LTexture("assets/block05.png");
		Block[5] = new LTexture("assets/block06.png");
		Block[6] = new LTexture("assets/block07.png");
		Block[7] = new LTexture("assets/block08.png");
		Broken_Image[0] = new LTexture("assets/broken00.png");
		Broken_Image[1] = new LTexture("assets/broken01.png");
		Broken_Image[2] = new LTexture("assets/broken02.png");
		Broken_Image[3] = new LTexture("assets/broken03.png");
		Broken_Image[4] = new LTexture("assets/broken04.png");
		Select_image = new LTexture("assets/select.png");
		TimeBar_Image = new LTexture("assets/time_bar.png");
		GameOver_Image = new LTexture("assets/gameOver.png");

		musicOn = new LTexture("assets/music_on.png");
		musicOff = new LTexture("assets/music_off.png");
		Pause = new LTexture("assets/pause.png");

		PauseBg = new LTexture("assets/paused_bg.png");
		HelpBg = new LTexture("assets/help.png");

		// ********************加载按钮******************************************************

		tuijian = new LButton("assets/yjtj.png");
		rank = new LButton("assets/rank.png");

		// *******************点击事件***************************************
		tuijian.SetClick(new ClickListener() {

			@Override
			public void DownClick(LComponent arg0, float arg1, float arg2) {

			}

			@Override
			public void DragClick(LComponent arg0, float arg1, float arg2) {

			}

			// Acts only on release, opening the recommended-games activity.
			@Override
			public void UpClick(LComponent arg0, float arg1, float arg2) {
				Intent intent = new Intent();
				intent.setClass(mContext, RecmoandGameActivity.class);
				mContext.startActivity(intent);
			}

		});
		rank.SetClick(new ClickListener() {

			@Override
			public void DownClick(LComponent arg0, float arg1, float arg2) {

			}

			@Override
			public void DragClick(LComponent arg0, float arg1, float arg2) {

			}

			// Acts only on release, opening the ranking activity.
			@Override
			public void UpClick(LComponent arg0, float arg1, float arg2) {
				Intent intent = new Intent();
				intent.setClass(mContext, RankActivity.class);
				mContext.startActivity(intent);
			}

		});
		// *******************按钮位置******************************
		tuijian.setLocation(0, 100);
		rank.setLocation(200, 120);

		// *******************设置按钮可用性******************************************
		tuijian.setEnabled(true);
		rank.setEnabled(true);

		// The buttons are added once here; draw toggles their visibility so they show only on the
		// main menu.
		add(rank);
		add(tuijian);

		InitGame();
		super.onLoad();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	// 初始化函数
	private void InitGame() {
		// Resets score, level and time for a new round. This runs from onLoad and from every start
		// or restart, and each call replaces the three timers with fresh ones.
		exp = 0;
		Level = 1;
		Timecount = 100;
		KillBirdNum = 0;
		Sum_Score = 0;
		Every_LevelScore = 0;
		Select_bird = -1;
		// The first board uses only types 0 and 1; later refills widen the range as Level rises.
		InitBird(2);
		MainStatic = 0;
		// 游戏主循环条
		timer_MainLoop = new LTimer(50);
		// 游戏时间条
		timer_Clock = new LTimer(1000);
		// 动画条
		timer_Animation = new LTimer(100);
		isCompletion = true;

		timer_Clock.start();
		timer_Animation.start();
		timer_MainLoop.start();

		// Re-applies the player's music choice, which both pause paths switch off.
		GameSound.getInstance().SetMusicState(isMusicOpen);
	}

	// 初始化鸟的位置
	private void InitBird(int Level) {
		// Clamps to 7 so nextInt stays within the 8 bird textures; with 2, each cell gets 0 or 1.
		if (Level > 7) {
			Level = 7;
		}
		for (int i = 0; i < 7; i++) {
			for (int j = 0; j < 6; j++) {
				Bird[i][j] = rand.nextInt(Level);
			}
		}
	}

	/**
	 * Called on each update with the elapsed time; each timer's action reports whether its
	 * interval has passed.
	 */
	@Override
	public void alter(LTimerContext c) {
		// The music flag is pushed to GameSound only while playing, so a pause that switched it
		// off stays silent until play resumes. PlayBGMusic then starts or pauses the loop to match
		// the flag.
		if (GameState == 1) {
			GameSound.getInstance().SetMusicState(isMusicOpen);
		}
		GameSound.getInstance().PlayBGMusic();
		// 动画条已到
		if (timer_Animation.action(c.getTimeSinceLastUpdate())) {
			// Frame advances only during a shatter; after five 100 ms steps it wraps to 0 and the
			// animation ends.
			if (IsBroken)
				Frame++;
			if (Frame >= 5) {
				Frame = 0;
				IsBroken = false;
			}
		}
		// 游戏计时条已到
		if (timer_Clock.action(c.getTimeSinceLastUpdate())) {
			// The countdown runs only while playing, so the pause and menu screens freeze it.
			if (GameState == 1)
				Timecount--;
			// Caps the time after a level-up bonus: 70 + 60 = 130, which drops to 129 on the next
			// tick and is then cut to 99.
			if (Timecount > 100) {
				Timecount = 99;
			} else if (Timecount == 0 && GameState == 1) {
				// Running out of time is the only way from play to game over.
				GameState = 2;
			}

		}
		// 游戏主循环条
		if (GameState == 1 && timer_MainLoop.action(c.getTimeSinceLastUpdate())) {

			// Each main-loop tick performs one step of falling and refilling.
			CheckAndSetNewBird();

			// Maps progress in the current level onto the 253-pixel experience bar. The goal is
			// Level * 1500, so at level 1 a level score of 750 gives 126.5 and a score of 1500
			// fills the bar.
			exp = ((float) Every_LevelScore / (Level * 1500)) * 253;
			// 达到一定分数晋级，游戏难度升级，鸟的种类增加
			if (exp >= 253) {
				// A level-up resets the level score, adds 60 seconds and lets refills draw from
				// one more bird type.
				Level++;
				Every_LevelScore = 0;
				Timecount += 60;
			}

			// Drops the 400 ms postponement that GameTouch sets after a clear.
			timer_MainLoop.setDelay(0);
		}
	}

	// 新的鸟的产生
	private void CheckAndSetNewBird() {
		// Counts cells moved or refilled; zero means the board had no gaps.
		int mCount = 0;
		int mBird = Level;
		// Scans bottom-up and pulls the cell above down into each gap, so a gap rises one row per
		// call and birds fall one row per tick. Moving an empty cell into a gap still counts as a
		// move.
		for (int i = 6; i > 0; i--) {
			for (int j = 0; j < 6; j++) {
				if (Bird[i][j] == -1) {
					Bird[i][j] = Bird[i - 1][j];
					Bird[i - 1][j] = -1;
					mCount++;
				}
			}
		}
		for (int j = 0; j < 6; j++) {
			if (Bird[0][j] == -1) {
				// New top-row birds use types 0 to Level, so level 1 gives 0 or 1. Above level 7
				// the range is cut to 0 to 6, which keeps the index under 8.
				if (mBird > 7) {
					mBird = 6;
				}
				Bird[0][j] = rand.nextInt(mBird + 1);
				mCount++;
			}
		}
		// Only a call that finds no gap re-enables taps, so play resumes one tick after the grid
		// is full.
		if (mCount == 0) {
			isCompletion = true;
		}
	}

	// 描绘游戏画面
	private void DrawGame(GLEx g) {
		// 游戏背景图
		g.drawTexture(Game_bg, 0, 0);
		// 得分显示
		g.drawTexture(Score_image, 240, 7);
		// 时钟
		g.drawTexture(Time_Clock_image, 22, 10);
		// 剩余时间
		g.drawString("0:" + Timecount, 60, 45);
		g.drawString("等级:" + Level, 30, 100);
		g.drawString(Sum_Score + "", 170, 45);
		// 背景音乐
		if (isMusicOpen)
			g.drawTexture(musicOn, 250, 75);
		else {
			g.drawTexture(musicOff, 250, 75);

		}
		// 暂停
		g.drawTexture(Pause, 130, 25);

		// 经验条
		g.drawTexture(TimeBar_Image, 32, 56, exp, 16, 0, 0, 253, 10);

		// 鸟类
		for (int i = 0; i < 7; i++)
			for (int j = 0; j < 6; j++) {
				if (Bird[i][j] != -1) {
					// Cells are 45 px wide and 42 px tall starting at (28, 118), the same layout
					// the touch handlers use to map a touch to a cell.
					g.drawTexture(Block[Bird[i][j]], j * 45 + 28, i * 42 + 118);
					// 高亮与被点击的鸟同行或同列的同类鸟
					if (isClick && Select_bird == Bird[i][j] && (i == Click_row || j == Click_col)) {
						// touchUp clears isClick, so the highlight shows only while the finger is
						// down.
						g.drawTexture(Select_image, j * 45 + 25, i * 42 + 118);
					}
				} else {
					// 当前消除的鸟要播放碎片动画
					if (IsBroken) {
						// Keeps the index within the five shatter images.
						if (Frame >= 5)
							Frame = 0;
						g.drawTexture(Broken_Image[Frame], j * 45 + 25, i * 42 + 118);
					}

				}
			}
	}

	// 游戏结束画面描绘函数
	private void DrawGameover(GLEx g) {
		// 游戏背景图
		g.drawTexture(Game_bg, 0, 0);
		// 得分显示
		g.drawTexture(Score_image, 240, 7);
		// 时钟
		g.drawTexture(Time_Clock_image, 22, 10);

		g.drawTexture(GameOver_Image, 55, 100);
		g.drawStyleString(Sum_Score + "", 140, 245, 0xffffff, 0xffffff);

		UserUtil.UpLoadScore(mContext, Sum_Score);
	}

	/**
	 * Draws the frozen board underneath the pause panel.
	 */
	private void DrawPause(GLEx g) {

		DrawGame(g);
		// 暂停的背景图片
		g.drawTexture(PauseBg, 23, 110);
	}

	@Override
	public void draw(GLEx g) {
		// The two menu buttons are shown only on the main menu, and they are hidden while its help
		// page (MainStatic 1) covers it.
		switch (GameState) {
		case 0:
			// 游戏首屏
			g.drawTexture(MainMenu, 0, 0);
			tuijian.setVisible(true);
			rank.setVisible(true);
			if (MainStatic == 1) {
				tuijian.setVisible(false);
				rank.setVisible(false);
				g.drawTexture(HelpBg, 0, 0);				

			}
			break;

		case 1:
			// 游戏界面
			tuijian.setVisible(false);
			rank.setVisible(false);
			DrawGame(g);
			break;

		case 2:
			// 游戏结束
			tuijian.setVisible(false);
			rank.setVisible(false);
			DrawGameover(g);
			break;

		case 3:
			// 暂停
			tuijian.setVisible(false);
			rank.setVisible(false);
			DrawPause(g);
			break;
		}

	}

	// 主菜单触控事件
	private void MainMenuTouch(LTouch t) {
		// Three stacked 140x42 buttons sit at x 150 with y 240, 290 and 340: start, help and
		// feedback. While help is shown, any release returns to the menu.
		int x = (int) t.getX();
		int y = (int) t.getY();
		// 主菜单
		if (MainStatic != 1) {
			if (inRect(x, y, 150, 240, 140, 42)) {// 开始游戏
				// InitGame runs before the state change, so play starts on a fresh board with
				// fresh timers.
				InitGame();
				GameState = 1;
			} else if (inRect(x, y, 150, 290, 140, 42)) {// 帮助
				MainStatic = 1;
			} else if (inRect(x, y, 150, 340, 140, 42)) {// 意见反馈
				
				UMFeedbackService.openUmengFeedbackSDK(mContext);
			}
		} else {

			GameState = 0;
			MainStatic = 0;
		}
	}

	// 游戏触控事件
	private void GameTouch(LTouch t) {
		// Handles a release during play once taps are allowed, and turns a tap on the board into a
		// row-and-column clear.
		int x = (int) t.getX();
		int y = (int) t.getY();
		// The pause button silences music and switches to state 3. Its area lies above y 118, so
		// the board check below then returns.
		if (inRect(x, y, 130, 25, 33, 32)) {
			GameSound.getInstance().SetMusicState(false);
			GameState = 3;
		}
		// 如果当前点击了非鸟类的地方，返回
		if (x < 28 || y < 118)
			return;
		// 获得点击的行列
		int col = (x - 28) / 45;
		// Example: a release at (120, 200) gives column (120-28)/45 = 2 and row (200-118)/42 = 1.
		// An x from 298 or a y from 412 lands outside the grid and returns.
		int row = (y - 118) / 42;
		// 超出合法区域返回
		if (col < 0 || col > 5 || row < 0 || row > 6)
			return;
		// 当前点击的鸟的种类
		int mbird = Bird[row][col];

		// The tapped bird is always counted, so the count is at least 1. Fewer than 3 still
		// removes birds but scores nothing. Points per bird grow with the count: 4 birds give 200,
		// 6 give 600 and 8 give 1600. The level score drives exp, and the total is what is shown
		// and uploaded.
		KillBirdNum = CheckBird(mbird, row, col);

		// 得分判断
		if (KillBirdNum >= 3 && KillBirdNum < 6) {
			Every_LevelScore += KillBirdNum * 50;
			Sum_Score += KillBirdNum * 50;
		} else if (KillBirdNum >= 6 && KillBirdNum < 8) {
			Every_LevelScore += KillBirdNum * 100;
			Sum_Score += KillBirdNum * 100;
		} else if (KillBirdNum >= 8) {
			Every_LevelScore += KillBirdNum * 200;
			Sum_Score += KillBirdNum * 200;
		}
		// 动画条开始
		IsBroken = true;
		// 此时不可以点击
		isCompletion = false;
		// 播放杀鸟的音乐
		GameSound.getInstance().PlayBirdKillSound();
		// 推迟主循环条
		timer_MainLoop.setDelay(400);

	}

	// 消除某一行和某一列中与bird类型相同的鸟，返回消除个数
	private int CheckBird(int bird, int row, int col) {
		// 记录个数
		int mKillBirdNum = 0;
		int i;
		// The row pass runs first and turns the tapped cell into -1, so the column pass does not
		// count that cell again.
		for (i = 0; i < 6; i++) {
			if (Bird[row][i] == bird) {
				Bird[row][i] = -1;
				mKillBirdNum++;
			}
		}

		for (i = 0; i < 7; i++) {
			if (Bird[i][col] == bird) {
				Bird[i][col] = -1;
				mKillBirdNum++;
			}
		}

		return mKillBirdNum;
	}

	public boolean inRect(int x, int y, int rectX, int rectY, int rectW, int rectH) {

		// Edges are inclusive, so a box 140 wide at x 150 accepts x from 150 through 290.
		if (x >= rectX && x <= (rectX + rectW) && y >= rectY && y <= (rectY + rectH)) {
			return true;
		} else
			return false;
	}

	// 手指、鼠标按下时执行的方法
	@Override
	public void touchDown(LTouch t) {

		// 如果游戏正在运行，并且可以点击
		if (GameState == 1 && isCompletion) {

			int x = (int) t.getX();
			int y = (int) t.getY();

			// 如果当前点击了非鸟类的地方，返回
			if (x < 28 || y < 118)
				return;
			// 获得点击的行列
			int col = (x - 28) / 45;
			int row = (y - 118) / 42;
			// 超出合法区域返回
			if (col < 0 || col > 5 || row < 0 || row > 6)
				return;
			// Only records the selection for the highlight; the clear itself waits for touchUp.
			Click_row = row;
			Click_col = col;
			Select_bird = Bird[row][col];
			isClick = true;
			GameSound.getInstance().PlayClickBirdSound();

		}
	}

	@Override
	public void touchMove(LTouch t) {

	}

	// 结束界面触控函数
	private void GameOverTouch(LTouch t) {
		// Two 95x35 buttons side by side at y 290: one returns to the menu, the other restarts
		// with a fresh InitGame.
		int x = (int) t.getX();
		int y = (int) t.getY();
		if (inRect(x, y, 65, 290, 95, 35)) {// 返回主菜单
			GameState = 0;
		} else if (inRect(x, y, 160, 290, 95, 35)) {// 重新开始游戏
			InitGame();
			GameState = 1;
		}
	}

	@Override
	public void onPause() {
		// Leaving the app mid-round switches to the pause screen and silences music. The direct
		// PlayBGMusic call applies that at once instead of waiting for alter, which skips the flag
		// while paused.
		if (GameState == 1) {
			GameState = 3;
		}
		GameSound.getInstance().SetMusicState(false);
		GameSound.getInstance().PlayBGMusic();
		super.onPause();
	}

	// 暂停界面触控函数
	private void GamePauseTouch(LTouch t) {
		int x = (int) t.getX();
		int y = (int) t.getY();
		// Continue keeps the board, score and time; restart rebuilds them through InitGame.
		if (inRect(x, y, 100, 200, 180, 40)) {
			GameState = 1;
		} else if (inRect(x, y, 100, 240, 180, 40)) {
			InitGame();
			GameState = 1;
		}

	}

	// 处理手指离开屏幕时执行的方法
	@Override
	public void touchUp(LTouch t) {
		// Every release ends the highlight started by touchDown.
		isClick = false;
		int x = (int) t.getX();
		// The music toggle is checked before the state dispatch, so it reacts on every screen,
		// though its icon is drawn only on the game and pause screens.
		int y = (int) t.getY();
		// 背景音乐的开关
		if (inRect(x, y, 250, 75, 30, 37))
			isMusicOpen = !isMusicOpen;
		switch (GameState) {
		case 0:
			// 主菜单函数
			MainMenuTouch(t);
			break;

		// Releases are ignored while birds are still falling.
		case 1:
			// 游戏进行中
			if (isCompletion)
				GameTouch(t);
			break;

		case 2:
			// 结束
			GameOverTouch(t);
			break;
		case 3:
			// 暂停
			GamePauseTouch(t);
			break;
		}

	}

}
