/*
 * Robolectric tests of the album picker. Each test writes empty picture files into two folders,
 * launches AlbumListActivity against the media provider registered by PickerTestBase, and checks
 * the album rows, an opened album's grid, selecting by tap, the badges after Back and the order in
 * which Done passes paths on.
 */
package black.love.movie.maker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import black.love.movie.maker.adapter.RecyclerAlbumGridAdapter;
import black.love.movie.maker.utils.Utils;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.util.Arrays;

public class AlbumListActivityTest extends PickerTestBase {
	File a, b, c;
	AlbumListActivity activity;

	@Before
	public void setUpAlbums() throws Exception {
		a = picture("Camera", "a.jpg");
		b = picture("Camera", "b.jpg");
		// Album 0 gets two images (a, b) and album 1 one image (c); the tests address albums and
		// images by these positions.
		c = picture("Holidays at the seaside", "c.jpg");
	}

	View row(int position) {
		return row(activity, R.id.rvAlbum, position);
	}

	static int frame(View image) {
		// The resource a frame drawable was created from tells the selected frame apart from the
		// plain one.
		return shadowOf(((ImageView) image.findViewById(R.id.ivImgSelection)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void listsOneAlbumPerFolderWithLongNamesCut() {
		activity = launch();
		assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rvAlbum)).getAdapter().getItemCount());
		assertEquals("Camera", text(row(0), R.id.tvAlbumTitle));
		// The 23-character folder name is expected as its first 15 characters followed by two
		// dots.
		assertEquals("Holidays at the..", text(row(1), R.id.tvAlbumTitle));
		assertEquals(View.GONE, row(0).findViewById(R.id.flCount).getVisibility());
	}

	@Test
	public void tapOnAlbumShowsOnlyItsImagesWithSelectedOnesFramed() {
		// The path is in myUri before launch, so the grid has to mark it as selected from myUri
		// alone.
		Utils.myUri.add(c.getPath());
		activity = launch();
		open(activity, 1);
		assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rvAlbum)).getAdapter().getItemCount());
		assertEquals(R.drawable.album_gridimage_frameselect, frame(row(0)));
	}

	@Test
	public void tapSelectsWithPersistedCounterAndSecondTapUnselects() {
		activity = launch();
		open(activity, 0);
		tap(row(0), R.id.ivThumbImg);
		assertEquals(Arrays.asList(a.getPath()), Utils.myUri);
		assertEquals(R.drawable.album_gridimage_frameselect, frame(row(0)));
		// The first pick gets imgPos 0 and unselecting resets it to -1, yet after the relaunch
		// below the next pick gets 1, so the number keeps counting across launches.
		assertEquals(0, Utils.imageUri.get(0).imgUri.get(0).imgPos);
		tap(row(0), R.id.ivThumbImg);
		assertEquals(0, Utils.myUri.size());
		assertEquals(R.drawable.album_gridimage_frame, frame(row(0)));
		assertEquals(-1, Utils.imageUri.get(0).imgUri.get(0).imgPos);

		activity = launch();
		open(activity, 0);
		tap(row(1), R.id.ivThumbImg);
		assertEquals(1, Utils.imageUri.get(0).imgUri.get(1).imgPos);
	}

	@Test
	public void backFromGridShowsBadgeOfAlbumWithSelection() {
		activity = launch();
		pick(activity, 0, 0, 1);
		assertEquals(View.VISIBLE, row(0).findViewById(R.id.flCount).getVisibility());
		assertEquals("2", text(row(0), R.id.tvCount));
		assertEquals(View.GONE, row(1).findViewById(R.id.flCount).getVisibility());
	}

	@Test
	public void doneListsSelectionInOrderPicked() {
		activity = launch();
		pick(activity, 0, 1, 0);
		SelectionListActivity list = done(activity);
		// b was tapped before a, so b comes first.
		assertEquals(Arrays.asList(b.getPath(), a.getPath()), Utils.createImageList);
		assertEquals(2, ((RecyclerView) list.findViewById(R.id.rvSelected)).getChildCount());
	}

	@Test
	public void gridRemovesUnmarkedSelectedPathAndHasNoImagesForMissingAlbum() {
		Utils.myUri.add(a.getPath());
		activity = launch();
		open(activity, 0);
		tap(row(0), R.id.ivThumbImg);
		// Tapping an image whose path is already in myUri removes that path, although nothing was
		// picked in this launch.
		assertEquals(0, Utils.myUri.size());
		assertEquals(R.drawable.album_gridimage_frame, frame(row(0)));
		// Index 5 is past the two albums, so the grid adapter is expected to report no images
		// rather than fail.
		assertEquals(0, new RecyclerAlbumGridAdapter(activity, 5).getItemCount());
	}
}
