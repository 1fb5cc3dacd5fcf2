package com.mirino.libcollage.layout;

import android.content.Context;

import org.win.lib.collagelib.template.TemplateRes;
import org.win.lib.collagelib.template.layout.LayoutPoint;
import org.win.lib.collagelib.template.layout.LayoutRegion;
import org.win.lib.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Hard-coded collage templates with eight regions each. Every region is a four-corner outline. In
 * the axis-aligned ones the corners are always listed as (x0, y0), (x1, y0), (x1, y1), (x0, y1),
 * and new regions should keep that same winding order.
 */
public class CollageTemplates {

    // Builds the eight-region templates, appends them to the given list and returns the index
    // given to the last one. createCell takes points on a 3060 grid, createScaledCell on a 1024 grid.
    public int buildTemplates(List<TemplateRes> templates, Context context, int baseWidth, int baseHeight,
                              int groupId, int index) {

        // index is the value given to the first template. It is incremented between templates but
        // not after the last, so ten templates use index through index + 9. Called with 5, this
        // returns 14, and the next free index is 15.
        List<LayoutRegion> templs;
        List<LayoutPoint> pts;

        // A new list is built for each template instead of clearing this one, so no list already
        // handed to createTemplate is changed here afterwards.
        templs = new ArrayList<>();

        // A new point list per region, for the same reason: a list passed to LayoutRegion is never
        // touched again by this method.
        pts = new ArrayList<>();
        // g8_13: three columns, each 1020 wide. The outer columns are cut into three rows of 1020;
        // the middle column is cut into two rows of 1530.
        pts.add(createCell(0, 0));
        pts.add(createCell(1020, 0));
        pts.add(createCell(1020, 1020));
        pts.add(createCell(0, 1020));
        // LayoutRegion takes baseHeight before baseWidth, the reverse of this method's parameters,
        // so keep that order in new regions. Every region here passes the same 10.
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 1020));
        pts.add(createCell(1020, 1020));
        pts.add(createCell(1020, 2040));
        pts.add(createCell(0, 2040));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 2040));
        pts.add(createCell(1020, 2040));
        pts.add(createCell(1020, 3060));
        pts.add(createCell(0, 3060));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        // Middle column: 3060 / 2 = 1530 gives two equal rows of 1530, against three rows of 1020
        // on either side.
        pts = new ArrayList<>();
        pts.add(createCell(1020, 0));
        pts.add(createCell(2040, 0));
        pts.add(createCell(2040, 1530));
        pts.add(createCell(1020, 1530));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1020, 1530));
        pts.add(createCell(2040, 1530));
        pts.add(createCell(2040, 3060));
        pts.add(createCell(1020, 3060));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 0));
        pts.add(createCell(3060, 0));
        pts.add(createCell(3060, 1020));
        pts.add(createCell(2040, 1020));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 1020));
        pts.add(createCell(3060, 1020));
        pts.add(createCell(3060, 2040));
        pts.add(createCell(2040, 2040));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 2040));
        pts.add(createCell(3060, 2040));
        pts.add(createCell(3060, 3060));
        pts.add(createCell(2040, 3060));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        // The template name and its preview path share one stem, here g8_13 and
        // template/g8_13.png. Only baseHeight, not baseWidth, goes to createTemplate.
        templates.add(createTemplate("g8_13", ResourceItem.ItemType.TITLE,
                "template/g8_13.png", templs, groupId, index, baseHeight));
        // Advanced after each add, so the next template gets the next index.
        index++;

        templs = new ArrayList<>();

        // g8_n_1 uses the 1024 grid with slanted seams. The column divider runs (370,0) ->
        // (430,290) -> (484,556) -> (540,823) -> (582,1024). Neighbouring regions repeat the same
        // corners, so moving a seam means editing every region that lists that point.
        pts = new ArrayList<>();
        pts.add(createScaledCell(0, 0));
        pts.add(createScaledCell(370, 0));
        pts.add(createScaledCell(430, 290));
        pts.add(createScaledCell(0, 323));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        // This shares the edge (370,0) to (430,290) with the region before it. Its lower edge,
        // ending at (1024,257), is tilted opposite to the one on the left.
        pts.add(createScaledCell(370, 0));
        pts.add(createScaledCell(1024, 0));
        pts.add(createScaledCell(1024, 257));
        pts.add(createScaledCell(430, 290));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createScaledCell(0, 322));
        pts.add(createScaledCell(430, 289));
        pts.add(createScaledCell(484, 556));
        pts.add(createScaledCell(0, 522));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createScaledCell(430, 289));
        pts.add(createScaledCell(1024, 256));
        pts.add(createScaledCell(1024, 602));
        pts.add(createScaledCell(484, 556));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createScaledCell(0, 522));
        pts.add(createScaledCell(484, 556));
        pts.add(createScaledCell(540, 823));
        pts.add(createScaledCell(0, 854));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createScaledCell(484, 556));
        pts.add(createScaledCell(1024, 602));
        pts.add(createScaledCell(1024, 786));
        pts.add(createScaledCell(540, 823));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createScaledCell(0, 850));
        pts.add(createScaledCell(540, 822));
        pts.add(createScaledCell(582, 1024));
        pts.add(createScaledCell(0, 1024));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createScaledCell(540, 823));
        pts.add(createScaledCell(1024, 786));
        pts.add(createScaledCell(1024, 1024));
        pts.add(createScaledCell(582, 1024));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        templates.add(createTemplate("g8_n_1", ResourceItem.ItemType.TITLE,
                "template/g8_n_1.png", templs, groupId, index, baseHeight));
        index++;

        templs = new ArrayList<>();

        // g8_n_2 mirrors the lean of g8_n_1. The divider starts at (656,0) and drifts left through
        // (598,288), (540,558) and (488,816) down to (448,1024). Each row boundary is a different
        // line on each side of it.
        pts = new ArrayList<>();
        pts.add(createScaledCell(0, 0));
        pts.add(createScaledCell(656, 0));
        pts.add(createScaledCell(598, 288));
        pts.add(createScaledCell(0, 256));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createScaledCell(656, 0));
        pts.add(createScaledCell(1024, 0));
        pts.add(createScaledCell(1024, 316));
        pts.add(createScaledCell(598, 288));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createScaledCell(0, 252));
        pts.add(createScaledCell(598, 284));
        pts.add(createScaledCell(540, 554));
        pts.add(createScaledCell(0, 600));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createScaledCell(598, 288));
        pts.add(createScaledCell(1024, 316));
        pts.add(createScaledCell(1024, 516));
        pts.add(createScaledCell(540, 558));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createScaledCell(0, 604));
        pts.add(createScaledCell(540, 558));
        pts.add(createScaledCell(488, 816));
        pts.add(createScaledCell(0, 786));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createScaledCell(540, 558));
        pts.add(createScaledCell(1024, 516));
        pts.add(createScaledCell(1024, 848));
        pts.add(createScaledCell(488, 816));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createScaledCell(0, 786));
        pts.add(createScaledCell(488, 816));
        pts.add(createScaledCell(448, 1024));
        pts.add(createScaledCell(0, 1024));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createScaledCell(488, 818));
        pts.add(createScaledCell(1024, 850));
        pts.add(createScaledCell(1024, 1026));
        pts.add(createScaledCell(448, 1026));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        templates.add(createTemplate("g8_n_2", ResourceItem.ItemType.TITLE,
                "template/g8_n_2.png", templs, groupId, index, baseHeight));
        index++;

        templs = new ArrayList<>();

        // g8_1: a 2040-wide left block and a 1020-wide right column. The left block is cut at 1142
        // and 2295, giving rows 1142 and 1153 tall. A bottom strip of 3060 - 2295 = 765 is split
        // into two 1020 cells. The right column holds four rows of 765.
        pts = new ArrayList<>();
        pts.add(createCell(0, 0));
        pts.add(createCell(2040, 0));
        pts.add(createCell(2040, 1142));
        pts.add(createCell(0, 1142));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 1142));
        pts.add(createCell(2040, 1142));
        pts.add(createCell(2040, 2295));
        pts.add(createCell(0, 2295));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 2295));
        pts.add(createCell(1020, 2295));
        pts.add(createCell(1020, 3060));
        pts.add(createCell(0, 3060));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1020, 2295));
        pts.add(createCell(2040, 2295));
        pts.add(createCell(2040, 3060));
        pts.add(createCell(1020, 3060));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        // Right column: 3060 / 4 = 765, so the rows break at 765, 1530 and 2295. The last of these
        // lines up with the bottom strip on the left.
        pts.add(createCell(2040, 0));
        pts.add(createCell(3060, 0));
        pts.add(createCell(3060, 765));
        pts.add(createCell(2040, 765));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 765));
        pts.add(createCell(3060, 765));
        pts.add(createCell(3060, 1530));
        pts.add(createCell(2040, 1530));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 1530));
        pts.add(createCell(3060, 1530));
        pts.add(createCell(3060, 2295));
        pts.add(createCell(2040, 2295));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 2295));
        pts.add(createCell(3060, 2295));
        pts.add(createCell(3060, 3060));
        pts.add(createCell(2040, 3060));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        templates.add(createTemplate("g8_1", ResourceItem.ItemType.TITLE,
                "template/g8_1.png", templs, groupId, index, baseHeight));
        index++;

        templs = new ArrayList<>();

        // g8_2: two columns of 1530, each in four rows of 765, making a 2 x 4 grid of equal cells.
        pts = new ArrayList<>();
        pts.add(createCell(0, 0));
        pts.add(createCell(1530, 0));
        pts.add(createCell(1530, 765));
        pts.add(createCell(0, 765));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 765));
        pts.add(createCell(1530, 765));
        pts.add(createCell(1530, 1530));
        pts.add(createCell(0, 1530));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 1530));
        pts.add(createCell(1530, 1530));
        pts.add(createCell(1530, 2295));
        pts.add(createCell(0, 2295));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 2295));
        pts.add(createCell(1530, 2295));
        pts.add(createCell(1530, 3060));
        pts.add(createCell(0, 3060));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1530, 0));
        pts.add(createCell(3060, 0));
        pts.add(createCell(3060, 765));
        pts.add(createCell(1530, 765));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1530, 765));
        pts.add(createCell(3060, 765));
        pts.add(createCell(3060, 1530));
        pts.add(createCell(1530, 1530));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1530, 1530));
        pts.add(createCell(3060, 1530));
        pts.add(createCell(3060, 2295));
        pts.add(createCell(1530, 2295));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1530, 2295));
        pts.add(createCell(3060, 2295));
        pts.add(createCell(3060, 3060));
        pts.add(createCell(1530, 3060));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        templates.add(createTemplate("g8_2", ResourceItem.ItemType.TITLE,
                "template/g8_2.png", templs, groupId, index, baseHeight));
        index++;

        templs = new ArrayList<>();

        // g8_3: a 2040 x 1530 block at top left. Below it, two 765-high rows each hold two 1020
        // cells. The right column has a 1530-high cell over two 765-high cells, so its breaks
        // match the left side at 1530 and 2295.
        pts = new ArrayList<>();
        pts.add(createCell(0, 0));
        pts.add(createCell(2040, 0));
        pts.add(createCell(2040, 1530));
        pts.add(createCell(0, 1530));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 1530));
        pts.add(createCell(1020, 1530));
        pts.add(createCell(1020, 2295));
        pts.add(createCell(0, 2295));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1020, 1530));
        pts.add(createCell(2040, 1530));
        pts.add(createCell(2040, 2295));
        pts.add(createCell(1020, 2295));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 2295));
        pts.add(createCell(1020, 2295));
        pts.add(createCell(1020, 3060));
        pts.add(createCell(0, 3060));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1020, 2295));
        pts.add(createCell(2040, 2295));
        pts.add(createCell(2040, 3060));
        pts.add(createCell(1020, 3060));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 0));
        pts.add(createCell(3060, 0));
        pts.add(createCell(3060, 1530));
        pts.add(createCell(2040, 1530));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 1530));
        pts.add(createCell(3060, 1530));
        pts.add(createCell(3060, 2295));
        pts.add(createCell(2040, 2295));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 2295));
        pts.add(createCell(3060, 2295));
        pts.add(createCell(3060, 3060));
        pts.add(createCell(2040, 3060));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        templates.add(createTemplate("g8_3", ResourceItem.ItemType.TITLE,
                "template/g8_3.png", templs, groupId, index, baseHeight));
        index++;

        templs = new ArrayList<>();

        // g8_6: a 3 x 3 grid of 1020 cells. In the middle row, the left two cells are merged into
        // one 2040 x 1020 region, which leaves eight regions.
        pts = new ArrayList<>();
        pts.add(createCell(0, 0));
        pts.add(createCell(1020, 0));
        pts.add(createCell(1020, 1020));
        pts.add(createCell(0, 1020));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1020, 0));
        pts.add(createCell(2040, 0));
        pts.add(createCell(2040, 1020));
        pts.add(createCell(1020, 1020));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 0));
        pts.add(createCell(3060, 0));
        pts.add(createCell(3060, 1020));
        pts.add(createCell(2040, 1020));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        // The merged cell spans x 0 to 2040, covering what would be two 1020 cells.
        pts = new ArrayList<>();
        pts.add(createCell(0, 1020));
        pts.add(createCell(2040, 1020));
        pts.add(createCell(2040, 2040));
        pts.add(createCell(0, 2040));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 1020));
        pts.add(createCell(3060, 1020));
        pts.add(createCell(3060, 2040));
        pts.add(createCell(2040, 2040));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 2040));
        pts.add(createCell(1020, 2040));
        pts.add(createCell(1020, 3060));
        pts.add(createCell(0, 3060));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1020, 2040));
        pts.add(createCell(2040, 2040));
        pts.add(createCell(2040, 3060));
        pts.add(createCell(1020, 3060));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 2040));
        pts.add(createCell(3060, 2040));
        pts.add(createCell(3060, 3060));
        pts.add(createCell(2040, 3060));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        templates.add(createTemplate("g8_6", ResourceItem.ItemType.TITLE,
                "template/g8_6.png", templs, groupId, index, baseHeight));
        index++;

        templs = new ArrayList<>();

        // g8_12: top and bottom rows have three 1020 cells each. The middle row is split in half
        // at 1530, so its seam does not line up with the column seams above and below it.
        pts = new ArrayList<>();
        pts.add(createCell(0, 0));
        pts.add(createCell(1020, 0));
        pts.add(createCell(1020, 1020));
        pts.add(createCell(0, 1020));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1020, 0));
        pts.add(createCell(2040, 0));
        pts.add(createCell(2040, 1020));
        pts.add(createCell(1020, 1020));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 0));
        pts.add(createCell(3060, 0));
        pts.add(createCell(3060, 1020));
        pts.add(createCell(2040, 1020));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 1020));
        pts.add(createCell(1530, 1020));
        pts.add(createCell(1530, 2040));
        pts.add(createCell(0, 2040));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1530, 1020));
        pts.add(createCell(3060, 1020));
        pts.add(createCell(3060, 2040));
        pts.add(createCell(1530, 2040));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 2040));
        pts.add(createCell(1020, 2040));
        pts.add(createCell(1020, 3060));
        pts.add(createCell(0, 3060));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1020, 2040));
        pts.add(createCell(2040, 2040));
        pts.add(createCell(2040, 3060));
        pts.add(createCell(1020, 3060));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 2040));
        pts.add(createCell(3060, 2040));
        pts.add(createCell(3060, 3060));
        pts.add(createCell(2040, 3060));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        templates.add(createTemplate("g8_12", ResourceItem.ItemType.TITLE,
                "template/g8_12.png", templs, groupId, index, baseHeight));
        index++;

        templs = new ArrayList<>();

        // g8_4: four rows of 765 whose split alternates: 1020|2040, 2040|1020, 1020|2040,
        // 2040|1020. Each row holds exactly two regions.
        pts = new ArrayList<>();
        pts.add(createCell(0, 0));
        pts.add(createCell(1020, 0));
        pts.add(createCell(1020, 765));
        pts.add(createCell(0, 765));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1020, 0));
        pts.add(createCell(3060, 0));
        pts.add(createCell(3060, 765));
        pts.add(createCell(1020, 765));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 765));
        pts.add(createCell(2040, 765));
        pts.add(createCell(2040, 1530));
        pts.add(createCell(0, 1530));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 765));
        pts.add(createCell(3060, 765));
        pts.add(createCell(3060, 1530));
        pts.add(createCell(2040, 1530));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 1530));
        pts.add(createCell(1020, 1530));
        pts.add(createCell(1020, 2295));
        pts.add(createCell(0, 2295));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1020, 1530));
        pts.add(createCell(3060, 1530));
        pts.add(createCell(3060, 2295));
        pts.add(createCell(1020, 2295));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 2295));
        pts.add(createCell(2040, 2295));
        pts.add(createCell(2040, 3060));
        pts.add(createCell(0, 3060));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 2295));
        pts.add(createCell(3060, 2295));
        pts.add(createCell(3060, 3060));
        pts.add(createCell(2040, 3060));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        templates.add(createTemplate("g8_4", ResourceItem.ItemType.TITLE,
                "template/g8_4.png", templs, groupId, index, baseHeight));
        index++;

        templs = new ArrayList<>();

        // g8_5: three 1020 cells on top, two full-width 3060 x 765 bands, then three 1020 cells at
        // the bottom, for 3 + 2 + 3 = 8 regions.
        pts = new ArrayList<>();
        pts.add(createCell(0, 0));
        pts.add(createCell(1020, 0));
        pts.add(createCell(1020, 765));
        pts.add(createCell(0, 765));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1020, 0));
        pts.add(createCell(2040, 0));
        pts.add(createCell(2040, 765));
        pts.add(createCell(1020, 765));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 0));
        pts.add(createCell(3060, 0));
        pts.add(createCell(3060, 765));
        pts.add(createCell(2040, 765));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        // The full-width band runs from 0 to 3060 in one region, so it lists only two distinct
        // values of the first coordinate.
        pts = new ArrayList<>();
        pts.add(createCell(0, 765));
        pts.add(createCell(3060, 765));
        pts.add(createCell(3060, 1530));
        pts.add(createCell(0, 1530));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 1530));
        pts.add(createCell(3060, 1530));
        pts.add(createCell(3060, 2295));
        pts.add(createCell(0, 2295));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(0, 2295));
        pts.add(createCell(1020, 2295));
        pts.add(createCell(1020, 3060));
        pts.add(createCell(0, 3060));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(1020, 2295));
        pts.add(createCell(2040, 2295));
        pts.add(createCell(2040, 3060));
        pts.add(createCell(1020, 3060));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        pts = new ArrayList<>();
        pts.add(createCell(2040, 2295));
        pts.add(createCell(3060, 2295));
        pts.add(createCell(3060, 3060));
        pts.add(createCell(2040, 3060));
        templs.add(new LayoutRegion(pts, 10, baseHeight, baseWidth));

        // This is the last template, and it is not followed by an increment.
        templates.add(createTemplate("g8_5", ResourceItem.ItemType.TITLE,
                "template/g8_5.png", templs, groupId, index, baseHeight));

        // The returned value is the index given to g8_5, not the next free one. Callers that add
        // more templates should start from this value plus one.
        return index;
    }

}
