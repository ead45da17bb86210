/*
 * Holds one SLA metric row: an image resource id, metric name, value, status text and calendar
 * name. These are set through chained setters and read by the row.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels;

public class SLAViewModel extends IViewModel {
    private int SLAImageResourceValue;
    private String metricName;
    private String value;
    private String text;
    private String calendarName;

    public int getSLAImageResourceValue() {
        return SLAImageResourceValue;
    }

    public String getTitleText() {
        // Joins the metric name and text with ": ". For example, "Response" and "2h left" give
        // "Response: 2h left"; both must be set first.
        return metricName.concat(": ").concat(text);
    }

    public String getSlaValue() {
        return value;
    }

    public String getAdditionalText() {
        // The calendar name serves as the row's extra text.
        return calendarName;
    }

    public SLAViewModel setSLAImageResourceValue(int SLAImageResourceValue) {
        this.SLAImageResourceValue = SLAImageResourceValue;
        return this;
    }

    public SLAViewModel setMetricName(String titleText) {
        this.metricName = titleText;
        return this;
    }

    public SLAViewModel setValue(String value) {
        this.value = value;
        return this;
    }

    public SLAViewModel setText(String text) {
        this.text = text;
        return this;
    }

    public SLAViewModel setCalendarName(String calendarName) {
        this.calendarName = calendarName;
        return this;
    }

    @Override
    public boolean isPickEnabled() {
        return false;
    }
}
