/*
 * Draws one fixed vector icon with Java2D and offers it as a Flamingo resizable icon. The static
 * paint routine lays down seven filled or stroked paths, in order from back to front, in a source
 * coordinate space. The getOrig methods give that space's box as x 81, y 72, 129 by 129. paintIcon
 * maps that box onto the requested position and size, then calls paint. setDimension changes the
 * width and height that both the scale and the reported icon size come from.
 */
package com.zaldaza.lib.gui.icons;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.MultipleGradientPaint;
import java.awt.Paint;
import java.awt.RadialGradientPaint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class fjx_icon2013 implements ResizableIcon {
	/**
	 * Paints in source coordinates, so callers must set up any translation and scaling first, as
	 * paintIcon does. Each layer follows the same steps: set the composite, save the transform,
	 * set a paint and shape, fill or draw, then restore the transform. Later layers cover earlier
	 * ones, so reordering the blocks changes the picture. The transform is reset to its entry
	 * value at the end, but the last composite set is left in place on g.
	 */
	public static void paint(Graphics2D g) {
		Shape shape = null;
		// Stays 1.0, so every layer that multiplies by it gets just the caller's alpha.
		float effectAlpha = 1.0f;
		Paint paint = null;
		Stroke stroke = null;

		// The caller's opacity is kept only when the composite in force is a SRC_OVER
		// AlphaComposite; any other composite counts as fully opaque. For example, a caller alpha
		// of 0.8 gives 0.8 for most layers, 0.4 for the half-alpha shadow and 0.24 for the 0.3
		// highlight.
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}

		// The identity matrices applied below leave the mapping unchanged, so baseTransform and
		// each saveTransformN hold the same matrix. The restore calls therefore only undo what the
		// caller's transform already was.
		AffineTransform baseTransform = g.getTransform();
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				origAlpha * effectAlpha));
		AffineTransform saveTransform1 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.0f, -0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				origAlpha * effectAlpha));
		AffineTransform saveTransform2 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				origAlpha * effectAlpha));
		AffineTransform saveTransform3 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				origAlpha * effectAlpha));
		AffineTransform saveTransform4 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				origAlpha * effectAlpha));
		AffineTransform saveTransform5 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Centre (160.48, 115.22) lies up and to the right of the disc centre (145.3, 135.7), so
		// grey sits toward the upper right and darkens to black. Past radius 83.76, NO_CYCLE keeps
		// the last stop, black.
		paint = (new RadialGradientPaint(
				new Point2D.Double(160.4833984375, 115.220703125), 83.7614f,
				new Point2D.Double(160.4833984375, 115.220703125), new float[] {
						0.0f, 1.0f }, new Color[] {
						new Color(0x80, 0x82, 0x85, 0xff),
						new Color(0x00, 0x00, 0x00, 0xff) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f)));
		// A circle of radius about 64.4 round (145.3, 135.7), built from four Bézier quarter arcs.
		// It is the dark backing disc.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(145.3230, 199.8900);
		((GeneralPath) shape).curveTo(109.9350, 199.8900, 81.1450, 171.1050,
				81.1450, 135.72299);
		((GeneralPath) shape).curveTo(81.14500, 100.33399, 109.9350, 71.54299,
				145.323, 71.54299);
		((GeneralPath) shape).curveTo(180.7040, 71.54299, 209.4890, 100.33399,
				209.489, 135.72299);
		((GeneralPath) shape).curveTo(209.489, 171.1040, 180.704, 199.8900,
				145.323, 199.8900);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(saveTransform5);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				origAlpha * effectAlpha));
		AffineTransform saveTransform6 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Solid black for the thin ring that rims the backing disc.
		paint = new Color(0x00, 0x00, 0x00, 0xff);
		// Two subpaths in opposite directions: the first runs clockwise on screen at radius about
		// 63.9, the second counter-clockwise at about 64.4. Under GeneralPath's default non-zero
		// winding, the fill covers only the band between them, about 0.5 units wide.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(145.3230, 71.7930);
		((GeneralPath) shape).curveTo(180.6210, 71.7930, 209.2390, 100.4070,
				209.2390, 135.72299);
		((GeneralPath) shape).curveTo(209.2390, 171.02399, 180.6210, 199.63998,
				145.3230, 199.63998);
		((GeneralPath) shape).curveTo(110.0200, 199.63998, 81.3950, 171.02399,
				81.3950, 135.72299);
		((GeneralPath) shape).curveTo(81.3950, 100.4070, 110.0210, 71.7930,
				145.323, 71.7930);
		((GeneralPath) shape).moveTo(145.323, 71.2930);
		((GeneralPath) shape).curveTo(109.7970, 71.2930, 80.8950, 100.1960,
				80.8950, 135.72299);
		((GeneralPath) shape).curveTo(80.8950, 171.2430, 109.7970, 200.13998,
				145.323, 200.13998);
		((GeneralPath) shape).curveTo(180.8430, 200.13998, 209.7390, 171.24298,
				209.739, 135.72299);
		((GeneralPath) shape).curveTo(209.739, 100.1960, 180.8430, 71.2930,
				145.323, 71.2930);
		((GeneralPath) shape).lineTo(145.323, 71.2930);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(saveTransform6);
		g.setTransform(saveTransform4);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				origAlpha * effectAlpha));
		AffineTransform saveTransform7 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// Stops begin at 0.5806, and radii inside 0.5806 × 61.69 ≈ 35.8 take the first colour. The
		// annulus filled below spans radii about 52.75 to 60.68, which is fractions 0.855 to
		// 0.984. Its inner edge therefore blends between the first stop and the 0.957 stop, and
		// its outer edge falls in the last narrow stops.
		paint = (new RadialGradientPaint(new Point2D.Double(
				145.3184051513672, 135.71629333496094), 61.6859f, new Point2D.Double(
				145.3184051513672, 135.71629333496094), new float[] {
				0.5806f, 0.9570f, 0.9623f, 0.9700f, 0.9792f, 0.9896f, 1.0000f },
				new Color[] { new Color(0xf1, 0x5a, 0x29, 0xff),
						new Color(0xff, 0xcd, 0x23, 0xff),
						new Color(0xfe, 0xc8, 0x25, 0xff),
						new Color(0xfc, 0xba, 0x27, 0xff),
						new Color(0xf8, 0xa2, 0x29, 0xff),
						new Color(0xf5, 0x83, 0x29, 0xff),
						new Color(0xf1, 0x5a, 0x29, 0xff) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f)));
		// An outer circle (radius about 60.7) and an inner circle (about 52.75) wound in opposite
		// directions. The fill leaves the centre open as a ring for the layers drawn next.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(145.3250, 75.0470);
		((GeneralPath) shape).curveTo(111.8670, 75.0470, 84.646996,
				102.2660, 84.646996, 135.72299);
		((GeneralPath) shape).curveTo(84.646996, 169.1780, 111.8670, 196.38599,
				145.325, 196.38599);
		((GeneralPath) shape).curveTo(178.7780, 196.38599, 205.98799, 169.17798,
				205.98799, 135.72299);
		((GeneralPath) shape).curveTo(205.9880, 102.2660, 178.778, 75.0470,
				145.325, 75.0470);
		((GeneralPath) shape).closePath();
		((GeneralPath) shape).moveTo(145.319, 188.4690);
		((GeneralPath) shape).curveTo(118.4920040, 188.4690, 92.5660, 162.54399,
				92.5660, 135.7160);
		((GeneralPath) shape).curveTo(92.56600, 108.89101, 118.492004,
				82.9650040, 145.319, 82.9650040);
		((GeneralPath) shape).curveTo(172.144, 82.9650040, 198.068,
				108.89101, 198.068, 135.7160);
		((GeneralPath) shape).curveTo(198.068, 162.5440,
				172.145, 188.4690000000, 145.319, 188.4690000000);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(saveTransform7);
		// This layer is drawn at half the caller's alpha.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				origAlpha * 0.5f));
		AffineTransform saveTransform8 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		paint = new Color(0x00, 0x00, 0x00, 0xff);
		// The same outline as the main glyph layer below, shifted 2 units right and 2 down. For
		// example, (164.118, 115.195) there becomes (166.118, 117.195) here. Drawn beneath in
		// translucent black, it shows as an offset shadow. The glyph subpath runs opposite to the
		// disc subpath, so it stays open, and the shadow takes the glyph's shape as a gap.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(147.3200, 83.8850);
		((GeneralPath) shape).curveTo(117.58401, 83.8850, 96.1320, 108.104004,
				93.48401, 137.7200);
		((GeneralPath) shape).curveTo(91.00001, 165.5000, 117.60401, 190.65201,
				147.320, 189.5480);
		((GeneralPath) shape).curveTo(175.500, 188.5000, 197.0000, 167.5000,
				199.1510, 137.7200);
		((GeneralPath) shape).curveTo(201.29400, 108.0630, 177.0380000000,
				83.8850, 147.3200, 83.8850);
		((GeneralPath) shape).closePath();
		((GeneralPath) shape).moveTo(166.118, 117.1950);
		((GeneralPath) shape).curveTo(166.118, 117.2500, 166.118, 117.3150,
				166.118, 117.3700);
		((GeneralPath) shape).curveTo(166.1180, 129.33301, 166.118, 141.3080000000,
				166.118, 153.2720000000);
		((GeneralPath) shape).curveTo(166.147, 153.4240000000, 165.4990,
				160.1160000000, 164.2470, 161.4270000000);
		((GeneralPath) shape).curveTo(164.15399, 161.7980000000, 161.733,
				164.9480000000, 158.9030, 167.3600000000);
		((GeneralPath) shape).curveTo(155.7240, 170.8010000000, 145.6030,
				172.5340000000, 145.006, 172.4560000000);
		((GeneralPath) shape).curveTo(142.7170, 172.4560000000, 117.9930,
				172.4560000000, 107.78999, 172.4560000000);
		((GeneralPath) shape).curveTo(107.55999, 172.3940000000, 107.15099,
				172.5340000000, 107.51299, 172.10199);
		((GeneralPath) shape).curveTo(108.034996, 171.79298, 125.774994,
				160.31699, 128.64, 158.19899);
		((GeneralPath) shape).curveTo(128.629, 154.81898, 128.640,
				145.00499, 128.640, 142.18199);
		((GeneralPath) shape).curveTo(129.436, 141.57799, 159.16699,
				121.91999, 164.70999, 118.06999);
		((GeneralPath) shape).curveTo(165.066, 117.72599, 164.40399,
				117.73699, 164.52599, 117.73699);
		((GeneralPath) shape).curveTo(163.35298, 117.72599, 132.09099,
				117.72599, 130.22299, 117.72599);
		((GeneralPath) shape).curveTo(129.94499, 117.70399, 129.54599,
				117.80399, 129.51299, 117.54799);
		((GeneralPath) shape).curveTo(129.51299, 117.428986, 130.74498,
				113.83999, 133.34299, 110.85299);
		((GeneralPath) shape).curveTo(134.915, 109.04999, 137.22798,
				106.67099, 140.00299, 105.32299);
		((GeneralPath) shape).curveTo(144.55399, 103.07499, 149.258,
				103.26499, 150.62799, 103.11799);
		((GeneralPath) shape).curveTo(152.4430, 102.91999, 186.64499,
				103.11799, 187.2340, 103.11799);
		((GeneralPath) shape).curveTo(187.33899, 103.12799, 187.4440,
				103.14099, 187.4180, 103.29599);
		((GeneralPath) shape).curveTo(181.7820, 106.9790000000, 166.3790,
				117.1070000000, 166.1180, 117.1950000000);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(saveTransform8);
		// Back to the caller's full alpha for the main disc.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				origAlpha * effectAlpha));
		AffineTransform saveTransform9 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// The disc edge is about 53.84 from the point 145.32, which is fraction 0.93 of radius
		// 57.887. The rim therefore blends between the 0.8221 and 1.0 stops. Radii under 0.184 ×
		// 57.887 ≈ 10.65 get the first colour unchanged.
		paint = (new RadialGradientPaint(
				new Point2D.Double(147.33689880371094, 135.04690551757812), 57.8870f,
				new Point2D.Double(147.33689880371094, 135.04690551757812), new float[] {
						0.1840f, 0.7510f, 0.8221f, 1.0000f }, new Color[] {
						new Color(0xf9, 0xed, 0x32, 0xff),
						new Color(0xf1, 0x6d, 0x2a, 0xff),
						new Color(0xf1, 0x5a, 0x29, 0xff),
						new Color(0xfb, 0xb0, 0x40, 0xff) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f)));
		// A disc of radius about 53.8 with an inner glyph subpath wound the other way. The glyph
		// is left unfilled, and the shadow and ring layers drawn earlier show through it.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(145.3200000000, 81.8850000000);
		((GeneralPath) shape).curveTo(115.58401, 81.8850000000, 91.48401,
				105.9860000000, 91.48401, 135.7200000000);
		((GeneralPath) shape).curveTo(91.48401, 165.4510000000, 115.58401,
				189.5480000000, 145.32, 189.5480000000);
		((GeneralPath) shape).curveTo(175.03801, 189.5480000000, 199.1510,
				165.4510000000, 199.1510000000, 135.7200000000);
		((GeneralPath) shape).curveTo(199.1510, 105.9860000000, 175.038,
				81.8850000000, 145.3200000000, 81.8850000000);
		((GeneralPath) shape).closePath();
		((GeneralPath) shape).moveTo(164.118, 115.1950000000);
		((GeneralPath) shape).curveTo(164.1180, 115.2500000000, 164.118,
				115.3150000000, 164.118, 115.3700000000);
		((GeneralPath) shape).curveTo(164.1180, 127.3330000000, 164.118,
				139.3080000000, 164.118, 151.2720000000);
		((GeneralPath) shape).curveTo(164.1470, 151.4240000000, 163.499,
				158.1160000000, 162.2470, 159.4270000000);
		((GeneralPath) shape).curveTo(162.15399, 159.7980000000, 159.733,
				162.9480000000, 156.9030, 165.3600000000);
		((GeneralPath) shape).curveTo(153.7240, 168.8010000000, 143.6030,
				170.5340000000, 143.0060, 170.4560000000);
		((GeneralPath) shape).curveTo(140.716, 170.4560000000, 115.9930,
				170.4560000000, 105.78999, 170.4560000000);
		((GeneralPath) shape).curveTo(105.55999, 170.3940000000, 105.15099,
				170.5340000000, 105.51299, 170.10199);
		((GeneralPath) shape).curveTo(106.034996, 169.79298, 123.774994,
				158.31699, 126.63999, 156.19899);
		((GeneralPath) shape).curveTo(126.62899, 152.81898, 126.63999,
				143.00499, 126.63999, 140.18199);
		((GeneralPath) shape).curveTo(127.43599, 139.5770000000, 157.16699,
				119.91999, 162.70999, 116.06999);
		((GeneralPath) shape).curveTo(163.0660, 115.72599, 162.40399,
				115.73699, 162.52599, 115.73699);
		((GeneralPath) shape).curveTo(161.35298, 115.72599, 130.09198,
				115.72599, 128.22299, 115.72599);
		((GeneralPath) shape).curveTo(127.94499, 115.70399, 127.54699,
				115.80399, 127.51299, 115.54799);
		((GeneralPath) shape).curveTo(127.51299, 115.428986, 128.7450,
				111.83999, 131.34299, 108.85299);
		((GeneralPath) shape).curveTo(132.915, 107.04999, 135.22699,
				104.67099, 138.00398, 103.32299);
		((GeneralPath) shape).curveTo(142.55399, 101.07499, 147.25798,
				101.26499, 148.62898, 101.11799);
		((GeneralPath) shape).curveTo(150.44398, 100.91999, 184.64598,
				101.11799, 185.23499, 101.11799);
		((GeneralPath) shape).curveTo(185.33998, 101.12799, 185.44499,
				101.14099, 185.41899, 101.29599);
		((GeneralPath) shape).curveTo(179.782, 104.9790000000, 164.379,
				115.1070000000, 164.118, 115.1950000000);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(saveTransform9);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				origAlpha * effectAlpha));
		AffineTransform saveTransform10 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		paint = new Color(0x00, 0x00, 0x00, 0xff);
		// The stroke is centred on the path, so about 0.39 units spill past each edge of the disc
		// and glyph outlines it traces.
		stroke = new BasicStroke(0.7834f, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_ROUND, 10.0f, null, 0.0f);
		// Repeats the outline filled just above, with a few coordinates a thousandth or so apart.
		// Editing one of the two paths without the other lets the stroke drift off the fill edge.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(145.3200000000, 81.8850000000);
		((GeneralPath) shape).curveTo(115.58401, 81.8850000000, 91.48401,
				105.9860000000, 91.48401, 135.7200000000);
		((GeneralPath) shape).curveTo(91.48401, 165.4510000000,
				115.58401, 189.5480000000, 145.3200000000, 189.5480000000);
		((GeneralPath) shape).curveTo(175.03801, 189.5480000000, 199.1510,
				165.4510000000, 199.1510, 135.7200000000);
		((GeneralPath) shape).curveTo(199.1510, 105.9860000000,
				175.038, 81.8850000000, 145.3200000000, 81.8850000000);
		((GeneralPath) shape).closePath();
		((GeneralPath) shape).moveTo(164.1180, 115.1950000000);
		((GeneralPath) shape).curveTo(164.1180, 115.2500000000,
				164.118, 115.3150000000, 164.1180, 115.3700000000);
		((GeneralPath) shape).curveTo(164.1180, 127.3330000000,
				164.1180, 139.3080000000, 164.1180, 151.2720000000);
		((GeneralPath) shape).curveTo(164.147, 151.4240000000,
				163.4990, 158.1160000000, 162.2470, 159.4270000000);
		((GeneralPath) shape).curveTo(162.15399, 159.7980000000,
				159.7330, 162.9480000000, 156.903, 165.3430000000);
		((GeneralPath) shape).curveTo(153.724, 168.801, 143.603,
				170.5330000000, 143.0060, 170.4550000000);
		((GeneralPath) shape).curveTo(140.716, 170.4550000000,
				115.9930, 170.4550000000, 105.78999, 170.4550000000);
		((GeneralPath) shape).curveTo(105.55999, 170.3930000000,
				105.15099, 170.5330000000, 105.51299, 170.1010000000);
		((GeneralPath) shape).curveTo(106.034996, 169.79199,
				123.774994, 158.3160000000, 126.62899, 156.1980000000);
		((GeneralPath) shape).curveTo(126.61799, 152.8180000000,
				126.62899, 143.0040000000, 126.62899, 140.1810000000);
		((GeneralPath) shape).curveTo(127.43599, 139.5760000000,
				157.16798, 119.9190000000, 162.711, 116.0690000000);
		((GeneralPath) shape).curveTo(163.067, 115.7250000000,
				162.405, 115.7360000000, 162.527, 115.7360000000);
		((GeneralPath) shape).curveTo(161.35399, 115.7250000000,
				130.09299, 115.7250000000, 128.224, 115.7250000000);
		((GeneralPath) shape).curveTo(127.946, 115.702995,
				127.548, 115.8030000000, 127.514, 115.5470000000);
		((GeneralPath) shape).curveTo(127.514, 115.42799,
				128.746, 111.8390000000, 131.344, 108.8520000000);
		((GeneralPath) shape).curveTo(132.916, 107.048996,
				135.228, 104.6700000000, 138.00499, 103.3220000000);
		((GeneralPath) shape).curveTo(142.555, 101.0740000000,
				147.25899, 101.2640000000, 148.62999, 101.1170000000);
		((GeneralPath) shape).curveTo(150.44499, 100.9190000000,
				184.64699, 101.1170000000, 185.236, 101.1170000000);
		((GeneralPath) shape).curveTo(185.34099, 101.1270000000,
				185.446, 101.1400000000, 185.42, 101.2820000000);
		((GeneralPath) shape).curveTo(179.782, 104.9790000000,
				164.379, 115.1070000000, 164.1180, 115.1950000000);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.setStroke(stroke);
		g.draw(shape);
		g.setTransform(saveTransform10);
		// The highlight is capped at 0.3 of the caller's alpha.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				origAlpha * 0.3f));
		AffineTransform saveTransform11 = g.getTransform();
		g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		// The gradient runs from (135.6, 177.3) up to (154.2, 71.8). Points before fraction
		// 0.4355, roughly the lower half along that axis, are fully transparent white. Alpha then
		// rises to 0x15 at 0.4714 and to opaque at 0.8656, so only the upper part of the shape
		// lightens.
		paint = (new LinearGradientPaint(new Point2D.Double(
				135.61619567871094, 177.34860229492188), new Point2D.Double(
				154.22360229492188, 71.82080078125), new float[] { 0.4355f,
				0.4714f, 0.8656f }, new Color[] {
				new Color(0xff, 0xff, 0xff, 0x00),
				new Color(0xff, 0xff, 0xff, 0x15),
				new Color(0xff, 0xff, 0xff, 0xff) }));
		// A lens-shaped region spanning x 83.8 to 207.7 and y 71.6 to 177.0 that lies over the
		// upper part of the icon.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(207.686, 121.742);
		((GeneralPath) shape).curveTo(207.686, 121.742, 191.47601,
				175.164, 140.79102, 176.963);
		((GeneralPath) shape).curveTo(90.10702, 178.758, 83.763016,
				118.302, 83.763016, 118.302);
		((GeneralPath) shape).curveTo(83.763016, 118.302, 94.639,
				71.724, 146.51, 71.64);
		((GeneralPath) shape).curveTo(198.68, 71.554, 207.686,
				121.742, 207.686, 121.742);
		((GeneralPath) shape).closePath();
		g.setPaint(paint);
		g.fill(shape);
		g.setTransform(saveTransform11);
		// Unwinds the remaining saved transforms in reverse order and ends on the caller's entry
		// transform.
		g.setTransform(saveTransform3);
		g.setTransform(saveTransform2);
		g.setTransform(saveTransform1);
		g.setTransform(baseTransform);
	}

	/**
	 * Left edge of the source box that paintIcon moves to the target origin. The ring's leftmost
	 * point is about 80.9, so that sliver falls just outside the box.
	 */
	public static int getOrigX() {
		return 81;
	}

	public static int getOrigY() {
		return 72;
	}

	/**
	 * Width and height are equal, so the source box is square. paintIcon's uniform scale relies on
	 * this to fit the drawing to the smaller requested side.
	 */
	public static int getOrigWidth() {
		return 129;
	}

	public static int getOrigHeight() {
		return 129;
	}

	/**
	 * Start at the source size of 129 by 129 until setDimension replaces them. Both the reported
	 * icon size and paintIcon's scale factor read these values.
	 */
	int width = getOrigWidth();
	int height = getOrigHeight();

	@Override
	public int getIconHeight() {
		return height;
	};

	@Override
	public int getIconWidth() {
		return width;
	}

	@Override
	public void setDimension(Dimension newDimension) {
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);
		// Taking the smaller ratio keeps the aspect ratio. For example, width 32 and height 48
		// give 32/129 ≈ 0.248 and 48/129 ≈ 0.372, so the scale is 0.248. The icon is then 32 by
		// 32, placed at the top left of the 32 by 48 area rather than centred.
		double coef1 = (double) this.width / (double) getOrigWidth();
		double coef2 = (double) this.height / (double) getOrigHeight();
		double coef = Math.min(coef1, coef2);
		// Order matters: translate to (x, y), scale, then shift by (-81, -72). Source point (81,
		// 72) then lands on (x, y), and (210, 201) lands on (x + 129·coef, y + 129·coef).
		g2d.scale(coef, coef);
		g2d.translate(-getOrigX(), -getOrigY());
		paint(g2d);
		g2d.dispose();
	}

}
