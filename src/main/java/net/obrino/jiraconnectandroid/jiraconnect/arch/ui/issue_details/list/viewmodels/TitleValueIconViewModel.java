/*
 * Holds one titled text row of the issue details list and decides which icon it shows. Setting a
 * value tries to parse a location out of it; when that gives coordinates, the map icon wins and
 * each setImage overload installs that icon instead of the requested image. updateValues first
 * lets the base class process a DataHelper.Data bundle, then turns single or multi picker results
 * into the row's value, which runs the same location check again. showImage and isIconVisible both
 * depend only on whether image is non-null.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import io.reactivex.Observable;

import net.obrino.jiraconnectandroid.core.ui.maps.LatLng;
import net.obrino.jiraconnectandroid.core.ui.maps.MapsActivity;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.Image;

public class TitleValueIconViewModel extends IMutable {

    private String title;
    private String value;
    private Image image;
    private boolean isIconRounded = true;
    private boolean isIconBig = false;

    /**
     * Will be used if a user clicks on the image
     */
    private View.OnClickListener iconClickAction;
    /**
     * Null means the current value did not parse as a location; hasValidCoordinates reads only
     * this field.
     */
    private LatLng coordinates = null;

    public TitleValueIconViewModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public TitleValueIconViewModel setValue(String value) {
        this.value = value;
        // Reparsed on every call, so the map check follows the latest value. The image is only
        // ever replaced here, never cleared: a non-location value keeps whatever image was set
        // before.
        coordinates = MapsActivity.Companion.parseLocationFromString(value);

        if (hasValidCoordinates()) {
            image = new Image(R.drawable.ic_action_map);
        }

        return this;
    }

    public TitleValueIconViewModel setIconRounded(boolean isIconRounded) {
        this.isIconRounded = isIconRounded;
        return this;
    }

    public TitleValueIconViewModel setImage(String img) {
        setImage(img, null);
        return this;
    }

    public TitleValueIconViewModel setImage(String img, Integer imgDefault) {
        // Coordinates take precedence over both img and imgDefault.
        if (hasValidCoordinates()) {
            image = new Image(R.drawable.ic_action_map);
            return this;
        }

        // A null or empty URL leaves any earlier image in place instead of clearing it.
        if (TextUtils.isEmpty(img)) {
            return this;
        }

        this.image = new Image(img, imgDefault);

        return this;
    }

    public TitleValueIconViewModel setImage(int imgId) {
        if (hasValidCoordinates()) {
            image = new Image(R.drawable.ic_action_map);
            return this;
        }

        this.image = new Image(imgId);

        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void showImage(ImageView imageView) {
        if (image != null) {
            image.showIn(imageView);
        }
    }

    @Override
    public Observable<? extends IMutable> updateValues(DataHelper.Data data, IssueInteractor interactor) {
        // The base class sees the data first, before this row reads the picker keys.
        super.updateValues(data, interactor);

        // if was single picker
        if (data.contains("selectedItem")) {
            LogUtilities.log("updateValues - single picker item");

            // This image is set before setValue, so if the chosen value parses as a location, the
            // map icon replaces it.
            if (data.contains("imageUrl")) {
                this.image = new Image(data.getValue("imageUrl"));
            }

            // Extras win over text when non-empty; for example extras "" and text "Open" give the
            // value "Open".
            setValue(TextUtils.isEmpty(data.getValue("extras")) ?
                    data.getValue("text") :
                    data.getValue("extras"));

            this.setExtras(data.getValue("extras"));

        } else if (data.contains("selectedItemsJSON")) {

            String value = data.getValue("selectedItemsJSON");
            LogUtilities.log("updateValues - multi picker item");

            if (TextUtils.isEmpty(data.getValue("extras"))) {
                // Strips JSON array syntax from the selection list, so ["a","b"] becomes a,b with
                // the commas kept and no spaces added.
                value = value.replace("\"", "");
                value = value.replace("]", "");
                value = value.replace("[", "");

                setValue(value);
            } else {
                setValue(data.getValue("extras"));
            }
        }

        // Emits this same row once.
        return Observable.just(this);
    }

    @Override
    public boolean isPickEnabled() {
        return isPickEnabled;
    }

    public boolean isIconVisible() {
        return image != null;
    }

    public boolean isIconRounded() {
        return isIconRounded;
    }

    public View.OnClickListener getIconClickAction() {
        return iconClickAction;
    }

    public void setIconClickAction(View.OnClickListener iconClickAction) {
        this.iconClickAction = iconClickAction;
    }

    public boolean isIconBig() {
        return isIconBig;
    }

    public void setIconBig(boolean iconBig) {
        isIconBig = iconBig;
    }

    public LatLng getCoordinates() {
        return coordinates;
    }

    public boolean hasValidCoordinates() {
        return coordinates != null;
    }
}
