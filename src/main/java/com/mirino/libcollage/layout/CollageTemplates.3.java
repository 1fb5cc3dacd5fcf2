package com.mirino.libcollage.layout;

import android.content.Context;

import org.win.lib.collagelib.layout.Template;
import org.win.lib.collagelib.layout.shape.Arrangement;
import org.win.lib.collagelib.layout.shape.Cell;
import org.win.lib.resource.ResourceBitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Generates list of collage templates
 */
public class CollageTemplates {

    /**
     * Appends eleven templates to templateList, each with seven cells, and numbers them from
     * templateCnt upward. The first block uses templateCnt as given and every later block
     * pre-increments it. A call with templateCnt = 20 therefore numbers the templates 20 through
     * 30 and returns 30. The first three templates build corners with createScaledCell on a
     * 0..1024 range; the other eight use createCell on a 0..3060 range.
     */
    public int addTemplate3(List<Template> templateList, Context context, int width, int height, int category, int templateCnt) {
        {
            List<Arrangement> cells = new ArrayList<>();

            // Neighbouring cells repeat the exact same corner coordinates: (340, 225) appears in
            // three cells and (206, 512) in three. Moving a corner means editing every cell that
            // lists it, or the pieces will gap or overlap. The layout mirrors about 512 on both
            // axes, since 302 + 722, 340 + 684, 206 + 818 and 225 + 799 all sum to 1024.
            List<Cell> points = new ArrayList<Cell>();
            // Every polygon in this method lists its corners in the same winding, which is
            // clockwise when y grows downward, starting from its top-left-most corner. New cells
            // should follow that order.
            points.add(createScaledCell(0, 0));
            points.add(createScaledCell(302, 0));
            points.add(createScaledCell(340, 225));
            points.add(createScaledCell(206, 512));
            points.add(createScaledCell(0, 512));
            // Every cell in this method passes the same 10 and gives height before width. Keep
            // that argument order when adding cells.
            cells.add(new Arrangement(points, 10, height, width));
            // Each cell gets a fresh list, so no two Arrangements are handed the same list object.
            points = new ArrayList<>();
            points.add(createScaledCell(302, 0));
            points.add(createScaledCell(722, 0));
            points.add(createScaledCell(684, 225));
            points.add(createScaledCell(340, 225));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(722, 0));
            points.add(createScaledCell(1024, 0));
            points.add(createScaledCell(1024, 512));
            points.add(createScaledCell(818, 512));
            points.add(createScaledCell(684, 225));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            // This is the central hexagon. Its top and bottom edges run from x = 340 to 684 at y =
            // 225 and y = 799, and its side points sit at x = 206 and x = 818 on the midline y =
            // 512.
            points.add(createScaledCell(340, 225));
            points.add(createScaledCell(684, 225));
            points.add(createScaledCell(818, 512));
            points.add(createScaledCell(684, 799));
            points.add(createScaledCell(340, 799));
            points.add(createScaledCell(206, 512));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(0, 512));
            points.add(createScaledCell(206, 512));
            points.add(createScaledCell(340, 799));
            points.add(createScaledCell(302, 1024));
            points.add(createScaledCell(0, 1024));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(818, 512));
            points.add(createScaledCell(1024, 512));
            points.add(createScaledCell(1024, 1024));
            points.add(createScaledCell(722, 1024));
            points.add(createScaledCell(684, 799));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(340, 799));
            points.add(createScaledCell(684, 799));
            points.add(createScaledCell(722, 1024));
            points.add(createScaledCell(302, 1024));
            cells.add(new Arrangement(points, 10, height, width));
            // The asset path is "template/" plus the template name plus ".png", so rename both
            // together. This first template takes templateCnt unchanged; each later one uses
            // ++templateCnt.
            templateList.add(createTemplate("g7_n_1", ResourceBitmap.ImageType.TITLE, "template/g7_n_1.png", cells, category, templateCnt, height));
        }
        {
            List<Arrangement> cells = new ArrayList<>();

            List<Cell> points = new ArrayList<Cell>();
            points.add(createScaledCell(0, 0));
            points.add(createScaledCell(582, 0));
            points.add(createScaledCell(684, 225));
            points.add(createScaledCell(0, 225));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(582, 0));
            points.add(createScaledCell(1024, 0));
            points.add(createScaledCell(818, 512));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(1024, 0));
            points.add(createScaledCell(1024, 799));
            points.add(createScaledCell(684, 799));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(342, 225));
            points.add(createScaledCell(684, 225));
            points.add(createScaledCell(809, 503));
            points.add(createScaledCell(684, 801));
            points.add(createScaledCell(342, 801));
            points.add(createScaledCell(212, 518));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(340, 799));
            points.add(createScaledCell(1024, 799));
            points.add(createScaledCell(1024, 1024));
            points.add(createScaledCell(442, 1024));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(206, 512));
            points.add(createScaledCell(442, 1024));
            points.add(createScaledCell(0, 1024));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(0, 225));
            points.add(createScaledCell(340, 225));
            points.add(createScaledCell(0, 1024));
            cells.add(new Arrangement(points, 10, height, width));
            // The pre-increment updates templateCnt itself, so the value returned at the end is
            // the number given to the last template.
            templateList.add(createTemplate("g7_n_2", ResourceBitmap.ImageType.TITLE, "template/g7_n_2.png", cells, category, ++templateCnt, height));
        }
        {
            List<Arrangement> cells = new ArrayList<>();

            List<Cell> points = new ArrayList<Cell>();
            points.add(createScaledCell(0, 0));
            points.add(createScaledCell(512, 0));
            points.add(createScaledCell(512, 206));
            points.add(createScaledCell(225, 340));
            points.add(createScaledCell(0, 302));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(512, 0));
            points.add(createScaledCell(1024, 0));
            points.add(createScaledCell(1024, 302));
            points.add(createScaledCell(799, 340));
            points.add(createScaledCell(512, 206));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(0, 302));
            points.add(createScaledCell(225, 340));
            points.add(createScaledCell(225, 684));
            points.add(createScaledCell(0, 722));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(225, 340));
            points.add(createScaledCell(512, 206));
            points.add(createScaledCell(799, 340));
            points.add(createScaledCell(799, 684));
            points.add(createScaledCell(512, 818));
            points.add(createScaledCell(225, 684));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(799, 340));
            points.add(createScaledCell(1024, 302));
            points.add(createScaledCell(1024, 722));
            points.add(createScaledCell(799, 684));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(0, 722));
            points.add(createScaledCell(225, 684));
            points.add(createScaledCell(512, 819));
            points.add(createScaledCell(512, 1024));
            points.add(createScaledCell(0, 1024));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createScaledCell(512, 818));
            points.add(createScaledCell(799, 684));
            points.add(createScaledCell(1024, 722));
            points.add(createScaledCell(1024, 1024));
            points.add(createScaledCell(512, 1024));
            cells.add(new Arrangement(points, 10, height, width));
            templateList.add(createTemplate("g7_n_3", ResourceBitmap.ImageType.TITLE, "template/g7_n_3.png", cells, category, ++templateCnt, height));
        }
        {
            // Two rows of three 1020 squares, then one cell spanning the full width across the
            // bottom third.
            List<Arrangement> cells = new ArrayList<>();

            List<Cell> points = new ArrayList<Cell>();
            // From here on, each template's seven cells cover the whole 0..3060 square with no
            // overlap, on steps of 1020 = 3060 / 3. When changing a cell, check that the widths in
            // each row and the heights in each column still add up to 3060.
            points.add(createCell(0, 0));
            points.add(createCell(1020, 0));
            points.add(createCell(1020, 1020));
            points.add(createCell(0, 1020));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1020, 0));
            points.add(createCell(2040, 0));
            points.add(createCell(2040, 1020));
            points.add(createCell(1020, 1020));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 0));
            points.add(createCell(3060, 0));
            points.add(createCell(3060, 1020));
            points.add(createCell(2040, 1020));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 1020));
            points.add(createCell(1020, 1020));
            points.add(createCell(1020, 2040));
            points.add(createCell(0, 2040));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1020, 1020));
            points.add(createCell(2040, 1020));
            points.add(createCell(2040, 2040));
            points.add(createCell(1020, 2040));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 1020));
            points.add(createCell(3060, 1020));
            points.add(createCell(3060, 2040));
            points.add(createCell(2040, 2040));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 2040));
            points.add(createCell(3060, 2040));
            points.add(createCell(3060, 3060));
            points.add(createCell(0, 3060));
            cells.add(new Arrangement(points, 10, height, width));
            templateList.add(createTemplate("g7_1", ResourceBitmap.ImageType.TITLE, "template/g7_1.png", cells, category, ++templateCnt, height));
        }

        {
            // A row of three squares, a full-width middle band, then another row of three squares.
            List<Arrangement> cells = new ArrayList<>();

            List<Cell> points = new ArrayList<Cell>();
            points.add(createCell(0, 0));
            points.add(createCell(1020, 0));
            points.add(createCell(1020, 1020));
            points.add(createCell(0, 1020));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1020, 0));
            points.add(createCell(2040, 0));
            points.add(createCell(2040, 1020));
            points.add(createCell(1020, 1020));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 0));
            points.add(createCell(3060, 0));
            points.add(createCell(3060, 1020));
            points.add(createCell(2040, 1020));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 1020));
            points.add(createCell(3060, 1020));
            points.add(createCell(3060, 2040));
            points.add(createCell(0, 2040));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 2040));
            points.add(createCell(1020, 2040));
            points.add(createCell(1020, 3060));
            points.add(createCell(0, 3060));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1020, 2040));
            points.add(createCell(2040, 2040));
            points.add(createCell(2040, 3060));
            points.add(createCell(1020, 3060));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 2040));
            points.add(createCell(3060, 2040));
            points.add(createCell(3060, 3060));
            points.add(createCell(2040, 3060));
            cells.add(new Arrangement(points, 10, height, width));
            templateList.add(createTemplate("g7_2", ResourceBitmap.ImageType.TITLE, "template/g7_2.png", cells, category, ++templateCnt, height));
        }

        {
            // The first two rows split at x = 2040 into a two-thirds cell and a one-third cell.
            // The bottom row is three squares.
            List<Arrangement> cells = new ArrayList<>();

            List<Cell> points = new ArrayList<Cell>();
            points.add(createCell(0, 0));
            points.add(createCell(2040, 0));
            points.add(createCell(2040, 1020));
            points.add(createCell(0, 1020));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 0));
            points.add(createCell(3060, 0));
            points.add(createCell(3060, 1020));
            points.add(createCell(2040, 1020));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 1020));
            points.add(createCell(2040, 1020));
            points.add(createCell(2040, 2040));
            points.add(createCell(0, 2040));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 1020));
            points.add(createCell(3060, 1020));
            points.add(createCell(3060, 2040));
            points.add(createCell(2040, 2040));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 2040));
            points.add(createCell(1020, 2040));
            points.add(createCell(1020, 3060));
            points.add(createCell(0, 3060));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1020, 2040));
            points.add(createCell(2040, 2040));
            points.add(createCell(2040, 3060));
            points.add(createCell(1020, 3060));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 2040));
            points.add(createCell(3060, 2040));
            points.add(createCell(3060, 3060));
            points.add(createCell(2040, 3060));
            cells.add(new Arrangement(points, 10, height, width));
            templateList.add(createTemplate("g7_3", ResourceBitmap.ImageType.TITLE, "template/g7_3.png", cells, category, ++templateCnt, height));
        }

        {
            // The top row splits at x = 1224, which is 0.4 × 3060. The middle row splits at 1530,
            // half of 3060, and the bottom row is three 1020 squares.
            List<Arrangement> cells = new ArrayList<>();

            List<Cell> points = new ArrayList<Cell>();
            points.add(createCell(0, 0));
            points.add(createCell(1224, 0));
            points.add(createCell(1224, 1020));
            points.add(createCell(0, 1020));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1224, 0));
            points.add(createCell(3060, 0));
            points.add(createCell(3060, 1020));
            points.add(createCell(1224, 1020));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 1020));
            points.add(createCell(1530, 1020));
            points.add(createCell(1530, 2040));
            points.add(createCell(0, 2040));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1530, 1020));
            points.add(createCell(3060, 1020));
            points.add(createCell(3060, 2040));
            points.add(createCell(1530, 2040));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 2040));
            points.add(createCell(1020, 2040));
            points.add(createCell(1020, 3060));
            points.add(createCell(0, 3060));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1020, 2040));
            points.add(createCell(2040, 2040));
            points.add(createCell(2040, 3060));
            points.add(createCell(1020, 3060));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 2040));
            points.add(createCell(3060, 2040));
            points.add(createCell(3060, 3060));
            points.add(createCell(2040, 3060));
            cells.add(new Arrangement(points, 10, height, width));
            templateList.add(createTemplate("g7_4", ResourceBitmap.ImageType.TITLE, "template/g7_4.png", cells, category, ++templateCnt, height));
        }

        {
            // Cells are listed column by column. First comes the left column of three 2040 × 1020
            // bands, then the right column of four cells 765 high, where 765 = 3060 / 4 (edges at
            // 765, 1530 and 2295).
            List<Arrangement> cells = new ArrayList<>();

            List<Cell> points = new ArrayList<Cell>();
            points.add(createCell(0, 0));
            points.add(createCell(2040, 0));
            points.add(createCell(2040, 1020));
            points.add(createCell(0, 1020));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 1020));
            points.add(createCell(2040, 1020));
            points.add(createCell(2040, 2040));
            points.add(createCell(0, 2040));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 2040));
            points.add(createCell(2040, 2040));
            points.add(createCell(2040, 3060));
            points.add(createCell(0, 3060));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 0));
            points.add(createCell(3060, 0));
            points.add(createCell(3060, 765));
            points.add(createCell(2040, 765));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 765));
            points.add(createCell(3060, 765));
            points.add(createCell(3060, 1530));
            points.add(createCell(2040, 1530));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 1530));
            points.add(createCell(3060, 1530));
            points.add(createCell(3060, 2295));
            points.add(createCell(2040, 2295));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 2295));
            points.add(createCell(3060, 2295));
            points.add(createCell(3060, 3060));
            points.add(createCell(2040, 3060));
            cells.add(new Arrangement(points, 10, height, width));
            templateList.add(createTemplate("g7_5", ResourceBitmap.ImageType.TITLE, "template/g7_5.png", cells, category, ++templateCnt, height));
        }

        {
            // The top row is 1020 then 2040 wide, the middle row is three squares, and the bottom
            // row is 2040 then 1020 wide.
            List<Arrangement> cells = new ArrayList<>();

            List<Cell> points = new ArrayList<Cell>();
            points.add(createCell(0, 0));
            points.add(createCell(1020, 0));
            points.add(createCell(1020, 1020));
            points.add(createCell(0, 1020));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1020, 0));
            points.add(createCell(3060, 0));
            points.add(createCell(3060, 1020));
            points.add(createCell(1020, 1020));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 1020));
            points.add(createCell(1020, 1020));
            points.add(createCell(1020, 2040));
            points.add(createCell(0, 2040));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1020, 1020));
            points.add(createCell(2040, 1020));
            points.add(createCell(2040, 2040));
            points.add(createCell(1020, 2040));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 1020));
            points.add(createCell(3060, 1020));
            points.add(createCell(3060, 2040));
            points.add(createCell(2040, 2040));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 2040));
            points.add(createCell(2040, 2040));
            points.add(createCell(2040, 3060));
            points.add(createCell(0, 3060));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2040, 2040));
            points.add(createCell(3060, 2040));
            points.add(createCell(3060, 3060));
            points.add(createCell(2040, 3060));
            cells.add(new Arrangement(points, 10, height, width));
            templateList.add(createTemplate("g7_6", ResourceBitmap.ImageType.TITLE, "template/g7_6.png", cells, category, ++templateCnt, height));
        }

        {
            // A full-height strip 765 wide sits on the left. Three more 765-wide columns follow,
            // each split at y = 1530 and listed top cell first.
            List<Arrangement> cells = new ArrayList<>();

            List<Cell> points = new ArrayList<Cell>();
            points.add(createCell(0, 0));
            points.add(createCell(765, 0));
            points.add(createCell(765, 3060));
            points.add(createCell(0, 3060));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(765, 0));
            points.add(createCell(1530, 0));
            points.add(createCell(1530, 1530));
            points.add(createCell(765, 1530));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(765, 1530));
            points.add(createCell(1530, 1530));
            points.add(createCell(1530, 3060));
            points.add(createCell(765, 3060));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1530, 0));
            points.add(createCell(2295, 0));
            points.add(createCell(2295, 1530));
            points.add(createCell(1530, 1530));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1530, 1530));
            points.add(createCell(2295, 1530));
            points.add(createCell(2295, 3060));
            points.add(createCell(1530, 3060));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2295, 0));
            points.add(createCell(3060, 0));
            points.add(createCell(3060, 1530));
            points.add(createCell(2295, 1530));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2295, 1530));
            points.add(createCell(3060, 1530));
            points.add(createCell(3060, 3060));
            points.add(createCell(2295, 3060));
            cells.add(new Arrangement(points, 10, height, width));
            templateList.add(createTemplate("g7_7", ResourceBitmap.ImageType.TITLE, "template/g7_7.png", cells, category, ++templateCnt, height));
        }

        {
            // The left column holds three 1020 squares. The right block splits at y = 1836, which
            // is 0.6 × 3060. Its top row is 1220 then 820 wide (1020 + 1220 = 2240, 2240 + 820 =
            // 3060). Its bottom row swaps to 820 then 1220 (1020 + 820 = 1840), so the inner
            // vertical splits of the two rows do not line up.
            List<Arrangement> cells = new ArrayList<>();

            List<Cell> points = new ArrayList<Cell>();
            points.add(createCell(0, 0));
            points.add(createCell(1020, 0));
            points.add(createCell(1020, 1020));
            points.add(createCell(0, 1020));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 1020));
            points.add(createCell(1020, 1020));
            points.add(createCell(1020, 2040));
            points.add(createCell(0, 2040));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(0, 2040));
            points.add(createCell(1020, 2040));
            points.add(createCell(1020, 3060));
            points.add(createCell(0, 3060));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1020, 0));
            points.add(createCell(2240, 0));
            points.add(createCell(2240, 1836));
            points.add(createCell(1020, 1836));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(2240, 0));
            points.add(createCell(3060, 0));
            points.add(createCell(3060, 1836));
            points.add(createCell(2240, 1836));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1020, 1836));
            points.add(createCell(1840, 1836));
            points.add(createCell(1840, 3060));
            points.add(createCell(1020, 3060));
            cells.add(new Arrangement(points, 10, height, width));
            points = new ArrayList<>();
            points.add(createCell(1840, 1836));
            points.add(createCell(3060, 1836));
            points.add(createCell(3060, 3060));
            points.add(createCell(1840, 3060));
            cells.add(new Arrangement(points, 10, height, width));
            templateList.add(createTemplate("g7_8", ResourceBitmap.ImageType.TITLE, "template/g7_8.png", cells, category, ++templateCnt, height));
        }

        // returns the index given to the last template added
        return templateCnt;
    }
}
