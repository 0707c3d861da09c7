/*
 * Turns JSON array text from the rank server into lists of User or RecmoandGame objects with Gson.
 * The single instance from getInstance holds no state.
 */
package com.yang.tool;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

//用Gson的解析模式
public class GsonResolve {

	private static GsonResolve gsonResolve = null;

	public static GsonResolve getInstance() {
		if (gsonResolve == null) {
			gsonResolve = new GsonResolve();
		}
		return gsonResolve;
	}

	/**
	 * Returns null when Gson throws or yields null, as it does for null input. Otherwise it
	 * returns an ArrayList without null elements, and an empty JSON array gives an empty list.
	 */
	public List<User> parseUserFromJson(String s) {
		List<User> userList = null;
 
		Type listType = new TypeToken<LinkedList<User>>() {
		}.getType();
		Gson gson = new Gson();
		LinkedList<User> userResult;
		try {
			userResult = gson.fromJson(s, listType);
			if (userResult == null)
				return userList;
		} catch (Exception e) {
			return userList;
		}
 
		userList = new ArrayList<User>();
		for (User user : userResult) {
			if (user != null) {
				// A user named exactly 用户 gets its ID appended, so ID 42 becomes 用户42.
				if("用户".equals(user.getUserName())){
					user.setUserName(user.getUserName() + user.getUserId() );
				}
				userList.add(user);
			}
		}
 
		return userList;
	}
	
	public List<RecmoandGame> parseGameFromJson(String s) {
		List<RecmoandGame> gameList = null;
 
		Type listType = new TypeToken<LinkedList<RecmoandGame>>() {
		}.getType();
		Gson gson = new Gson();
		LinkedList<RecmoandGame> gameResult;
		try {
			gameResult = gson.fromJson(s, listType);
			if (gameResult == null)
				return gameList;
		} catch (Exception e) {
			return gameList;
		}
 
		gameList = new ArrayList<RecmoandGame>();
		for (RecmoandGame game : gameResult) {
			if (game != null) {
				gameList.add(game);
			}
		}
 
		return gameList;
	}

}
