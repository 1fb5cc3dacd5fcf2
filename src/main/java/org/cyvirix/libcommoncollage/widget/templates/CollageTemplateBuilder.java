/*
 * Builds collage layouts and appends them, as CollageTemplate objects, to a list the caller owns.
 * The layouts in addGroup5Templates, plus two in addGroup6Templates, are spelled out in code: each
 * region is a polygon with vertices in a fixed 0–3060 square, made by createPoint,
 * createIndexedPoint or createScaledPoint, wrapped in a CollageRegion and bundled by
 * buildTemplate. All other layouts come from createFolderTemplate, which records only asset paths
 * under template/<category>/<n>/ with a category of 6, 7, 8 or 9. Each addGroup method takes a
 * starting id, bumps a local counter as it adds templates and returns that counter, so the calls
 * can be chained.
 */
package org.cyvirix.libcommoncollage.widget.templates;

import android.content.Context;
import android.graphics.Point;

import org.win.lib.collagelib.template.CollageTemplate;
import org.win.lib.collagelib.template.layout.CollagePoint;
import org.win.lib.collagelib.template.layout.CollageRegion;

import org.win.lib.resource.ResourceBitmap;
import org.win.lib.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state besides the Context. Every template is rebuilt from literals on each call, and
 * nothing checks what the list already holds, so calling an addGroup method twice on the same list
 * appends a second copy of each template.
 */
public class CollageTemplateBuilder {
	/**
	 * Set once by the constructor and read only by createFolderTemplate, which hands it to each
	 * folder template. The addGroup methods take their own context parameter, which shadows this
	 * field inside them; the masked regions in addGroup5Templates use that parameter, not this
	 * field.
	 */
	private Context context;
	
	/**
	 * Stores the context as given, with no check, so a null context is passed unchanged to
	 * setContext on every folder template.
	 */
	public CollageTemplateBuilder(Context _context) {
		context = _context;
	}
	
	/**
	 * Appends twenty-two templates, each with exactly five regions, in a fixed order from g5_16
	 * through g5_n_2, and returns idx plus 22. Vertex coordinates are literals in a 0–3060 square
	 * that do not depend on width or height; those two are forwarded to the CollageRegion
	 * constructors, and width also goes to buildTemplate as the template size. The list must
	 * support add, or the first add throws before anything else is built.
	 */
	public int addGroup5Templates (
			List<CollageTemplate> templates, Context context , 
			int height , int width , int group , int idx) 
	{
		// Every local starts as null and is reassigned block by block. Only templateId carries
		// information from one template to the next; the others are overwritten for each region or
		// each template.
		CollageTemplate template = null;
		// Running id: it starts at idx, gains one after each template is added, and is the value
		// returned.
		int templateId = idx;
		List<CollageRegion> regions = null;
		CollageRegion region = null;
		List<CollagePoint> points = null;
		CollagePoint point = null;
		// A new regions list is made for each template, so no two templates share a regions list
		// even though the same local variable is reused.
		regions = new ArrayList<CollageRegion>();
		points = new ArrayList<CollagePoint>();
		// g5_16: two rows of two cells above a full-width strip. The top row splits at x = 1530
		// between y = 0 and 1020, the middle row splits at x = 1530 between 1020 and 2040, and the
		// last region spans 2040 to 3060. Each region lists its vertices as top-left, top-right,
		// bottom-right, bottom-left.
		point = this.createPoint(0,0);
		points.add(point);
		// createIndexedPoint attaches two extra numbers to a vertex. Here (1530,0) gets 1 and 0,
		// and the same coordinate with the same pair opens the next region, so the corner shared
		// by the two top cells carries matching values in both.
		point = this.createIndexedPoint(1530,0,1,0);
		points.add(point);
		point = this.createIndexedPoint(1530,1020,1,1);
		points.add(point);
		point = this.createIndexedPoint(0,1020,0,1);
		points.add(point);
		// Every region in this method that has no mask is built with the same three trailing
		// arguments: the constant 10, then width and height as passed in.
		region = new CollageRegion(points , 10 , width , height);
		regions.add(region);

		// Reassigning points, rather than clearing and reusing it, leaves the list already passed
		// to the previous CollageRegion exactly as it was.
		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(1530,0,1,0);
		points.add(point);
		// Outer frame corners in this template are built with createPoint, so they carry no edge
		// or anchor values; only the divider vertices are indexed.
		point = this.createPoint(3060,0);
		points.add(point);
		point = this.createIndexedPoint(3060,1020,0,1);
		points.add(point);
		point = this.createIndexedPoint(1530,1020,1,1);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(0,1020,0,1);
		points.add(point);
		// The middle row tags (1530,1020) with 2 and 1, while the top row tagged the same
		// coordinate with 1 and 1. So the pair depends on which row's cells use the vertex, and
		// both middle-row cells use it with the same pair.
		point = this.createIndexedPoint(1530,1020,2,1);
		points.add(point);
		point = this.createIndexedPoint(1530,2040,2,2);
		points.add(point);
		point = this.createIndexedPoint(0,2040,0,2);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(1530,1020,2,1);
		points.add(point);
		point = this.createIndexedPoint(3060,1020,0,1);
		points.add(point);
		point = this.createIndexedPoint(3060,2040,0,2);
		points.add(point);
		point = this.createIndexedPoint(1530,2040,2,2);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		// Bottom strip, full width from y = 2040. Its two upper vertices repeat the (0,2040,0,2)
		// and (3060,2040,0,2) values used by the middle row.
		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(0,2040,0,2);
		points.add(point);
		point = this.createIndexedPoint(3060,2040,0,2);
		points.add(point);
		point = this.createPoint(3060,3060);
		points.add(point);
		point = this.createPoint(0,3060);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		// buildTemplate uses template/g5_16.png as both the icon and the image, sets
		// FitType.TITLE, and stores width as the template's width, height and border.
		template = this.buildTemplate("g5_16",ResourceBitmap.FitType.TITLE, "template/g5_16.png", regions, group, templateId, width);
		templates.add(template);
		// Incremented once after each add, so the counter always equals idx plus the number of
		// templates added so far.
		templateId += 1;
		// g5_17: a top strip from y = 0 to 936, a middle row of three cells split at x = 1022 and
		// 2055 between y = 936 and 2081, and a bottom strip from 2081 to 3060. The three middle
		// widths are 1022, 1033 and 1005.
		regions = new ArrayList<CollageRegion>();
		points = new ArrayList<CollagePoint>();
		point = this.createPoint(0,0);
		points.add(point);
		// Unlike in g5_16, the top-right frame corner here is an indexed point with 0 and 0. The
		// bottom-left corner of the last region is built the same way, while (0,0) and (3060,3060)
		// stay plain.
		point = this.createIndexedPoint(3060,0,0,0);
		points.add(point);
		point = this.createIndexedPoint(3060,936,0,1);
		points.add(point);
		point = this.createIndexedPoint(0,936,0,1);
		points.add(point);
		
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		// The middle row's vertices carry 1 on the upper edge and 2 on the lower edge as their
		// second value. The first value is 0 at the frame and 1 or 2 on the two inner dividers.
		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(0,936,0,1);
		points.add(point);
		point = this.createIndexedPoint(1022,936,1,1);
		points.add(point);
		point = this.createIndexedPoint(1022,2081,1,2);
		points.add(point);
		point = this.createIndexedPoint(0,2081,0,2);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(1022,936,1,1);
		points.add(point);
		point = this.createIndexedPoint(2055,936,2,1);
		points.add(point);
		point = this.createIndexedPoint(2055,2081,2,2);
		points.add(point);
		point = this.createIndexedPoint(1022,2081,1,2);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(2055,936,2,1);
		points.add(point);
		point = this.createIndexedPoint(3060,936,0,1);
		points.add(point);
		point = this.createIndexedPoint(3060,2081,0,2);
		points.add(point);
		point = this.createIndexedPoint(2055,2081,2,2);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(0,2081,0,2);
		points.add(point);
		point = this.createIndexedPoint(3060,2081,0,2);
		points.add(point);
		point = this.createPoint(3060,3060);
		points.add(point);
		point = this.createIndexedPoint(0,3060,0,0);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		template = this.buildTemplate("g5_17",ResourceBitmap.FitType.TITLE, "template/g5_17.png", regions, group, templateId, width);
		templates.add(template);
		templateId += 1;
		// g5_19: a tilted middle band. Its top edge goes from y = 1169 at x = 0 through (986,1073)
		// and (1998,975) to y = 870 at x = 3060. Its bottom edge goes from 1932 through (986,2028)
		// and (1998,2126) to 2230. The band is 763 tall at the left edge and 1360 at the right. It
		// is cut into three columns at x = 986 and 1998, with the top and bottom regions filling
		// the rest.
		regions = new ArrayList<CollageRegion>();
		points = new ArrayList<CollagePoint>();
		point = this.createPoint(0,0);
		points.add(point);
		point = this.createIndexedPoint(3060,0,0,0);
		points.add(point);
		// Every indexed vertex in this template has 0 as its first value. The second is 1 on the
		// band's upper edge, 2 on its lower edge, and 0 on the two frame corners.
		point = this.createIndexedPoint(3060,870,0,1);
		points.add(point);
		point = this.createIndexedPoint(0,1169,0,1);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(0,1169,0,1);
		points.add(point);
		point = this.createIndexedPoint(986,1073,0,1);
		points.add(point);
		point = this.createIndexedPoint(986,2028,0,2);
		points.add(point);
		point = this.createIndexedPoint(0,1932,0,2);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(986,1073,0,1);
		points.add(point);
		point = this.createIndexedPoint(1998,975,0,1);
		points.add(point);
		point = this.createIndexedPoint(1998,2126,0,2);
		points.add(point);
		point = this.createIndexedPoint(986,2028,0,2);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(1998,975,0,1);
		points.add(point);
		point = this.createIndexedPoint(3060,870,0,1);
		points.add(point);
		point = this.createIndexedPoint(3060,2230,0,2);
		points.add(point);
		point = this.createIndexedPoint(1998,2126,0,2);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(0,1932,0,2);
		points.add(point);
		point = this.createIndexedPoint(3060,2230,0,2);
		points.add(point);
		point = this.createPoint(3060,3060);
		points.add(point);
		point = this.createIndexedPoint(0,3060,0,0);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		template = this.buildTemplate("g5_19",ResourceBitmap.FitType.TITLE, "template/g5_19.png", regions, group, templateId, width);
		templates.add(template);
		templateId += 1;
		// g5_20: roughly the left–right mirror of g5_19. The band's top edge runs from y = 829 at
		// the left to 1126 at the right, and its bottom edge from 2188 to 1889, so the band is
		// 1359 tall at the left and 763 at the right. Its columns split at x = 1058 and 2070.
		regions = new ArrayList<CollageRegion>();
		points = new ArrayList<CollagePoint>();
		point = this.createPoint(0,0);
		points.add(point);
		point = this.createIndexedPoint(3060,0,0,0);
		points.add(point);
		point = this.createIndexedPoint(3060,1126,0,1);
		points.add(point);
		point = this.createIndexedPoint(0,829,0,1);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(0,829,0,1);
		points.add(point);
		point = this.createIndexedPoint(1058,933,0,1);
		points.add(point);
		point = this.createIndexedPoint(1058,2084,0,2);
		points.add(point);
		point = this.createIndexedPoint(0,2188,0,2);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(1058,933,0,1);
		points.add(point);
		point = this.createIndexedPoint(2070,1031,0,1);
		points.add(point);
		point = this.createIndexedPoint(2070,1986,0,2);
		points.add(point);
		point = this.createIndexedPoint(1058,2084,0,2);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(2070,1031,0,1);
		points.add(point);
		point = this.createIndexedPoint(3060,1126,0,1);
		points.add(point);
		point = this.createIndexedPoint(3060,1889,0,2);
		points.add(point);
		point = this.createIndexedPoint(2070,1986,0,2);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(0,2188,0,2);
		points.add(point);
		point = this.createIndexedPoint(3060,1889,0,2);
		points.add(point);
		point = this.createPoint(3060,3060);
		points.add(point);
		point = this.createIndexedPoint(0,3060,0,0);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		template = this.buildTemplate("g5_20",ResourceBitmap.FitType.TITLE, "template/g5_20.png", regions, group, templateId, width);
		templates.add(template);
		templateId += 1;
		// g5_21: two rows meeting at y = 1551. The top row has three cells whose dividers lean:
		// one runs from (869,0) to (1060,1551), the other from (2184,0) to (1992,1551). The bottom
		// row has two cells.
		regions = new ArrayList<CollageRegion>();
		points = new ArrayList<CollagePoint>();
		point = this.createPoint(0,0);
		points.add(point);
		point = this.createIndexedPoint(869,0,1,0);
		points.add(point);
		point = this.createIndexedPoint(1060,1551,1,1);
		points.add(point);
		point = this.createIndexedPoint(0,1551,0,1);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(869,0,1,0);
		points.add(point);
		point = this.createIndexedPoint(2184,0,2,0);
		points.add(point);
		point = this.createIndexedPoint(1992,1551,2,1);
		points.add(point);
		point = this.createIndexedPoint(1060,1551,1,1);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(2184,0,2,0);
		points.add(point);
		point = this.createIndexedPoint(3060,0,0,0);
		points.add(point);
		point = this.createIndexedPoint(3060,1551,0,1);
		points.add(point);
		point = this.createIndexedPoint(1992,1551,2,1);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		// Bottom-left cell. Its right edge leans from (1593,1551) to (1324,3060), so the cell is
		// 1593 wide at its top and 1324 wide at the frame; the bottom-right cell takes the
		// complement.
		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(0,1551,0,1);
		points.add(point);
		point = this.createIndexedPoint(1593,1551,3,1);
		points.add(point);
		point = this.createIndexedPoint(1324,3060,3,0);
		points.add(point);
		point = this.createIndexedPoint(0,3060,0,0);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(1593,1551,3,1);
		points.add(point);
		point = this.createIndexedPoint(3060,1551,0,1);
		points.add(point);
		point = this.createPoint(3060,3060);
		points.add(point);
		point = this.createIndexedPoint(1324,3060,3,0);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		template = this.buildTemplate("g5_21",ResourceBitmap.FitType.TITLE, "template/g5_21.png", regions, group, templateId, width);
		templates.add(template);
		templateId += 1;
		// g5_22: a diamond in the centre with four surrounding pieces. Every vertex is a
		// createPoint, so none carries edge or anchor values. The outer pieces are cut along
		// 45-degree lines that extend the diamond's sides. For example, the first piece's edge
		// from (2224,0) to (694,1530) lies on x + y = 2224, the same line as the diamond's side
		// from (1530,694) to (694,1530).
		regions = new ArrayList<CollageRegion>();
		points = new ArrayList<CollagePoint>();
		point = this.createPoint(0,0);
		points.add(point);
		point = this.createPoint(2224,0);
		points.add(point);
		point = this.createPoint(694,1530);
		points.add(point);
		point = this.createPoint(0,835);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createPoint(2224,0);
		points.add(point);
		point = this.createPoint(3060,0);
		points.add(point);
		point = this.createPoint(3060,2224);
		points.add(point);
		point = this.createPoint(1530,694);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		// Central diamond. Its diagonals run from (694,1530) to (2365,1530) and from (1530,694) to
		// (1530,2365), each 1671 long.
		points = new ArrayList<CollagePoint>();
		point = this.createPoint(1530,694);
		points.add(point);
		point = this.createPoint(2365,1530);
		points.add(point);
		point = this.createPoint(1530,2365);
		points.add(point);
		point = this.createPoint(694,1530);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createPoint(2365,1530);
		points.add(point);
		point = this.createPoint(3060,2224);
		points.add(point);
		point = this.createPoint(3060,3060);
		points.add(point);
		point = this.createPoint(834,3060);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createPoint(0,835);
		points.add(point);
		point = this.createPoint(1530,2365);
		points.add(point);
		point = this.createPoint(834,3060);
		points.add(point);
		point = this.createPoint(0,3060);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		template = this.buildTemplate("g5_22",ResourceBitmap.FitType.TITLE, "template/g5_22.png", regions, group, templateId, width);
		templates.add(template);
		templateId += 1;
		// g5_23: a pinwheel around a central square that spans 965 to 2094 on both axes. Around it
		// sit a left column 965 wide down to y = 2094, a top strip 965 high from x = 965, a right
		// column 966 wide from y = 965 down, and a bottom strip 966 high from x = 0 to 2094.
		regions = new ArrayList<CollageRegion>();
		points = new ArrayList<CollagePoint>();
		point = this.createPoint(0,0);
		points.add(point);
		point = this.createIndexedPoint(965,0,1,0);
		points.add(point);
		point = this.createIndexedPoint(965,2094,1,1);
		points.add(point);
		point = this.createIndexedPoint(0,2094,0,1);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(965,0,1,0);
		points.add(point);
		point = this.createPoint(3060,0);
		points.add(point);
		// The top strip's lower vertices carry 2 as their second value, and the central square's
		// lower vertices carry 1, so one number is not tied to one y coordinate across the whole
		// template.
		point = this.createIndexedPoint(3060,965,0,2);
		points.add(point);
		point = this.createIndexedPoint(965,965,1,2);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(965,965,1,2);
		points.add(point);
		point = this.createIndexedPoint(2094,965,2,2);
		points.add(point);
		point = this.createIndexedPoint(2094,2094,2,1);
		points.add(point);
		point = this.createIndexedPoint(965,2094,1,1);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(2094,965,2,2);
		points.add(point);
		point = this.createIndexedPoint(3060,965,0,2);
		points.add(point);
		point = this.createPoint(3060,3060);
		points.add(point);
		point = this.createIndexedPoint(2094,3060,2,0);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(0,2094,0,1);
		points.add(point);
		point = this.createIndexedPoint(2094,2094,2,1);
		points.add(point);
		point = this.createIndexedPoint(2094,3060,2,0);
		points.add(point);
		point = this.createPoint(0,3060);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		template = this.buildTemplate("g5_23",ResourceBitmap.FitType.TITLE, "template/g5_23.png", regions, group, templateId, width);
		templates.add(template);
		templateId += 1;
		// g5_24 is the only template in this method with three-vertex regions. Four corner
		// triangles are cut off by lines joining the edge midpoints (1530,0), (3060,1530),
		// (1530,3060) and (0,1530), and the fifth region is the diamond those midpoints enclose.
		// All vertices are plain createPoint values.
		regions = new ArrayList<CollageRegion>();
		points = new ArrayList<CollagePoint>();
		point = this.createPoint(0,0);
		points.add(point);
		point = this.createPoint(1530,0);
		points.add(point);
		point = this.createPoint(0,1530);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createPoint(1530,0);
		points.add(point);
		point = this.createPoint(3060,0);
		points.add(point);
		point = this.createPoint(3060,1530);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		// The central diamond has two 3060-long diagonals, so its area is 3060 × 3060 / 2, half
		// the frame; each corner triangle, 1530 × 1530 / 2, takes an eighth.
		points = new ArrayList<CollagePoint>();
		point = this.createPoint(1530,0);
		points.add(point);
		point = this.createPoint(3060,1530);
		points.add(point);
		point = this.createPoint(1530,3060);
		points.add(point);
		point = this.createPoint(0,1530);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createPoint(3060,1530);
		points.add(point);
		point = this.createPoint(3060,3060);
		points.add(point);
		point = this.createPoint(1530,3060);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createPoint(0,1530);
		points.add(point);
		point = this.createPoint(1530,3060);
		points.add(point);
		point = this.createPoint(0,3060);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		template = this.buildTemplate("g5_24",ResourceBitmap.FitType.TITLE, "template/g5_24.png", regions, group, templateId, width);
		templates.add(template);
		templateId += 1;
		// g5_25: a top band from y = 0 to 1167 split at x = 1105. Below it are a left block 1891
		// wide reaching the bottom frame and a right column from x = 1891 split at y = 2113.
		regions = new ArrayList<CollageRegion>();
		points = new ArrayList<CollagePoint>();
		point = this.createPoint(0,0);
		points.add(point);
		point = this.createIndexedPoint(1105,0,1,0);
		points.add(point);
		point = this.createIndexedPoint(1105,1167,1,1);
		points.add(point);
		point = this.createIndexedPoint(0,1167,0,1);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(1105,0,1,0);
		points.add(point);
		point = this.createIndexedPoint(3060,0,0,0);
		points.add(point);
		point = this.createIndexedPoint(3060,1167,0,1);
		points.add(point);
		point = this.createIndexedPoint(1105,1167,1,1);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(0,1167,0,1);
		points.add(point);
		point = this.createIndexedPoint(1891,1167,2,1);
		points.add(point);
		point = this.createIndexedPoint(1891,3060,2,0);
		points.add(point);
		point = this.createIndexedPoint(0,3060,0,0);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(1891,1167,2,1);
		points.add(point);
		point = this.createIndexedPoint(3060,1167,0,1);
		points.add(point);
		point = this.createIndexedPoint(3060,2113,0,2);
		points.add(point);
		point = this.createIndexedPoint(1891,2113,2,2);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(1891,2113,2,2);
		points.add(point);
		point = this.createIndexedPoint(3060,2113,0,2);
		points.add(point);
		point = this.createPoint(3060,3060);
		points.add(point);
		point = this.createIndexedPoint(1891,3060,2,0);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		template = this.buildTemplate("g5_25",ResourceBitmap.FitType.TITLE, "template/g5_25.png", regions, group, templateId, width);
		templates.add(template);
		templateId += 1;
		// g5_1: a full-width top strip 1020 high, then two rows split at x = 1530, covering y
		// 1020–2040 and 2040–3060. All three bands are 3060 / 3 = 1020 high.
		regions = new ArrayList<CollageRegion>();
		points = new ArrayList<CollagePoint>();
		point = this.createPoint(0,0);
		points.add(point);
		point = this.createPoint(3060,0);
		points.add(point);
		point = this.createIndexedPoint(3060,1020,0,1);
		points.add(point);
		point = this.createIndexedPoint(0,1020,0,1);
		points.add(point);
		region = new CollageRegion(points , 10 , width , height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(0,1020,0,1);
		points.add(point);
		point = this.createIndexedPoint(1530,1020,1,1);
		points.add(point);
		point = this.createIndexedPoint(1530,2040,1,2);
		points.add(point);
		point = this.createIndexedPoint(0,2040,0,2);
		points.add(point);
		region = new CollageRegion(points , 10 , width , height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(1530,1020,1,1);
		points.add(point);
		point = this.createIndexedPoint(3060,1020,0,1);
		points.add(point);
		point = this.createIndexedPoint(3060,2040,0,2);
		points.add(point);
		point = this.createIndexedPoint(1530,2040,1,2);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(0,2040,0,2);
		points.add(point);
		point = this.createIndexedPoint(1530,2040,2,2);
		points.add(point);
		point = this.createIndexedPoint(1530,3060,2,0);
		points.add(point);
		point = this.createPoint(0,3060);
		points.add(point);
		region = new CollageRegion(points , 10 , width , height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(1530,2040,2,2);
		points.add(point);
		point = this.createIndexedPoint(3060,2040,0,2);
		points.add(point);
		point = this.createPoint(3060,3060);
		points.add(point);
		point = this.createIndexedPoint(1530,3060,2,0);
		points.add(point);
		region = new CollageRegion(points , 10 , width , height);
		regions.add(region);

		template = this.buildTemplate("g5_1" , ResourceBitmap.FitType.TITLE, "template/g5_1.png", regions, group, templateId, width);
		templates.add(template);
		templateId += 1;
		// g5_2: a left column 1224 wide, split in half at y = 1530, and a right column from x =
		// 1224 split into three rows of 1020.
		regions = new ArrayList<CollageRegion>();
		points = new ArrayList<CollagePoint>();
		 point = this.createPoint(0,0);
		 points.add(point);
		 point = this.createIndexedPoint(1224,0,1,0);
		 points.add(point);
		 point = this.createIndexedPoint(1224,1530,1,1);
		 points.add(point);
		 point = this.createIndexedPoint(0,1530,0,1);
		 points.add(point);
		 region = new CollageRegion(points , 10 , width, height);
		 regions.add(region);

		 points = new ArrayList<CollagePoint>();
		 point = this.createIndexedPoint(0,1530,0,1);
		 points.add(point);
		 point = this.createIndexedPoint(1224,1530,1,1);
		 points.add(point);
		 point = this.createIndexedPoint(1224,3060,1,0);
		 points.add(point);
		 point = this.createPoint(0,3060);
		 points.add(point);
		 region = new CollageRegion(points , 10 , width, height);
		 regions.add(region);

		 points = new ArrayList<CollagePoint>();
		 point = this.createIndexedPoint(1224,0,1,0);
		 points.add(point);
		 point = this.createPoint(3060,0);
		 points.add(point);
		 // In the right column the second value counts the row boundaries: 2 at y = 1020 and 3 at
		 // y = 2040. The left column uses 1 at y = 1530 and 0 at the frame.
		 point = this.createIndexedPoint(3060,1020,0,2);
		 points.add(point);
		 point = this.createIndexedPoint(1224,1020,1,2);
		 points.add(point);
		 region = new CollageRegion(points , 10 , width, height);
		 regions.add(region);

		 points = new ArrayList<CollagePoint>();
		 point = this.createIndexedPoint(1224,1020,1,2);
		 points.add(point);
		 point = this.createIndexedPoint(3060,1020,0,2);
		 points.add(point);
		 point = this.createIndexedPoint(3060,2040,0,3);
		 points.add(point);
		 point = this.createIndexedPoint(1224,2040,1,3);
		 points.add(point);
		 region = new CollageRegion(points , 10 , width, height);
		 regions.add(region);

		 points = new ArrayList<CollagePoint>();
		 point = this.createIndexedPoint(1224,2040,1,3);
		 points.add(point);
		 point = this.createIndexedPoint(3060,2040,0,3);
		 points.add(point);
		 point = this.createPoint(3060,3060);
		 points.add(point);
		 point = this.createIndexedPoint(1224,3060,1,0);
		 points.add(point);
		 region = new CollageRegion(points , 10 , width, height);
		 regions.add(region);


		template = this.buildTemplate("g5_2" , ResourceBitmap.FitType.TITLE, "template/g5_2.png", regions, group, templateId, width);
		templates.add(template);
		templateId += 1;
		// g5_3: a top row split at x = 1020, a full-width middle strip, and a bottom row split at
		// x = 2040. Every band is 1020 high, so the top-left and bottom-right cells are 1020
		// square and their partners are 2040 by 1020.
		regions = new ArrayList<CollageRegion>();
		points = new ArrayList<CollagePoint>();
		point = this.createPoint(0,0);
		points.add(point);
		point = this.createIndexedPoint(1020,0,1,0);
		points.add(point);
		point = this.createIndexedPoint(1020,1020,1,1);
		points.add(point);
		point = this.createIndexedPoint(0,1020,0,1);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(1020,0,1,0);
		points.add(point);
		point = this.createPoint(3060,0);
		points.add(point);
		point = this.createIndexedPoint(3060,1020,0,1);
		points.add(point);
		point = this.createIndexedPoint(1020,1020,1,1);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(0,1020,0,1);
		points.add(point);
		point = this.createIndexedPoint(3060,1020,0,1);
		points.add(point);
		point = this.createIndexedPoint(3060,2040,0,2);
		points.add(point);
		point = this.createIndexedPoint(0,2040,0,2);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(0,2040,0,2);
		points.add(point);
		point = this.createIndexedPoint(2040,2040,2,2);
		points.add(point);
		point = this.createIndexedPoint(2040,3060,2,0);
		points.add(point);
		point = this.createPoint(0,3060);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(2040,2040,2,2);
		points.add(point);
		point = this.createIndexedPoint(3060,2040,0,2);
		points.add(point);
		point = this.createPoint(3060,3060);
		points.add(point);
		point = this.createIndexedPoint(2040,3060,2,0);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		template = this.buildTemplate("g5_3" , ResourceBitmap.FitType.TITLE, "template/g5_3.png", regions, group, templateId, width);
		templates.add(template);
		templateId += 1;
		// g5_5: a 2040 square in the top-left with a 1020-wide column beside it, above a bottom
		// row split at x = 1020 and 2040 into three 1020 squares.
		regions = new ArrayList<CollageRegion>();
		points = new ArrayList<CollagePoint>();
		point = this.createPoint(0,0);
		points.add(point);
		point = this.createIndexedPoint(2040,0,1,0);
		points.add(point);
		point = this.createIndexedPoint(2040,2040,1,1);
		points.add(point);
		point = this.createIndexedPoint(0,2040,0,1);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(2040,0,1,0);
		points.add(point);
		point = this.createPoint(3060,0);
		points.add(point);
		point = this.createIndexedPoint(3060,2040,0,1);
		points.add(point);
		point = this.createIndexedPoint(2040,2040,1,1);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(0,2040,0,1);
		points.add(point);
		point = this.createIndexedPoint(1020,2040,2,1);
		points.add(point);
		point = this.createIndexedPoint(1020,3060,2,0);
		points.add(point);
		point = this.createPoint(0,3060);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(1020,2040,2,1);
		points.add(point);
		point = this.createIndexedPoint(2040,2040,3,1);
		points.add(point);
		point = this.createIndexedPoint(2040,3060,3,0);
		points.add(point);
		point = this.createIndexedPoint(1020,3060,2,0);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(2040,2040,3,1);
		points.add(point);
		point = this.createIndexedPoint(3060,2040,0,1);
		points.add(point);
		point = this.createPoint(3060,3060);
		points.add(point);
		point = this.createIndexedPoint(2040,3060,3,0);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		template = this.buildTemplate("g5_5" , ResourceBitmap.FitType.TITLE, "template/g5_5.png", regions, group, templateId, width);
		templates.add(template);
		templateId += 1;
		// g5_6: a left block 2040 wide and full height. The right column is split at y = 765, 1530
		// and 2295 into four cells 765 high, since 3060 / 4 = 765.
		regions = new ArrayList<CollageRegion>();
		points = new ArrayList<CollagePoint>();
		point = this.createPoint(0,0);
		points.add(point);
		point = this.createIndexedPoint(2040,0,1,0);
		points.add(point);
		point = this.createIndexedPoint(2040,3060,1,0);
		points.add(point);
		point = this.createPoint(0,3060);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(2040,0,1,0);
		points.add(point);
		point = this.createPoint(3060,0);
		points.add(point);
		point = this.createIndexedPoint(3060,765,0,1);
		points.add(point);
		point = this.createIndexedPoint(2040,765,1,1);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(2040,765,1,1);
		points.add(point);
		point = this.createIndexedPoint(3060,765,0,1);
		points.add(point);
		point = this.createIndexedPoint(3060,1530,0,2);
		points.add(point);
		point = this.createIndexedPoint(2040,1530,1,2);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(2040,1530,1,2);
		points.add(point);
		point = this.createIndexedPoint(3060,1530,0,2);
		points.add(point);
		point = this.createIndexedPoint(3060,2295,0,3);
		points.add(point);
		point = this.createIndexedPoint(2040,2295,1,3);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(2040,2295,1,3);
		points.add(point);
		point = this.createIndexedPoint(3060,2295,0,3);
		points.add(point);
		point = this.createPoint(3060,3060);
		points.add(point);
		point = this.createIndexedPoint(2040,3060,1,0);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		template = this.buildTemplate("g5_6" , ResourceBitmap.FitType.TITLE, "template/g5_6.png", regions, group, templateId, width);
		templates.add(template);
		templateId += 1;
		// g5_7: a 2040 square in the top-left, two 1020 squares stacked to its right with the
		// split at y = 1020, and below them a row split at x = 1020 into a 1020 square and a 2040
		// by 1020 strip.
		regions = new ArrayList<CollageRegion>();
		points = new ArrayList<CollagePoint>();
		point = this.createPoint(0,0);
		points.add(point);
		point = this.createIndexedPoint(2040,0,1,0);
		points.add(point);
		point = this.createIndexedPoint(2040,2040,1,1);
		points.add(point);
		point = this.createIndexedPoint(0,2040,0,1);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(2040,0,1,0);
		points.add(point);
		point = this.createPoint(3060,0);
		points.add(point);
		point = this.createIndexedPoint(3060,1020,0,2);
		points.add(point);
		point = this.createIndexedPoint(2040,1020,1,2);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(2040,1020,1,2);
		points.add(point);
		point = this.createIndexedPoint(3060,1020,0,2);
		points.add(point);
		point = this.createIndexedPoint(3060,2040,0,1);
		points.add(point);
		point = this.createIndexedPoint(2040,2040,1,1);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(0,2040,0,1);
		points.add(point);
		point = this.createIndexedPoint(1020,2040,2,1);
		points.add(point);
		point = this.createIndexedPoint(1020,3060,2,0);
		points.add(point);
		point = this.createPoint(0,3060);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(1020,2040,2,1);
		points.add(point);
		point = this.createIndexedPoint(3060,2040,0,1);
		points.add(point);
		point = this.createPoint(3060,3060);
		points.add(point);
		point = this.createIndexedPoint(1020,3060,2,0);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		template = this.buildTemplate("g5_7" , ResourceBitmap.FitType.TITLE , "template/g5_7.png", regions, group, templateId, width);
		templates.add(template);
		templateId += 1;
		// g5_10: three columns 1020 wide. The left column is full height, and the middle and right
		// columns are each split at y = 1530.
		regions = new ArrayList<CollageRegion>();
		points = new ArrayList<CollagePoint>();
		point = this.createPoint(0,0);
		points.add(point);
		point = this.createIndexedPoint(1020,0,1,0);
		points.add(point);
		point = this.createIndexedPoint(1020,3060,1,0);
		points.add(point);
		point = this.createPoint(0,3060);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(1020,0,1,0);
		points.add(point);
		point = this.createIndexedPoint(2040,0,2,0);
		points.add(point);
		point = this.createIndexedPoint(2040,1530,2,1);
		points.add(point);
		point = this.createIndexedPoint(1020,1530,1,1);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(1020,1530,1,1);
		points.add(point);
		point = this.createIndexedPoint(2040,1530,2,1);
		points.add(point);
		point = this.createIndexedPoint(2040,3060,2,0);
		points.add(point);
		point = this.createIndexedPoint(1020,3060,1,0);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(2040,0,2,0);
		points.add(point);
		point = this.createPoint(3060,0);
		points.add(point);
		point = this.createIndexedPoint(3060,1530,0,2);
		points.add(point);
		point = this.createIndexedPoint(2040,1530,2,2);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(2040,1530,2,2);
		points.add(point);
		point = this.createIndexedPoint(3060,1530,0,2);
		points.add(point);
		point = this.createPoint(3060,3060);
		points.add(point);
		point = this.createIndexedPoint(2040,3060,2,0);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		template = this.buildTemplate("g5_10" , ResourceBitmap.FitType.TITLE , "template/g5_10.png", regions, group, templateId, width);
		templates.add(template);
		templateId += 1;
		// g5_15: a left column 1020 wide split at y = 2040, a top row of two 1020 squares starting
		// at x = 1020, and a 2040 square filling the lower right from (1020,1020) to the far frame
		// corner.
		regions = new ArrayList<CollageRegion>();
		points = new ArrayList<CollagePoint>();
		point = this.createPoint(0,0);
		points.add(point);
		point = this.createIndexedPoint(1020,0,1,0);
		points.add(point);
		point = this.createIndexedPoint(1020,2040,1,1);
		points.add(point);
		point = this.createIndexedPoint(0,2040,0,1);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(0,2040,0,1);
		points.add(point);
		point = this.createIndexedPoint(1020,2040,1,1);
		points.add(point);
		point = this.createIndexedPoint(1020,3060,1,0);
		points.add(point);
		point = this.createPoint(0,3060);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(1020,0,1,0);
		points.add(point);
		point = this.createIndexedPoint(2040,0,2,0);
		points.add(point);
		point = this.createIndexedPoint(2040,1020,2,2);
		points.add(point);
		point = this.createIndexedPoint(1020,1020,1,2);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(2040,0,2,0);
		points.add(point);
		point = this.createPoint(3060,0);
		points.add(point);
		point = this.createIndexedPoint(3060,1020,0,2);
		points.add(point);
		point = this.createIndexedPoint(2040,1020,2,2);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(1020,1020,1,2);
		points.add(point);
		point = this.createIndexedPoint(3060,1020,0,2);
		points.add(point);
		point = this.createPoint(3060,3060);
		points.add(point);
		point = this.createIndexedPoint(1020,3060,1,0);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		template = this.buildTemplate("g5_15" , ResourceBitmap.FitType.TITLE , "template/g5_15.png", regions, group, templateId, width);
		templates.add(template);
		templateId += 1;
		// g5_18: three bands 1020 high. The top band is split by a slanted line from (1970,0) to
		// (1689,1020), the middle band is whole, and the bottom band is split by a line from
		// (1346,2040) to (1053,3060).
		regions = new ArrayList<CollageRegion>();
		points = new ArrayList<CollagePoint>();
		point = this.createPoint(0,0);
		points.add(point);
		point = this.createIndexedPoint(1970,0,1,0);
		points.add(point);
		point = this.createIndexedPoint(1689,1020,1,1);
		points.add(point);
		point = this.createIndexedPoint(0,1020,0,1);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(1970,0,1,0);
		points.add(point);
		point = this.createPoint(3060,0);
		points.add(point);
		point = this.createIndexedPoint(3060,1020,0,1);
		points.add(point);
		point = this.createIndexedPoint(1689,1020,1,1);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(0,1020,0,1);
		points.add(point);
		point = this.createIndexedPoint(3060,1020,0,1);
		points.add(point);
		point = this.createIndexedPoint(3060,2040,0,2);
		points.add(point);
		point = this.createIndexedPoint(0,2040,0,2);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		// Bottom-left cell, 1346 wide at y = 2040 and 1053 wide at the frame because of the
		// slanted divider; the last region is its complement.
		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(0,2040,0,2);
		points.add(point);
		point = this.createIndexedPoint(1346,2040,2,2);
		points.add(point);
		point = this.createIndexedPoint(1053,3060,2,0);
		points.add(point);
		point = this.createPoint(0,3060);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createIndexedPoint(1346,2040,2,2);
		points.add(point);
		point = this.createIndexedPoint(3060,2040,0,2);
		points.add(point);
		point = this.createPoint(3060,3060);
		points.add(point);
		point = this.createIndexedPoint(1053,3060,2,0);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		template = this.buildTemplate("g5_18" , ResourceBitmap.FitType.TITLE , "template/g5_18.png", regions, group, templateId, width);
		templates.add(template);
		templateId += 1;
		// g5_n_0: four 1530 quadrants plus a central rectangle that overlaps all of them. Regions
		// are listed top-left, bottom-left, top-right, bottom-right, centre, with masks img1,
		// img4, img2, img3 and img5 from template/mask/5/g_5_h/, so the mask number does not
		// follow list order.
		regions = new ArrayList<CollageRegion>();
		points = new ArrayList<CollagePoint>();
		point = this.createPoint(0,0);
		points.add(point);
		point = this.createPoint(1530,0);
		points.add(point);
		point = this.createPoint(1530,1530);
		points.add(point);
		point = this.createPoint(0,1530);
		points.add(point);
		
		// Longer CollageRegion constructor: an asset path and the method's context parameter
		// follow the usual points, 10, width and height.
		region = new CollageRegion(points , 10 , width, height, 
				"template/mask/5/g_5_h/img1.png", context );
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createPoint(0,1530);
		points.add(point);
		point = this.createPoint(1530,1530);
		points.add(point);
		point = this.createPoint(1530,3060);
		points.add(point);
		point = this.createPoint(0,3060);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height, 
				"template/mask/5/g_5_h/img4.png", context );
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createPoint(1530,0);
		points.add(point);
		point = this.createPoint(3060,0);
		points.add(point);
		point = this.createPoint(3060,1530);
		points.add(point);
		point = this.createPoint(1530,1530);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height, 
				"template/mask/5/g_5_h/img2.png", context );
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createPoint(1530,1530);
		points.add(point);
		point = this.createPoint(3060,1530);
		points.add(point);
		point = this.createPoint(3060,3060);
		points.add(point);
		point = this.createPoint(1530,3060);
		points.add(point);
		region = new CollageRegion(points , 10,  width, height, 
				"template/mask/5/g_5_h/img3.png", context );
		regions.add(region);

		// Overlay rectangle from (622,764) to (2437,2295), 1815 wide and 1531 tall. It covers the
		// inner corner of every quadrant, so it overlaps the other four regions instead of sharing
		// edges with them.
		points = new ArrayList<CollagePoint>();
		point = this.createPoint(622,764);
		points.add(point);
		point = this.createPoint(2437,764);
		points.add(point);
		point = this.createPoint(2437,2295);
		points.add(point);
		point = this.createPoint(622,2295);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height, 
				"template/mask/5/g_5_h/img5.png", context );
		// In this template, only the overlay is passed to setMovable(false); the quadrants keep
		// whatever CollageRegion sets by default.
		region.setMovable(false);
		regions.add(region);

		template = this.buildTemplate("g5_n_0" , ResourceBitmap.FitType.TITLE , "template/g5_n_0.png", regions, group, templateId, 0);
		templates.add(template);
		templateId += 1;
		// g5_n_3: a frame of four trapezoids around a central square. Each has a mask from
		// template/mask/5/g5_n_3/, and each passes 0 as the second constructor argument where the
		// other templates in this method pass 10. Their inner vertices lie close to x and y = 935
		// and 2123.
		regions = new ArrayList<CollageRegion>();
		points = new ArrayList<CollagePoint>();
		point = this.createPoint(0,0);
		points.add(point);
		point = this.createPoint(3060,0);
		points.add(point);
		point = this.createPoint(2123,935);
		points.add(point);
		point = this.createPoint(934,935);
		points.add(point);
		region = new CollageRegion(points , 0 , width, width, 
				"template/mask/5/g5_n_3/1.png", context );
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createPoint(3060,0);
		points.add(point);
		point = this.createPoint(3060,3060);
		points.add(point);
		point = this.createPoint(2123,2124);
		points.add(point);
		point = this.createPoint(2122,934);
		points.add(point);
		region = new CollageRegion(points , 0 , width, width, 
				"template/mask/5/g5_n_3/2.png", context );
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createPoint(934,2123);
		points.add(point);
		point = this.createPoint(2125,2123);
		points.add(point);
		point = this.createPoint(3060,3060);
		points.add(point);
		point = this.createPoint(0,3060);
		points.add(point);
		region = new CollageRegion(points , 0 , width, width, 
				"template/mask/5/g5_n_3/4.png", context );
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createPoint(0,0);
		points.add(point);
		point = this.createPoint(937,935);
		points.add(point);
		point = this.createPoint(937,2123);
		points.add(point);
		point = this.createPoint(0,3060);
		points.add(point);
		region = new CollageRegion(points , 0 , width, width, 
				"template/mask/5/g5_n_3/5.png", context );
		regions.add(region);


		// Centre square from 689 to 2372, 1683 on a side. It extends past the trapezoids' inner
		// edges on all four sides, so it overlaps them.
		points = new ArrayList<CollagePoint>();
		point = this.createPoint(689, 689);
		points.add(point);
		point = this.createPoint(2372, 689);
		points.add(point);
		point = this.createPoint(2372, 2372);
		points.add(point);
		point = this.createPoint(689, 2372);
		points.add(point);
		region = new CollageRegion(points , 0 , width, width, 
				"template/mask/5/g5_n_3/3.png", context );
		// As in g5_n_0, only the centre region is passed to setMovable(false).
		region.setMovable(false);
		regions.add(region);

		template = this.buildTemplate("g5_n_3" , ResourceBitmap.FitType.TITLE , "template/g5_n_3.png", regions, group, templateId, width);
		templates.add(template);
		templateId += 1;
		// g5_n_1: the same four 1530 quadrants as g5_n_0, masked with img2 to img5 from
		// template/mask/5/g_5x/. The fifth region is a 1384 square from 838 to 2222, centred on
		// (1530,1530), which uses template/mask/mask_circle.png.
		regions = new ArrayList<CollageRegion>();
		points = new ArrayList<CollagePoint>();
		point = this.createPoint(0,0);
		points.add(point);
		point = this.createPoint(1530,0);
		points.add(point);
		point = this.createPoint(1530,1530);
		points.add(point);
		point = this.createPoint(0,1530);
		points.add(point);
		region = new CollageRegion(points , 10,  width, height, 
				"template/mask/5/g_5x/img2.png", context );
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createPoint(0,1530);
		points.add(point);
		point = this.createPoint(1530,1530);
		points.add(point);
		point = this.createPoint(1530,3060);
		points.add(point);
		point = this.createPoint(0,3060);
		points.add(point);
		region = new CollageRegion(points , 10,  width, height, 
				"template/mask/5/g_5x/img3.png", context );
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createPoint(1530,0);
		points.add(point);
		point = this.createPoint(3060,0);
		points.add(point);
		point = this.createPoint(3060,1530);
		points.add(point);
		point = this.createPoint(1530,1530);
		points.add(point);
		region = new CollageRegion(points , 10,  width, height, 
				"template/mask/5/g_5x/img4.png", context );
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createPoint(1530,1530);
		points.add(point);
		point = this.createPoint(3060,1530);
		points.add(point);
		point = this.createPoint(3060,3060);
		points.add(point);
		point = this.createPoint(1530,3060);
		points.add(point);
		region = new CollageRegion(points , 10,  width, height, 
				"template/mask/5/g_5x/img5.png", context );
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createPoint(838,838);
		points.add(point);
		point = this.createPoint(2222,838);
		points.add(point);
		point = this.createPoint(2222,2222);
		points.add(point);
		point = this.createPoint(838,2222);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height, 
				"template/mask/mask_circle.png", context );
		region.setMovable(false);
		regions.add(region);

		template = this.buildTemplate("g5_n_1" , ResourceBitmap.FitType.TITLE , "template/g5_n_1.png", regions, group, templateId, width);
		templates.add(template);
		templateId += 1;
		// g5_n_2: written on a 1024 grid and scaled by createScaledPoint, which maps 0 to 0, 256
		// to 765, 768 to 2295 and 1024 to 3060. The result is four trapezoids around a centre
		// square from (765,765) to (2295,2295).
		regions = new ArrayList<CollageRegion>();
		points = new ArrayList<CollagePoint>();
		point = this.createScaledPoint(0,0);
		points.add(point);
		point = this.createScaledPoint(1024,0);
		points.add(point);
		point = this.createScaledPoint(768,256);
		points.add(point);
		point = this.createScaledPoint(256,256);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createScaledPoint(0,0);
		points.add(point);
		point = this.createScaledPoint(256,256);
		points.add(point);
		point = this.createScaledPoint(256,768);
		points.add(point);
		point = this.createScaledPoint(0,1024);
		points.add(point);
		region = new CollageRegion(points , 10, width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createScaledPoint(1024,0);
		points.add(point);
		point = this.createScaledPoint(1024,1024);
		points.add(point);
		point = this.createScaledPoint(768,768);
		points.add(point);
		point = this.createScaledPoint(768,256);
		points.add(point);
		region = new CollageRegion(points , 10, width, height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createScaledPoint(256,768);
		points.add(point);
		point = this.createScaledPoint(768,768);
		points.add(point);
		point = this.createScaledPoint(1024,1024);
		points.add(point);
		point = this.createScaledPoint(0,1024);
		points.add(point);
		region = new CollageRegion(points , 10, width, height);
		regions.add(region);

		// Centre square; its corners are the inner corners of the four trapezoids, so the five
		// regions share edges without overlapping.
		points = new ArrayList<CollagePoint>();
		point = this.createScaledPoint(256,256);
		points.add(point);
		point = this.createScaledPoint(768,256);
		points.add(point);
		point = this.createScaledPoint(768,768);
		points.add(point);
		point = this.createScaledPoint(256,768);
		points.add(point);
		region = new CollageRegion(points , 10 , width, height);
		regions.add(region);

		template = this.buildTemplate("g5_n_2", ResourceBitmap.FitType.TITLE , "template/g5_n_2.png", regions, group, templateId, width);
		templates.add(template);
		templateId += 1;
		// Equals idx + 22, the first id this method did not use; passing it as the id of the next
		// addGroup call continues the numbering.
		return templateId;
	}

		
	/**
	 * Appends thirteen templates: the folder template g6_1, two six-region layouts built from the
	 * 1024 grid (g6_n_1 and g6_n_2), then the folder templates g6_4 through g6_13. Returns the
	 * local counter after its increments. The two built layouts forward width and height to every
	 * CollageRegion, as in addGroup5Templates.
	 */
	public int addGroup6Templates (List<CollageTemplate> templates , Context context , int height , int width , int group , int id)
	{
		int templateId = id;
		List<CollageRegion> regions = null;
		CollageRegion region = null;
		List<CollagePoint> points = null;
		CollagePoint point = null;
		// Folder templates get no regions here. createFolderTemplate only records the folder, its
		// icon.png and TemplateInfo.xml paths, category 6, the group argument as the group id, and
		// width as size and border.
		templates.add(this.createFolderTemplate("g6_1" , "template/6/1/",
				6 , 1 , "2" , width , group));
		templateId += 1;

		templateId += 1;
		// g6_n_1: four corner pentagons around a diamond. On the 1024 grid each pentagon is a 512
		// quadrant with its inner corner cut off by a line such as (512,150) to (150,512). The
		// diamond (512,150), (874,512), (512,874), (150,512) is split at x = 512 into two
		// triangles, which are the last two regions. After scaling, 150 becomes 448, 512 becomes
		// 1530 and 874 becomes 2612.
		regions = new ArrayList<CollageRegion>();
		points = new ArrayList<CollagePoint>();
		point = this.createScaledPoint(0,0);
		points.add(point);
		point = this.createScaledPoint(512,0);
		points.add(point);
		point = this.createScaledPoint(512,150);
		points.add(point);
		point = this.createScaledPoint(150,512);
		points.add(point);
		point = this.createScaledPoint(0,512);
		points.add(point);
		region = new CollageRegion(points , 10 , width , height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createScaledPoint(512,0);
		points.add(point);
		point = this.createScaledPoint(1024,0);
		points.add(point);
		point = this.createScaledPoint(1024,512);
		points.add(point);
		point = this.createScaledPoint(874,512);
		points.add(point);
		point = this.createScaledPoint(512,150);
		points.add(point);
		region = new CollageRegion(points , 10 , width , height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createScaledPoint(0,512);
		points.add(point);
		point = this.createScaledPoint(150,512);
		points.add(point);
		point = this.createScaledPoint(512,874);
		points.add(point);
		point = this.createScaledPoint(512,1024);
		points.add(point);
		point = this.createScaledPoint(0,1024);
		points.add(point);
		region = new CollageRegion(points , 10, width , height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createScaledPoint(874,512);
		points.add(point);
		point = this.createScaledPoint(1024,512);
		points.add(point);
		point = this.createScaledPoint(1024,1024);
		points.add(point);
		point = this.createScaledPoint(512,1024);
		points.add(point);
		point = this.createScaledPoint(512,874);
		points.add(point);
		region = new CollageRegion(points , 10 , width , height);
		regions.add(region);

		// Left half of the centre diamond, bounded on the right by x = 512, which is 1530 after
		// scaling.
		points = new ArrayList<CollagePoint>();
		point = this.createScaledPoint(512,150);
		points.add(point);
		point = this.createScaledPoint(512,874);
		points.add(point);
		point = this.createScaledPoint(150,512);
		points.add(point);
		region = new CollageRegion(points , 10 , width , height);
		regions.add(region);

		// Right half of the centre diamond; together with the previous triangle it fills the space
		// left by the four pentagons' cut corners.
		points = new ArrayList<CollagePoint>();
		point = this.createScaledPoint(512,150);
		points.add(point);
		point = this.createScaledPoint(874,512);
		points.add(point);
		point = this.createScaledPoint(512,874);
		points.add(point);
		region = new CollageRegion(points , 10 , width , height);
		regions.add(region);

		// Same buildTemplate pattern as the five-region layouts: one PNG path for both icon and
		// image, FitType.TITLE, and width as size and border.
		CollageTemplate template = this.buildTemplate("g6_n_1" , ResourceBitmap.FitType.TITLE , "template/g6_n_1.png",
				regions , group , templateId , width);
		templates.add(template);
		templateId += 1;
		// g6_n_2: the same four corner pentagons as g6_n_1. Only the centre differs: the diamond
		// is split at y = 512 into an upper triangle (512,150), (874,512), (150,512) and a lower
		// one (150,512), (874,512), (512,874).
		regions = new ArrayList<CollageRegion>();
		points = new ArrayList<CollagePoint>();
		point = this.createScaledPoint(0,0);
		points.add(point);
		point = this.createScaledPoint(512,0);
		points.add(point);
		point = this.createScaledPoint(512,150);
		points.add(point);
		point = this.createScaledPoint(150,512);
		points.add(point);
		point = this.createScaledPoint(0,512);
		points.add(point);
		region = new CollageRegion(points , 10 , width , height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createScaledPoint(512,0);
		points.add(point);
		point = this.createScaledPoint(1024,0);
		points.add(point);
		point = this.createScaledPoint(1024,512);
		points.add(point);
		point = this.createScaledPoint(874,512);
		points.add(point);
		point = this.createScaledPoint(512,150);
		points.add(point);
		region = new CollageRegion(points , 10 , width , height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createScaledPoint(0,512);
		points.add(point);
		point = this.createScaledPoint(150,512);
		points.add(point);
		point = this.createScaledPoint(512,874);
		points.add(point);
		point = this.createScaledPoint(512,1024);
		points.add(point);
		point = this.createScaledPoint(0,1024);
		points.add(point);
		region = new CollageRegion(points , 10 , width , height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createScaledPoint(874,512);
		points.add(point);
		point = this.createScaledPoint(1024,512);
		points.add(point);
		point = this.createScaledPoint(1024,1024);
		points.add(point);
		point = this.createScaledPoint(512,1024);
		points.add(point);
		point = this.createScaledPoint(512,874);
		points.add(point);
		region = new CollageRegion(points , 10 , width , height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createScaledPoint(512,150);
		points.add(point);
		point = this.createScaledPoint(874,512);
		points.add(point);
		point = this.createScaledPoint(150,512);
		points.add(point);
		region = new CollageRegion(points , 10 , width , height);
		regions.add(region);

		points = new ArrayList<CollagePoint>();
		point = this.createScaledPoint(150,512);
		points.add(point);
		point = this.createScaledPoint(874,512);
		points.add(point);
		point = this.createScaledPoint(512,874);
		points.add(point);
		region = new CollageRegion(points , 10 , width , height);
		regions.add(region);

		template = this.buildTemplate("g6_n_2" , ResourceBitmap.FitType.TITLE , "template/g6_n_2.png",
				regions , group , templateId , width);
		templates.add(template);
		templateId += 1;

		// The remaining ten templates, g6_4 to g6_13, differ only in name and folder number; each
		// add is followed by one increment of the counter.
		templates.add(this.createFolderTemplate("g6_4" , "template/6/4/",
				6 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g6_5" , "template/6/5/",
				6 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g6_6" , "template/6/6/",
				6 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g6_7" , "template/6/7/",
				6 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g6_8" , "template/6/8/",
				6 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g6_9" , "template/6/9/",
				6 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g6_10" , "template/6/10/",
				6 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g6_11" , "template/6/11/",
				6 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g6_12" , "template/6/12/",
				6 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g6_13" , "template/6/13/",
				6 , 1 , "2" , width , group));
		templateId += 1;
		return templateId;
	}


	/**
	 * Appends eleven folder templates, g7_1 to g7_11, each pointing at template/7/<n>/ with
	 * category 7, and returns id + 11. No regions are built here.
	 */
	public int addGroup7Templates (List<CollageTemplate> templates,
			Context context ,
			int height , int width , int group , int id)
	{
		int templateId = id;


		// The group argument reaches setGroupId through createFolderTemplate's last parameter;
		// width becomes the template's size and border.
		templates.add(this.createFolderTemplate("g7_1" , "template/7/1/",
				7 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g7_2" , "template/7/2/",
				7 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g7_3" , "template/7/3/",
				7 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g7_4" , "template/7/4/",
				7 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g7_5" , "template/7/5/",
				7 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g7_6" , "template/7/6/",
				7 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g7_7" , "template/7/7/",
				7 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g7_8" , "template/7/8/",
				7 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g7_9" , "template/7/9/",
				7 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g7_10" , "template/7/10/",
				7 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g7_11" , "template/7/11/",
				7 , 1 , "2" , width , group));
		templateId += 1;
		return templateId;

	}

	/**
	 * Appends ten folder templates, g8_1 to g8_10, each pointing at template/8/<n>/ with category
	 * 8, and returns id + 10.
	 */
	public int addGroup8Templates (List<CollageTemplate> templates,
			Context context  ,
			int height , int width , int group , int id)
	{
		int templateId = id;

		templates.add(this.createFolderTemplate("g8_1" , "template/8/1/",
				8 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g8_2" , "template/8/2/",
				8 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g8_3" , "template/8/3/",
				8 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g8_4" , "template/8/4/",
				8 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g8_5" , "template/8/5/",
				8 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g8_6" , "template/8/6/",
				8 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g8_7" , "template/8/7/",
				8 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g8_8" , "template/8/8/",
				8 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g8_9" , "template/8/9/",
				8 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g8_10" , "template/8/10/",
				8 , 1 , "2" , width , group));
		templateId += 1;
		return templateId;
	}


	/**
	 * Appends eleven folder templates, g9_1 to g9_11, each pointing at template/9/<n>/ with
	 * category 9, and returns id + 11.
	 */
	public int addGroup9Templates (List<CollageTemplate> templates ,
			Context context  , int height ,
			int width, int group , int id)
	{
		int templateId = id;

		templates.add(this.createFolderTemplate("g9_1" , "template/9/1/",
				9 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g9_2" , "template/9/2/",
				9 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g9_3" , "template/9/3/",
				9 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g9_4" , "template/9/4/",
				9 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g9_5" , "template/9/5/",
				9 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g9_6" , "template/9/6/",
				9 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g9_7" , "template/9/7/",
				9 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g9_8" , "template/9/8/",
				9 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g9_9" , "template/9/9/",
				9 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g9_10" , "template/9/10/",
				9 , 1 , "2" , width , group));
		templateId += 1;
		templates.add(this.createFolderTemplate("g9_11" , "template/9/11/",
				9 , 1 , "2" , width , group));
		templateId += 1;
		return templateId;
		
	}

	
	/**
	 * Bundles prebuilt regions into a template. The single imgPath serves as both icon file and
	 * image file, both typed ResourceType.ASSERT. border is stored as width, height and border
	 * alike, so every template built here is square. For example, g5_16 built with width 1080 gets
	 * width, height and border 1080, and icon and image template/g5_16.png.
	 */
	protected CollageTemplate buildTemplate (String name , ResourceBitmap.FitType kind
			, String imgPath , List<CollageRegion> regions , int group , 
			int idx , int border)
	{
		CollageTemplate template = new CollageTemplate();
		template.setName(name);
		template.setIconFileName(imgPath);
		template.setIconType(ResourceItem.ResourceType.ASSERT);
		template.setWidth(border);
		template.setHeight(border);
		// The regions list is stored as passed. Each addGroup method creates a new list right
		// after this call, so its later regions cannot be appended to a list already handed over.
		template.setRegions(regions);
		template.setGroupId(group);
		template.setBorder(border);
		template.setImageFileName(imgPath);
		template.setImageType(ResourceItem.ResourceType.ASSERT);
		template.setBitmapType(kind);
		return template;
	}

	/**
	 * Copies x and y into an android.graphics.Point wrapped in a CollagePoint and leaves edge and
	 * anchor unset. Multiplying by 1.0f, adding 0.5f and casting rounds to nearest for
	 * non-negative input, which for the integer literals used here returns the input unchanged:
	 * 1530 becomes 1530.5f and truncates back to 1530. A negative input would truncate toward
	 * zero, so -3 gives -2.
	 */
	protected CollagePoint createPoint (int x , int y)
	{
		CollagePoint point = new CollagePoint();
		Point pt = new Point();
		pt.x = (int)(x * 1.0f  + 0.5f);
		pt.y = (int)(y*1.0f + 0.5f);
		point.setPoint(pt);
		return point;
	}

	/**
	 * Builds the same point as createPoint but without the float round trip, then passes edge0 to
	 * setEdge and edge1 to setAnchor unchanged. In the five-region layouts, the cells on either
	 * side of a divider build their shared vertex with identical arguments, for example
	 * (1530,1020,1,1) in both top cells of g5_16.
	 */
	protected CollagePoint createIndexedPoint (
			int x , int y ,
			int edge0 , int edge1)
	{
		CollagePoint point = new CollagePoint();
		Point pt = new Point();
		pt.x = x;
		pt.y = y;
		point.setPoint(pt) ;
		point.setEdge(edge0);
		point.setAnchor(edge1);
		return point;
	}

	// Maps coordinates from a 1024 grid onto the 3060 template space.
	protected CollagePoint createScaledPoint (int x , int y)
	{
		CollagePoint point = new CollagePoint();
		Point pt = new Point();
		// The factor 2.98828125 equals 3060 / 1024, so 1024 maps to exactly 3060 and 512 to 1530.
		// Adding 0.5f before the cast rounds to nearest for non-negative input: 150 × 2.98828125 =
		// 448.2421875, plus 0.5 gives 448.74, which truncates to 448; 874 gives 2611.7578125,
		// which rounds to 2612.
		pt.x = (int)(x * 2.98828125f  + 0.5f);
		pt.y = (int)(y*2.98828125f + 0.5f);
		point.setPoint(pt);
		return point;
	}

	/**
	 * Builds a template that names an asset folder instead of carrying regions. folder must end
	 * with a slash, because the icon and info paths are plain concatenations: template/7/3/ yields
	 * template/7/3/icon.png and template/7/3/TemplateInfo.xml. border becomes width, height and
	 * border, and the last argument, Id, is the value passed to setGroupId.
	 */
	CollageTemplate createFolderTemplate (String name ,
			String folder  , int category , 
			int groupId, String info,  int border , int Id)
	{
		CollageTemplate template = new CollageTemplate();
		// buildTemplate never calls setContext, so only folder templates carry a Context, and it
		// is always the one given to the constructor.
		template.setContext(context);
		template.setName(name);
		template.setFolderPath(folder);
		template.setIconType(ResourceItem.ResourceType.ASSERT);
		template.setCategory(category);
		template.setIconFileName(folder + "icon.png");
		template.setInfoPath(folder + "TemplateInfo.xml");
		template.setSourceType(ResourceItem.ResourceType.ASSERT);
		template.setWidth(border);
		template.setHeight(border);
		template.setGroupId(Id);
		template.setBorder(border);
		return template;
	}

}
