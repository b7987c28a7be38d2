package com.prirorio.camera.singlefinger;

/**
 * A touch position in pixels.
 */
public class Point {
	public float x;
	public float y;

	public Point(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
