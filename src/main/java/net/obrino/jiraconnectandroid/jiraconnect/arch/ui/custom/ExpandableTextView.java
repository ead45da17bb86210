/*
 * Animates a text view between a line-limited height and the full height of its text. The line
 * limit read at construction is kept in maxLines. expand measures the view once under that limit
 * and once unlimited, then drives setHeight through a ValueAnimator between the two heights;
 * collapse runs the same animation back to the stored collapsedHeight. The expanded and animating
 * flags are shared by both methods and by onMeasure, and while animating is set any further
 * request is refused. Registered listeners are called synchronously before an animation starts,
 * while the Rx subject emits the new state only once it ends.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public class ExpandableTextView extends HtmlTextView
{
    /**
     * Animation length in milliseconds, used when the styled attribute at index 0 of
     * ExpandableTextView is not set.
     */
    private static final int DEFAULT_ANIMATION_DURATION = 300;
    private final List<OnExpandListener> onExpandListeners;
    /**
     * Height measured under the original line limit during the last expand; collapse animates back
     * to it, so it only has a meaning after an expand.
     */
    private int                          collapsedHeight;
    /**
     * Line limit restored at the end of each collapse; a negative value turns expand and collapse
     * into no-ops, and zero hides the text completely while collapsed (see onMeasure).
     */
    private int                          maxLines;
    private boolean                      expanded;
    /**
     * True from the start of an expand or collapse until its animation ends; it blocks overlapping
     * animations and switches off the zero-height clamp in onMeasure.
     */
    private boolean                      animating;
    private long                         animationDuration;
    private TimeInterpolator             expandInterpolator;
    private TimeInterpolator             collapseInterpolator;
    private Subject<Boolean>             subject;

    public ExpandableTextView(final Context context, final AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ExpandableTextView(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, defStyle, 0);
        animationDuration = attributes.getInt(0, DEFAULT_ANIMATION_DURATION);
        attributes.recycle();
        onExpandListeners = new ArrayList<>();
        // Read after super() has applied the XML attributes, so it reflects the line limit from
        // the layout.
        maxLines = getMaxLines();
        subject = PublishSubject.create();
        expandInterpolator = new AccelerateDecelerateInterpolator();
        collapseInterpolator = new AccelerateDecelerateInterpolator();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
    {
        // With a zero line limit, a resting collapsed view is forced to an exact height of 0; when
        // it is expanded or animating, the parent's spec passes through so the full and animated
        // heights can be measured.
        super.onMeasure(widthMeasureSpec, maxLines == 0 && !expanded && !animating ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY) : heightMeasureSpec);
    }

    public boolean toggle()
    {
        // Returns false when the request is ignored, for example while an animation is still
        // running.
        return expanded ? collapse() : expand();
    }

    public boolean expand()
    {
        if (expanded || animating || maxLines < 0)
        {
            return false;
        }
        notifyOnExpand();
        // The first measure, at the current width with unbounded height, gives the collapsed
        // height; with maxLines 0, onMeasure clamps this to 0 because animating is still false.
        measure(View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        collapsedHeight = getMeasuredHeight();
        // Set before lifting the line limit so the next measure skips the zero-height clamp and
        // returns the full text height; for example collapsedHeight 0 and a full height of 200
        // give an animation from 0 to 200.
        animating = true;
        setMaxLines(Integer.MAX_VALUE);
        measure(View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int expandedHeight = getMeasuredHeight();
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(collapsedHeight, expandedHeight);
        // setHeight pins both the minimum and maximum height to each animated value, which is why
        // the end listener must reset them.
        valueAnimator.addUpdateListener(updatedAnimator -> setHeight((Integer) updatedAnimator.getAnimatedValue()));
        valueAnimator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(final Animator animation)
            {
                // Undo the fixed height left by the last setHeight call and return to
                // wrap_content, so the view can follow later changes to its text or width.
                setMaxHeight(Integer.MAX_VALUE);
                setMinHeight(0);
                final ViewGroup.LayoutParams lp = getLayoutParams();
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(lp);
                expanded = true;
                animating = false;
                // Emitted only after the animation finishes; a PublishSubject delivers it only to
                // observers subscribed at this moment.
                subject.onNext(expanded);
            }
        });
        valueAnimator.setInterpolator(expandInterpolator);
        valueAnimator.setDuration(animationDuration).start();
        return true;
    }

    public boolean collapse()
    {
        if (!expanded || animating || maxLines < 0)
        {
            return false;
        }
        notifyOnCollapse();
        // Starts from the height the view has now, which after a finished expand is the full text
        // height.
        final int finalHeight = getMeasuredHeight();
        animating = true;
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(finalHeight, collapsedHeight);
        valueAnimator.addUpdateListener(updatedAnimator -> setHeight((Integer) updatedAnimator.getAnimatedValue()));
        valueAnimator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(final Animator animation)
            {
                // expanded is cleared before the line limit is restored, so the relayout that
                // setMaxLines and setLayoutParams trigger already applies the zero-height clamp
                // when maxLines is 0.
                expanded = false;
                animating = false;
                setMaxLines(maxLines);
                final ViewGroup.LayoutParams lp = getLayoutParams();
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(lp);
                subject.onNext(expanded);
            }
        });
        valueAnimator.setInterpolator(collapseInterpolator);
        valueAnimator.setDuration(animationDuration).start();
        return true;
    }

    public void setAnimationDuration(final long animationDuration)
    {
        // Read when an animation starts, so a change affects the next expand or collapse, not one
        // already running.
        this.animationDuration = animationDuration;
    }

    public void addOnExpandListener(final OnExpandListener onExpandListener)
    {
        // Duplicates are not filtered, so a listener added twice is notified twice, and each
        // remove call drops one occurrence.
        onExpandListeners.add(onExpandListener);
    }

    public void removeOnExpandListener(final OnExpandListener onExpandListener)
    {
        onExpandListeners.remove(onExpandListener);
    }

    public void setInterpolator(final TimeInterpolator interpolator)
    {
        expandInterpolator = interpolator;
        collapseInterpolator = interpolator;
    }

    public void setExpandInterpolator(final TimeInterpolator expandInterpolator)
    {
        this.expandInterpolator = expandInterpolator;
    }

    public TimeInterpolator getExpandInterpolator()
    {
        return expandInterpolator;
    }

    public void setCollapseInterpolator(final TimeInterpolator collapseInterpolator)
    {
        this.collapseInterpolator = collapseInterpolator;
    }

    public TimeInterpolator getCollapseInterpolator()
    {
        return collapseInterpolator;
    }

    public boolean isExpanded()
    {
        return expanded;
    }

    /**
     * Exposes the subject itself, which emits true after each finished expand and false after each
     * finished collapse.
     */
    public Subject<Boolean> getRxExpandListener()
    {
        return subject;
    }

    private void notifyOnCollapse()
    {
        for (OnExpandListener onExpandListener : onExpandListeners)
        {
            onExpandListener.onCollapse(this);
        }
    }

    private void notifyOnExpand()
    {
        for (OnExpandListener onExpandListener : onExpandListeners)
        {
            onExpandListener.onExpand(this);
        }
    }

    /**
     * Callbacks fired at the start of a transition, before any height is measured or animated.
     */
    public interface OnExpandListener
    {
        void onExpand(final ExpandableTextView view);

        void onCollapse(final ExpandableTextView view);
    }

    /**
     * No-op implementation, so a caller can override only the callback it needs.
     */
    public static class SimpleOnExpandListener implements OnExpandListener
    {
        @Override
        public void onExpand(final ExpandableTextView view)
        {
        }

        @Override
        public void onCollapse(final ExpandableTextView view)
        {
        }
    }
}
