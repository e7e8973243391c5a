// Stand-in for at.grabner.circleprogress.CircleProgressView (not served): a round progress view
// with the members the app calls: setValue, setValueAnimated and setFillCircleColor. The range
// runs from 0 to the layout's cpv_maxValue (100 when not given).
package at.grabner.circleprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.valnetro.android.patient.R;

public class CircleProgressView extends View {

  private float maxValue = 100f;
  private float value;
  private ValueAnimator animator;

  private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF bounds = new RectF();

  public CircleProgressView(Context context) {
    this(context, null);
  }

  public CircleProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    fillPaint.setColor(Color.TRANSPARENT);
    rimPaint.setStyle(Paint.Style.STROKE);
    rimPaint.setColor(Color.parseColor("#33000000"));
    barPaint.setStyle(Paint.Style.STROKE);
    barPaint.setStrokeCap(Paint.Cap.ROUND);
    barPaint.setColor(Color.parseColor("#1E6FB8"));
    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
      try {
        // Only these three attributes are read, so the library's others, such as cpv_rimColor,
        // cpv_barWidth and cpv_rimWidth, have no effect here. The rim colour and both stroke
        // widths are fixed in this code.
        maxValue = a.getFloat(R.styleable.CircleProgressView_cpv_maxValue, maxValue);
        barPaint.setColor(a.getColor(R.styleable.CircleProgressView_cpv_barColor, barPaint.getColor()));
        fillPaint.setColor(a.getColor(R.styleable.CircleProgressView_cpv_fillColor, fillPaint.getColor()));
      } finally {
        a.recycle();
      }
    }
  }

  public float getValue() {
    return value;
  }

  public float getMaxValue() {
    return maxValue;
  }

  public void setValue(float value) {
    if (animator != null) {
      animator.cancel();
    }
    applyValue(value);
  }

  /** Moves from the current value to the new one over the given milliseconds. */
  public void setValueAnimated(float value, long animationDuration) {
    if (animator != null) {
      animator.cancel();
    }
    animator = ValueAnimator.ofFloat(this.value, value);
    animator.setDuration(animationDuration);
    animator.addUpdateListener(a -> applyValue((Float) a.getAnimatedValue()));
    animator.start();
  }

  public void setFillCircleColor(int color) {
    fillPaint.setColor(color);
    invalidate();
  }

  private void applyValue(float value) {
    this.value = Math.max(0f, Math.min(maxValue, value));
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
        getHeight() - getPaddingTop() - getPaddingBottom());
    float stroke = size / 12f;
    rimPaint.setStrokeWidth(stroke);
    barPaint.setStrokeWidth(stroke);
    float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
    float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
    bounds.set(left + stroke / 2f, top + stroke / 2f, left + size - stroke / 2f, top + size - stroke / 2f);
    canvas.drawOval(bounds, fillPaint);
    canvas.drawOval(bounds, rimPaint);
    float sweep = maxValue <= 0f ? 0f : 360f * value / maxValue;
    canvas.drawArc(bounds, -90f, sweep, false, barPaint);
  }
}
