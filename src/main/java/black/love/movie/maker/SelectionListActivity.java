/*
 * Shows the chosen images in a vertical list built by RecycleEditImageGridAdapter, and rebinds
 * that list when the image editor returns for request code 99.
 */
package black.love.movie.maker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import black.love.movie.maker.adapter.RecycleEditImageGridAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class SelectionListActivity extends Activity {
	RecycleEditImageGridAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selection_list);
		// The loader is a process-wide singleton that may already be set up elsewhere; it gets the
		// default configuration only if not, and must be ready before the adapter receives it.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(
					ImageLoaderConfiguration.createDefault(this));
		}
		RecyclerView rvSelected = (RecyclerView) findViewById(R.id.rvSelected);
		rvSelected.setLayoutManager(new LinearLayoutManager(this));
		adapter = new RecycleEditImageGridAdapter(this, ImageLoader.getInstance());
		rvSelected.setAdapter(adapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 99 comes back from the image editor; the edited files are shown again.
		if (requestCode == 99) {
			// Every row is rebound whatever resultCode the editor returned, so a cancelled edit
			// refreshes the list too.
			adapter.notifyDataSetChanged();
		}
	}
}
