package loon.core.graphics.opengl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import loon.LGameAndroid2DActivity;

/** Stand-in for the LGame (loon) engine's texture: a picture decoded from the app's assets. */
public class LTexture {

	final Bitmap bitmap;

	public LTexture(String file) {
		try (InputStream in = LGameAndroid2DActivity.openAsset(file)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new RuntimeException(file, e);
		}
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}
}
