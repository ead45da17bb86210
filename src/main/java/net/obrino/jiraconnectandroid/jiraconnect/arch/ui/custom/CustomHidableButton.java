/*
 * Slides a button out of sight and back by animating its vertical translation instead of changing
 * its visibility, so it keeps its layout space and stays in the hierarchy. The boolean
 * setVisibility overload picks the direction.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CustomHidableButton extends AppCompatButton {

    public CustomHidableButton(Context context) {
        super(context);
    }

    public CustomHidableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHidableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * imitates View.setVisibility()
     */
    public void setVisibility(boolean visibility) {
        if (visibility) {
            show();
        } else {
            hide();
        }
    }

    /**
     * Moves the button down by its own height over 300 ms; it only leaves view when a parent clips
     * it.
     */
    private void hide() {
        animate().translationY(getHeight())
                .alpha(1.0f)
                .setDuration(300)
                .start();
    }

    /**
     * Returns to the laid-out position over 200 ms, a faster reveal than the hide.
     */
    private void show() {

        animate().setDuration(200)
                .translationY(0)
                .alpha(1.0f)
                .start();
    }
}
