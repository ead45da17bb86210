package net.obrino.jiraconnectandroid.profile.core.toggle;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.obrino.jiraconnectandroid.profile.R;

public class TogglePreferenceWidget extends ConstraintLayout {

  private TextView nameText;
  private Switch toggleSwitch;

  public TogglePreferenceWidget(Context context, AttributeSet attrs) {
    super(context, attrs);

    inflate(context, R.layout.toggle_preference_widget, this);

    nameText = findViewById(R.id.toggle_preference_name);
    toggleSwitch = findViewById(R.id.toggle_preference_switch);
  }

  public void setPreference(TogglePreference preference) {
    nameText.setText(preference.getName());
    // Set before the new listener is attached, so this initial state is not reported to this
    // preference. The previous listener is cleared first, so it does not see this change either.
    toggleSwitch.setOnCheckedChangeListener(null);
    toggleSwitch.setChecked(preference.isToggle());
    toggleSwitch.setOnCheckedChangeListener((v, checked) -> preference.setToggle(checked));
  }

  /**
   * Rows share the same child ids, so restored switch state could land in the wrong row.
   * setPreference sets the switch state instead.
   */
  @Override
  protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
    // child view state is not saved
  }

  @Override
  protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
    // child view state is not restored
  }
}
