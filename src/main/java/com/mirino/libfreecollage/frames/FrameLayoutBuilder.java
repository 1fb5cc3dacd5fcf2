package com.mirino.libfreecollage.frames;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies collage templates, one PointInfoList per layout, for each ComposeType. Each set is
 * built on its first request and then kept for the life of this builder instance, so separate
 * instances build separate sets.
 */
public class FrameLayoutBuilder
{
    /**
     * Built by populateComposeOne; an empty list means it has not been built yet.
     */
    private List<PointInfoList> compose11Templates = new ArrayList<PointInfoList>();
    /**
     * Built by buildFrames, under the same empty-means-not-built rule.
     */
    private List<PointInfoList> compose43Templates = new ArrayList<PointInfoList>();


    /**
     * Each constant needs its own branch in getTemplates. A constant without one always gets an
     * empty list.
     */
    public enum ComposeType
    {
        COMPOSE_11,
        COMPOSE_43,
    }

    /**
     * Returns the templates of ct whose number of points equals count, building that set first if
     * it is still empty.
     */
    public List<PointInfoList> getTemplatesByCellCount(ComposeType ct, int count)
    {
        List<PointInfoList> pointInfoLists = getTemplates(ct);
        // The result is a new list on each call, but it holds the same PointInfoList objects as
        // the cache. Editing a returned template edits it for every later caller.
        List<PointInfoList> templates = new ArrayList<PointInfoList>();
        int size = pointInfoLists.size();
        for (int i = 0; i < size; i++)
        {
            PointInfoList pointInfoList = pointInfoLists.get(i);
            // Only exact matches are kept, in cache order. For COMPOSE_11, a count of 1 returns
            // three templates and counts 2 through 9 return six each. Any other count, including 0
            // or a negative one, returns an empty list.
            if (pointInfoList.points.size() == count)
            {
                templates.add(pointInfoList);
            }
        }
        return templates;
    }

    public List<PointInfoList> getTemplates(ComposeType ct)
    {
        if (ct == ComposeType.COMPOSE_11)
        {
            // An empty list doubles as the not-built-yet marker. populateComposeOne therefore runs
            // only on the first call. Clearing the list makes the next call fill it again. Adding
            // anything to it before the first call would stop the fill from ever running.
            if (compose11Templates.size() == 0)
            {
                populateComposeOne();
            }
            // This is the cached field itself, not a copy. Anything a caller adds, removes or
            // reorders stays that way for every later call, including calls to
            // getTemplatesByCellCount.
            return compose11Templates;
        }
        else if (ct == ComposeType.COMPOSE_43)
        {
            if (compose43Templates.size() == 0)
            {
                // The lazy rule from the COMPOSE_11 branch applies here too. buildFrames runs
                // whenever compose43Templates is still empty, so if it adds nothing it runs again
                // on every call.
                buildFrames();
            }
            return compose43Templates;
        }

        // A null ct, or any constant without its own branch above, gets a fresh empty list rather
        // than null.
        return new ArrayList<PointInfoList>();
    }

    // Fills the 1:1 canvas templates; positions are cell centres on a 306 x 306 canvas.
    private void populateComposeOne()
    {
        // Every template below follows one pattern: a new PointInfoList and a name, then one new
        // PointInfo per cell passed to addPoint, then the list appended to compose11Templates.
        // Templates keep the order they are appended in, and getTemplatesByCellCount returns them
        // in that order. Points keep the order of their addPoint calls, so moving a block changes
        // which index a cell gets.
        PointInfoList data = new PointInfoList();
        PointInfo p = new PointInfo();

        data = new PointInfoList();
        // The three freeone templates share position (153, 153) and offsetY 1.5, and differ only
        // in offsetX: -0.3, 0.0 and 0.3. Apart from these, only the first cell of freetwo6 uses
        // offsetY 1.5.
        data.setName("freeone1");
        // Each cell gets a fresh PointInfo. If addPoint keeps the reference, reusing one instance
        // would leave every entry holding the last position and offsets.
        p = new PointInfo();
        // Positions are written as 153 plus or minus a distance, so each one reads as an offset
        // from (153, 153). For example, (153 - 68 + 55, 153 + 68) is (140, 221). Across this
        // method every x and y lies between 35 and 264. offsetX stays between -0.3 and 0.3 and
        // offsetY between 0.4 and 1.5.
        p.position = new Point(153, 153);
        p.enabled = true;
        p.offsetX = -0.3f;
        p.offsetY = 1.5f;
        data.addPoint(p);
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


        data = new PointInfoList();
        // freetwo1 and freetwo2 use plain numbers rather than 153-based offsets. freetwo1 sits on
        // one diagonal at (206, 106) and (100, 200). freetwo2 works out to (106, 106) and (206,
        // 206), the other diagonal.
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

        data = new PointInfoList();
        data.setName("freetwo3");
        p = new PointInfo();
        // These work out to (85, 153) and (220, 153): both cells sit on the middle row, 68 and 67
        // away from the centre.
        p.position = new Point(106 - 21, 106 + 47);
        p.enabled = true;
        p.offsetX = 0.2f;
        p.offsetY = 0.8f;
        data.addPoint(p);
        p = new PointInfo();
        p.position = new Point(206 + 14, 106 + 47);
        p.offsetX = -0.2f;
        p.enabled = true;
        p.offsetY = 0.8f;
        data.addPoint(p);
        compose11Templates.add(data);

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

        data = new PointInfoList();
        // freethree1 puts one cell at (153, 100) over a pair at y = 153 - 53 + 130 = 230.
        // freethree2 puts the pair at y = 70 over one cell at (153, 204). Both pairs use x = 96
        // and 210.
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

        data = new PointInfoList();
        // Three cells on a diagonal: (70, 70), (153, 153) and (230, 235). freethree5 swaps the two
        // outer x values.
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

        data = new PointInfoList();
        // One cell at (96, 153) with offsetY 1.2, and a right column at x = 230 with y = 75 and
        // 231.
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

        // Four cells on diagonals: (90, 216), (210, 95), (71, 71) and (235, 235). The first two
        // have offsetY 1.0 and the corner ones 0.7.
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

        data = new PointInfoList();
        // These work out to (138, 60), (138, 240), (90, 158) and (210, 158); every cell has
        // offsetY 0.8.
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

        data = new PointInfoList();
        // One cell at (153, 100) over a row at y = 247 with x = 70, 153 and 236. freefour4 turns
        // this upside down, using y = 200 and y = 60.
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

        data = new PointInfoList();
        // freefour5 and freefour6 are exact left-right mirrors: x becomes 306 - x (96 and 210, 234
        // and 72, 225 and 81), while y and all offsets stay the same. Changing a position in one
        // without the other breaks that pairing.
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


        data = new PointInfoList();
        // Four corner cells at x = 75 and 225, y = 51 and 255. The centre cell is added last, and
        // only it has offsetY 0.8.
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
        p.position = new Point(153, 153);
        p.enabled = true;

        p.offsetX = 0.0f;
        p.offsetY = 0.8f;
        data.addPoint(p);
        compose11Templates.add(data);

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


        data = new PointInfoList();
        // freefive3 and freefive4 are top-bottom mirrors, with y becoming 306 - y (230 and 76, 246
        // and 60, 92 and 214) and x unchanged. The last two cells use different offsetX values in
        // the two templates, so only the positions mirror.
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


        data = new PointInfoList();
        // freefive5 and freefive6 are left-right mirrors, with x becoming 306 - x (214 and 92, 76
        // and 230). Both use the same y values and the same offsets, and offsetX is not negated.
        // The fourth cell's y is 153 - 92 + 77 = 138.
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


        data = new PointInfoList();
        // The large cell (200, 183) comes first with offsetY 1.2. The left column at x = 45 is
        // added in the order y = 138, 230, 46, so index order does not follow screen order. The
        // top row at y = 46 continues with x = 145 and 245.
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

        data = new PointInfoList();
        // Two columns at x = 75 and 225, each with cells at y = 75, 150 and 225, listed left
        // column first.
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

        data = new PointInfoList();
        // freesix3 and freesix5 are left-right mirrors, with x becoming 306 - x (107 and 199, 236
        // and 70) and the same y values. Their offsets differ only in the first two cells.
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


        data = new PointInfoList();
        // A 2 x 3 grid with x = 92 and 214 and y = 61, 153 and 245, listed row by row.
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

        data = new PointInfoList();
        // The centre cell comes first with offsetY 1.2. Next come the side cells (50, 153) and
        // (250, 153) with offsetY 0.4, then four corners with offsetY 0.6.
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

        data = new PointInfoList();
        // A left column at x = 95, 80 and 95 (y = 61, 153, 230) with offsetY 0.8, then four cells
        // on the right with offsetY 0.6.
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

        data = new PointInfoList();
        // Rows of two, three and two: y = 46 (x = 92, 214), y = 138 (x = 61, 153, 245) and y = 240
        // (x = 92, 200).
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

        data = new PointInfoList();
        // A left column of four at x = 70 (y = 61, 122, 183, 244), with offsetX alternating -0.2
        // and 0.2. A right column of three follows at x = 199 (y = 61, 153, 244) with offsetY 0.7.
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

        data = new PointInfoList();
        // The bottom row here sits at y = 224, at x = 50, 120, 180 and 240, with offsetX -0.3,
        // -0.1, 0.1 and 0.3. freenine6 repeats it exactly, and freenine3 repeats it at y = 82. The
        // copies are separate literals, so changing one leaves the others as they are.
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

        data = new PointInfoList();
        // This repeats freesix2's six cells with the same offsets, but moves the columns out from
        // x = 75 and 225 to x = 60 and 240. It then adds (153, 100) and (153, 200).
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


        data = new PointInfoList();
        // This keeps freeseven6's centre cell (offsetY 0.9) and its bottom row of three at y =
        // 250, with x = 60, 153 and 240 and the same offsets. The top row is replaced by four
        // cells at x = 50, 120, 180 and 250.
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

        data = new PointInfoList();
        // Every cell here has offsetX 0.0 and offsetY 0.6, arranged in rows at y = 46, 107, 199
        // and 260.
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

        data = new PointInfoList();
        // This shares freeeight3's row at y = 183 (x = 61, 153, 245, offsetY 0.4) and its bottom
        // pair (76, 260) and (230, 260). The large cell moves to (200, 76) and the small pair to x
        // = 70. Here the bottom pair is added before the row, so the indexes differ from
        // freeeight3's.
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


        data = new PointInfoList();
        // Four corner cells at x = 92 and 214, y = 61 and 235, listed before a row of four at y =
        // 153 (x = 61, 122, 183, 245).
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

        data = new PointInfoList();
        // A left column at x = 72 (y = 62, 160), a 2 x 2 block at x = 168 and 260 (y = 55, 140),
        // and a bottom row at y = 235 (x = 61, 153, 245).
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

        data = new PointInfoList();
        // The first cell (115, 91) has offsetY 1.0. The rest form a right column at x = 234 (y =
        // 61, 122) and a 3 x 2 grid at y = 183 and 244 (x = 71, 153, 234), all with offsetY 0.5.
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

        data = new PointInfoList();
        // The first five cells here are freenine6's first five reflected through the centre, with
        // x becoming 306 - x and y becoming 306 - y. For example, (226, 216) pairs with (80, 90),
        // (123, 261) with (183, 45), and (51, 176) with (255, 130). The row of four keeps the same
        // x values (50, 120, 180, 240) and the same offsets in both templates, moving from y = 82
        // here to y = 224 there.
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

        data = new PointInfoList();
        data.setName("freenine4");

        p = new PointInfo();
        // A 3 x 3 layout listed centre first, then the middle-row sides (55, 153) and (245, 153),
        // then the top row at y = 46 and the bottom row at y = 245. The centre has offsetY 0.9,
        // the sides 0.5 and the top and bottom rows 0.6.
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

        data = new PointInfoList();
        // The centre cell comes first. The top row follows left to right, with y alternating 40,
        // 35, 40, 35. The bottom row then runs right to left: (250, 250), (183, 264), (120, 262),
        // (52, 260). Its index order is therefore the reverse of the top row's. 264 is the largest
        // coordinate in this method.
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
}
