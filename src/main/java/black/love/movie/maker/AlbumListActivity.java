/*
 * Lets the user pick images from the device's image albums and pass them on in the order picked.
 * onCreate reads the media store into an album list plus per-album image lists in Utils.imageUri,
 * and one RecyclerView switches between a two-column grid of albums and a three-column grid of the
 * tapped album's images. bucketPos records which grid is shown; Back from an album's grid saves
 * the grid adapter's count into that album's entry and returns to the albums. Done copies the
 * paths in Utils.myUri into Utils.createImageList and starts SelectionListActivity.
 */
package black.love.movie.maker;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import black.love.movie.maker.adapter.RecyclerAlbumGridAdapter;
import black.love.movie.maker.adapter.RecyclerGallaryAlbumAdapter;
import black.love.movie.maker.object.AlbumImages;
import black.love.movie.maker.object.GallaryAlbum;
import black.love.movie.maker.object.SelectBucketImage;
import black.love.movie.maker.utils.PreferenceManager;
import black.love.movie.maker.utils.Utils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class AlbumListActivity extends Activity {
	/**
	 * Holds the most recently created instance; it is assigned in onCreate and never cleared.
	 */
	public static AlbumListActivity act;
	RecyclerView rvAlbum;
	RecyclerGallaryAlbumAdapter albumAdapter;
	/** The album shown in the grid, or -1 while the album list is shown. */
	int bucketPos = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_list);
		act = this;
		// The selection counter in PreferenceManager can be read or written only after init, so
		// init runs before any grid is shown.
		PreferenceManager.init(this);
		rvAlbum = (RecyclerView) findViewById(R.id.rvAlbum);
		// loadAlbums also replaces Utils.imageUri with a new list, so each launch drops the image
		// lists and counts stored by an earlier launch.
		albumAdapter = new RecyclerGallaryAlbumAdapter(this, loadAlbums(),
				ImageLoader.getInstance());
		showAlbums();
		findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing first makes createImageList an exact copy of myUri in pick order:
				// picking b and then a gives [b, a], not a list appended to an earlier Done.
				Utils.createImageList.clear();
				Utils.createImageList.addAll(Utils.myUri);
				startActivity(new Intent(AlbumListActivity.this,
						SelectionListActivity.class));
			}
		});
	}

	/**
	 * Reads the media store once and fills the album list and Utils.imageUri in the same order, so
	 * that an album's position in the list indexes its images in Utils.imageUri.
	 */
	ArrayList<GallaryAlbum> loadAlbums() {
		ArrayList<GallaryAlbum> albums = new ArrayList<GallaryAlbum>();
		HashMap<String, SelectBucketImage> buckets = new HashMap<String, SelectBucketImage>();
		Utils.imageUri = new ArrayList<SelectBucketImage>();
		String[] proj = { MediaStore.Images.Media._ID,
				MediaStore.Images.Media.BUCKET_ID,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
		// No sort order is passed, so albums appear in the order in which the provider first
		// returns an image of each bucket.
		Cursor cursor = getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj, null, null, null);
		while (cursor.moveToNext()) {
			int id = cursor.getInt(0);
			Uri uri = ContentUris.withAppendedId(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
			// A bucket is made the first time its id is seen, and that image becomes the album's
			// cover; rows Camera/a, Camera/b and Holidays/c give two albums, with Camera holding a
			// and b.
			SelectBucketImage bucket = buckets.get(cursor.getString(1));
			if (bucket == null) {
				GallaryAlbum album = new GallaryAlbum();
				album.bucketId = cursor.getString(1);
				album.bucketName = cursor.getString(2);
				album.imgUri = uri;
				album.imgId = id;
				albums.add(album);
				bucket = new SelectBucketImage();
				bucket.bucketid = album.bucketId;
				bucket.imgUri = new ArrayList<AlbumImages>();
				buckets.put(bucket.bucketid, bucket);
				Utils.imageUri.add(bucket);
			}
			// Every image, the cover included, is added to its bucket's list in cursor order.
			bucket.imgUri.add(new AlbumImages(uri, id, -1));
		}
		cursor.close();
		return albums;
	}

	void showAlbums() {
		bucketPos = -1;
		// A new layout manager is set on each switch because the two grids differ in column count:
		// two for albums, three for images.
		rvAlbum.setLayoutManager(new GridLayoutManager(this, 2));
		rvAlbum.setAdapter(albumAdapter);
	}

	/**
	 * position indexes both the album list and Utils.imageUri; it must be a valid index for Back
	 * to store the count into that album.
	 */
	public void functionToRun(int position) {
		bucketPos = position;
		rvAlbum.setLayoutManager(new GridLayoutManager(this, 3));
		// A fresh grid adapter is built for each opened album.
		rvAlbum.setAdapter(new RecyclerAlbumGridAdapter(this, position));
	}

	@Override
	public void onBackPressed() {
		// bucketPos is negative only while the album list is shown, so Back there leaves the
		// activity as usual.
		if (bucketPos < 0) {
			super.onBackPressed();
			return;
		}
		// The grid adapter's static count is copied into the open album before returning, so that
		// album's entry in Utils.imageUri holds it for its badge.
		Utils.imageUri.get(bucketPos).count = RecyclerAlbumGridAdapter.count;
		showAlbums();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebinds the album rows so that their badges show the current counts.
		albumAdapter.notifyDataSetChanged();
	}
}
