/*
 * Resource item holding PointInfo entries in insertion order; addPoint appends each one,
 * duplicates and null included.
 */
package com.mirino.libfreecollage.frames;

import java.util.ArrayList;

import org.win.lib.resource.ResourceItem;

public class PointInfoList extends ResourceItem{
	public ArrayList<PointInfo> points = new ArrayList<PointInfo>();
	
	public void addPoint(PointInfo p){
		points.add(p);
	}
}
