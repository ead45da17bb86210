// Stand-in for MPAndroidChart 2.x's LineChart (com.github.mikephil.charting.charts.LineChart), written from the
// app's callers. Not the library's renderer: a plain view that holds the data and lays it out as polylines over
// the x labels, with the left axis' scale, the description and the no-data text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String description = "";
    private String noDataText = "";
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean highlightEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }


    public void setData(LineData data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setGridBackgroundColor(int color) {
        this.gridBackgroundColor = color;
    }

    public void setHighlightEnabled(boolean enabled) {
        // The flag is only stored: this stub has no touch handling and draws no highlight, unlike
        // MPAndroidChart, which highlights a touched value when highlighting is enabled.
        this.highlightEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textSize = 10 * getResources().getDisplayMetrics().density;
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        if (data == null || data.getXVals().isEmpty()) {
            canvas.drawText(noDataText, getWidth() / 2f - paint.measureText(noDataText) / 2, getHeight() / 2f, paint);
            return;
        }
        float left = paint.measureText("00000") + textSize / 2;
        float right = getWidth() - textSize;
        float top = textSize;
        float bottom = getHeight() - 2.5f * textSize;
        paint.setColor(gridBackgroundColor);
        canvas.drawRect(left, top, right, bottom, paint);

        float max = Float.isNaN(axisLeft.getAxisMaxValue()) ? data.getYMax() : axisLeft.getAxisMaxValue();
        if (max <= 0) {
            max = 1;
        }
        int count = data.getXVals().size();
        float step = count > 1 ? (right - left) / (count - 1) : 0;

        // y labels of the left axis
        paint.setColor(Color.DKGRAY);
        int labels = Math.max(axisLeft.getLabelCount(), 1);
        for (int i = 0; i <= labels && axisLeft.isEnabled(); i++) {
            float value = max * i / labels;
            float y = bottom - (bottom - top) * i / labels;
            canvas.drawText(String.valueOf(Math.round(value)), 0, y + textSize / 3, paint);
        }
        // x labels, as many as fit
        int every = Math.max(1, (int) Math.ceil(count * paint.measureText("MMM 00 ") / Math.max(right - left, 1)));
        for (int i = 0; i < count; i += every) {
            String label = data.getXVals().get(i);
            float x = left + step * i - paint.measureText(label) / 2;
            float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? top - 2 : bottom + textSize + 2;
            canvas.drawText(label, x, y, paint);
        }

        // Only the left axis' scale is drawn; the right axis, grid lines, circles, value labels
        // and cubic curves never appear here, though MPAndroidChart draws the right axis, grid
        // lines, circles and values by default.
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getYVals();
            if (entries.isEmpty()) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                Entry entry = entries.get(i);
                float x = left + step * entry.getXIndex();
                float y = bottom - (bottom - top) * Math.min(entry.getVal(), max) / max;
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            // Filling the line's own path closes it back to the first point, so it shades between
            // the line and that chord, whereas MPAndroidChart fills from the line down to the
            // axis.
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(description, right - paint.measureText(description), getHeight() - textSize / 2, paint);
    }
}
