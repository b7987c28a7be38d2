/*
 * Jackson-mapped body data record with an id, scale, reflect, turnId and a list of FHBodyDataItem
 * entries. Unknown JSON properties are ignored. The nested comparator orders items by zindex.
 */
package com.prirorio.camera.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.Comparator;

@JsonIgnoreProperties(ignoreUnknown = true) // 通过@JsonIgnoreProperties注解忽略未知属性
public class FHBodyData {

	int id;
	int scale;
	int reflect;
	int turnId;
	/**
	 * Stays null when the JSON omits it, since no default list is created.
	 */
	ArrayList<FHBodyDataItem> item;


	public int getTurnId() {
		return turnId;
	}

	public void setTurnId(int turnId) {
		this.turnId = turnId;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getScale() {
		return scale;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	public int getReflect() {
		return reflect;
	}

	public void setReflect(int reflect) {
		this.reflect = reflect;
	}

	public ArrayList<FHBodyDataItem> getItem() {
		return item;
	}

	public void setItem(ArrayList<FHBodyDataItem> item) {
		this.item = item;
	}

	public static class BodyItemsSortComparator implements
			Comparator<FHBodyDataItem> {

		@Override
		public int compare(FHBodyDataItem item1, FHBodyDataItem item2) {
			// Negative when item1 has the lower zindex, so sorting is ascending. For example, 2
			// before 5 because 2-5 = -3.
			return item1.getZindex() - item2.getZindex();
		}

	}

}
