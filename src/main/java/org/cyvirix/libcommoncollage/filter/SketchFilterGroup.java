package org.cyvirix.libcommoncollage.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.List;

import org.win.lib.filter.gpu.AssetFilterFactory;
import org.win.lib.filter.gpu.adjust.AdjustFilter;
import org.win.lib.filter.gpu.blend.BitmapBlendFilter;
import org.win.lib.filter.gpu.father.FilterGroup;
import org.win.lib.filter.gpu.father.GPUImageFilter;
import org.win.lib.filter.gpu.texture.TextureInputFilter;
import org.win.lib.filter.gpu.texture.TextureSamplingFilter;
import org.win.lib.filter.gpu.vignette.VignetteFilter;

/**
 * Filters run in list order: passthrough, sketch edge shader, adjust, blend with texturebt, layer,
 * texture with texturebmb, and then the classic-only extras.
 */
public class SketchFilterGroup extends FilterGroup {

	private static List<GPUImageFilter> buildFilters(Bitmap texturebt, Bitmap texturebmb, boolean isClassic, Context context) {
		List<GPUImageFilter> fs = new ArrayList<GPUImageFilter>();
		// This passthrough keeps the sketch shader at index 1, which onInit() and setEdgeStrength
		// depend on. Inserting a filter before it breaks the edgeStrength uniform.
		fs.add(new GPUImageFilter());
		
		// A 3x3 gradient is taken over the red value of mixColor (luminance for opaque pixels),
		// giving mag = 1 - length(h, v) * edgeStrength. superimposed then blends each original
		// channel with mag around 0.65. For example, c = 0.5 and mag = 0.9 give 0.5 * 0.9 / 0.65 ≈
		// 0.69, while c = 0.8 and mag = 0.9 give 1 - 0.2 * 0.1 / 0.65 ≈ 0.97.
		TextureSamplingFilter sketchFilter = new TextureSamplingFilter("precision mediump float;\n \n varying vec2 textureCoordinate;\n varying vec2 leftTextureCoordinate;\n varying vec2 rightTextureCoordinate;\n \n varying vec2 topTextureCoordinate;\n varying vec2 topLeftTextureCoordinate;\n varying vec2 topRightTextureCoordinate;\n \n varying vec2 bottomTextureCoordinate;\n varying vec2 bottomLeftTextureCoordinate;\n varying vec2 bottomRightTextureCoordinate;\n \n uniform float edgeStrength;\n\n uniform sampler2D inputImageTexture;\n \n // Values from \"Graphics Shaders: Theory and Practice\" by Bailey and Cunningham\n const mediump vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n \n uniform lowp float mixturePercent;\n vec4 mixColor(vec2 coordinate){\nlowp vec4 textureColor = texture2D(inputImageTexture, coordinate);\n    lowp float luminance = dot(textureColor.rgb, luminanceWeighting);\n   lowp vec3 greyScaleColor = vec3(luminance);\n    \n    lowp vec4 textureColor3  = vec4(mix(greyScaleColor, textureColor.rgb, 0.0), textureColor.w);\n     vec4 mixColor = vec4(mix(textureColor.rgb, textureColor3.rgb, textureColor3.a), textureColor.a);\nreturn mixColor;\n}float superimposed(float x1,float x2){\n   float x = x1;\n   if(x1 > 0.65){\n        x = 1.0 - (1.0 - x1) * (1.0 - x2)/0.65;   }else{\n        x = x1 * x2 / 0.65;   }\n   return x;\n}\nvoid main()\n {\n     float bottomLeftIntensity = mixColor(bottomLeftTextureCoordinate).r;\n     float topRightIntensity = mixColor(topRightTextureCoordinate).r;\n     float topLeftIntensity = mixColor(topLeftTextureCoordinate).r;\n     float bottomRightIntensity = mixColor(bottomRightTextureCoordinate).r;\n     float leftIntensity = mixColor(leftTextureCoordinate).r;\n     float rightIntensity = mixColor(rightTextureCoordinate).r;\n     float bottomIntensity = mixColor(bottomTextureCoordinate).r;\n     float topIntensity = mixColor(topTextureCoordinate).r;\n     float h = -topLeftIntensity - 2.0 * topIntensity - topRightIntensity + bottomLeftIntensity + 2.0 * bottomIntensity + bottomRightIntensity;\n     float v = -bottomLeftIntensity - 2.0 * leftIntensity - topLeftIntensity + bottomRightIntensity + 2.0 * rightIntensity + topRightIntensity;\n     \n     float mag = 1.0 - (length(vec2(h, v)) * edgeStrength);\n     \n    vec4 c = texture2D(inputImageTexture, textureCoordinate);\nfloat r = superimposed(c.r,mag);\nfloat g = superimposed(c.g,mag);\nfloat b = superimposed(c.b,mag);\ngl_FragColor = vec4(r,g,b,1.0);\n }");
		fs.add(sketchFilter);
		
		AdjustFilter adjustImageShaderFilter = new AdjustFilter(0.65f);
		fs.add(adjustImageShaderFilter);

		BitmapBlendFilter maskfillter = new BitmapBlendFilter();
		maskfillter.setBitmap(texturebt);
		maskfillter.setMix(1.0f);
		fs.add(maskfillter);
		
		
		SketchLayerFilter filter = new SketchLayerFilter();
		fs.add(filter);
		
		SketchTextureFilter f2 = new SketchTextureFilter();
		f2.setBitmap(texturebmb);
		fs.add(f2);
		
		
		// Classic extras are appended after the texture filter, so the index of the sketch shader
		// does not change.
		if (isClassic) {
			PointF centerPointF = new PointF();
			centerPointF.x = 0.3f;
			centerPointF.y = 0.18f;
			VignetteFilter vigf = new VignetteFilter(centerPointF, 0.08f, 0.0f, 0.1f, 0.25f);
			fs.add(vigf);
			
			PointF centerPointF1 = new PointF();
			centerPointF1.x = 0.45f;
			centerPointF1.y = 0.55f;
			VignetteFilter vigf1 = new VignetteFilter(centerPointF1, 0.05f, 0.0f, 0.1f, 0.2f);
			fs.add(vigf1);
			
			PointF centerPointF2 = new PointF();
			centerPointF2.x = 0.83f;
			centerPointF2.y = 0.99f;
			VignetteFilter vigf2 = new VignetteFilter(centerPointF2, 0.1f, 0.0f, 0.1f, 0.25f);
			fs.add(vigf2);
			
			AdjustFilter adjustFilter = new AdjustFilter(0.0f);
			fs.add(adjustFilter);
			
			GPUImageFilter glacialFilter = AssetFilterFactory.createFilter(context, "filter/BW/clarendon/Glacial1.png", TextureInputFilter.class);
			fs.add(glacialFilter);
			
		}
		
		
		return fs;
	}

	public SketchFilterGroup(Bitmap texturebt, Bitmap texturebmb, boolean isClassic, Context context) {
		super(buildFilters(texturebt, texturebmb, isClassic, context));
	}

	@Override
	public void onInit() {
		super.onInit();
		List<GPUImageFilter> filters = this.getFilters();
		// the sketch shader is the second filter of the group
		if (filters.size() > 1) {
			// This lookup runs after super.onInit() and reads the location from the filter at
			// index 1.
			edgeStrengthLocation = GLES20.glGetUniformLocation(filters.get(1).getProgram(),
					"edgeStrength");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onInitialized() {
		super.onInitialized();
		// This re-sends the stored edge strength each time onInitialized() runs, so a value set
		// earlier is applied again.
		setEdgeStrength(this.edgeStrength);
	}

	private float edgeStrength = 0.7f;
	/**
	 * Holds 0 until onInit() has run.
	 */
	private int edgeStrengthLocation;

	/**
	 * The adjustment applied to the edge lines of the sketch shader. The
	 * larger the value, the more pronounced the edge lines will be. The default
	 * is 0.7.
	 * 
	 * @param newValue
	 *            The new edge strength value
	 */
	public void setEdgeStrength(float newValue) {
		// The value is stored even when it cannot be pushed yet, so onInitialized() can apply it
		// later.
		this.edgeStrength = newValue;

		List<GPUImageFilter> filters = this.getFilters();
		if (filters.size() > 1) {
			filters.get(1).setFloat(edgeStrengthLocation, this.edgeStrength);
		}

	}
}
