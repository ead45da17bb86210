/*
 * A row showing a pickable preference's name and current value text. setPreference stores the
 * preference and fills both texts, and notifyPreferenceChanged can be called again later to redraw
 * them after the value changes. A click hands the stored preference to the actions listener, so
 * setPreference has to run before a refresh or a click.
 */
package net.obrino.jiraconnectandroid.profile.core.pickable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.obrino.jiraconnectandroid.core.utils.lang.ObjectUtils;
import net.obrino.jiraconnectandroid.profile.R;

public class PickablePreferenceWidget extends ConstraintLayout {

  private PickablePreference preference;
  private TextView nameText;
  private TextView valueText;

  public PickablePreferenceWidget(Context context, AttributeSet attrs) {
    super(context, attrs);

    inflate(context, R.layout.pickable_preference_widget, this);

    nameText = findViewById(R.id.options_setting_name);
    valueText = findViewById(R.id.options_setting_value);
  }

  public void setPreference(PickablePreference preference) {
    this.preference = preference;

    notifyPreferenceChanged();
  }

  public void notifyPreferenceChanged() {
    ObjectUtils.requireNonNull(this.preference);

    nameText.setText(preference.getName());
    // When the preference has no value text, a fixed placeholder character is shown instead.
    valueText.setText(preference.getValueText() == null ? "\u2e3a" : preference.getValueText());
  }

  public void setActionsListener(ActionsListener actionsListener) {
    // The preference is read when the click happens, so the listener gets whichever preference was
    // bound last.
    setOnClickListener(v -> {
      ObjectUtils.requireNonNull(this.preference);
      actionsListener.onNavigateValueEditing(this.preference);
    });
  }

  public interface ActionsListener {
    void onNavigateValueEditing(PickablePreference preference);
  }
}
