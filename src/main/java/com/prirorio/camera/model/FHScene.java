/*
 * Jackson-mapped scene description holding a name, mood ids, back and front image names, FHBody
 * and FHBodyData arrays, usage and user type codes, a photo flag, an added-background flag and a
 * list of BubbleModel dialogs. Unknown JSON properties are ignored. The runtime background Bitmap
 * is kept out of JSON. IfDoubleScene reports whether any body sits at position 2.
 */
package com.prirorio.camera.model;

import android.graphics.Bitmap;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true) // 通过@JsonIgnoreProperties注解忽略未知属性
public class FHScene {
	/**
	 * Because the accessors keep the underscore name, Jackson maps them to a JSON property named
	 * is_added_background.
	 */
	public int getIs_added_background() {
		return is_added_background;
	}

	public void setIs_added_background(int is_added_background) {
		this.is_added_background = is_added_background;
	}

	private int id;
	private int moodId;
	private int mood2;
	private String name;
	private String backImg;
	private String frontImg;
	private FHBody[] bodys;
	private FHBodyData[] bodydatas;
	private int useType;// 0免费1广告2付费
	private int userType;// 0免费1付费
	/**
	 * Excluded from both reading and writing JSON, so it is only set through setBackGroundBm at
	 * runtime and is null after deserialization.
	 */
	@JsonIgnore
	private Bitmap backGroundBm;
	private int isPhoto;// 0无1有
	private int is_added_background;
	private List<BubbleModel> dialogs;// 气泡：对话、旁白、思考、蓄力
	public int getMood2() {
		return mood2;
	}

	public void setMood2(int mood2) {
		this.mood2 = mood2;
	}
	public List<BubbleModel> getDialogs() {
		return dialogs;
	}

	public void setDialogs(List<BubbleModel> dialogs) {
		this.dialogs = dialogs;
	}

	public int getIsPhoto() {
		return isPhoto;
	}

	public void setIsPhoto(int isPhoto) {
		this.isPhoto = isPhoto;
	}

	public Bitmap getBackGroundBm() {
		return backGroundBm;
	}

	public void setBackGroundBm(Bitmap backGroundBm) {
		this.backGroundBm = backGroundBm;
	}

	public int getUseType() {
		return useType;
	}

	public void setUseType(int useType) {
		this.useType = useType;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public String getFrontImg() {
		return frontImg;
	}

	public void setFrontImg(String frontImg) {
		this.frontImg = frontImg;
	}

	public String getBackImg() {
		return backImg;
	}

	public void setBackImg(String backImg) {
		this.backImg = backImg;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getMoodId() {
		return moodId;
	}

	public void setMoodId(int moodId) {
		this.moodId = moodId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public FHBody[] getBodys() {
		return bodys;
	}

	public void setBodys(FHBody[] bodys) {
		this.bodys = bodys;
	}

	public FHBodyData[] getBodydatas() {
		return bodydatas;
	}

	public void setBodydatas(FHBodyData[] bodydatas) {
		this.bodydatas = bodydatas;
	}

	/**
	 * true表示双人场景。false表示单人场景
	 */
	public boolean IfDoubleScene() {
		// Returns true at the first body whose getPosition() is 2. An empty array gives false, and
		// a null bodys array throws NullPointerException.
		for (int i = 0; i < bodys.length; i++) {
			if (bodys[i].getPosition() == 2)
				return true;
		}
		return false;
	}

}
