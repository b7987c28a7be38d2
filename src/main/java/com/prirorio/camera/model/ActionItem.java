/*
 * Plain holder for one action item: an angle, x and y integers, three file-name strings and a
 * mengBan string, each with a getter and setter. No value is checked or defaulted beyond Java's
 * null and zero.
 */
package com.prirorio.camera.model;

public class ActionItem {
	private String mengBan;
	private int angle;
	private String bodyFile;
	private String fullFile;
	private String headFile;
	private int x;
	private int y;
	public String getMengBan() {
		return mengBan;
	}
	public void setMengBan(String mengBan) {
		this.mengBan = mengBan;
	}
	public int getAngle() {
		return angle;
	}
	public void setAngle(int angle) {
		this.angle = angle;
	}
	public String getBodyFile() {
		return bodyFile;
	}
	public void setBodyFile(String bodyFile) {
		this.bodyFile = bodyFile;
	}
	public String getFullFile() {
		return fullFile;
	}
	public void setFullFile(String fullFile) {
		this.fullFile = fullFile;
	}
	public String getHeadFile() {
		return headFile;
	}
	public void setHeadFile(String headFile) {
		this.headFile = headFile;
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
	/**
	 * Lists the seven fields alphabetically rather than in declaration order, which helps when
	 * reading log output.
	 */
	@Override
	public String toString() {
		return "ActionItem [angle=" + angle + ", bodyFile=" + bodyFile
				+ ", fullFile=" + fullFile + ", headFile=" + headFile
				+ ", mengBan=" + mengBan + ", x=" + x + ", y=" + y + "]";
	}
	

}
