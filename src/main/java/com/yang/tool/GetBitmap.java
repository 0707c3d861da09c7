/*
 * Loads every game texture once, in the constructor, and keeps them in public fields plus a
 * private 5×13 card grid that callers read through get(col,row). The grid is filled row-major in
 * the order the asset names run: the number 3 through 13, then 1 and 2, each with the prefixes d,
 * c, h and s. The last row then holds j1, j2 and the back images. The card size reported by
 * getPokeWidth and getPokeHigh is read from the first card texture, so InitRes must run before
 * those two assignments.
 */
package com.yang.tool;

import loon.core.graphics.opengl.LTexture;

public final class GetBitmap {
	
	public LTexture Number;
	public LTexture gold;
	public LTexture bg;
	public LTexture wancheng;
	public LTexture meiniu;
	public LTexture start;
	public LTexture music_on;
	public LTexture music_off;
	public LTexture mIcon_zhuang;
	public LTexture mIcon_NM;
	public LTexture freeGold;
	/**
	 * Eleven slots: n0 to n9 sit at indices 0 to 9, and n90 sits at index 10.
	 */
	public LTexture[] mNiu = new LTexture[11];
	public LTexture music;      //当前图片
 	/**
 	 * Row and column follow from a flat card index n as row = n / 13 and col = n % 13. For
 	 * example, n = 5 gives row 0, col 5, the c4 image, and n = 52 gives row 4, col 0, the j1
 	 * image.
 	 */
 	private LTexture[][] mBitmap = new LTexture[5][13]; // 5R 13C
    private float scale = 0.8f;
    private int POKE_WIDTH = 0;
    private int POKE_HIGH = 0;
	
	public GetBitmap()
    {
        InitRes();
        // Every card is reported with the size of the d3 texture at mBitmap[0][0].
        POKE_WIDTH = mBitmap[0][0].getWidth();
        POKE_HIGH = mBitmap[0][0].getHeight();
    }

    public int getPokeWidth()
    {
        return POKE_WIDTH;
    }
 
    public int getPokeHigh(){
        return POKE_HIGH;
    }
	
	 /**
	  * Takes the column first, although the array is indexed [row][col]. Anything outside rows 0–4
	  * or columns 0–12 returns null, and so do row 4 columns 6 to 12, which InitRes never fills.
	  */
	 public LTexture get(int col,int row){
	        return ((row<5) && (row>=0) && (col>=0) && (col<13))? mBitmap[row][col]:null;
	 }
	
	private void InitRes(){ 
		Number =  new LTexture("assets/numbers.png");
        gold = new LTexture("assets/gold.png");
        bg = new LTexture("assets/background_game.png");
        wancheng = new LTexture("assets/button_wancheng.png");
        meiniu = new LTexture("assets/button_meiniu.png");
        start = new LTexture("assets/button_start.png");
        music_on = new LTexture("assets/music_on.png");
        music_off = new LTexture("assets/music_off.png");
        mIcon_zhuang = new LTexture("assets/zhuang.png");
        mIcon_NM = new LTexture("assets/person_nm.png");
        freeGold = new LTexture("assets/free_gold.png");
        
        mNiu[0] = new LTexture("assets/n0.png");
        mNiu[1] = new LTexture("assets/n1.png");
        mNiu[2] = new LTexture("assets/n2.png");
        mNiu[3] = new LTexture("assets/n3.png");
        mNiu[4] = new LTexture("assets/n4.png");
        mNiu[5] = new LTexture("assets/n5.png");
        mNiu[6] = new LTexture("assets/n6.png");
        mNiu[7] = new LTexture("assets/n7.png");
        mNiu[8] = new LTexture("assets/n8.png");
        mNiu[9] = new LTexture("assets/n9.png");
        mNiu[10] = new LTexture("assets/n90.png");
        

        // Each group of four assigns one number with the four prefixes, and the groups continue
        // across row ends: d6 ends row 0 at column 12 and c6 starts row 1.
        mBitmap[0][0] = new LTexture("assets/d3.png");
        mBitmap[0][1] = new LTexture("assets/c3.png");
        mBitmap[0][2] = new LTexture("assets/h3.png");
        mBitmap[0][3] = new LTexture("assets/s3.png");
        
        mBitmap[0][4] = new LTexture("assets/d4.png");
        mBitmap[0][5] = new LTexture("assets/c4.png");
        mBitmap[0][6] = new LTexture("assets/h4.png");
        mBitmap[0][7] = new LTexture("assets/s4.png");
        
        mBitmap[0][8] = new LTexture("assets/d5.png");
        mBitmap[0][9] = new LTexture("assets/c5.png");
        mBitmap[0][10] = new LTexture("assets/h5.png");
        mBitmap[0][11] = new LTexture("assets/s5.png");
        
        mBitmap[0][12] = new LTexture("assets/d6.png");
        mBitmap[1][0] = new LTexture("assets/c6.png");
        mBitmap[1][1] = new LTexture("assets/h6.png");
        mBitmap[1][2] = new LTexture("assets/s6.png");
        
        mBitmap[1][3] = new LTexture("assets/d7.png");
        mBitmap[1][4] = new LTexture("assets/c7.png");
        mBitmap[1][5] = new LTexture("assets/h7.png");
        mBitmap[1][6] = new LTexture("assets/s7.png");
        
        mBitmap[1][7] = new LTexture("assets/d8.png");
        mBitmap[1][8] = new LTexture("assets/c8.png");
        mBitmap[1][9] = new LTexture("assets/h8.png");
        mBitmap[1][10] = new LTexture("assets/s8.png");
        
        mBitmap[1][11] = new LTexture("assets/d9.png");
        mBitmap[1][12] = new LTexture("assets/c9.png");
        mBitmap[2][0] = new LTexture("assets/h9.png");
        mBitmap[2][1] = new LTexture("assets/s9.png");
        
        mBitmap[2][2] = new LTexture("assets/d10.png");
        mBitmap[2][3] = new LTexture("assets/c10.png");
        mBitmap[2][4] = new LTexture("assets/h10.png");
        mBitmap[2][5] = new LTexture("assets/s10.png");
        
        mBitmap[2][6] = new LTexture("assets/d11.png");
        mBitmap[2][7] = new LTexture("assets/c11.png");
        mBitmap[2][8] = new LTexture("assets/h11.png");
        mBitmap[2][9] = new LTexture("assets/s11.png");
        
        mBitmap[2][10] = new LTexture("assets/d12.png");
        mBitmap[2][11] = new LTexture("assets/c12.png");
        mBitmap[2][12] = new LTexture("assets/h12.png");
        
        // Row 3 finishes the 12s and then holds the 13s, 1s and 2s, so the 52 numbered cards fill
        // rows 0 to 3 exactly.
        mBitmap[3][0] = new LTexture("assets/s12.png");
        mBitmap[3][1] = new LTexture("assets/d13.png");
        mBitmap[3][2] = new LTexture("assets/c13.png");
        mBitmap[3][3] = new LTexture("assets/h13.png");
        mBitmap[3][4] = new LTexture("assets/s13.png");
        
        mBitmap[3][5] = new LTexture("assets/d1.png");
        mBitmap[3][6] = new LTexture("assets/c1.png");
        mBitmap[3][7] = new LTexture("assets/h1.png");
        mBitmap[3][8] = new LTexture("assets/s1.png");
        
        mBitmap[3][9] = new LTexture("assets/d2.png");
        mBitmap[3][10] = new LTexture("assets/c2.png");
        mBitmap[3][11] = new LTexture("assets/h2.png");
        mBitmap[3][12] = new LTexture("assets/s2.png");
        
        mBitmap[4][0] = new LTexture("assets/j1.png");
        mBitmap[4][1] = new LTexture("assets/j2.png");
        // Each of these three slots loads cardback.png separately, so each holds its own LTexture
        // instance.
        mBitmap[4][2] = new LTexture("assets/cardback.png");
        mBitmap[4][3] = new LTexture("assets/cardback.png");
        mBitmap[4][4] = new LTexture("assets/cardback.png");
        mBitmap[4][5] = new LTexture("assets/cardback1.png");
    }
}
