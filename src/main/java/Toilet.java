/*
 * A toilet scene object whose instances share one static image; loadImages must run before
 * getImage returns anything but null, and each new instance gets its type and position at depth
 * zero.
 */
import java.io.IOException;
import java.io.Serializable;

public class Toilet
    extends Obj
    implements Serializable
{

  static final long serialVersionUID = 1;


  private final static int toiletSize = 128;
  private static java.awt.Image image;

  public static void loadImages (ClassLoader loader) throws IOException
  {
    String path = "images/";

    image = javax.imageio.ImageIO.read(loader.getResource(path + "toilet.png"));
    // Width follows toiletSize (128) but height is a fixed 85.
    image = image.getScaledInstance(toiletSize, 85, java.awt.Image.SCALE_AREA_AVERAGING);
  }

  public java.awt.Image getImage () { return image; }
  public int getSize () { return toiletSize; }
  static public int getSizeS () { return toiletSize; }

  public Toilet (int initX, int initY)
  {
    objType = Type.TOILET;
    x = initX;
    y = initY;
    z = 0;
  }

}
