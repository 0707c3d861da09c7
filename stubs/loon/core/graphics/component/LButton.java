package loon.core.graphics.component;

import loon.core.graphics.LComponent;
import loon.core.graphics.opengl.LTexture;

/** Stand-in for the LGame (loon) engine's button: a component showing one picture. */
public class LButton extends LComponent {

	public LButton(String file) {
		super(new LTexture(file));
	}
}
