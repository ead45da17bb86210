/*
 * Header view with an avatar, the user name and a base URL. The constructor inflates the layout
 * and looks up the three views, and each setter fills one of them. The click listener is attached
 * to the avatar image only, not to the whole header.
 */
package net.obrino.jiraconnectandroid.profile.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.obrino.jiraconnectandroid.core.utils.ImageHelper;
import net.obrino.jiraconnectandroid.profile.R;

public class UserHeaderWidget extends ConstraintLayout {
    private final ImageView userIcon;
    private final TextView userNameText;
    private final TextView baseUrlText;

    public UserHeaderWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.user_header_widget, this);
        this.userIcon = findViewById(R.id.user_header_icon);
        this.userNameText = findViewById(R.id.user_header_name_text);
        this.baseUrlText = findViewById(R.id.user_header_base_url_text);
    }

    public void setAvatarClickListener(View.OnClickListener listener) {
        this.userIcon.setOnClickListener(listener);
    }

    public void setUserIcon(String userIconUrl) {
        // The loaded avatar goes into userIcon with noFade, so it appears without a fade-in
        // transition.
        ImageHelper.Companion.requireLoad(userIconUrl).noFade().into(userIcon);
    }

    public void setUserName(String userName) {
        this.userNameText.setText(userName);
    }

    /**
     * The URL is shown exactly as given, with no formatting.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrlText.setText(baseUrl);
    }
}
