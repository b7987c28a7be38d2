package com.prirorio.camera.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One body place of a scene. FHScene.IfDoubleScene reads position: 2 is the second person.
 */
@JsonIgnoreProperties(ignoreUnknown = true) // 通过@JsonIgnoreProperties注解忽略未知属性
public class FHBody {
	int position;

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

}
