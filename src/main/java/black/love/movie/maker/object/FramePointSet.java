/*
 * Mutable int rectangle: top and left offsets plus height and width.
 */
package black.love.movie.maker.object;

public class FramePointSet {
    public int top;
    public int left;
    public int height;
    public int width;
}
