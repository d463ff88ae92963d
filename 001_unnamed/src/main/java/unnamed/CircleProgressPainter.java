/*
 * Builds and holds the colors, paints and rectangles for drawing a circular progress indicator for
 * one CircleProgress, and exposes them as public fields; it has no drawing code of its own. The
 * constructor copies each private color into its paint once, so changing a color field later does
 * not change a paint that is already built.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.iflytek.custommv.videoplay.CircleProgress;

public final class CircleProgressPainter {
	public RectF bounds;
	public boolean visible;
	public int startAngle;
	public int strokeWidth;
	public Paint fillPaint;
	public RectF innerBounds;
	private int trackColor;
	public Paint progressPaint;
	private int offset;
	private int textSize;
	public Paint textPaint;
	public final CircleProgress progress;
	private int progressColor;
	private int fillColor;
	public Paint trackPaint;
	private int textColor;

	public CircleProgressPainter(CircleProgress circleProgress) {
		this.progress = circleProgress;
		this.visible = true;
		// Minus 90 degrees is the top of the circle in the Canvas arc convention, where 0 points
		// to the right.
		this.startAngle = -90;
		this.progressColor = Color.parseColor("#CF005B");
		this.trackColor = Color.parseColor("#E0E1E5");
		// Minus one as an ARGB int is opaque white.
		this.fillColor = -1;
		this.offset = 0;
		this.bounds = new RectF();
		this.innerBounds = new RectF();
		this.strokeWidth = 8;
		this.textColor = Color.parseColor("#C0C0C0");
		this.textSize = KtvHelper.dpToPxScaled(CircleProgress.getContext(this.progress), 13.0F);
		this.fillPaint = new Paint();
		this.fillPaint.setAntiAlias(true);
		this.fillPaint.setStyle(Paint.Style.FILL);
		this.fillPaint.setStrokeWidth(0.0F);
		this.fillPaint.setColor(this.fillColor);
		this.progressPaint = new Paint();
		this.progressPaint.setAntiAlias(true);
		// The track and progress paints fill their shapes, so the int strokeWidth field is not
		// applied to these paints.
		this.progressPaint.setStyle(Paint.Style.FILL);
		this.progressPaint.setStrokeWidth(0.0F);
		this.progressPaint.setColor(this.progressColor);
		this.trackPaint = new Paint();
		this.trackPaint.setAntiAlias(true);
		this.trackPaint.setStyle(Paint.Style.FILL);
		this.trackPaint.setStrokeWidth(0.0F);
		this.trackPaint.setColor(this.trackColor);
		this.textPaint = new Paint();
		this.textPaint.setAntiAlias(true);
		this.textPaint.setColor(this.textColor);
		this.textPaint.setTextSize(this.textSize);
		this.textPaint.setTextAlign(Paint.Align.CENTER);
	}
}
