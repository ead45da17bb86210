/*
 * Holds one custom field of an issue (key, type id, label, display value, raw value, schema types
 * and owning issue key) plus static helpers around it. getStringRepresentation turns a
 * JSON-looking value into display text by feeding it to fetchStringFromJson, which recurses
 * through arrays. shouldIgnore, isKnownField and isHandledManually sort fields by their type id.
 * getInnerKey picks the JSON property that identifies a selected value.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.model;

import android.text.Html;
import android.text.TextUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.obrino.jiraconnectandroid.core.utils.JSONHelper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.InsightInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.NfeedHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomField {

    /**
     * Matched as substrings by isKnownField, so any type id that contains an entry counts as
     * known.
     */
    private static final String[] knownFields = {
            "customfieldtypes:float"
    };

    private String key;
    private String customType;
    private String label;
    private String value;
    /**
     * Not set by the constructor, so it stays null until setRawValue is called.
     */
    private String rawValue;
    private String itemsType;
    private String fieldType;
    private String issueKey;

    /**
     * Public and mutable; the constructor sets it to false and nothing in this class reads it.
     */
    public boolean ignored;

    public CustomField(String key, String customType, String label, String value, String issueKey, String itemsType, String fieldType) {
        this.ignored = false;
        this.key = key;
        this.customType = customType;
        this.label = label;
        this.value = value;
        this.issueKey = issueKey;
        this.itemsType = itemsType;
        this.fieldType = fieldType;
    }

    /**
     * Always emits exactly one string, because toList collects zero or more pieces and join glues
     * them. For example, "[{\"value\":\"A\"},{\"value\":\"B\"}]" gives "A, B". Blank text, plain
     * text and JSON with no usable property all give "". The value must not be null, since
     * RxJava's just rejects null.
     */
    public static Observable<String> getStringRepresentation(String value) {
        return Observable.just(value)
                .map(String::trim)
                .flatMap(str -> {

                    if (TextUtils.isEmpty(str)) {
                        return Observable.empty();
                    }

                    // Only text that opens like a JSON object or array is parsed; plain text is
                    // dropped rather than echoed back.
                    if (!str.startsWith("{") && !str.startsWith("[")) {
                        return Observable.empty();
                    } else {
                        return fetchStringFromJson(str);
                    }
                })
        .toList()
        .toObservable()
        .map(list -> TextUtils.join(", ", list));
    }

    /**
     * For an object, the first non-empty one of displayName, name, value and key wins. For an
     * array, each element is recursed on as JSONHelper renders it to a string, so nested arrays
     * flatten and each element adds its own pieces. A parse failure yields no output for that
     * value alone.
     */
    private static Observable<String> fetchStringFromJson(String stringValue) {
        try {
            if (stringValue.startsWith("{")) {
                JSONObject object = new JSONObject(stringValue);

                String displayName = object.optString("displayName");
                if (!TextUtils.isEmpty(displayName)) return Observable.just(displayName);

                String name = object.optString("name");
                if (!TextUtils.isEmpty(name)) return Observable.just(name);

                String value = object.optString("value");
                if (!TextUtils.isEmpty(value)) return Observable.just(value);

                String key = object.optString("key");
                if (!TextUtils.isEmpty(key)) return Observable.just(key);

                return Observable.empty();
            } else if (stringValue.startsWith("[")) {
                JSONArray array = new JSONArray(stringValue);
                List<String> values = JSONHelper.convertJSONArrayToList(array);
                return Observable.fromIterable(values).flatMap(CustomField::fetchStringFromJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return Observable.empty();
        }

        // Reached only for array elements that are not themselves JSON, such as plain strings
        // inside a JSON array.
        return Observable.just(stringValue).flatMap(s -> {
            // Sprint values come as the Sprint object's text form; only its name is shown
            if (s.startsWith("com.atlassian.greenhopper.service.sprint.Sprint")) {
                // Lazily captures the text between ",name=" and the next comma. For example,
                // "...[id=5,name=Sprint 7,state=ACTIVE]" gives "Sprint 7", and text with no such
                // match emits nothing.
                Pattern pattern = Pattern.compile(",name=(.+?),");
                Matcher matcher = pattern.matcher(s);
                if (matcher.find()) {
                    return Observable.just(matcher.group(1));
                } else {
                    return Observable.empty();
                }
            } else {
                return Observable.just(s);
            }
        });
    }

    /**
     * Strips tags and decodes entities: "<b>a &amp; b</b>" becomes "a & b".
     */
    public static String deleteHtml(final String string) {
        return Html.fromHtml(string).toString();
    }


    /**
     * A null or empty type is never ignored; otherwise a substring match on either entry is
     * enough.
     */
    public static boolean shouldIgnore(String type) {
        if (TextUtils.isEmpty(type)) return false;

        String[] ignoredTypes = {
                "com.atlassian.jira.ext.",
                "com.atlassian.servicedesk:sd-sla-field"
        };

        for (String ignoredType : ignoredTypes) {
            if (type.contains(ignoredType)) {
                return true;
            }
        }

        return false;
    }

    // Fields where return value is a String. We don't have to parse these
    public static boolean isKnownField(String type) {
        // A null or empty type returns false before knownFields is scanned.
        if (TextUtils.isEmpty(type)) return false;

        String[] fields = knownFields;
        for (String field : fields) {
            if (type.contains(field)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Uses exact, case-insensitive matches against three type ids; type must not be null, because
     * equalsIgnoreCase is called on it.
     */
    public static boolean isHandledManually(String type) {
        if (type.equalsIgnoreCase("com.pyxis.greenhopper.jira:gh-epic-link"))
            return true;
        if (type.equalsIgnoreCase("de.stagil.jira.stagil-assets:stagil-assets-avatar-custom-field"))
            return true;
        if (type.equalsIgnoreCase("com.atlassian.servicedesk.approvals-plugin:sd-approvals"))
            return true;

        return false;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Returns the same field as getCustomType.
     */
    public String getType() {
        return customType;
    }

    public void setCustomType(String type) {
        this.customType = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getItemsType() {
        return itemsType;
    }

    public String getFieldType() {
        return fieldType;
    }

    /**
     * The order of checks decides the result: Insight fields give "key" even if they are
     * user-typed, and nFeed fields without "user" in the type give null. Next, a field or item
     * type of "user" gives "name", and everything else gives "value". fieldType and itemsType must
     * be non-null once the third check is reached.
     */
    public String getInnerKey() {
        if (InsightInteractor.isInsightField(getType())) {
            return "key";
        } else if (NfeedHelper.isNfeedField(getType()) && !getType().contains("user")) {
            return null;
        } else if (getFieldType().equalsIgnoreCase("user") || getItemsType().equalsIgnoreCase("user")) {
            // User type
            return "name";
        } else {
            return "value";
        }
    }

    public String getIssueKey() {
        return issueKey;
    }

    public void setIssueKey(String issueKey) {
        this.issueKey = issueKey;
    }

    public boolean isMultipick() {
        // True only for a fieldType of "array", in any case; fieldType must not be null.
        return getFieldType().equalsIgnoreCase("array");
    }

    public String getCustomType() {
        return customType;
    }

    public String getRawValue() {
        return rawValue;
    }

    public void setRawValue(String rawValue) {
        this.rawValue = rawValue;
    }


}
