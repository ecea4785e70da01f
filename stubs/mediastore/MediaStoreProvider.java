/*
 * Stand-in for the device's media store (authority "media"), which a phone provides and
 * Robolectric does not. It lists the image files under external storage, one bucket per folder,
 * with the columns _id, bucket_id, bucket_display_name and _data; an item uri (.../media/ID) gives
 * its one row, and openFile gives the file. Files are found anew at each query; an id stays with
 * its file. Register it with Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
 */
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;

public class MediaStoreProvider extends ContentProvider {
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE,"
				+ " bucket_id TEXT, bucket_display_name TEXT)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		Cursor known = db.query("images", new String[] { "_data" }, null, null, null, null, null);
		while (known.moveToNext()) {
			if (!new File(known.getString(0)).exists()) {
				db.delete("images", "_data=?", new String[] { known.getString(0) });
			}
		}
		known.close();
		scan(Environment.getExternalStorageDirectory());
		if (uri.getPathSegments().size() > 3) {
			selection = DatabaseUtils.concatenateWhere(selection, "_id=?");
			selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs,
					new String[] { uri.getLastPathSegment() });
		}
		return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
	}

	private void scan(File dir) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		Arrays.sort(files);
		for (File file : files) {
			if (file.isDirectory()) {
				scan(file);
			} else if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|bmp|webp)")) {
				ContentValues values = new ContentValues();
				values.put("_data", file.getPath());
				values.put("bucket_id", String.valueOf(dir.getPath().toLowerCase().hashCode()));
				values.put("bucket_display_name", dir.getName());
				db.insertWithOnConflict("images", null, values, SQLiteDatabase.CONFLICT_IGNORE);
			}
		}
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		Cursor cursor = query(uri, new String[] { "_data" }, null, null, null);
		String path = cursor.moveToFirst() ? cursor.getString(0) : "";
		cursor.close();
		return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public String getType(Uri uri) {
		return "image/*";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
