/*
 * Builds collage layouts and appends them, one CollageTemplate per layout, to a list the caller
 * passes in: addTemplates makes layouts of five regions, addTemplates2 of six, addTemplate3 of
 * seven, buildTemplates of eight and addTemplates4 of nine. Each region is a polygon whose corners
 * come from three helpers: createCell keeps a point on the 0 to 3060 square as given,
 * createScaledCell maps a point written on a 0 to 1024 square onto it, and createCellWithParams
 * also stores two small numbers on the point. Every region gets a new point list and every
 * template a new region list, which createTemplate wraps with a name, one asset path used for both
 * icon and image, a colour value and a size value. The class has no fields, so nothing carries
 * over between calls; only the id passed in and returned links one builder to the next, and
 * addTemplates returns one past its last id while the other four return the last id itself.
 */
package com.mirino.libcollage.layout;

import android.content.Context;

import org.win.lib.collagelib.template.CollageTemplate;
import org.win.lib.collagelib.template.layout.CollageRegion;
import org.win.lib.collagelib.template.layout.CollagePoint;
import org.win.lib.resource.ResourceBitmap;
import org.win.lib.resource.ResourceItem.ResourceType;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the five-area collage templates. Every shape is laid out in a square space from 0 to 3060
 * on both axes, except g5_n_2, which uses 0 to 1024 through createScaledCell. The caller's width
 * and height are handed to each CollageRegion, and no scaling is done in this class. All polygons
 * list their corners clockwise with y pointing down, starting at or near the top-left, and new
 * shapes follow the same winding to match.
 */
public class CollageTemplates
{
    // Adds the templates with five image areas each and returns the next free template id.
    public int addTemplates(List<CollageTemplate> list, Context context, int width, int height, int count, int startID)
    {
        // areas collects the regions of the template being built and cells the corners of the
        // region being built. Both are pointed at new ArrayList objects before each template and
        // each region instead of being cleared, so a list already handed to a CollageRegion or to
        // createTemplate is never added to or emptied by the steps that follow.
        List<CollageRegion> areas;
        List<CollagePoint> cells;

        // g5_14
        areas = new ArrayList<CollageRegion>();
        // g5_14 cuts the square into three bands 1020 tall: the top band is split at x = 1530 into
        // two regions, the middle band is one region the full width, and the bottom band is split
        // at x = 1530 again, giving five regions added in that order, top-left first.
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell( 0, 0) );
        // In this template, and in every other one here that calls createCellWithParams except
        // g5_19 and g5_20, the third number names the cut running from top to bottom that the
        // corner lies on and the fourth the cut running across, with 0 for the outer border.
        // (1530, 0) ends the top band's split, numbered 1, and lies on the top border, so it gets
        // 1, 0.
        cells.add( createCellWithParams( 1530, 0, 1, 0 ));
        // (1530, 1020) gets 1, 1: it is the lower end of upright cut 1 and sits on the first cross
        // cut at y = 1020. The top-right region lists this corner with the same pair, so moving a
        // shared corner means editing it in both lists.
        cells.add( createCellWithParams( 1530, 1020, 1, 1 ));
        // (0, 1020) is on the left border, so its third number is 0, and on cross cut 1 at y =
        // 1020.
        cells.add( createCellWithParams( 0, 1020, 0, 1 ));
        // Every CollageRegion call here passes height before width.
        areas.add(new CollageRegion(cells, 10, height, width));
        // The top-right region starts at (1530, 0), its own top-left corner, and turns the same
        // way as the first region, so the two walk their shared edge at x = 1530 in opposite
        // directions.
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 1530, 0, 1, 0 ));
        // Corners of the outer square, such as (3060, 0) here, use createCell in this template, so
        // they carry no numbers at all, while every corner on a cut goes through
        // createCellWithParams.
        cells.add( createCell( 3060, 0) );
        cells.add( createCellWithParams( 3060, 1020, 0, 1 ));
        cells.add( createCellWithParams( 1530, 1020, 1, 1 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        // The middle band spans the full width, so its corners touch no upright cut: the upper two
        // carry 0, 1 for cross cut 1 and the lower two 0, 2 for cross cut 2 at y = 2040.
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 0, 1020, 0, 1 ));
        cells.add( createCellWithParams( 3060, 1020, 0, 1 ));
        cells.add( createCellWithParams( 3060, 2040, 0, 2 ));
        cells.add( createCellWithParams( 0, 2040, 0, 2 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        // The bottom band's split at x = 1530 is a different cut from the top band's, so its
        // corners carry 2 as the third number; (1530, 2040) gets 2, 2 because it also lies on
        // cross cut 2.
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 0, 2040, 0, 2 ));
        cells.add( createCellWithParams( 1530, 2040, 2, 2));
        // (1530, 3060) is the lower end of upright cut 2 on the bottom border, hence 2, 0.
        cells.add( createCellWithParams( 1530, 3060, 2, 0));
        cells.add( createCell(0, 3060));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 1530, 2040, 2, 2));
        cells.add( createCellWithParams( 3060, 2040, 0, 2 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 1530, 3060, 2, 0));
        areas.add(new CollageRegion(cells, 10, height, width));
        // count fills createTemplate's colorBg parameter, startID its id, and height its last
        // parameter, which createTemplate writes to the template's width, height and border alike.
        // The preview asset path is given once and used for both the icon and the image.
        list.add(createTemplate("g5_14", ResourceBitmap.FitType.TITLE, "template/g5_14.png", areas, count, startID, height));
        // startID is raised after every add in this method, so the twenty-four templates take
        // consecutive ids: begun at 40, they take 40 to 63 and 64 is what the method returns.
        startID++;
        // g5_1
        areas = new ArrayList<CollageRegion>();
        // g5_1 keeps g5_14's bottom band but makes the top band one full-width region and splits
        // the middle band at x = 1530 instead.
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell( 0, 0) );
        cells.add( createCell(3060, 0) );
        // The full-width top region meets no upright cut, so its lower corners carry 0 and cross
        // cut 1.
        cells.add( createCellWithParams( 3060, 1020, 0, 1 ));
        cells.add( createCellWithParams( 0, 1020, 0, 1 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 0, 1020, 0, 1 ));
        // The middle band's split is upright cut 1 here: (1530, 1020) gets 1, 1 and its lower end
        // (1530, 2040) gets 1, 2.
        cells.add( createCellWithParams( 1530, 1020, 1, 1 ));
        cells.add( createCellWithParams( 1530, 2040, 1, 2 ));
        cells.add( createCellWithParams( 0, 2040, 0, 2 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 1530, 1020, 1, 1 ));
        cells.add( createCellWithParams( 3060, 1020, 0, 1 ));
        cells.add( createCellWithParams( 3060, 2040, 0, 2 ));
        cells.add( createCellWithParams( 1530, 2040, 1, 2 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 0, 2040, 0, 2 ));
        // (1530, 2040) appears here as 2, 2 but as 1, 2 in the middle band, because the bottom
        // band's split at x = 1530 is numbered as its own cut 2; the same coordinates can
        // therefore carry different pairs in different regions.
        cells.add( createCellWithParams( 1530, 2040, 2, 2));
        cells.add( createCellWithParams( 1530, 3060, 2, 0));
        cells.add( createCell(0, 3060));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 1530, 2040, 2, 2));
        cells.add( createCellWithParams( 3060, 2040, 0, 2 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 1530, 3060, 2, 0));
        areas.add(new CollageRegion(cells, 10, height, width));
        list.add(createTemplate("g5_1", ResourceBitmap.FitType.TITLE, "template/g5_1.png", areas, count, startID, height));
        startID++;
        // g5_2
        areas = new ArrayList<CollageRegion>();
        // g5_2 has a left column 1224 wide, halved at y = 1530, and a right column cut into three
        // rows at y = 1020 and y = 2040; the two left regions are listed before the three right
        // ones.
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell( 0, 0) );
        // x = 1224 is upright cut 1 over its whole height, so every corner on it carries 1 as its
        // third number, from (1224, 0) down to (1224, 3060).
        cells.add( createCellWithParams( 1224, 0, 1, 0 ));
        cells.add( createCellWithParams( 1224, 1530, 1, 1 ));
        // Cross cuts here are numbered 1 for the left column's half at y = 1530, then 2 and 3 for
        // the right column's cuts at y = 1020 and 2040, so the numbers follow no top-to-bottom
        // order.
        cells.add( createCellWithParams( 0, 1530, 0, 1 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 0, 1530, 0, 1 ));
        cells.add( createCellWithParams( 1224, 1530, 1, 1 ));
        cells.add( createCellWithParams( 1224, 3060, 1, 0 ));
        cells.add( createCell(0, 3060));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 1224, 0, 1, 0 ));
        cells.add( createCell(3060, 0));
        // (3060, 1020) is on the right border, hence 0, and on cross cut 2, the right column's
        // first cut.
        cells.add( createCellWithParams( 3060, 1020, 0, 2 ));
        cells.add( createCellWithParams( 1224, 1020, 1, 2 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 1224, 1020, 1, 2 ));
        cells.add( createCellWithParams( 3060, 1020, 0, 2 ));
        cells.add( createCellWithParams( 3060, 2040, 0, 3 ));
        cells.add( createCellWithParams( 1224, 2040, 1, 3 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 1224, 2040, 1, 3 ));
        cells.add( createCellWithParams( 3060, 2040, 0, 3 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 1224, 3060, 1, 0 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        list.add(createTemplate("g5_2", ResourceBitmap.FitType.TITLE, "template/g5_2.png", areas, count, startID, height));
        startID++;
        // g5_n_0
        areas = new ArrayList<CollageRegion>();
        // g5_n_0 lays four 1530 quadrants and then a fifth rectangle over the middle that overlaps
        // all four; every corner comes from createCell, so no corner in this template carries cut
        // numbers.
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell(0, 0));
        cells.add( createCell(1530, 0));
        cells.add( createCell(1530, 1530));
        cells.add( createCell(0, 1530));
        // This constructor form adds an asset path and the Context; the three templates that use
        // it are the only places in the class where a Context is passed on, and each region here
        // gets its own mask file.
        areas.add(new CollageRegion(cells, 10, height, width, "template/mask/5/g_5_h/img1.png", context));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell(0, 1530));
        cells.add( createCell(1530, 1530));
        cells.add( createCell(1530, 3060));
        cells.add( createCell(0, 3060));
        // The list runs top-left, bottom-left, top-right, bottom-right while the mask files run
        // img1, img4, img2, img3, so the files number the quadrants clockwise from the top-left;
        // moving a region in the list needs its path moved with it.
        areas.add(new CollageRegion(cells, 10, height, width, "template/mask/5/g_5_h/img4.png", context));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell(1530, 0));
        cells.add( createCell(3060, 0));
        cells.add( createCell(3060, 1530));
        cells.add( createCell(1530, 1530));
        areas.add(new CollageRegion(cells, 10, height, width, "template/mask/5/g_5_h/img2.png", context));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell(1530, 1530));
        cells.add( createCell(3060, 1530));
        cells.add( createCell(3060, 3060));
        cells.add( createCell(1530, 3060));
        areas.add(new CollageRegion(cells, 10, height, width, "template/mask/5/g_5_h/img3.png", context));
        cells = new ArrayList<CollagePoint>();
        // The fifth rectangle spans x = 622 to 2437 and y = 764 to 2295, 1815 by 1531, so it
        // covers the point (1530, 1530) where the four quadrants meet.
        cells.add( createCell(622, 764));
        cells.add( createCell(2437, 764));
        cells.add( createCell(2437, 2295));
        cells.add( createCell(622, 2295));
        CollageRegion areaCircle5 = new CollageRegion(cells, 10, height, width, "template/mask/5/g_5_h/img5.png", context);
        // setMovable(false) is called on this centre region only; the quadrants are left with
        // whatever CollageRegion sets by default.
        areaCircle5.setMovable(false);
        areas.add(areaCircle5);
        // This add passes 0 as createTemplate's last argument where the other templates in the
        // method pass height, so this template's width, height and border are all set to 0.
        list.add(createTemplate("g5_n_0", ResourceBitmap.FitType.TITLE, "template/g5_n_0.png", areas, count, startID, 0));
        startID++;
        // g5_n_3
        areas = new ArrayList<CollageRegion>();
        // g5_n_3 cuts the square into four trapezoids whose inner edges outline a square running
        // from about 935 to 2123, then adds a centre rectangle from 689 to 2372 that covers that
        // inner square and reaches into all four trapezoids.
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell(0, 0));
        cells.add( createCell(3060, 0));
        cells.add( createCell(2123, 935));
        cells.add( createCell(934, 935));
        // Regions in this template pass 0 as the second CollageRegion argument where the rest of
        // the class passes 10, and height in both of the next two positions; they also use the
        // mask constructor.
        areas.add(new CollageRegion(cells, 0, height, height, "template/mask/5/g5_n_3/1.png", context));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell(3060, 0));
        cells.add( createCell(3060, 3060));
        cells.add( createCell(2123, 2124));
        cells.add( createCell(2122, 934));
        // The right trapezoid runs down the right border from (3060, 0) to (3060, 3060) and back
        // up its inner edge, so it turns the same way as the top one.
        areas.add(new CollageRegion(cells, 0, height, height, "template/mask/5/g5_n_3/2.png", context));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell(934, 2123));
        cells.add( createCell(2125, 2123));
        cells.add( createCell(3060, 3060));
        cells.add( createCell(0, 3060));
        // Mask files here are 1, 2, 4 and 5 for the top, right, bottom and left trapezoids and 3
        // for the centre, so the file number does not follow the position in the list.
        areas.add(new CollageRegion(cells, 0, height, height, "template/mask/5/g5_n_3/4.png", context));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell(0, 0));
        cells.add( createCell(937, 935));
        cells.add( createCell(937, 2123));
        cells.add( createCell(0, 3060));
        // The left trapezoid reaches from the top-left corner (0, 0) along its inner edge at x =
        // 937 to the bottom-left corner (0, 3060).
        areas.add(new CollageRegion(cells, 0, height, height, "template/mask/5/g5_n_3/5.png", context));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell(689, 689));
        cells.add( createCell(2372, 689));
        cells.add( createCell(2372, 2372));
        cells.add( createCell(689, 2372));
        // areaCircle5 is reassigned for this template's centre; the g5_n_0 centre is already in
        // that template's list, so pointing the variable at a new region leaves it unchanged.
        areaCircle5 = new CollageRegion(cells, 0, height, height, "template/mask/5/g5_n_3/3.png", context);
        areaCircle5.setMovable(false);
        areas.add(areaCircle5);
        list.add(createTemplate("g5_n_3", ResourceBitmap.FitType.TITLE, "template/g5_n_3.png", areas, count, startID, height));
        startID++;
        // g5_n_1
        areas = new ArrayList<CollageRegion>();
        // g5_n_1 repeats g5_n_0's quadrants and their list order with another mask set, img2 to
        // img5 in list order, and a square centre from 838 to 2222, 1384 on a side.
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell(0, 0));
        cells.add( createCell(1530, 0));
        cells.add( createCell(1530, 1530));
        cells.add( createCell(0, 1530));
        areas.add(new CollageRegion(cells, 10, height, width, "template/mask/5/g_5x/img2.png", context));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell(0, 1530));
        cells.add( createCell(1530, 1530));
        cells.add( createCell(1530, 3060));
        cells.add( createCell(0, 3060));
        areas.add(new CollageRegion(cells, 10, height, width, "template/mask/5/g_5x/img3.png", context));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell(1530, 0));
        cells.add( createCell(3060, 0));
        cells.add( createCell(3060, 1530));
        cells.add( createCell(1530, 1530));
        areas.add(new CollageRegion(cells, 10, height, width, "template/mask/5/g_5x/img4.png", context));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell(1530, 1530));
        cells.add( createCell(3060, 1530));
        cells.add( createCell(3060, 3060));
        cells.add( createCell(1530, 3060));
        areas.add(new CollageRegion(cells, 10, height, width, "template/mask/5/g_5x/img5.png", context));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell(838, 838));
        cells.add( createCell(2222, 838));
        cells.add( createCell(2222, 2222));
        cells.add( createCell(838, 2222));
        // The centre mask comes from the template/mask folder, not from the g_5x folder the
        // quadrants of this template use.
        areaCircle5 = new CollageRegion(cells, 10, height, width, "template/mask/mask_circle.png", context);
        areaCircle5.setMovable(false);
        areas.add(areaCircle5);
        list.add(createTemplate("g5_n_1", ResourceBitmap.FitType.TITLE, "template/g5_n_1.png", areas, count, startID, height));
        startID++;
        // g5_n_2
        areas = new ArrayList<CollageRegion>();
        // g5_n_2 is written on the 1024 grid: createScaledCell maps 256, 768 and 1024 to 765, 2295
        // and 3060, so its frame of four trapezoids and its centre square land on lines the 3060
        // templates also use.
        cells = new ArrayList<CollagePoint>();
        cells.add( createScaledCell(0, 0));
        cells.add( createScaledCell(1024, 0));
        // (768, 256) and (256, 256) are inner corners: the top trapezoid is 1024 wide at the
        // border and 512 wide inside, which is 3060 and 1530 after scaling.
        cells.add( createScaledCell(768, 256));
        cells.add( createScaledCell(256, 256));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        // The left trapezoid starts again from (0, 0) and runs down its inner edge at x = 256 to
        // the bottom-left corner.
        cells.add( createScaledCell(0, 0));
        cells.add( createScaledCell(256, 256));
        cells.add( createScaledCell(256, 768));
        cells.add( createScaledCell(0, 1024));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createScaledCell(1024, 0));
        cells.add( createScaledCell(1024, 1024));
        cells.add( createScaledCell(768, 768));
        cells.add( createScaledCell(768, 256));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createScaledCell(256, 768));
        cells.add( createScaledCell(768, 768));
        cells.add( createScaledCell(1024, 1024));
        cells.add( createScaledCell(0, 1024));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        // The centre square from 256 to 768 becomes 765 to 2295, 1530 on a side, and is the last
        // region added.
        cells.add( createScaledCell(256, 256));
        cells.add( createScaledCell(768, 256));
        cells.add( createScaledCell(768, 768));
        cells.add( createScaledCell(256, 768));
        areas.add(new CollageRegion(cells, 10, height, width));
        list.add(createTemplate("g5_n_2", ResourceBitmap.FitType.TITLE, "template/g5_n_2.png", areas, count, startID, height));
        startID++;
        // g5_10
        areas = new ArrayList<CollageRegion>();
        // g5_10 has a full-height left column 1020 wide and two more 1020 columns, each halved at
        // y = 1530; the upright cuts are 1 at x = 1020 and 2 at x = 2040.
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell(0, 0));
        cells.add( createCellWithParams( 1020, 0, 1, 0 ));
        cells.add( createCellWithParams( 1020, 3060, 1, 0 ));
        cells.add( createCell(0, 3060));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 1020, 0, 1, 0 ));
        cells.add( createCellWithParams( 2040, 0, 2, 0 ));
        // The middle column's half at y = 1530 is cross cut 1 and the right column's, at the same
        // height, is cross cut 2, so (2040, 1530) is listed as 2, 1 here and 2, 2 in the right
        // column.
        cells.add( createCellWithParams( 2040, 1530, 2, 1 ));
        cells.add( createCellWithParams( 1020, 1530, 1, 1 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 1020, 1530, 1, 1 ));
        cells.add( createCellWithParams( 2040, 1530, 2, 1 ));
        cells.add( createCellWithParams( 2040, 3060, 2, 0 ));
        cells.add( createCellWithParams( 1020, 3060, 1, 0 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 2040, 0, 2, 0 ));
        cells.add( createCell(3060, 0));
        cells.add( createCellWithParams( 3060, 1530, 0, 2 ));
        cells.add( createCellWithParams( 2040, 1530, 2, 2 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 2040, 1530, 2, 2 ));
        cells.add( createCellWithParams( 3060, 1530, 0, 2 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 2040, 3060, 2, 0));
        areas.add(new CollageRegion(cells, 10, height, width));
        list.add(createTemplate("g5_10", ResourceBitmap.FitType.TITLE, "template/g5_10.png", areas, count, startID, height));
        startID++;
        // g5_16
        areas = new ArrayList<CollageRegion>();
        // g5_16 has two rows of two regions split at x = 1530 down to y = 2040 over a full-width
        // bottom region; the top row's split is upright cut 1 and the middle row's is 2.
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell( 0, 0) );
        cells.add( createCellWithParams( 1530, 0, 1, 0 ));
        cells.add( createCellWithParams( 1530, 1020, 1, 1 ));
        cells.add( createCellWithParams( 0, 1020, 0, 1 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 1530, 0, 1, 0 ));
        cells.add( createCell(3060, 0) );
        cells.add( createCellWithParams( 3060, 1020, 0, 1 ));
        cells.add( createCellWithParams( 1530, 1020, 1, 1 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 0, 1020, 0, 1 ));
        // (1530, 1020) is 1, 1 in the top row but 2, 1 here, because in this row it is the top of
        // the middle row's own split.
        cells.add( createCellWithParams( 1530, 1020, 2, 1 ));
        cells.add( createCellWithParams( 1530, 2040, 2, 2));
        cells.add( createCellWithParams( 0, 2040, 0, 2 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 1530, 1020, 2, 1 ));
        cells.add( createCellWithParams( 3060, 1020, 0, 1 ));
        cells.add( createCellWithParams( 3060, 2040, 0, 2 ));
        cells.add( createCellWithParams( 1530, 2040, 2, 2));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        // The bottom region is the full width, so both its upper corners carry only cross cut 2
        // and a 0 for the upright number.
        cells.add( createCellWithParams( 0, 2040, 0, 2 ));
        cells.add( createCellWithParams( 3060, 2040, 0, 2 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCell(0, 3060));
        areas.add(new CollageRegion(cells, 10, height, width));
        list.add(createTemplate("g5_16", ResourceBitmap.FitType.TITLE, "template/g5_16.png", areas, count, startID, height));
        startID++;

        // g5_5
        areas = new ArrayList<CollageRegion>();
        // g5_5 has two tall regions over y = 0 to 2040, split at x = 2040, and three 1020 squares
        // along the bottom; its upright cuts are 1 for the top split and 2 and 3 for the bottom
        // ones.
        cells = new ArrayList<CollagePoint>();
        cells.add(createCell(0, 0));
        cells.add( createCellWithParams( 2040, 0, 1, 0 ));
        // (2040, 2040) is 1, 1 here: the lower end of upright cut 1 on the only cross cut, at y =
        // 2040.
        cells.add( createCellWithParams( 2040, 2040, 1, 1 ));
        cells.add( createCellWithParams( 0, 2040, 0, 1 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 2040, 0, 1, 0 ));
        cells.add( createCell(3060, 0));
        cells.add( createCellWithParams( 3060, 2040, 0, 1 ));
        cells.add( createCellWithParams( 2040, 2040, 1, 1 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 0, 2040, 0, 1 ));
        cells.add( createCellWithParams( 1020, 2040, 2, 1 ));
        cells.add( createCellWithParams( 1020, 3060, 2, 0));
        cells.add( createCell(0, 3060));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 1020, 2040, 2, 1 ));
        // The same point (2040, 2040) is 3, 1 in the bottom row, where it is the top of upright
        // cut 3.
        cells.add( createCellWithParams( 2040, 2040, 3, 1 ));
        cells.add( createCellWithParams( 2040, 3060, 3, 0 ));
        cells.add( createCellWithParams( 1020, 3060, 2, 0));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 2040, 2040, 3, 1 ));
        cells.add( createCellWithParams( 3060, 2040, 0, 1 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 2040, 3060, 3, 0));
        areas.add(new CollageRegion(cells, 10, height, width));
        list.add(createTemplate("g5_5", ResourceBitmap.FitType.TITLE, "template/g5_5.png", areas, count, startID, height));
        startID++;
        // g5_6
        areas = new ArrayList<CollageRegion>();
        // g5_6 has a full-height left region 2040 wide and a right column of four rows 765 tall,
        // whose cuts at y = 765, 1530 and 2295 are cross cuts 1 to 3.
        cells = new ArrayList<CollagePoint>();
        cells.add(createCell(0, 0));
        cells.add( createCellWithParams( 2040, 0, 1, 0 ));
        // (2040, 3060) is on the bottom border, so its fourth number is 0 even though the same x
        // is upright cut 1.
        cells.add( createCellWithParams( 2040, 3060, 1, 0 ));
        cells.add( createCell(0, 3060));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 2040, 0, 1, 0 ));
        cells.add( createCell(3060, 0));
        cells.add( createCellWithParams( 3060, 765, 0, 1 ));
        cells.add( createCellWithParams( 2040, 765, 1, 1 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 2040, 765, 1, 1 ));
        cells.add( createCellWithParams( 3060, 765, 0, 1 ));
        cells.add( createCellWithParams( 3060, 1530, 0, 2 ));
        cells.add( createCellWithParams( 2040, 1530, 1, 2 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 2040, 1530, 1, 2 ));
        cells.add( createCellWithParams( 3060, 1530, 0, 2 ));
        cells.add( createCellWithParams( 3060, 2295, 0, 3 ));
        cells.add( createCellWithParams( 2040, 2295, 1, 3 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 2040, 2295, 1, 3 ));
        cells.add( createCellWithParams( 3060, 2295, 0, 3 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 2040, 3060, 1, 0));
        areas.add(new CollageRegion(cells, 10, height, width));
        list.add(createTemplate("g5_6", ResourceBitmap.FitType.TITLE, "template/g5_6.png", areas, count, startID, height));
        startID++;

        // g5_3
        areas = new ArrayList<CollageRegion>();
        // g5_3 stacks three bands 1020 tall: the top band split at x = 1020, the middle one
        // region, and the bottom band split at x = 2040, numbered upright cuts 1 and 2.
        cells = new ArrayList<CollagePoint>();
        cells.add(createCell(0, 0));
        cells.add( createCellWithParams( 1020, 0, 1, 0 ));
        cells.add( createCellWithParams( 1020, 1020, 1, 1 ));
        cells.add( createCellWithParams( 0, 1020, 0, 1 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 1020, 0, 1, 0 ));
        cells.add( createCell(3060, 0));
        cells.add( createCellWithParams( 3060, 1020, 0, 1 ));
        cells.add( createCellWithParams( 1020, 1020, 1, 1 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 0, 1020, 0, 1 ));
        cells.add( createCellWithParams( 3060, 1020, 0, 1 ));
        cells.add( createCellWithParams( 3060, 2040, 0, 2 ));
        cells.add( createCellWithParams( 0, 2040, 0, 2 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 0, 2040, 0, 2 ));
        // (2040, 2040) gets 2, 2: the top of upright cut 2 on cross cut 2 at y = 2040.
        cells.add( createCellWithParams( 2040, 2040, 2, 2));
        cells.add( createCellWithParams( 2040, 3060, 2, 0));
        cells.add( createCell(0, 3060));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 2040, 2040, 2, 2));
        cells.add( createCellWithParams( 3060, 2040, 0, 2 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 2040, 3060, 2, 0));
        areas.add(new CollageRegion(cells, 10, height, width));
        list.add(createTemplate("g5_3", ResourceBitmap.FitType.TITLE, "template/g5_3.png", areas, count, startID, height));
        startID++;
        // g5_7
        areas = new ArrayList<CollageRegion>();
        // g5_7 has a 2040 square at the top-left, a right column beside it cut at y = 1020, and a
        // bottom band split at x = 1020.
        cells = new ArrayList<CollagePoint>();
        cells.add(createCell(0, 0));
        cells.add( createCellWithParams( 2040, 0, 1, 0 ));
        cells.add( createCellWithParams( 2040, 2040, 1, 1 ));
        cells.add( createCellWithParams( 0, 2040, 0, 1 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 2040, 0, 1, 0 ));
        cells.add( createCell(3060, 0));
        // The right column's cut at y = 1020 is cross cut 2 while the full line at y = 2040 is
        // cross cut 1, so a smaller number does not mean a higher line.
        cells.add( createCellWithParams( 3060, 1020, 0, 2 ));
        cells.add( createCellWithParams( 2040, 1020, 1, 2 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 2040, 1020, 1, 2 ));
        cells.add( createCellWithParams( 3060, 1020, 0, 2 ));
        cells.add( createCellWithParams( 3060, 2040, 0, 1 ));
        cells.add( createCellWithParams( 2040, 2040, 1, 1 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 0, 2040, 0, 1 ));
        cells.add( createCellWithParams( 1020, 2040, 2, 1 ));
        cells.add( createCellWithParams( 1020, 3060, 2, 0));
        cells.add( createCell(0, 3060));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 1020, 2040, 2, 1 ));
        cells.add( createCellWithParams( 3060, 2040, 0, 1 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 1020, 3060, 2, 0));
        areas.add(new CollageRegion(cells, 10, height, width));
        list.add(createTemplate("g5_7", ResourceBitmap.FitType.TITLE, "template/g5_7.png", areas, count, startID, height));
        startID++;
        // g5_8
        areas = new ArrayList<CollageRegion>();
        // g5_8 has a full-width top band, a middle band split at x = 1020 and a bottom band split
        // at x = 2040, numbered upright cuts 1 and 2.
        cells = new ArrayList<CollagePoint>();
        cells.add(createCell(0, 0));
        cells.add( createCell(3060, 0));
        cells.add( createCellWithParams( 3060, 1020, 0, 1 ));
        cells.add( createCellWithParams( 0, 1020, 0, 1 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 0, 1020, 0, 1 ));
        cells.add( createCellWithParams( 1020, 1020, 1, 1 ));
        cells.add( createCellWithParams( 1020, 2040, 1, 2 ));
        cells.add( createCellWithParams( 0, 2040, 0, 2 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 1020, 1020, 1, 1 ));
        cells.add( createCellWithParams( 3060, 1020, 0, 1 ));
        cells.add( createCellWithParams( 3060, 2040, 0, 2 ));
        cells.add( createCellWithParams( 1020, 2040, 1, 2 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 0, 2040, 0, 2 ));
        cells.add( createCellWithParams( 2040, 2040, 2, 2));
        cells.add( createCellWithParams( 2040, 3060, 2, 0));
        cells.add( createCell(0, 3060));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 2040, 2040, 2, 2));
        cells.add( createCellWithParams( 3060, 2040, 0, 2 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 2040, 3060, 2, 0));
        areas.add(new CollageRegion(cells, 10, height, width));
        list.add(createTemplate("g5_8", ResourceBitmap.FitType.TITLE, "template/g5_8.png", areas, count, startID, height));
        startID++;
        // g5_15
        areas = new ArrayList<CollageRegion>();
        // g5_15 has a left column 1020 wide cut at y = 2040, two top cells split at x = 2040 from
        // y = 0 to 1020, and one region filling the rest from (1020, 1020) to (3060, 3060).
        cells = new ArrayList<CollagePoint>();
        cells.add(createCell(0, 0));
        cells.add( createCellWithParams( 1020, 0, 1, 0 ));
        cells.add( createCellWithParams( 1020, 2040, 1, 1 ));
        cells.add( createCellWithParams( 0, 2040, 0, 1 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 0, 2040, 0, 1 ));
        cells.add( createCellWithParams( 1020, 2040, 1, 1 ));
        cells.add( createCellWithParams( 1020, 3060, 1, 0 ));
        cells.add( createCell(0, 3060));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 1020, 0, 1, 0 ));
        cells.add( createCellWithParams( 2040, 0, 2, 0 ));
        // (2040, 1020) gets 2, 2: the lower end of upright cut 2 between the top cells, on cross
        // cut 2 under them; the left column's cut at y = 2040 is cross cut 1.
        cells.add( createCellWithParams( 2040, 1020, 2, 2));
        cells.add( createCellWithParams( 1020, 1020, 1, 2));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 2040, 0, 2, 0 ));
        cells.add( createCell(3060, 0));
        cells.add( createCellWithParams( 3060, 1020, 0, 2 ));
        cells.add( createCellWithParams( 2040, 1020, 2, 2));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 1020, 1020, 1, 2));
        cells.add( createCellWithParams( 3060, 1020, 0, 2 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 1020, 3060, 1, 0 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        list.add(createTemplate("g5_15", ResourceBitmap.FitType.TITLE, "template/g5_15.png", areas, count, startID, height));
        startID++;

        // g5_25
        areas = new ArrayList<CollageRegion>();
        // g5_25 uses uneven cuts: y = 1167 ends a top band split at x = 1105, and below it a left
        // region 1891 wide sits beside a right column cut at y = 2113.
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell( 0, 0) );
        cells.add( createCellWithParams( 1105, 0, 1, 0 ));
        cells.add( createCellWithParams( 1105, 1167, 1, 1 ));
        cells.add( createCellWithParams( 0, 1167, 0, 1 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 1105, 0, 1, 0 ));
        // Here the outer corner (3060, 0) goes through createCellWithParams with 0, 0, so setEdge
        // and setAnchor are called with 0, where createCell would call neither.
        cells.add( createCellWithParams( 3060, 0, 0, 0 ));
        cells.add( createCellWithParams( 3060, 1167, 0, 1 ));
        cells.add( createCellWithParams( 1105, 1167, 1, 1 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 0, 1167, 0, 1 ));
        cells.add( createCellWithParams( 1891, 1167, 2, 1 ));
        cells.add( createCellWithParams( 1891, 3060, 2, 0));
        cells.add( createCellWithParams( 0, 3060, 0, 0));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 1891, 1167, 2, 1 ));
        cells.add( createCellWithParams( 3060, 1167, 0, 1 ));
        cells.add( createCellWithParams( 3060, 2113, 0, 2 ));
        cells.add( createCellWithParams( 1891, 2113, 2, 2));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 1891, 2113, 2, 2));
        cells.add( createCellWithParams( 3060, 2113, 0, 2 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 1891, 3060, 2, 0));
        areas.add(new CollageRegion(cells, 10, height, width));
        list.add(createTemplate("g5_25", ResourceBitmap.FitType.TITLE, "template/g5_25.png", areas, count, startID, height));
        startID++;
        // g5_17
        areas = new ArrayList<CollageRegion>();
        // g5_17 has a full-width top band down to y = 936, three middle cells split at x = 1022
        // and 2055 down to y = 2081, and a full-width bottom band.
        cells = new ArrayList<CollagePoint>();
        cells.add(createCell(0, 0));
        cells.add( createCellWithParams( 3060, 0, 0, 0 ));
        cells.add( createCellWithParams( 3060, 936, 0, 1 ));
        cells.add( createCellWithParams( 0, 936, 0, 1 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 0, 936, 0, 1 ));
        cells.add( createCellWithParams( 1022, 936, 1, 1 ));
        cells.add( createCellWithParams( 1022, 2081, 1, 2 ));
        cells.add( createCellWithParams( 0, 2081, 0, 2 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 1022, 936, 1, 1 ));
        cells.add( createCellWithParams( 2055, 936, 2, 1 ));
        cells.add( createCellWithParams( 2055, 2081, 2, 2));
        cells.add( createCellWithParams( 1022, 2081, 1, 2 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 2055, 936, 2, 1 ));
        cells.add( createCellWithParams( 3060, 936, 0, 1 ));
        cells.add( createCellWithParams( 3060, 2081, 0, 2 ));
        cells.add( createCellWithParams( 2055, 2081, 2, 2));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 0, 2081, 0, 2 ));
        cells.add( createCellWithParams( 3060, 2081, 0, 2 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 0, 3060, 0, 0));
        areas.add(new CollageRegion(cells, 10, height, width));
        list.add(createTemplate("g5_17", ResourceBitmap.FitType.TITLE, "template/g5_17.png", areas, count, startID, height));
        startID++;

        // g5_18
        areas = new ArrayList<CollageRegion>();
        // g5_18 has bands cut at y = 1020 and 2040 with slanted splits: the top one runs from
        // (1970, 0) to (1689, 1020) and the bottom one from (1346, 2040) to (1053, 3060), numbered
        // upright cuts 1 and 2.
        cells = new ArrayList<CollagePoint>();
        cells.add(createCell(0, 0));
        cells.add( createCellWithParams( 1970, 0, 1, 0 ));
        // Both regions beside the slanted split list its two ends, so each becomes a quadrilateral
        // that is not a rectangle while the cut numbers follow the usual scheme.
        cells.add( createCellWithParams( 1689, 1020, 1, 1 ));
        cells.add( createCellWithParams( 0, 1020, 0, 1 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 1970, 0, 1, 0 ));
        cells.add( createCell(3060, 0));
        cells.add( createCellWithParams( 3060, 1020, 0, 1 ));
        cells.add( createCellWithParams( 1689, 1020, 1, 1 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 0, 1020, 0, 1 ));
        cells.add( createCellWithParams( 3060, 1020, 0, 1 ));
        cells.add( createCellWithParams( 3060, 2040, 0, 2 ));
        cells.add( createCellWithParams( 0, 2040, 0, 2 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 0, 2040, 0, 2 ));
        cells.add( createCellWithParams( 1346, 2040, 2, 2));
        cells.add( createCellWithParams( 1053, 3060, 2, 0));
        cells.add( createCell(0, 3060));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 1346, 2040, 2, 2));
        cells.add( createCellWithParams( 3060, 2040, 0, 2 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 1053, 3060, 2, 0));
        areas.add(new CollageRegion(cells, 10, height, width));
        list.add(createTemplate("g5_18", ResourceBitmap.FitType.TITLE, "template/g5_18.png", areas, count, startID, height));
        startID++;
        // g5_19
        areas = new ArrayList<CollageRegion>();
        // g5_19 has tilted cross cuts: the top region's lower edge runs from (3060, 870) to (0,
        // 1169), and the bottom region's upper edge from (0, 1932) to (3060, 2230).
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell( 0, 0) );
        cells.add( createCellWithParams( 3060, 0, 0, 0 ));
        cells.add( createCellWithParams( 3060, 870, 0, 1 ));
        // Every createCellWithParams call in this template passes 0 as the third number, including
        // corners on the splits at x = 986 and 1998, so only the two cross cuts are numbered.
        cells.add( createCellWithParams( 0, 1169, 0, 1 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 0, 1169, 0, 1 ));
        // (986, 1073) lies on the top cut: that line changes by 299 across 3060, so at x = 986 it
        // is about 96 from 1169, giving 1073; (986, 2028) is 1932 plus about 96 on the bottom cut,
        // found the same way.
        cells.add( createCellWithParams( 986, 1073, 0, 1 ));
        cells.add( createCellWithParams( 986, 2028, 0, 2 ));
        cells.add( createCellWithParams( 0, 1932, 0, 2 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 986, 1073, 0, 1 ));
        cells.add( createCellWithParams( 1998, 975, 0, 1 ));
        cells.add( createCellWithParams( 1998, 2126, 0, 2 ));
        cells.add( createCellWithParams( 986, 2028, 0, 2 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 1998, 975, 0, 1 ));
        cells.add( createCellWithParams( 3060, 870, 0, 1 ));
        cells.add( createCellWithParams( 3060, 2230, 0, 2 ));
        cells.add( createCellWithParams( 1998, 2126, 0, 2 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 0, 1932, 0, 2 ));
        cells.add( createCellWithParams( 3060, 2230, 0, 2 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 0, 3060, 0, 0));
        areas.add(new CollageRegion(cells, 10, height, width));
        list.add(createTemplate("g5_19", ResourceBitmap.FitType.TITLE, "template/g5_19.png", areas, count, startID, height));
        startID++;
        // g5_20
        areas = new ArrayList<CollageRegion>();
        // g5_20 has the same five-region shape as g5_19 with the tilts reversed: the top cut runs
        // from (0, 829) to (3060, 1126) and the bottom cut from (0, 2188) to (3060, 1889); its
        // third numbers are all 0 as well.
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell( 0, 0) );
        cells.add( createCellWithParams( 3060, 0, 0, 0 ));
        cells.add( createCellWithParams( 3060, 1126, 0, 1 ));
        cells.add( createCellWithParams( 0, 829, 0, 1 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 0, 829, 0, 1 ));
        // The splits at x = 1058 and 2070 run straight down between the two tilted cuts, so the
        // three middle regions have upright sides with sloping tops and bottoms.
        cells.add( createCellWithParams( 1058, 933, 0, 1 ));
        cells.add( createCellWithParams( 1058, 2084, 0, 2 ));
        cells.add( createCellWithParams( 0, 2188, 0, 2 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 1058, 933, 0, 1 ));
        cells.add( createCellWithParams( 2070, 1031, 0, 1 ));
        cells.add( createCellWithParams( 2070, 1986, 0, 2 ));
        cells.add( createCellWithParams( 1058, 2084, 0, 2 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 2070, 1031, 0, 1 ));
        cells.add( createCellWithParams( 3060, 1126, 0, 1 ));
        cells.add( createCellWithParams( 3060, 1889, 0, 2 ));
        cells.add( createCellWithParams( 2070, 1986, 0, 2 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 0, 2188, 0, 2 ));
        cells.add( createCellWithParams( 3060, 1889, 0, 2 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 0, 3060, 0, 0));
        areas.add(new CollageRegion(cells, 10, height, width));
        list.add(createTemplate("g5_20", ResourceBitmap.FitType.TITLE, "template/g5_20.png", areas, count, startID, height));
        startID++;

        // g5_21
        areas = new ArrayList<CollageRegion>();
        // g5_21 has a top row of three regions split by slanted cuts 1 and 2 down to y = 1551, and
        // a bottom row of two split by slanted cut 3 from (1593, 1551) to (1324, 3060).
        cells = new ArrayList<CollagePoint>();
        cells.add(createCell(0, 0));
        cells.add( createCellWithParams( 869, 0, 1, 0 ));
        cells.add( createCellWithParams( 1060, 1551, 1, 1 ));
        cells.add( createCellWithParams( 0, 1551, 0, 1 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 869, 0, 1, 0 ));
        cells.add( createCellWithParams( 2184, 0, 2, 0 ));
        cells.add( createCellWithParams(  1992, 1551, 2, 1 ));
        cells.add( createCellWithParams( 1060, 1551, 1, 1 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 2184, 0, 2, 0 ));
        cells.add( createCellWithParams( 3060, 0, 0, 0));
        cells.add( createCellWithParams( 3060, 1551, 0, 1 ));
        cells.add( createCellWithParams( 1992, 1551, 2, 1 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 0, 1551, 0, 1 ));
        cells.add( createCellWithParams( 1593, 1551, 3, 1 ));
        cells.add( createCellWithParams( 1324, 3060, 3, 0));
        cells.add( createCellWithParams( 0, 3060, 0, 0));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 1593, 1551, 3, 1 ));
        cells.add( createCellWithParams( 3060, 1551, 0, 1 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 1324, 3060, 3, 0));
        areas.add(new CollageRegion(cells, 10, height, width));
        list.add(createTemplate("g5_21", ResourceBitmap.FitType.TITLE, "template/g5_21.png", areas, count, startID, height));
        startID++;
        // g5_22
        areas = new ArrayList<CollageRegion>();
        // g5_22 is built with createCell only: a diamond with corners (1530, 694), (2365, 1530),
        // (1530, 2365) and (694, 1530), and four pieces around it whose inner sides run along
        // lines that continue the diamond's edges out to the border.
        cells = new ArrayList<CollagePoint>();
        cells.add(createCell(0, 0));
        cells.add(createCell(2224, 0));
        // (694, 1530) is both a corner of this piece and the diamond's left corner; the line from
        // (2224, 0) through (1530, 694) to (694, 1530) falls 1 for each 1 across.
        cells.add(createCell(694, 1530));
        cells.add(createCell(0, 835));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell(2224, 0));
        cells.add( createCell(3060, 0) );
        cells.add( createCell(3060, 2224));
        cells.add( createCell(1530, 694));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        // The diamond is the third region, listed from its top corner round to its left one.
        cells.add( createCell(1530, 694));
        cells.add( createCell(2365, 1530));
        cells.add( createCell(1530, 2365));
        cells.add( createCell(694, 1530));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell(2365, 1530));
        cells.add( createCell(3060, 2224));
        cells.add( createCell(3060, 3060));
        cells.add( createCell(834, 3060));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell(0, 835));
        cells.add( createCell(1530, 2365));
        cells.add( createCell(834, 3060));
        cells.add( createCell(0, 3060));
        areas.add(new CollageRegion(cells, 10, height, width));
        list.add(createTemplate("g5_22", ResourceBitmap.FitType.TITLE, "template/g5_22.png", areas, count, startID, height));
        startID++;

        // g5_23
        areas = new ArrayList<CollageRegion>();
        // g5_23 winds four regions round a centre square from 965 to 2094: the left region runs
        // down to y = 2094, the top one across to x = 3060, the right one down to the bottom and
        // the bottom one back to x = 0.
        cells = new ArrayList<CollagePoint>();
        cells.add(createCell(0, 0));
        cells.add( createCellWithParams( 965, 0, 1, 0 ));
        cells.add( createCellWithParams( 965, 2094, 1, 1 ));
        cells.add( createCellWithParams( 0, 2094, 0, 1 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 965, 0, 1, 0 ));
        cells.add( createCell(3060, 0) );
        cells.add( createCellWithParams( 3060, 965, 0, 2 ));
        // (965, 965) gets 1, 2: x = 965 is upright cut 1 and y = 965 is cross cut 2, while y =
        // 2094 is cross cut 1.
        cells.add( createCellWithParams( 965, 965, 1, 2));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 965, 965, 1, 2));
        cells.add( createCellWithParams( 2094, 965, 2, 2));
        cells.add( createCellWithParams( 2094, 2094, 2, 1));
        cells.add( createCellWithParams( 965, 2094, 1, 1 ));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 2094, 965, 2, 2));
        cells.add( createCellWithParams( 3060, 965, 0, 2 ));
        cells.add( createCell(3060, 3060));
        cells.add( createCellWithParams( 2094, 3060, 2, 0));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCellWithParams( 0, 2094, 0, 1 ));
        cells.add( createCellWithParams( 2094, 2094, 2, 1));
        cells.add( createCellWithParams( 2094, 3060, 2, 0));
        cells.add( createCell( 0, 3060));
        areas.add(new CollageRegion(cells, 10, height, width));
        list.add(createTemplate("g5_23", ResourceBitmap.FitType.TITLE, "template/g5_23.png", areas, count, startID, height));
        startID++;

        // g5_24
        areas = new ArrayList<CollageRegion>();
        // g5_24 runs a diamond through the midpoints of the four sides and fills each corner with
        // a triangle, so four of its five regions have three points; all are createCell points.
        cells = new ArrayList<CollagePoint>();
        cells.add(createCell(0, 0));
        cells.add(createCell(1530, 0));
        cells.add(createCell(0, 1530));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell(1530, 0));
        cells.add( createCell(3060, 0) );
        cells.add( createCell(3060, 1530));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        // The diamond shares each corner with two triangles and is listed from the top midpoint
        // round to the left one.
        cells.add( createCell(1530, 0));
        cells.add( createCell(3060, 1530));
        cells.add( createCell(1530, 3060));
        cells.add( createCell(0, 1530));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell(3060, 1530));
        cells.add( createCell(3060, 3060));
        cells.add( createCell(1530, 3060));
        areas.add(new CollageRegion(cells, 10, height, width));
        cells = new ArrayList<CollagePoint>();
        cells.add( createCell(0, 1530));
        cells.add( createCell(1530, 3060));
        cells.add( createCell(0, 3060));
        areas.add(new CollageRegion(cells, 10, height, width));
        list.add(createTemplate("g5_24", ResourceBitmap.FitType.TITLE, "template/g5_24.png", areas, count, startID, height));
        startID++;

        // Each template above raised startID once, so this is one past the last id handed out and
        // can be passed as the next builder's starting id without reusing one.
        return startID;
    }



	/**
	 * Adds the six-area templates and returns the id given to the last one.
	 */
	public int addTemplates2(List<CollageTemplate> templates, Context context, int drawBorder, int borderColor, int width, int startCode) { 
		// areaBorder is the second argument to every CollageRegion in this method, the same 10 the
		// other builders write as a literal.
		int areaBorder = 10; 
		   
		// startId is post-incremented inside each createTemplate call, so a template takes the
		// current value and startId moves up afterwards; the final call omits the increment.
		int startId = startCode;
		
		// g6_1 is three columns 1020 wide by two rows 1530 tall, listed column by column: each
		// column's top cell, then its bottom cell.
		List<CollageRegion> areas1 = new ArrayList<CollageRegion>(); 
		List<CollagePoint> poly1 = new ArrayList<CollagePoint>();
		poly1.add(createCell(0, 0));
		poly1.add(createCell(1020, 0));
		poly1.add(createCell(1020, 1530));
		poly1.add(createCell(0, 1530)); 
		// Every region in this method passes borderColor and then drawBorder as its third and
		// fourth CollageRegion arguments.
		areas1.add(new CollageRegion(poly1, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly2 = new ArrayList<CollagePoint>();
		poly2.add(createCell(0, 1530));
		poly2.add(createCell(1020, 1530));
		poly2.add(createCell(1020, 3060));
		poly2.add(createCell(0, 3060)); 
		areas1.add(new CollageRegion(poly2, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly3 = new ArrayList<CollagePoint>();
		poly3.add(createCell(1020, 0));
		poly3.add(createCell(2040, 0));
		poly3.add(createCell(2040, 1530));
		poly3.add(createCell(1020, 1530)); 
		areas1.add(new CollageRegion(poly3, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly4 = new ArrayList<CollagePoint>();
		poly4.add(createCell(1020, 1530));
		poly4.add(createCell(2040, 1530));
		poly4.add(createCell(2040, 3060));
		poly4.add(createCell(1020, 3060)); 
		areas1.add(new CollageRegion(poly4, areaBorder, borderColor, drawBorder));
		
		List<CollagePoint> poly5 = new ArrayList<CollagePoint>();
		poly5.add(createCell(2040, 0));
		poly5.add(createCell(3060, 0));
		poly5.add(createCell(3060, 1530));
		poly5.add(createCell(2040, 1530)); 
		areas1.add(new CollageRegion(poly5, areaBorder, borderColor, drawBorder));
		
		List<CollagePoint> poly6 = new ArrayList<CollagePoint>();
		poly6.add(createCell(2040, 1530));
		poly6.add(createCell(3060, 1530));
		poly6.add(createCell(3060, 3060));
		poly6.add(createCell(2040, 3060)); 
		areas1.add(new CollageRegion(poly6, areaBorder, borderColor, drawBorder)); 
		
		// width fills createTemplate's colorBg parameter and borderColor its last one, which
		// createTemplate writes to width, height and border. Begun at 100, g6_1 takes id 100 and
		// startId is 101 afterwards.
		templates.add(createTemplate("g6_1", ResourceBitmap.FitType.TITLE, "template/g6_1.png",  areas1, width, startId++, borderColor));
		
		
		// g6_n_1 is on the 1024 grid: a diamond with corners at 150 and 874 around (512, 512), cut
		// into two triangles, and four pentagons that fill the quadrants around it.
		List<CollageRegion> area8 = new ArrayList<CollageRegion>(); 
		List<CollagePoint> poly12 = new ArrayList<CollagePoint>();
		// After scaling, 512 becomes 1530, 150 becomes 448 and 874 becomes 2612, since
		// createScaledCell rounds 448.24 and 2611.76 to the nearest whole number.
		poly12.add(createScaledCell(0, 0));
		poly12.add(createScaledCell(512, 0));
		poly12.add(createScaledCell(512, 150));
		// (512, 150) and (150, 512) are diamond corners, so this pentagon is the top-left quadrant
		// with the diamond's corner cut off along the line between them.
		poly12.add(createScaledCell(150, 512));		
		poly12.add(createScaledCell(0, 512));
		
		area8.add(new CollageRegion(poly12, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly14 = new ArrayList<CollagePoint>();
		poly14.add(createScaledCell(512, 0));
		poly14.add(createScaledCell(1024, 0));
		poly14.add(createScaledCell(1024, 512));
		poly14.add(createScaledCell(874, 512));	
		poly14.add(createScaledCell(512, 150));		
		area8.add(new CollageRegion(poly14, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly15 = new ArrayList<CollagePoint>();
		poly15.add(createScaledCell(0, 512));
		poly15.add(createScaledCell(150, 512));		
		poly15.add(createScaledCell(512, 874));
		poly15.add(createScaledCell(512, 1024));	
		poly15.add(createScaledCell(0, 1024));
		area8.add(new CollageRegion(poly15, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly16 = new ArrayList<CollagePoint>();
		poly16.add(createScaledCell(874, 512));
		poly16.add(createScaledCell(1024, 512));
		poly16.add(createScaledCell(1024, 1024));
		poly16.add(createScaledCell(512, 1024));		
		poly16.add(createScaledCell(512, 874));
		area8.add(new CollageRegion(poly16, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly17 = new ArrayList<CollagePoint>();
		// poly17 and pol18 halve the diamond along x = 512: poly17 is the left triangle and pol18
		// the right one.
		poly17.add(createScaledCell(512, 150));
		poly17.add(createScaledCell(512, 874));
		poly17.add(createScaledCell(150, 512));				
		area8.add(new CollageRegion(poly17, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> pol18 = new ArrayList<CollagePoint>();
		pol18.add(createScaledCell(512, 150));
		pol18.add(createScaledCell(874, 512));
		pol18.add(createScaledCell(512, 874));								
		area8.add(new CollageRegion(pol18, areaBorder, borderColor, drawBorder)); 
				
		// Same argument order as g6_1: width as colorBg, the current startId, and borderColor as
		// the size.
		templates.add(createTemplate("g6_n_1", ResourceBitmap.FitType.TITLE, "template/g6_n_1.png", area8, width, startId++, borderColor));
		
		
		// g6_n_2 repeats the four pentagons of g6_n_1 point for point and differs only in how the
		// diamond is halved.
		List<CollageRegion> area15 = new ArrayList<CollageRegion>(); 
		List<CollagePoint> poly19 = new ArrayList<CollagePoint>();
		poly19.add(createScaledCell(0, 0));
		poly19.add(createScaledCell(512, 0));
		poly19.add(createScaledCell(512, 150));
		poly19.add(createScaledCell(150, 512));		
		poly19.add(createScaledCell(0, 512));
		
		
		area15.add(new CollageRegion(poly19, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly20 = new ArrayList<CollagePoint>();
		poly20.add(createScaledCell(512, 0));
		poly20.add(createScaledCell(1024, 0));
		poly20.add(createScaledCell(1024, 512));
		poly20.add(createScaledCell(874, 512));	
		poly20.add(createScaledCell(512, 150));		
		area15.add(new CollageRegion(poly20, areaBorder, borderColor, drawBorder)); 

		List<CollagePoint> poly21 = new ArrayList<CollagePoint>();
		poly21.add(createScaledCell(0, 512));
		poly21.add(createScaledCell(150, 512));		
		poly21.add(createScaledCell(512, 874));
		poly21.add(createScaledCell(512, 1024));	
		poly21.add(createScaledCell(0, 1024));	
		area15.add(new CollageRegion(poly21, areaBorder, borderColor, drawBorder)); 

		List<CollagePoint> poly22 = new ArrayList<CollagePoint>();
		poly22.add(createScaledCell(874, 512));
		poly22.add(createScaledCell(1024, 512));	
		poly22.add(createScaledCell(1024, 1024));
		poly22.add(createScaledCell(512, 1024));		
		poly22.add(createScaledCell(512, 874));
		area15.add(new CollageRegion(poly22, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly23 = new ArrayList<CollagePoint>();
		// poly23 and poly24 cut the diamond along y = 512 instead: poly23 is the upper triangle
		// and poly24 the lower one.
		poly23.add(createScaledCell(512, 150));
		poly23.add(createScaledCell(874, 512));
		poly23.add(createScaledCell(150, 512));							
		area15.add(new CollageRegion(poly23, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly24 = new ArrayList<CollagePoint>();
		poly24.add(createScaledCell(150, 512));
		poly24.add(createScaledCell(874, 512));
		poly24.add(createScaledCell(512, 874));								
		area15.add(new CollageRegion(poly24, areaBorder, borderColor, drawBorder)); 

		templates.add(createTemplate("g6_n_2", ResourceBitmap.FitType.TITLE, "template/g6_n_2.png", area15, width, startId++, borderColor));
		
		
		// g6_2 is two columns 1530 wide by three rows 1020 tall, listed row by row from the top.
		List<CollageRegion> area22 = new ArrayList<CollageRegion>(); 
		List<CollagePoint> poly33 = new ArrayList<CollagePoint>();
		poly33.add(createCell(0, 0));
		poly33.add(createCell(1530, 0));
		poly33.add(createCell(1530, 1020));
		poly33.add(createCell(0, 1020)); 
		area22.add(new CollageRegion(poly33, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly34 = new ArrayList<CollagePoint>();
		poly34.add(createCell(1530, 0));
		poly34.add(createCell(3060, 0));
		poly34.add(createCell(3060, 1020));
		poly34.add(createCell(1530, 1020)); 
		area22.add(new CollageRegion(poly34, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly35 = new ArrayList<CollagePoint>();
		poly35.add(createCell(0, 1020));
		poly35.add(createCell(1530, 1020));
		poly35.add(createCell(1530, 2040));
		poly35.add(createCell(0, 2040));
		area22.add(new CollageRegion(poly35, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly36 = new ArrayList<CollagePoint>();
		poly36.add(createCell(1530, 1020));
		poly36.add(createCell(3060, 1020));
		poly36.add(createCell(3060, 2040));
		poly36.add(createCell(1530, 2040)); 
		area22.add(new CollageRegion(poly36, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly40 = new ArrayList<CollagePoint>();
		poly40.add(createCell(0, 2040));
		poly40.add(createCell(1530, 2040));
		poly40.add(createCell(1530, 3060));
		poly40.add(createCell(0, 3060));  
		area22.add(new CollageRegion(poly40, areaBorder, borderColor, drawBorder)); 
		 
		List<CollagePoint> poly41 = new ArrayList<CollagePoint>();
		poly41.add(createCell(1530, 2040));
		poly41.add(createCell(3060, 2040));
		poly41.add(createCell(3060, 3060));
		poly41.add(createCell(1530, 3060));
		area22.add(new CollageRegion(poly41, areaBorder, borderColor, drawBorder)); 
		
		templates.add(createTemplate("g6_2", ResourceBitmap.FitType.TITLE, "template/g6_2.png", area22, width, startId++, borderColor));
		
		
		// g6_6 has a top row of two halves, a middle row of three 1020 cells and a full-width
		// bottom row.
		List<CollageRegion> area29 = new ArrayList<CollageRegion>(); 
		List<CollagePoint> poly46 = new ArrayList<CollagePoint>();
		poly46.add(createCell(0, 0));
		poly46.add(createCell(1530, 0));
		poly46.add(createCell(1530, 1020));
		poly46.add(createCell(0, 1020)); 
		area29.add(new CollageRegion(poly46, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly47 = new ArrayList<CollagePoint>();
		poly47.add(createCell(1530, 0));
		poly47.add(createCell(3060, 0));
		poly47.add(createCell(3060, 1020));
		poly47.add(createCell(1530, 1020)); 
		area29.add(new CollageRegion(poly47, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly48 = new ArrayList<CollagePoint>();
		poly48.add(createCell(0, 1020));
		poly48.add(createCell(1020, 1020));
		poly48.add(createCell(1020, 2040));
		poly48.add(createCell(0, 2040));
		area29.add(new CollageRegion(poly48, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly49 = new ArrayList<CollagePoint>();
		poly49.add(createCell(1020, 1020));
		poly49.add(createCell(2040, 1020));
		poly49.add(createCell(2040, 2040));
		poly49.add(createCell(1020, 2040)); 
		area29.add(new CollageRegion(poly49, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly53 = new ArrayList<CollagePoint>();
		poly53.add(createCell(2040, 1020));
		poly53.add(createCell(3060, 1020));
		poly53.add(createCell(3060, 2040));
		poly53.add(createCell(2040, 2040));  
		area29.add(new CollageRegion(poly53, areaBorder, borderColor, drawBorder)); 
		 
		List<CollagePoint> poly54 = new ArrayList<CollagePoint>();
		poly54.add(createCell(0, 2040));
		poly54.add(createCell(3060, 2040));
		poly54.add(createCell(3060, 3060));
		poly54.add(createCell(0, 3060));
		area29.add(new CollageRegion(poly54, areaBorder, borderColor, drawBorder)); 
		
		templates.add(createTemplate("g6_6", ResourceBitmap.FitType.TITLE, "template/g6_6.png", area29, width, startId++, borderColor));
		
		
		// g6_3 has a 2040 square at top-left, two 1020 cells stacked on its right and three 1020
		// cells along the bottom.
		List<CollageRegion> area36 = new ArrayList<CollageRegion>(); 
		List<CollagePoint> poly59 = new ArrayList<CollagePoint>();
		poly59.add(createCell(0, 0));
		poly59.add(createCell(2040, 0));
		poly59.add(createCell(2040, 2040));
		poly59.add(createCell(0, 2040)); 
		area36.add(new CollageRegion(poly59, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly60 = new ArrayList<CollagePoint>();
		poly60.add(createCell(2040, 0));
		poly60.add(createCell(3060, 0));
		poly60.add(createCell(3060, 1020));
		poly60.add(createCell(2040, 1020)); 
		area36.add(new CollageRegion(poly60, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly61 = new ArrayList<CollagePoint>();
		poly61.add(createCell(2040, 1020));
		poly61.add(createCell(3060, 1020));
		poly61.add(createCell(3060, 2040));
		poly61.add(createCell(2040, 2040));
		area36.add(new CollageRegion(poly61, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly62 = new ArrayList<CollagePoint>();
		poly62.add(createCell(0, 2040));
		poly62.add(createCell(1020, 2040));
		poly62.add(createCell(1020, 3060));
		poly62.add(createCell(0, 3060)); 
		area36.add(new CollageRegion(poly62, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly66 = new ArrayList<CollagePoint>();
		poly66.add(createCell(1020, 2040));
		poly66.add(createCell(2040, 2040));
		poly66.add(createCell(2040, 3060));
		poly66.add(createCell(1020, 3060));  
		area36.add(new CollageRegion(poly66, areaBorder, borderColor, drawBorder)); 
		 
		List<CollagePoint> poly67 = new ArrayList<CollagePoint>();
		poly67.add(createCell(2040, 2040));
		poly67.add(createCell(3060, 2040));
		poly67.add(createCell(3060, 3060));
		poly67.add(createCell(2040, 3060));
		area36.add(new CollageRegion(poly67, areaBorder, borderColor, drawBorder)); 
		
		templates.add(createTemplate("g6_3", ResourceBitmap.FitType.TITLE, "template/g6_3.png", area36, width, startId++, borderColor));
		
		
		// g6_4 has a left column 2040 wide of four strips 765 tall, listed top to bottom, then a
		// right column 1020 wide with one region down to y = 2295 and one below it.
		List<CollageRegion> area43 = new ArrayList<CollageRegion>(); 
		List<CollagePoint> poly71 = new ArrayList<CollagePoint>();
		poly71.add(createCell(0, 0));
		poly71.add(createCell(2040, 0));
		poly71.add(createCell(2040, 765));
		poly71.add(createCell(0, 765)); 
		area43.add(new CollageRegion(poly71, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly72 = new ArrayList<CollagePoint>();
		poly72.add(createCell(0, 765));
		poly72.add(createCell(2040, 765));
		poly72.add(createCell(2040, 1530));
		poly72.add(createCell(0, 1530)); 
		area43.add(new CollageRegion(poly72, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly73 = new ArrayList<CollagePoint>();
		poly73.add(createCell(0, 1530));
		poly73.add(createCell(2040, 1530));
		poly73.add(createCell(2040, 2295));
		poly73.add(createCell(0, 2295));
		area43.add(new CollageRegion(poly73, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly74 = new ArrayList<CollagePoint>();
		poly74.add(createCell(0, 2295));
		poly74.add(createCell(2040, 2295));
		poly74.add(createCell(2040, 3060));
		poly74.add(createCell(0, 3060)); 
		area43.add(new CollageRegion(poly74, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly78 = new ArrayList<CollagePoint>();
		poly78.add(createCell(2040, 0));
		poly78.add(createCell(3060, 0));
		poly78.add(createCell(3060, 2295));
		poly78.add(createCell(2040, 2295));  
		area43.add(new CollageRegion(poly78, areaBorder, borderColor, drawBorder)); 
		 
		List<CollagePoint> poly79 = new ArrayList<CollagePoint>();
		poly79.add(createCell(2040, 2295));
		poly79.add(createCell(3060, 2295));
		poly79.add(createCell(3060, 3060));
		poly79.add(createCell(2040, 3060));
		area43.add(new CollageRegion(poly79, areaBorder, borderColor, drawBorder)); 
		
		templates.add(createTemplate("g6_4", ResourceBitmap.FitType.TITLE, "template/g6_4.png", area43, width, startId++, borderColor));
		
		
		// g6_5 is four rows 765 tall: a full-width strip, two rows halved at x = 1530, and another
		// full-width strip.
		List<CollageRegion> area50 = new ArrayList<CollageRegion>(); 
		List<CollagePoint> poly83 = new ArrayList<CollagePoint>();
		poly83.add(createCell(0, 0));
		poly83.add(createCell(3060, 0));
		poly83.add(createCell(3060, 765));
		poly83.add(createCell(0, 765)); 
		area50.add(new CollageRegion(poly83, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly84 = new ArrayList<CollagePoint>();
		poly84.add(createCell(0, 765));
		poly84.add(createCell(1530, 765));
		poly84.add(createCell(1530, 1530));
		poly84.add(createCell(0, 1530)); 
		area50.add(new CollageRegion(poly84, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly85 = new ArrayList<CollagePoint>();
		poly85.add(createCell(1530, 765));
		poly85.add(createCell(3060, 765));
		poly85.add(createCell(3060, 1530));
		poly85.add(createCell(1530, 1530));
		area50.add(new CollageRegion(poly85, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly86 = new ArrayList<CollagePoint>();
		poly86.add(createCell(0, 1530));
		poly86.add(createCell(1530, 1530));
		poly86.add(createCell(1530, 2295));
		poly86.add(createCell(0, 2295)); 
		area50.add(new CollageRegion(poly86, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly87 = new ArrayList<CollagePoint>();
		poly87.add(createCell(1530, 1530));
		poly87.add(createCell(3060, 1530));
		poly87.add(createCell(3060, 2295));
		poly87.add(createCell(1530, 2295));  
		area50.add(new CollageRegion(poly87, areaBorder, borderColor, drawBorder)); 
		 
		List<CollagePoint> poly88 = new ArrayList<CollagePoint>();
		poly88.add(createCell(0, 2295));
		poly88.add(createCell(3060, 2295));
		poly88.add(createCell(3060, 3060));
		poly88.add(createCell(0, 3060));
		area50.add(new CollageRegion(poly88, areaBorder, borderColor, drawBorder)); 
		
		templates.add(createTemplate("g6_5", ResourceBitmap.FitType.TITLE, "template/g6_5.png", area50, width, startId++, borderColor));
		
		
		// g6_7 has three rows 1020 tall, each cut into a 2040 region and a 1020 one; the wide part
		// is on the left in the top and bottom rows and on the right in the middle.
		List<CollageRegion> area57 = new ArrayList<CollageRegion>(); 
		List<CollagePoint> poly89 = new ArrayList<CollagePoint>();
		poly89.add(createCell(0, 0));
		poly89.add(createCell(2040, 0));
		poly89.add(createCell(2040, 1020));
		poly89.add(createCell(0, 1020)); 
		area57.add(new CollageRegion(poly89, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly90 = new ArrayList<CollagePoint>();
		poly90.add(createCell(2040, 0));
		poly90.add(createCell(3060, 0));
		poly90.add(createCell(3060, 1020));
		poly90.add(createCell(2040, 1020)); 
		area57.add(new CollageRegion(poly90, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly91 = new ArrayList<CollagePoint>();
		poly91.add(createCell(0, 1020));
		poly91.add(createCell(1020, 1020));
		poly91.add(createCell(1020, 2040));
		poly91.add(createCell(0, 2040));
		area57.add(new CollageRegion(poly91, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly92 = new ArrayList<CollagePoint>();
		poly92.add(createCell(1020, 1020));
		poly92.add(createCell(3060, 1020));
		poly92.add(createCell(3060, 2040));
		poly92.add(createCell(1020, 2040)); 
		area57.add(new CollageRegion(poly92, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly96 = new ArrayList<CollagePoint>();
		poly96.add(createCell(0, 2040));
		poly96.add(createCell(2040, 2040));
		poly96.add(createCell(2040, 3060));
		poly96.add(createCell(0, 3060)); 
		area57.add(new CollageRegion(poly96, areaBorder, borderColor, drawBorder)); 
		 
		List<CollagePoint> poly97 = new ArrayList<CollagePoint>();
		poly97.add(createCell(2040, 2040));
		poly97.add(createCell(3060, 2040));
		poly97.add(createCell(3060, 3060));
		poly97.add(createCell(2040, 3060));
		area57.add(new CollageRegion(poly97, areaBorder, borderColor, drawBorder)); 
		
		templates.add(createTemplate("g6_7", ResourceBitmap.FitType.TITLE, "template/g6_7.png", area57, width, startId++, borderColor));
		
		
		// g6_8 has three rows 1020 tall, each a 1020 square on the left beside a 2040 region on
		// the right.
		List<CollageRegion> area64 = new ArrayList<CollageRegion>(); 
		List<CollagePoint> poly101 = new ArrayList<CollagePoint>();
		poly101.add(createCell(0, 0));
		poly101.add(createCell(1020, 0));
		poly101.add(createCell(1020, 1020));
		poly101.add(createCell(0, 1020)); 
		area64.add(new CollageRegion(poly101, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly102 = new ArrayList<CollagePoint>();
		poly102.add(createCell(1020, 0));
		poly102.add(createCell(3060, 0));
		poly102.add(createCell(3060, 1020));
		poly102.add(createCell(1020, 1020)); 
		area64.add(new CollageRegion(poly102, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly103 = new ArrayList<CollagePoint>();
		poly103.add(createCell(0, 1020));
		poly103.add(createCell(1020, 1020));
		poly103.add(createCell(1020, 2040));
		poly103.add(createCell(0, 2040));
		area64.add(new CollageRegion(poly103, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly104 = new ArrayList<CollagePoint>();
		poly104.add(createCell(1020, 1020));
		poly104.add(createCell(3060, 1020));
		poly104.add(createCell(3060, 2040));
		poly104.add(createCell(1020, 2040)); 
		area64.add(new CollageRegion(poly104, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly108 = new ArrayList<CollagePoint>();
		poly108.add(createCell(0, 2040));
		poly108.add(createCell(1020, 2040));
		poly108.add(createCell(1020, 3060));
		poly108.add(createCell(0, 3060)); 
		area64.add(new CollageRegion(poly108, areaBorder, borderColor, drawBorder)); 
		 
		List<CollagePoint> poly109 = new ArrayList<CollagePoint>();
		poly109.add(createCell(1020, 2040));
		poly109.add(createCell(3060, 2040));
		poly109.add(createCell(3060, 3060));
		poly109.add(createCell(1020, 3060));
		area64.add(new CollageRegion(poly109, areaBorder, borderColor, drawBorder)); 
		
		templates.add(createTemplate("g6_8", ResourceBitmap.FitType.TITLE, "template/g6_8.png", area64, width, startId++, borderColor));
		
		
		// g6_9 has a left half 1530 wide with a region down to y = 2040 over two 765 cells, and a
		// right half with two 765 cells down to y = 1020 over one region to the bottom.
		List<CollageRegion> area71 = new ArrayList<CollageRegion>(); 
		List<CollagePoint> poly113 = new ArrayList<CollagePoint>();
		poly113.add(createCell(0, 0));
		poly113.add(createCell(1530, 0));
		poly113.add(createCell(1530, 2040));
		poly113.add(createCell(0, 2040)); 
		area71.add(new CollageRegion(poly113, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly114 = new ArrayList<CollagePoint>();
		poly114.add(createCell(0, 2040));
		poly114.add(createCell(765, 2040));
		poly114.add(createCell(765, 3060));
		poly114.add(createCell(0, 3060)); 
		area71.add(new CollageRegion(poly114, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly115 = new ArrayList<CollagePoint>();
		poly115.add(createCell(765, 2040));
		poly115.add(createCell(1530, 2040));
		poly115.add(createCell(1530, 3060));
		poly115.add(createCell(765, 3060));
		area71.add(new CollageRegion(poly115, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly116 = new ArrayList<CollagePoint>();
		poly116.add(createCell(1530, 0));
		poly116.add(createCell(2295, 0));
		poly116.add(createCell(2295, 1020));
		poly116.add(createCell(1530, 1020));
		area71.add(new CollageRegion(poly116, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly120 = new ArrayList<CollagePoint>();
		poly120.add(createCell(2295, 0));
		poly120.add(createCell(3060, 0));
		poly120.add(createCell(3060, 1020));
		poly120.add(createCell(2295, 1020));  
		area71.add(new CollageRegion(poly120, areaBorder, borderColor, drawBorder)); 
		 
		List<CollagePoint> poly121 = new ArrayList<CollagePoint>();
		poly121.add(createCell(1530, 1020));
		poly121.add(createCell(3060, 1020));
		poly121.add(createCell(3060, 3060));
		poly121.add(createCell(1530, 3060));
		area71.add(new CollageRegion(poly121, areaBorder, borderColor, drawBorder)); 
		
		templates.add(createTemplate("g6_9", ResourceBitmap.FitType.TITLE, "template/g6_9.png", area71, width, startId++, borderColor));
		
		
		// g6_10 has a left column of three 1020 squares and a right part 2040 wide with a region
		// down to y = 1836 over two cells 1020 wide.
		List<CollageRegion> area78 = new ArrayList<CollageRegion>(); 
		List<CollagePoint> poly125 = new ArrayList<CollagePoint>();
		poly125.add(createCell(0, 0));
		poly125.add(createCell(1020, 0));
		poly125.add(createCell(1020, 1020));
		poly125.add(createCell(0, 1020)); 
		area78.add(new CollageRegion(poly125, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly126 = new ArrayList<CollagePoint>();
		poly126.add(createCell(0, 1020));
		poly126.add(createCell(1020, 1020));
		poly126.add(createCell(1020, 2040));
		poly126.add(createCell(0, 2040)); 
		area78.add(new CollageRegion(poly126, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly127 = new ArrayList<CollagePoint>();
		poly127.add(createCell(0, 2040));
		poly127.add(createCell(1020, 2040));
		poly127.add(createCell(1020, 3060));
		poly127.add(createCell(0, 3060)); 
		area78.add(new CollageRegion(poly127, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly128 = new ArrayList<CollagePoint>();
		poly128.add(createCell(1020, 0));
		poly128.add(createCell(3060, 0));
		poly128.add(createCell(3060, 1836));
		poly128.add(createCell(1020, 1836)); 
		area78.add(new CollageRegion(poly128, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly132 = new ArrayList<CollagePoint>();
		poly132.add(createCell(1020, 1836));
		poly132.add(createCell(2040, 1836));
		poly132.add(createCell(2040, 3060));
		poly132.add(createCell(1020, 3060));  
		area78.add(new CollageRegion(poly132, areaBorder, borderColor, drawBorder)); 
		 
		List<CollagePoint> poly133 = new ArrayList<CollagePoint>();
		poly133.add(createCell(2040, 1836));
		poly133.add(createCell(3060, 1836));
		poly133.add(createCell(3060, 3060));
		poly133.add(createCell(2040, 3060));
		area78.add(new CollageRegion(poly133, areaBorder, borderColor, drawBorder)); 
		
		templates.add(createTemplate("g6_10", ResourceBitmap.FitType.TITLE, "template/g6_10.png", area78, width, startId++, borderColor));
		
		
		// g6_12 rows are 1020 then 2040, 1530 twice, and 2040 then 1020, from top to bottom.
		List<CollageRegion> area85 = new ArrayList<CollageRegion>(); 
		List<CollagePoint> poly137 = new ArrayList<CollagePoint>();
		poly137.add(createCell(0, 0));
		poly137.add(createCell(1020, 0));
		poly137.add(createCell(1020, 1020));
		poly137.add(createCell(0, 1020)); 
		area85.add(new CollageRegion(poly137, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly138 = new ArrayList<CollagePoint>();
		poly138.add(createCell(1020, 0));
		poly138.add(createCell(3060, 0));
		poly138.add(createCell(3060, 1020));
		poly138.add(createCell(1020, 1020)); 
		area85.add(new CollageRegion(poly138, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly139 = new ArrayList<CollagePoint>();
		poly139.add(createCell(0, 1020));
		poly139.add(createCell(1530, 1020));
		poly139.add(createCell(1530, 2040));
		poly139.add(createCell(0, 2040));
		area85.add(new CollageRegion(poly139, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly140 = new ArrayList<CollagePoint>();
		poly140.add(createCell(1530, 1020));
		poly140.add(createCell(3060, 1020));
		poly140.add(createCell(3060, 2040));
		poly140.add(createCell(1530, 2040)); 
		area85.add(new CollageRegion(poly140, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly144 = new ArrayList<CollagePoint>();
		poly144.add(createCell(0, 2040));
		poly144.add(createCell(2040, 2040));
		poly144.add(createCell(2040, 3060));
		poly144.add(createCell(0, 3060)); 
		area85.add(new CollageRegion(poly144, areaBorder, borderColor, drawBorder)); 
		 
		List<CollagePoint> poly145 = new ArrayList<CollagePoint>();
		poly145.add(createCell(2040, 2040));
		poly145.add(createCell(3060, 2040));
		poly145.add(createCell(3060, 3060));
		poly145.add(createCell(2040, 3060));
		area85.add(new CollageRegion(poly145, areaBorder, borderColor, drawBorder)); 
		
		// This call passes startId without the increment used above, so startId still holds the id
		// g6_12 took.
		templates.add(createTemplate("g6_12", ResourceBitmap.FitType.TITLE, "template/g6_12.png", area85, width, startId, borderColor));
		
		
		// Begun at 100, the thirteen templates take 100 to 112 and 112 is returned, the last id
		// used, while addTemplates returns one past its last.
		return startId;
	}
	



    /**
     * Builds the seven-region layouts: three on the 1024 grid with a hexagon in the middle, then
     * eight grids on the 3060 square. category fills createTemplate's colorBg parameter and height
     * its last one; the first template takes templateCnt as given and each later one a value
     * raised by one just before the call, so begun at 30 the eleven templates take 30 to 40.
     */
    public int addTemplate3(List<CollageTemplate> templateList, Context context, int width, int height, int category, int templateCnt) {
        {
            // Each template sits in its own brace block, so cells and points are declared afresh
            // per template and nothing from one block can be reached in the next.
            List<CollageRegion> cells = new ArrayList<>();

            // g7_n_1 on the 1024 grid: a hexagon with corners (340, 225), (684, 225), (818, 512),
            // (684, 799), (340, 799) and (206, 512), with six pieces round it, listed top-left,
            // top, top-right, hexagon, bottom-left, bottom-right, bottom.
            List<CollagePoint> points = new ArrayList<CollagePoint>();
            points.add(createScaledCell(0, 0));
            points.add(createScaledCell(302, 0));
            // (340, 225) scales to (1016, 672): 340 times 3060 / 1024 is 1016.02 and 225 gives
            // 672.36, each rounded by createScaledCell.
            points.add(createScaledCell(340, 225));
            points.add(createScaledCell(206, 512));
            points.add(createScaledCell(0, 512));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(302, 0));
            points.add(createScaledCell(722, 0));
            points.add(createScaledCell(684, 225));
            points.add(createScaledCell(340, 225));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(722, 0));
            points.add(createScaledCell(1024, 0));
            points.add(createScaledCell(1024, 512));
            points.add(createScaledCell(818, 512));
            points.add(createScaledCell(684, 225));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(340, 225));
            points.add(createScaledCell(684, 225));
            points.add(createScaledCell(818, 512));
            points.add(createScaledCell(684, 799));
            points.add(createScaledCell(340, 799));
            points.add(createScaledCell(206, 512));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(0, 512));
            points.add(createScaledCell(206, 512));
            points.add(createScaledCell(340, 799));
            points.add(createScaledCell(302, 1024));
            points.add(createScaledCell(0, 1024));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(818, 512));
            points.add(createScaledCell(1024, 512));
            points.add(createScaledCell(1024, 1024));
            points.add(createScaledCell(722, 1024));
            points.add(createScaledCell(684, 799));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(340, 799));
            points.add(createScaledCell(684, 799));
            points.add(createScaledCell(722, 1024));
            points.add(createScaledCell(302, 1024));
            cells.add(new CollageRegion(points, 10, height, width));
            // The first template passes templateCnt unchanged; the calls below raise it first.
            templateList.add(createTemplate("g7_n_1", ResourceBitmap.FitType.TITLE, "template/g7_n_1.png", cells, category, templateCnt, height));
        }
        {
            // g7_n_2 pairs a hexagon with six pieces: a strip along the top, two triangles on the
            // right, a strip along the bottom and two triangles on the left, with the hexagon
            // fourth in the list.
            List<CollageRegion> cells = new ArrayList<>();

            List<CollagePoint> points = new ArrayList<CollagePoint>();
            // The top strip runs along the top border from (0, 0) to (582, 0) and down to y = 225,
            // the height of the hexagon's top edge.
            points.add(createScaledCell(0, 0));
            points.add(createScaledCell(582, 0));
            points.add(createScaledCell(684, 225));
            points.add(createScaledCell(0, 225));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(582, 0));
            points.add(createScaledCell(1024, 0));
            points.add(createScaledCell(818, 512));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(1024, 0));
            points.add(createScaledCell(1024, 799));
            points.add(createScaledCell(684, 799));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(342, 225));
            points.add(createScaledCell(684, 225));
            points.add(createScaledCell(809, 503));
            points.add(createScaledCell(684, 801));
            points.add(createScaledCell(342, 801));
            points.add(createScaledCell(212, 518));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(340, 799));
            points.add(createScaledCell(1024, 799));
            points.add(createScaledCell(1024, 1024));
            points.add(createScaledCell(442, 1024));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(206, 512));
            points.add(createScaledCell(442, 1024));
            points.add(createScaledCell(0, 1024));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(0, 225));
            points.add(createScaledCell(340, 225));
            points.add(createScaledCell(0, 1024));
            cells.add(new CollageRegion(points, 10, height, width));
            // ++templateCnt raises the counter before the call, so after each add templateCnt
            // equals the id just given out.
            templateList.add(createTemplate("g7_n_2", ResourceBitmap.FitType.TITLE, "template/g7_n_2.png", cells, category, ++templateCnt, height));
        }
        {
            // g7_n_3 takes g7_n_1's hexagon with x and y swapped, so its points are at the top and
            // bottom, (512, 206) and (512, 818), with the pieces round it swapped the same way.
            List<CollageRegion> cells = new ArrayList<>();

            List<CollagePoint> points = new ArrayList<CollagePoint>();
            points.add(createScaledCell(0, 0));
            points.add(createScaledCell(512, 0));
            points.add(createScaledCell(512, 206));
            points.add(createScaledCell(225, 340));
            points.add(createScaledCell(0, 302));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(512, 0));
            points.add(createScaledCell(1024, 0));
            points.add(createScaledCell(1024, 302));
            points.add(createScaledCell(799, 340));
            points.add(createScaledCell(512, 206));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(0, 302));
            points.add(createScaledCell(225, 340));
            points.add(createScaledCell(225, 684));
            points.add(createScaledCell(0, 722));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(225, 340));
            points.add(createScaledCell(512, 206));
            points.add(createScaledCell(799, 340));
            points.add(createScaledCell(799, 684));
            points.add(createScaledCell(512, 818));
            points.add(createScaledCell(225, 684));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(799, 340));
            points.add(createScaledCell(1024, 302));
            points.add(createScaledCell(1024, 722));
            points.add(createScaledCell(799, 684));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(0, 722));
            points.add(createScaledCell(225, 684));
            points.add(createScaledCell(512, 819));
            points.add(createScaledCell(512, 1024));
            points.add(createScaledCell(0, 1024));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(512, 818));
            points.add(createScaledCell(799, 684));
            points.add(createScaledCell(1024, 722));
            points.add(createScaledCell(1024, 1024));
            points.add(createScaledCell(512, 1024));
            cells.add(new CollageRegion(points, 10, height, width));
            templateList.add(createTemplate("g7_n_3", ResourceBitmap.FitType.TITLE, "template/g7_n_3.png", cells, category, ++templateCnt, height));
        }
        {
            // g7_1 has two rows of three 1020 squares over a full-width bottom row from y = 2040.
            List<CollageRegion> cells = new ArrayList<>();

            List<CollagePoint> points = new ArrayList<CollagePoint>();
            points.add(createCell(0, 0));
            points.add(createCell(1020, 0));
            points.add(createCell(1020, 1020));
            points.add(createCell(0, 1020));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1020, 0));
            points.add(createCell(2040, 0));
            points.add(createCell(2040, 1020));
            points.add(createCell(1020, 1020));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 0));
            points.add(createCell(3060, 0));
            points.add(createCell(3060, 1020));
            points.add(createCell(2040, 1020));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 1020));
            points.add(createCell(1020, 1020));
            points.add(createCell(1020, 2040));
            points.add(createCell(0, 2040));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1020, 1020));
            points.add(createCell(2040, 1020));
            points.add(createCell(2040, 2040));
            points.add(createCell(1020, 2040));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 1020));
            points.add(createCell(3060, 1020));
            points.add(createCell(3060, 2040));
            points.add(createCell(2040, 2040));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 2040));
            points.add(createCell(3060, 2040));
            points.add(createCell(3060, 3060));
            points.add(createCell(0, 3060));
            cells.add(new CollageRegion(points, 10, height, width));
            templateList.add(createTemplate("g7_1", ResourceBitmap.FitType.TITLE, "template/g7_1.png", cells, category, ++templateCnt, height));
        }

        {
            // g7_2 puts one full-width row between two rows of three 1020 squares.
            List<CollageRegion> cells = new ArrayList<>();

            List<CollagePoint> points = new ArrayList<CollagePoint>();
            points.add(createCell(0, 0));
            points.add(createCell(1020, 0));
            points.add(createCell(1020, 1020));
            points.add(createCell(0, 1020));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1020, 0));
            points.add(createCell(2040, 0));
            points.add(createCell(2040, 1020));
            points.add(createCell(1020, 1020));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 0));
            points.add(createCell(3060, 0));
            points.add(createCell(3060, 1020));
            points.add(createCell(2040, 1020));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 1020));
            points.add(createCell(3060, 1020));
            points.add(createCell(3060, 2040));
            points.add(createCell(0, 2040));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 2040));
            points.add(createCell(1020, 2040));
            points.add(createCell(1020, 3060));
            points.add(createCell(0, 3060));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1020, 2040));
            points.add(createCell(2040, 2040));
            points.add(createCell(2040, 3060));
            points.add(createCell(1020, 3060));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 2040));
            points.add(createCell(3060, 2040));
            points.add(createCell(3060, 3060));
            points.add(createCell(2040, 3060));
            cells.add(new CollageRegion(points, 10, height, width));
            templateList.add(createTemplate("g7_2", ResourceBitmap.FitType.TITLE, "template/g7_2.png", cells, category, ++templateCnt, height));
        }

        {
            // g7_3 has two rows each cut into a 2040 region and a 1020 one, over a bottom row of
            // three squares.
            List<CollageRegion> cells = new ArrayList<>();

            List<CollagePoint> points = new ArrayList<CollagePoint>();
            points.add(createCell(0, 0));
            points.add(createCell(2040, 0));
            points.add(createCell(2040, 1020));
            points.add(createCell(0, 1020));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 0));
            points.add(createCell(3060, 0));
            points.add(createCell(3060, 1020));
            points.add(createCell(2040, 1020));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 1020));
            points.add(createCell(2040, 1020));
            points.add(createCell(2040, 2040));
            points.add(createCell(0, 2040));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 1020));
            points.add(createCell(3060, 1020));
            points.add(createCell(3060, 2040));
            points.add(createCell(2040, 2040));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 2040));
            points.add(createCell(1020, 2040));
            points.add(createCell(1020, 3060));
            points.add(createCell(0, 3060));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1020, 2040));
            points.add(createCell(2040, 2040));
            points.add(createCell(2040, 3060));
            points.add(createCell(1020, 3060));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 2040));
            points.add(createCell(3060, 2040));
            points.add(createCell(3060, 3060));
            points.add(createCell(2040, 3060));
            cells.add(new CollageRegion(points, 10, height, width));
            templateList.add(createTemplate("g7_3", ResourceBitmap.FitType.TITLE, "template/g7_3.png", cells, category, ++templateCnt, height));
        }

        {
            // g7_4 cuts its three rows at different places: x = 1224 in the top row, 1530 in the
            // middle, and 1020 and 2040 in the bottom.
            List<CollageRegion> cells = new ArrayList<>();

            List<CollagePoint> points = new ArrayList<CollagePoint>();
            points.add(createCell(0, 0));
            points.add(createCell(1224, 0));
            points.add(createCell(1224, 1020));
            points.add(createCell(0, 1020));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1224, 0));
            points.add(createCell(3060, 0));
            points.add(createCell(3060, 1020));
            points.add(createCell(1224, 1020));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 1020));
            points.add(createCell(1530, 1020));
            points.add(createCell(1530, 2040));
            points.add(createCell(0, 2040));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1530, 1020));
            points.add(createCell(3060, 1020));
            points.add(createCell(3060, 2040));
            points.add(createCell(1530, 2040));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 2040));
            points.add(createCell(1020, 2040));
            points.add(createCell(1020, 3060));
            points.add(createCell(0, 3060));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1020, 2040));
            points.add(createCell(2040, 2040));
            points.add(createCell(2040, 3060));
            points.add(createCell(1020, 3060));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 2040));
            points.add(createCell(3060, 2040));
            points.add(createCell(3060, 3060));
            points.add(createCell(2040, 3060));
            cells.add(new CollageRegion(points, 10, height, width));
            templateList.add(createTemplate("g7_4", ResourceBitmap.FitType.TITLE, "template/g7_4.png", cells, category, ++templateCnt, height));
        }

        {
            // g7_5 stacks three 2040 by 1020 regions on the left, listed first, then four 1020 by
            // 765 strips on the right.
            List<CollageRegion> cells = new ArrayList<>();

            List<CollagePoint> points = new ArrayList<CollagePoint>();
            points.add(createCell(0, 0));
            points.add(createCell(2040, 0));
            points.add(createCell(2040, 1020));
            points.add(createCell(0, 1020));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 1020));
            points.add(createCell(2040, 1020));
            points.add(createCell(2040, 2040));
            points.add(createCell(0, 2040));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 2040));
            points.add(createCell(2040, 2040));
            points.add(createCell(2040, 3060));
            points.add(createCell(0, 3060));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 0));
            points.add(createCell(3060, 0));
            points.add(createCell(3060, 765));
            points.add(createCell(2040, 765));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 765));
            points.add(createCell(3060, 765));
            points.add(createCell(3060, 1530));
            points.add(createCell(2040, 1530));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 1530));
            points.add(createCell(3060, 1530));
            points.add(createCell(3060, 2295));
            points.add(createCell(2040, 2295));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 2295));
            points.add(createCell(3060, 2295));
            points.add(createCell(3060, 3060));
            points.add(createCell(2040, 3060));
            cells.add(new CollageRegion(points, 10, height, width));
            templateList.add(createTemplate("g7_5", ResourceBitmap.FitType.TITLE, "template/g7_5.png", cells, category, ++templateCnt, height));
        }

        {
            // g7_6 rows are a 1020 square and a 2040 region, three 1020 squares, then a 2040
            // region and a 1020 square.
            List<CollageRegion> cells = new ArrayList<>();

            List<CollagePoint> points = new ArrayList<CollagePoint>();
            points.add(createCell(0, 0));
            points.add(createCell(1020, 0));
            points.add(createCell(1020, 1020));
            points.add(createCell(0, 1020));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1020, 0));
            points.add(createCell(3060, 0));
            points.add(createCell(3060, 1020));
            points.add(createCell(1020, 1020));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 1020));
            points.add(createCell(1020, 1020));
            points.add(createCell(1020, 2040));
            points.add(createCell(0, 2040));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1020, 1020));
            points.add(createCell(2040, 1020));
            points.add(createCell(2040, 2040));
            points.add(createCell(1020, 2040));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 1020));
            points.add(createCell(3060, 1020));
            points.add(createCell(3060, 2040));
            points.add(createCell(2040, 2040));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 2040));
            points.add(createCell(2040, 2040));
            points.add(createCell(2040, 3060));
            points.add(createCell(0, 3060));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 2040));
            points.add(createCell(3060, 2040));
            points.add(createCell(3060, 3060));
            points.add(createCell(2040, 3060));
            cells.add(new CollageRegion(points, 10, height, width));
            templateList.add(createTemplate("g7_6", ResourceBitmap.FitType.TITLE, "template/g7_6.png", cells, category, ++templateCnt, height));
        }

        {
            // g7_7 is four columns 765 wide: a full-height strip on the left and three columns
            // each halved at y = 1530.
            List<CollageRegion> cells = new ArrayList<>();

            List<CollagePoint> points = new ArrayList<CollagePoint>();
            points.add(createCell(0, 0));
            points.add(createCell(765, 0));
            points.add(createCell(765, 3060));
            points.add(createCell(0, 3060));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(765, 0));
            points.add(createCell(1530, 0));
            points.add(createCell(1530, 1530));
            points.add(createCell(765, 1530));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(765, 1530));
            points.add(createCell(1530, 1530));
            points.add(createCell(1530, 3060));
            points.add(createCell(765, 3060));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1530, 0));
            points.add(createCell(2295, 0));
            points.add(createCell(2295, 1530));
            points.add(createCell(1530, 1530));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1530, 1530));
            points.add(createCell(2295, 1530));
            points.add(createCell(2295, 3060));
            points.add(createCell(1530, 3060));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2295, 0));
            points.add(createCell(3060, 0));
            points.add(createCell(3060, 1530));
            points.add(createCell(2295, 1530));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2295, 1530));
            points.add(createCell(3060, 1530));
            points.add(createCell(3060, 3060));
            points.add(createCell(2295, 3060));
            cells.add(new CollageRegion(points, 10, height, width));
            templateList.add(createTemplate("g7_7", ResourceBitmap.FitType.TITLE, "template/g7_7.png", cells, category, ++templateCnt, height));
        }

        {
            // g7_8 has a left column of three 1020 squares; the right part is cut at y = 1836, its
            // top split at x = 2240 and its bottom at x = 1840, so the two wider cells, 1220
            // across, sit on opposite corners.
            List<CollageRegion> cells = new ArrayList<>();

            List<CollagePoint> points = new ArrayList<CollagePoint>();
            points.add(createCell(0, 0));
            points.add(createCell(1020, 0));
            points.add(createCell(1020, 1020));
            points.add(createCell(0, 1020));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 1020));
            points.add(createCell(1020, 1020));
            points.add(createCell(1020, 2040));
            points.add(createCell(0, 2040));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 2040));
            points.add(createCell(1020, 2040));
            points.add(createCell(1020, 3060));
            points.add(createCell(0, 3060));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1020, 0));
            points.add(createCell(2240, 0));
            points.add(createCell(2240, 1836));
            points.add(createCell(1020, 1836));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2240, 0));
            points.add(createCell(3060, 0));
            points.add(createCell(3060, 1836));
            points.add(createCell(2240, 1836));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1020, 1836));
            points.add(createCell(1840, 1836));
            points.add(createCell(1840, 3060));
            points.add(createCell(1020, 3060));
            cells.add(new CollageRegion(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1840, 1836));
            points.add(createCell(3060, 1836));
            points.add(createCell(3060, 3060));
            points.add(createCell(1840, 3060));
            cells.add(new CollageRegion(points, 10, height, width));
            templateList.add(createTemplate("g7_8", ResourceBitmap.FitType.TITLE, "template/g7_8.png", cells, category, ++templateCnt, height));
        }

        // returns the index given to the last template added
        return templateCnt;
    }


    // Builds the eight-region templates, appends them to the given list and returns the index
    // given to the last one. createCell takes points on a 3060 grid, createScaledCell on a 1024 grid.
    public int buildTemplates(List<CollageTemplate> templates, Context context, int baseWidth, int baseHeight,
                              int groupId, int index) {

        // templs gathers the regions of the template being built and pts the corners of the region
        // being built; templs gets a new list at the start of each template.
        List<CollageRegion> templs;
        List<CollagePoint> pts;

        templs = new ArrayList<>();

        // A new point list per region, for the same reason: a list passed to CollageRegion is never
        // touched again by this method.
        pts = new ArrayList<>();
        // g8_13 has three columns 1020 wide: three squares on the left, two 1530-tall cells in the
        // middle and three squares on the right, listed column by column.
        pts.add(createCell(0, 0));
        pts.add(createCell(1020, 0));
        pts.add(createCell(1020, 1020));
        pts.add(createCell(0, 1020));
        // CollageRegion takes baseHeight before baseWidth, the reverse of this method's parameters,
        // so keep that order in new regions. Every region here passes the same 10.
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 1020));
        pts.add(createCell(1020, 1020));
        pts.add(createCell(1020, 2040));
        pts.add(createCell(0, 2040));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 2040));
        pts.add(createCell(1020, 2040));
        pts.add(createCell(1020, 3060));
        pts.add(createCell(0, 3060));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1020, 0));
        pts.add(createCell(2040, 0));
        pts.add(createCell(2040, 1530));
        pts.add(createCell(1020, 1530));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1020, 1530));
        pts.add(createCell(2040, 1530));
        pts.add(createCell(2040, 3060));
        pts.add(createCell(1020, 3060));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 0));
        pts.add(createCell(3060, 0));
        pts.add(createCell(3060, 1020));
        pts.add(createCell(2040, 1020));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 1020));
        pts.add(createCell(3060, 1020));
        pts.add(createCell(3060, 2040));
        pts.add(createCell(2040, 2040));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 2040));
        pts.add(createCell(3060, 2040));
        pts.add(createCell(3060, 3060));
        pts.add(createCell(2040, 3060));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        // groupId fills createTemplate's colorBg parameter and baseHeight its last one, which
        // createTemplate writes to width, height and border alike.
        templates.add(createTemplate("g8_13", ResourceBitmap.FitType.TITLE,
                "template/g8_13.png", templs, groupId, index, baseHeight));
        // index goes up after every add but the last, so on return it holds the id g8_5 took;
        // begun at 20, the ten templates take 20 to 29.
        index++;

        // g8_n_1 on the 1024 grid: two columns split by a line leaning from x = 370 at the top to
        // 582 at the bottom, and four rows whose cuts run from about y = 323, 522 and 854 at the
        // left border to 257, 602 and 786 at the right; regions are listed row by row, left before
        // right.
        templs = new ArrayList<>();

        pts = new ArrayList<>();
        pts.add(createScaledCell(0, 0));
        pts.add(createScaledCell(370, 0));
        // (430, 290) scales to (1285, 867): 430 times 3060 / 1024 is 1284.96 and 290 gives 866.60,
        // each rounded.
        pts.add(createScaledCell(430, 290));
        pts.add(createScaledCell(0, 323));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createScaledCell(370, 0));
        pts.add(createScaledCell(1024, 0));
        pts.add(createScaledCell(1024, 257));
        pts.add(createScaledCell(430, 290));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createScaledCell(0, 322));
        pts.add(createScaledCell(430, 289));
        pts.add(createScaledCell(484, 556));
        pts.add(createScaledCell(0, 522));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createScaledCell(430, 289));
        pts.add(createScaledCell(1024, 256));
        pts.add(createScaledCell(1024, 602));
        pts.add(createScaledCell(484, 556));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createScaledCell(0, 522));
        pts.add(createScaledCell(484, 556));
        pts.add(createScaledCell(540, 823));
        pts.add(createScaledCell(0, 854));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createScaledCell(484, 556));
        pts.add(createScaledCell(1024, 602));
        pts.add(createScaledCell(1024, 786));
        pts.add(createScaledCell(540, 823));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createScaledCell(0, 850));
        pts.add(createScaledCell(540, 822));
        pts.add(createScaledCell(582, 1024));
        pts.add(createScaledCell(0, 1024));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createScaledCell(540, 823));
        pts.add(createScaledCell(1024, 786));
        pts.add(createScaledCell(1024, 1024));
        pts.add(createScaledCell(582, 1024));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        templates.add(createTemplate("g8_n_1", ResourceBitmap.FitType.TITLE,
                "template/g8_n_1.png", templs, groupId, index, baseHeight));
        index++;

        // g8_n_2 uses the same two columns by four rows but leans the splitting line the other
        // way, from x = 656 at the top to 448 at the bottom.
        templs = new ArrayList<>();

        pts = new ArrayList<>();
        pts.add(createScaledCell(0, 0));
        pts.add(createScaledCell(656, 0));
        pts.add(createScaledCell(598, 288));
        pts.add(createScaledCell(0, 256));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createScaledCell(656, 0));
        pts.add(createScaledCell(1024, 0));
        pts.add(createScaledCell(1024, 316));
        pts.add(createScaledCell(598, 288));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createScaledCell(0, 252));
        pts.add(createScaledCell(598, 284));
        pts.add(createScaledCell(540, 554));
        pts.add(createScaledCell(0, 600));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createScaledCell(598, 288));
        pts.add(createScaledCell(1024, 316));
        pts.add(createScaledCell(1024, 516));
        pts.add(createScaledCell(540, 558));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createScaledCell(0, 604));
        pts.add(createScaledCell(540, 558));
        pts.add(createScaledCell(488, 816));
        pts.add(createScaledCell(0, 786));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createScaledCell(540, 558));
        pts.add(createScaledCell(1024, 516));
        pts.add(createScaledCell(1024, 848));
        pts.add(createScaledCell(488, 816));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createScaledCell(0, 786));
        pts.add(createScaledCell(488, 816));
        pts.add(createScaledCell(448, 1024));
        pts.add(createScaledCell(0, 1024));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createScaledCell(488, 818));
        pts.add(createScaledCell(1024, 850));
        pts.add(createScaledCell(1024, 1026));
        pts.add(createScaledCell(448, 1026));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        templates.add(createTemplate("g8_n_2", ResourceBitmap.FitType.TITLE,
                "template/g8_n_2.png", templs, groupId, index, baseHeight));
        index++;

        // g8_1 has a left part 2040 wide with two regions cut at y = 1142 down to y = 2295 and two
        // 1020 cells below them, then a right column of four 765 strips.
        templs = new ArrayList<>();

        pts = new ArrayList<>();
        pts.add(createCell(0, 0));
        pts.add(createCell(2040, 0));
        pts.add(createCell(2040, 1142));
        pts.add(createCell(0, 1142));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 1142));
        pts.add(createCell(2040, 1142));
        pts.add(createCell(2040, 2295));
        pts.add(createCell(0, 2295));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 2295));
        pts.add(createCell(1020, 2295));
        pts.add(createCell(1020, 3060));
        pts.add(createCell(0, 3060));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1020, 2295));
        pts.add(createCell(2040, 2295));
        pts.add(createCell(2040, 3060));
        pts.add(createCell(1020, 3060));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 0));
        pts.add(createCell(3060, 0));
        pts.add(createCell(3060, 765));
        pts.add(createCell(2040, 765));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 765));
        pts.add(createCell(3060, 765));
        pts.add(createCell(3060, 1530));
        pts.add(createCell(2040, 1530));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 1530));
        pts.add(createCell(3060, 1530));
        pts.add(createCell(3060, 2295));
        pts.add(createCell(2040, 2295));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 2295));
        pts.add(createCell(3060, 2295));
        pts.add(createCell(3060, 3060));
        pts.add(createCell(2040, 3060));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        templates.add(createTemplate("g8_1", ResourceBitmap.FitType.TITLE,
                "template/g8_1.png", templs, groupId, index, baseHeight));
        index++;

        // g8_2 is two columns of four strips 765 tall, the left column listed before the right.
        templs = new ArrayList<>();

        pts = new ArrayList<>();
        pts.add(createCell(0, 0));
        pts.add(createCell(1530, 0));
        pts.add(createCell(1530, 765));
        pts.add(createCell(0, 765));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 765));
        pts.add(createCell(1530, 765));
        pts.add(createCell(1530, 1530));
        pts.add(createCell(0, 1530));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 1530));
        pts.add(createCell(1530, 1530));
        pts.add(createCell(1530, 2295));
        pts.add(createCell(0, 2295));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 2295));
        pts.add(createCell(1530, 2295));
        pts.add(createCell(1530, 3060));
        pts.add(createCell(0, 3060));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1530, 0));
        pts.add(createCell(3060, 0));
        pts.add(createCell(3060, 765));
        pts.add(createCell(1530, 765));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1530, 765));
        pts.add(createCell(3060, 765));
        pts.add(createCell(3060, 1530));
        pts.add(createCell(1530, 1530));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1530, 1530));
        pts.add(createCell(3060, 1530));
        pts.add(createCell(3060, 2295));
        pts.add(createCell(1530, 2295));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1530, 2295));
        pts.add(createCell(3060, 2295));
        pts.add(createCell(3060, 3060));
        pts.add(createCell(1530, 3060));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        templates.add(createTemplate("g8_2", ResourceBitmap.FitType.TITLE,
                "template/g8_2.png", templs, groupId, index, baseHeight));
        index++;

        // g8_3 has a 2040 by 1530 region at top-left over a two by two block of 1020 by 765 cells,
        // and a right column with one cell down to y = 1530 and two 765 strips below it.
        templs = new ArrayList<>();

        pts = new ArrayList<>();
        pts.add(createCell(0, 0));
        pts.add(createCell(2040, 0));
        pts.add(createCell(2040, 1530));
        pts.add(createCell(0, 1530));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 1530));
        pts.add(createCell(1020, 1530));
        pts.add(createCell(1020, 2295));
        pts.add(createCell(0, 2295));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1020, 1530));
        pts.add(createCell(2040, 1530));
        pts.add(createCell(2040, 2295));
        pts.add(createCell(1020, 2295));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 2295));
        pts.add(createCell(1020, 2295));
        pts.add(createCell(1020, 3060));
        pts.add(createCell(0, 3060));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1020, 2295));
        pts.add(createCell(2040, 2295));
        pts.add(createCell(2040, 3060));
        pts.add(createCell(1020, 3060));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 0));
        pts.add(createCell(3060, 0));
        pts.add(createCell(3060, 1530));
        pts.add(createCell(2040, 1530));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 1530));
        pts.add(createCell(3060, 1530));
        pts.add(createCell(3060, 2295));
        pts.add(createCell(2040, 2295));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 2295));
        pts.add(createCell(3060, 2295));
        pts.add(createCell(3060, 3060));
        pts.add(createCell(2040, 3060));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        templates.add(createTemplate("g8_3", ResourceBitmap.FitType.TITLE,
                "template/g8_3.png", templs, groupId, index, baseHeight));
        index++;

        // g8_6 has rows of three 1020 squares at the top and bottom around a middle row split into
        // 2040 and 1020.
        templs = new ArrayList<>();

        pts = new ArrayList<>();
        pts.add(createCell(0, 0));
        pts.add(createCell(1020, 0));
        pts.add(createCell(1020, 1020));
        pts.add(createCell(0, 1020));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1020, 0));
        pts.add(createCell(2040, 0));
        pts.add(createCell(2040, 1020));
        pts.add(createCell(1020, 1020));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 0));
        pts.add(createCell(3060, 0));
        pts.add(createCell(3060, 1020));
        pts.add(createCell(2040, 1020));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 1020));
        pts.add(createCell(2040, 1020));
        pts.add(createCell(2040, 2040));
        pts.add(createCell(0, 2040));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 1020));
        pts.add(createCell(3060, 1020));
        pts.add(createCell(3060, 2040));
        pts.add(createCell(2040, 2040));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 2040));
        pts.add(createCell(1020, 2040));
        pts.add(createCell(1020, 3060));
        pts.add(createCell(0, 3060));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1020, 2040));
        pts.add(createCell(2040, 2040));
        pts.add(createCell(2040, 3060));
        pts.add(createCell(1020, 3060));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 2040));
        pts.add(createCell(3060, 2040));
        pts.add(createCell(3060, 3060));
        pts.add(createCell(2040, 3060));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        templates.add(createTemplate("g8_6", ResourceBitmap.FitType.TITLE,
                "template/g8_6.png", templs, groupId, index, baseHeight));
        index++;

        // g8_12 differs from g8_6 only in its middle row, which is halved at x = 1530.
        templs = new ArrayList<>();

        pts = new ArrayList<>();
        pts.add(createCell(0, 0));
        pts.add(createCell(1020, 0));
        pts.add(createCell(1020, 1020));
        pts.add(createCell(0, 1020));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1020, 0));
        pts.add(createCell(2040, 0));
        pts.add(createCell(2040, 1020));
        pts.add(createCell(1020, 1020));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 0));
        pts.add(createCell(3060, 0));
        pts.add(createCell(3060, 1020));
        pts.add(createCell(2040, 1020));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 1020));
        pts.add(createCell(1530, 1020));
        pts.add(createCell(1530, 2040));
        pts.add(createCell(0, 2040));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1530, 1020));
        pts.add(createCell(3060, 1020));
        pts.add(createCell(3060, 2040));
        pts.add(createCell(1530, 2040));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 2040));
        pts.add(createCell(1020, 2040));
        pts.add(createCell(1020, 3060));
        pts.add(createCell(0, 3060));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1020, 2040));
        pts.add(createCell(2040, 2040));
        pts.add(createCell(2040, 3060));
        pts.add(createCell(1020, 3060));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 2040));
        pts.add(createCell(3060, 2040));
        pts.add(createCell(3060, 3060));
        pts.add(createCell(2040, 3060));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        templates.add(createTemplate("g8_12", ResourceBitmap.FitType.TITLE,
                "template/g8_12.png", templs, groupId, index, baseHeight));
        index++;

        // g8_4 is four rows 765 tall, each split into a 1020 region and a 2040 one, with the
        // narrow part on the left, right, left and right in turn.
        templs = new ArrayList<>();

        pts = new ArrayList<>();
        pts.add(createCell(0, 0));
        pts.add(createCell(1020, 0));
        pts.add(createCell(1020, 765));
        pts.add(createCell(0, 765));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1020, 0));
        pts.add(createCell(3060, 0));
        pts.add(createCell(3060, 765));
        pts.add(createCell(1020, 765));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 765));
        pts.add(createCell(2040, 765));
        pts.add(createCell(2040, 1530));
        pts.add(createCell(0, 1530));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 765));
        pts.add(createCell(3060, 765));
        pts.add(createCell(3060, 1530));
        pts.add(createCell(2040, 1530));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 1530));
        pts.add(createCell(1020, 1530));
        pts.add(createCell(1020, 2295));
        pts.add(createCell(0, 2295));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1020, 1530));
        pts.add(createCell(3060, 1530));
        pts.add(createCell(3060, 2295));
        pts.add(createCell(1020, 2295));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 2295));
        pts.add(createCell(2040, 2295));
        pts.add(createCell(2040, 3060));
        pts.add(createCell(0, 3060));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 2295));
        pts.add(createCell(3060, 2295));
        pts.add(createCell(3060, 3060));
        pts.add(createCell(2040, 3060));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        templates.add(createTemplate("g8_4", ResourceBitmap.FitType.TITLE,
                "template/g8_4.png", templs, groupId, index, baseHeight));
        index++;

        // g8_5 has three 1020 cells in the top row and in the bottom row, each 765 tall, with two
        // full-width 765 strips between them.
        templs = new ArrayList<>();

        pts = new ArrayList<>();
        pts.add(createCell(0, 0));
        pts.add(createCell(1020, 0));
        pts.add(createCell(1020, 765));
        pts.add(createCell(0, 765));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1020, 0));
        pts.add(createCell(2040, 0));
        pts.add(createCell(2040, 765));
        pts.add(createCell(1020, 765));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 0));
        pts.add(createCell(3060, 0));
        pts.add(createCell(3060, 765));
        pts.add(createCell(2040, 765));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 765));
        pts.add(createCell(3060, 765));
        pts.add(createCell(3060, 1530));
        pts.add(createCell(0, 1530));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 1530));
        pts.add(createCell(3060, 1530));
        pts.add(createCell(3060, 2295));
        pts.add(createCell(0, 2295));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 2295));
        pts.add(createCell(1020, 2295));
        pts.add(createCell(1020, 3060));
        pts.add(createCell(0, 3060));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1020, 2295));
        pts.add(createCell(2040, 2295));
        pts.add(createCell(2040, 3060));
        pts.add(createCell(1020, 3060));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 2295));
        pts.add(createCell(3060, 2295));
        pts.add(createCell(3060, 3060));
        pts.add(createCell(2040, 3060));
        templs.add(new CollageRegion(pts, 10, baseHeight, baseWidth));

        // No increment follows this add, so index still holds the id g8_5 took when it is
        // returned.
        templates.add(createTemplate("g8_5", ResourceBitmap.FitType.TITLE,
                "template/g8_5.png", templs, groupId, index, baseHeight));

        return index;
    }


	
	/**
	 * Builds the nine-region layouts, three on the 1024 grid and eight on the 3060 square: every
	 * CollageRegion gets 10, then borderSize, then padding, and every template gets colorBg as its
	 * colour and borderSize as its size.
	 */
	public int addTemplates4 (List<CollageTemplate> list, Context ctx, int padding, int borderSize, int colorBg, int startIndex) {
		// indexTemplate rises after each add except those of g9_7 and g9_11: begun at 50, the
		// templates up to g9_7 take 50 to 58 in turn, g9_10 also takes 58, and g9_11 takes 59,
		// which is also the return value.
		int indexTemplate = startIndex;
		//Templates g9_1
		{
			// g9_1 is three rows of three 1020 squares, listed row by row from the top-left.
			List<CollageRegion> shapes = new ArrayList<CollageRegion>();
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(0, 0));
				cells.add(createCell(1020, 0));
				cells.add(createCell(1020, 1020));
				cells.add(createCell(0, 1020));
				// Each region block declares its own cells list inside braces, so the name is
				// reused per region without reassignment.
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(1020, 0));
				cells.add(createCell(2040, 0));
				cells.add(createCell(2040, 1020));
				cells.add(createCell(1020, 1020));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(2040, 0));
				cells.add(createCell(3060, 0));
				cells.add(createCell(3060, 1020));
				cells.add(createCell(2040, 1020));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(0, 1020));
				cells.add(createCell(1020, 1020));
				cells.add(createCell(1020, 2040));
				cells.add(createCell(0, 2040));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(1020, 1020));
				cells.add(createCell(2040, 1020));
				cells.add(createCell(2040, 2040));
				cells.add(createCell(1020, 2040));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(2040, 1020));
				cells.add(createCell(3060, 1020));
				cells.add(createCell(3060, 2040));
				cells.add(createCell(2040, 2040));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(0, 2040));
				cells.add(createCell(1020, 2040));
				cells.add(createCell(1020, 3060));
				cells.add(createCell(0, 3060));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(1020, 2040));
				cells.add(createCell(2040, 2040));
				cells.add(createCell(2040, 3060));
				cells.add(createCell(1020, 3060));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(2040, 2040));
				cells.add(createCell(3060, 2040));
				cells.add(createCell(3060, 3060));
				cells.add(createCell(2040, 3060));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			// colorBg goes in as the colour, indexTemplate as the id and borderSize as the value
			// createTemplate writes to width, height and border.
			CollageTemplate templatetGrid0 = createTemplate("g9_1", ResourceBitmap.FitType.TITLE, "template/g9_1.png",
					shapes, colorBg, indexTemplate, borderSize);
			list.add(templatetGrid0);
			indexTemplate++;
		}
	
		//Templates g9_n_1
		{
			// g9_n_1 is a three by three grid on the 1024 grid with leaning lines: the column
			// lines run from x = 290 and 620 at the top to 412 and 742 at the bottom, and the row
			// lines from about y = 390 and 714 on the left to 288 and 618 on the right.
			List<CollageRegion> shapes = new ArrayList<CollageRegion>();
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createScaledCell(0, 0));
				cells.add(createScaledCell(290, 0));
				// (330, 358) scales to (986, 1070): 330 times 3060 / 1024 is 986.13 and 358 gives
				// 1069.80, each rounded.
				cells.add(createScaledCell(330, 358));
				cells.add(createScaledCell(0, 390));
	
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createScaledCell(290, 0));
				cells.add(createScaledCell(620, 0));
				cells.add(createScaledCell(660, 322));
				cells.add(createScaledCell(330, 358));
	
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createScaledCell(616, 0));
				cells.add(createScaledCell(1024, 0));
				cells.add(createScaledCell(1024, 288));
				cells.add(createScaledCell(656, 324));
	
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createScaledCell(0, 388));
				cells.add(createScaledCell(330, 356));
				cells.add(createScaledCell(370, 678));
				cells.add(createScaledCell(0, 714));
	
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createScaledCell(330, 356));
				cells.add(createScaledCell(660, 322));
				cells.add(createScaledCell(696, 646));
				cells.add(createScaledCell(370, 682));
	
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createScaledCell(658, 322));
				cells.add(createScaledCell(1024, 288));
				cells.add(createScaledCell(1024, 618));
				cells.add(createScaledCell(694, 648));
	
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createScaledCell(0, 710));
				cells.add(createScaledCell(370, 676));
				cells.add(createScaledCell(412, 1024));
				cells.add(createScaledCell(0, 1024));
	
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createScaledCell(370, 678));
				cells.add(createScaledCell(696, 646));
				cells.add(createScaledCell(742, 1024));
				cells.add(createScaledCell(412, 1024));
	
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createScaledCell(696, 646));
				cells.add(createScaledCell(1027, 616));
				cells.add(createScaledCell(1027, 1024));
				cells.add(createScaledCell(742, 1024));
	
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}

			CollageTemplate templatetGridNonFixed = createTemplate("g9_n_1", ResourceBitmap.FitType.TITLE, "template/g9_n_1.png",
					shapes, colorBg, indexTemplate, borderSize);
			list.add(templatetGridNonFixed);
			indexTemplate++;
		}
		
		//Template g9_n_2
		{
			// g9_n_2 leans its lines the other way: columns from x = 408 and 736 at the top to 290
			// and 622 at the bottom, rows from y = 286 and 616 on the left to 382 and 710 on the
			// right.
			List<CollageRegion> shapes = new ArrayList<CollageRegion>();
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createScaledCell(0, 0));
				cells.add(createScaledCell(408, 0));
				cells.add(createScaledCell(372, 320));
				cells.add(createScaledCell(0, 286));

				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}

			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createScaledCell(408, 0));
				cells.add(createScaledCell(736, 0));
				cells.add(createScaledCell(696, 352));
				cells.add(createScaledCell(372, 320));

				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}

			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createScaledCell(736, 0));
				cells.add(createScaledCell(1024, 0));
				cells.add(createScaledCell(1024, 382));
				cells.add(createScaledCell(696, 352));

				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}

			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createScaledCell(0, 286));
				cells.add(createScaledCell(372, 320));
				cells.add(createScaledCell(330, 644));
				cells.add(createScaledCell(0, 616));

				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}

			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createScaledCell(372, 320));
				cells.add(createScaledCell(696, 352));
				cells.add(createScaledCell(656, 678));
				cells.add(createScaledCell(330, 644));

				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}

			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createScaledCell(696, 352));
				cells.add(createScaledCell(1024, 382));
				cells.add(createScaledCell(1024, 710));
				cells.add(createScaledCell(656, 678));

				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}

			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createScaledCell(0, 616));
				cells.add(createScaledCell(330, 644));
				cells.add(createScaledCell(290, 1024));
				cells.add(createScaledCell(0, 1024));

				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}

			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createScaledCell(330, 644));
				cells.add(createScaledCell(656, 678));
				cells.add(createScaledCell(622, 1024));
				cells.add(createScaledCell(290, 1024));

				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}

			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createScaledCell(656, 678));
				cells.add(createScaledCell(1024, 710));
				cells.add(createScaledCell(1024, 1024));
				cells.add(createScaledCell(622, 1024));

				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}

			CollageTemplate templatetGridNonFixed2 = createTemplate("g9_n_2", ResourceBitmap.FitType.TITLE, "template/g9_n_2.png",
					shapes, colorBg, indexTemplate, borderSize);
			list.add(templatetGridNonFixed2);
			indexTemplate++;
		}
		
		//Template g9_n_3
		{
			// g9_n_3 has a centre square from 298 to 722 on the 1024 grid with four side pieces
			// that widen toward the border and four corner pieces, listed top-left, top,
			// top-right, right, centre, left, bottom-left, bottom, bottom-right.
			List<CollageRegion> shapes = new ArrayList<CollageRegion>();
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createScaledCell(0, 0));
				cells.add(createScaledCell(259, 0));
				cells.add(createScaledCell(298, 296));
				cells.add(createScaledCell(0, 259));
	
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createScaledCell(259, 0));
				cells.add(createScaledCell(762, 0));
				cells.add(createScaledCell(720, 298));
				cells.add(createScaledCell(296, 298));
	
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createScaledCell(758, 0));
				cells.add(createScaledCell(1024, 0));
				cells.add(createScaledCell(1024, 259));
				cells.add(createScaledCell(722, 296));
	
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createScaledCell(722, 298));
				cells.add(createScaledCell(1024, 259));
				cells.add(createScaledCell(1024, 762));
				cells.add(createScaledCell(722, 722));
	
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
	
			{
				// The centre is 424 wide on the 1024 grid, 298 to 722, so after scaling it spans
				// 891 to 2158, 1267 across.
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createScaledCell(298, 298));
				cells.add(createScaledCell(722, 298));
				cells.add(createScaledCell(722, 722));
				cells.add(createScaledCell(298, 722));
	
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createScaledCell(0, 259));
				cells.add(createScaledCell(298, 298));
				cells.add(createScaledCell(298, 722));
				cells.add(createScaledCell(0, 762));
	
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createScaledCell(0, 762));
				cells.add(createScaledCell(299, 722));
				cells.add(createScaledCell(259, 1024));
				cells.add(createScaledCell(0, 1024));
	
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createScaledCell(298, 722));
				cells.add(createScaledCell(722, 722));
				cells.add(createScaledCell(762, 1024));
				cells.add(createScaledCell(259, 1024));
	
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createScaledCell(722, 722));
				cells.add(createScaledCell(1024, 762));
				cells.add(createScaledCell(1024, 1024));
				cells.add(createScaledCell(762, 1024));
	
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
	
			CollageTemplate templatetGridNonFixed3 = createTemplate("g9_n_3", ResourceBitmap.FitType.TITLE, "template/g9_n_3.png",
					shapes, colorBg, indexTemplate, borderSize);
			list.add(templatetGridNonFixed3);
			indexTemplate++;
		}
		
		//Templates g9_2
		{
			// g9_2 rows are three 1020 squares, two halves split at x = 1530, then four cells 765
			// wide along the bottom from y = 2040.
			List<CollageRegion> shapes = new ArrayList<CollageRegion>();
		
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(0, 0));
				cells.add(createCell(1020, 0));
				cells.add(createCell(1020, 1020));
				cells.add(createCell(0, 1020));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(1020, 0));
				cells.add(createCell(2040, 0));
				cells.add(createCell(2040, 1020));
				cells.add(createCell(1020, 1020));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(2040, 0));
				cells.add(createCell(3060, 0));
				cells.add(createCell(3060, 1020));
				cells.add(createCell(2040, 1020));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(0, 1020));
				cells.add(createCell(1530, 1020));
				cells.add(createCell(1530, 2040));
				cells.add(createCell(0, 2040));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(1530, 1020));
				cells.add(createCell(3060, 1020));
				cells.add(createCell(3060, 2040));
				cells.add(createCell(1530, 2040));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(0, 2040));
				cells.add(createCell(765, 2040));
				cells.add(createCell(765, 3060));
				cells.add(createCell(0, 3060));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(765, 2040));
				cells.add(createCell(1530, 2040));
				cells.add(createCell(1530, 3060));
				cells.add(createCell(765, 3060));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(1530, 2040));
				cells.add(createCell(2295, 2040));
				cells.add(createCell(2295, 3060));
				cells.add(createCell(1530, 3060));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(2295, 2040));
				cells.add(createCell(3060, 2040));
				cells.add(createCell(3060, 3060));
				cells.add(createCell(2295, 3060));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			CollageTemplate templatetGrid2 = createTemplate("g9_2", ResourceBitmap.FitType.TITLE, "template/g9_2.png",
					shapes, colorBg, indexTemplate, borderSize);
			list.add(templatetGrid2);
			indexTemplate++;
		}
		
		//Templates g9_3
		{
			// g9_3 has a top row of two halves 765 tall, a 2040-wide region down to y = 2295
			// beside three cells 510 tall, and three 1020 cells along the bottom.
			List<CollageRegion> shapes = new ArrayList<CollageRegion>();
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(0, 0));
				cells.add(createCell(1530, 0));
				cells.add(createCell(1530, 765));
				cells.add(createCell(0, 765));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(1530, 0));
				cells.add(createCell(3060, 0));
				cells.add(createCell(3060, 765));
				cells.add(createCell(1530, 765));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(0, 765));
				cells.add(createCell(2040, 765));
				cells.add(createCell(2040, 2295));
				cells.add(createCell(0, 2295));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(2040, 765));
				cells.add(createCell(3060, 765));
				cells.add(createCell(3060, 1275));
				cells.add(createCell(2040, 1275));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(2040, 1275));
				cells.add(createCell(3060, 1275));
				cells.add(createCell(3060, 1785));
				cells.add(createCell(2040, 1785));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(2040, 1785));
				cells.add(createCell(3060, 1785));
				cells.add(createCell(3060, 2295));
				cells.add(createCell(2040, 2295));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(0, 2295));
				cells.add(createCell(1020, 2295));
				cells.add(createCell(1020, 3060));
				cells.add(createCell(0, 3060));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(1020, 2295));
				cells.add(createCell(2040, 2295));
				cells.add(createCell(2040, 3060));
				cells.add(createCell(1020, 3060));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(2040, 2295));
				cells.add(createCell(3060, 2295));
				cells.add(createCell(3060, 3060));
				cells.add(createCell(2040, 3060));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			CollageTemplate templatetGrid3 = createTemplate("g9_3", ResourceBitmap.FitType.TITLE, "template/g9_3.png",
					shapes, colorBg, indexTemplate, borderSize);
			list.add(templatetGrid3);
			indexTemplate++;
		}
		
		//Templates g9_4
		{
			// g9_4 has three 1020 cells on top, then a left column cut at y = 1730 and a 2040-wide
			// right part cut at y = 1430, and two halves along the bottom from y = 2295.
			List<CollageRegion> shapes = new ArrayList<CollageRegion>();
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(0, 0));
				cells.add(createCell(1020, 0));
				cells.add(createCell(1020, 765));
				cells.add(createCell(0, 765));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(1020, 0));
				cells.add(createCell(2040, 0));
				cells.add(createCell(2040, 765));
				cells.add(createCell(1020, 765));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(2040, 0));
				cells.add(createCell(3060, 0));
				cells.add(createCell(3060, 765));
				cells.add(createCell(2040, 765));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(0, 765));
				cells.add(createCell(1020, 765));
				cells.add(createCell(1020, 1730));
				cells.add(createCell(0, 1730));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(0, 1730));
				cells.add(createCell(1020, 1730));
				cells.add(createCell(1020, 2295));
				cells.add(createCell(0, 2295));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(1020, 765));
				cells.add(createCell(3060, 765));
				cells.add(createCell(3060, 1430));
				cells.add(createCell(1020, 1430));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(1020, 1430));
				cells.add(createCell(3060, 1430));
				cells.add(createCell(3060, 2295));
				cells.add(createCell(1020, 2295));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(0, 2295));
				cells.add(createCell(1530, 2295));
				cells.add(createCell(1530, 3060));
				cells.add(createCell(0, 3060));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(1530, 2295));
				cells.add(createCell(3060, 2295));
				cells.add(createCell(3060, 3060));
				cells.add(createCell(1530, 3060));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			CollageTemplate templatetGrid4 = createTemplate("g9_4", ResourceBitmap.FitType.TITLE, "template/g9_4.png",
					shapes, colorBg, indexTemplate, borderSize);
			list.add(templatetGrid4);
			indexTemplate++;
		}
		
		//Templates g9_5
		{
			// g9_5 is five columns 612 wide, five times 612 being 3060: a full-height strip on the
			// left and four columns each halved at y = 1530, listed top then bottom.
			List<CollageRegion> shapes = new ArrayList<CollageRegion>();
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(0, 0));
				cells.add(createCell(612, 0));
				cells.add(createCell(612, 3060));
				cells.add(createCell(0, 3060));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(612, 0));
				cells.add(createCell(1224, 0));
				cells.add(createCell(1224, 1530));
				cells.add(createCell(612, 1530));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(612, 1530));
				cells.add(createCell(1224, 1530));
				cells.add(createCell(1224, 3060));
				cells.add(createCell(612, 3060));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(1224, 0));
				cells.add(createCell(1836, 0));
				cells.add(createCell(1836, 1530));
				cells.add(createCell(1224, 1530));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(1224, 1530));
				cells.add(createCell(1836, 1530));
				cells.add(createCell(1836, 3060));
				cells.add(createCell(1224, 3060));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(1836, 0));
				cells.add(createCell(2448, 0));
				cells.add(createCell(2448, 1530));
				cells.add(createCell(1836, 1530));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(1836, 1530));
				cells.add(createCell(2448, 1530));
				cells.add(createCell(2448, 3060));
				cells.add(createCell(1836, 3060));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(2448, 0));
				cells.add(createCell(3060, 0));
				cells.add(createCell(3060, 1530));
				cells.add(createCell(2448, 1530));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(2448, 1530));
				cells.add(createCell(3060, 1530));
				cells.add(createCell(3060, 3060));
				cells.add(createCell(2448, 3060));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}

			CollageTemplate templatetGrid5 = createTemplate("g9_5", ResourceBitmap.FitType.TITLE, "template/g9_5.png",
					shapes, colorBg, indexTemplate, borderSize);
			list.add(templatetGrid5);
			indexTemplate++;
		}
		
		//Templates g9_7
		{
			// g9_7 has a 2040 by 1530 region at top-left over a two by two block of 1020 by 765
			// cells, beside a right column of four 765 strips.
			List<CollageRegion> shapes = new ArrayList<CollageRegion>();
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(0, 0));
				cells.add(createCell(2040, 0));
				cells.add(createCell(2040, 1530));
				cells.add(createCell(0, 1530));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(0, 1530));
				cells.add(createCell(1020, 1530));
				cells.add(createCell(1020, 2295));
				cells.add(createCell(0, 2295));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(1020, 1530));
				cells.add(createCell(2040, 1530));
				cells.add(createCell(2040, 2295));
				cells.add(createCell(1020, 2295));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(0, 2295));
				cells.add(createCell(1020, 2295));
				cells.add(createCell(1020, 3060));
				cells.add(createCell(0, 3060));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(1020, 2295));
				cells.add(createCell(2040, 2295));
				cells.add(createCell(2040, 3060));
				cells.add(createCell(1020, 3060));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(2040, 0));
				cells.add(createCell(3060, 0));
				cells.add(createCell(3060, 765));
				cells.add(createCell(2040, 765));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(2040, 765));
				cells.add(createCell(3060, 765));
				cells.add(createCell(3060, 1530));
				cells.add(createCell(2040, 1530));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(2040, 1530));
				cells.add(createCell(3060, 1530));
				cells.add(createCell(3060, 2295));
				cells.add(createCell(2040, 2295));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(2040, 2295));
				cells.add(createCell(3060, 2295));
				cells.add(createCell(3060, 3060));
				cells.add(createCell(2040, 3060));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			CollageTemplate templatetGrid7 = createTemplate("g9_7", ResourceBitmap.FitType.TITLE, "template/g9_7.png",
					shapes, colorBg, indexTemplate, borderSize);
			list.add(templatetGrid7);
		}
		
		//Templates g9_10 (same index as g9_7)
		{
			// g9_10 is a three by three grid whose rows and columns are 765, 1530 and 765 wide, so
			// the centre cell is 1530 square.
			List<CollageRegion> shapes = new ArrayList<CollageRegion>();
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(0, 0));
				cells.add(createCell(765, 0));
				cells.add(createCell(765, 765));
				cells.add(createCell(0, 765));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(765, 0));
				cells.add(createCell(2295, 0));
				cells.add(createCell(2295, 765));
				cells.add(createCell(765, 765));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(2295, 0));
				cells.add(createCell(3060, 0));
				cells.add(createCell(3060, 765));
				cells.add(createCell(2295, 765));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(0, 765));
				cells.add(createCell(765, 765));
				cells.add(createCell(765, 2295));
				cells.add(createCell(0, 2295));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(765, 765));
				cells.add(createCell(2295, 765));
				cells.add(createCell(2295, 2295));
				cells.add(createCell(765, 2295));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(2295, 765));
				cells.add(createCell(3060, 765));
				cells.add(createCell(3060, 2295));
				cells.add(createCell(2295, 2295));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(0, 2295));
				cells.add(createCell(765, 2295));
				cells.add(createCell(765, 3060));
				cells.add(createCell(0, 3060));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(765, 2295));
				cells.add(createCell(2295, 2295));
				cells.add(createCell(2295, 3060));
				cells.add(createCell(765, 3060));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(2295, 2295));
				cells.add(createCell(3060, 2295));
				cells.add(createCell(3060, 3060));
				cells.add(createCell(2295, 3060));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			CollageTemplate templatetGrid10 = createTemplate("g9_10", ResourceBitmap.FitType.TITLE, "template/g9_10.png",
					shapes, colorBg, indexTemplate, borderSize);
			list.add(templatetGrid10);
			indexTemplate++;
		}
		
		//Templates g9_11
		{
			// g9_11 has three 1020 cells in the top 765 row and three more rows of two halves
			// split at x = 1530.
			List<CollageRegion> shapes = new ArrayList<CollageRegion>();
	
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(0, 0));
				cells.add(createCell(1020, 0));
				cells.add(createCell(1020, 765));
				cells.add(createCell(0, 765));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(1020, 0));
				cells.add(createCell(2040, 0));
				cells.add(createCell(2040, 765));
				cells.add(createCell(1020, 765));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(2040, 0));
				cells.add(createCell(3060, 0));
				cells.add(createCell(3060, 765));
				cells.add(createCell(2040, 765));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(0, 765));
				cells.add(createCell(1530, 765));
				cells.add(createCell(1530, 1530));
				cells.add(createCell(0, 1530));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(1530, 765));
				cells.add(createCell(3060, 765));
				cells.add(createCell(3060, 1530));
				cells.add(createCell(1530, 1530));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(0, 1530));
				cells.add(createCell(1530, 1530));
				cells.add(createCell(1530, 2295));
				cells.add(createCell(0, 2295));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(1530, 1530));
				cells.add(createCell(3060, 1530));
				cells.add(createCell(3060, 2295));
				cells.add(createCell(1530, 2295));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(0, 2295));
				cells.add(createCell(1530, 2295));
				cells.add(createCell(1530, 3060));
				cells.add(createCell(0, 3060));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
			
			{
				List<CollagePoint> cells = new ArrayList<CollagePoint>();
				cells.add(createCell(1530, 2295));
				cells.add(createCell(3060, 2295));
				cells.add(createCell(3060, 3060));
				cells.add(createCell(1530, 3060));
				shapes.add(new CollageRegion(cells, 10, borderSize, padding));
			}
	
			CollageTemplate templatetGrid11 = createTemplate("g9_11", ResourceBitmap.FitType.TITLE, "template/g9_11.png",
					shapes, colorBg, indexTemplate, borderSize);
			list.add(templatetGrid11);
		}
		
		// This value is the last id used here, in the same sense as the returns of addTemplates2,
		// addTemplate3 and buildTemplates.
		return indexTemplate;
	}
	
	// Maps coordinates given on a 1024 grid onto the 3060 grid
	protected CollagePoint createScaledCell(int x, int y) {
		// Each call makes a new CollagePoint, so no two shapes hold the same point object even where
		// they share a corner value.
		CollagePoint cell = new CollagePoint();
		// 2.9882812f equals 3060 / 1024 as a float, so 512 maps to exactly 1530 and 1024 to 3060;
		// adding 0.5 before the int cast rounds to the nearest whole number for the non-negative
		// inputs used here, e.g. 150 gives 448.24 + 0.5, cast to 448, and 874 gives 2611.76 + 0.5,
		// cast to 2612.
		cell.setPoint(new Point((int) ((x * 2.9882812f) + 0.5f), (int) ((y * 2.9882812f) + 0.5f)));
		return cell;
	}
	
	/**
	 * Puts a point on the 3060 square exactly as given: for whole-number inputs, multiplying by 1
	 * and adding 0.5 before the cast gives back x and y, e.g. 3060 becomes 3060.5 and casts to
	 * 3060. No edge or anchor is set, unlike createCellWithParams.
	 */
	protected CollagePoint createCell(int x, int y) {
		CollagePoint cell = new CollagePoint();
		cell.setPoint(new Point((int) ((x * 1) + 0.5f), (int) ((y * 1) + 0.5f)));
		return cell;
	}
	
	/**
	 * Wraps a region list in a CollageTemplate: pathBg is stored as both the icon and the image
	 * file, both typed ResourceType.ASSERT, and type becomes the bitmap type.
	 */
	protected CollageTemplate createTemplate(String strName, ResourceBitmap.FitType type, String pathBg, List<CollageRegion> shapes,
			int colorBg, int idTemplate, int borderSize) {
		
		CollageTemplate template = new CollageTemplate();
		template.setName(strName);
		template.setIconFileName(pathBg);
		template.setIconType(ResourceType.ASSERT);
		// width and height both take borderSize, the same value setBorder gets below, so every
		// template from this class has equal width and height fields.
		template.setWidth(borderSize);
		template.setHeight(borderSize);
		// setRegions gets a reference to the caller's list; every builder here creates a new
		// region list per template, so no two templates are handed the same list.
		template.setRegions(shapes);
		// colorBg is whatever the builders pass in fifth place: count in addTemplates, width in
		// addTemplates2, category in addTemplate3, groupId in buildTemplates and colorBg in
		// addTemplates4.
		template.setBackgroundColor(colorBg);
		template.setBorder(borderSize);
		template.setImageFileName(pathBg);
		template.setImageType(ResourceType.ASSERT);
		template.setBitmapType(type);
		
		return template;
	}
	
	/**
	 * Makes a point at x and y with no rounding step, then stores border through setEdge and
	 * idShape through setAnchor; addTemplates is its only caller, where the pair numbers the cuts
	 * a corner lies on.
	 */
	protected CollagePoint createCellWithParams(int x, int y, int border, int idShape)
	{
		CollagePoint cell = new CollagePoint();
		
		// x and y go into the Point as given, so the caller's numbers are the final coordinates on
		// the 3060 square.
		cell.setPoint(new Point(x, y));
		// In (1530, 3060, 2, 0) from g5_14, setEdge gets 2 and setAnchor gets 0.
		cell.setEdge(border);
		cell.setAnchor(idShape);
		return cell;
	}
	
}
