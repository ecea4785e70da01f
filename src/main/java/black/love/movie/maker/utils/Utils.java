package black.love.movie.maker.utils;

import android.graphics.Typeface;

import black.love.movie.maker.object.SelectBucketImage;

import java.util.ArrayList;

public class Utils {
	/** File paths handed to SelectionListActivity, in the order they were picked. */
	public static ArrayList<String> createImageList = new ArrayList<String>();
	/** File paths selected in the album grids. */
	public static ArrayList<String> myUri = new ArrayList<String>();
	/** One entry per album, in the order of the album list. */
	public static ArrayList<SelectBucketImage> imageUri = new ArrayList<SelectBucketImage>();
	public static int width, height;
	public static Typeface tf = Typeface.DEFAULT;
}
