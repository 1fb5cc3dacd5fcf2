package org.win.lib.collagelib.template.layout;

import android.graphics.Point;

/**
 * One corner of a template region, on the template's grid (0..3060). edge and anchor are the two
 * indices a shared corner carries in the template data.
 */
public class CollagePoint {
    private Point point = new Point();
    private int edge;
    private int anchor;

    public void setPoint(Point point) {
        this.point = point;
    }

    public Point getPoint() {
        return point;
    }

    public void setEdge(int edge) {
        this.edge = edge;
    }

    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }
}
