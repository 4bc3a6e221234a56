// A class that holds all the kewl translate stuff
class Translate
{
  // Makes constants out of these pesky numbers which are used waaaay to much
  final private static double ONE_EIGHTH = 0.125;
  final private static double SEVEN_EIGHTHS = 0.875;

  /*
   * transX()
   *
   * Gives the x-coordinate of the block's position, in pixels, relative to the top left of the sreen
   *
   * Arguments:
   * x: the block's x-position (0 being at the midpoint of the tiles, and going right)
   * y: the block's y-position (0 being at the midpoint of the tiles, and going down)
   * X: the x-dimension of the board
   * Y: the y-dimension of the board
   *
   * To map out a triangle, we've got to kind of stretch the map first:
   *
   * x4 = ((3/4)*Y*x - (X/8)*y + (X/8)*Y) / (Y - (1/4)*y)
   * y4 = (3/4)*Y*y / (Y - (1/4)*y)
   *
   */
  public static int transX (int x, int y, int X, int Y)
  { return (int) Math.round((0.75 * Y * x - ONE_EIGHTH * X * y + ONE_EIGHTH * X * Y) / (-0.25 * y + Y)); }

  /**
   * Row 0 maps to 0 and row Y maps back to Y, so the top rows are squeezed together. The
   * denominator hits zero at y = 4*Y.
   */
  public static int transY (int x, int y, int X, int Y)
  { return (int) Math.round(0.75 * Y * y / (-0.25 * y + Y)); }

  /*
   * invX()
   *
   * gives block's x-position (0 being at the midpoint of the tiles, and going right) based off of x-coordinate
   * Basically, undoes transX
   *
   * Arguments:
   * x: the actual x-position
   * y: the actual y-position
   * X: the x-dimension of the board
   * Y: the y-dimension of the board
   *
   *       x*Y + (X/8)*y - (X/8)*Y
   * x  =  -----------------------
   *          (3/4)*Y + (1/4)*y
   *
   */
  public static int invX (int x, int y, int X, int Y)
  { return (int) Math.round((Y * x + ONE_EIGHTH * X * y - ONE_EIGHTH * X * Y) / (0.75 * Y + 0.25 * y)); }

  /**
   * This undoes transY, so y = Y gives Y again. Every transform rounds to the nearest pixel, so a
   * round trip lands within one pixel.
   */
  public static int invY (int x, int y, int X, int Y)
  { return (int) Math.round(Y * y / (0.75 * Y + 0.25 * y)); }

}
