/*
 * Plain mutable holder for six nullable strings: original estimate, remaining estimate and time
 * spent, each paired with a second value string. Nothing here parses, validates or links a pair.
 * Callers decide what each string holds and must keep the two strings of a pair in step
 * themselves. Every field stays null until its setter runs.
 */
package net.obrino.jiraconnectandroid.model;

public class TimeTracking {

    private String originalEstimate;
    private String originalEstimateValue;
    private String remainingEstimate;
    private String remainingEstimateValue;
    private String timeSpent;
    private String timeSpentValue;

    public String getOriginalEstimate() {
        return originalEstimate;
    }

    public void setOriginalEstimate(String originalEstimate) {
        this.originalEstimate = originalEstimate;
    }

    public String getOriginalEstimateValue() {
        return originalEstimateValue;
    }

    public void setOriginalEstimateValue(String originalEstimateValue) {
        this.originalEstimateValue = originalEstimateValue;
    }

    public String getRemainingEstimate() {
        return remainingEstimate;
    }

    public void setRemainingEstimate(String remainingEstimate) {
        this.remainingEstimate = remainingEstimate;
    }

    public String getRemainingEstimateValue() {
        return remainingEstimateValue;
    }

    public void setRemainingEstimateValue(String remainingEstimateValue) {
        this.remainingEstimateValue = remainingEstimateValue;
    }

    public String getTimeSpent() {
        return timeSpent;
    }

    public void setTimeSpent(String timeSpent) {
        this.timeSpent = timeSpent;
    }

    public String getTimeSpentValue() {
        return timeSpentValue;
    }

    public void setTimeSpentValue(String timeSpentValue) {
        this.timeSpentValue = timeSpentValue;
    }
}
