/*
 * Finger-drawing view that paints strokes onto an off-screen bitmap and records every touch,
 * colour change and width change as a SerializedEvent. The stroke in progress lives in drawPath
 * and is drawn over the bitmap in onDraw until ACTION_UP copies it into the bitmap. Because the
 * bitmap is recreated blank on every size change, the recorded events are replayed onto it.
 * doDelete and a finished stroke both need drawCanvas and canvasBitmap, which exist only after
 * onSizeChanged.
 */
package eu.dallato.activity.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DrawView extends View {

    private static final String TAG = "DrawView";

    //drawing path
    private Path drawPath;
    //drawing and canvas paint
    private Paint drawPaint;
    //canvas
    private Canvas drawCanvas;
    //canvas bitmap
    private Bitmap canvasBitmap;

    // all the drawing data
    private List<SerializedEvent> events = new ArrayList<>();

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupDrawing();
    }

    public DrawView(Context context) {
        super(context);
        setupDrawing();
    }

    public DrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupDrawing();
    }

    private Paint canvasPaint;

    private void setupDrawing() {
        drawPath = new Path();
        drawPaint = new Paint();
        drawPaint.setColor(Color.BLACK);
        drawPaint.setAntiAlias(true);
        drawPaint.setStrokeWidth(9);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);

        canvasPaint = new Paint(Paint.DITHER_FLAG);
    }

    /**
     * The change is recorded before it is applied, so a replay meets it at the same point in the
     * stroke sequence.
     */
    public void setColor(int color) {
        events.add(new SerializedEvent(true, color));
        updateColor(color);
    }

    private void updateColor(int color) {
        invalidate();
        drawPaint.setColor(color);
    }

    public void setWidth(int width) {
        events.add(new SerializedEvent(false, width));
        updateWidth(width);
    }

    private void updateWidth(int width) {
        invalidate();
        drawPaint.setStrokeWidth(width);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new bitmap discards everything drawn so far; the replay below rebuilds it from the
        // event list.
        canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(canvasBitmap);
        drawCanvas.drawColor(Color.WHITE);

        // replay the recorded drawing on the new canvas
        if (events.size() > 0) {
            reDraw(events);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawBitmap(canvasBitmap, 0, 0, canvasPaint);
        canvas.drawPath(drawPath, drawPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action is recorded, including ones handleTouchEvent reports as unhandled.
        SerializedEvent se = new SerializedEvent(event.getX(), event.getY(), event.getAction());
        events.add(se);

        return handleTouchEvent(se);
    }

    /**
     * Position of the last ACTION_DOWN, compared with the ACTION_UP position; floats are compared
     * exactly, so down at (10, 20) and up at (10, 20) counts as a tap but up at (10, 20.5) does
     * not.
     */
    float oldX;
    float oldY;

    private boolean handleTouchEvent(SerializedEvent event) {
        float touchX = event.getTouchX();
        float touchY = event.getTouchY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                drawPath.moveTo(touchX, touchY);
                oldX = touchX;
                oldY = touchY;
                break;

            case MotionEvent.ACTION_MOVE:
                drawPath.lineTo(touchX, touchY);
                break;

            case MotionEvent.ACTION_UP:
                drawPath.lineTo(touchX, touchY);
                // a tap without movement draws a single point
                if (oldX == touchX && oldY == touchY) {
                    drawCanvas.drawPoint(touchX, touchY, drawPaint);
                }

                drawCanvas.drawPath(drawPath, drawPaint);
                // Clearing the path after copying it into the bitmap keeps onDraw from drawing the
                // same stroke again and starts the next stroke empty.
                drawPath.reset();
                break;

            default:
                // Any other action leaves the path untouched, skips invalidation and is reported
                // as not handled.
                return false;
        }

        invalidate();

        return true;
    }

    public void doErase() {
        // erasing means drawing in white
        setColor(Color.WHITE);
    }

    public void doDelete() {
        // With events cleared, a later size change will not restore the drawing. The pen in use
        // is recorded again, so later strokes replay in their colour and width. This needs
        // canvasBitmap, which exists only after onSizeChanged.
        events.clear();
        setColor(drawPaint.getColor());
        // The cast truncates the stroke width, so a width of 9.5 would be recorded as 9.
        setWidth((int) drawPaint.getStrokeWidth());
        initOrDropWholeCanvas();
    }

    private void initOrDropWholeCanvas() {
        //get drawing area setup for interaction
        drawCanvas = new Canvas(canvasBitmap);
        drawCanvas.drawColor(Color.WHITE);

        invalidate();
    }

    public Bitmap getCanvasBitmap() {
        return canvasBitmap;
    }

    public void setCanvasBitmap(Bitmap canvasBitmap) {
        this.canvasBitmap = canvasBitmap;
    }

    /**
     * Returns the live list, so changes made by the caller affect later replays.
     */
    public List<SerializedEvent> getEvents() {
        return events;
    }

    /**
     * Only replaces the list; the picture changes on the next size change or an explicit reDraw
     * call.
     */
    public void setEvents(List<SerializedEvent> events) {
        this.events = events;
    }

    /**
     * Replay goes through handleTouchEvent and the update methods, none of which record events, so
     * replaying does not grow the list it is iterating over.
     */
    public void reDraw(List<SerializedEvent> events) {
        for (SerializedEvent se : events) {
            if (se.isMove()) {
                handleTouchEvent(se);
            }
            else if (se.isColor()) {
                updateColor(se.getColorOrWidth());
            }
            else if (se.isWidth()) {
                updateWidth(se.getColorOrWidth());
            }
        }
    }
}
