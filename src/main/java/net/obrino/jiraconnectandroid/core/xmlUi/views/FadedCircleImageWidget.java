/*
 * Shows an image on top of a faded circular backdrop, both tinted from one color. The constructor
 * inflates faded_circle_image_structure into this layout, finds the two ImageViews, then applies
 * the optional fadedCircleImageSrc and fadedCircleImageTint attributes through the public setters.
 * As a Picasso Target, placeholder, loaded and error images all go to the foreground, and the
 * background changes only through setWidgetTint.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import net.obrino.jiraconnectandroid.core.R;
import net.obrino.jiraconnectandroid.core.utils.android.ColorUtils;

public class FadedCircleImageWidget extends ConstraintLayout implements Target {

    private ImageView backgroundImage;

    private ImageView foregroundImage;

    public FadedCircleImageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.faded_circle_image_structure, this);
        backgroundImage = findViewById(R.id.core_masked_background_circle_background);
        foregroundImage = findViewById(R.id.core_circle_mask_image_foreground);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FadedCircleImageWidget);
        int resourceId = typedArray.getResourceId(R.styleable.FadedCircleImageWidget_fadedCircleImageSrc, 0);
        // A resource id of 0 means the attribute was not set, so the image from the layout stays.
        if (resourceId != 0) {
            setWidgetResource(resourceId);
        }
        // Without the attribute, the tint falls back to black.
        int color = typedArray.getColor(R.styleable.FadedCircleImageWidget_fadedCircleImageTint, Color.BLACK);
        setWidgetTint(color);
        typedArray.recycle();
    }

    public void setWidgetResource(int drawableId) {
        foregroundImage.setImageResource(drawableId);
    }

    public void setWidgetTint(int color) {
        // SRC_ATOP keeps the foreground's alpha, so only its visible pixels take the color. The
        // filter also stays on the view, so bitmaps Picasso delivers later are tinted too.
        foregroundImage.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        backgroundImage.setColorFilter(ColorUtils.withAlphaPercent(0.3f, color), PorterDuff.Mode.SRC);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        foregroundImage.setImageBitmap(bitmap);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        foregroundImage.setImageDrawable(errorDrawable);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        foregroundImage.setImageDrawable(placeHolderDrawable);
    }
}
