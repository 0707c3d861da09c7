package loon.core.graphics.component;

import loon.core.graphics.LComponent;

/** Stand-in for the LGame (loon) engine: what a component tells of a touch on it. */
public interface ClickListener {

	void DownClick(LComponent comp, float x, float y);

	void DragClick(LComponent comp, float x, float y);

	void UpClick(LComponent comp, float x, float y);
}
