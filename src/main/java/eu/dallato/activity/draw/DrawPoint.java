/*
 * Serializable record of one drawing step. The constructor sets the stroke-start and circle flags,
 * colour and width, while x and y start at 0. Only the width can be changed afterwards.
 */
package eu.dallato.activity.draw;

import java.io.Serializable;

public class DrawPoint implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after unrelated
     * changes to the class.
     */
    private static final long serialVersionUID = 1924946636321521577L;

    boolean startDraw;
    boolean drawCircle;

    int color;
    float width;

    public DrawPoint(boolean startDraw, boolean drawCircle, int color, float width) {
        this.startDraw = startDraw;
        this.drawCircle = drawCircle;
        this.color = color;
        this.width = width;
    }

    float x;
    float y;

    @Override
    public String toString() {
        // Prints only the coordinates, so an object whose coordinates were never set prints "0.0,
        // 0.0".
        return x + ", " + y;
    }

    public boolean isStartDraw() {
        return startDraw;
    }

    public boolean isDrawCircle() {
        return drawCircle;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
