import java.awt.Image;

/** Shit left on the field, drawn with its maker's image kind 1. */
class Shit extends Obj {
	static final long serialVersionUID = 1L;

	final Body maker;

	Shit(final int initX, final int initY, final Body maker) {
		objType = Type.SHIT;
		x = initX;
		y = initY;
		this.maker = maker;
	}

	@Override
	public Image getImage() {
		return maker.getImage(1, 0);
	}
	@Override
	public int getSize() {
		// Follows the maker's current size, so it grows as the maker ages.
		return maker.getSize();
	}
}
