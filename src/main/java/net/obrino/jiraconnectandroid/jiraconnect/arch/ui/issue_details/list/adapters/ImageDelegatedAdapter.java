/*
 * Shows a large image row. The URL from ImageViewModel is loaded through CommonUtilities.loadIcon
 * into an image view capped at half the screen width. URLs containing "_square" get a
 * rounded-corner transformation with a thin border, and all other URLs load without any
 * transformation.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Transformation;

import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseDelegatedAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseViewHolder;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.ImageViewModel;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

public class ImageDelegatedAdapter extends BaseDelegatedAdapter<ImageDelegatedAdapter.ImageViewHolder, ImageViewModel> {
    /**
     * One builder is shared by every bind of this adapter; each "_square" bind sets the same four
     * options before build(), so reusing it yields the same transformation every time.
     */
    private RoundedTransformationBuilder transformation = new RoundedTransformationBuilder();

    @Override
    protected void onBindViewHolder(View itemView, ImageViewModel viewModel, ImageViewHolder viewHolder) {
        String icon = viewModel.getImageUrl();
        viewHolder.image.setVisibility(View.VISIBLE);
        // Resources.getSystem() gives the whole screen's metrics, not metrics scaled for the
        // view's context.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        viewHolder.image.setAdjustViewBounds(true);
        // With adjustViewBounds on, maxWidth caps the width and the height scales to keep the
        // aspect ratio; on a 1080 px wide screen the image is at most 540 px wide.
        viewHolder.image.setMaxWidth(displayMetrics.widthPixels / 2);
        // Stays null for non-square URLs, which then load without rounding.
        Transformation rounded = null;

        // The URL must be non-null here, because contains is called on it.
        if (icon.contains("_square")) {
            // The corner radius is half the screen width, which is at least the capped image width
            // (540 px on a 1080 px screen). oval(false) keeps the shape a rounded rectangle, and a
            // 1 dp dark gray border is drawn around it.
            rounded = transformation
                    .cornerRadius(displayMetrics.widthPixels / 2f)
                    .borderWidthDp(1f)
                    .borderColor(ContextCompat.getColor(viewHolder.image.getContext(), R.color.dark_gray))
                    .oval(false)
                    .build();
        }

        // Loading is left to CommonUtilities.loadIcon, which receives the transformation only for
        // square images.
        CommonUtilities.loadIcon(icon, null, null, rounded, viewHolder.image);
    }

    @Override
    public void onRecycled(ImageViewHolder holder) {
    }

    @Override
    protected ImageViewHolder createViewHolder(View view) {
        return new ImageViewHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull List<?> items, int position) {
        return items.get(position) instanceof ImageViewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.issue_detail_row_big_image;
    }

    static final class ImageViewHolder extends BaseViewHolder {
        AppCompatImageView image;

        ImageViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
        }
    }
}
