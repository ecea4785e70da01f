/*
 * Shared Robolectric setup and helpers for the picker tests. Each test gets a media provider
 * registered under authority "media" and emptied selection lists, and the helpers create picture
 * files in external storage, launch AlbumListActivity and drive its lists by adapter position.
 * After every action the main looper is idled so that layout and click results are visible before
 * the next assertion.
 */
package black.love.movie.maker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import black.love.movie.maker.utils.Utils;

import mediastore.MediaStoreProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The host's part: the media-store stand-in, pictures in external storage, the launch. */
@RunWith(RobolectricTestRunner.class)
public abstract class PickerTestBase {

	@Before
	public void setUpHost() {
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		// These Utils lists are static and outlive a single test, so they are emptied here;
		// Utils.imageUri is rebuilt by each launch instead.
		Utils.myUri.clear();
		Utils.createImageList.clear();
	}

	static File picture(String album, String name) throws IOException {
		File dir = new File(Environment.getExternalStorageDirectory(), album);
		dir.mkdirs();
		File file = new File(dir, name);
		// An empty file is enough, because the provider lists files by path and extension alone.
		new FileOutputStream(file).close();
		return file;
	}

	static AlbumListActivity launch() {
		// setup() runs the activity through create, start and resume, so onCreate has loaded the
		// albums before the looper is idled.
		AlbumListActivity activity = Robolectric.buildActivity(AlbumListActivity.class).setup().get();
		idle();
		return activity;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The view laid out for a list's adapter position. */
	static View row(Activity activity, int list, int position) {
		RecyclerView rv = (RecyclerView) activity.findViewById(list);
		// Scrolling first gets the row laid out, since findViewHolderForAdapterPosition returns
		// null for a position that has no bound view.
		rv.scrollToPosition(position);
		idle();
		return rv.findViewHolderForAdapterPosition(position).itemView;
	}

	static String text(View row, int view) {
		return ((TextView) row.findViewById(view)).getText().toString();
	}

	static void tap(View row, int view) {
		row.findViewById(view).performClick();
		idle();
	}

	static void open(AlbumListActivity activity, int album) {
		// Clicking an album row replaces the album list with that album's grid in the same
		// RecyclerView, so later row calls address its images.
		row(activity, R.id.rvAlbum, album).performClick();
		idle();
	}

	/** Opens an album, taps the given images in that order and goes back to the album list. */
	static void pick(AlbumListActivity activity, int album, int... images) {
		open(activity, album);
		for (int image : images) {
			tap(row(activity, R.id.rvAlbum, image), R.id.ivThumbImg);
		}
		// Back saves the album's count and shows the album list again.
		activity.onBackPressed();
		idle();
	}

	/** Presses Done and starts the activity that it asks for. */
	static SelectionListActivity done(AlbumListActivity activity) {
		activity.findViewById(R.id.btnDone).performClick();
		// Under Robolectric Done only records the Intent, so the next activity is built from that
		// Intent here.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SelectionListActivity.class.getName(), next.getComponent().getClassName());
		SelectionListActivity list = Robolectric.buildActivity(SelectionListActivity.class, next).setup().get();
		idle();
		return list;
	}
}
