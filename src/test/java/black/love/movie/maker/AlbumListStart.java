package black.love.movie.maker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The start: copies the pictures of -Dpictures=FOLDER (one album per subfolder) into the device's
 * external storage, launches AlbumListActivity and prints each album row as it shows.
 * Run with: mvn -q test -Dtest=AlbumListStart -Dpictures=FOLDER
 */
public class AlbumListStart extends PickerTestBase {

	@Test
	public void start() throws Exception {
		for (File album : new File(System.getProperty("pictures")).listFiles(File::isDirectory)) {
			for (File image : album.listFiles(File::isFile)) {
				Files.copy(image.toPath(), picture(album.getName(), image.getName()).toPath(),
						StandardCopyOption.REPLACE_EXISTING);
			}
		}
		AlbumListActivity activity = launch();
		RecyclerView rvAlbum = (RecyclerView) activity.findViewById(R.id.rvAlbum);
		System.out.println(rvAlbum.getAdapter().getItemCount() + " albums");
		for (int i = 0; i < rvAlbum.getAdapter().getItemCount(); i++) {
			View row = row(activity, R.id.rvAlbum, i);
			String title = text(row, R.id.tvAlbumTitle);
			if (row.findViewById(R.id.flCount).getVisibility() == View.VISIBLE) {
				title += "  [" + text(row, R.id.tvCount) + " selected]";
			}
			System.out.println(title);
		}
	}
}
