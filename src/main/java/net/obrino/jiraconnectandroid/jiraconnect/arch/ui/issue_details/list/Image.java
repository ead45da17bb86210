/*
 * Holds either a remote image address with an optional error drawable, or a drawable resource id,
 * and paints whichever it holds into an ImageView.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list;

import android.widget.ImageView;

import net.obrino.jiraconnectandroid.utils.CommonUtilities;

public class Image {
    private String imageAddress;
    private Integer errorImage;
    private int imageRes = 0;

    public Image(String imageAddress, Integer errorImage) {
        this.imageAddress = imageAddress;
        this.errorImage = errorImage;
    }

    public Image(String imageAddress) {
        this(imageAddress, null);
    }

    public Image(int imgAddress) {
        this.imageRes = imgAddress;
    }

    public void showIn(ImageView sourse) {
        // A resource id of 0 counts as unset, so new Image(0) takes the address path with a null
        // address and no error image.
        if (imageRes == 0) {
            CommonUtilities.loadIcon(imageAddress, null, errorImage, null, sourse);
        } else sourse.setImageResource(imageRes);
    }
}
