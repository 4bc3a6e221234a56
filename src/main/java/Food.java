import java.awt.Image;

/** Food dropped by the hand: FOOD, BITTER or SWEETS. There is no art for food: getImage is null and the window draws it plainly. */
class Food extends Obj {
	static final long serialVersionUID = 1L;

	/**
	 * Eight bites of Body.BITE before the food is removed.
	 */
	int amount = 800;

	Food(final int initX, final int initY, final Type type) {
		objType = type;
		x = initX;
		y = initY;
	}

	@Override
	public Image getImage() {
		return null;
	}
	@Override
	public int getSize() {
		return 24;
	}
}
