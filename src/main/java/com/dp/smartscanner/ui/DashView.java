/*
 * Draws a row of black horizontal dashes across the view, each as thick as the view is tall. Each
 * step leaves a gap of 0.9 × height, then draws a dash of 1.8 × height. The number of dashes is
 * how many whole gap-plus-dash units fit in the width. One Paint is built in each constructor and
 * reused on every draw.
 */
package com.dp.smartscanner.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

@Keep
public final class DashView extends View {
  public static final float BLACK_RATIO = 0.9f;
  public static final float DASH_RATIO = 1.8f;

  private final Paint dashPaint;

  @Override
  public void onDraw (Canvas canvas) {
    super.onDraw(canvas);
    int w = getWidth();
    int h = getHeight();
    // With zero height the dash count would divide by zero; with zero width there is nothing to
    // draw.
    if (w == 0 || h == 0)
      return;

    float dashWidth = (float) h;
    dashPaint.setStrokeWidth(dashWidth);

    // For example, w=270 and h=10 give a space of 9, a dash of 18, and 27/2.7 = 10 dashes.
    float space = BLACK_RATIO * dashWidth;
    float dash = DASH_RATIO * dashWidth;
    // w / h is a float division, so a part of the width beyond a whole multiple of h still counts
    int dashes = (int) (((float) w / h) / (DASH_RATIO + BLACK_RATIO));

    // Saving and restoring keeps the translations from shifting anything drawn on this canvas
    // afterwards.
    canvas.save();
    for (int i = 0; i < dashes; i++) {
      canvas.translate(space, 0f);
      canvas.drawLine(0f, dashWidth / 2, dash, dashWidth / 2, dashPaint);
      canvas.translate(dash, 0f);
    }
    canvas.restore();
  }

  private Paint createPaint () {
    Paint paint = new Paint();
    paint.setColor(Color.BLACK);
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    paint.setDither(true);
    return paint;
  }

  public DashView (Context context) {
    super(context);
    dashPaint = createPaint();
  }

  public DashView (Context context, AttributeSet attrs) {
    super(context, attrs);
    dashPaint = createPaint();
  }

  public DashView (Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    dashPaint = createPaint();
  }
}
