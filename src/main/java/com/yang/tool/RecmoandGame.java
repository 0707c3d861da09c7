/*
 * One recommended game's name, description, icon and download addresses; with no setters or
 * constructor, its fields are set only by reflection, as when parsed from JSON.
 */
package com.yang.tool;

public class RecmoandGame {
	private String GameName;
	private String Discription;
	private String ImageUrl;
	private String DownloadUrl;

	// Field names match the JSON keys GameName, Discription, ImageUrl and DownloadUrl
	public String getGameName() {
		return GameName;
	}
	public String getDiscription() {
		return Discription;
	}
	public String getImageUrl() {
		return ImageUrl;
	}
	public String getDownloadUrl() {
		return DownloadUrl;
	}

}
