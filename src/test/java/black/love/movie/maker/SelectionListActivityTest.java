/*
 * Tests of the selected-image list reached through Done. The setup picks the first image of each
 * of two albums, so the list holds a and then c. The tests check that Edit starts the image editor
 * for request 99 with the file as both input and output, and that the delete dialog either removes
 * the file and its selection everywhere or leaves everything as it was.
 */
package black.love.movie.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import androidx.test.platform.app.InstrumentationRegistry;

import black.love.movie.maker.utils.Utils;

import com.escrow.editorpack.ImageEditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

public class SelectionListActivityTest extends PickerTestBase {
	File a, c;
	AlbumListActivity albums;
	SelectionListActivity list;

	/** One image picked in each of two albums, then Done. */
	@Before
	public void setUpSelection() throws Exception {
		a = picture("Camera", "a.jpg");
		c = picture("Holidays", "c.jpg");
		albums = launch();
		pick(albums, 0, 0);
		pick(albums, 1, 0);
		// Done copies myUri, so the rows are a at 0 and c at 1.
		list = done(albums);
	}

	Dialog deleteDialogOfSecondRow() {
		// Row 1 is c, the only image of the second album.
		tap(row(list, R.id.rvSelected, 1), R.id.btnDelete);
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void editRunsEditorForRequest99AndRebindsOnItsResult() {
		tap(row(list, R.id.rvSelected, 1), R.id.btnEdit);
		ShadowActivity.IntentForResult edit = shadowOf(list).getNextStartedActivityForResult();
		assertEquals(99, edit.requestCode);
		assertEquals(ImageEditorActivity.class.getName(), edit.intent.getComponent().getClassName());
		assertEquals("gallerypath", edit.intent.getStringExtra("urltype"));
		assertEquals(c.getPath(), edit.intent.getStringExtra("mpath"));
		// The same path as input and output means the edited image replaces the picked file.
		assertEquals(c.getPath(), edit.intent.getStringExtra("output"));

		// create() is enough, because the editor sets its result and finishes within onCreate.
		ImageEditorActivity editor = Robolectric.buildActivity(ImageEditorActivity.class, edit.intent).create().get();
		assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
		RecyclerView rvSelected = (RecyclerView) list.findViewById(R.id.rvSelected);
		// Nothing is pending before the result arrives, so pending updates afterwards show that
		// onActivityResult called notifyDataSetChanged.
		assertFalse(rvSelected.hasPendingAdapterUpdates());
		shadowOf(list).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
		assertTrue(rvSelected.hasPendingAdapterUpdates());
	}

	@Test
	public void deleteYesRemovesTheImageFromItsOwnAlbum() {
		Dialog dialog = deleteDialogOfSecondRow();
		dialog.findViewById(R.id.llYes).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("Delete Successfully", ShadowToast.getTextOfLatestToast());
		// The file is deleted from storage, not only dropped from the list.
		assertFalse(c.exists());
		assertEquals(Arrays.asList(a.getPath()), Utils.createImageList);
		assertEquals(Arrays.asList(a.getPath()), Utils.myUri);
		// c, the only image of album 1, is unmarked, while a in album 0 keeps its number 0.
		assertEquals(-1, Utils.imageUri.get(1).imgUri.get(0).imgPos);
		assertEquals(0, Utils.imageUri.get(0).imgUri.get(0).imgPos);

		// Resuming the album screen rebinds its rows; only album 0 still has a selection, so only
		// its badge is expected.
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(albums);
		idle();
		assertEquals(View.VISIBLE, row(albums, R.id.rvAlbum, 0).findViewById(R.id.flCount).getVisibility());
		assertEquals(View.GONE, row(albums, R.id.rvAlbum, 1).findViewById(R.id.flCount).getVisibility());
	}

	@Test
	public void deleteNoClosesTheDialogAndKeepsTheImage() {
		Dialog dialog = deleteDialogOfSecondRow();
		dialog.findViewById(R.id.llNo).performClick();
		assertFalse(dialog.isShowing());
		// No leaves the file on storage and both paths in the list.
		assertTrue(c.exists());
		assertEquals(Arrays.asList(a.getPath(), c.getPath()), Utils.createImageList);
	}
}
