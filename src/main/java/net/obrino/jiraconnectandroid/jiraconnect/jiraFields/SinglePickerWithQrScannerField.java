/*
 * Extends the single picker field with an icon beside the text box that opens a QR code scanner,
 * passing the same extras the picker gets. It overrides fillParentLayout to wrap the text box in
 * an inflated row that holds the icon. performClick lets other code open the normal picker as if
 * the text box had been tapped.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.HashMap;

import net.obrino.jiraconnectandroid.core.ui.qrcode.QrCodeScannerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.R;

public class SinglePickerWithQrScannerField extends SinglePickerField {

    public static final int ASSETS_FIELD = 987;

    public static final String QR_CODE_TAG = "qr_code_tag";

    /**
     * The super constructor has already called the overridden fillParentLayout before this body
     * runs. The setQueryMap call repeats what init already did.
     */
    public SinglePickerWithQrScannerField(final Context aContext, final String aLabel, final HashMap<String, String> aQueryMap, final int aFieldType, boolean isRequired, String aInnerKey) {
        super(aContext, aLabel, aQueryMap, aFieldType, isRequired, aInnerKey);
        setQueryMap(aQueryMap);
    }

    @Override
    protected void fillParentLayout(Context context, int aFieldType, HashMap<String, String> aQueryMap, boolean valueSelected) {
        //add label
        _layout.addView(_label);
        // Inflating with _layout as root attaches the row and returns _layout, so the lookups
        // below search the whole field layout.
        View editIssueWithIcon = LayoutInflater.from(context)
                .inflate(R.layout.item_edit_issue_with_icon, _layout);
        ViewGroup itemContainer = editIssueWithIcon.findViewById(R.id.itemsContainer);
        itemContainer.addView(_editText);

        ImageView img = editIssueWithIcon.findViewById(R.id.img);
        img.setOnClickListener(v -> {
            img.setClickable(false);
            Intent intent = QrCodeScannerActivity.getDefaultCallingIntent(context);
            intent.putExtra("fieldKey", this._property);
            intent.putExtra("fieldType", aFieldType);
            intent.putExtra("queryMap", aQueryMap);
            intent.putExtra("labelText", this.getLabelText());
            intent.putExtra("property", this._property);
            // The request code is the field type, not the picker's fixed code, so the result shows
            // which kind of field did the scan.
            intent.putExtra("valueSelected", valueSelected);
            ((Activity) context).startActivityForResult(intent, aFieldType);
            img.setClickable(true);
        });
    }

    public void performClick(){
        // Skips the click while the text box is not clickable.
        if(_editText.isClickable()) {
            _editText.performClick();
        }
    }
}
