/*
 * Lists the gallery albums as cards with a cover thumbnail, a shortened name and a badge with the
 * number of selected images. The badge count comes from the Utils.imageUri entry whose bucketid
 * equals the album's bucketId, so selections changed by the grid adapters show on the next bind. A
 * tap passes the position to AlbumListActivity.act.functionToRun.
 */
package black.love.movie.maker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import black.love.movie.maker.AlbumListActivity;
import black.love.movie.maker.R;
import black.love.movie.maker.object.GallaryAlbum;
import black.love.movie.maker.utils.Utils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RecyclerGallaryAlbumAdapter extends
		RecyclerView.Adapter<RecyclerGallaryAlbumAdapter.ViewHolder> {

	String bucket, id;
	private final Context mContext;

	ArrayList<GallaryAlbum> data = new ArrayList<GallaryAlbum>();
	ImageLoader imageLoader;

	public RecyclerGallaryAlbumAdapter(Context c,
			ArrayList<GallaryAlbum> imageUri, ImageLoader imgloader) {

		mContext = c;
		// Copies the elements into the adapter's own list, so later changes to the caller's list
		// do not reach this adapter.
		data.addAll(imageUri);
		this.imageLoader = imgloader;
	}

	@Override
	public int getItemCount() {

		return data.size();
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		holder.tvAlbumTitle.setTypeface(Utils.tf);
		// Fills in the screen size once when Utils.width is still unset; the thumbnail size below
		// depends on it.
		if (Utils.width < 1) {
			DisplayMetrics metrics = mContext.getResources()
					.getDisplayMetrics();
			Utils.width = metrics.widthPixels;
			Utils.height = metrics.heightPixels;

		}
		Picasso.with(this.mContext)
				.load(data.get(position).imgUri.toString())
				.resize(Utils.width / 2, Utils.width / 2)
				.into(holder.ivThumb);
		int length=Utils.imageUri.size();
		if(length>0)
		{
			for(int i=0;i<length;i++)
			{
				if(Utils.imageUri.get(i).bucketid.equals(data.get(position).bucketId))
				{
					// The badge is hidden at zero and shown with the number otherwise.
					if(Utils.imageUri.get(i).count==0)
					{
						holder.flCount.setVisibility(View.GONE);
					}else
					{
						holder.flCount.setVisibility(View.VISIBLE);
						holder.tvCount.setText(""+Utils.imageUri.get(i).count);
					}
				}
			}
		}
		String bucketName = data.get(position).bucketName;
		// Names over 15 characters are cut, e.g. a 20-character name becomes its first 15 plus
		// "..", 17 in all.
		if (bucketName.length() > 15) {
			bucketName = bucketName.substring(0, 15) + "..";
		}
		holder.tvAlbumTitle.setText(bucketName);
		
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The position is fixed when the row is bound; the static act must be set before
				// any tap.
				AlbumListActivity.act.functionToRun(position);
			}
		});
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(mContext).inflate(
				R.layout.row_gallary_list, parent, false);

		return new ViewHolder(v);
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		ImageView ivThumb;
		TextView tvAlbumTitle,tvCount;
		FrameLayout flCount;
		public ViewHolder(View convertView) {
			super(convertView);
			tvAlbumTitle = (TextView) convertView
					.findViewById(R.id.tvAlbumTitle);
			flCount=(FrameLayout)convertView.findViewById(R.id.flCount);
			tvCount=(TextView)convertView.findViewById(R.id.tvCount);
			tvCount.setTypeface(Utils.tf);
			tvAlbumTitle.setTypeface(Utils.tf);
			ivThumb = (ImageView) convertView.findViewById(R.id.ivThumb);
		
		}
	}

}
