/*
 * Draws a circular gauge: a track arc in the background colour, then a fill arc on top whose sweep
 * is proportional to value out of maxValue. Settings come either from XML attributes in the
 * two-argument constructor or from the setters. Each setter stores its field and calls invalidate,
 * so onDraw runs again with the new state. onDraw recomputes the arc bounds on every pass from the
 * current view size, so no layout callback is needed.
 */
package com.caldalia.au.nui2.speedTestScreen.ui;

import com.caldalia.au.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class GaugeView extends View {

    // starting angle for drawing.
    private int startAngle;
    // background path color.
    private int backgroundColor;
    // fill path color.
    private int fillColor;
    // total angle area.
    private int angles;
    // maximum value to display.
    private int maxValue;
    // current value to display.
    private int value = 0;
    // paint used for both arcs.
    private Paint paint = null;
    // bounds of the arcs.
    private RectF rect = null;
    // stroke width for drawing.
    private float strokeWidth;

    /**
     * With this constructor no attributes are read, so every setting stays at its Java default of
     * zero until the setters are called.
     */
    public GaugeView(Context context) {
        super(context);
    }

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes absent from the XML take the defaults below: a 10-pixel stroke, a light-grey
        // track and a white fill. The arc starts at 135 degrees and sweeps 270; since Canvas
        // measures angles clockwise from three o'clock, this leaves the gap at the bottom.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs,R.styleable.GaugeView, 0, 0);
        setStrokeWidth(styledAttributes.getDimension(R.styleable.GaugeView_gaugeStrokeWidth, 10));
        setBackgroundColor(styledAttributes.getColor(R.styleable.GaugeView_gaugeBackgroundColor, Color.LTGRAY));
        setFillColor(styledAttributes.getColor(R.styleable.GaugeView_gaugeFillColor, Color.WHITE));
        setStartAngle(styledAttributes.getInt(R.styleable.GaugeView_gaugeStartAngle, 135));
        setAngles(styledAttributes.getInt(R.styleable.GaugeView_gaugeAngles, 270));
        setMaxValue(styledAttributes.getInt(R.styleable.GaugeView_gaugeMaxValue, 10000));
    }

    public int getAngles() {
        return this.angles;
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public int getFillColor() {
        return this.fillColor;
    }

    public int getMaxValue() {
        return this.maxValue;
    }

    public int getStartAngle() {
        return this.startAngle;
    }

    public float getStrokeWidth() {
        return this.strokeWidth;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The gauge is fitted to the smaller side so it stays circular in a view that is not
        // square.
        float size;
        if (this.getWidth() < this.getHeight()) {
            size = (float) this.getWidth();
        }else {
            size = (float) this.getHeight();
        }

        float strokeWidth = this.strokeWidth;
        // The arc is inset by a full stroke width on each side because the stroke is centred on
        // the path, and half of it would otherwise fall outside the view.
        float arcWidth = size - strokeWidth * 2.0F;
        float arcHeight = size - strokeWidth * 2.0F;
        float radius;
        if (arcWidth < arcHeight) {
                radius = arcWidth / 2.0F;
        }else {
            radius = arcHeight / 2.0F;
        }

        // The rect and paint are created once and reused, so repeated draws do not allocate.
        if (this.rect == null) {
            this.rect = new RectF();
        }

        // Square bounds centred in the view, inset by the stroke width.
        float left = ((float)this.getWidth() - strokeWidth * 2.0F) / 2.0F - radius + strokeWidth;
        float top = ((float)this.getHeight() - strokeWidth * 2.0F) / 2.0F - radius + strokeWidth;
        // For a 300 x 200 view with a 10-pixel stroke: size is 200, arcWidth is 180 and radius is
        // 90. Then left = 280 / 2 - 90 + 10 = 60 and top = 180 / 2 - 90 + 10 = 10, giving bounds
        // 60..240 by 10..190, centred on (150, 100).
        this.rect.set(left, top, left + arcWidth, top + arcHeight);
        if (this.paint == null) {
            this.paint = new Paint();
        }

        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setColor(this.backgroundColor);
        // The track is drawn first so the fill arc paints over it.
        canvas.drawArc(this.rect, (float)this.startAngle, (float)this.angles, false, this.paint);
        this.paint.setColor(this.fillColor);
        RectF arcBounds = this.rect;
        int start = this.startAngle;
        // The start angle is added and then subtracted, so the sweep reduces to value * |angles| /
        // maxValue. For value 5000, maxValue 10000 and angles 270, the fill sweeps 135 degrees,
        // which is half the track.
        canvas.drawArc(arcBounds, (float)start, (float)((double)start + (double)this.value * ((double)Math.abs(this.angles) / (double)this.maxValue) - (double)this.startAngle), false, this.paint);
    }

    public void setAngles(int angles) {
        this.angles = angles;
        this.invalidate();
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.invalidate();
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        this.invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        this.invalidate();
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        this.invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.invalidate();
    }

    /**
     * The value is stored as given; onDraw scales it against maxValue on the next frame.
     */
    public void setValue(int value) {
        this.value = value;
        this.invalidate();
    }
}
