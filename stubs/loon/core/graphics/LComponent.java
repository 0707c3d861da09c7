package loon.core.graphics;

import android.view.MotionEvent;

import loon.core.graphics.component.ClickListener;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

/** Stand-in for the LGame (loon) engine's component: an image at a place, sized by the image. */
public class LComponent {

	private final LTexture image;
	private int x, y;
	private boolean visible = true, enabled = true;
	private ClickListener click;

	public LComponent(LTexture image) {
		this.image = image;
	}

	public void setLocation(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void SetClick(ClickListener click) {
		this.click = click;
	}

	public void createUI(GLEx g) {
		g.drawTexture(image, x, y);
	}

	/** A visible, enabled component under the touch tells its listener of a press or a release. */
	public void processTouch(int action, float tx, float ty) {
		if (click == null || !visible || !enabled || tx < x || ty < y || tx > x + image.getWidth()
				|| ty > y + image.getHeight()) {
			return;
		}
		if (action == MotionEvent.ACTION_DOWN) {
			click.DownClick(this, tx, ty);
		} else if (action == MotionEvent.ACTION_UP) {
			click.UpClick(this, tx, ty);
		}
	}
}
