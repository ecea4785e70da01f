/*
 * Stand-in for the outside image-editor library's ImageEditorActivity, which no package registry
 * serves. It edits nothing: it leaves the image of the "mpath" extra at the "output" extra and
 * answers RESULT_OK (RESULT_CANCELED when the copy fails).
 */
package com.escrow.editorpack;

import android.app.Activity;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class ImageEditorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		File input = new File(getIntent().getStringExtra("mpath"));
		File output = new File(getIntent().getStringExtra("output"));
		try {
			if (!input.equals(output)) {
				Files.copy(input.toPath(), output.toPath(),
						StandardCopyOption.REPLACE_EXISTING);
			}
			setResult(RESULT_OK);
		} catch (IOException e) {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
