/*
 * Holds static values shared across screens, such as asset folder names, event details, the theme
 * color, a font and bitmaps. Each field is null, 0 or false until some screen assigns it, and
 * holds its value for the life of the process.
 */
package com.valmetia.makemarriage;

import android.graphics.Bitmap;
import android.graphics.Typeface;

public class MS_Utils {

	public static int Id;

	public static String assets_frame;

	public static String assets_frame_category;

	public static String Date;

	public static String Time;

	public static String assets_frame_icon;

	public static String Boyname;
	public static String Girlname;

	public static String Location;

	public static String Wedding_title;

	/**
	 * This asset folder name is joined with each file name in MS_Shader_ImageAdapter. It has to be
	 * set before that grid binds.
	 */
	public static String asst_color_shader;

	public static Bitmap bits;

	/**
	 * MS_Theme parses this string as a color on startup and overwrites it when the user picks a
	 * new one.
	 */
	public static String theme_color;

	public static Bitmap send_bitmap;

	public static Typeface font_style;

	public static boolean cancel_grad_flag;

}
