package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.format.DateFormat;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.obrino.jiraconnectandroid.jiraconnect.R;

/**
 * Date (type DATE) or date-and-time (type DATE_TIME) field. A tap opens the platform pickers. The
 * value is sent in Jira's form: "yyyy-MM-dd" for a date, JIRAConstant.dateTimeFormat for a date
 * and time. An empty value means "not set", and the field starts with it.
 */
public class DateTimePickerField extends JIRAComponent {

    public static final int DATE = 1;
    public static final int DATE_TIME = 2;

    protected final int _type;
    protected EditText _editText;
    protected String _value = "";

    public DateTimePickerField(Context context, String propertyName, int type, boolean required) {
        super(context, propertyName, required);
        _type = type;

        _editText = new EditText(context);
        _editText.setLayoutParams(defaultLayoutParams);
        _editText.setKeyListener(null);
        _editText.setFocusableInTouchMode(false);
        _editText.getBackground().setColorFilter(context.getResources().getColor(R.color.mid_gray), PorterDuff.Mode.SRC_ATOP);
        _editText.setOnClickListener(v -> pickDate());

        _layout.addView(_label);
        _layout.addView(_editText);
    }

    /**
     * Shows only the input, for screens that give the field their own label.
     */
    public void setDefaultLayout() {
        _layout.removeView(_label);
    }

    private SimpleDateFormat format() {
        return _type == DATE_TIME ? JIRAConstant.dateTimeFormat : JIRAConstant.dateFormat;
    }

    private void pickDate() {
        final Calendar calendar = Calendar.getInstance();
        Date current = parse(_value);
        if (current != null) {
            calendar.setTime(current);
        }
        new DatePickerDialog(_context, (view, year, month, day) -> {
            calendar.set(year, month, day);
            if (_type == DATE_TIME) {
                new TimePickerDialog(_context, (timeView, hour, minute) -> {
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    setValue(format().format(calendar.getTime()));
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                        DateFormat.is24HourFormat(_context)).show();
            } else {
                setValue(format().format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private Date parse(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return format().parse(value);
        } catch (ParseException e) {
            try {
                // a date-time value given to a date field keeps its day
                return JIRAConstant.dateFormat.parse(value);
            } catch (ParseException e2) {
                return null;
            }
        }
    }

    @Override
    public String getValue() {
        return _value;
    }

    /**
     * Takes a value in Jira's form and shows it in the device's date (and time) format. Text that
     * does not parse is shown as it is.
     */
    @Override
    public void setValue(String value) {
        _value = value;
        Date date = parse(value);
        if (date == null) {
            _editText.setText(value);
        } else if (_type == DATE_TIME) {
            _editText.setText(DateFormat.getDateFormat(_context).format(date) + " " + DateFormat.getTimeFormat(_context).format(date));
        } else {
            _editText.setText(DateFormat.getDateFormat(_context).format(date));
        }
    }

    @Override
    public void setDisplayText(String displayText) {
        _editText.setText(displayText);
    }

    @Override
    public void setHint(String hint) {
        _editText.setHint(hint);
    }

    @Override
    public void performClick() {
        _editText.performClick();
    }
}
