/*
 * Draws a start/stop toggle by hand: a colored pill with a label on the left and a state icon on
 * the right, sized in onMeasure from the icons, label text, padding and border. Any touch while
 * idle runs a ValueAnimator that moves the pill's left edge right until only a circle around the
 * icon remains, then back. At the turning point the on/off state flips, so colors, icon and label
 * switch while collapsed. When the animation ends the listener is told the new state. setMode
 * changes the state directly, with no animation or callback.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.custom;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.util.Locale;

import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

public class CustomToggleButton extends View {

    /**
     * Value for setTextStyle that makes makeLayout upper-case the labels with the default locale.
     */
    public final static String TEXT_ALL_CAPS = "caps";
    String TAG = "CustomToggleButton";

    //States
    private boolean isTurnedOn = false;
    /**
     * True only when both labels are non-empty; set once from the defaults.
     */
    private boolean mShowText;
    /**
     * Blocks new animations from starting and hides the label while the pill is moving.
     */
    private boolean isAnimating;

    //Animates
    private float mAnimatedValue = 0;
    private static final int DEFAULT_ANIMATION_DURATION = 500;
    private long mAnimationDuration;

    //Config
    private float mBorderWidth;
    private int mTextPadding;
    /**
     * Half the larger icon side plus the border width; computed in onMeasure, so play and the draw
     * methods need a measure pass first.
     */
    private int mCircleRadius;
    private int mColorOn;
    private int mColorOff;
    private int mTextColor;
    private CharSequence mTextOn;
    private CharSequence mTextOff;
    private float mTextSize;
    private Drawable mDrawableOff;
    private Drawable mDrawableOn;
    private String textStyle;

    //Tools
    private TextPaint mTextPaint;
    private Paint paint;
    /**
     * Built once, on the first measure with text shown, and then reused, so later changes to text,
     * size, color or style do not reach these layouts.
     */
    private Layout mOnLayout;
    private Layout mOffLayout;
    private RectF mRect;
    private Bitmap bitmap1;
    private Bitmap bitmap2;

    private OnCheckedChangedListener onCheckedChangedListener;

    /**
     * These setters only store the value; they neither redraw nor remeasure the view.
     */
    public void setmBorderWidth(float mBorderWidth) {
        this.mBorderWidth = mBorderWidth;
    }

    public void setmTextPadding(int mTextPadding) {
        this.mTextPadding = mTextPadding;
    }

    public void setmColorOn(int mColorOn) {
        this.mColorOn = mColorOn;
    }

    public void setmTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }

    public void setmColorOff(int mColorOff) {
        this.mColorOff = mColorOff;
    }

    public void setmTextOn(CharSequence mTextOn) {
        this.mTextOn = mTextOn;
    }

    public void setmTextOff(CharSequence mTextOff) {
        this.mTextOff = mTextOff;
    }

    public void setmTextSize(float mTextSize) {
        this.mTextSize = mTextSize;
    }

    public CustomToggleButton(Context context) {
        super(context);
        initDefaultValues();
    }

    public CustomToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaultValues();
        // Reads XML attributes over the defaults just set; an absent attribute keeps its default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomToggleButton, 0, 0);
        try {
            mBorderWidth = a.getDimensionPixelSize(R.styleable.CustomToggleButton_aiv_border_width, (int) mBorderWidth);
            mTextPadding = a.getDimensionPixelSize(R.styleable.CustomToggleButton_aiv_text_padding, mTextPadding);
            mColorOn = a.getColor(R.styleable.CustomToggleButton_aiv_color_on, mColorOn);
            mColorOff = a.getColor(R.styleable.CustomToggleButton_aiv_color_off, mColorOff);
            mTextColor = a.getColor(R.styleable.CustomToggleButton_aiv_text_color, mTextColor);
            // An absent text attribute keeps its default, from which mShowText was computed.
            mTextOn = a.hasValue(R.styleable.CustomToggleButton_aiv_text_on) ? a.getString(R.styleable.CustomToggleButton_aiv_text_on) : mTextOn;
            mTextOff = a.hasValue(R.styleable.CustomToggleButton_aiv_text_off) ? a.getString(R.styleable.CustomToggleButton_aiv_text_off) : mTextOff;
            mTextSize = a.getDimensionPixelSize(R.styleable.CustomToggleButton_aiv_text_size, (int) mTextSize);
        } finally {
            // Recycled in finally so the TypedArray goes back even if a read throws.
            a.recycle();
        }
    }

    /**
     * Sets paints, colors, labels, icons and sizes shared by both constructors; must run before
     * attributes are read, since those reads fall back to these values.
     */
    private void initDefaultValues() {

        Resources res = getResources();

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.density = res.getDisplayMetrics().density;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mBorderWidth = CommonUtilities.DptoPxConversion(3);
        mTextPadding = CommonUtilities.DptoPxConversion(10);

        mColorOn = Color.RED;
        mColorOff = Color.GREEN;
        mTextColor = Color.WHITE;
        mTextOn = "STOP";
        mTextOff = "START";

        mTextSize = CommonUtilities.SpToPxConversion(14);

        mDrawableOff = VectorDrawableCompat.create(res, R.drawable.ic_play_filled, null);
        mDrawableOn = VectorDrawableCompat.create(res, R.drawable.ic_stop_circle_filled, null);

        mShowText = !(TextUtils.isEmpty(mTextOff) || TextUtils.isEmpty(mTextOn));
        // Measured sizes are zero at construction; drawBackground overwrites left, right and
        // bottom on each draw, leaving top at 0.
        mRect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        mAnimationDuration = DEFAULT_ANIMATION_DURATION;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every event so the view receives the whole gesture; any event that
        // arrives while idle starts a cycle.
        if (!isAnimating) {
            play();
        }
        return true;
    }


    private void play() {
        isAnimating = true;
        // With REVERSE mode and repeat count 1, the value goes 0 to width minus radius and back,
        // taking about twice the set duration in total.
        ValueAnimator va = ValueAnimator.ofFloat(0f, getMeasuredWidth() - mCircleRadius);
        va.setDuration(mAnimationDuration);
        va.addUpdateListener(animation -> {
            // Truncated to whole pixels before it is stored.
            mAnimatedValue = (float) ((Number) animation.getAnimatedValue()).intValue();
            invalidate();
        });

        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Log.d(TAG, "onAnimationStart: ");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Log.d(TAG, "onAnimationEnd: ");
                isAnimating = false;
                // Reports the state after the flip done in onAnimationRepeat, so the listener sees
                // the new mode.
                if (onCheckedChangedListener != null) {
                    onCheckedChangedListener.onModeChanged(
                            isTurnedOn
                    );
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Log.d(TAG, "onAnimationCancel: ");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Log.d(TAG, "onAnimationRepeat: isTurnedOn = " + isTurnedOn);
                // Fires once, at the far end, when the pill is a circle around the icon, so the
                // color and icon switch while collapsed.
                isTurnedOn = !isTurnedOn;
            }
        });
        va.setInterpolator(new AccelerateDecelerateInterpolator());
        va.setRepeatMode(ValueAnimator.REVERSE);
        va.setRepeatCount(1);
        va.start();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call satisfies the measure contract; the size set below replaces its result
        // and ignores the parent's specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (mShowText) {
            if (mOnLayout == null) {
                mOnLayout = makeLayout(mTextOn);
            }
            if (mOffLayout == null) {
                mOffLayout = makeLayout(mTextOff);
            }
        }

        int dOffW = 0;
        int dOffH = 0;
        if (mDrawableOff != null) {
            dOffH = mDrawableOff.getIntrinsicHeight();
            dOffW = mDrawableOff.getIntrinsicWidth();
        }
        int dOnW = 0;
        int dOnH = 0;
        if (mDrawableOn != null) {
            dOnH = mDrawableOn.getIntrinsicHeight();
            dOnW = mDrawableOn.getIntrinsicWidth();
        }

        int finalDH = Math.max(dOffH, dOnH);
        int finalDW = Math.max(dOffW, dOnW);

        int textH = 0;
        if (mShowText) {
            int maxTextWidth = Math.max(mOnLayout.getWidth(), mOffLayout.getWidth());
            // Despite its name, this is the widest label plus padding on both sides, used as a
            // width.
            textH = maxTextWidth + (mTextPadding * 2);
        }

        mCircleRadius = (int) ((Math.max(finalDH, finalDW) / 2) + mBorderWidth);

        // E.g. 48px icons, 6px border, 20px text padding, 100px label: text part 140, width 60 +
        // 140 + 48 + 12 = 260, height 12 + 48 = 60, radius 24 + 6 = 30.
        int width = (int) (getPaddingLeft() + getPaddingRight() + (mTextPadding * 3) + textH + finalDW + (mBorderWidth * 2));
        int height = (int) (getPaddingBottom() + getPaddingTop() + (mBorderWidth * 2) + finalDH);

        setMeasuredDimension(width, height);
    }

    private Layout makeLayout(CharSequence text) {
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        CharSequence labelText = text;

        if (TextUtils.equals(textStyle, TEXT_ALL_CAPS)) {
            labelText = text.toString().toUpperCase(Locale.getDefault());
        }

        // Width is the rounded-up natural text width, so each label sits on one line without
        // wrapping.
        return new StaticLayout(labelText, mTextPaint, labelText != null ? (int) Math.ceil(Layout.getDesiredWidth(labelText, mTextPaint)) : 0, Layout.Alignment.ALIGN_NORMAL, 1f, 0.0f, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draw order puts the icon and label on top of the background.
        super.onDraw(canvas);
        drawBackground(canvas);
        drawImage(canvas);
        drawText(canvas);
    }

    private void drawBackground(Canvas canvas) {
        paint.setColor(isTurnedOn ? mColorOn : mColorOff);

        mRect.left = mAnimatedValue;
        mRect.bottom = (float) getMeasuredHeight() + 1;
        mRect.right = (float) getMeasuredWidth();


        // Draws a rounded pill from the animated left edge while there is room; once the edge
        // passes width minus two radii only a circle around the icon is drawn. With width 260 and
        // radius 30, that happens from 200 up to the 230 maximum.
        if (mAnimatedValue < (getMeasuredWidth() - mCircleRadius * 2)) {
            canvas.drawRoundRect(mRect, mCircleRadius, mCircleRadius, paint);
        } else {
            canvas.drawCircle(getMeasuredWidth() - mCircleRadius, getMeasuredHeight() / 2, mCircleRadius, paint);
        }
    }

    private void drawImage(Canvas canvas) {
        Drawable d = isTurnedOn ? mDrawableOn : mDrawableOff;
        // Places the icon inside the end circle, inset by the border; with width 260, radius 30
        // and border 6 it starts at x 206.
        float translateRight = (getMeasuredWidth() - ((mCircleRadius * 2) - mBorderWidth));
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // save/restoreToCount keeps the translate from affecting the text drawn afterwards.
        int saveCount = canvas.save();
        canvas.translate(translateRight, mBorderWidth);
        d.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    private void drawText(Canvas canvas) {

        // The label is drawn only at rest, so it never shows over a moving pill.
        if (isAnimating)
            return;

        Layout l = isTurnedOn ? mOnLayout : mOffLayout;

        int saveCount = canvas.save();
        // Puts the label one text padding from the left, centered vertically.
        canvas.translate(mTextPadding, getMeasuredHeight() / 2 - l.getHeight() / 2);
        l.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * Only read in makeLayout, so it must be set before the first measure to take effect.
     */
    public void setTextStyle(String textStyle) {
        this.textStyle = textStyle;
    }

    public String getTextStyle() {
        return textStyle;
    }

    /**
     * Immediate state change with a redraw; no animation runs and no listener is called.
     */
    public void setMode(boolean isOn) {
        isTurnedOn = isOn;
        invalidate();
    }

    public void setOnCheckedChangedListener(OnCheckedChangedListener onCheckedChangedListener) {
        this.onCheckedChangedListener = onCheckedChangedListener;
    }

    public interface OnCheckedChangedListener {
        void onModeChanged(boolean isOn);

    }
}
