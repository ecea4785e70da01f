/*
 * Shows the images in Utils.createImageList as a grid of thumbnails, each with an edit and a
 * delete button. Edit clears the loader caches and opens ImageEditorActivity on the file, writing
 * back to the same path. Delete confirms in a dialog, then removes the file, drops its entries
 * from Utils.createImageList and Utils.myUri, and clears the matching selection in Utils.imageUri
 * so the per-album counters stay in step.
 */
package black.love.movie.maker.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import black.love.movie.maker.R;
import black.love.movie.maker.SelectionListActivity;
import black.love.movie.maker.object.AlbumImages;
import black.love.movie.maker.object.SelectBucketImage;
import black.love.movie.maker.utils.Utils;

import com.escrow.editorpack.ImageEditorActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class RecycleEditImageGridAdapter extends RecyclerView.Adapter<RecycleEditImageGridAdapter.ViewHolder> {

	private LayoutInflater infalter;
	public ImageLoader imageLoader;
	Context mContext;

	public RecycleEditImageGridAdapter(Context c, ImageLoader imgloader) {
		infalter = (LayoutInflater) c
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		imageLoader = imgloader;
		mContext = c;
	}

	/**
	 * Deletes only when the file exists; the boolean from delete is not checked, so a failed
	 * delete still lets the caller remove the list entries.
	 */
	protected void deleteImage(String path) {
		File file = new File(path);
		if (file.exists()) {
			file.delete();

		}
	}

	@Override
	public int getItemCount() {
		// Row count follows the shared static list, so any change to Utils.createImageList needs a
		// notify call before the view reflects it.
		return Utils.createImageList.size();
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		Uri uri = Uri.parse("file://" + Utils.createImageList.get(position));
		imageLoader.displayImage(uri.toString(), holder.ivThumb);
		holder.btnEdit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String path = Utils.createImageList.get(position);
				// Both caches are cleared because the editor overwrites the file at the same path;
				// a cached thumbnail would otherwise keep showing the old image.
				imageLoader.clearDiskCache();
				imageLoader.clearMemoryCache();
				Intent intent = new Intent(mContext, ImageEditorActivity.class);
				intent.putExtra("urltype", "gallerypath");
				intent.putExtra("mpath", path + "");
				// mpath and output are the same, so the edited image replaces the source; the cast
				// requires mContext to be a SelectionListActivity, which gets the result under
				// request code 99.
				intent.putExtra("output", path + "");
				((SelectionListActivity) mContext).startActivityForResult(
						intent, 99);
			}
		});

		holder.btnDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final Dialog dialog = new Dialog(mContext);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawableResource(
						android.R.color.transparent);
				dialog.setContentView(R.layout.lay_delete_dialog);

				LinearLayout dialogOk = (LinearLayout) dialog
						.findViewById(R.id.llYes);
				LinearLayout dialogCancel = (LinearLayout) dialog
						.findViewById(R.id.llNo);

				dialogOk.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The same position indexes Utils.myUri here and Utils.createImageList
						// below, so both lists must hold the same image at the same index; both
						// lose that entry further down.
						String curPath = Utils.myUri.get(position);
						// The media store's uri of that file, as Utils.imageUri holds it.
						Cursor cursor = mContext.getContentResolver().query(
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								new String[] { MediaStore.Images.Media._ID },
								MediaStore.Images.Media.DATA + "=?", new String[] { curPath }, null);
						// With a matching row the uri is built from the _ID, e.g. _ID 42 gives
						// .../images/media/42; with no row the raw path is parsed as a uri
						// instead.
						Uri mUri = cursor.moveToFirst() ? ContentUris.withAppendedId(
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0))
								: Uri.parse(curPath);
						cursor.close();
						deleteImage(curPath);
						Utils.createImageList.remove(position);
						// Falls back to the first image of the first bucket when no match is found
						int selectedBucket = 0, selectedImage = 0;
						for (int i = 0; i < Utils.imageUri.size(); i++) {
							SelectBucketImage imagebucket = Utils.imageUri
									.get(i);

							for (int j = 0; j < imagebucket.imgUri.size(); j++) {
								AlbumImages albumImage = imagebucket.imgUri
										.get(j);

								if (albumImage.imgUri.equals(mUri)) {
									selectedBucket = i;
									selectedImage = j;
									Log.d("main", "Bucket: " + i + "   Image: "
											+ selectedImage);
									// break leaves only the inner loop; the outer loop keeps
									// scanning later buckets, so a match there would replace these
									// indexes.
									break;
								}
							}
						}

						// imgPos -1 marks the image unselected, and the bucket count is what
						// RecyclerGallaryAlbumAdapter shows as the album's badge.
						Utils.imageUri.get(selectedBucket).imgUri.get(selectedImage).imgPos = -1;
						Utils.imageUri.get(selectedBucket).count -= 1;
						Utils.myUri.remove(position);
						// A full refresh rebinds every row, so each click listener captures the
						// shifted positions after the removal.
						notifyDataSetChanged();
						Toast.makeText(mContext, "Delete Successfully",
								Toast.LENGTH_SHORT).show();
						dialog.dismiss();
					}
				});

				dialogCancel.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = infalter.inflate(R.layout.row_lvselect_list, parent, false);

		return new ViewHolder(v);
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		ImageView ivThumb;
		Button btnEdit, btnDelete;

		public ViewHolder(View convertView) {
			super(convertView);
			ivThumb = (ImageView) convertView.findViewById(R.id.ivThumbImg);
			btnEdit = (Button) convertView.findViewById(R.id.btnEdit);
			btnDelete = (Button) convertView.findViewById(R.id.btnDelete);
		}

	}

}
