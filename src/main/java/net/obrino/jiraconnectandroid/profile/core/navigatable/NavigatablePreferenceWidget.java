/*
 * A frame layout that inflates its row layout into itself when constructed and shows a preference
 * name in that layout's text view.
 */
package net.obrino.jiraconnectandroid.profile.core.navigatable;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.obrino.jiraconnectandroid.profile.R;

public class NavigatablePreferenceWidget extends FrameLayout {

  public NavigatablePreferenceWidget(Context context) {
    super(context);

    inflate(context, R.layout.navigatable_preference_widget, this);
  }

  public void setName(String name) {
    // The view is looked up on each call instead of being cached.
    TextView nameTextView = findViewById(R.id.navigatable_preference_name);

    nameTextView.setText(name);
  }
}
