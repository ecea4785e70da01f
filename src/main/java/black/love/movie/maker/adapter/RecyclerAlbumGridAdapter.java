/*
 * Shows the images of one album, picked by bucketPos from Utils.imageUri, as a three-column grid
 * and toggles their selection on tap. A selection lives in three places that each tap updates
 * together: the file path in Utils.myUri, the image's imgPos (an order number from
 * PreferenceManager's counter, -1 when unselected), and the static count. Binding marks rows whose
 * path is already in Utils.myUri and, through the bound set, adds them to count once.
 */
package black.love.movie.maker.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import black.love.movie.maker.R;
import black.love.movie.maker.utils.PreferenceManager;
import black.love.movie.maker.utils.Utils;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.HashSet;

public class RecyclerAlbumGridAdapter extends
		RecyclerView.Adapter<RecyclerAlbumGridAdapter.ViewHolder> {
	private LayoutInflater infalter;
	/**
	 * Static, so all instances share it; each new adapter resets it to zero in its constructor.
	 */
	public static int count = 0;
	String bucket, id;
	int bucketPos = 0, imgWidth;
	Context c;
	/** Positions bound at least once; only a first bind counts a selection made before. */
	HashSet<Integer> bound = new HashSet<Integer>();

	public RecyclerAlbumGridAdapter(Context c, int bucketPos) {
		infalter = (LayoutInflater) c
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		RecyclerAlbumGridAdapter.count = 0;
		this.bucketPos = bucketPos;
		this.c = c;
		// One third of the screen width, e.g. 1080 px gives 360 px square thumbnails.
		imgWidth=Utils.width/3;

	}

	@Override
	public int getItemCount() {
		// Any failure, such as bucketPos past the end of Utils.imageUri, yields an empty grid
		// instead of an exception.
		try {
			return Utils.imageUri.get(bucketPos).imgUri.size();
		} catch (Exception e) {
			return 0;
		}
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		// Reset to the unselected frame first, since a recycled holder may still show the previous
		// row's selection.
		holder.ivImgSelection.setImageResource(R.drawable.album_gridimage_frame);
		String uri = Utils.imageUri.get(bucketPos).imgUri.get(position).imgUri
				.toString();
		int c = Utils.myUri.size(), i = 0;
		// add returns true only the first time a position is bound, so scrolling back to a row
		// does not count its selection again.
		boolean first = bound.add(position);
		for (i = 0; i < c; i++) {
			if (Utils.myUri.get(i).equals(
					getRealPathFromURI(Utils.imageUri.get(bucketPos).imgUri
							.get(position).imgUri))) {
				if (first)
					count++;
				holder.ivImgSelection
						.setImageResource(R.drawable.album_gridimage_frameselect);
			}
		}
		// Both caches are bypassed, so every bind decodes the image again.
		Picasso.with(this.c).load(uri).resize(imgWidth, imgWidth)
				.memoryPolicy(MemoryPolicy.NO_CACHE)
				.networkPolicy(NetworkPolicy.NO_CACHE).into(holder.ivThumb);
		holder.ivThumb.setOnClickListener(new View.OnClickListener() {
			

			@Override
			public void onClick(View v) {
				int imgPos = Utils.imageUri.get(bucketPos).imgUri.get(position).imgPos;
				// A non-negative imgPos means the image is selected, so this branch undoes the
				// selection.
				if (imgPos >= 0) {
					holder.ivImgSelection.setImageResource(R.drawable.album_gridimage_frame);
					int c = Utils.myUri.size(), i = 0;
					for (i = 0; i < c; i++) {
						if (Utils.myUri.get(i).equals(
								getRealPathFromURI(Utils.imageUri
										.get(bucketPos).imgUri.get(position).imgUri))) {
							Utils.myUri.remove(i);
							c--;
						}
					}
					Utils.imageUri.get(bucketPos).imgUri.get(position).imgPos = -1;
					count--;
				} else {
					// Even with imgPos below 0, the path may already be in Utils.myUri; removed
					// then makes the click remove it instead of adding it.
					boolean removed = false;
					int c = Utils.myUri.size(), i = 0;
					for (i = 0; i < c; i++) {
						if (Utils.myUri.get(i).equals(
								getRealPathFromURI(Utils.imageUri
										.get(bucketPos).imgUri.get(position).imgUri))) {
							Utils.myUri.remove(i);
							holder.ivImgSelection.setImageResource(R.drawable.album_gridimage_frame);
							c--;
							removed=true;
						}
					}
					if(!removed)
					{
					Utils.myUri.add(getRealPathFromURI(Utils.imageUri
							.get(bucketPos).imgUri.get(position).imgUri));
					holder.ivImgSelection
							.setImageResource(R.drawable.album_gridimage_frameselect);
					int counter = PreferenceManager.getCounter();
					// The counter fixes selection order: with a stored counter of 5, this image
					// gets imgPos 5 and the next selection gets 6.
					Utils.imageUri.get(bucketPos).imgUri.get(position).imgPos = counter;
					PreferenceManager.setCounter(counter + 1);
					count++;					
					}
				}

			}
		});

	}

	/**
	 * Reads the file path from the DATA column for the content uri; returns null when the query
	 * finds no row.
	 */
	public String getRealPathFromURI(Uri contentUri) {
		String result = null;
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = c.getContentResolver().query(contentUri, proj, null,
				null, null);
		if (cursor.moveToFirst()) {
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			result = cursor.getString(column_index);
		}
		cursor.close();
		return result;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// Inflated without a parent, so XML layout params are dropped; the ViewHolder sets the
		// thumbnail height to Utils.width/3 to match the square resize.
		View convertView = infalter.inflate(R.layout.row_gvalbum_list, null);

		return new ViewHolder(convertView);
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		ImageView ivThumb, ivImgSelection;

		public ViewHolder(View convertView) {
			super(convertView);
			ivThumb = (ImageView) convertView.findViewById(R.id.ivThumbImg);

			ivImgSelection = (ImageView) convertView
					.findViewById(R.id.ivImgSelection);
			ivThumb.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,Utils.width/3));

		}
	}

}
