package loon.core.graphics.opengl;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/** Stand-in for the LGame (loon) engine's drawing surface, drawing on an Android Canvas. */
public class GLEx {

	private final Canvas canvas;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public GLEx(Canvas canvas) {
		this.canvas = canvas;
		paint.setTextSize(16);
	}

	public void drawTexture(LTexture texture, float x, float y) {
		canvas.drawBitmap(texture.bitmap, x, y, null);
	}

	/** Draws the source part (srcX, srcY, srcW, srcH) of the texture into (x, y, w, h). */
	public void drawTexture(LTexture texture, float x, float y, float w, float h, float srcX, float srcY,
			float srcW, float srcH) {
		canvas.drawBitmap(texture.bitmap, new Rect((int) srcX, (int) srcY, (int) (srcX + srcW), (int) (srcY + srcH)),
				new RectF(x, y, x + w, y + h), null);
	}

	public void drawString(String text, float x, float y) {
		paint.setColor(Color.WHITE);
		canvas.drawText(text, x, y, paint);
	}

	/** Draws the text in an RGB colour over an outline in a second RGB colour. */
	public void drawStyleString(String text, int x, int y, int color, int outline) {
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(0xff000000 | outline);
		canvas.drawText(text, x, y, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0xff000000 | color);
		canvas.drawText(text, x, y, paint);
	}
}
