/*
 * Holds a point's position, its offsets and a boxed enabled flag that starts out null.
 */
package com.mirino.libfreecollage.frames;

import android.graphics.Point;

public class PointInfo {
	public Point position;
	public float offsetX;
	public float offsetY;
	public Boolean enabled;
}
