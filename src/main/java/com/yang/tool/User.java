/*
 * Holds one player's name, current score, high score and ID as Gson fills them from the server's
 * JSON.
 */
package com.yang.tool;

public class User {
	private String UserName;
	private int CurrentScore;
	private int HighScore;
	private int ID;

	// Field names match the JSON keys UserName, CurrentScore, HighScore and ID
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public int getCurrentScore() {
		return CurrentScore;
	}
	public void setCurrentScore(int currentScore) {
		CurrentScore = currentScore;
	}
	public int getHighScore() {
		return HighScore;
	}
	public void setHighScore(int highScore) {
		HighScore = highScore;
	}
	/**
	 * This accessor pair is named UserId but reads and writes the field ID, which is the name Gson
	 * binds.
	 */
	public int getUserId() {
		return ID;
	}
	public void setUserId(int userId) {
		this.ID = userId;
	}
	
}
