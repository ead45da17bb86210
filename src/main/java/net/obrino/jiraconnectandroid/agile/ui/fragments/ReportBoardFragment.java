/*
 * Turns a sprint report JSON response into a burndown line chart for the report tab of an agile
 * board. When the view model delivers chart data, parseData extracts the sprint window, the
 * working and non-working periods and the dated change groups, works out the value at sprint start
 * and the y-axis ceiling, and passes these to updateReportBoard. That method stores them in the
 * fields, sorts the periods and builds the chart in an AsyncTask on an hourly x axis: grey bands
 * for non-working periods, a guideline falling over working periods, the remaining value as
 * changes are replayed, and optionally time spent. The chart is added to reportLayout straight
 * away with placeholder text and gets its data on the UI thread once the task finishes.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import net.obrino.jiraconnectandroid.agile.R;
import net.obrino.jiraconnectandroid.agile.entity.BoardConfig;
import net.obrino.jiraconnectandroid.core.CoreApp;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Report tab of the agile board screens; its chart state lives in the fields below, and
 * updateReportBoard overwrites them on each new response.
 */
public class ReportBoardFragment extends BaseAgileFragment {

    public static String tag = "Report";

    /**
     * Axis label text: one label per hourly slot, so all slots of the same day show the same text.
     */
    private SimpleDateFormat xAxisDateFormat = new SimpleDateFormat("MMM dd", Locale.ENGLISH);
    /**
     * Hour-precision key for matching a timestamp to its hourly slot in dateList: two dates match
     * when month, day, year and 12-hour clock hour with AM/PM are equal, so minutes and seconds
     * are ignored.
     */
    private SimpleDateFormat dmyDateFormat = new SimpleDateFormat("MMM dd yyyy hh a",Locale.ENGLISH);

    /**
     * Set in onAttach, with getActivity as a fallback in updateReportBoard; it is the context for
     * each new chart.
     */
    private Activity mActivity;

    // Layouts
    private LinearLayout reportLayout;

    /**
     * Sprint window; while drawing, only endTime is read, to clamp a period and to stop the
     * guideline.
     */
    private Date startTime, endTime;
    private ReportViewModel viewmodel;

    /**
     * Working and non-working periods, sorted by start before drawing; the first start and last
     * end bound the x axis.
     */
    private ArrayList<WorkRate> listOfWorkRates = new ArrayList<>();
    /**
     * Change groups keyed by a millisecond timestamp held as a string, each value the text of a
     * JSON array; the TreeMap iterates them in string order of the keys.
     */
    private TreeMap<String,String> changesMap = new TreeMap<>();
    /**
     * Per-issue statistic value as set before sprint start, subtracted when that issue moves into
     * a done column.
     */
    private HashMap<String,Long> issueKeysMap = new HashMap<>();
    /**
     * Top of the left axis, a multiple of eight to go with the eight labels requested for it.
     */
    private long maxValueOfY = 0;
    /**
     * Value at sprint start; already in hours when isTimeStatistic is set.
     */
    private long totalAtStart = 0;
    private boolean isTimeSpentActive = false;
    /**
     * True when change values are in seconds and must be divided by 3600 while drawing; parseData
     * sets it just before calling updateReportBoard.
     */
    private boolean isTimeStatistic = false;

    /**
     * Created anew on each update in onPreExecute, then added to reportLayout by
     * updateReportBoard.
     */
    private LineChart chart;

    /**
     * Needs reportLayout from onCreateView and a non-empty list of work rates, because the
     * background step reads its first and last elements. Removes the previous chart, stores the
     * new state and draws a fresh chart; every slot lookup later relies on the list being sorted
     * by start date.
     */
    public void updateReportBoard(ArrayList<WorkRate> listOfWorkRates, TreeMap<String,String> changesMap, HashMap<String,Long> issueKeysMap, long maxValueOfY, long totalAtStart, boolean isActive, Date startTime, Date endTime) {
        this.totalAtStart = totalAtStart;
        this.maxValueOfY = maxValueOfY;
        this.startTime = startTime;
        this.endTime = endTime;
        this.changesMap = changesMap;
        this.issueKeysMap = issueKeysMap;
        this.listOfWorkRates = listOfWorkRates;
        isTimeSpentActive = isActive;

        reportLayout.removeAllViews();

        // Ascending by start time, so the first element holds the earliest start for the x axis
        // and the guideline steps follow time order.
        Collections.sort(listOfWorkRates, new Comparator<WorkRate>(){
                    public int compare(WorkRate o1, WorkRate o2) {
                        if(o1.getStartDate().getTime() < o2.getStartDate().getTime()) return -1;
                        else if(o1.getStartDate().getTime() == o2.getStartDate().getTime()) return 0;
                        else return 1;
                    }
                }
        );


        // Fallback for when onAttach has not stored the activity.
        if(mActivity == null)
            mActivity = getActivity();

        // Chart data is built off the UI thread; the task's fields carry the axes from
        // onPreExecute and the finished LineData to onPostExecute.
        new AsyncTask<Void, Void, Void>() {

            LineData lineData;
            private YAxis leftAxis;
            private YAxis rightAxis;
            private XAxis xAxis;
            @Override
            protected void onPreExecute() {
                // onPreExecute runs on the calling thread before execute returns, so chart is
                // already set when setNoDataText and addView use it below.
                chart = new LineChart(mActivity);
                chart.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                xAxis = chart.getXAxis();
                leftAxis = chart.getAxisLeft();
                rightAxis = chart.getAxisRight();
            }

            @Override
            protected Void doInBackground(Void... params) {


                        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                        xAxis.setDrawGridLines(false);
                        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                        leftAxis.setDrawGridLines(false);
                        leftAxis.setAxisMaxValue(maxValueOfY);
                        leftAxis.setLabelCount(8, false);
                        leftAxis.setDrawLimitLinesBehindData(true);
                        rightAxis.setEnabled(false);

                        // create a dataset and give it a type
                        ArrayList<LineDataSet> listOfSets = new ArrayList<>();

                        // The x axis runs from the earliest period start to the end of the last
                        // period in start order, one slot per hour; for example a start at 09:00
                        // and an end at 12:00 give slots for 09:00, 10:00 and 11:00, so the end
                        // hour gets no slot of its own.
                        Date start = listOfWorkRates.get(0).getStartDate();
                        Date end = listOfWorkRates.get(listOfWorkRates.size()-1).getEndDate();

                        ArrayList<Date> dateList = new ArrayList<>();
                        ArrayList<String> dateStringValues = new ArrayList<>();

                        // The comparison is strict, so an end at or before the start gives an
                        // empty axis.
                        while(start.getTime() < end.getTime()) {
                            dateList.add(start);
                            dateStringValues.add(xAxisDateFormat.format(start));
                            Calendar c = Calendar.getInstance();
                            c.setTime(start);
                            c.add(Calendar.HOUR_OF_DAY, 1);
                            start = c.getTime();
                        }

                        // Points for the grey non-working bands.
                        ArrayList<Entry> vals = new ArrayList<>();
                        // Sum of working period lengths up to and including the first period that
                        // ends after the sprint; it is the denominator when the start value is
                        // split along the guideline.
                        long totalOfDatesRates = 0;

                        // Stays true until a period ending after the sprint end is met; periods
                        // after that add nothing to the sum.
                        boolean firstDateCheck = true;

                        for (WorkRate r : listOfWorkRates) {
                            boolean startFound = false;
                            boolean endFound = false;
                            int startIndex = 0;
                            int endIndex = 0;
                            // Finds the hourly slots of the period's start and end and stops once
                            // both are found; a time that matches no slot leaves its index at 0.
                            for (Date d : dateList) {

                                if(startFound && endFound)
                                    break;

                                if(dmyDateFormat.format(r.getStartDate()).equals(dmyDateFormat.format(d))) {
                                    startFound = true;
                                    startIndex = dateList.indexOf(d);
                                }

                                if(dmyDateFormat.format(r.getEndDate()).equals(dmyDateFormat.format(d))) {
                                    endFound = true;
                                    endIndex = dateList.indexOf(d);
                                }

                            }


                            // until a rate ends after the sprint end: clamp that rate to the sprint end and sum up the working rates
                            if(firstDateCheck) {

                                // The period running past the sprint end is cut to endTime before
                                // its length is added; its slot indexes were found from the uncut
                                // end.
                                if(r.getEndDate().getTime() > endTime.getTime()) {
                                    long sprintEndTimeLong = endTime.getTime();
                                    r.setEndDate(new Date(sprintEndTimeLong));
                                    firstDateCheck = false;
                                }


                                if(r.isRate())
                                    totalOfDatesRates += r.getTimeDiff();
                            }


                            // A non-working period whose start and end fall in different slots
                            // becomes a filled rectangle: up from 0 to the ceiling at the start
                            // slot, across, then back down at the end slot. With slots 24 and 48
                            // and a ceiling of 16 the points are value 0 and 16 at slot 24, then
                            // 16 and 0 at slot 48.
                            if (!r.isRate()) {
                                if (startIndex != endIndex) {
                                    vals.add(new Entry(0, startIndex));
                                    vals.add(new Entry(maxValueOfY, startIndex));
                                    vals.add(new Entry(maxValueOfY, endIndex));
                                    vals.add(new Entry(0, endIndex));
                                }
                            }

                        }

                        // Trims the points to at most one per x label.
                        clearExtraItems(vals, dateStringValues.size());

                        // Resources are read only while the fragment is attached; otherwise the
                        // set gets an empty label and color 0.
                        String label = isAdded() ? getString(R.string.non_working_days) : "";
                        LineDataSet set = new LineDataSet(vals, label); // create the data set
                        set.setAxisDependency(YAxis.AxisDependency.LEFT);
                        set.setColor(isAdded() ? getResources().getColor(R.color.mid_gray) : 0);
                        set.setDrawValues(false);
                        set.setDrawCubic(false);
                        set.setDrawFilled(true);
                        set.setDrawCircles(false);
                        set.setFillColor(isAdded() ? getResources().getColor(R.color.mid_gray) : 0);
                        listOfSets.add(set);

                        // The guideline starts at the start value, steps down over working periods
                        // and stays level across non-working ones.
                        double totalResolveTime = totalAtStart;
                        vals = new ArrayList<>();
                        boolean firstSprintTimeCheck = true;

                        // Covers the periods up to and including the first one ending at or after
                        // the sprint end; the flag set on that period makes the next iteration
                        // stop.
                        for (WorkRate r : listOfWorkRates) {

                            if(!firstSprintTimeCheck)
                                break;

                            if(r.getEndDate().getTime() >= endTime.getTime())
                                firstSprintTimeCheck = false;

                            boolean startFound = false;
                            boolean endFound = false;
                            int startIndex = 0;
                            int endIndex = 0;

                            for (Date d : dateList) {
                                if(startFound && endFound)
                                    break;

                                if(dmyDateFormat.format(r.getStartDate()).equals(dmyDateFormat.format(d))) {
                                    startIndex = dateList.indexOf(d);
                                    startFound = true;
                                }

                                if(dmyDateFormat.format(r.getEndDate()).equals(dmyDateFormat.format(d))) {
                                    endIndex = dateList.indexOf(d);
                                    endFound = true;
                                }
                            }

                            // An end with no matching slot leaves endIndex at 0, below the start,
                            // so the segment is stretched to the last slot.
                            if (startIndex > endIndex)
                                endIndex = dateList.size() - 1;

                            if (r.isRate()) {
                                double timeSpentRate = r.getTimeDiff();
                                // Each working period takes a share of the start value in
                                // proportion to its length: with a start value of 40 and working
                                // periods of 8 and 12 summing to 20, the first drops 16 (40 to 24)
                                // and the second 24 (24 to 0).
                                double changedTime = totalAtStart * (timeSpentRate / totalOfDatesRates);
                                vals.add(new Entry((float) totalResolveTime, startIndex));
                                totalResolveTime -= changedTime;
                                vals.add(new Entry((float) totalResolveTime, endIndex));
                            } else {
                                vals.add(new Entry((float) totalResolveTime, startIndex));
                                vals.add(new Entry((float) totalResolveTime, endIndex));
                            }
                        }

                        clearExtraItems(vals, dateStringValues.size());

                        label = isAdded() ? getString(R.string.guideline) : "";
                        set = new LineDataSet(vals, label); // create the data set
                        set.setAxisDependency(YAxis.AxisDependency.LEFT);
                        set.setLineWidth(2f);
                        set.setColor(isAdded() ? getResources().getColor(R.color.dark_gray) : 0);
                        set.setDrawValues(false);
                        set.setDrawCubic(false);
                        set.setDrawFilled(false);
                        set.setDrawCircles(false);
                        set.setFillColor(isAdded() ? getResources().getColor(R.color.dark_gray) : 0);

                        listOfSets.add(set);



                       // The time-spent line starts at 0 at slot 0, and the remaining line at the
                       // start value at slot 0.
                       ArrayList<Entry> timeSpentVals = new ArrayList<>();
                        timeSpentVals.add(new Entry(0, 0));

                       // Guideline points are kept so their last slot can be checked once the
                       // remaining line is built.
                       ArrayList<Entry> guidelineVals = vals;
                       vals = new ArrayList<>();
                        long totalTime = totalAtStart;
                        long totalTimeSpent = 0;

                        vals.add(new Entry((float) totalTime, 0));

                        // Replays the in-window changes in key order; timeIndex is the slot where
                        // the previous step was drawn.
                        Iterator it = changesMap.entrySet().iterator();
                        int timeIndex = 0;

                        while (it.hasNext()) {
                            Map.Entry pair = (Map.Entry)it.next();

                            try {
                                JSONArray arr = new JSONArray((String) pair.getValue());
                                for(int i = 0; i < arr.length(); i++) {

                                    JSONObject obj = arr.getJSONObject(i);

                                    // time tracking change of an issue
                                    if(obj.has("timeC")) {
                                        JSONObject timeC = obj.getJSONObject("timeC");
                                        // Missing fields count as 0. The remaining value falls by
                                        // old minus new estimate, so a raised estimate makes the
                                        // line rise. For a time statistic, integer division turns
                                        // seconds into whole hours, so a reduction of 5400 seconds
                                        // counts as 1 hour.
                                        long newEstimate = timeC.has("newEstimate") ? timeC.getLong("newEstimate") : 0;
                                        long oldEstimate = timeC.has("oldEstimate") ? timeC.getLong("oldEstimate") : 0;
                                        long timeSpent = timeC.has("timeSpent") ? timeC.getLong("timeSpent") : 0;
                                        long timeChanges = oldEstimate - newEstimate;

                                        // The current totals are pinned at the previous step's
                                        // slot before they change.
                                        Entry newEntry = new Entry((float) totalTime, timeIndex);

                                        if (!vals.get(vals.size() - 1).equals(newEntry))
                                            vals.add(newEntry);

                                        Entry newSpentEntry = new Entry((float) totalTimeSpent, timeIndex);

                                        if (!timeSpentVals.get(timeSpentVals.size() - 1).equals(newSpentEntry))
                                            timeSpentVals.add(newSpentEntry);

                                        totalTime -= isTimeStatistic ? timeChanges / 3600 : timeChanges;
                                        totalTimeSpent += isTimeStatistic ? timeSpent / 3600 : timeSpent;

                                        // A changed estimate draws a vertical step at timeIndex to
                                        // the new value and then a level segment to the slot of
                                        // this change's timestamp, which becomes the next
                                        // timeIndex; that slot stays 0 if the timestamp matches
                                        // none. A change to time spent alone moves no slot.
                                        if (timeChanges != 0) {
                                            int changeIndex = 0;
                                            for (Date d : dateList) {
                                                // The group key is parsed as epoch milliseconds to
                                                // find its hourly slot.
                                                if (dmyDateFormat.format(new Date(Long.valueOf((String) pair.getKey()))).equals(dmyDateFormat.format(d))) {
                                                    changeIndex = dateList.indexOf(d);
                                                    break;
                                                }
                                            }

                                            newEntry = new Entry((float) totalTime, timeIndex);

                                            if (!vals.get(vals.size() - 1).equals(newEntry))
                                                vals.add(newEntry);

                                            newSpentEntry = new Entry((float) totalTimeSpent, timeIndex);

                                            if (!timeSpentVals.get(timeSpentVals.size() - 1).equals(newSpentEntry))
                                                timeSpentVals.add(newSpentEntry);

                                            vals.add(new Entry((float) totalTime, changeIndex));
                                            timeSpentVals.add(new Entry((float) totalTimeSpent, changeIndex));
                                            timeIndex = changeIndex;
                                        }
                                    } else if(obj.has("column")){

                                        JSONObject column = obj.getJSONObject("column");
                                        boolean isDoneColumn = column.has("done") && column.getBoolean("done");

                                        // Moving an issue into a done column removes the value it
                                        // had before sprint start; columns not marked done, and
                                        // issues not in issueKeysMap, change nothing.
                                        if(isDoneColumn && issueKeysMap.containsKey(obj.getString("key"))) {
                                            // Divided down to hours for a time statistic, to match
                                            // totalAtStart.
                                            long timeDiff = issueKeysMap.get(obj.getString("key")) / (isTimeStatistic ? 3600 : 1);
                                            Entry newEntry = new Entry((float) totalTime, timeIndex);

                                            if (!vals.get(vals.size() - 1).equals(newEntry))
                                                vals.add(newEntry);

                                            totalTime -= timeDiff;
                                            // A non-zero drop becomes a vertical step at the slot
                                            // of this change, from the old value down to the new
                                            // one, and timeIndex moves to that slot; if the
                                            // timestamp matches no slot the step lands at slot 0.
                                            if (timeDiff != 0) {
                                                timeIndex = 0;
                                                for (Date d : dateList) {
                                                    if (dmyDateFormat.format(new Date(Long.valueOf((String) pair.getKey()))).equals(dmyDateFormat.format(d))) {
                                                        timeIndex = dateList.indexOf(d);
                                                        break;
                                                    }
                                                }

                                                vals.add(new Entry((float) (timeDiff + totalTime), timeIndex));
                                                vals.add(new Entry((float) totalTime, timeIndex));
                                                continue;
                                            }
                                        } else {
                                            continue;
                                        }
                                    } else {
                                        continue;
                                    }
                                }

                            } catch (JSONException e) {
                                // A malformed group is logged and its remaining items skipped;
                                // later groups are still drawn.
                                e.printStackTrace();
                            }
                        }

                        // Extends the remaining and time-spent lines level to the last slot so
                        // they reach the right edge of the chart.
                        if(guidelineVals.get(guidelineVals.size()-1).getXIndex() <= dateList.size()-1) {
                            vals.add(new Entry((float) totalTime,  dateList.size()-1));
                            timeSpentVals.add(new Entry((float) totalTimeSpent, dateList.size()-1));
                        }

                        clearExtraItems(vals, dateStringValues.size());

                        label = isAdded() ? getString(R.string.remaining_values) : "";
                        set = new LineDataSet(vals, label); // create the data set
                        set.setAxisDependency(YAxis.AxisDependency.LEFT);
                        set.setLineWidth(2f);
                        set.setColor(isAdded() ? getResources().getColor(R.color.ghxlabel9) : 0);
                        set.setDrawValues(false);
                        set.setDrawCubic(false);
                        set.setDrawFilled(false);
                        set.setDrawCircles(false);
                        set.setFillColor(isAdded() ? getResources().getColor(R.color.ghxlabel9) : 0);

                        listOfSets.add(set);

                        // Only for a statistic named exactly Remaining Time Estimate, as decided
                        // in parseData.
                        if(isTimeSpentActive) {

                            clearExtraItems(timeSpentVals, dateStringValues.size());

                            label = isAdded() ? getString(R.string.time_spent) : "";
                            set = new LineDataSet(timeSpentVals, label); // create the data set
                            set.setAxisDependency(YAxis.AxisDependency.LEFT);
                            set.setLineWidth(2f);
                            set.setColor(isAdded() ? getResources().getColor(R.color.ghxlabel6) : 0);
                            set.setDrawValues(false);
                            set.setDrawCubic(false);
                            set.setDrawFilled(false);
                            set.setDrawCircles(false);
                            set.setFillColor(isAdded() ? getResources().getColor(R.color.ghxlabel6) : 0);

                            listOfSets.add(set);
                        }

                        // One x label per hourly slot; the data sets refer to slots by index.
                        lineData = new LineData(dateStringValues, listOfSets);
                        return null;
                    }


            @Override
            protected void onPostExecute(Void aVoid) {
                // Runs on the UI thread, so the chart gets its data and is redrawn here.
                chart.setData(lineData);
                chart.setGridBackgroundColor(Color.WHITE);
                chart.setDescription(isAdded() ? getString(R.string.burndown_chart) : "");
                chart.setHighlightEnabled(false);
                chart.invalidate();
            }
        }.execute();

        // Shown until onPostExecute supplies the data.
        chart.setNoDataText("Drawing..");
        reportLayout.addView(chart);

    }

    /**
     * Cuts the list down to at most size entries by removing from the end; 10 entries with size 8
     * lose the last two. A null or shorter list is left unchanged. The limit applies to the number
     * of entries, not to their slot indexes.
     */
    private void clearExtraItems(ArrayList<Entry> entries, int size) {
        if(entries != null && entries.size() > size) {
            for(int j = entries.size()-1; j >= size; j--) {
                entries.remove(entries.get(j));
            }
        }
    }


    /**
     * Reads the report JSON, works out the start value and the axis ceiling, and passes only the
     * changes strictly inside the sprint window on to updateReportBoard. A missing startTime or
     * endTime stays 0. A missing statisticField, or any malformed part, throws and ends parsing
     * with only the progress flag cleared.
     */
    private void parseData(String response) {

        long maxValueOfY = 0;
        long startTime = 0;
        long endTime = 0;
        long totalAtStart = 0;
        boolean isTimeEstimate = false;
        boolean isTimeSpentStat = false;

        ArrayList<WorkRate> listOfWorkRates = new ArrayList<>();
        HashMap<String,Long> issueKeysMap = new HashMap<>();
        TreeMap<String,String> changesMap = new TreeMap<>();
        TreeMap<String,String> changesMapOfRange = new TreeMap<>();

        try {
            JSONObject responseJSON = new JSONObject(response);

            if(responseJSON.has("startTime"))
                startTime = responseJSON.getLong("startTime");
            if(responseJSON.has("endTime"))
                endTime = responseJSON.getLong("endTime");


            JSONObject field = responseJSON.getJSONObject("statisticField");
            String statName = field.getString("name");
            // A statistic whose name contains time estimate is treated as seconds and converted to
            // hours; only the exact name Remaining Time Estimate turns on the time-spent line.
            isTimeEstimate = statName.toLowerCase().contains("time estimate");
            isTimeSpentStat = statName.equals("Remaining Time Estimate");

            if(responseJSON.has("workRateData")) {
                JSONObject listOfStatistics = responseJSON.getJSONObject("workRateData");
                if(listOfStatistics.has("rates")) {
                    JSONArray array = listOfStatistics.getJSONArray("rates");
                    for(int i = 0; i < array.length(); i++) {

                        JSONObject obj = array.getJSONObject(i);
                        // Fields absent from a rate entry keep WorkRate's defaults; a rate of 1
                        // marks a working period, any other value a non-working one.
                        WorkRate workRate = new WorkRate();

                        if(obj.has("start"))
                            workRate.setStartDate(new Date(obj.getLong("start")));

                        if(obj.has("end"))
                            workRate.setEndDate(new Date(obj.getLong("end")));

                        if(obj.has("rate")) {
                            int rateCheck = obj.getInt("rate");
                            boolean isRate = rateCheck == 1;
                            workRate.setRate(isRate);
                        }

                        listOfWorkRates.add(workRate);

                    }
                }
            }

            JSONArray arr;
            JSONObject obj = new JSONObject();

            // Change groups are copied as raw JSON text, keyed by their timestamp string.
            if(responseJSON.has("changes")) {
                obj = responseJSON.getJSONObject("changes");
                Iterator allKeys = obj.keys();
                while (allKeys.hasNext()) {
                    String key = (String) allKeys.next();
                    changesMap.put(key, obj.getString(key));
                }
            }

            HashMap<String,Long> totalTimeKeysMap = new HashMap<>();
            // collect the issue values set before sprint start to calculate totalAtStart
            Iterator it = changesMap.entrySet().iterator();
            // Changes before sprint start set each issue's last value before the sprint, because a
            // later group overwrites an earlier one for the same issue. statC values also fill
            // issueKeysMap for done-column drops.
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry)it.next();
                long time = Long.valueOf((String) pair.getKey());
                if(startTime > time) {
                    arr = new JSONArray((String) pair.getValue());
                    for(int i = 0; i < arr.length(); i++) {
                        obj = arr.getJSONObject(i);
                        String key = obj.getString("key");
                        if(obj.has("timeC")) {
                            JSONObject timeC = obj.getJSONObject("timeC");
                            long newEstimate = timeC.has("newEstimate") ? timeC.getLong("newEstimate") : 0;
                            totalTimeKeysMap.put(key, newEstimate);
                        }

                        if(obj.has("statC")) {
                            JSONObject statC = obj.getJSONObject("statC");
                            long newValue = statC.has("newValue") ? statC.getLong("newValue") : 0;
                            issueKeysMap.put(key, newValue);
                            totalTimeKeysMap.put(key, newValue);
                        }

                    }
                }

                // Only changes strictly between start and end are kept for drawing; a change
                // exactly at either bound is neither counted before the start nor drawn.
                if(startTime < time && endTime > time)
                    changesMapOfRange.put((String)pair.getKey(),(String)pair.getValue());
            }

            it = totalTimeKeysMap.entrySet().iterator();

            // The start value is the sum of those last values, one per issue; when one item
            // carries both timeC and statC, the statC value counts, since it is put second.
            while (it.hasNext()) {
                totalAtStart += (long)((Map.Entry) it.next()).getValue();
            }

            long totalTime = totalAtStart;
            long totalTimeSpent = 0;
            long maxTotalTime = 0;

            // Replays the in-window changes only to find the highest remaining or spent total
            // reached, which can lift the axis above the start value.
            it = changesMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry)it.next();
                long time = Long.valueOf((String) pair.getKey());
                if(startTime < time && endTime > time) {
                    arr = new JSONArray((String) pair.getValue());
                    for(int i = 0; i < arr.length(); i++) {

                        JSONObject objChanges = arr.getJSONObject(i);

                        long timeSpent;
                        long oldEstimate;
                        long newEstimate;
                        // time tracking change of an issue
                        if(objChanges.has("timeC")) {
                            JSONObject timeC = objChanges.getJSONObject("timeC");
                            timeSpent = timeC.has("timeSpent") ? timeC.getLong("timeSpent") : 0;
                            newEstimate = timeC.has("newEstimate") ? timeC.getLong("newEstimate") : 0;
                            oldEstimate = timeC.has("oldEstimate") ? timeC.getLong("oldEstimate") : 0;
                            // A reduced estimate lowers the remaining total; a raised one raises
                            // it.
                            totalTime -= (oldEstimate - newEstimate);
                            if(totalTime > maxTotalTime)
                                maxTotalTime = totalTime;

                            totalTimeSpent += timeSpent;
                            if(totalTimeSpent > maxTotalTime)
                                maxTotalTime = totalTimeSpent;
                        } else if(objChanges.has("column")) {
                            JSONObject column = objChanges.getJSONObject("column");
                            boolean isDoneColumn = column.has("done") && column.getBoolean("done");
                            if(isDoneColumn && issueKeysMap.containsKey(objChanges.getString("key"))) {
                                Long newValue = issueKeysMap.get(objChanges.getString("key"));
                                totalTime -= newValue;
                            }
                        }
                    }
                }
            }

            // the y axis fits the highest value reached during the sprint if it exceeds the start
            // value; time values are converted from seconds to hours
            long peakValue = totalAtStart;
            // For example, a start value of 72000 seconds with a peak of 90000 gives 25 hours,
            // then 26 with headroom, rounded up to 32. For other statistics the peak stays at the
            // start value, so 13 becomes 14 and then 16.
            if(isTimeEstimate) {
                peakValue = Math.max(totalAtStart, maxTotalTime) / 3600;
                totalAtStart /= 3600;
            }

            // always add one unit of headroom to the y value of the graph
            maxValueOfY = peakValue + 1;

            // get the nearest value what can be divided by 8 exactly
            while(maxValueOfY % 8 != 0)
                maxValueOfY++;

            // isTimeStatistic has to be set before updateReportBoard, whose background step reads
            // it; with no work rates nothing is drawn and the previous chart stays.
            if(!listOfWorkRates.isEmpty()) {
                isTimeStatistic = isTimeEstimate;
                updateReportBoard(listOfWorkRates,changesMapOfRange,issueKeysMap,maxValueOfY,totalAtStart,isTimeSpentStat,new Date(startTime),new Date(endTime));
            }
            // Progress is cleared whether or not a chart was drawn.
            getViewModel().getProgress().setValue(false);

        } catch (JSONException e) {
            e.printStackTrace();
            getViewModel().getProgress().setValue(false);
        }
    }

    public static ReportBoardFragment newInstance() {
        return new ReportBoardFragment();
    }


    /**
     * Ignores the given model; getViewModel supplies the fragment's own ReportViewModel.
     */
    @Override
    public void setViewModel(FragmentViewModel vm) {}

    @Override
    public FragmentViewModel getViewModel() {
        // Created lazily and scoped to this fragment, so onCreateView and parseData share one
        // instance.
        if (viewmodel == null) {
            viewmodel = ViewModelProviders.of(this).get(ReportViewModel.class);
        }
        return viewmodel;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ((ReportViewModel) getViewModel()).getChartDataObservable().observe(getViewLifecycleOwner(), new Observer<String>() {
            // LiveData delivers only while the view lifecycle is at least started, which is after
            // onCreateView has assigned reportLayout; a null response is ignored.
            @Override
            public void onChanged(String response) {
               if(response != null)
                    parseData(response);
            }
        });

        // the board's active sprint, as the plan tab found it, and the repository: the tab's first
        // load (its board id collected once started) comes before the host's initViewModel
        ((ReportViewModel) getViewModel()).setActiveSprintId(ViewModelProviders.of(requireActivity())
                .get(net.obrino.jiraconnectandroid.agile.ui.AgileSharedDataViewModel.class).getActiveSprintId());
        getViewModel().setRepository(getRepository());
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        // Container that receives a new chart on each update.
        reportLayout = view.findViewById(R.id.report);
        return view;
    }

    @Override
    protected void initBoardView() {
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtilities.log("TEST fragment started");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept as the context for the chart.
        mActivity = activity;
    }

    @Override
    public void setTabPosition(int position) {
    }

    @Override
    public int getTabPosition() {
        // Fixed tab position; setTabPosition above ignores any value it is given.
        return 2;
    }

    @Override
    public String getKey() {
        return "Report";
    }

    @Override
    public boolean isEnabled(BoardConfig config) {
        // Enabled only for boards with sprint support and without kanplan; a null config disables
        // it.
        return config == null ? false : config.getCurrentViewConfig().getSprintSupportEnabled()
                && !config.getCurrentViewConfig().isKanPlanEnabled();
    }

    @Override
    public String getTitle() {
        return CoreApp.Companion.getString(R.string.report);
    }
}
