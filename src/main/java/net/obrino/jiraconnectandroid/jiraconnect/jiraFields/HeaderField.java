package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import android.content.Context;

import net.obrino.jiraconnectandroid.jiraconnect.databinding.FieldHeaderLayoutBinding;

/**
 * Section title between the fields of one screen tab. It shows the tab name and holds no value,
 * so it is never sent.
 */
public class HeaderField extends JIRAComponent {

    private final FieldHeaderLayoutBinding binding;

    public HeaderField(Context context, String title) {
        super(context, title, false);
        binding = FieldHeaderLayoutBinding.inflate(getLayoutInflater());
        binding.labelText.setText(title);
        _layout = binding.getRoot();
    }

    @Override
    public void setLabelText(String labelText) {
        binding.labelText.setText(labelText);
        _labelText = labelText;
    }

    @Override
    public String getValue() {
        return null;
    }

    @Override
    public void setValue(String value) {
        setLabelText(value);
    }
}
