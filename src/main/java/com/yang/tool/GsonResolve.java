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

	public List<User> parseUserFromJson(String s) {
		List<User> goodsList = null;
 
		Type listType = new TypeToken<LinkedList<User>>() {
		}.getType();
		Gson gson = new Gson();
		LinkedList<User> goodsReuslt;
		try {
			goodsReuslt = gson.fromJson(s, listType);
			if (goodsReuslt == null)
				return goodsList;
		} catch (Exception e) {
			return goodsList;
		}
 
		goodsList = new ArrayList<User>();
		for (User user : goodsReuslt) {
			if (user != null) {
				if("用户".equals(user.getUserName())){
					user.setUserName(user.getUserName() + user.getUserId() );
				}
				goodsList.add(user);
			}
		}
 
		return goodsList;
	}
	
	public List<RecmoandGame> parseGameFromJson(String s) {
		List<RecmoandGame> goodsList = null;
 
		Type listType = new TypeToken<LinkedList<RecmoandGame>>() {
		}.getType();
		Gson gson = new Gson();
		LinkedList<RecmoandGame> goodsReuslt;
		try {
			goodsReuslt = gson.fromJson(s, listType);
			if (goodsReuslt == null)
				return goodsList;
		} catch (Exception e) {
			return goodsList;
		}
 
		goodsList = new ArrayList<RecmoandGame>();
		for (RecmoandGame game : goodsReuslt) {
			if (game != null) {
				goodsList.add(game);
			}
		}
 
		return goodsList;
	}

}
