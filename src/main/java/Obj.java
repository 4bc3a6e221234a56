import java.awt.Image;
import java.io.Serializable;

/** Anything that lies on the field and is not a yukkuri. */
public abstract class Obj implements Serializable {
	static final long serialVersionUID = 1L;

	public enum Type { TOILET, SHIT, FOOD, BITTER, SWEETS }

	public Type objType;
	public int x;
	public int y;
	/**
	 * Height above the ground; the object is drawn this many pixels higher.
	 */
	public int z;

	public abstract Image getImage();
	public abstract int getSize();
}
