package black.love.movie.maker;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

public class AlbumListActivityTest extends PickerTestBase {

	static String title(View row) {
		return ((TextView) row.findViewById(R.id.tvAlbumTitle)).getText().toString();
	}

	@Test
	public void listsOneAlbumPerFolderWithLongNamesCut() throws Exception {
		picture("Camera", "a.jpg");
		picture("Camera", "b.jpg");
		picture("Holidays at the seaside", "c.png");
		AlbumListActivity activity = launch();

		assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rvAlbum)).getAdapter().getItemCount());
		assertEquals("Camera", title(row(activity, R.id.rvAlbum, 0)));
		assertEquals("Holidays at the..", title(row(activity, R.id.rvAlbum, 1)));
		assertEquals(View.GONE, row(activity, R.id.rvAlbum, 0).findViewById(R.id.flCount).getVisibility());
	}
}
