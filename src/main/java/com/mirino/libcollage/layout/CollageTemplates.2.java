package com.mirino.libcollage.layout;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.win.lib.collagelib.template.CollageTemplate;
import org.win.lib.collagelib.template.shape.CollageArea;
import org.win.lib.collagelib.template.shape.CollagePoint;
import org.win.lib.resource.ResourceBitmap.Type;

/**
 * Collage layouts built from hard-coded corner coordinates. Within each template the areas cover
 * the whole square without overlapping, so moving a shared edge means editing every polygon that
 * touches it.
 */
public class CollageTemplates {

	/**
	 * Adds the six-area templates and returns the id given to the last one.
	 */
	public int addTemplates2(List<CollageTemplate> templates, Context context, int drawBorder, int borderColor, int width, int startCode) { 
		// Every area in every template gets this border width. drawBorder and borderColor are also
		// passed through unchanged to every area and template.
		int areaBorder = 10; 
		   
		// Thirteen templates are added. The first twelve take startId++ and the last takes startId
		// without incrementing. So startCode = 100 gives ids 100 to 112 and returns 112. A caller
		// continuing the numbering must start from the returned value plus one, or the next
		// template reuses the last id.
		int startId = startCode;
		
		// Rectangular layouts use createCell on a 0–3060 square. 3060 splits evenly into halves
		// (1530), thirds (1020) and quarters (765). g6_1 is three 1020-wide columns, each split at
		// 1530 into two rows, listed column by column from the left.
		List<CollageArea> areas1 = new ArrayList<CollageArea>(); 
		List<CollagePoint> poly1 = new ArrayList<CollagePoint>();
		poly1.add(createCell(0, 0));
		poly1.add(createCell(1020, 0));
		poly1.add(createCell(1020, 1530));
		poly1.add(createCell(0, 1530)); 
		// Areas enter the list in add order, and createTemplate receives them in that order.
		// Reordering the adds reorders the areas without changing any shape.
		areas1.add(new CollageArea(poly1, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly2 = new ArrayList<CollagePoint>();
		poly2.add(createCell(0, 1530));
		poly2.add(createCell(1020, 1530));
		poly2.add(createCell(1020, 3060));
		poly2.add(createCell(0, 3060)); 
		areas1.add(new CollageArea(poly2, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly3 = new ArrayList<CollagePoint>();
		poly3.add(createCell(1020, 0));
		poly3.add(createCell(2040, 0));
		poly3.add(createCell(2040, 1530));
		poly3.add(createCell(1020, 1530)); 
		areas1.add(new CollageArea(poly3, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly4 = new ArrayList<CollagePoint>();
		poly4.add(createCell(1020, 1530));
		poly4.add(createCell(2040, 1530));
		poly4.add(createCell(2040, 3060));
		poly4.add(createCell(1020, 3060)); 
		areas1.add(new CollageArea(poly4, areaBorder, borderColor, drawBorder));
		
		List<CollagePoint> poly5 = new ArrayList<CollagePoint>();
		poly5.add(createCell(2040, 0));
		poly5.add(createCell(3060, 0));
		poly5.add(createCell(3060, 1530));
		poly5.add(createCell(2040, 1530)); 
		areas1.add(new CollageArea(poly5, areaBorder, borderColor, drawBorder));
		
		List<CollagePoint> poly6 = new ArrayList<CollagePoint>();
		poly6.add(createCell(2040, 1530));
		poly6.add(createCell(3060, 1530));
		poly6.add(createCell(3060, 3060));
		poly6.add(createCell(2040, 3060)); 
		areas1.add(new CollageArea(poly6, areaBorder, borderColor, drawBorder)); 
		
		templates.add(createTemplate("g6_1", Type.TITLE, "template/g6_1.png",  areas1, width, startId++, borderColor));
		
		
		// g6_n_1 uses createScaledCell on a 0–1024 square instead of the 0–3060 grid, so keep
		// every point of one template on the same helper. The centre is a diamond with corners
		// (512,150), (874,512), (512,874) and (150,512). 874 = 1024 − 150 keeps it symmetric about
		// the middle.
		List<CollageArea> area8 = new ArrayList<CollageArea>(); 
		List<CollagePoint> poly12 = new ArrayList<CollagePoint>();
		// Corner pieces have five points because the diamond cuts off their inner corner. Each
		// shares its diagonal vertices with the centre triangles, so changing 150 or 874 means
		// changing every polygon in this template.
		poly12.add(createScaledCell(0, 0));
		poly12.add(createScaledCell(512, 0));
		poly12.add(createScaledCell(512, 150));
		poly12.add(createScaledCell(150, 512));		
		poly12.add(createScaledCell(0, 512));
		
		area8.add(new CollageArea(poly12, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly14 = new ArrayList<CollagePoint>();
		poly14.add(createScaledCell(512, 0));
		poly14.add(createScaledCell(1024, 0));
		poly14.add(createScaledCell(1024, 512));
		poly14.add(createScaledCell(874, 512));	
		poly14.add(createScaledCell(512, 150));		
		area8.add(new CollageArea(poly14, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly15 = new ArrayList<CollagePoint>();
		poly15.add(createScaledCell(0, 512));
		poly15.add(createScaledCell(150, 512));		
		poly15.add(createScaledCell(512, 874));
		poly15.add(createScaledCell(512, 1024));	
		poly15.add(createScaledCell(0, 1024));
		area8.add(new CollageArea(poly15, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly16 = new ArrayList<CollagePoint>();
		poly16.add(createScaledCell(874, 512));
		poly16.add(createScaledCell(1024, 512));
		poly16.add(createScaledCell(1024, 1024));
		poly16.add(createScaledCell(512, 1024));		
		poly16.add(createScaledCell(512, 874));
		area8.add(new CollageArea(poly16, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly17 = new ArrayList<CollagePoint>();
		// Left half of the diamond, split along x = 512.
		poly17.add(createScaledCell(512, 150));
		poly17.add(createScaledCell(512, 874));
		poly17.add(createScaledCell(150, 512));				
		area8.add(new CollageArea(poly17, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> pol18 = new ArrayList<CollagePoint>();
		// Right half, sharing the same vertical cut from (512,150) to (512,874).
		pol18.add(createScaledCell(512, 150));
		pol18.add(createScaledCell(874, 512));
		pol18.add(createScaledCell(512, 874));								
		area8.add(new CollageArea(pol18, areaBorder, borderColor, drawBorder)); 
				
		templates.add(createTemplate("g6_n_1", Type.TITLE, "template/g6_n_1.png", area8, width, startId++, borderColor));
		
		
		// The four corner pieces are the same as in g6_n_1. Only the diamond differs: here it is
		// split along y = 512 instead of x = 512.
		List<CollageArea> area15 = new ArrayList<CollageArea>(); 
		List<CollagePoint> poly19 = new ArrayList<CollagePoint>();
		poly19.add(createScaledCell(0, 0));
		poly19.add(createScaledCell(512, 0));
		poly19.add(createScaledCell(512, 150));
		poly19.add(createScaledCell(150, 512));		
		poly19.add(createScaledCell(0, 512));
		
		
		area15.add(new CollageArea(poly19, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly20 = new ArrayList<CollagePoint>();
		poly20.add(createScaledCell(512, 0));
		poly20.add(createScaledCell(1024, 0));
		poly20.add(createScaledCell(1024, 512));
		poly20.add(createScaledCell(874, 512));	
		poly20.add(createScaledCell(512, 150));		
		area15.add(new CollageArea(poly20, areaBorder, borderColor, drawBorder)); 

		List<CollagePoint> poly21 = new ArrayList<CollagePoint>();
		poly21.add(createScaledCell(0, 512));
		poly21.add(createScaledCell(150, 512));		
		poly21.add(createScaledCell(512, 874));
		poly21.add(createScaledCell(512, 1024));	
		poly21.add(createScaledCell(0, 1024));	
		area15.add(new CollageArea(poly21, areaBorder, borderColor, drawBorder)); 

		List<CollagePoint> poly22 = new ArrayList<CollagePoint>();
		poly22.add(createScaledCell(874, 512));
		poly22.add(createScaledCell(1024, 512));	
		poly22.add(createScaledCell(1024, 1024));
		poly22.add(createScaledCell(512, 1024));		
		poly22.add(createScaledCell(512, 874));
		area15.add(new CollageArea(poly22, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly23 = new ArrayList<CollagePoint>();
		// Top half of the diamond, above the cut from (150,512) to (874,512).
		poly23.add(createScaledCell(512, 150));
		poly23.add(createScaledCell(874, 512));
		poly23.add(createScaledCell(150, 512));							
		area15.add(new CollageArea(poly23, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly24 = new ArrayList<CollagePoint>();
		// Bottom half, sharing that horizontal cut.
		poly24.add(createScaledCell(150, 512));
		poly24.add(createScaledCell(874, 512));
		poly24.add(createScaledCell(512, 874));								
		area15.add(new CollageArea(poly24, areaBorder, borderColor, drawBorder)); 

		templates.add(createTemplate("g6_n_2", Type.TITLE, "template/g6_n_2.png", area15, width, startId++, borderColor));
		
		
		// g6_2 has two 1530-wide columns and three 1020-high rows, listed row by row.
		List<CollageArea> area22 = new ArrayList<CollageArea>(); 
		List<CollagePoint> poly33 = new ArrayList<CollagePoint>();
		poly33.add(createCell(0, 0));
		poly33.add(createCell(1530, 0));
		poly33.add(createCell(1530, 1020));
		poly33.add(createCell(0, 1020)); 
		area22.add(new CollageArea(poly33, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly34 = new ArrayList<CollagePoint>();
		poly34.add(createCell(1530, 0));
		poly34.add(createCell(3060, 0));
		poly34.add(createCell(3060, 1020));
		poly34.add(createCell(1530, 1020)); 
		area22.add(new CollageArea(poly34, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly35 = new ArrayList<CollagePoint>();
		poly35.add(createCell(0, 1020));
		poly35.add(createCell(1530, 1020));
		poly35.add(createCell(1530, 2040));
		poly35.add(createCell(0, 2040));
		area22.add(new CollageArea(poly35, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly36 = new ArrayList<CollagePoint>();
		poly36.add(createCell(1530, 1020));
		poly36.add(createCell(3060, 1020));
		poly36.add(createCell(3060, 2040));
		poly36.add(createCell(1530, 2040)); 
		area22.add(new CollageArea(poly36, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly40 = new ArrayList<CollagePoint>();
		poly40.add(createCell(0, 2040));
		poly40.add(createCell(1530, 2040));
		poly40.add(createCell(1530, 3060));
		poly40.add(createCell(0, 3060));  
		area22.add(new CollageArea(poly40, areaBorder, borderColor, drawBorder)); 
		 
		List<CollagePoint> poly41 = new ArrayList<CollagePoint>();
		poly41.add(createCell(1530, 2040));
		poly41.add(createCell(3060, 2040));
		poly41.add(createCell(3060, 3060));
		poly41.add(createCell(1530, 3060));
		area22.add(new CollageArea(poly41, areaBorder, borderColor, drawBorder)); 
		
		templates.add(createTemplate("g6_2", Type.TITLE, "template/g6_2.png", area22, width, startId++, borderColor));
		
		
		// g6_6 has a top row of two halves, a middle row of three thirds, and a full-width bottom
		// strip, each row 1020 high.
		List<CollageArea> area29 = new ArrayList<CollageArea>(); 
		List<CollagePoint> poly46 = new ArrayList<CollagePoint>();
		poly46.add(createCell(0, 0));
		poly46.add(createCell(1530, 0));
		poly46.add(createCell(1530, 1020));
		poly46.add(createCell(0, 1020)); 
		area29.add(new CollageArea(poly46, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly47 = new ArrayList<CollagePoint>();
		poly47.add(createCell(1530, 0));
		poly47.add(createCell(3060, 0));
		poly47.add(createCell(3060, 1020));
		poly47.add(createCell(1530, 1020)); 
		area29.add(new CollageArea(poly47, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly48 = new ArrayList<CollagePoint>();
		poly48.add(createCell(0, 1020));
		poly48.add(createCell(1020, 1020));
		poly48.add(createCell(1020, 2040));
		poly48.add(createCell(0, 2040));
		area29.add(new CollageArea(poly48, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly49 = new ArrayList<CollagePoint>();
		poly49.add(createCell(1020, 1020));
		poly49.add(createCell(2040, 1020));
		poly49.add(createCell(2040, 2040));
		poly49.add(createCell(1020, 2040)); 
		area29.add(new CollageArea(poly49, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly53 = new ArrayList<CollagePoint>();
		poly53.add(createCell(2040, 1020));
		poly53.add(createCell(3060, 1020));
		poly53.add(createCell(3060, 2040));
		poly53.add(createCell(2040, 2040));  
		area29.add(new CollageArea(poly53, areaBorder, borderColor, drawBorder)); 
		 
		List<CollagePoint> poly54 = new ArrayList<CollagePoint>();
		poly54.add(createCell(0, 2040));
		poly54.add(createCell(3060, 2040));
		poly54.add(createCell(3060, 3060));
		poly54.add(createCell(0, 3060));
		area29.add(new CollageArea(poly54, areaBorder, borderColor, drawBorder)); 
		
		templates.add(createTemplate("g6_6", Type.TITLE, "template/g6_6.png", area29, width, startId++, borderColor));
		
		
		// g6_3 has a 2040 square at top left, two 1020 squares stacked on its right, and three
		// 1020 squares along the bottom.
		List<CollageArea> area36 = new ArrayList<CollageArea>(); 
		List<CollagePoint> poly59 = new ArrayList<CollagePoint>();
		poly59.add(createCell(0, 0));
		poly59.add(createCell(2040, 0));
		poly59.add(createCell(2040, 2040));
		poly59.add(createCell(0, 2040)); 
		area36.add(new CollageArea(poly59, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly60 = new ArrayList<CollagePoint>();
		poly60.add(createCell(2040, 0));
		poly60.add(createCell(3060, 0));
		poly60.add(createCell(3060, 1020));
		poly60.add(createCell(2040, 1020)); 
		area36.add(new CollageArea(poly60, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly61 = new ArrayList<CollagePoint>();
		poly61.add(createCell(2040, 1020));
		poly61.add(createCell(3060, 1020));
		poly61.add(createCell(3060, 2040));
		poly61.add(createCell(2040, 2040));
		area36.add(new CollageArea(poly61, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly62 = new ArrayList<CollagePoint>();
		poly62.add(createCell(0, 2040));
		poly62.add(createCell(1020, 2040));
		poly62.add(createCell(1020, 3060));
		poly62.add(createCell(0, 3060)); 
		area36.add(new CollageArea(poly62, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly66 = new ArrayList<CollagePoint>();
		poly66.add(createCell(1020, 2040));
		poly66.add(createCell(2040, 2040));
		poly66.add(createCell(2040, 3060));
		poly66.add(createCell(1020, 3060));  
		area36.add(new CollageArea(poly66, areaBorder, borderColor, drawBorder)); 
		 
		List<CollagePoint> poly67 = new ArrayList<CollagePoint>();
		poly67.add(createCell(2040, 2040));
		poly67.add(createCell(3060, 2040));
		poly67.add(createCell(3060, 3060));
		poly67.add(createCell(2040, 3060));
		area36.add(new CollageArea(poly67, areaBorder, borderColor, drawBorder)); 
		
		templates.add(createTemplate("g6_3", Type.TITLE, "template/g6_3.png", area36, width, startId++, borderColor));
		
		
		// g6_4 has four 2040-wide strips of height 765 on the left. The right column is one piece
		// of height 2295 (three strips) over one of 765, so its cut lines up with the top edge of
		// the last strip.
		List<CollageArea> area43 = new ArrayList<CollageArea>(); 
		List<CollagePoint> poly71 = new ArrayList<CollagePoint>();
		poly71.add(createCell(0, 0));
		poly71.add(createCell(2040, 0));
		poly71.add(createCell(2040, 765));
		poly71.add(createCell(0, 765)); 
		area43.add(new CollageArea(poly71, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly72 = new ArrayList<CollagePoint>();
		poly72.add(createCell(0, 765));
		poly72.add(createCell(2040, 765));
		poly72.add(createCell(2040, 1530));
		poly72.add(createCell(0, 1530)); 
		area43.add(new CollageArea(poly72, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly73 = new ArrayList<CollagePoint>();
		poly73.add(createCell(0, 1530));
		poly73.add(createCell(2040, 1530));
		poly73.add(createCell(2040, 2295));
		poly73.add(createCell(0, 2295));
		area43.add(new CollageArea(poly73, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly74 = new ArrayList<CollagePoint>();
		poly74.add(createCell(0, 2295));
		poly74.add(createCell(2040, 2295));
		poly74.add(createCell(2040, 3060));
		poly74.add(createCell(0, 3060)); 
		area43.add(new CollageArea(poly74, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly78 = new ArrayList<CollagePoint>();
		poly78.add(createCell(2040, 0));
		poly78.add(createCell(3060, 0));
		poly78.add(createCell(3060, 2295));
		poly78.add(createCell(2040, 2295));  
		area43.add(new CollageArea(poly78, areaBorder, borderColor, drawBorder)); 
		 
		List<CollagePoint> poly79 = new ArrayList<CollagePoint>();
		poly79.add(createCell(2040, 2295));
		poly79.add(createCell(3060, 2295));
		poly79.add(createCell(3060, 3060));
		poly79.add(createCell(2040, 3060));
		area43.add(new CollageArea(poly79, areaBorder, borderColor, drawBorder)); 
		
		templates.add(createTemplate("g6_4", Type.TITLE, "template/g6_4.png", area43, width, startId++, borderColor));
		
		
		// g6_5 has full-width strips of height 765 at top and bottom, with two rows of 1530-wide
		// halves between them.
		List<CollageArea> area50 = new ArrayList<CollageArea>(); 
		List<CollagePoint> poly83 = new ArrayList<CollagePoint>();
		poly83.add(createCell(0, 0));
		poly83.add(createCell(3060, 0));
		poly83.add(createCell(3060, 765));
		poly83.add(createCell(0, 765)); 
		area50.add(new CollageArea(poly83, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly84 = new ArrayList<CollagePoint>();
		poly84.add(createCell(0, 765));
		poly84.add(createCell(1530, 765));
		poly84.add(createCell(1530, 1530));
		poly84.add(createCell(0, 1530)); 
		area50.add(new CollageArea(poly84, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly85 = new ArrayList<CollagePoint>();
		poly85.add(createCell(1530, 765));
		poly85.add(createCell(3060, 765));
		poly85.add(createCell(3060, 1530));
		poly85.add(createCell(1530, 1530));
		area50.add(new CollageArea(poly85, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly86 = new ArrayList<CollagePoint>();
		poly86.add(createCell(0, 1530));
		poly86.add(createCell(1530, 1530));
		poly86.add(createCell(1530, 2295));
		poly86.add(createCell(0, 2295)); 
		area50.add(new CollageArea(poly86, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly87 = new ArrayList<CollagePoint>();
		poly87.add(createCell(1530, 1530));
		poly87.add(createCell(3060, 1530));
		poly87.add(createCell(3060, 2295));
		poly87.add(createCell(1530, 2295));  
		area50.add(new CollageArea(poly87, areaBorder, borderColor, drawBorder)); 
		 
		List<CollagePoint> poly88 = new ArrayList<CollagePoint>();
		poly88.add(createCell(0, 2295));
		poly88.add(createCell(3060, 2295));
		poly88.add(createCell(3060, 3060));
		poly88.add(createCell(0, 3060));
		area50.add(new CollageArea(poly88, areaBorder, borderColor, drawBorder)); 
		
		templates.add(createTemplate("g6_5", Type.TITLE, "template/g6_5.png", area50, width, startId++, borderColor));
		
		
		// g6_7 has three 1020-high rows whose 2040-wide piece sits left, then right, then left.
		List<CollageArea> area57 = new ArrayList<CollageArea>(); 
		List<CollagePoint> poly89 = new ArrayList<CollagePoint>();
		poly89.add(createCell(0, 0));
		poly89.add(createCell(2040, 0));
		poly89.add(createCell(2040, 1020));
		poly89.add(createCell(0, 1020)); 
		area57.add(new CollageArea(poly89, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly90 = new ArrayList<CollagePoint>();
		poly90.add(createCell(2040, 0));
		poly90.add(createCell(3060, 0));
		poly90.add(createCell(3060, 1020));
		poly90.add(createCell(2040, 1020)); 
		area57.add(new CollageArea(poly90, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly91 = new ArrayList<CollagePoint>();
		poly91.add(createCell(0, 1020));
		poly91.add(createCell(1020, 1020));
		poly91.add(createCell(1020, 2040));
		poly91.add(createCell(0, 2040));
		area57.add(new CollageArea(poly91, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly92 = new ArrayList<CollagePoint>();
		poly92.add(createCell(1020, 1020));
		poly92.add(createCell(3060, 1020));
		poly92.add(createCell(3060, 2040));
		poly92.add(createCell(1020, 2040)); 
		area57.add(new CollageArea(poly92, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly96 = new ArrayList<CollagePoint>();
		poly96.add(createCell(0, 2040));
		poly96.add(createCell(2040, 2040));
		poly96.add(createCell(2040, 3060));
		poly96.add(createCell(0, 3060)); 
		area57.add(new CollageArea(poly96, areaBorder, borderColor, drawBorder)); 
		 
		List<CollagePoint> poly97 = new ArrayList<CollagePoint>();
		poly97.add(createCell(2040, 2040));
		poly97.add(createCell(3060, 2040));
		poly97.add(createCell(3060, 3060));
		poly97.add(createCell(2040, 3060));
		area57.add(new CollageArea(poly97, areaBorder, borderColor, drawBorder)); 
		
		templates.add(createTemplate("g6_7", Type.TITLE, "template/g6_7.png", area57, width, startId++, borderColor));
		
		
		// g6_8 has a column of three 1020 squares on the left, each beside a 2040 by 1020 piece.
		List<CollageArea> area64 = new ArrayList<CollageArea>(); 
		List<CollagePoint> poly101 = new ArrayList<CollagePoint>();
		poly101.add(createCell(0, 0));
		poly101.add(createCell(1020, 0));
		poly101.add(createCell(1020, 1020));
		poly101.add(createCell(0, 1020)); 
		area64.add(new CollageArea(poly101, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly102 = new ArrayList<CollagePoint>();
		poly102.add(createCell(1020, 0));
		poly102.add(createCell(3060, 0));
		poly102.add(createCell(3060, 1020));
		poly102.add(createCell(1020, 1020)); 
		area64.add(new CollageArea(poly102, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly103 = new ArrayList<CollagePoint>();
		poly103.add(createCell(0, 1020));
		poly103.add(createCell(1020, 1020));
		poly103.add(createCell(1020, 2040));
		poly103.add(createCell(0, 2040));
		area64.add(new CollageArea(poly103, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly104 = new ArrayList<CollagePoint>();
		poly104.add(createCell(1020, 1020));
		poly104.add(createCell(3060, 1020));
		poly104.add(createCell(3060, 2040));
		poly104.add(createCell(1020, 2040)); 
		area64.add(new CollageArea(poly104, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly108 = new ArrayList<CollagePoint>();
		poly108.add(createCell(0, 2040));
		poly108.add(createCell(1020, 2040));
		poly108.add(createCell(1020, 3060));
		poly108.add(createCell(0, 3060)); 
		area64.add(new CollageArea(poly108, areaBorder, borderColor, drawBorder)); 
		 
		List<CollagePoint> poly109 = new ArrayList<CollagePoint>();
		poly109.add(createCell(1020, 2040));
		poly109.add(createCell(3060, 2040));
		poly109.add(createCell(3060, 3060));
		poly109.add(createCell(1020, 3060));
		area64.add(new CollageArea(poly109, areaBorder, borderColor, drawBorder)); 
		
		templates.add(createTemplate("g6_8", Type.TITLE, "template/g6_8.png", area64, width, startId++, borderColor));
		
		
		// g6_9 is symmetric under a half turn. The left side is 1530 by 2040 over two 765-wide
		// pieces; the right side is two 765-wide pieces over 1530 by 2040.
		List<CollageArea> area71 = new ArrayList<CollageArea>(); 
		List<CollagePoint> poly113 = new ArrayList<CollagePoint>();
		poly113.add(createCell(0, 0));
		poly113.add(createCell(1530, 0));
		poly113.add(createCell(1530, 2040));
		poly113.add(createCell(0, 2040)); 
		area71.add(new CollageArea(poly113, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly114 = new ArrayList<CollagePoint>();
		poly114.add(createCell(0, 2040));
		poly114.add(createCell(765, 2040));
		poly114.add(createCell(765, 3060));
		poly114.add(createCell(0, 3060)); 
		area71.add(new CollageArea(poly114, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly115 = new ArrayList<CollagePoint>();
		poly115.add(createCell(765, 2040));
		poly115.add(createCell(1530, 2040));
		poly115.add(createCell(1530, 3060));
		poly115.add(createCell(765, 3060));
		area71.add(new CollageArea(poly115, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly116 = new ArrayList<CollagePoint>();
		poly116.add(createCell(1530, 0));
		poly116.add(createCell(2295, 0));
		poly116.add(createCell(2295, 1020));
		poly116.add(createCell(1530, 1020));
		area71.add(new CollageArea(poly116, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly120 = new ArrayList<CollagePoint>();
		poly120.add(createCell(2295, 0));
		poly120.add(createCell(3060, 0));
		poly120.add(createCell(3060, 1020));
		poly120.add(createCell(2295, 1020));  
		area71.add(new CollageArea(poly120, areaBorder, borderColor, drawBorder)); 
		 
		List<CollagePoint> poly121 = new ArrayList<CollagePoint>();
		poly121.add(createCell(1530, 1020));
		poly121.add(createCell(3060, 1020));
		poly121.add(createCell(3060, 3060));
		poly121.add(createCell(1530, 3060));
		area71.add(new CollageArea(poly121, areaBorder, borderColor, drawBorder)); 
		
		templates.add(createTemplate("g6_9", Type.TITLE, "template/g6_9.png", area71, width, startId++, borderColor));
		
		
		// g6_10 has three 1020 squares down the left. The right block is cut at 1836 (0.6 of
		// 3060), which leaves two 1020 by 1224 pieces below it.
		List<CollageArea> area78 = new ArrayList<CollageArea>(); 
		List<CollagePoint> poly125 = new ArrayList<CollagePoint>();
		poly125.add(createCell(0, 0));
		poly125.add(createCell(1020, 0));
		poly125.add(createCell(1020, 1020));
		poly125.add(createCell(0, 1020)); 
		area78.add(new CollageArea(poly125, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly126 = new ArrayList<CollagePoint>();
		poly126.add(createCell(0, 1020));
		poly126.add(createCell(1020, 1020));
		poly126.add(createCell(1020, 2040));
		poly126.add(createCell(0, 2040)); 
		area78.add(new CollageArea(poly126, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly127 = new ArrayList<CollagePoint>();
		poly127.add(createCell(0, 2040));
		poly127.add(createCell(1020, 2040));
		poly127.add(createCell(1020, 3060));
		poly127.add(createCell(0, 3060)); 
		area78.add(new CollageArea(poly127, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly128 = new ArrayList<CollagePoint>();
		poly128.add(createCell(1020, 0));
		poly128.add(createCell(3060, 0));
		poly128.add(createCell(3060, 1836));
		poly128.add(createCell(1020, 1836)); 
		area78.add(new CollageArea(poly128, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly132 = new ArrayList<CollagePoint>();
		poly132.add(createCell(1020, 1836));
		poly132.add(createCell(2040, 1836));
		poly132.add(createCell(2040, 3060));
		poly132.add(createCell(1020, 3060));  
		area78.add(new CollageArea(poly132, areaBorder, borderColor, drawBorder)); 
		 
		List<CollagePoint> poly133 = new ArrayList<CollagePoint>();
		poly133.add(createCell(2040, 1836));
		poly133.add(createCell(3060, 1836));
		poly133.add(createCell(3060, 3060));
		poly133.add(createCell(2040, 3060));
		area78.add(new CollageArea(poly133, areaBorder, borderColor, drawBorder)); 
		
		templates.add(createTemplate("g6_10", Type.TITLE, "template/g6_10.png", area78, width, startId++, borderColor));
		
		
		// g6_12 has three 1020-high rows split 1020 + 2040, then 1530 + 1530, then 2040 + 1020.
		List<CollageArea> area85 = new ArrayList<CollageArea>(); 
		List<CollagePoint> poly137 = new ArrayList<CollagePoint>();
		poly137.add(createCell(0, 0));
		poly137.add(createCell(1020, 0));
		poly137.add(createCell(1020, 1020));
		poly137.add(createCell(0, 1020)); 
		area85.add(new CollageArea(poly137, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly138 = new ArrayList<CollagePoint>();
		poly138.add(createCell(1020, 0));
		poly138.add(createCell(3060, 0));
		poly138.add(createCell(3060, 1020));
		poly138.add(createCell(1020, 1020)); 
		area85.add(new CollageArea(poly138, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly139 = new ArrayList<CollagePoint>();
		poly139.add(createCell(0, 1020));
		poly139.add(createCell(1530, 1020));
		poly139.add(createCell(1530, 2040));
		poly139.add(createCell(0, 2040));
		area85.add(new CollageArea(poly139, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly140 = new ArrayList<CollagePoint>();
		poly140.add(createCell(1530, 1020));
		poly140.add(createCell(3060, 1020));
		poly140.add(createCell(3060, 2040));
		poly140.add(createCell(1530, 2040)); 
		area85.add(new CollageArea(poly140, areaBorder, borderColor, drawBorder)); 
		
		List<CollagePoint> poly144 = new ArrayList<CollagePoint>();
		poly144.add(createCell(0, 2040));
		poly144.add(createCell(2040, 2040));
		poly144.add(createCell(2040, 3060));
		poly144.add(createCell(0, 3060)); 
		area85.add(new CollageArea(poly144, areaBorder, borderColor, drawBorder)); 
		 
		List<CollagePoint> poly145 = new ArrayList<CollagePoint>();
		poly145.add(createCell(2040, 2040));
		poly145.add(createCell(3060, 2040));
		poly145.add(createCell(3060, 3060));
		poly145.add(createCell(2040, 3060));
		area85.add(new CollageArea(poly145, areaBorder, borderColor, drawBorder)); 
		
		// startId is not incremented here, so the value returned below is exactly this template's
		// id.
		templates.add(createTemplate("g6_12", Type.TITLE, "template/g6_12.png", area85, width, startId, borderColor));
		
		
		return startId;
	}
	

}
