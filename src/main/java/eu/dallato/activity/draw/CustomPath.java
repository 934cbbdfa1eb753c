/*
 * Path that remembers the Paint passed to lineTo; getCustomPaint returns the Paint from the latest
 * lineTo call, or null before any such call.
 */
package eu.dallato.activity.draw;

import android.graphics.Paint;
import android.graphics.Path;

public class CustomPath extends Path {

    Paint customPaint;

    public void lineTo(float x, float y, Paint customPaint) {
        super.lineTo(x, y);
        this.customPaint = customPaint;
    }

    public Paint getCustomPaint() {
        return customPaint;
    }
}
