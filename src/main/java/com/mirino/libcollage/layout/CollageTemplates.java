package com.mirino.libcollage.layout;

import android.content.Context;

import org.win.lib.collagelib.template.TemplateRes;
import org.win.lib.collagelib.template.layout.TemplateArea;
import org.win.lib.collagelib.template.layout.TemplatePoint;
import org.win.lib.resource.ImageResource;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the five-area collage templates. Every shape is laid out in a square space from 0 to 3060
 * on both axes, except g5_n_2, which uses 0 to 1024 through createScaledCell. The caller's width
 * and height are handed to each TemplateArea, and no scaling is done in this class. All polygons
 * list their corners clockwise with y pointing down, starting at or near the top-left, and new
 * shapes follow the same winding to match.
 */
public class CollageTemplates
{
    // Adds the templates with five image areas each and returns the next free template id.
    public int addTemplates(List<TemplateRes> list, Context context, int width, int height, int count, int startID)
    {
        // Likewise a fresh list of areas per template; each one ends up holding exactly five
        // areas.
        List<TemplateArea> areas;
        // A fresh list is made for each area instead of clearing the old one, so no list is
        // touched again after it has been passed to a constructor.
        List<TemplatePoint> cells;

        // g5_14
        areas = new ArrayList<TemplateArea>();
        // Top row halved at x 1530, a full-width middle row, and a bottom row halved again. Rows
        // are thirds of 3060, so the cuts are at 1020 and 2040. A corner shared by two areas is
        // written out separately in each, so moving a divider means editing every copy of that
        // coordinate.
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell( 0, 0) );
        cells.add( createCellWithParams( 1530, 0, 1, 0 ));
        cells.add( createCellWithParams( 1530, 1020, 1, 1 ));
        cells.add( createCellWithParams( 0, 1020, 0, 1 ));
        // Every TemplateArea call here passes height before width.
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 1530, 0, 1, 0 ));
        cells.add( createCell( 3060, 0) );
        cells.add( createCellWithParams( 3060, 1020, 0, 1 ));
        cells.add( createCellWithParams( 1530, 1020, 1, 1 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 0, 1020, 0, 1 ));
        cells.add( createCellWithParams( 3060, 1020, 0, 1 ));
        cells.add( createCellWithParams( 3060, 2040, 0, 2 ));
        cells.add( createCellWithParams( 0, 2040, 0, 2 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 0, 2040, 0, 2 ));
        cells.add( createCellWithParams( 1530, 2040, 2, 2));
        cells.add( createCellWithParams( 1530, 3060, 2, 0));
        cells.add( createCell(0, 3060));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 1530, 2040, 2, 2));
        cells.add( createCellWithParams( 3060, 2040, 0, 2 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 1530, 3060, 2, 0));
        areas.add(new TemplateArea(cells, 10, height, width));
        // Templates are appended to the caller's list, after anything it already holds. The name,
        // the thumbnail path template/<name>.png and the id move together, one per block, and
        // count and LocationType.TITLE are the same for all of them. A null list throws at this
        // first add, after the first template's areas are already built.
        list.add(createTemplate("g5_14", ImageResource.LocationType.TITLE, "template/g5_14.png", areas, count, startID, height));
        // The increment comes after createTemplate has taken the current value. Leaving it out of
        // any block gives two templates the same id and makes every later id one lower.
        startID++;
        // g5_1
        areas = new ArrayList<TemplateArea>();
        // A full-width top third, then two rows each halved at x 1530.
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell( 0, 0) );
        cells.add( createCell(3060, 0) );
        cells.add( createCellWithParams( 3060, 1020, 0, 1 ));
        cells.add( createCellWithParams( 0, 1020, 0, 1 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 0, 1020, 0, 1 ));
        cells.add( createCellWithParams( 1530, 1020, 1, 1 ));
        cells.add( createCellWithParams( 1530, 2040, 1, 2 ));
        cells.add( createCellWithParams( 0, 2040, 0, 2 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 1530, 1020, 1, 1 ));
        cells.add( createCellWithParams( 3060, 1020, 0, 1 ));
        cells.add( createCellWithParams( 3060, 2040, 0, 2 ));
        cells.add( createCellWithParams( 1530, 2040, 1, 2 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 0, 2040, 0, 2 ));
        cells.add( createCellWithParams( 1530, 2040, 2, 2));
        cells.add( createCellWithParams( 1530, 3060, 2, 0));
        cells.add( createCell(0, 3060));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 1530, 2040, 2, 2));
        cells.add( createCellWithParams( 3060, 2040, 0, 2 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 1530, 3060, 2, 0));
        areas.add(new TemplateArea(cells, 10, height, width));
        list.add(createTemplate("g5_1", ImageResource.LocationType.TITLE, "template/g5_1.png", areas, count, startID, height));
        startID++;
        // g5_2
        areas = new ArrayList<TemplateArea>();
        // The left column is 1224 wide, two fifths of 3060, and is halved at y 1530. The right
        // column has three rows split at y 1020 and 2040.
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell( 0, 0) );
        cells.add( createCellWithParams( 1224, 0, 1, 0 ));
        cells.add( createCellWithParams( 1224, 1530, 1, 1 ));
        cells.add( createCellWithParams( 0, 1530, 0, 1 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 0, 1530, 0, 1 ));
        cells.add( createCellWithParams( 1224, 1530, 1, 1 ));
        cells.add( createCellWithParams( 1224, 3060, 1, 0 ));
        cells.add( createCell(0, 3060));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 1224, 0, 1, 0 ));
        cells.add( createCell(3060, 0));
        cells.add( createCellWithParams( 3060, 1020, 0, 2 ));
        cells.add( createCellWithParams( 1224, 1020, 1, 2 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 1224, 1020, 1, 2 ));
        cells.add( createCellWithParams( 3060, 1020, 0, 2 ));
        cells.add( createCellWithParams( 3060, 2040, 0, 3 ));
        cells.add( createCellWithParams( 1224, 2040, 1, 3 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 1224, 2040, 1, 3 ));
        cells.add( createCellWithParams( 3060, 2040, 0, 3 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 1224, 3060, 1, 0 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        list.add(createTemplate("g5_2", ImageResource.LocationType.TITLE, "template/g5_2.png", areas, count, startID, height));
        startID++;
        // g5_n_0
        areas = new ArrayList<TemplateArea>();
        // Four quadrants meeting at 1530 cover the whole square, and a fifth area sits over the
        // middle. The mask files come in list order img1, img4, img2, img3, img5, so each path
        // belongs to the bounds it is built with, not to its position in the list.
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell(0, 0));
        cells.add( createCell(1530, 0));
        cells.add( createCell(1530, 1530));
        cells.add( createCell(0, 1530));
        // The masked constructor also takes a mask path and the context. The context is used only
        // by these calls in g5_n_0, g5_n_3 and g5_n_1.
        areas.add(new TemplateArea(cells, 10, height, width, "template/mask/5/g_5_h/img1.png", context));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell(0, 1530));
        cells.add( createCell(1530, 1530));
        cells.add( createCell(1530, 3060));
        cells.add( createCell(0, 3060));
        areas.add(new TemplateArea(cells, 10, height, width, "template/mask/5/g_5_h/img4.png", context));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell(1530, 0));
        cells.add( createCell(3060, 0));
        cells.add( createCell(3060, 1530));
        cells.add( createCell(1530, 1530));
        areas.add(new TemplateArea(cells, 10, height, width, "template/mask/5/g_5_h/img2.png", context));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell(1530, 1530));
        cells.add( createCell(3060, 1530));
        cells.add( createCell(3060, 3060));
        cells.add( createCell(1530, 3060));
        areas.add(new TemplateArea(cells, 10, height, width, "template/mask/5/g_5_h/img3.png", context));
        cells = new ArrayList<TemplatePoint>();
        // The centre bounds run 622 to 2437 across and 764 to 2295 down, 1815 by 1531. Both spans
        // are centred at 1529.5, for example (622 + 2437) / 2.
        cells.add( createCell(622, 764));
        cells.add( createCell(2437, 764));
        cells.add( createCell(2437, 2295));
        cells.add( createCell(622, 2295));
        // Held in a variable so b can be called before the area is added. The same variable is
        // reassigned for g5_n_3 and g5_n_1.
        TemplateArea areaCircle5 = new TemplateArea(cells, 10, height, width, "template/mask/5/g_5_h/img5.png", context);
        // In each masked template only the centre area gets b(false), just before it is added; the
        // four outer areas are added as constructed.
        areaCircle5.b(false);
        areas.add(areaCircle5);
        list.add(createTemplate("g5_n_0", ImageResource.LocationType.TITLE, "template/g5_n_0.png", areas, count, startID, 0));
        startID++;
        // g5_n_3
        areas = new ArrayList<TemplateArea>();
        // A frame of four trapezoids whose inner corners lie near 935 and 2123, listed top, right,
        // bottom, left, followed by a centre area. The mask named 3.png goes with the centre,
        // which is added last.
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell(0, 0));
        cells.add( createCell(3060, 0));
        cells.add( createCell(2123, 935));
        cells.add( createCell(934, 935));
        areas.add(new TemplateArea(cells, 0, height, height, "template/mask/5/g5_n_3/1.png", context));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell(3060, 0));
        cells.add( createCell(3060, 3060));
        cells.add( createCell(2123, 2124));
        cells.add( createCell(2122, 934));
        areas.add(new TemplateArea(cells, 0, height, height, "template/mask/5/g5_n_3/2.png", context));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell(934, 2123));
        cells.add( createCell(2125, 2123));
        cells.add( createCell(3060, 3060));
        cells.add( createCell(0, 3060));
        areas.add(new TemplateArea(cells, 0, height, height, "template/mask/5/g5_n_3/4.png", context));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell(0, 0));
        cells.add( createCell(937, 935));
        cells.add( createCell(937, 2123));
        cells.add( createCell(0, 3060));
        areas.add(new TemplateArea(cells, 0, height, height, "template/mask/5/g5_n_3/5.png", context));
        cells = new ArrayList<TemplatePoint>();
        // The centre square runs from 689 to 2372, 1683 on a side and centred at 1530.5. It
        // reaches past the frame's inner edges at about 935 and 2123, so it overlaps all four
        // frame pieces.
        cells.add( createCell(689, 689));
        cells.add( createCell(2372, 689));
        cells.add( createCell(2372, 2372));
        cells.add( createCell(689, 2372));
        areaCircle5 = new TemplateArea(cells, 0, height, height, "template/mask/5/g5_n_3/3.png", context);
        areaCircle5.b(false);
        areas.add(areaCircle5);
        list.add(createTemplate("g5_n_3", ImageResource.LocationType.TITLE, "template/g5_n_3.png", areas, count, startID, height));
        startID++;
        // g5_n_1
        areas = new ArrayList<TemplateArea>();
        // Same quadrant split as g5_n_0 but with the g_5x masks, which run img2 to img5 in list
        // order, and a shared circle mask for the centre.
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell(0, 0));
        cells.add( createCell(1530, 0));
        cells.add( createCell(1530, 1530));
        cells.add( createCell(0, 1530));
        areas.add(new TemplateArea(cells, 10, height, width, "template/mask/5/g_5x/img2.png", context));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell(0, 1530));
        cells.add( createCell(1530, 1530));
        cells.add( createCell(1530, 3060));
        cells.add( createCell(0, 3060));
        areas.add(new TemplateArea(cells, 10, height, width, "template/mask/5/g_5x/img3.png", context));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell(1530, 0));
        cells.add( createCell(3060, 0));
        cells.add( createCell(3060, 1530));
        cells.add( createCell(1530, 1530));
        areas.add(new TemplateArea(cells, 10, height, width, "template/mask/5/g_5x/img4.png", context));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell(1530, 1530));
        cells.add( createCell(3060, 1530));
        cells.add( createCell(3060, 3060));
        cells.add( createCell(1530, 3060));
        areas.add(new TemplateArea(cells, 10, height, width, "template/mask/5/g_5x/img5.png", context));
        cells = new ArrayList<TemplatePoint>();
        // The centre square runs from 838 to 2222, 1384 on a side, and is centred exactly on 1530
        // ((838 + 2222) / 2). It lies over the four quadrants.
        cells.add( createCell(838, 838));
        cells.add( createCell(2222, 838));
        cells.add( createCell(2222, 2222));
        cells.add( createCell(838, 2222));
        areaCircle5 = new TemplateArea(cells, 10, height, width, "template/mask/mask_circle.png", context);
        areaCircle5.b(false);
        areas.add(areaCircle5);
        list.add(createTemplate("g5_n_1", ImageResource.LocationType.TITLE, "template/g5_n_1.png", areas, count, startID, height));
        startID++;
        // g5_n_2
        areas = new ArrayList<TemplateArea>();
        // Points in this block are on a 0 to 1024 grid and every one goes through createScaledCell
        // rather than createCell. 256 and 768 are the quarter and three-quarter marks, the same
        // places as 765 and 2295 on the 3060 grid. Four trapezoids join the canvas corners to the
        // corners of the centre square.
        cells = new ArrayList<TemplatePoint>();
        cells.add( createScaledCell(0, 0));
        cells.add( createScaledCell(1024, 0));
        cells.add( createScaledCell(768, 256));
        cells.add( createScaledCell(256, 256));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createScaledCell(0, 0));
        cells.add( createScaledCell(256, 256));
        cells.add( createScaledCell(256, 768));
        cells.add( createScaledCell(0, 1024));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createScaledCell(1024, 0));
        cells.add( createScaledCell(1024, 1024));
        cells.add( createScaledCell(768, 768));
        cells.add( createScaledCell(768, 256));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createScaledCell(256, 768));
        cells.add( createScaledCell(768, 768));
        cells.add( createScaledCell(1024, 1024));
        cells.add( createScaledCell(0, 1024));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createScaledCell(256, 256));
        cells.add( createScaledCell(768, 256));
        cells.add( createScaledCell(768, 768));
        cells.add( createScaledCell(256, 768));
        areas.add(new TemplateArea(cells, 10, height, width));
        list.add(createTemplate("g5_n_2", ImageResource.LocationType.TITLE, "template/g5_n_2.png", areas, count, startID, height));
        startID++;
        // g5_10
        areas = new ArrayList<TemplateArea>();
        // The left third is one full-height column. The middle and right thirds, x 1020 to 2040
        // and 2040 to 3060, are each halved at y 1530.
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell(0, 0));
        cells.add( createCellWithParams( 1020, 0, 1, 0 ));
        cells.add( createCellWithParams( 1020, 3060, 1, 0 ));
        cells.add( createCell(0, 3060));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 1020, 0, 1, 0 ));
        cells.add( createCellWithParams( 2040, 0, 2, 0 ));
        cells.add( createCellWithParams( 2040, 1530, 2, 1 ));
        cells.add( createCellWithParams( 1020, 1530, 1, 1 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 1020, 1530, 1, 1 ));
        cells.add( createCellWithParams( 2040, 1530, 2, 1 ));
        cells.add( createCellWithParams( 2040, 3060, 2, 0 ));
        cells.add( createCellWithParams( 1020, 3060, 1, 0 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 2040, 0, 2, 0 ));
        cells.add( createCell(3060, 0));
        cells.add( createCellWithParams( 3060, 1530, 0, 2 ));
        cells.add( createCellWithParams( 2040, 1530, 2, 2 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 2040, 1530, 2, 2 ));
        cells.add( createCellWithParams( 3060, 1530, 0, 2 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 2040, 3060, 2, 0));
        areas.add(new TemplateArea(cells, 10, height, width));
        list.add(createTemplate("g5_10", ImageResource.LocationType.TITLE, "template/g5_10.png", areas, count, startID, height));
        startID++;
        // g5_16
        areas = new ArrayList<TemplateArea>();
        // Two rows split in half at x 1530, with cuts at y 1020 and 2040, then a full-width bottom
        // third.
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell( 0, 0) );
        cells.add( createCellWithParams( 1530, 0, 1, 0 ));
        cells.add( createCellWithParams( 1530, 1020, 1, 1 ));
        cells.add( createCellWithParams( 0, 1020, 0, 1 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 1530, 0, 1, 0 ));
        cells.add( createCell(3060, 0) );
        cells.add( createCellWithParams( 3060, 1020, 0, 1 ));
        cells.add( createCellWithParams( 1530, 1020, 1, 1 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 0, 1020, 0, 1 ));
        cells.add( createCellWithParams( 1530, 1020, 2, 1 ));
        cells.add( createCellWithParams( 1530, 2040, 2, 2));
        cells.add( createCellWithParams( 0, 2040, 0, 2 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 1530, 1020, 2, 1 ));
        cells.add( createCellWithParams( 3060, 1020, 0, 1 ));
        cells.add( createCellWithParams( 3060, 2040, 0, 2 ));
        cells.add( createCellWithParams( 1530, 2040, 2, 2));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 0, 2040, 0, 2 ));
        cells.add( createCellWithParams( 3060, 2040, 0, 2 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCell(0, 3060));
        areas.add(new TemplateArea(cells, 10, height, width));
        list.add(createTemplate("g5_16", ImageResource.LocationType.TITLE, "template/g5_16.png", areas, count, startID, height));
        startID++;

        // g5_5
        areas = new ArrayList<TemplateArea>();
        // The top two thirds are split at x 2040 into a 2040 square and a 1020-wide strip. The
        // bottom third is split into three cells 1020 wide.
        cells = new ArrayList<TemplatePoint>();
        cells.add(createCell(0, 0));
        cells.add( createCellWithParams( 2040, 0, 1, 0 ));
        cells.add( createCellWithParams( 2040, 2040, 1, 1 ));
        cells.add( createCellWithParams( 0, 2040, 0, 1 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 2040, 0, 1, 0 ));
        cells.add( createCell(3060, 0));
        cells.add( createCellWithParams( 3060, 2040, 0, 1 ));
        cells.add( createCellWithParams( 2040, 2040, 1, 1 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 0, 2040, 0, 1 ));
        cells.add( createCellWithParams( 1020, 2040, 2, 1 ));
        cells.add( createCellWithParams( 1020, 3060, 2, 0));
        cells.add( createCell(0, 3060));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 1020, 2040, 2, 1 ));
        cells.add( createCellWithParams( 2040, 2040, 3, 1 ));
        cells.add( createCellWithParams( 2040, 3060, 3, 0 ));
        cells.add( createCellWithParams( 1020, 3060, 2, 0));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 2040, 2040, 3, 1 ));
        cells.add( createCellWithParams( 3060, 2040, 0, 1 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 2040, 3060, 3, 0));
        areas.add(new TemplateArea(cells, 10, height, width));
        list.add(createTemplate("g5_5", ImageResource.LocationType.TITLE, "template/g5_5.png", areas, count, startID, height));
        startID++;
        // g5_6
        areas = new ArrayList<TemplateArea>();
        // The left column is 2040 wide and full height. The right column is 1020 wide and cut into
        // four rows of 765 (3060 / 4) at 765, 1530 and 2295.
        cells = new ArrayList<TemplatePoint>();
        cells.add(createCell(0, 0));
        cells.add( createCellWithParams( 2040, 0, 1, 0 ));
        cells.add( createCellWithParams( 2040, 3060, 1, 0 ));
        cells.add( createCell(0, 3060));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 2040, 0, 1, 0 ));
        cells.add( createCell(3060, 0));
        cells.add( createCellWithParams( 3060, 765, 0, 1 ));
        cells.add( createCellWithParams( 2040, 765, 1, 1 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 2040, 765, 1, 1 ));
        cells.add( createCellWithParams( 3060, 765, 0, 1 ));
        cells.add( createCellWithParams( 3060, 1530, 0, 2 ));
        cells.add( createCellWithParams( 2040, 1530, 1, 2 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 2040, 1530, 1, 2 ));
        cells.add( createCellWithParams( 3060, 1530, 0, 2 ));
        cells.add( createCellWithParams( 3060, 2295, 0, 3 ));
        cells.add( createCellWithParams( 2040, 2295, 1, 3 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 2040, 2295, 1, 3 ));
        cells.add( createCellWithParams( 3060, 2295, 0, 3 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 2040, 3060, 1, 0));
        areas.add(new TemplateArea(cells, 10, height, width));
        list.add(createTemplate("g5_6", ImageResource.LocationType.TITLE, "template/g5_6.png", areas, count, startID, height));
        startID++;

        // g5_3
        areas = new ArrayList<TemplateArea>();
        // The top third is split at x 1020, the middle third is full width, and the bottom third
        // is split at x 2040.
        cells = new ArrayList<TemplatePoint>();
        cells.add(createCell(0, 0));
        cells.add( createCellWithParams( 1020, 0, 1, 0 ));
        cells.add( createCellWithParams( 1020, 1020, 1, 1 ));
        cells.add( createCellWithParams( 0, 1020, 0, 1 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 1020, 0, 1, 0 ));
        cells.add( createCell(3060, 0));
        cells.add( createCellWithParams( 3060, 1020, 0, 1 ));
        cells.add( createCellWithParams( 1020, 1020, 1, 1 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 0, 1020, 0, 1 ));
        cells.add( createCellWithParams( 3060, 1020, 0, 1 ));
        cells.add( createCellWithParams( 3060, 2040, 0, 2 ));
        cells.add( createCellWithParams( 0, 2040, 0, 2 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 0, 2040, 0, 2 ));
        cells.add( createCellWithParams( 2040, 2040, 2, 2));
        cells.add( createCellWithParams( 2040, 3060, 2, 0));
        cells.add( createCell(0, 3060));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 2040, 2040, 2, 2));
        cells.add( createCellWithParams( 3060, 2040, 0, 2 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 2040, 3060, 2, 0));
        areas.add(new TemplateArea(cells, 10, height, width));
        list.add(createTemplate("g5_3", ImageResource.LocationType.TITLE, "template/g5_3.png", areas, count, startID, height));
        startID++;
        // g5_7
        areas = new ArrayList<TemplateArea>();
        // A 2040 square at the top left, with two 1020 squares stacked beside it at y 1020. The
        // bottom third is split at x 1020.
        cells = new ArrayList<TemplatePoint>();
        cells.add(createCell(0, 0));
        cells.add( createCellWithParams( 2040, 0, 1, 0 ));
        cells.add( createCellWithParams( 2040, 2040, 1, 1 ));
        cells.add( createCellWithParams( 0, 2040, 0, 1 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 2040, 0, 1, 0 ));
        cells.add( createCell(3060, 0));
        cells.add( createCellWithParams( 3060, 1020, 0, 2 ));
        cells.add( createCellWithParams( 2040, 1020, 1, 2 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 2040, 1020, 1, 2 ));
        cells.add( createCellWithParams( 3060, 1020, 0, 2 ));
        cells.add( createCellWithParams( 3060, 2040, 0, 1 ));
        cells.add( createCellWithParams( 2040, 2040, 1, 1 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 0, 2040, 0, 1 ));
        cells.add( createCellWithParams( 1020, 2040, 2, 1 ));
        cells.add( createCellWithParams( 1020, 3060, 2, 0));
        cells.add( createCell(0, 3060));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 1020, 2040, 2, 1 ));
        cells.add( createCellWithParams( 3060, 2040, 0, 1 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 1020, 3060, 2, 0));
        areas.add(new TemplateArea(cells, 10, height, width));
        list.add(createTemplate("g5_7", ImageResource.LocationType.TITLE, "template/g5_7.png", areas, count, startID, height));
        startID++;
        // g5_8
        areas = new ArrayList<TemplateArea>();
        // A full-width top third, a middle third split at x 1020, and a bottom third split at x
        // 2040.
        cells = new ArrayList<TemplatePoint>();
        cells.add(createCell(0, 0));
        cells.add( createCell(3060, 0));
        cells.add( createCellWithParams( 3060, 1020, 0, 1 ));
        cells.add( createCellWithParams( 0, 1020, 0, 1 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 0, 1020, 0, 1 ));
        cells.add( createCellWithParams( 1020, 1020, 1, 1 ));
        cells.add( createCellWithParams( 1020, 2040, 1, 2 ));
        cells.add( createCellWithParams( 0, 2040, 0, 2 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 1020, 1020, 1, 1 ));
        cells.add( createCellWithParams( 3060, 1020, 0, 1 ));
        cells.add( createCellWithParams( 3060, 2040, 0, 2 ));
        cells.add( createCellWithParams( 1020, 2040, 1, 2 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 0, 2040, 0, 2 ));
        cells.add( createCellWithParams( 2040, 2040, 2, 2));
        cells.add( createCellWithParams( 2040, 3060, 2, 0));
        cells.add( createCell(0, 3060));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 2040, 2040, 2, 2));
        cells.add( createCellWithParams( 3060, 2040, 0, 2 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 2040, 3060, 2, 0));
        areas.add(new TemplateArea(cells, 10, height, width));
        list.add(createTemplate("g5_8", ImageResource.LocationType.TITLE, "template/g5_8.png", areas, count, startID, height));
        startID++;
        // g5_15
        areas = new ArrayList<TemplateArea>();
        // A left column 1020 wide, split at y 2040. The right two thirds hold two 1020 squares on
        // top and one 2040 square below.
        cells = new ArrayList<TemplatePoint>();
        cells.add(createCell(0, 0));
        cells.add( createCellWithParams( 1020, 0, 1, 0 ));
        cells.add( createCellWithParams( 1020, 2040, 1, 1 ));
        cells.add( createCellWithParams( 0, 2040, 0, 1 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 0, 2040, 0, 1 ));
        cells.add( createCellWithParams( 1020, 2040, 1, 1 ));
        cells.add( createCellWithParams( 1020, 3060, 1, 0 ));
        cells.add( createCell(0, 3060));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 1020, 0, 1, 0 ));
        cells.add( createCellWithParams( 2040, 0, 2, 0 ));
        cells.add( createCellWithParams( 2040, 1020, 2, 2));
        cells.add( createCellWithParams( 1020, 1020, 1, 2));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 2040, 0, 2, 0 ));
        cells.add( createCell(3060, 0));
        cells.add( createCellWithParams( 3060, 1020, 0, 2 ));
        cells.add( createCellWithParams( 2040, 1020, 2, 2));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 1020, 1020, 1, 2));
        cells.add( createCellWithParams( 3060, 1020, 0, 2 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 1020, 3060, 1, 0 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        list.add(createTemplate("g5_15", ImageResource.LocationType.TITLE, "template/g5_15.png", areas, count, startID, height));
        startID++;

        // g5_25
        areas = new ArrayList<TemplateArea>();
        // Off-grid dividers. The top row is 1167 high and split at x 1105. Below it sit a
        // 1891-wide block on the left and a right column split at y 2113.
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell( 0, 0) );
        cells.add( createCellWithParams( 1105, 0, 1, 0 ));
        cells.add( createCellWithParams( 1105, 1167, 1, 1 ));
        cells.add( createCellWithParams( 0, 1167, 0, 1 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 1105, 0, 1, 0 ));
        cells.add( createCellWithParams( 3060, 0, 0, 0 ));
        cells.add( createCellWithParams( 3060, 1167, 0, 1 ));
        cells.add( createCellWithParams( 1105, 1167, 1, 1 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 0, 1167, 0, 1 ));
        cells.add( createCellWithParams( 1891, 1167, 2, 1 ));
        cells.add( createCellWithParams( 1891, 3060, 2, 0));
        cells.add( createCellWithParams( 0, 3060, 0, 0));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 1891, 1167, 2, 1 ));
        cells.add( createCellWithParams( 3060, 1167, 0, 1 ));
        cells.add( createCellWithParams( 3060, 2113, 0, 2 ));
        cells.add( createCellWithParams( 1891, 2113, 2, 2));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 1891, 2113, 2, 2));
        cells.add( createCellWithParams( 3060, 2113, 0, 2 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 1891, 3060, 2, 0));
        areas.add(new TemplateArea(cells, 10, height, width));
        list.add(createTemplate("g5_25", ImageResource.LocationType.TITLE, "template/g5_25.png", areas, count, startID, height));
        startID++;
        // g5_17
        areas = new ArrayList<TemplateArea>();
        // A full-width top band down to y 936, a middle band to y 2081 cut at x 1022 and 2055, and
        // a full-width bottom band.
        cells = new ArrayList<TemplatePoint>();
        cells.add(createCell(0, 0));
        cells.add( createCellWithParams( 3060, 0, 0, 0 ));
        cells.add( createCellWithParams( 3060, 936, 0, 1 ));
        cells.add( createCellWithParams( 0, 936, 0, 1 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 0, 936, 0, 1 ));
        cells.add( createCellWithParams( 1022, 936, 1, 1 ));
        cells.add( createCellWithParams( 1022, 2081, 1, 2 ));
        cells.add( createCellWithParams( 0, 2081, 0, 2 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 1022, 936, 1, 1 ));
        cells.add( createCellWithParams( 2055, 936, 2, 1 ));
        cells.add( createCellWithParams( 2055, 2081, 2, 2));
        cells.add( createCellWithParams( 1022, 2081, 1, 2 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 2055, 936, 2, 1 ));
        cells.add( createCellWithParams( 3060, 936, 0, 1 ));
        cells.add( createCellWithParams( 3060, 2081, 0, 2 ));
        cells.add( createCellWithParams( 2055, 2081, 2, 2));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 0, 2081, 0, 2 ));
        cells.add( createCellWithParams( 3060, 2081, 0, 2 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 0, 3060, 0, 0));
        areas.add(new TemplateArea(cells, 10, height, width));
        list.add(createTemplate("g5_17", ImageResource.LocationType.TITLE, "template/g5_17.png", areas, count, startID, height));
        startID++;

        // g5_18
        areas = new ArrayList<TemplateArea>();
        // The top and bottom thirds have slanted dividers. The top one runs from x 1970 at y 0 to
        // 1689 at y 1020, and the bottom one from 1346 at y 2040 to 1053 at y 3060. Each leans
        // left by about 280 to 290 over one 1020 row. The middle third is a single full-width
        // area.
        cells = new ArrayList<TemplatePoint>();
        cells.add(createCell(0, 0));
        cells.add( createCellWithParams( 1970, 0, 1, 0 ));
        cells.add( createCellWithParams( 1689, 1020, 1, 1 ));
        cells.add( createCellWithParams( 0, 1020, 0, 1 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 1970, 0, 1, 0 ));
        cells.add( createCell(3060, 0));
        cells.add( createCellWithParams( 3060, 1020, 0, 1 ));
        cells.add( createCellWithParams( 1689, 1020, 1, 1 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 0, 1020, 0, 1 ));
        cells.add( createCellWithParams( 3060, 1020, 0, 1 ));
        cells.add( createCellWithParams( 3060, 2040, 0, 2 ));
        cells.add( createCellWithParams( 0, 2040, 0, 2 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 0, 2040, 0, 2 ));
        cells.add( createCellWithParams( 1346, 2040, 2, 2));
        cells.add( createCellWithParams( 1053, 3060, 2, 0));
        cells.add( createCell(0, 3060));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 1346, 2040, 2, 2));
        cells.add( createCellWithParams( 3060, 2040, 0, 2 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 1053, 3060, 2, 0));
        areas.add(new TemplateArea(cells, 10, height, width));
        list.add(createTemplate("g5_18", ImageResource.LocationType.TITLE, "template/g5_18.png", areas, count, startID, height));
        startID++;
        // g5_19
        areas = new ArrayList<TemplateArea>();
        // The middle band's upper and lower edges are tilted lines, and the inner corners on them
        // are rounded points on those lines. The upper edge drops from 1169 at x 0 to 870 at x
        // 3060. At x 986 that gives 1169 - 299 * 986 / 3060 ≈ 1073, the value used here. Moving an
        // end of either line means recomputing these points, or the bands open gaps or overlap.
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell( 0, 0) );
        cells.add( createCellWithParams( 3060, 0, 0, 0 ));
        cells.add( createCellWithParams( 3060, 870, 0, 1 ));
        cells.add( createCellWithParams( 0, 1169, 0, 1 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 0, 1169, 0, 1 ));
        cells.add( createCellWithParams( 986, 1073, 0, 1 ));
        cells.add( createCellWithParams( 986, 2028, 0, 2 ));
        cells.add( createCellWithParams( 0, 1932, 0, 2 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 986, 1073, 0, 1 ));
        cells.add( createCellWithParams( 1998, 975, 0, 1 ));
        cells.add( createCellWithParams( 1998, 2126, 0, 2 ));
        cells.add( createCellWithParams( 986, 2028, 0, 2 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 1998, 975, 0, 1 ));
        cells.add( createCellWithParams( 3060, 870, 0, 1 ));
        cells.add( createCellWithParams( 3060, 2230, 0, 2 ));
        cells.add( createCellWithParams( 1998, 2126, 0, 2 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 0, 1932, 0, 2 ));
        cells.add( createCellWithParams( 3060, 2230, 0, 2 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 0, 3060, 0, 0));
        areas.add(new TemplateArea(cells, 10, height, width));
        list.add(createTemplate("g5_19", ImageResource.LocationType.TITLE, "template/g5_19.png", areas, count, startID, height));
        startID++;
        // g5_20
        areas = new ArrayList<TemplateArea>();
        // Same build as g5_19 with the tilts reversed: the upper edge rises from 829 to 1126 and
        // the lower edge falls from 2188 to 1889. At x 2070 the lower edge is 2188 - 299 * 2070 /
        // 3060 ≈ 1986, matching the stored corner.
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell( 0, 0) );
        cells.add( createCellWithParams( 3060, 0, 0, 0 ));
        cells.add( createCellWithParams( 3060, 1126, 0, 1 ));
        cells.add( createCellWithParams( 0, 829, 0, 1 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 0, 829, 0, 1 ));
        cells.add( createCellWithParams( 1058, 933, 0, 1 ));
        cells.add( createCellWithParams( 1058, 2084, 0, 2 ));
        cells.add( createCellWithParams( 0, 2188, 0, 2 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 1058, 933, 0, 1 ));
        cells.add( createCellWithParams( 2070, 1031, 0, 1 ));
        cells.add( createCellWithParams( 2070, 1986, 0, 2 ));
        cells.add( createCellWithParams( 1058, 2084, 0, 2 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 2070, 1031, 0, 1 ));
        cells.add( createCellWithParams( 3060, 1126, 0, 1 ));
        cells.add( createCellWithParams( 3060, 1889, 0, 2 ));
        cells.add( createCellWithParams( 2070, 1986, 0, 2 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 0, 2188, 0, 2 ));
        cells.add( createCellWithParams( 3060, 1889, 0, 2 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 0, 3060, 0, 0));
        areas.add(new TemplateArea(cells, 10, height, width));
        list.add(createTemplate("g5_20", ImageResource.LocationType.TITLE, "template/g5_20.png", areas, count, startID, height));
        startID++;

        // g5_21
        areas = new ArrayList<TemplateArea>();
        // The top band runs down to y 1551 and is cut by two slanted dividers, 869 to 1060 and
        // 2184 to 1992. The bottom band is cut by one, from 1593 at y 1551 to 1324 at y 3060.
        cells = new ArrayList<TemplatePoint>();
        cells.add(createCell(0, 0));
        cells.add( createCellWithParams( 869, 0, 1, 0 ));
        cells.add( createCellWithParams( 1060, 1551, 1, 1 ));
        cells.add( createCellWithParams( 0, 1551, 0, 1 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 869, 0, 1, 0 ));
        cells.add( createCellWithParams( 2184, 0, 2, 0 ));
        cells.add( createCellWithParams(  1992, 1551, 2, 1 ));
        cells.add( createCellWithParams( 1060, 1551, 1, 1 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 2184, 0, 2, 0 ));
        cells.add( createCellWithParams( 3060, 0, 0, 0));
        cells.add( createCellWithParams( 3060, 1551, 0, 1 ));
        cells.add( createCellWithParams( 1992, 1551, 2, 1 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 0, 1551, 0, 1 ));
        cells.add( createCellWithParams( 1593, 1551, 3, 1 ));
        cells.add( createCellWithParams( 1324, 3060, 3, 0));
        cells.add( createCellWithParams( 0, 3060, 0, 0));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 1593, 1551, 3, 1 ));
        cells.add( createCellWithParams( 3060, 1551, 0, 1 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 1324, 3060, 3, 0));
        areas.add(new TemplateArea(cells, 10, height, width));
        list.add(createTemplate("g5_21", ImageResource.LocationType.TITLE, "template/g5_21.png", areas, count, startID, height));
        startID++;
        // g5_22
        areas = new ArrayList<TemplateArea>();
        // A pinwheel of four corner pieces around a centre diamond. The diamond's corners sit on
        // the pieces' slanted edges. The first piece's edge runs from (2224, 0) to (694, 1530),
        // which is the line x + y = 2224, and it passes through the diamond corner (1530, 694).
        // Likewise the last piece's edge y = x + 835 meets the left corner (694, 1530), give or
        // take a pixel. Changing 2224, 835 or 694 means moving the matching diamond corner as
        // well, or the pieces no longer meet.
        cells = new ArrayList<TemplatePoint>();
        cells.add(createCell(0, 0));
        cells.add(createCell(2224, 0));
        cells.add(createCell(694, 1530));
        cells.add(createCell(0, 835));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell(2224, 0));
        cells.add( createCell(3060, 0) );
        cells.add( createCell(3060, 2224));
        cells.add( createCell(1530, 694));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell(1530, 694));
        cells.add( createCell(2365, 1530));
        cells.add( createCell(1530, 2365));
        cells.add( createCell(694, 1530));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell(2365, 1530));
        cells.add( createCell(3060, 2224));
        cells.add( createCell(3060, 3060));
        cells.add( createCell(834, 3060));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell(0, 835));
        cells.add( createCell(1530, 2365));
        cells.add( createCell(834, 3060));
        cells.add( createCell(0, 3060));
        areas.add(new TemplateArea(cells, 10, height, width));
        list.add(createTemplate("g5_22", ImageResource.LocationType.TITLE, "template/g5_22.png", areas, count, startID, height));
        startID++;

        // g5_23
        areas = new ArrayList<TemplateArea>();
        // A left column 965 wide reaching down to y 2094 and a top strip 965 high. Below the strip
        // sit a centre square from 965 to 2094, 1129 on a side, and a right column running to the
        // bottom. A bottom band lies under the left column and the square.
        cells = new ArrayList<TemplatePoint>();
        cells.add(createCell(0, 0));
        cells.add( createCellWithParams( 965, 0, 1, 0 ));
        cells.add( createCellWithParams( 965, 2094, 1, 1 ));
        cells.add( createCellWithParams( 0, 2094, 0, 1 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 965, 0, 1, 0 ));
        cells.add( createCell(3060, 0) );
        cells.add( createCellWithParams( 3060, 965, 0, 2 ));
        cells.add( createCellWithParams( 965, 965, 1, 2));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 965, 965, 1, 2));
        cells.add( createCellWithParams( 2094, 965, 2, 2));
        cells.add( createCellWithParams( 2094, 2094, 2, 1));
        cells.add( createCellWithParams( 965, 2094, 1, 1 ));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 2094, 965, 2, 2));
        cells.add( createCellWithParams( 3060, 965, 0, 2 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 2094, 3060, 2, 0));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCellWithParams( 0, 2094, 0, 1 ));
        cells.add( createCellWithParams( 2094, 2094, 2, 1));
        cells.add( createCellWithParams( 2094, 3060, 2, 0));
        cells.add( createCell( 0, 3060));
        areas.add(new TemplateArea(cells, 10, height, width));
        list.add(createTemplate("g5_23", ImageResource.LocationType.TITLE, "template/g5_23.png", areas, count, startID, height));
        startID++;

        // g5_24
        areas = new ArrayList<TemplateArea>();
        // The only template with three-point areas. Lines through the edge midpoints at 1530 cut
        // off four corner triangles and enclose the centre diamond, so the areas do not need four
        // points each.
        cells = new ArrayList<TemplatePoint>();
        cells.add(createCell(0, 0));
        cells.add(createCell(1530, 0));
        cells.add(createCell(0, 1530));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell(1530, 0));
        cells.add( createCell(3060, 0) );
        cells.add( createCell(3060, 1530));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell(1530, 0));
        cells.add( createCell(3060, 1530));
        cells.add( createCell(1530, 3060));
        cells.add( createCell(0, 1530));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell(3060, 1530));
        cells.add( createCell(3060, 3060));
        cells.add( createCell(1530, 3060));
        areas.add(new TemplateArea(cells, 10, height, width));
        cells = new ArrayList<TemplatePoint>();
        cells.add( createCell(0, 1530));
        cells.add( createCell(1530, 3060));
        cells.add( createCell(0, 3060));
        areas.add(new TemplateArea(cells, 10, height, width));
        list.add(createTemplate("g5_24", ImageResource.LocationType.TITLE, "template/g5_24.png", areas, count, startID, height));
        startID++;

        // One id is used per template and there are 24 templates, so a startID of 100 gives them
        // ids 100 to 123 and returns 124. Ids follow block order, so moving, inserting or removing
        // a block shifts the id of every template after it. The value is a plain int, so a start
        // within 24 of Integer.MAX_VALUE wraps to negative ids.
        return startID;
    }

}
