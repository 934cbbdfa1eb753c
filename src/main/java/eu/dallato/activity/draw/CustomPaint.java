/*
 * Builds an anti-aliased, stroke-only Paint with the given colour and width in a single
 * constructor call.
 */
package eu.dallato.activity.draw;

import android.graphics.Paint;

public class CustomPaint extends Paint {
    public CustomPaint(int color, float width) {
        super(Paint.ANTI_ALIAS_FLAG);

        setStyle(Paint.Style.STROKE);
        setColor(color);
        setStrokeWidth(width);

        setAntiAlias(true);
    }
}
