package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels;

/**
 * Row that shows one large image loaded from a URL. It has no field key, so it is not pickable;
 * a click runs the listener set by the section factory.
 */
public class ImageViewModel extends IMutable {

    private final String imageUrl;

    public ImageViewModel(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public boolean isPickEnabled() {
        return isPickEnabled;
    }
}
