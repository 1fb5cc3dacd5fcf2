/*
 * Supplies preset collage layouts as lists of PointInfoList objects, each holding one PointInfo
 * per photo slot with a pixel position, an enabled flag and two float offsets. There are two
 * separate caches, one for each ComposeType value. The first time getTemplates is asked for a
 * type, it fills the matching cache by calling populateComposeOne or buildFrames, and it returns
 * that same list on every later call. getTemplatesByCellCount goes through getTemplates and
 * filters a cache down to the layouts whose slot count equals the requested number. Both public
 * methods trigger the fill themselves, so callers need no set-up call first.
 */
package com.mirino.libfreecollage.frames;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * The two template caches are instance state, so each builder fills its own lists. A newly created
 * builder repeats the work of populateComposeOne or buildFrames the first time it is asked for
 * that type, and nothing is shared between instances.
 */
public class FrameLayoutBuilder
{
    /**
     * Cache for COMPOSE_11, empty until getTemplates first asks for that type. populateComposeOne
     * then appends 51 layouts in slot-count order: three with one slot, then six each with two
     * through nine slots.
     */
    private List<PointInfoList> compose11Templates = new ArrayList<PointInfoList>();
    /**
     * Cache for COMPOSE_43, filled by buildFrames with the same 51-entry grouping. Its coordinates
     * equal the values populateComposeOne computes as offsets from 153, written here as plain
     * numbers; the centre slot of the first five-slot layout uses a different offsetY.
     */
    private List<PointInfoList> compose43Templates = new ArrayList<PointInfoList>();


    /**
     * Selects which cache getTemplates serves. A ct matching neither constant, which for this enum
     * can only be null, makes getTemplates return a fresh empty list instead of throwing.
     */
    public enum ComposeType
    {
        /**
         * Routes getTemplates to compose11Templates, filled by populateComposeOne.
         */
        COMPOSE_11,
        /**
         * Routes getTemplates to compose43Templates, filled by buildFrames.
         */
        COMPOSE_43,
    }

    /**
     * Returns a new list, so the caller may reorder or trim it without touching the cache. The
     * PointInfoList objects inside are the cached ones, though, so changes made to them show up in
     * every later call. Example: count 3 with COMPOSE_43 yields the six freethreeframe_rect
     * layouts in build order. A count of 0, a negative count or 10 matches nothing and yields an
     * empty list.
     */
    public List<PointInfoList> getTemplatesByCellCount(ComposeType ct, int count)
    {
        // Going through getTemplates is what triggers the lazy fill, so this method works on a
        // builder that has never been asked for templates before. A null ct arrives here as an
        // empty list, and the loop below then adds nothing.
        List<PointInfoList> pointInfoLists = getTemplates(ct);
        // The result is built separately from the cache, so filtering never alters the cached
        // list's contents or order.
        List<PointInfoList> templates = new ArrayList<PointInfoList>();
        // The size is read once before the loop. That holds only while the cache is not modified
        // during the loop, which nothing in this method does.
        int size = pointInfoLists.size();
        for (int i = 0; i < size; i++)
        {
            PointInfoList pointInfoList = pointInfoLists.get(i);
            // Matching is on the size of the layout's points list, which counts every slot added
            // with addPoint whether or not it is enabled. Because both caches are grouped by size,
            // the matches come back as one contiguous run in their original order. For example,
            // count 2 takes indexes 3 to 8.
            if (pointInfoList.points.size() == count)
            {
                templates.add(pointInfoList);
            }
        }
        return templates;
    }

    /**
     * Returns the cache field itself, not a copy. Adding or removing entries through the returned
     * list changes what every later call sees, and emptying it makes the next call run the
     * populate step again, which rebuilds all 51 layouts.
     */
    public List<PointInfoList> getTemplates(ComposeType ct)
    {
        if (ct == ComposeType.COMPOSE_11)
        {
            // An empty cache is the only sign that population has not happened yet. Each populate
            // method adds 51 layouts, so this branch runs once per cache unless a caller empties
            // the returned list.
            if (compose11Templates.size() == 0)
            {
                // populateComposeOne appends to compose11Templates rather than replacing it, so it
                // must run only while the list is empty; otherwise every layout would appear twice
                // and the count filter would return duplicates.
                populateComposeOne();
            }
            // The same list object is returned on every COMPOSE_11 call after the first, so
            // callers share one cache.
            return compose11Templates;
        }
        else if (ct == ComposeType.COMPOSE_43)
        {
            // Same lazy pattern as the COMPOSE_11 branch, applied to the other cache.
            if (compose43Templates.size() == 0)
            {
                // buildFrames also appends, so running it on a non-empty cache would duplicate all
                // 51 layouts; the size check above prevents that.
                buildFrames();
            }
            return compose43Templates;
        }

        // Reached only when ct matches neither constant, which for this two-value enum means null.
        // The new empty list is not cached, so each such call allocates a fresh one.
        return new ArrayList<PointInfoList>();
    }

    // Fills the 1:1 canvas templates; positions are cell centres on a 306 x 306 canvas.
    private void populateComposeOne()
    {
        // Each layout is built by reusing the two locals. data receives a fresh PointInfoList and
        // p a fresh PointInfo before every use, so no point object or layout is shared between
        // entries, and later edits to one slot cannot leak into another.
        PointInfoList data = new PointInfoList();
        PointInfo p = new PointInfo();

        // freeone1, freeone2 and freeone3 form the one-slot group at indexes 0 to 2. All three put
        // the single slot at (153, 153) with offsetY 1.5 and differ only in offsetX: -0.3, 0.0 and
        // 0.3.
        data = new PointInfoList();
        data.setName("freeone1");
        p = new PointInfo();
        p.position = new Point(153, 153);
        p.enabled = true;
        p.offsetX = -0.3f;
        p.offsetY = 1.5f;
        data.addPoint(p);
        // The order of the add calls fixes each layout's index in the cache.
        // getTemplatesByCellCount keeps that order when it returns matches, so callers that pick
        // by position within a slot-count group depend on this sequence.
        compose11Templates.add(data);

        data = new PointInfoList();
        data.setName("freeone2");
        p = new PointInfo();
        p.position = new Point(153, 153);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 1.5f;
        data.addPoint(p);
        compose11Templates.add(data);

        data = new PointInfoList();
        data.setName("freeone3");
        p = new PointInfo();
        p.position = new Point(153, 153);
        p.enabled = true;
        p.offsetX = 0.3f;
        p.offsetY = 1.5f;
        data.addPoint(p);
        compose11Templates.add(data);


        // Two-slot layouts start here at index 3. freetwo1 writes its points as absolute pixels,
        // (206, 106) and (100, 200); most later entries give their coordinates as 153 plus or
        // minus a delta instead.
        data = new PointInfoList();
        data.setName("freetwo1");
        p = new PointInfo();
        p.position = new Point(206, 106);
        p.enabled = true;
        p.offsetX = -0.05f;
        p.offsetY = 1.1f;
        data.addPoint(p);
        p = new PointInfo();
        p.position = new Point(100, 200);
        p.enabled = true;
        p.offsetX = 0.2f;
        p.offsetY = 1.1f;
        data.addPoint(p);
        compose11Templates.add(data);

        // freetwo2 places its slots on the main diagonal. 206 - 100 and 106 + 100 work out to
        // (106, 106) and (206, 206): the first is 47 pixels from (153, 153) on both axes, the
        // second 53.
        data = new PointInfoList();
        data.setName("freetwo2");
        p = new PointInfo();
        p.position = new Point(206 - 100, 206 - 100);
        p.enabled = true;
        p.offsetX = -0.1f;
        p.offsetY = 1.1f;
        data.addPoint(p);
        p = new PointInfo();
        p.position = new Point(206, 106 + 100);
        p.enabled = true;
        p.offsetX = 0.1f;
        p.offsetY = 1.1f;
        data.addPoint(p);
        compose11Templates.add(data);

        // freetwo3 puts the slots side by side on the middle row. 106 - 21 = 85 and 206 + 14 =
        // 220, both at y = 106 + 47 = 153. Their offsetX values mirror each other at 0.2 and -0.2,
        // and both use offsetY 0.8.
        data = new PointInfoList();
        data.setName("freetwo3");
        p = new PointInfo();
        p.position = new Point(106 - 21, 106 + 47);
        p.enabled = true;
        p.offsetX = 0.2f;
        p.offsetY = 0.8f;
        data.addPoint(p);
        p = new PointInfo();
        p.position = new Point(206 + 14, 106 + 47);
        // Setting offsetX before enabled gives the same result as the order used elsewhere, since
        // these are plain field writes on a new PointInfo that is added only after all of them.
        p.offsetX = -0.2f;
        p.enabled = true;
        p.offsetY = 0.8f;
        data.addPoint(p);
        compose11Templates.add(data);

        // freetwo4 gives its first slot (153, 198) with offsetY 1.2. The second slot is at 153 +
        // 30 = 183 and 153 - 92 = 61, with the smaller offsetY 0.55 and offsetX -0.3.
        data = new PointInfoList();
        data.setName("freetwo4");
        p = new PointInfo();
        p.position = new Point(153, 153 + 45);
        p.enabled = true;
        p.offsetX = 0.2f;
        p.offsetY = 1.2f;
        data.addPoint(p);
        p = new PointInfo();
        p.position = new Point(153 + 30, 153 - 92);
        p.offsetX = -0.3f;
        p.enabled = true;
        p.offsetY = 0.55f;
        data.addPoint(p);
        compose11Templates.add(data);


        // freetwo5 evaluates to (115, 180) from 153 - 38 and 153 + 27, and to (230, 80) from 153 +
        // 77 and 153 - 73. The two slots therefore sit on opposite sides of the centre along a
        // diagonal.
        data = new PointInfoList();
        data.setName("freetwo5");
        p = new PointInfo();
        p.position = new Point(153 - 38, 153 + 27);
        p.enabled = true;
        p.offsetX = 0.2f;
        p.offsetY = 1.3f;
        data.addPoint(p);
        p = new PointInfo();
        p.position = new Point(153 + 77, 153 - 73);
        p.offsetX = -0.3f;
        p.enabled = true;
        p.offsetY = 0.8f;
        data.addPoint(p);
        compose11Templates.add(data);


        // freetwo6 keeps both slots on the vertical centre line x = 153, at y = 100 and y = 230.
        // The first has offsetY 1.5 and the second 0.8.
        data = new PointInfoList();
        data.setName("freetwo6");
        p = new PointInfo();
        p.position = new Point(153, 153 - 53);
        p.enabled = true;
        p.offsetX = -0.1f;
        p.offsetY = 1.5f;
        data.addPoint(p);
        p = new PointInfo();
        p.position = new Point(153, 153 + 77);
        p.enabled = true;
        p.offsetX = 0.2f;
        p.offsetY = 0.8f;
        data.addPoint(p);
        compose11Templates.add(data);

        // Three-slot layouts begin at index 9. freethree1 puts one slot at (153, 100) and two at y
        // = 153 - 53 + 130 = 230, placed 57 pixels either side of centre at x = 96 and x = 210,
        // with mirrored offsetX values of -0.2 and 0.2.
        data = new PointInfoList();
        data.setName("freethree1");
        p = new PointInfo();
        p.position = new Point(153, 153 - 53);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 1.2f;
        data.addPoint(p);
        p = new PointInfo();
        p.position = new Point(153 - 57, 153 - 53 + 130);
        p.enabled = true;

        p.offsetX = -0.2f;
        p.offsetY = 0.6f;
        data.addPoint(p);
        p = new PointInfo();
        p.position = new Point(153 + 57, 153 - 53 + 130);
        p.enabled = true;

        p.offsetX = 0.2f;
        p.offsetY = 0.6f;
        data.addPoint(p);
        compose11Templates.add(data);


        // freethree2 flips freethree1 vertically. The single slot moves to y = 153 + 51 = 204, and
        // the pair to y = 153 - 83 = 70, keeping x = 96 and 210 and the same offsets.
        data = new PointInfoList();
        data.setName("freethree2");
        p = new PointInfo();
        p.position = new Point(153, 153 + 51);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 1.2f;
        data.addPoint(p);
        p = new PointInfo();
        p.position = new Point(153 - 57, 153 - 83);
        p.enabled = true;

        p.offsetX = -0.2f;
        p.offsetY = 0.6f;
        data.addPoint(p);
        p = new PointInfo();
        p.position = new Point(153 + 57, 153 - 83);
        p.enabled = true;

        p.offsetX = 0.2f;
        p.offsetY = 0.6f;
        data.addPoint(p);
        compose11Templates.add(data);

        // freethree3 evaluates to (85, 85), then (153 - 68 + 55, 153 + 68) = (140, 221), then
        // (230, 100). Each of the three points uses offsetY 0.9.
        data = new PointInfoList();
        data.setName("freethree3");
        p = new PointInfo();
        p.position = new Point(153 - 68, 153 - 68);
        p.enabled = true;
        p.offsetX = 0.2f;
        p.offsetY = 0.9f;
        data.addPoint(p);
        p = new PointInfo();
        p.position = new Point(153 - 68 + 55, 153 + 68);
        p.enabled = true;

        p.offsetX = -0.2f;
        p.offsetY = 0.9f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 77, 153 - 53);
        p.offsetX = -0.1f;
        p.enabled = true;
        p.offsetY = 0.9f;
        data.addPoint(p);
        compose11Templates.add(data);

        // freethree4 runs along a diagonal through the centre: (70, 70), (153, 153) and (230,
        // 235). The last point is 77 pixels from centre in x but 82 in y, so it does not mirror
        // the first point exactly.
        data = new PointInfoList();
        data.setName("freethree4");
        p = new PointInfo();
        p.position = new Point(153 - 83, 153 - 83);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 0.8f;
        data.addPoint(p);
        p = new PointInfo();
        p.position = new Point(153, 153);
        p.enabled = true;

        p.offsetX = 0.2f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 77, 153 + 82);
        p.offsetX = 0.0f;
        p.enabled = true;
        p.offsetY = 0.8f;
        data.addPoint(p);
        compose11Templates.add(data);

        // freethree5 mirrors freethree4 left to right. The end points swap x values, giving (230,
        // 70), (153, 153) and (70, 235), with the same offsets in the same order.
        data = new PointInfoList();
        data.setName("freethree5");
        p = new PointInfo();
        p.position = new Point(153 + 77, 153 - 83);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 0.8f;
        data.addPoint(p);
        p = new PointInfo();
        p.position = new Point(153, 153);
        p.enabled = true;

        p.offsetX = 0.2f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 83, 153 + 82);
        p.offsetX = 0.0f;
        p.enabled = true;
        p.offsetY = 0.8f;
        data.addPoint(p);
        compose11Templates.add(data);

        // freethree6 holds one slot left of centre at (96, 153) with offsetY 1.2, and a column of
        // two at x = 230 with y = 153 - 78 = 75 and 153 + 78 = 231.
        data = new PointInfoList();
        data.setName("freethree6");
        p = new PointInfo();
        p.position = new Point(153 - 57, 153);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 1.2f;
        data.addPoint(p);
        p = new PointInfo();
        p.position = new Point(153 + 77, 153 - 78);
        p.enabled = true;

        p.offsetX = -0.2f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 77, 153 + 78);
        p.offsetX = -0.2f;
        p.enabled = true;

        p.offsetY = 0.8f;
        data.addPoint(p);
        compose11Templates.add(data);

        // Four-slot layouts begin at index 15. freefour1 pairs two inner slots at (90, 216) and
        // (210, 95) with offsetY 1.0, and two outer slots at (71, 71) and (235, 235) with offsetY
        // 0.7.
        data = new PointInfoList();
        data.setName("freefour1");
        p = new PointInfo();
        p.position = new Point(153 - 63, 153 + 63);
        p.enabled = true;
        p.offsetX = 0.1f;
        p.offsetY = 1.0f;
        data.addPoint(p);
        p = new PointInfo();
        p.position = new Point(153 + 57, 153 - 58);
        p.enabled = true;

        p.offsetX = -0.15f;
        p.offsetY = 1.0f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 82, 153 - 82);
        p.enabled = true;

        p.offsetX = 0.15f;
        p.offsetY = 0.7f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 82, 153 + 82);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.7f;
        data.addPoint(p);
        compose11Templates.add(data);

        // freefour2 forms a diamond: (138, 60), (138, 240), (90, 158) and (210, 158). The first
        // two both sit 15 pixels left of the centre line, and the side pair sits 5 pixels below
        // the centre row.
        data = new PointInfoList();
        data.setName("freefour2");
        p = new PointInfo();
        p.position = new Point(153 - 15, 153 - 93);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 15, 153 + 87);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 63, 153 + 5);
        p.enabled = true;

        p.offsetX = -0.2f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 57, 153 + 5);
        p.enabled = true;

        p.offsetX = 0.2f;
        p.offsetY = 0.8f;
        data.addPoint(p);
        compose11Templates.add(data);

        // freefour3 has one slot at (153, 100) with offsetY 1.2, followed by a row of three at y =
        // 153 + 94 = 247 with x = 70, 153 and 236.
        data = new PointInfoList();
        data.setName("freefour3");
        p = new PointInfo();
        p.position = new Point(153, 153 - 53);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 1.2f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 83, 153 + 94);
        p.enabled = true;
        p.offsetX = 0.15f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153, 153 + 94);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 83, 153 + 94);
        p.enabled = true;
        p.offsetX = 0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);
        compose11Templates.add(data);


        // freefour4 turns freefour3 over. The large slot goes to (153, 200) with offsetY 1.3, and
        // the row of three goes to y = 153 - 93 = 60 with the same x values and offsets.
        data = new PointInfoList();
        data.setName("freefour4");
        p = new PointInfo();
        p.position = new Point(153, 153 + 47);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 1.3f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 83, 153 - 93);
        p.enabled = true;
        p.offsetX = 0.15f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153, 153 - 93);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 83, 153 - 93);
        p.enabled = true;
        p.offsetX = 0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);
        compose11Templates.add(data);

        // freefour5 has one slot at (96, 153) with offsetY 1.2 and a right-hand column of three at
        // (234, 60), (225, 153) and (234, 246). The middle slot of the column is pulled 9 pixels
        // in toward the centre.
        data = new PointInfoList();
        data.setName("freefour5");
        p = new PointInfo();
        p.position = new Point(153 - 57, 153);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 1.2f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 81, 153 - 93);
        p.enabled = true;
        p.offsetX = 0.15f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 72, 153);
        p.enabled = true;
        p.offsetX = -0.2f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 81, 153 + 93);
        p.enabled = true;
        p.offsetX = 0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);
        compose11Templates.add(data);

        // freefour6 mirrors freefour5 across x = 153. 153 - 81 = 72 and 153 - 72 = 81 replace 234
        // and 225, and the single slot moves to x = 210. The offsets stay as in freefour5.
        data = new PointInfoList();
        data.setName("freefour6");
        p = new PointInfo();
        p.position = new Point(153 + 57, 153);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 1.2f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 81, 153 - 93);
        p.enabled = true;
        p.offsetX = 0.15f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 72, 153);
        p.enabled = true;
        p.offsetX = -0.2f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 81, 153 + 93);
        p.enabled = true;
        p.offsetX = 0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);
        compose11Templates.add(data);


        // Five-slot layouts begin at index 21. freefive1 has four corner slots at x = 75 or 225
        // and y = 51 or 255, all with offsetY 0.6, and a centre slot whose offsetY is 0.8.
        data = new PointInfoList();
        data.setName("freefive1");
        p = new PointInfo();
        p.position = new Point(153 - 78, 153 - 102);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 72, 153 - 102);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 78, 153 + 102);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 72, 153 + 102);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        // The centre slot is added last, so it is the fifth point in the list even though it sits
        // between the other four; anything that walks points by index meets it last.
        p.position = new Point(153, 153);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.8f;
        data.addPoint(p);
        compose11Templates.add(data);

        // freefive2 scatters five slots at (60, 143), (143, 50), (246, 123), (103, 246) and (230,
        // 240). All five use offsetY 0.8, and only offsetX varies.
        data = new PointInfoList();
        data.setName("freefive2");

        p = new PointInfo();
        p.position = new Point(153 - 93, 153 - 10);
        p.enabled = true;

        p.offsetX = 0.1f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 10, 153 - 103);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 93, 153 - 30);
        p.enabled = true;

        p.offsetX = 0.12f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 50, 153 + 93);
        p.enabled = true;
        p.offsetX = -0.1f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 77, 153 + 87);
        p.enabled = true;

        p.offsetX = 0.1f;
        p.offsetY = 0.8f;
        data.addPoint(p);
        compose11Templates.add(data);


        // freefive3 has a row of three near the bottom, (76, 230), (153, 246) and (230, 230), with
        // offsetY 0.6. Above it is a pair at (92, 92) and (214, 92) with offsetY 0.8.
        data = new PointInfoList();
        data.setName("freefive3");

        p = new PointInfo();
        p.position = new Point(153 - 77, 153 + 77);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 0, 153 + 93);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 77, 153 + 77);
        p.enabled = true;

        p.offsetX = 0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 61, 153 - 61);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 61, 153 - 61);
        p.enabled = true;

        p.offsetX = -0.2f;
        p.offsetY = 0.8f;
        data.addPoint(p);
        compose11Templates.add(data);

        // freefive4 flips freefive3 vertically. The row of three sits at y = 76, 60 and 76, and
        // the pair sits at y = 153 + 61 = 214. The pair here has offsetX 0.0, whereas freefive3's
        // pair uses -0.1 and -0.2.
        data = new PointInfoList();
        data.setName("freefive4");

        p = new PointInfo();
        p.position = new Point(153 - 77, 153 - 77);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 0, 153 - 93);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 77, 153 - 77);
        p.enabled = true;

        p.offsetX = 0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 61, 153 + 61);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 61, 153 + 61);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.8f;
        data.addPoint(p);
        compose11Templates.add(data);


        // freefive5 has a pair at x = 214 (y = 76 and 214) with offsetY 0.8, then a left column of
        // three at (76, 61), (92, 138) and (76, 230). The middle y comes from 153 - 92 + 77 = 138.
        data = new PointInfoList();
        data.setName("freefive5");

        p = new PointInfo();
        p.position = new Point(153 + 61, 153 - 77);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 61, 153 + 61);
        p.enabled = true;

        p.offsetX = 0.1f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 77, 153 - 92);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 61, 153 - 92 + 77);
        p.enabled = true;

        p.offsetX = 0.05f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 77, 153 + 77);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);
        compose11Templates.add(data);

        // freefive6 mirrors freefive5 left to right. The pair moves to x = 92, and the column of
        // three moves to x = 230, 214 and 230, keeping the same y values and offsets.
        data = new PointInfoList();
        data.setName("freefive6");

        p = new PointInfo();
        p.position = new Point(153 - 61, 153 - 77);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 61, 153 + 61);
        p.enabled = true;

        p.offsetX = 0.1f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 77, 153 - 92);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 61, 153 - 92 + 77);
        p.enabled = true;

        p.offsetX = 0.05f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 77, 153 + 77);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);
        compose11Templates.add(data);


        // Six-slot layouts begin at index 27. freesix1 has one large slot at (200, 183) with
        // offsetY 1.2. The other five form a left column at x = 45 with y = 138 and 230, plus a
        // top row at y = 46 with x = 45, 145 and 245.
        data = new PointInfoList();
        data.setName("freesix1");
        p = new PointInfo();
        p.position = new Point(153 + 47, 153 + 30);
        p.enabled = true;
        p.offsetX = 0.05f;
        p.offsetY = 1.2f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 108, 153 - 15);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 108, 153 + 77);
        p.enabled = true;

        p.offsetX = 0.05f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        // The slot at (45, 46) closes both the left column and the top row of freesix1, so the
        // five small slots form an L shape around the large one.
        p = new PointInfo();
        p.position = new Point(153 - 108, 153 - 107);
        p.enabled = true;

        p.offsetX = 0.05f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 8, 153 - 107);
        p.enabled = true;

        p.offsetX = -0.05f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 92, 153 - 107);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        compose11Templates.add(data);

        // freesix2 is a two-by-three grid with columns at x = 75 and 225 and rows at y = 75, 150
        // and 225. All six slots use offsetY 0.8, and only offsetX differs from slot to slot.
        data = new PointInfoList();
        data.setName("freesix2");

        p = new PointInfo();
        p.position = new Point(153 - 78, 153 - 78);
        p.enabled = true;
        p.offsetX = 0.1f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 78, 153 - 3);
        p.enabled = true;
        p.offsetX = -0.15f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 78, 153 + 72);
        p.enabled = true;
        p.offsetX = 0.12f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 72, 153 - 78);
        p.enabled = true;
        p.offsetX = -0.1f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 72, 153 - 3);
        p.enabled = true;

        p.offsetX = 0.1f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 72, 153 + 72);
        p.enabled = true;
        p.offsetX = 0.1f;
        p.offsetY = 0.8f;
        data.addPoint(p);
        compose11Templates.add(data);

        // freesix3 puts two slots at x = 107 (y = 76 and 230) with offsetY 1.0. A column of four
        // at x = 236, with y = 46, 110, 180 and 245, uses offsetY 0.5.
        data = new PointInfoList();
        data.setName("freesix3");

        p = new PointInfo();
        p.position = new Point(153 - 46, 153 - 77);
        p.enabled = true;

        p.offsetX = -0.05f;
        p.offsetY = 1.0f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 46, 153 + 77);
        p.enabled = true;

        p.offsetX = -0.05f;
        p.offsetY = 1.0f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 83, 153 - 107);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 83, 153 - 43);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 83, 153 + 27);
        p.enabled = true;

        p.offsetX = 0.05f;
        p.offsetY = 0.5f;
        data.addPoint(p);
        p = new PointInfo();
        p.position = new Point(153 + 83, 153 + 92);
        p.enabled = true;

        p.offsetX = 0.05f;
        p.offsetY = 0.5f;
        data.addPoint(p);
        compose11Templates.add(data);


        // freesix4 places slots at (102, 75) and (204, 225), both with offsetY 0.9. Between them,
        // a pair at x = 225 (y = 45 and 125) and a pair at x = 75 (y = 185 and 250) use offsetY
        // 0.5.
        data = new PointInfoList();
        data.setName("freesix4");

        p = new PointInfo();
        p.position = new Point(153 - 51, 153 - 78);
        p.enabled = true;
        p.offsetX = -0.1f;
        p.offsetY = 0.9f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 72, 153 - 108);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 72, 153 - 28);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 78, 153 + 32);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 78, 153 + 97);
        p.enabled = true;

        p.offsetX = 0.1f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 51, 153 + 72);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 0.9f;
        data.addPoint(p);
        compose11Templates.add(data);

        // freesix5 mirrors freesix3 about x = 153. The pair moves to x = 153 + 46 = 199, and the
        // column of four moves to x = 153 - 83 = 70.
        data = new PointInfoList();
        data.setName("freesix5");

        p = new PointInfo();
        p.position = new Point(153 + 46, 153 - 77);
        p.enabled = true;

        p.offsetX = 0.05f;
        p.offsetY = 1.0f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 46, 153 + 77);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 1.0f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 83, 153 - 107);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 83, 153 - 43);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 83, 153 + 27);
        p.enabled = true;

        p.offsetX = 0.05f;
        p.offsetY = 0.5f;
        data.addPoint(p);
        p = new PointInfo();
        p.position = new Point(153 - 83, 153 + 92);
        p.enabled = true;

        p.offsetX = 0.05f;
        p.offsetY = 0.5f;
        data.addPoint(p);
        compose11Templates.add(data);


        // freesix6 is a grid of three rows of two, at x = 92 and 214 and y = 61, 153 and 245.
        // Every slot uses offsetY 0.6.
        data = new PointInfoList();
        data.setName("freesix6");

        p = new PointInfo();
        p.position = new Point(153 - 61, 153 - 92);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 61, 153 - 92);
        p.enabled = true;

        p.offsetX = 0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 61, 153);
        p.enabled = true;


        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 61, 153);
        p.enabled = true;

        p.offsetX = -0.05f;
        p.offsetY = 0.6f;
        data.addPoint(p);


        p = new PointInfo();
        p.position = new Point(153 - 61, 153 + 92);
        p.enabled = true;

        p.offsetX = 0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 61, 153 + 92);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        compose11Templates.add(data);

        // Seven-slot layouts begin at index 33. freeseven1 adds its centre slot first, with
        // offsetY 1.2. It then adds two side slots on y = 153 at x = 50 and 250 with offsetY 0.4,
        // and four corners at x = 65 or 240 and y = 55 or 245.
        data = new PointInfoList();
        data.setName("freeseven1");

        p = new PointInfo();
        p.position = new Point(153, 153);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 1.2f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 103, 153);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.4f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 97, 153);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.4f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 88, 153 - 98);
        p.enabled = true;

        p.offsetX = -0.2f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 87, 153 - 98);
        p.enabled = true;

        p.offsetX = 0.2f;
        p.offsetY = 0.6f;
        data.addPoint(p);


        p = new PointInfo();
        p.position = new Point(153 - 88, 153 + 92);
        p.enabled = true;

        p.offsetX = 0.2f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 87, 153 + 92);
        p.enabled = true;

        p.offsetX = -0.2f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        compose11Templates.add(data);

        // freeseven2 has a left column of three at (95, 61), (80, 153) and (95, 230) with offsetY
        // 0.8. On the right, four slots zig-zag between x = 230 and 199 at y = 46, 107, 168 and
        // 240. All seven use offsetX 0.0.
        data = new PointInfoList();
        data.setName("freeseven2");

        p = new PointInfo();
        p.position = new Point(153 - 58, 153 - 92);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 73, 153);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 58, 153 + 77);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 77, 153 - 107);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 46, 153 - 46);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 77, 153 + 15);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 46, 153 + 87);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        compose11Templates.add(data);

        // freeseven3 arranges rows of 2, 3 and 2: y = 46 with x = 92 and 214; y = 138 with x = 61,
        // 153 and 245; and y = 240 with x = 92 and 200. All use offsetY 0.6.
        data = new PointInfoList();
        data.setName("freeseven3");

        p = new PointInfo();
        p.position = new Point(153 - 61, 153 - 107);
        p.enabled = true;

        p.offsetX = 0.2f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 61, 153 - 107);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 92, 153 - 15);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153, 153 - 15);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 92, 153 - 15);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 61, 153 + 87);
        p.enabled = true;

        p.offsetX = 0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 47, 153 + 87);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        compose11Templates.add(data);

        // freeseven4 has a column of four at x = 70, spaced 61 pixels apart from y = 61 to 244,
        // whose offsetX alternates -0.2 and 0.2. Next to it, a column of three at x = 199 sits at
        // y = 61, 153 and 244 with offsetY 0.7.
        data = new PointInfoList();
        data.setName("freeseven4");

        p = new PointInfo();
        p.position = new Point(153 - 83, 153 - 92);
        p.enabled = true;

        p.offsetX = -0.2f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 83, 153 - 31);
        p.enabled = true;

        p.offsetX = 0.2f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 83, 153 + 30);
        p.enabled = true;

        p.offsetX = -0.2f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 83, 153 + 91);
        p.enabled = true;

        p.offsetX = 0.2f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 46, 153 - 92);
        p.enabled = true;

        p.offsetX = 0.1f;
        p.offsetY = 0.7f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 46, 153);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 0.7f;
        data.addPoint(p);


        p = new PointInfo();
        p.position = new Point(153 + 46, 153 + 91);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.7f;
        data.addPoint(p);
        compose11Templates.add(data);

        // freeseven5 has one slot at (100, 90) with offsetY 1.1 and two at x = 230 (y = 45 and
        // 130). A row of four at y = 224 sits at x = 50, 120, 180 and 240, with offsetX running
        // -0.3, -0.1, 0.1 and 0.3.
        data = new PointInfoList();
        data.setName("freeseven5");

        p = new PointInfo();
        p.position = new Point(153 - 53, 153 - 63);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 1.1f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 77, 153 - 108);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 77, 153 - 23);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 103, 153 + 71);
        p.enabled = true;
        p.offsetX = -0.3f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 33, 153 + 71);
        p.enabled = true;
        p.offsetX = -0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 27, 153 + 71);
        p.enabled = true;

        p.offsetX = 0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 87, 153 + 71);
        p.enabled = true;

        p.offsetX = 0.3f;
        p.offsetY = 0.6f;
        data.addPoint(p);
        compose11Templates.add(data);

        // freeseven6 adds its centre slot first, with offsetY 0.9. It then adds a row of three at
        // y = 50 and another at y = 250, both with x = 153 - 93 = 60, 153 and 153 + 87 = 240.
        data = new PointInfoList();
        data.setName("freeseven6");

        p = new PointInfo();
        p.position = new Point(153, 153);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.9f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 93, 153 - 103);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 0, 153 - 103);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 87, 153 - 103);
        p.enabled = true;

        p.offsetX = 0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 93, 153 + 97);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 0, 153 + 97);
        p.enabled = true;
        p.offsetX = 0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 87, 153 + 97);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        compose11Templates.add(data);

        // Eight-slot layouts begin at index 39. freeeight1 reuses the freesix2 grid with the same
        // offsets in the same order, moved outward to x = 60 and 240. It then adds two slots on x
        // = 153 at y = 100 and 200.
        data = new PointInfoList();
        data.setName("freeeight1");

        p = new PointInfo();
        p.position = new Point(153 - 93, 153 - 78);
        p.enabled = true;
        p.offsetX = 0.1f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 93, 153 - 3);
        p.enabled = true;
        p.offsetX = -0.15f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 93, 153 + 72);
        p.enabled = true;

        p.offsetX = 0.12f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 87, 153 - 78);
        p.enabled = true;
        p.offsetX = -0.1f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 87, 153 - 3);
        p.enabled = true;
        p.offsetX = 0.1f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 87, 153 + 72);
        p.enabled = true;

        p.offsetX = 0.1f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153, 153 - 53);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153, 153 + 47);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.8f;
        data.addPoint(p);
        compose11Templates.add(data);


        // freeeight2 matches freeseven6 for the centre slot and the bottom row, including offsets.
        // Its top row has four slots at x = 50, 120, 180 and 250 instead of three, with offsetY
        // 0.4 at the ends and 0.5 in the middle.
        data = new PointInfoList();
        data.setName("freeeight2");

        p = new PointInfo();
        p.position = new Point(153, 153);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.9f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 103, 153 - 103);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.4f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 33, 153 - 103);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 27, 153 - 103);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 97, 153 - 103);
        p.enabled = true;

        p.offsetX = 0.1f;
        p.offsetY = 0.4f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 93, 153 + 97);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 0, 153 + 97);
        p.enabled = true;
        p.offsetX = 0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 87, 153 + 97);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        compose11Templates.add(data);

        // freeeight3 has a slot at (107, 76) with offsetY 1.0 and a pair at x = 245 (y = 47 and
        // 110). Below come a row of three at y = 153 + 30 = 183 and a bottom pair at y = 260 with
        // x = 76 and 230.
        data = new PointInfoList();
        data.setName("freeeight3");


        p = new PointInfo();
        p.position = new Point(153 - 46, 153 - 77);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 1.0f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 92, 153 - 106);
        p.enabled = true;

        p.offsetX = 0.2f;
        p.offsetY = 0.4f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 92, 153 - 43);
        p.enabled = true;

        p.offsetX = -0.2f;
        p.offsetY = 0.4f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 92, 153 + 30);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.4f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153, 153 + 30);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.4f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 92, 153 + 30);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.4f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 77, 153 + 107);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 77, 153 + 107);
        p.enabled = true;

        p.offsetX = 0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        compose11Templates.add(data);

        // freeeight4 forms four rows of two, offset row by row: y = 46 at x = 107 and 230, y = 107
        // at x = 76 and 199, y = 199 at x = 107 and 230, and y = 260 at x = 76 and 230. Every slot
        // has offsetX 0.0 and offsetY 0.6.
        data = new PointInfoList();
        data.setName("freeeight4");

        p = new PointInfo();
        p.position = new Point(153 - 46, 153 - 107);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 77, 153 - 107);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 77, 153 - 46);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 46, 153 - 46);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);


        p = new PointInfo();
        p.position = new Point(153 - 46, 153 + 46);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 77, 153 + 46);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 77, 153 + 107);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 77, 153 + 107);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        compose11Templates.add(data);

        // freeeight5 mirrors the top of freeeight3: the large slot moves to x = 200 and its pair
        // to x = 70. The bottom pair and the row at y = 183 keep their positions but are added in
        // the opposite order, so their indexes differ from freeeight3's.
        data = new PointInfoList();
        data.setName("freeeight5");

        p = new PointInfo();
        p.position = new Point(153 + 47, 153 - 77);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 1.0f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 83, 153 - 106);
        p.enabled = true;
        p.offsetX = 0.2f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 83, 153 - 43);
        p.enabled = true;
        p.offsetX = -0.2f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 77, 153 + 107);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 77, 153 + 107);
        p.enabled = true;
        p.offsetX = 0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 92, 153 + 30);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.4f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153, 153 + 30);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.4f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 92, 153 + 30);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.4f;
        data.addPoint(p);
        compose11Templates.add(data);


        // freeeight6 has pairs at y = 61 and y = 235, each at x = 92 and 214. A row of four on y =
        // 153 sits at x = 61, 122, 183 and 245 with offsetY 0.4.
        data = new PointInfoList();
        data.setName("freeeight6");

        p = new PointInfo();
        p.position = new Point(153 - 61, 153 - 92);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 61, 153 - 92);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 61, 153 + 82);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 61, 153 + 82);
        p.enabled = true;

        p.offsetX = 0.1f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 92, 153);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.4f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 31, 153);
        p.enabled = true;

        p.offsetX = 0.05f;
        p.offsetY = 0.4f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 30, 153);
        p.enabled = true;

        p.offsetX = -0.05f;
        p.offsetY = 0.4f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 92, 153);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.4f;
        data.addPoint(p);
        compose11Templates.add(data);

        // Nine-slot layouts begin at index 45. freenine1 has a column of two at x = 72 (y = 62 and
        // 160), a two-by-two block at x = 168 or 260 and y = 55 or 140, and a row of three at y =
        // 235.
        data = new PointInfoList();
        data.setName("freenine1");

        p = new PointInfo();
        p.position = new Point(153 - 81, 153 - 91);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 81, 153 + 7);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.8f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 15, 153 - 98);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 107, 153 - 98);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 15, 153 - 13);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 107, 153 - 13);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 92, 153 + 82);
        p.enabled = true;

        p.offsetX = -0.2f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153, 153 + 82);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 92, 153 + 82);
        p.enabled = true;

        p.offsetX = 0.2f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        compose11Templates.add(data);

        // freenine2 has one slot at (115, 91) with offsetY 1.0 and a pair at x = 234 (y = 61 and
        // 122). Two rows of three follow at y = 183 and 244, with x = 71, 153 and 234. All nine
        // use offsetX 0.0.
        data = new PointInfoList();
        data.setName("freenine2");

        p = new PointInfo();
        p.position = new Point(153 - 38, 153 - 62);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 1.0f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 81, 153 - 92);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 81, 153 - 31);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 82, 153 + 30);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153, 153 + 30);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 81, 153 + 30);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 82, 153 + 91);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153, 153 + 91);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 81, 153 + 91);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        compose11Templates.add(data);

        // freenine3 has one slot at (226, 216) with offsetY 1.0 and a two-by-two block at x = 123
        // or 51 and y = 261 or 176. It ends with a row of four at y = 82 whose offsetX runs from
        // -0.3 to 0.3, as in freeseven5.
        data = new PointInfoList();
        data.setName("freenine3");
        p = new PointInfo();
        p.position = new Point(153 + 73, 153 + 63);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 1.0f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 30, 153 + 108);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 102, 153 + 108);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 30, 153 + 23);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 102, 153 + 23);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 103, 153 - 71);
        p.enabled = true;

        p.offsetX = -0.3f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 33, 153 - 71);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 27, 153 - 71);
        p.enabled = true;

        p.offsetX = 0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 87, 153 - 71);
        p.enabled = true;

        p.offsetX = 0.3f;
        p.offsetY = 0.6f;
        data.addPoint(p);
        compose11Templates.add(data);

        // freenine4 adds its centre slot first, then a side pair on y = 153 at 153 - 98 = 55 and
        // 153 + 92 = 245. Two rows of three follow at y = 46 and 245, with x = 60, 153 and 245.
        data = new PointInfoList();
        data.setName("freenine4");

        p = new PointInfo();
        p.position = new Point(153, 153);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.9f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 98, 153);
        p.enabled = true;

        p.offsetX = 0.15f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 92, 153);
        p.enabled = true;
        p.offsetX = -0.05f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 93, 153 - 107);
        p.enabled = true;

        p.offsetX = 0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153, 153 - 107);
        p.enabled = true;
        p.offsetX = -0.05f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 92, 153 - 107);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 93, 153 + 92);
        p.enabled = true;

        p.offsetX = -0.2f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153, 153 + 92);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 92, 153 + 92);
        p.enabled = true;

        p.offsetX = 0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        compose11Templates.add(data);

        // freenine5 adds its centre slot first, with offsetY 1.1. Four slots follow between y = 35
        // and 40 at x = 45, 110, 178 and 250. The last four lie between y = 250 and 264 and are
        // added from x = 250 down to 52.
        data = new PointInfoList();
        data.setName("freenine5");

        p = new PointInfo();

        p.position = new Point(153, 153);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 1.1f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 108, 153 - 113);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 43, 153 - 118);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 25, 153 - 113);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 97, 153 - 118);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 97, 153 + 97);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 30, 153 + 111);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 33, 153 + 109);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 101, 153 + 107);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);
        compose11Templates.add(data);

        // freenine6 has a slot at (80, 90) with offsetY 1.0 and a two-by-two block at x = 183 or
        // 255 and y = 45 or 130. It ends with the same row of four at y = 224, offsets included,
        // that freeseven5 uses.
        data = new PointInfoList();
        data.setName("freenine6");


        p = new PointInfo();

        p.position = new Point(153 - 73, 153 - 63);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 1.0f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 30, 153 - 108);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 102, 153 - 108);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 30, 153 - 23);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 102, 153 - 23);
        p.enabled = true;
        p.offsetX = 0.0f;
        p.offsetY = 0.5f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 103, 153 + 71);
        p.enabled = true;

        p.offsetX = -0.3f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 - 33, 153 + 71);
        p.enabled = true;

        p.offsetX = -0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 27, 153 + 71);
        p.enabled = true;

        p.offsetX = 0.1f;
        p.offsetY = 0.6f;
        data.addPoint(p);

        p = new PointInfo();
        p.position = new Point(153 + 87, 153 + 71);
        p.enabled = true;

        p.offsetX = 0.3f;
        p.offsetY = 0.6f;
        data.addPoint(p);
        compose11Templates.add(data);

    }

    /**
     * Entries stay in the order buildFrames adds them, grouped by point count: indexes 0 to 2 hold
     * one point each, then each block of six holds two through nine points (3 to 8 two, 9 to 14
     * three, 15 to 20 four, 21 to 26 five, 27 to 32 six, 33 to 38 seven, 39 to 44 eight, 45 to 50
     * nine). Inserting, removing or moving a block shifts the index of every later layout.
     */
    // Fills the list with the preset free-collage layouts; each layout holds one point per image slot.
    private void  buildFrames(){
        new PointInfoList();
        PointInfo pi = new PointInfo();
        // inputList and pi play the same roles as data and p in populateComposeOne. Each layout
        // gets a fresh list and each slot a fresh PointInfo, so the entries share no objects with
        // each other or with the other cache.
        PointInfoList inputList;
        // inputSize is used only by the three one-slot layouts, which put their single point at
        // (153, 153); later layouts give literal coordinates.
        int inputSize = 153;

        // The three one-slot layouts repeat freeone1 to freeone3: the same centre point, offsetY
        // 1.5 and offsetX -0.3, 0 and 0.3, at indexes 0 to 2.
        inputList = new PointInfoList();
        inputList.setName("freeoneframe_rect_1");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(inputSize, inputSize);
        pi.offsetX = -0.3f;
        pi.offsetY = 1.5f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        inputList = new PointInfoList();
        inputList.setName("freeoneframe_rect_2");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(inputSize, inputSize);
        pi.offsetX = 0f;
        pi.offsetY = 1.5f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        inputList = new PointInfoList();
        inputList.setName("freeoneframe_rect_3");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(inputSize, inputSize);
        pi.offsetX = 0.3f;
        pi.offsetY = 1.5f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // Two-slot layouts start at index 3. This one matches freetwo1, with slots at (206, 106)
        // and (100, 200) and the same offsets.
        inputList = new PointInfoList();
        inputList.setName("freetwoframe_rect_1");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(206, 106);
        pi.offsetX = -0.05f;
        pi.offsetY = 1.1f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(100, 200);
        pi.offsetX = 0.2f;
        pi.offsetY = 1.1f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // These values are what freetwo2 computes from 206 - 100 = 106 and 106 + 100 = 206,
        // written out as numbers.
        inputList = new PointInfoList();
        inputList.setName("freetwoframe_rect_2");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(106, 106);
        pi.offsetX = -0.1f;
        pi.offsetY = 1.1f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(206, 206);
        pi.offsetX = 0.1f;
        pi.offsetY = 1.1f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // Same points as freetwo3: x = 85 and 220 on the row y = 153, with mirrored offsetX values
        // of 0.2 and -0.2.
        inputList = new PointInfoList();
        inputList.setName("freetwoframe_rect_3");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(85, 153);
        pi.offsetX = 0.2f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(220, 153);
        pi.offsetX = -0.2f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // Matches freetwo4. Its second point, (183, 61), is the result of 153 + 30 and 153 - 92.
        inputList = new PointInfoList();
        inputList.setName("freetwoframe_rect_4");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 198);
        pi.offsetX = 0.2f;
        pi.offsetY = 1.2f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(183, 61);
        pi.offsetX = -0.3f;
        pi.offsetY = 0.55f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // Matches freetwo5 once its expressions are evaluated: (115, 180) and (230, 80).
        inputList = new PointInfoList();
        inputList.setName("freetwoframe_rect_5");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(115, 180);
        pi.offsetX = 0.2f;
        pi.offsetY = 1.3f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(230, 80);
        pi.offsetX = -0.3f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // Matches freetwo6, with both slots on x = 153 at y = 100 and 230.
        inputList = new PointInfoList();
        inputList.setName("freetwoframe_rect_6");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 100);
        pi.offsetX = -0.1f;
        pi.offsetY = 1.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 230);
        pi.offsetX = 0.2f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // The three-slot group starts at index 9. Positions match freethree1, where 153 - 53 + 130
        // produced y = 230 for the pair.
        inputList = new PointInfoList();
        inputList.setName("freethreeframe_rect_1");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 100);
        pi.offsetX = 0f;
        pi.offsetY = 1.2f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(96, 230);
        pi.offsetX = -0.2f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(210, 230);
        pi.offsetX = 0.2f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // Matches freethree2: the single slot at y = 204 and the pair at y = 70.
        inputList = new PointInfoList();
        inputList.setName("freethreeframe_rect_2");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 204);
        pi.offsetX = 0f;
        pi.offsetY = 1.2f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(96, 70);
        pi.offsetX = -0.2f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(210, 70);
        pi.offsetX = 0.2f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // Matches freethree3, including its middle point (140, 221) from 153 - 68 + 55 and 153 +
        // 68.
        inputList = new PointInfoList();
        inputList.setName("freethreeframe_rect_3");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(85, 85);
        pi.offsetX = 0.2f;
        pi.offsetY = 0.9f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(140, 221);
        pi.offsetX = -0.2f;
        pi.offsetY = 0.9f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(230, 100);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.9f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // Matches freethree4, the diagonal from (70, 70) through the centre to (230, 235).
        inputList = new PointInfoList();
        inputList.setName("freethreeframe_rect_4");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(70, 70);
        pi.offsetX = 0f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 153);
        pi.offsetX = 0.2f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(230, 235);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // Matches freethree5, the mirrored diagonal from (230, 70) to (70, 235).
        inputList = new PointInfoList();
        inputList.setName("freethreeframe_rect_5");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(230, 70);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 153);
        pi.offsetX = 0.2f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(70, 235);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // Matches freethree6: one slot at (96, 153) and a column at x = 230, y = 75 and 231.
        inputList = new PointInfoList();
        inputList.setName("freethreeframe_rect_6");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(96,153);
        pi.offsetX = 0.0f;
        pi.offsetY = 1.2f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(230, 75);
        pi.offsetX = -0.2f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(230, 231);
        pi.offsetX = -0.2f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // The four-slot group starts at index 15. Positions match freefour1, whose (90, 216) and
        // (210, 95) come from 153 - 63 / 153 + 63 and 153 + 57 / 153 - 58.
        inputList = new PointInfoList();
        inputList.setName("freefourframe_rect_1");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(90, 216);
        pi.offsetX = 0.1f;
        pi.offsetY = 1.0f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(210, 95);
        pi.offsetX = -0.15f;
        pi.offsetY = 1.0f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(71, 71);
        pi.offsetX = 0.15f;
        pi.offsetY = 0.7f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(235, 235);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.7f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // Matches the diamond in freefour2, whose top and bottom slots sit at x = 138.
        inputList = new PointInfoList();
        inputList.setName("freefourframe_rect_2");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(138, 60);
        pi.offsetX = 0f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(138, 240);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(90, 158);
        pi.offsetX = -0.2f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(210, 158);
        pi.offsetX = 0.2f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // Matches freefour3: one slot at (153, 100) and a row of three at y = 247.
        inputList = new PointInfoList();
        inputList.setName("freefourframe_rect_3");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 100);
        pi.offsetX = 0f;
        pi.offsetY = 1.2f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(70, 247);
        pi.offsetX = 0.15f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 247);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(236, 247);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // Matches freefour4, the large slot at (153, 200) and a row of three at y = 60.
        inputList = new PointInfoList();
        inputList.setName("freefourframe_rect_4");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 200);
        pi.offsetX = 0f;
        pi.offsetY = 1.3f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(70, 60);
        pi.offsetX = 0.15f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 60);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(236, 60);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // Matches freefour5, the right-hand column at (234, 60), (225, 153) and (234, 246).
        inputList = new PointInfoList();
        inputList.setName("freefourframe_rect_5");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(96, 153);
        pi.offsetX = 0f;
        pi.offsetY = 1.2f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(234, 60);
        pi.offsetX = 0.15f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(225, 153);
        pi.offsetX = -0.2f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(234, 246);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // Matches freefour6, with the column moved to x = 72, 81 and 72.
        inputList = new PointInfoList();
        inputList.setName("freefourframe_rect_6");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(210, 153);
        pi.offsetX = 0f;
        pi.offsetY = 1.2f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(72, 60);
        pi.offsetX = 0.15f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(81, 153);
        pi.offsetX = -0.2f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(72, 246);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // The five-slot group starts at index 21. The corners equal freefive1's, but the centre
        // slot added last here uses offsetY 0.7 where freefive1 uses 0.8.
        inputList = new PointInfoList();
        inputList.setName("freefiveframe_rect_1");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(75, 51);
        pi.offsetX = 0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(225, 51);
        pi.offsetX = 0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(75, 255);
        pi.offsetX = 0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(225, 255);
        pi.offsetX = 0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 153);
        pi.offsetX = 0f;
        pi.offsetY = 0.7f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // Matches freefive2's five points, evaluated from offsets around 153.
        inputList = new PointInfoList();
        inputList.setName("freefiveframe_rect_2");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(60, 143);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(143, 50);
        pi.offsetX = 0f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(246, 123);
        pi.offsetX = 0.12f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(103, 246);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(230, 240);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // Matches freefive3: a row of three near y = 230 to 246 and a pair at y = 92.
        inputList = new PointInfoList();
        inputList.setName("freefiveframe_rect_3");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(76, 230);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 246);
        pi.offsetX = 0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(230, 230);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(92, 92);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(214, 92);
        pi.offsetX = -0.2f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // Matches freefive4: a row of three at y = 76, 60 and 76 and a pair at y = 214.
        inputList = new PointInfoList();
        inputList.setName("freefiveframe_rect_4");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(76, 76);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 60);
        pi.offsetX = 0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(230, 76);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(92, 214);
        pi.offsetX = 0f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(214, 214);
        pi.offsetX = 0f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // Matches freefive5, whose (92, 138) comes from 153 - 61 and 153 - 92 + 77.
        inputList = new PointInfoList();
        inputList.setName("freefiveframe_rect_5");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(214, 76);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(214, 214);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(76, 61);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(92, 138);
        pi.offsetX = 0.05f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(76, 230);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // Matches freefive6, the left-right mirror of the previous layout.
        inputList = new PointInfoList();
        inputList.setName("freefiveframe_rect_6");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(92, 76);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(92, 214);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(230, 61);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(214, 138);
        pi.offsetX = 0.05f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(230, 230);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // The six-slot group starts at index 27. Positions match freesix1: the large slot at (200,
        // 183) and the L of five small slots.
        inputList = new PointInfoList();
        inputList.setName("freesixframe_rect_1");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(200, 183);
        pi.offsetX = 0.05f;
        pi.offsetY = 1.2f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(45, 138);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(45, 230);
        pi.offsetX = 0.05f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(45, 46);
        pi.offsetX = 0.05f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(145, 46);
        pi.offsetX = -0.05f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(245, 46);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // Matches the freesix2 grid at x = 75 and 225 and y = 75, 150 and 225.
        inputList = new PointInfoList();
        inputList.setName("freesixframe_rect_2");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(75, 75);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(75, 150);
        pi.offsetX = -0.15f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(75, 225);
        pi.offsetX = 0.12f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(225, 75);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(225, 150);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(225, 225);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // Matches freesix3: the pair at x = 107 and the column of four at x = 236.
        inputList = new PointInfoList();
        inputList.setName("freesixframe_rect_3");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(107, 76);
        pi.offsetX = -0.05f;
        pi.offsetY = 1f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(107, 230);
        pi.offsetX = -0.05f;
        pi.offsetY = 1f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(236, 46);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(236, 110);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(236, 180);
        pi.offsetX = 0.05f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(236, 245);
        pi.offsetX = 0.05f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // Matches freesix4, whose (204, 225) comes from 153 + 51 and 153 + 72.
        inputList = new PointInfoList();
        inputList.setName("freesixframe_rect_4");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(102, 75);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.9f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(225, 45);
        pi.offsetX = 0f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(225, 125);
        pi.offsetX = 0f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(75, 185);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(75, 250);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(204, 225);
        pi.offsetX = 0f;
        pi.offsetY = 0.9f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // Matches freesix5, the mirror of freesix3 with the pair at x = 199 and the column at x =
        // 70.
        inputList = new PointInfoList();
        inputList.setName("freesixframe_rect_5");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(199, 76);
        pi.offsetX = 0.05f;
        pi.offsetY = 1f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(199, 230);
        pi.offsetX = 0f;
        pi.offsetY = 1f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(70, 46);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(70, 110);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(70, 180);
        pi.offsetX = 0.05f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(70, 245);
        pi.offsetX = 0.05f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // Matches the freesix6 grid of pairs at x = 92 and 214.
        inputList = new PointInfoList();
        inputList.setName("freesixframe_rect_6");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(92, 61);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(214, 61);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(92, 153);
        pi.offsetX = 0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(214, 153);
        pi.offsetX = -0.05f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(92, 245);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(214, 245);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // The seven-slot group starts at index 33. Positions match freeseven1, with the centre
        // slot first, then the side pair, then four corners.
        inputList = new PointInfoList();
        inputList.setName("freesevenframe_rect_1");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 153);
        pi.offsetX = 0.0f;
        pi.offsetY = 1.2f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(50, 153);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.4f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(250, 153);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.4f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(65, 55);
        pi.offsetX = -0.2f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(240, 55);
        pi.offsetX = 0.2f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(65, 245);
        pi.offsetX = 0.2f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(240, 245);
        pi.offsetX = -0.2f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);
        // Matches freeseven2: a left column of three and a right zig-zag of four.
        inputList = new PointInfoList();
        inputList.setName("freesevenframe_rect_2");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(95, 61);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(80, 153);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(95, 230);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(230, 46);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(199, 107);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(230, 168);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(199, 240);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);
        // Matches freeseven3's rows of 2, 3 and 2 at y = 46, 138 and 240.
        inputList = new PointInfoList();
        inputList.setName("freesevenframe_rect_3");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(92, 46);
        pi.offsetX = 0.2f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(214, 46);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(61, 138);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 138);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(245, 138);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(92, 240);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(200, 240);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);
        // Matches freeseven4, a column of four at x = 70 and a column of three at x = 199.
        inputList = new PointInfoList();
        inputList.setName("freesevenframe_rect_4");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(70, 61);
        pi.offsetX = -0.2f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(70, 122);
        pi.offsetX = 0.2f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(70, 183);
        pi.offsetX = -0.2f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(70, 244);
        pi.offsetX = 0.2f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(199, 61);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.7f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(199, 153);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.7f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(199, 244);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.7f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);
        // Matches freeseven5, ending with the row of four at y = 224.
        inputList = new PointInfoList();
        inputList.setName("freesevenframe_rect_5");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(100, 90);
        pi.offsetX = 0.0f;
        pi.offsetY = 1.1f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(230, 45);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(230, 130);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(50, 224);
        pi.offsetX = -0.3f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(120, 224);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(180, 224);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(240, 224);
        pi.offsetX = 0.3f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);
        // Matches freeseven6: the centre slot first, then rows of three at y = 50 and 250.
        inputList = new PointInfoList();
        inputList.setName("freesevenframe_rect_6");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 153);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.9f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(60, 50);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 50);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(240, 50);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(60, 250);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 250);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(240, 250);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // The eight-slot group starts at index 39. Positions match freeeight1: a six-slot grid at
        // x = 60 and 240 plus two slots on x = 153.
        inputList = new PointInfoList();
        inputList.setName("freeeightframe_rect_1");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(60, 75);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(60, 150);
        pi.offsetX = -0.15f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(60, 225);
        pi.offsetX = 0.12f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(240, 75);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(240, 150);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(240, 225);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 100);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 200);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);
        // Matches freeeight2, with four slots across the top row and three across the bottom.
        inputList = new PointInfoList();
        inputList.setName("freeeightframe_rect_2");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 153);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.9f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(50, 50);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.4f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(120, 50);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(180, 50);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(250, 50);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.4f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(60, 250);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 250);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(240, 250);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);
        // Matches freeeight3: the large slot at (107, 76), the pair at x = 245, the row at y = 183
        // and the bottom pair.
        inputList = new PointInfoList();
        inputList.setName("freeeightframe_rect_3");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(107, 76);
        pi.offsetX = 0.0f;
        pi.offsetY = 1.f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(245, 47);
        pi.offsetX = 0.2f;
        pi.offsetY = 0.4f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(245, 110);
        pi.offsetX = -0.2f;
        pi.offsetY = 0.4f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(61, 183);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.4f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 183);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.4f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(245, 183);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.4f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(76, 260);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(230, 260);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);
        // Matches freeeight4's four offset rows of two.
        inputList = new PointInfoList();
        inputList.setName("freeeightframe_rect_4");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(107, 46);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(230, 46);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(76, 107);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(199, 107);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(107, 199);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(230, 199);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(76, 260);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(230, 260);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);
        // Matches freeeight5, including the order in which the bottom pair precedes the row at y =
        // 183.
        inputList = new PointInfoList();
        inputList.setName("freeeightframe_rect_5");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(200, 76);
        pi.offsetX = 0.0f;
        pi.offsetY = 1.0f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(70, 47);
        pi.offsetX = 0.2f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(70, 110);
        pi.offsetX = -0.2f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(76, 260);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(230, 260);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(61, 183);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.4f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 183);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.4f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(245, 183);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.4f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);
        // Matches freeeight6: pairs at y = 61 and 235 around a row of four on y = 153.
        inputList = new PointInfoList();
        inputList.setName("freeeightframe_rect_6");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(92, 61);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(214, 61);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(92, 235);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(214, 235);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(61, 153);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.4f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(122, 153);
        pi.offsetX = 0.05f;
        pi.offsetY = 0.4f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(183, 153);
        pi.offsetX = -0.05f;
        pi.offsetY = 0.4f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(245, 153);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.4f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);

        // The nine-slot group starts at index 45. Positions match freenine1, with its column of
        // two, two-by-two block and row of three.
        inputList = new PointInfoList();
        inputList.setName("freenineframe_rect_1");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(72, 62);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(72, 160);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.8f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(168, 55);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(260, 55);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(168, 140);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(260, 140);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(61, 235);
        pi.offsetX = -0.2f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 235);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(245, 235);
        pi.offsetX = 0.2f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);
        // Matches freenine2: one slot at (115, 91), a pair at x = 234, and two rows of three.
        inputList = new PointInfoList();
        inputList.setName("freenineframe_rect_2");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(115, 91);
        pi.offsetX = 0.0f;
        pi.offsetY = 1.f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(234, 61);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(234, 122);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(71, 183);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 183);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(234, 183);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(71, 244);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 244);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(234, 244);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);
        // This entry is named freenineframe_3 and holds freenine3's positions, from the slot at
        // (226, 216) to the row of four at y = 82.
        inputList = new PointInfoList();
        inputList.setName("freenineframe_3");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(226, 216);
        pi.offsetX = 0.0f;
        pi.offsetY = 1.f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(123, 261);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(51, 261);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(123, 176);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(51, 176);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(50, 82);
        pi.offsetX = -0.3f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(120, 82);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(180, 82);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(240, 82);
        pi.offsetX = 0.3f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);
        // Matches freenine4, with the centre slot first, then the side pair, then rows of three at
        // y = 46 and 245.
        inputList = new PointInfoList();
        inputList.setName("freenineframe_rect_4");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 153);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.9f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(55, 153);
        pi.offsetX = 0.15f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(245, 153);
        pi.offsetX = -0.05f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(60, 46);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 46);
        pi.offsetX = -0.05f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(245, 46);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(60, 245);
        pi.offsetX = -0.2f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 245);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(245, 245);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);
        // Matches freenine5: the centre slot first, then four slots near the top and four near the
        // bottom, added from right to left.
        inputList = new PointInfoList();
        inputList.setName("freenineframe_rect_5");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(153, 153);
        pi.offsetX = 0.0f;
        pi.offsetY = 1.1f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(45, 40);
        pi.offsetX = 0.f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(110, 35);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(178, 40);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(250, 35);
        pi.offsetX = 0.f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(250, 250);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(183, 264);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(120, 262);
        pi.offsetX = 0.f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(52, 260);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);
        // Matches freenine6. This is the last entry, so the cache ends at index 50 with 51
        // layouts.
        inputList = new PointInfoList();
        inputList.setName("freenineframe_rect_6");
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(80, 90);
        pi.offsetX = 0.0f;
        pi.offsetY = 1.0f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(183, 45);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(255, 45);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(183, 130);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(255, 130);
        pi.offsetX = 0.0f;
        pi.offsetY = 0.5f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(50, 224);
        pi.offsetX = -0.3f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(120, 224);
        pi.offsetX = -0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(180, 224);
        pi.offsetX = 0.1f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        pi = new PointInfo();
        pi.enabled = true;
        pi.position = new Point(240, 224);
        pi.offsetX = 0.3f;
        pi.offsetY = 0.6f;
        inputList.addPoint(pi);
        compose43Templates.add(inputList);
    }
}
