package com.mirino.libcollage.layout;

import android.content.Context;
import android.graphics.Point;

import org.win.lib.collagelib.template.CollageTemplate;
import org.win.lib.collagelib.template.shape.ShapePoint;
import org.win.lib.collagelib.template.shape.TemplateShape;
import org.win.lib.resource.Resource.ResourceType;
import org.win.lib.resource.ResourceBitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds nine-shape collage templates whose corners all end up on a 3060 by 3060 grid. createCell
 * takes grid values as they are, and createScaledCell maps values given on a 1024 grid onto it.
 * 3060 divides evenly into halves (1530), thirds (1020), quarters (765) and fifths (612), so most
 * edges in the fixed layouts fall on whole multiples of those steps.
 */
public class CollageTemplates {
	
	/**
	 * Appends eleven templates to list in this fixed order: g9_1, g9_n_1, g9_n_2, g9_n_3, g9_2,
	 * g9_3, g9_4, g9_5, g9_7, g9_10, g9_11. Each has nine shapes built with the caller's
	 * borderSize and padding, and each takes colorBg as its background. The method only adds to
	 * list and never clears it, so entries already there stay ahead of these.
	 */
	public int addTemplates4 (List<CollageTemplate> list, Context ctx, int padding, int borderSize, int colorBg, int startIndex) {
		// indexTemplate starts at startIndex and is passed as idTemplate to each template. It
		// advances after most blocks, but not after g9_7 or g9_11.
		int indexTemplate = startIndex;
		//Templates g9_1
		{
			// Every shape lists its four corners as top-left, top-right, bottom-right,
			// bottom-left, which is clockwise with y growing downward. All blocks in this method
			// keep that order.
			List<TemplateShape> shapes = new ArrayList<TemplateShape>();
			{
				// In g9_1 the nine shapes form a 3 by 3 grid of 1020 squares, and neighbouring
				// cells repeat the same edge coordinates.
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(0, 0));
				cells.add(createCell(1020, 0));
				cells.add(createCell(1020, 1020));
				cells.add(createCell(0, 1020));
				// Every shape in this method is built with the same literal 10 plus the caller's
				// borderSize and padding, so a change to either parameter applies to all shapes
				// alike.
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(1020, 0));
				cells.add(createCell(2040, 0));
				cells.add(createCell(2040, 1020));
				cells.add(createCell(1020, 1020));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(2040, 0));
				cells.add(createCell(3060, 0));
				cells.add(createCell(3060, 1020));
				cells.add(createCell(2040, 1020));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(0, 1020));
				cells.add(createCell(1020, 1020));
				cells.add(createCell(1020, 2040));
				cells.add(createCell(0, 2040));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(1020, 1020));
				cells.add(createCell(2040, 1020));
				cells.add(createCell(2040, 2040));
				cells.add(createCell(1020, 2040));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(2040, 1020));
				cells.add(createCell(3060, 1020));
				cells.add(createCell(3060, 2040));
				cells.add(createCell(2040, 2040));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(0, 2040));
				cells.add(createCell(1020, 2040));
				cells.add(createCell(1020, 3060));
				cells.add(createCell(0, 3060));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(1020, 2040));
				cells.add(createCell(2040, 2040));
				cells.add(createCell(2040, 3060));
				cells.add(createCell(1020, 3060));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(2040, 2040));
				cells.add(createCell(3060, 2040));
				cells.add(createCell(3060, 3060));
				cells.add(createCell(2040, 3060));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			// Name and asset follow one pattern: the name "g9_1" goes with "template/g9_1.png".
			// Every later block keeps that same pairing of name and file stem.
			CollageTemplate templatetGrid0 = createTemplate("g9_1", ResourceBitmap.BitmapType.TITLE, "template/g9_1.png",
					shapes, colorBg, indexTemplate, borderSize);
			list.add(templatetGrid0);
			indexTemplate++;
		}
	
		//Templates g9_n_1
		{
			// g9_n_1 has slanted edges, so its corners are given on the 1024 grid and rescaled.
			// Its columns lean right going down: the first column's right edge runs from x 290 at
			// the top (867 after scaling) to 412 at the bottom (1231). Its row edges rise toward
			// the right: the first row's lower edge runs from y 390 at the left to 288 at the
			// right.
			List<TemplateShape> shapes = new ArrayList<TemplateShape>();
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				// These are 1024-grid inputs, not final coordinates. They compare directly only
				// with other createScaledCell arguments, never with createCell values.
				cells.add(createScaledCell(0, 0));
				cells.add(createScaledCell(290, 0));
				cells.add(createScaledCell(330, 358));
				cells.add(createScaledCell(0, 390));
	
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createScaledCell(290, 0));
				cells.add(createScaledCell(620, 0));
				cells.add(createScaledCell(660, 322));
				cells.add(createScaledCell(330, 358));
	
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createScaledCell(616, 0));
				cells.add(createScaledCell(1024, 0));
				cells.add(createScaledCell(1024, 288));
				cells.add(createScaledCell(656, 324));
	
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createScaledCell(0, 388));
				cells.add(createScaledCell(330, 356));
				cells.add(createScaledCell(370, 678));
				cells.add(createScaledCell(0, 714));
	
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createScaledCell(330, 356));
				cells.add(createScaledCell(660, 322));
				cells.add(createScaledCell(696, 646));
				cells.add(createScaledCell(370, 682));
	
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createScaledCell(658, 322));
				cells.add(createScaledCell(1024, 288));
				cells.add(createScaledCell(1024, 618));
				cells.add(createScaledCell(694, 648));
	
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createScaledCell(0, 710));
				cells.add(createScaledCell(370, 676));
				cells.add(createScaledCell(412, 1024));
				cells.add(createScaledCell(0, 1024));
	
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createScaledCell(370, 678));
				cells.add(createScaledCell(696, 646));
				cells.add(createScaledCell(742, 1024));
				cells.add(createScaledCell(412, 1024));
	
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createScaledCell(696, 646));
				cells.add(createScaledCell(1027, 616));
				cells.add(createScaledCell(1027, 1024));
				cells.add(createScaledCell(742, 1024));
	
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}

			CollageTemplate templatetGridNonFixed = createTemplate("g9_n_1", ResourceBitmap.BitmapType.TITLE, "template/g9_n_1.png",
					shapes, colorBg, indexTemplate, borderSize);
			list.add(templatetGridNonFixed);
			indexTemplate++;
		}
		
		//Template g9_n_2
		{
			// g9_n_2 leans the other way from g9_n_1. Column edges move left going down, with the
			// first one running from x 408 at the top to 290 at the bottom. Row edges drop toward
			// the right, with the first one running from y 286 at the left to 382 at the right.
			// All values are on the 1024 grid.
			List<TemplateShape> shapes = new ArrayList<TemplateShape>();
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createScaledCell(0, 0));
				cells.add(createScaledCell(408, 0));
				cells.add(createScaledCell(372, 320));
				cells.add(createScaledCell(0, 286));

				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}

			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createScaledCell(408, 0));
				cells.add(createScaledCell(736, 0));
				cells.add(createScaledCell(696, 352));
				cells.add(createScaledCell(372, 320));

				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}

			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createScaledCell(736, 0));
				cells.add(createScaledCell(1024, 0));
				cells.add(createScaledCell(1024, 382));
				cells.add(createScaledCell(696, 352));

				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}

			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createScaledCell(0, 286));
				cells.add(createScaledCell(372, 320));
				cells.add(createScaledCell(330, 644));
				cells.add(createScaledCell(0, 616));

				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}

			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createScaledCell(372, 320));
				cells.add(createScaledCell(696, 352));
				cells.add(createScaledCell(656, 678));
				cells.add(createScaledCell(330, 644));

				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}

			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createScaledCell(696, 352));
				cells.add(createScaledCell(1024, 382));
				cells.add(createScaledCell(1024, 710));
				cells.add(createScaledCell(656, 678));

				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}

			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createScaledCell(0, 616));
				cells.add(createScaledCell(330, 644));
				cells.add(createScaledCell(290, 1024));
				cells.add(createScaledCell(0, 1024));

				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}

			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createScaledCell(330, 644));
				cells.add(createScaledCell(656, 678));
				cells.add(createScaledCell(622, 1024));
				cells.add(createScaledCell(290, 1024));

				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}

			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createScaledCell(656, 678));
				cells.add(createScaledCell(1024, 710));
				cells.add(createScaledCell(1024, 1024));
				cells.add(createScaledCell(622, 1024));

				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}

			CollageTemplate templatetGridNonFixed2 = createTemplate("g9_n_2", ResourceBitmap.BitmapType.TITLE, "template/g9_n_2.png",
					shapes, colorBg, indexTemplate, borderSize);
			list.add(templatetGridNonFixed2);
			indexTemplate++;
		}
		
		//Template g9_n_3
		{
			// g9_n_3 has an axis-aligned square in the middle, spanning 298 to 722 on the 1024
			// grid (891 to 2158 after scaling). It is ringed by four trapezoids on the sides and
			// four corner pieces. The list is not in row order: the right-hand trapezoid comes
			// before the centre square and the left-hand one comes after it.
			List<TemplateShape> shapes = new ArrayList<TemplateShape>();
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createScaledCell(0, 0));
				cells.add(createScaledCell(259, 0));
				cells.add(createScaledCell(298, 296));
				cells.add(createScaledCell(0, 259));
	
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createScaledCell(259, 0));
				cells.add(createScaledCell(762, 0));
				cells.add(createScaledCell(720, 298));
				cells.add(createScaledCell(296, 298));
	
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createScaledCell(758, 0));
				cells.add(createScaledCell(1024, 0));
				cells.add(createScaledCell(1024, 259));
				cells.add(createScaledCell(722, 296));
	
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createScaledCell(722, 298));
				cells.add(createScaledCell(1024, 259));
				cells.add(createScaledCell(1024, 762));
				cells.add(createScaledCell(722, 722));
	
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createScaledCell(298, 298));
				cells.add(createScaledCell(722, 298));
				cells.add(createScaledCell(722, 722));
				cells.add(createScaledCell(298, 722));
	
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createScaledCell(0, 259));
				cells.add(createScaledCell(298, 298));
				cells.add(createScaledCell(298, 722));
				cells.add(createScaledCell(0, 762));
	
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createScaledCell(0, 762));
				cells.add(createScaledCell(299, 722));
				cells.add(createScaledCell(259, 1024));
				cells.add(createScaledCell(0, 1024));
	
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createScaledCell(298, 722));
				cells.add(createScaledCell(722, 722));
				cells.add(createScaledCell(762, 1024));
				cells.add(createScaledCell(259, 1024));
	
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createScaledCell(722, 722));
				cells.add(createScaledCell(1024, 762));
				cells.add(createScaledCell(1024, 1024));
				cells.add(createScaledCell(762, 1024));
	
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
	
			CollageTemplate templatetGridNonFixed3 = createTemplate("g9_n_3", ResourceBitmap.BitmapType.TITLE, "template/g9_n_3.png",
					shapes, colorBg, indexTemplate, borderSize);
			list.add(templatetGridNonFixed3);
			indexTemplate++;
		}
		
		//Templates g9_2
		{
			// g9_2 has three rows, each 1020 tall, split into three, two and four cells. The cell
			// widths in those rows are 1020, 1530 and 765.
			List<TemplateShape> shapes = new ArrayList<TemplateShape>();
		
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(0, 0));
				cells.add(createCell(1020, 0));
				cells.add(createCell(1020, 1020));
				cells.add(createCell(0, 1020));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(1020, 0));
				cells.add(createCell(2040, 0));
				cells.add(createCell(2040, 1020));
				cells.add(createCell(1020, 1020));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(2040, 0));
				cells.add(createCell(3060, 0));
				cells.add(createCell(3060, 1020));
				cells.add(createCell(2040, 1020));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(0, 1020));
				cells.add(createCell(1530, 1020));
				cells.add(createCell(1530, 2040));
				cells.add(createCell(0, 2040));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(1530, 1020));
				cells.add(createCell(3060, 1020));
				cells.add(createCell(3060, 2040));
				cells.add(createCell(1530, 2040));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(0, 2040));
				cells.add(createCell(765, 2040));
				cells.add(createCell(765, 3060));
				cells.add(createCell(0, 3060));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(765, 2040));
				cells.add(createCell(1530, 2040));
				cells.add(createCell(1530, 3060));
				cells.add(createCell(765, 3060));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(1530, 2040));
				cells.add(createCell(2295, 2040));
				cells.add(createCell(2295, 3060));
				cells.add(createCell(1530, 3060));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(2295, 2040));
				cells.add(createCell(3060, 2040));
				cells.add(createCell(3060, 3060));
				cells.add(createCell(2295, 3060));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			CollageTemplate templatetGrid2 = createTemplate("g9_2", ResourceBitmap.BitmapType.TITLE, "template/g9_2.png",
					shapes, colorBg, indexTemplate, borderSize);
			list.add(templatetGrid2);
			indexTemplate++;
		}
		
		//Templates g9_3
		{
			// In g9_3 the top row is two halves, 765 tall. The middle band, from y 765 to 2295,
			// holds one 2040 by 1530 cell on the left and a column of three 1020 by 510 cells on
			// the right. The bottom row is three thirds, 765 tall.
			List<TemplateShape> shapes = new ArrayList<TemplateShape>();
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(0, 0));
				cells.add(createCell(1530, 0));
				cells.add(createCell(1530, 765));
				cells.add(createCell(0, 765));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(1530, 0));
				cells.add(createCell(3060, 0));
				cells.add(createCell(3060, 765));
				cells.add(createCell(1530, 765));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(0, 765));
				cells.add(createCell(2040, 765));
				cells.add(createCell(2040, 2295));
				cells.add(createCell(0, 2295));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(2040, 765));
				cells.add(createCell(3060, 765));
				cells.add(createCell(3060, 1275));
				cells.add(createCell(2040, 1275));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(2040, 1275));
				cells.add(createCell(3060, 1275));
				cells.add(createCell(3060, 1785));
				cells.add(createCell(2040, 1785));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(2040, 1785));
				cells.add(createCell(3060, 1785));
				cells.add(createCell(3060, 2295));
				cells.add(createCell(2040, 2295));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(0, 2295));
				cells.add(createCell(1020, 2295));
				cells.add(createCell(1020, 3060));
				cells.add(createCell(0, 3060));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(1020, 2295));
				cells.add(createCell(2040, 2295));
				cells.add(createCell(2040, 3060));
				cells.add(createCell(1020, 3060));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(2040, 2295));
				cells.add(createCell(3060, 2295));
				cells.add(createCell(3060, 3060));
				cells.add(createCell(2040, 3060));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			CollageTemplate templatetGrid3 = createTemplate("g9_3", ResourceBitmap.BitmapType.TITLE, "template/g9_3.png",
					shapes, colorBg, indexTemplate, borderSize);
			list.add(templatetGrid3);
			indexTemplate++;
		}
		
		//Templates g9_4
		{
			// In g9_4 the top row is three thirds and the bottom row is two halves, both 765 tall.
			// In the middle band (765 to 2295) the left third splits at y 1730 and the right two
			// thirds split at y 1430, so the two horizontal cuts do not line up.
			List<TemplateShape> shapes = new ArrayList<TemplateShape>();
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(0, 0));
				cells.add(createCell(1020, 0));
				cells.add(createCell(1020, 765));
				cells.add(createCell(0, 765));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(1020, 0));
				cells.add(createCell(2040, 0));
				cells.add(createCell(2040, 765));
				cells.add(createCell(1020, 765));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(2040, 0));
				cells.add(createCell(3060, 0));
				cells.add(createCell(3060, 765));
				cells.add(createCell(2040, 765));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(0, 765));
				cells.add(createCell(1020, 765));
				cells.add(createCell(1020, 1730));
				cells.add(createCell(0, 1730));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(0, 1730));
				cells.add(createCell(1020, 1730));
				cells.add(createCell(1020, 2295));
				cells.add(createCell(0, 2295));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(1020, 765));
				cells.add(createCell(3060, 765));
				cells.add(createCell(3060, 1430));
				cells.add(createCell(1020, 1430));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(1020, 1430));
				cells.add(createCell(3060, 1430));
				cells.add(createCell(3060, 2295));
				cells.add(createCell(1020, 2295));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(0, 2295));
				cells.add(createCell(1530, 2295));
				cells.add(createCell(1530, 3060));
				cells.add(createCell(0, 3060));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(1530, 2295));
				cells.add(createCell(3060, 2295));
				cells.add(createCell(3060, 3060));
				cells.add(createCell(1530, 3060));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			CollageTemplate templatetGrid4 = createTemplate("g9_4", ResourceBitmap.BitmapType.TITLE, "template/g9_4.png",
					shapes, colorBg, indexTemplate, borderSize);
			list.add(templatetGrid4);
			indexTemplate++;
		}
		
		//Templates g9_5
		{
			// g9_5 has five columns, each 612 wide (5 × 612 = 3060). The first column runs full
			// height, and the other four are each cut in half at y 1530.
			List<TemplateShape> shapes = new ArrayList<TemplateShape>();
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(0, 0));
				cells.add(createCell(612, 0));
				cells.add(createCell(612, 3060));
				cells.add(createCell(0, 3060));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(612, 0));
				cells.add(createCell(1224, 0));
				cells.add(createCell(1224, 1530));
				cells.add(createCell(612, 1530));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(612, 1530));
				cells.add(createCell(1224, 1530));
				cells.add(createCell(1224, 3060));
				cells.add(createCell(612, 3060));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(1224, 0));
				cells.add(createCell(1836, 0));
				cells.add(createCell(1836, 1530));
				cells.add(createCell(1224, 1530));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(1224, 1530));
				cells.add(createCell(1836, 1530));
				cells.add(createCell(1836, 3060));
				cells.add(createCell(1224, 3060));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(1836, 0));
				cells.add(createCell(2448, 0));
				cells.add(createCell(2448, 1530));
				cells.add(createCell(1836, 1530));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(1836, 1530));
				cells.add(createCell(2448, 1530));
				cells.add(createCell(2448, 3060));
				cells.add(createCell(1836, 3060));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(2448, 0));
				cells.add(createCell(3060, 0));
				cells.add(createCell(3060, 1530));
				cells.add(createCell(2448, 1530));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(2448, 1530));
				cells.add(createCell(3060, 1530));
				cells.add(createCell(3060, 3060));
				cells.add(createCell(2448, 3060));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}

			CollageTemplate templatetGrid5 = createTemplate("g9_5", ResourceBitmap.BitmapType.TITLE, "template/g9_5.png",
					shapes, colorBg, indexTemplate, borderSize);
			list.add(templatetGrid5);
			indexTemplate++;
		}
		
		//Templates g9_7
		{
			// g9_7 has a 2040 by 1530 cell at the top left, a 2 by 2 block of 1020 by 765 cells
			// beneath it, and a right column of four cells, each 765 tall. The shapes list the
			// left part first, then the right column from top to bottom.
			List<TemplateShape> shapes = new ArrayList<TemplateShape>();
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(0, 0));
				cells.add(createCell(2040, 0));
				cells.add(createCell(2040, 1530));
				cells.add(createCell(0, 1530));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(0, 1530));
				cells.add(createCell(1020, 1530));
				cells.add(createCell(1020, 2295));
				cells.add(createCell(0, 2295));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(1020, 1530));
				cells.add(createCell(2040, 1530));
				cells.add(createCell(2040, 2295));
				cells.add(createCell(1020, 2295));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(0, 2295));
				cells.add(createCell(1020, 2295));
				cells.add(createCell(1020, 3060));
				cells.add(createCell(0, 3060));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(1020, 2295));
				cells.add(createCell(2040, 2295));
				cells.add(createCell(2040, 3060));
				cells.add(createCell(1020, 3060));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(2040, 0));
				cells.add(createCell(3060, 0));
				cells.add(createCell(3060, 765));
				cells.add(createCell(2040, 765));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(2040, 765));
				cells.add(createCell(3060, 765));
				cells.add(createCell(3060, 1530));
				cells.add(createCell(2040, 1530));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(2040, 1530));
				cells.add(createCell(3060, 1530));
				cells.add(createCell(3060, 2295));
				cells.add(createCell(2040, 2295));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(2040, 2295));
				cells.add(createCell(3060, 2295));
				cells.add(createCell(3060, 3060));
				cells.add(createCell(2040, 3060));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			CollageTemplate templatetGrid7 = createTemplate("g9_7", ResourceBitmap.BitmapType.TITLE, "template/g9_7.png",
					shapes, colorBg, indexTemplate, borderSize);
			// The counter is left unchanged here, so g9_10 is built with the same idTemplate as
			// g9_7. From this point on, each index runs one behind the number of templates already
			// added.
			list.add(templatetGrid7);
		}
		
		//Templates g9_10 (same index as g9_7)
		{
			// In g9_10 the edges sit at 765 and 2295 on both axes, giving widths and heights of
			// 765, 1530 and 765. The centre cell is therefore a 1530 square, and the four corners
			// are 765 squares.
			List<TemplateShape> shapes = new ArrayList<TemplateShape>();
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(0, 0));
				cells.add(createCell(765, 0));
				cells.add(createCell(765, 765));
				cells.add(createCell(0, 765));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(765, 0));
				cells.add(createCell(2295, 0));
				cells.add(createCell(2295, 765));
				cells.add(createCell(765, 765));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(2295, 0));
				cells.add(createCell(3060, 0));
				cells.add(createCell(3060, 765));
				cells.add(createCell(2295, 765));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(0, 765));
				cells.add(createCell(765, 765));
				cells.add(createCell(765, 2295));
				cells.add(createCell(0, 2295));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(765, 765));
				cells.add(createCell(2295, 765));
				cells.add(createCell(2295, 2295));
				cells.add(createCell(765, 2295));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(2295, 765));
				cells.add(createCell(3060, 765));
				cells.add(createCell(3060, 2295));
				cells.add(createCell(2295, 2295));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(0, 2295));
				cells.add(createCell(765, 2295));
				cells.add(createCell(765, 3060));
				cells.add(createCell(0, 3060));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(765, 2295));
				cells.add(createCell(2295, 2295));
				cells.add(createCell(2295, 3060));
				cells.add(createCell(765, 3060));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(2295, 2295));
				cells.add(createCell(3060, 2295));
				cells.add(createCell(3060, 3060));
				cells.add(createCell(2295, 3060));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			CollageTemplate templatetGrid10 = createTemplate("g9_10", ResourceBitmap.BitmapType.TITLE, "template/g9_10.png",
					shapes, colorBg, indexTemplate, borderSize);
			list.add(templatetGrid10);
			indexTemplate++;
		}
		
		//Templates g9_11
		{
			// In g9_11 the first row is three thirds, followed by three rows of two halves. All
			// four rows are 765 tall, and 4 × 765 = 3060.
			List<TemplateShape> shapes = new ArrayList<TemplateShape>();
	
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(0, 0));
				cells.add(createCell(1020, 0));
				cells.add(createCell(1020, 765));
				cells.add(createCell(0, 765));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(1020, 0));
				cells.add(createCell(2040, 0));
				cells.add(createCell(2040, 765));
				cells.add(createCell(1020, 765));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(2040, 0));
				cells.add(createCell(3060, 0));
				cells.add(createCell(3060, 765));
				cells.add(createCell(2040, 765));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(0, 765));
				cells.add(createCell(1530, 765));
				cells.add(createCell(1530, 1530));
				cells.add(createCell(0, 1530));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(1530, 765));
				cells.add(createCell(3060, 765));
				cells.add(createCell(3060, 1530));
				cells.add(createCell(1530, 1530));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(0, 1530));
				cells.add(createCell(1530, 1530));
				cells.add(createCell(1530, 2295));
				cells.add(createCell(0, 2295));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(1530, 1530));
				cells.add(createCell(3060, 1530));
				cells.add(createCell(3060, 2295));
				cells.add(createCell(1530, 2295));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(0, 2295));
				cells.add(createCell(1530, 2295));
				cells.add(createCell(1530, 3060));
				cells.add(createCell(0, 3060));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
			
			{
				List<ShapePoint> cells = new ArrayList<ShapePoint>();
				cells.add(createCell(1530, 2295));
				cells.add(createCell(3060, 2295));
				cells.add(createCell(3060, 3060));
				cells.add(createCell(1530, 3060));
				shapes.add(new TemplateShape(cells, 10, borderSize, padding));
			}
	
			CollageTemplate templatetGrid11 = createTemplate("g9_11", ResourceBitmap.BitmapType.TITLE, "template/g9_11.png",
					shapes, colorBg, indexTemplate, borderSize);
			list.add(templatetGrid11);
		}
		
		// Eleven templates are appended but the counter advances only nine times, so this returns
		// startIndex + 9. That is also the idTemplate given to g9_11, not one past it.
		return indexTemplate;
	}
	
	// Maps coordinates given on a 1024 grid onto the 3060 grid
	protected ShapePoint createScaledCell(int x, int y) {
		// Each call makes a new ShapePoint, so no two shapes hold the same point object even where
		// they share a corner value.
		ShapePoint cell = new ShapePoint();
		// The factor is 3060 / 1024 = 2.98828125, so 0 stays 0 and 1024 lands on exactly 3060.
		// Adding 0.5 before the int cast rounds to the nearest whole value for non-negative input.
		// For example, 290 gives 866.6 and is stored as 867, while 330 gives 986.13 and is stored
		// as 986. Negative input would truncate toward zero instead of rounding. Nothing clamps
		// the result, so values above 1024 map past 3060.
		cell.setPoint(new Point((int) ((x * 2.9882812f) + 0.5f), (int) ((y * 2.9882812f) + 0.5f)));
		return cell;
	}
	
	protected ShapePoint createCell(int x, int y) {
		ShapePoint cell = new ShapePoint();
		// Values passed here are already on the 3060 grid. Multiplying by 1 and adding 0.5 before
		// the cast hands back x and y unchanged for whole numbers of this size.
		cell.setPoint(new Point((int) ((x * 1) + 0.5f), (int) ((y * 1) + 0.5f)));
		return cell;
	}
	
	/**
	 * Builds one template from its shapes. The same pathBg string serves as both the icon file and
	 * the image file, and both are read as ResourceType.ASSERT. Every call in this class passes
	 * BitmapType.TITLE.
	 */
	protected CollageTemplate createTemplate(String strName, ResourceBitmap.BitmapType type, String pathBg, List<TemplateShape> shapes,
			int colorBg, int idTemplate, int borderSize) {
		
		CollageTemplate template = new CollageTemplate();
		template.setName(strName);
		template.setIconFileName(pathBg);
		template.setIconType(ResourceType.ASSERT);
		template.setWidth(borderSize);
		template.setHeight(borderSize);
		template.setShapes(shapes);
		template.setBackgroundColor(colorBg);
		template.setBorderSize(borderSize);
		template.setImageFileName(pathBg);
		template.setImageType(ResourceType.ASSERT);
		template.setBitmapType(type);
		
		return template;
	}
	
	/**
	 * Unlike createCell and createScaledCell, this puts the coordinates into the Point with no
	 * scaling or rounding. The point also carries a border value and a shape id.
	 */
	protected ShapePoint createCellWithParams(int x, int y, int border, int idShape)
	{
		ShapePoint cell = new ShapePoint();
		
		cell.setPoint(new Point(x, y));
		cell.setBorder(border);
		cell.setShapeId(idShape);
		return cell;
	}
	
}
