/*
 * Gives each issue form field a vertical layout and a label, both built in the constructor.
 * Subclasses add the label and their input to that layout and implement getValue and setValue, on
 * which isEmpty and setJsonValue build. Alongside the value it holds the settings required,
 * number, priority, systemKey, firstValue, dependentOn and queryMap, which this class only stores
 * and returns.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

/**
 * Base of the issue form fields: a vertical layout that holds the field's label and its input.
 * The property name is the key the value is sent under; the label text is what the user sees.
 */
public abstract class JIRAComponent {

    /**
     * One shared instance, full width with wrapped height, used for the layout, the label and
     * subclass views alike.
     */
    public static final LinearLayout.LayoutParams defaultLayoutParams =
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    protected Context _context;
    protected LinearLayout _layout;
    protected TextView _label;
    protected String _labelText;
    protected String _property;
    protected String _innerJSONKey;
    protected String _displayText;
    protected String _hint;

    private final boolean required;
    private boolean number;
    private int priority;
    private String systemKey;
    private String firstValue;
    private String dependentOn;
    private HashMap<String, String> queryMap;

    /**
     * Property name and label text start out equal; the constructor adds neither the label nor any
     * input to _layout, so each subclass must add them itself.
     */
    public JIRAComponent(Context context, String propertyName, boolean required) {
        _context = context;
        _property = propertyName;
        _labelText = propertyName;
        this.required = required;

        _layout = new LinearLayout(context);
        _layout.setLayoutParams(defaultLayoutParams);
        _layout.setOrientation(LinearLayout.VERTICAL);

        _label = new TextView(context);
        _label.setLayoutParams(defaultLayoutParams);
        _label.setText(propertyName);
    }

    public abstract String getValue();

    public abstract void setValue(String value);

    public void setLabelText(String labelText) {
        _label.setText(labelText);
        _labelText = labelText;
    }

    public String getLabelText() {
        return _labelText;
    }

    /**
     * Only stored here; no view changes unless a subclass overrides this.
     */
    public void setDisplayText(String displayText) {
        _displayText = displayText;
    }

    public String getDisplayText() {
        return _displayText;
    }

    public void setHint(String hint) {
        _hint = hint;
        // Built from _labelText, so a second call replaces the hint instead of stacking it: label
        // "Due" with hint "optional" reads "Due (optional)". A later setLabelText shows the plain
        // label again.
        _label.setText(_labelText + " (" + hint + ")");
    }

    public View getView() {
        // Returns whatever _layout holds now, so a subclass that puts another view in _layout, as
        // HeaderField does, has that view returned.
        return _layout;
    }

    public void setVisibility(int visibility) {
        _layout.setVisibility(visibility);
    }

    /** Taps the field's input (the layout's children), which opens its editor or picker. */
    public void performClick() {
        // Every child is clicked in order, the label as well as the input.
        for (int i = 0; i < _layout.getChildCount(); i++) {
            _layout.getChildAt(i).performClick();
        }
    }

    public Context getContext() {
        return _context;
    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(_context);
    }

    public String getPropertyName() {
        return _property;
    }

    public boolean isRequired() {
        return required;
    }

    /**
     * True when nothing was entered: no value, or an empty text, JSON object or JSON array.
     */
    public boolean isEmpty() {
        String value = getValue();
        if (value == null) {
            return true;
        }
        // Whitespace is removed everywhere, not just at the ends: "[ ]" becomes "[]" and counts as
        // empty, while "a b" becomes "ab" and does not. The text "null" also counts as empty.
        String trimmed = value.replaceAll("\\s", "");
        return trimmed.isEmpty() || trimmed.equals("{}") || trimmed.equals("[]") || trimmed.equals("null");
    }

    public String getInnerJSONKey() {
        return _innerJSONKey;
    }

    public void setInnerJSONKey(String innerJSONKey) {
        _innerJSONKey = innerJSONKey;
    }

    public boolean isNumber() {
        return number;
    }

    public void setNumber(boolean number) {
        this.number = number;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getSystemKey() {
        return systemKey;
    }

    public void setSystemKey(String systemKey) {
        this.systemKey = systemKey;
    }

    public String getFirstValue() {
        return firstValue;
    }

    public void setFirstValue(String firstValue) {
        this.firstValue = firstValue;
    }

    public String geDependentOn() {
        return dependentOn;
    }

    public void setDependentOn(String dependentOn) {
        this.dependentOn = dependentOn;
    }

    public HashMap<String, String> getQueryMap() {
        return queryMap;
    }

    public void setQueryMap(HashMap<String, String> queryMap) {
        this.queryMap = queryMap;
    }

    /**
     * Stores a prepared JSON value as it is; fields that keep no separate JSON take it as their value.
     */
    public void setJsonValue(String jsonValue) {
        // By default the JSON goes through setValue like any other value.
        setValue(jsonValue);
    }
}
