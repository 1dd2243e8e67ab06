/*
 * Blurs a bitmap in software using a packed ARGB int array. blurBitmap runs ten rounds of two
 * box-blur passes. Each pass blurs along rows and writes its output transposed (the index steps by
 * h), so the second call, with width and height swapped, blurs the original columns and transposes
 * back. Two edge-weighted passes follow, also transposing, and the result fills a new ARGB_8888
 * bitmap. pix and pix2 alternate as source and target, and the three static fields fix the radii
 * and the round count.
 */
package com.teldevia.renrendaipai.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class FastBlur {

	private static float horizontalRadius = 10;
	private static float verticalRadius = 10;
	private static int iterations = 10;

	public static Drawable blurBitmap(Bitmap bmp, Context context) {
		int width = bmp.getWidth();
		int height = bmp.getHeight();
		int[] pix = new int[width * height];
		int[] pix2 = new int[width * height];

		Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bmp.getPixels(pix, 0, width, 0, 0, width, height);

		for (int i = 0; i < iterations; i++) {
			boxBlurPass(pix, pix2, width, height, horizontalRadius);
			boxBlurPass(pix2, pix, height, width, verticalRadius);
		}

		edgeWeightedBlurPass(pix, pix2, width, height, horizontalRadius);
		edgeWeightedBlurPass(pix2, pix, height, width, verticalRadius);

		newBitmap.setPixels(pix, 0, width, 0, 0, width, height);

		return new BitmapDrawable(context.getResources(), newBitmap);

	}

	public static void boxBlurPass(int in[], int out[], int w, int h, float blurRadius) {
		int totalAlpha;
		int totalBlue;
		int totalRed;
		int totalGreen;
		int p1, p2;
		int index, p;
		int i, mi, y, iw;

		int edgePixelRight;
		int edgePixelLeft;

		int wm = w - 1;
		int r = (int) blurRadius;
		int rplus1 = r + 1;

		// div is the window width 2r+1, which is 21 for radius 10. The table turns any channel sum
		// up to 255*div into its average by precomputed integer division.
		int div = r + rplus1;
		int[] table = new int[256 * div];
		for (i = 0; i < 256 * div; i++) {
			table[i] = (i / div);
		}

		iw = 0;
		for (y = 0; y < h; y++) {
			totalAlpha = 0;
			totalRed = 0;
			totalGreen = 0;
			totalBlue = 0;

			// The first window of each row is centred on column 0, with indices clamped to the
			// row. It holds r+1 copies of pixel 0 plus pixels 1 to r.
			for (i = -r; i <= r; i++) {
				p = in[iw + clamp(i, 0, wm)];

				totalAlpha += (p & 0xff000000) >>> 24;
				totalRed += (p & 0xff0000) >> 16;
				totalGreen += (p & 0xff00) >> 8;
				totalBlue += p & 0xff;
			}
			index = y;
			for (mi = 0; mi < w; mi++) {

				out[index] = (table[totalAlpha] << 24) | (table[totalRed] << 16) | (table[totalGreen] << 8) | table[totalBlue];

				// After column mi is written, the window slides right: the pixel at mi+r+1 enters
				// and the one at mi-r leaves, both clamped to the row. Each output pixel therefore
				// costs constant work, whatever the radius.
				p1 = mi + rplus1;
				if (p1 > wm) p1 = wm;
				p2 = mi - r;
				if (p2 < 0) p2 = 0;
				edgePixelRight = in[iw + p1];
				edgePixelLeft = in[iw + p2];

				totalAlpha += ((edgePixelRight & 0xff000000) >>> 24) - ((edgePixelLeft & 0xff000000) >>> 24);
				totalRed += ((edgePixelRight & 0xff0000) - (edgePixelLeft & 0xff0000)) >> 16;
				totalGreen += ((edgePixelRight & 0xff00) - (edgePixelLeft & 0xff00)) >> 8;
				totalBlue += (edgePixelRight & 0xff) - (edgePixelLeft & 0xff);

				index += h;
			}
			iw += w;
		}

	}

	public static void edgeWeightedBlurPass(int in[], int out[], int w, int h, float blurRadius) {
		int mi, y, k, iw;

		int p, p1, p2, index;
		float blurAlpha, newAlpha;
		float blurRed, newRed;
		float blurGreen, newGreen;
		float blurBlue, newBlue;
		// With f as the fractional part of the radius, each interior channel becomes (centre +
		// (left+right)*f)/(1+2f). For the whole radius 10 used here, f is 0 and multFactor is 1,
		// so the pass only copies while transposing.
		float multFactor = 1.0f / (1 + 2 * (blurRadius - (int) blurRadius));

		iw = 0;

		for (y = 0; y < h; y++) {
			index = y;

			// The first pixel of each row, and the last one at the end of the loop, are copied
			// unchanged because each lacks a neighbour on one side.
			p = in[iw];
			out[index] = p;
			index += h;

			for (mi = 1; mi < w - 1; mi++) {
				k = iw + mi;
				p1 = in[k - 1];
				p = in[k];
				p2 = in[k + 1];

				// the centre pixel keeps full weight, its neighbours are weighted by the fractional radius
				blurAlpha = ((p >> 24) & 0xff) + (int) ((((p1 >> 24) & 0xff) + ((p2 >> 24) & 0xff))
						* (blurRadius - (int) blurRadius));
				newAlpha = (blurAlpha * multFactor);

				blurRed = ((p >> 16) & 0xff) + (int) ((((p1 >> 16) & 0xff) + ((p2 >> 16) & 0xff))
						* (blurRadius - (int) blurRadius));
				newRed = (blurRed * multFactor);

				blurGreen = ((p >> 8) & 0xff) + (int) ((((p1 >> 8) & 0xff) + ((p2 >> 8) & 0xff))
						* (blurRadius - (int) blurRadius));
				newGreen = (blurGreen * multFactor);

				blurBlue = (p & 0xff) + (int) (((p1 & 0xff) + (p2 & 0xff)) * (blurRadius - (int) blurRadius));
				newBlue = (blurBlue * multFactor);

				out[index] = ((int) newAlpha << 24) | ((int) newRed << 16) | ((int) newGreen << 8) | (int) newBlue;
				index += h;
			}

			out[index] = in[iw + w - 1];
			iw += w;

		}

	}

	/**
	 * Keeps the window indices within 0 to w-1, so pixels past either end of a row repeat the edge
	 * pixel.
	 */
	public static int clamp(int toClamp, int min, int max) {
		if (toClamp < min) toClamp = min;
		else if (toClamp > max) toClamp = max;
		return toClamp;
	}

}
