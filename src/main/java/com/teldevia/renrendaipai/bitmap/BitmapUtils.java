/*
 * Static helpers that decode images from files, raw resources or a URL, downsample them, rotate
 * them by EXIF orientation, re-encode them as JPEG or PNG and write results under external
 * storage. loadCompressedBitmap chains the steps: it reads only the bounds to choose a sample
 * size, decodes, rotates, then hands off to compressToLimit. compressToLimit lowers JPEG quality
 * until the encoding is about 100 KB and decodes those bytes into a new bitmap. Both save methods
 * start from loadCompressedBitmap and write JPEG files. No fields exist, so calls share no state
 * and need no order.
 */
package com.teldevia.renrendaipai.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.os.Environment;

import com.teldevia.renrendaipai.utils.FileNameUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class BitmapUtils {

	/**
	 * 压缩Bitmap, 输出png数据
	 *
	 * @param bitmap
	 * @return
	 */
	public static byte[] toPngBytes(Bitmap bitmap) {
		return toBytes(bitmap, "png");
	}

	/**
	 * 压缩Bitmap, 按后缀输出数据
	 *
	 * @param bitmap
	 * @return
	 */
	public static byte[] toBytes(Bitmap bitmap, String suffix) {
		// Quality 100 is the highest JPEG setting; PNG is lossless and the platform ignores
		// quality for it.
		return compressToBytes(bitmap, suffix, 100);
	}

	/**
	 * 压缩Bitmap, 输出byte数据
	 *
	 * @param bitmap
	 * @param suffix
	 * @param quality
	 * @return
	 */
	public static byte[] compressToBytes(Bitmap bitmap, String suffix, int quality) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Bitmap.CompressFormat format = null;
		// A null or empty suffix falls back to JPEG, as does any suffix not ending in jpg, jpeg or
		// png. Only the ending is tested, case-insensitively, so both "photo.PNG" and "png" select
		// PNG.
		if (suffix == null || suffix.length() == 0)
			format = Bitmap.CompressFormat.JPEG;
		else if (suffix.toLowerCase().endsWith("jpg") || suffix.toLowerCase().endsWith("jpeg"))
			format = Bitmap.CompressFormat.JPEG;
		else if (suffix.toLowerCase().endsWith("png"))
			format = Bitmap.CompressFormat.PNG;
		else
			format = Bitmap.CompressFormat.JPEG;
		bitmap.compress(format, quality, baos);
		return baos.toByteArray();
	}

	/**
	 * 计算采样率, 取宽高缩放比中较小的一个
	 */
	private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// The smaller of the two rounded ratios wins. Example with the 480x800 limits: a 1920x1080
		// image gives a width ratio of round(4.0)=4 and a height ratio of round(1.35)=1, so the
		// sample size is 1. The image is decoded at full size because its height is already close
		// to the limit.
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize;
		if (height <= reqHeight && width <= reqWidth) {
			inSampleSize = 1;
		} else {
			int heightRatio = Math.round((float) height / reqHeight);
			inSampleSize = Math.round((float) width / reqWidth);
			if (heightRatio < inSampleSize) {
				inSampleSize = heightRatio;
			}
		}
		return inSampleSize;
	}

	/**
	 * 对图片进行压缩, 不输出文件
	 *
	 * @param bitmap
	 * @return
	 */
	public static Bitmap compressToLimit(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int rate = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, rate, baos);
		// Re-encodes at a quality lowered by 5 until the JPEG is at most 100 KB by integer
		// division, that is under 101*1024 bytes, or quality reaches 0. reset drops the previous
		// attempt so bytes are not appended.
		while (baos.toByteArray().length / 1024 > 100 && rate > 0) {
			baos.reset();
			rate -= 5;
			bitmap.compress(Bitmap.CompressFormat.JPEG, rate, baos);
		}
		ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
		// Decoding the final JPEG bytes gives a new bitmap that carries the quality loss. The
		// input bitmap is not changed.
		return BitmapFactory.decodeStream(bais, null, null);
	}

	/**
	 * 载入文件file到bitmap, 不做任何处理.
	 *
	 * @param filePath
	 * @return
	 */
	public static Bitmap decodeFromPath(String filePath) {
		return BitmapFactory.decodeFile(filePath);
	}

	/**
	 * 读取图片并对其进行压缩.
	 *
	 * @param filepath
	 *            源文件路径
	 * @param height
	 *            按照高度缩放
	 * @return
	 *
	 *         Example: loadScaledDrawable("/sdcard/DSC0001.JPG", 240);
	 *
	 */
	public static Drawable loadScaledDrawable(String filepath, int height) {
		BitmapFactory.Options opts = new BitmapFactory.Options();

		// The first decode only fills outWidth and outHeight without allocating pixels. The flag
		// must be cleared before the second decode, because while it is set the decode returns no
		// bitmap.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filepath, opts);
		opts.inJustDecodeBounds = false;

		int screenheight = height;
		int originalheight = opts.outHeight;

		// Example: a 1000-pixel-high image with height 240 gives scale 4.17, which truncates to
		// sample size 4 and a decoded height of about 250. Any image shorter than the target gives
		// 0, which becomes 1, so the image is never upscaled.
		float scale = (float) originalheight / screenheight;
		int sampleSize = (int) scale;

		opts.inSampleSize = sampleSize > 0 ? sampleSize : 1;

		Bitmap src = BitmapFactory.decodeFile(filepath, opts);
		return new BitmapDrawable(src);
	}

	/**
	 * 从指定路径读取图片, 返回压缩, 旋转后的bitmap
	 *
	 * @param filePath
	 * @return
	 */
	@SuppressWarnings("resource")
	public static Bitmap loadCompressedBitmap(String filePath) {
		BitmapFactory.Options options = new BitmapFactory.Options();

		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);

		// Width is capped at 480 and height at 800; calculateInSampleSize shows how the two ratios
		// are combined.
		options.inSampleSize = calculateInSampleSize(options, 480, 800);
		options.inJustDecodeBounds = false;

		Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
		if (bitmap == null)
			return null;

		// Rotation is applied after downsampling, so the matrix works on the smaller bitmap. A
		// rotation of 0 still goes through createBitmap.
		int rotation = readExifRotation(filePath);
		bitmap = rotateBitmap(bitmap, rotation);

		ByteArrayOutputStream baos = null;
		try {
			baos = new ByteArrayOutputStream();
			Bitmap.CompressFormat format = null;
			if (filePath.toLowerCase().endsWith("jpg") || filePath.toLowerCase().endsWith("jpeg"))
				format = Bitmap.CompressFormat.JPEG;
			else if (filePath.toLowerCase().endsWith("png"))
				format = Bitmap.CompressFormat.PNG;
			else
				format = Bitmap.CompressFormat.JPEG;

			bitmap.compress(format, 100, baos);
		} finally {
			if (baos != null) {
				try {
					baos.close();
				} catch (IOException e) {
					return null;
				}
			}
		}

		// The returned bitmap always comes from compressToLimit's JPEG round trip, even for PNG
		// sources.
		return compressToLimit(bitmap);
	}

	/**
	 * 从指定路径读取图片, 根据图片尺寸压缩, 不做其他处理
	 *
	 * @param filePath
	 * @return
	 */
	public static Bitmap loadScaledBitmap(String filePath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);

		options.inJustDecodeBounds = false;

		float limitedWidth = 480;
		float limitedHeight = 800;

		int scale = 1;
		// Landscape images are checked against width 480 and portrait images against height 800.
		// Example: 2000x1000 gives (int)(2000/480)=4, and 1000x3000 gives (int)(3000/800)=3.
		// Square images, and images whose longer side is within its limit, keep scale 1.
		int originalWidth = options.outWidth;
		int originalHeight = options.outHeight;
		if (originalWidth > originalHeight && originalWidth > limitedWidth)
			scale = (int) (originalWidth / limitedWidth);
		else if (originalWidth < originalHeight && originalHeight > limitedHeight)
			scale = (int) (originalHeight / limitedHeight);
		else
			scale = 1;

		options.inSampleSize = scale > 0 ? scale : 1;
		Bitmap src = BitmapFactory.decodeFile(filePath, options);
		return compressToLimit(src);
	}

	// Download the image and decode it into a bitmap.
	public static Bitmap downloadBitmap(String imageUrl) {
		if (imageUrl == null)
			return null;

		Bitmap bitmap = null;
		InputStream in = null;
		try {
			in = new URL(imageUrl).openStream();
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception ex) {
			return null;
		}
	}

	// 以RGB_565格式读取资源图片
	public static Bitmap decodeResource(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 stores 2 bytes per pixel and drops alpha, which halves memory compared with
		// ARGB_8888.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is = context.getResources().openRawResource(resId);

		// The finally block closes the resource stream whether decoding returns or throws. A
		// failure to close is only printed.
		try {
			return BitmapFactory.decodeStream(is, null, opt);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 根据路径读取图片, 获取图片的旋转角度
	 *
	 * @param path
	 * @return
	 */
	private static int readExifRotation(String path) {
		int imageRotate = 0;
		try {
			ExifInterface exifInterface;

			exifInterface = new ExifInterface(path);
			// A missing orientation tag reads as ORIENTATION_NORMAL. Flipped and transverse values
			// fall to the default and count as 0 degrees, and an IOException also leaves 0.
			int exifRotation = exifInterface
					.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (exifRotation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				imageRotate = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				imageRotate = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				imageRotate = 270;
				break;
			default:
				imageRotate = 0;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return imageRotate;
	}

	/**
	 * 旋转图片
	 *
	 * @param bitmap
	 * @param degrees
	 * @return
	 */
	private static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
		if (bitmap == null)
			return null;

		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		Matrix mtx = new Matrix();
		mtx.postRotate(degrees);

		// The final true turns on bilinear filtering. For 90 or 270 degrees the result has width
		// and height swapped.
		return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
	}

	/**
	 * 根据路径缩放图片到一定尺寸, 并保存在myFolder目录下
	 *
	 * @param path
	 */
	public static String saveBitmapToFolder(String path) {
		Bitmap bitmap = loadCompressedBitmap(path);

		File folder = new File(Environment.getExternalStorageDirectory() + "/sdcard/myFolder");
		if (!folder.exists())
			folder.mkdirs();

		// The output name and extension come from this fixed temp.jpg path, not from path. Every
		// call therefore writes the same temp_cropped.jpg, and FileOutputStream truncates any
		// earlier file. An IOException returns null.
		File cameraPath = new File(Environment.getExternalStorageDirectory() + "/sdcard/temp.jpg");
		String fileName = cameraPath.getName();
		String name = fileName.substring(0, fileName.lastIndexOf("."));
		String type = fileName.substring(fileName.lastIndexOf("."));
		String destPath = Environment.getExternalStorageDirectory() + "/sdcard/myFolder/" + name + "_cropped" + type;
		File destFile = new File(destPath);
		try {
			destFile.createNewFile();
			FileOutputStream fos = new FileOutputStream(destFile);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		} catch (IOException e) {
			return null;
		}

		return destPath;
	}

	/**
	 * 根据路径保存照片到一个唯一的文件名.
	 * @param path
	 * @return
     */
	public static String saveBitmapToFolderUnique(String path) {
		Bitmap bitmap = loadCompressedBitmap(path);

		File folder = new File(Environment.getExternalStorageDirectory() + "/sdcard/myFolder");
		if (!folder.exists())
			folder.mkdirs();

		File cameraPath = new File(Environment.getExternalStorageDirectory() + "/sdcard/temp.jpg");
		String fileName = cameraPath.getName();
		String name = fileName.substring(0, fileName.lastIndexOf("."));
		String type = fileName.substring(fileName.lastIndexOf("."));
		// This works like saveBitmapToFolder, except that FileNameUtils.uniqueSuffix() is placed
		// between the base name and ".jpg".
		String destPath = Environment.getExternalStorageDirectory() + "/sdcard/myFolder/" + name + FileNameUtils.uniqueSuffix() + type;
		File destFile = new File(destPath);
		try {
			destFile.createNewFile();
			FileOutputStream fos = new FileOutputStream(destFile);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		} catch (IOException e) {
			return null;
		}

		return destPath;
	}

	/**
	 * 将方形照片按圆形裁剪
	 *
	 * @param bitmap
	 * @param corner
	 *            未使用
	 * @return
	 */
	public static Bitmap toCircleBitmap(Bitmap bitmap, int corner) {
		// The canvas side is the larger dimension, and the bitmap is centred in it. Example: a
		// 200x100 bitmap gives side 200 and imageRect (0,50)-(200,150). The bands above and below
		// stay transparent, and the image corners outside the circle are cut.
		int side = bitmap.getWidth() > bitmap.getHeight() ? bitmap.getWidth() : bitmap.getHeight();
		Rect circleRect = new Rect(0, 0, side, side);
		Rect drawRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		Rect imageRect = new Rect((side - bitmap.getWidth()) / 2, (side - bitmap.getHeight()) / 2, (side - bitmap.getWidth()) / 2 + bitmap.getWidth(), (side - bitmap.getHeight()) / 2 + bitmap.getHeight());
		Bitmap output = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final int color = 0xffffffff;
		final Paint paint = new Paint();
		// 抗锯齿
		paint.setAntiAlias(true);
		// 先画圆，再取相交的设置为原图
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		// A rounded rectangle whose corner radii are half the side is a full circle. SRC_IN then
		// keeps bitmap pixels only where this opaque circle was drawn.
		canvas.drawRoundRect(new RectF(circleRect), side / 2, side / 2, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, drawRect, imageRect, paint);
		return output;
	}

}
