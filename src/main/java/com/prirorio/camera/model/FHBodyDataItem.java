/*
 * Jackson-mapped record for one body data item: ids, x and y position, scale, rotate, reflect,
 * zindex, kind id and a show status, each with a getter and setter. Unknown JSON properties are
 * ignored, and absent ones keep Java's default of 0.
 */
package com.prirorio.camera.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true) // 通过@JsonIgnoreProperties注解忽略未知属性
public class FHBodyDataItem {
	/**
	 * Fields are package-private, so code in this package can read them without the getters.
	 */
	int id;
	int bodyBackgroundId;
	int bodyTypeId;
	int x;
	int y;
	int scale;
	int rotate;
	int reflect;
	/**
	 * Key used by FHBodyData.BodyItemsSortComparator; equal values compare as 0 and keep no
	 * defined order between them.
	 */
	int zindex;
	int kindId;
	int showStatus;// 1正常显示0不显示
	public int getShowStatus() {
		return showStatus;
	}
	public void setShowStatus(int showStatus) {
		this.showStatus = showStatus;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getBodyBackgroundId() {
		return bodyBackgroundId;
	}
	public void setBodyBackgroundId(int bodyBackgroundId) {
		this.bodyBackgroundId = bodyBackgroundId;
	}
	public int getBodyTypeId() {
		return bodyTypeId;
	}
	public void setBodyTypeId(int bodyTypeId) {
		this.bodyTypeId = bodyTypeId;
	}
	public int getX() {
		return x;
	}
	public void setX(int x) {
		this.x = x;
	}
	public int getY() {
		return y;
	}
	public void setY(int y) {
		this.y = y;
	}
	public int getScale() {
		return scale;
	}
	public void setScale(int scale) {
		this.scale = scale;
	}
	public int getRotate() {
		return rotate;
	}
	public void setRotate(int rotate) {
		this.rotate = rotate;
	}
	public int getReflect() {
		return reflect;
	}
	public void setReflect(int reflect) {
		this.reflect = reflect;
	}

	public int getZindex() {
		return zindex;
	}
	public void setZindex(int zindex) {
		this.zindex = zindex;
	}
	public int getKindId() {
		return kindId;
	}
	public void setKindId(int kindId) {
		this.kindId = kindId;
	}



}
