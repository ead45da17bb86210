/*
 * Turns field metadata JSON into input components and fills those components with an issue's
 * current values, along with a few helpers for the editing screens. buildComponent picks a widget
 * class from the field's schema key, labels it, and stores that key on the component.
 * getPopulatedComponent later switches on the stored key to parse the issue's raw value into a
 * value and a display text, so it expects components that came out of buildComponent.
 * getSortedListOfFields orders components so the main fields come first. The remaining helpers
 * check JSON text, compute picker image padding, and move selected picker items to the front. All
 * instance methods share the one Context given to the constructor.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.PickerItem;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.User;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.decorators.AssetsRxInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.edit.EditWorklogActivity;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides creating views, the stored Context supplies string resources and display density, and it
 * starts the mention picker activity; only sortPickerItemsBySelected works without an instance.
 */
public class JIRAComponentUtilities {

  /**
   * Used for every view, string lookup and activity launch below; the mention listener in
   * buildComponent casts it to Activity, so that path needs an Activity here.
   */
  private Context context;

  public JIRAComponentUtilities(Context c) {

    context = c;
  }

  /**
   * Creates a JIRAComponent fitting a specific field JSON
   */
  public JIRAComponent buildComponent(String propertyName, JSONObject fieldJSON, HashMap<String, String> previousQueryMap) {

    // Stays null when the schema key matches no case, when an options array is empty, or when the
    // metadata cannot be read, so callers must handle a null result.
    JIRAComponent component = null;

    boolean hasCustom = false;

    // Works on a copy so that removing "componentType" and adding keys such as "autoCompleteUrl"
    // or "maxSelection" never changes the caller's map; a null map starts empty.
    HashMap<String, String> queryMap = previousQueryMap == null ? new HashMap<String, String>() : new HashMap<>(previousQueryMap);

    // These defaults remain when fieldJSON is null; an empty systemKey matches no case, so the
    // method then returns null.
    boolean required = false;
    String name = "";
    String systemKey = "";
    // Reads happen in order, so a failure stops the rest: if "required" is missing, getBoolean
    // throws first, and name and systemKey keep their empty defaults.
    try {
      if (fieldJSON != null) {
        required = fieldJSON.getBoolean("required");
        name = fieldJSON.getString("name");
        // Whether the key comes from schema.custom or schema.system depends only on the property
        // name prefix, not on the schema content.
        hasCustom = propertyName.startsWith("customfield_");
        if (hasCustom) {
          JSONObject schema = fieldJSON.getJSONObject("schema");
          String uglyField = schema.getString("custom");
          // Keeps the second colon-separated segment, so "a.b:textfield" gives "textfield" and
          // "a:b:c" gives "b"; a value with no colon throws ArrayIndexOutOfBoundsException, which
          // this catch block does not handle.
          systemKey = uglyField.split(":")[1];
        } else {
          JSONObject schema = fieldJSON.getJSONObject("schema");
          systemKey = schema.getString("system");
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // When present, the "componentType" key makes summary and description open a separate editor
    // activity and makes fixVersions always use the picker. The key is removed so it never reaches
    // a component's query map.
    boolean doNotValidate = false;
    if (queryMap.containsKey("componentType")) {
      doNotValidate = true;
      queryMap.remove("componentType");
    }

    // The helper checks below run before the switch, so a key that one of them handles and that
    // also matches a case ends up with the component from the switch.
    if (hasCustom) {

      // nFeed custom field
      if (NfeedHelper.isNfeedField(systemKey)){
        LogUtilities.log("nfeed field found " + systemKey + "\n" + fieldJSON);
        // The helper reads the autocomplete URL from the query map, so it is copied in before
        // getComponent is called.
        if (fieldJSON.has("autoCompleteUrl")) {
          queryMap.put("autoCompleteUrl", fieldJSON.optString("autoCompleteUrl"));
        }
        component = NfeedHelper.INSTANCE.getComponent(context, systemKey, propertyName, queryMap, required);
      }

      if (AssetsRxInteractor.isAssetField(systemKey)) {
        if (fieldJSON.has("autoCompleteUrl")) {
          queryMap.put("autoCompleteUrl", fieldJSON.optString("autoCompleteUrl"));
        }
        // "multiple" defaults to false when the configuration object or the flag is absent.
        JSONObject configuration = fieldJSON.optJSONObject("configuration");
        boolean multiple = false;
        if (configuration != null) {
          multiple = configuration.optBoolean("multiple");
        }
        component = AssetsRxInteractor.getComponent(context, systemKey, propertyName, queryMap, required, multiple);
      }

      // Depending on the systemKey, initialise the correct component
      switch (systemKey) {
        case "textfield":

          // The three text-like keys share TextField and differ only in the integer mode argument;
          // the same pattern applies to the two date keys below.
          component = new TextField(context, propertyName, 2, required);
          break;

        case "textarea":

          component = new TextField(context, propertyName, 3, required);
          break;

        case "readonlyfield":

          component = new TextField(context, propertyName, 1, required);
          break;

        case "datepicker":

          component = new DateTimePickerField(context, propertyName, 1, required);
          break;
        case "datetime":

          component = new DateTimePickerField(context, propertyName, 2, required);
          break;
        case "userpicker":

          component = new SinglePickerField(context, propertyName, queryMap, 202, required, "name");
          break;
        case "multiuserpicker":

          component = new MultiPickerField(context, propertyName, queryMap, 402, required, "name");
          break;
        case "sd-request-participants":

          component = new MultiPickerField(context, propertyName, queryMap, 404, required, "name");
          break;
        case "multigrouppicker":

          component = new MultiPickerField(context, propertyName, queryMap, 401, required, "name");
          break;
        case "grouppicker":

          component = new SinglePickerField(context, propertyName, queryMap, 203, required, "name");
          break;
        case "labels":

          component = new LabelField(context, propertyName, required);
          break;
        case "select":

          // Starts as an empty array, so missing "allowedValues" still yields a select field, just
          // with no options, rather than null.
          JSONArray selectOptions = new JSONArray();
          try {
            selectOptions = fieldJSON.getJSONArray("allowedValues");
          } catch (JSONException e) {
            e.printStackTrace();
          }
          component = new SingleChoiceSelectListField(context, propertyName, selectOptions, required, "value");
          break;
        case "multiselect":

          ArrayList<String> multiSelectList = new ArrayList<>();

          try {
            JSONArray multiselectArray = fieldJSON.getJSONArray("allowedValues");
            int multiselectArrayLength = multiselectArray.length();

            // This break sits inside the try but leaves the whole switch, so an empty options list
            // gives no component unless a helper above already set one.
            if (multiselectArrayLength == 0) {
              break;
            }

            for (int i = 0; i < multiselectArrayLength; i++) {
              // The check box field only receives the plain "value" strings, while the picker gets
              // the whole JSON array.
              multiSelectList.add(multiselectArray.getJSONObject(i).get("value").toString());
            }

            // Use a LocalMultiPickerField for 5 or more values, a CheckBoxesField for fewer
            if (multiSelectList.size() >= 5) {
              component = new LocalMultiPickerField(context, propertyName, multiselectArray, 602, required, "value");
            } else {
              component = new CheckBoxesField(context, propertyName, multiSelectList, required, "value");
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          break;
        case "cascadingselect":

          // This variable is scoped to the whole switch, which is why the next case reuses it
          // after resetting it to null. If "allowedValues" is missing, the field is built with
          // null.
          JSONArray allowedValues = null;

          try {
            allowedValues = fieldJSON.getJSONArray("allowedValues");
          } catch (JSONException e) {
            e.printStackTrace();
          }
          component = new CascadingSelectListField(context, propertyName, allowedValues, required, "value");
          break;
        case "multi-level-cascading-select":

          allowedValues = null;
          try {
            allowedValues = fieldJSON.getJSONArray("allowedValues");
          } catch (JSONException e) {
            e.printStackTrace();
          }
          component = new MultilevelCascadingSelectField(context, propertyName, allowedValues, required);
          break;
        case "version":

          ArrayList<String> versionList = new ArrayList<>();
          try {
            JSONArray versionArray = fieldJSON.getJSONArray("allowedValues");
            int versionArrayLength = versionArray.length();

            if (versionArrayLength == 0) {
              break;
            }

            for (int i = 0; i < versionArrayLength; i++) {
              versionList.add(versionArray.getJSONObject(i).get("name").toString());
            }

            // The cut-off is the array length, for example 4 versions give radio buttons and 5
            // give the single picker.
            if (versionArrayLength >= 5) {
              component = new LocalSinglePickerField(context, propertyName, versionArray, 122, required, "name");
            } else {
              component = new RadioButtonsField(context, propertyName, versionList, required, "name");
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          break;
        case "multiversion":

          // Same as for multiselect
          ArrayList<String> multiVersionList = new ArrayList<>();
          try {
            JSONArray multiVersionArray = fieldJSON.getJSONArray("allowedValues");
            int multiVersionArrayLength = multiVersionArray.length();

            if (multiVersionArrayLength == 0) {
              break;
            }

            for (int i = 0; i < multiVersionArrayLength; i++) {
              multiVersionList.add(multiVersionArray.getJSONObject(i).get("name").toString());
            }

            if (multiVersionArrayLength >= 5) {
              component = new LocalMultiPickerField(context, propertyName, multiVersionArray, 603, required, "name");
            } else {
              component = new CheckBoxesField(context, propertyName, multiVersionList, required, "name");
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          break;
        case "radiobuttons":

          ArrayList<String> radioList = new ArrayList<>();
          try {
            JSONArray radioArray = fieldJSON.getJSONArray("allowedValues");
            int radioArrayLength = radioArray.length();

            if (radioArrayLength == 0) {
              break;
            }

            // Same item count as radioArrayLength, read again each pass.
            for (int i = 0; i < radioArray.length(); i++) {
              radioList.add(radioArray.getJSONObject(i).get("value").toString());
            }

            if (radioArrayLength >= 5) {
              component = new LocalSinglePickerField(context, propertyName, radioArray, 121, required, "value");
            } else {
              component = new RadioButtonsField(context, propertyName, radioList, required, "value");
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          break;
        case "multicheckboxes":

          ArrayList<String> checkboxesList = new ArrayList<>();
          try {
            JSONArray checkboxesArray = fieldJSON.getJSONArray("allowedValues");
            int checkboxesArrayLength = checkboxesArray.length();

            if (checkboxesArrayLength == 0) {
              break;
            }

            for (int i = 0; i < checkboxesArrayLength; i++) {
              checkboxesList.add(checkboxesArray.getJSONObject(i).get("value").toString());
            }

            // The list size equals the array length here because one string is added per array
            // entry.
            if (checkboxesList.size() >= 5) {
              component = new LocalMultiPickerField(context, propertyName, checkboxesArray, 601, required, "value");
            } else {
              component = new CheckBoxesField(context, propertyName, checkboxesList, required, "value");
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          break;
        case "url":

          component = new TextField(context, propertyName, 4, required);
          break;
        case "float":

          component = new TextField(context, propertyName, 5, required);
          break;
        case "gh-sprint":

          component = new SinglePickerField(context, propertyName, queryMap, 204, required, null);
          break;

        case "gh-epic-link":

          component = new SinglePickerField(context, propertyName, queryMap, 205, required, null);
          break;

        case "project":

          component = new LocalSinglePickerField(context, propertyName, null, 105, required, "key");
          break;

        case "stagil-assets-dynamic":
        case "stagil-assets-picker":
        case "stagil-assets-relation":

          // The selection limit is read from the autocomplete URL. The full field JSON is passed
          // along under "contentJson" so the picker can use the raw metadata.
          String autoCompleteUrl = fieldJSON.optString("autoCompleteUrl");
          String maxString = CommonUtilities.getPathFromUrl(autoCompleteUrl, "maxSelection", "0");
          queryMap.put("contentJson", fieldJSON.toString());
          queryMap.put("maxSelection", maxString);

          // A maxSelection of 1 gives a single picker; any other number, such as the "0" case or
          // 3, gives a multi picker. A non-numeric value makes Integer.valueOf throw
          // NumberFormatException.
          if ((Integer.valueOf(maxString).equals(1))) {
            component = new SinglePickerField(context, propertyName, queryMap, 251, required, null);
          } else {
            component = new MultiPickerField(context, propertyName, queryMap, 413, required, null);
          }
          // component is always non-null here because both branches above assign it.
          component.setDependentOn(CommonUtilities.getPathFromUrl(autoCompleteUrl, "dependent"));
          break;

        case "rlabs-customfield-object":

          // There is no break, so this case falls through into the next one: both keys build the
          // same scanner-enabled picker, and this one also carries a "deprecated" entry in its
          // query map.
          queryMap.put("deprecated", "true");

        case "rlabs-customfield-default-object":

          component = new SinglePickerWithQrScannerField(context, propertyName, queryMap, 241, required, null);
          break;

        case "rlabs-customfield-object-reference":

          component = new SinglePickerWithQrScannerField(context, propertyName, queryMap, 242, required, null);
          break;

        case "rlabs-customfield-object-reference-multi":

          component = new MultiPickerField(context, propertyName, queryMap, 412, required, "key");
          break;

        case "rlabs-customfield-object-multi":

          component = new MultiPickerField(context, propertyName, queryMap, 411, required, "key");
          break;

      }
    } else {
      // Most system cases replace the server-supplied name with a localized string, so the label
      // no longer follows the server; worklog and timetracking keep the server name.
      switch (systemKey) {
        case "summary":

          // The editor activity version passes false instead of the field's required flag.
          if (doNotValidate) {
            component = new ActivityField(context, propertyName, EditTextActivity.class, queryMap, false);
          } else {
            component = new TextField(context, propertyName, 2, required);
          }
          name = context.getString(R.string.summary);
          break;
        case "description":

          if (doNotValidate) {
            component = new ActivityField(context, propertyName, EditTextActivity.class, queryMap, false);
          } else {
            component = new TextField(context, propertyName, 3, required);

            // Automatically look for '@' inside description for mentioning users
            for (int i = 0; i < ((LinearLayout) component.getView()).getChildCount(); i++) {
              if (((LinearLayout) component.getView()).getChildAt(i) instanceof EditText) {
                EditText descriptionField = (EditText) ((LinearLayout) component.getView()).getChildAt(i);
                descriptionField.addTextChangedListener(new TextWatcher() {
                  @Override
                  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                  }

                  @Override
                  public void onTextChanged(CharSequence charSequence, int position, int before, int charAdded) {

                    // Only single-character inserts count: typing "@" at index 10 gives position
                    // 10 and charAdded 1, so substring(10, 11) is "@". Pasting "@ab" has charAdded
                    // 3 and never opens the picker.
                    if (charAdded == 1) {
                      String subString = charSequence.toString().substring(position, position + charAdded);
                      if (subString.equals("@")) {
                        // The picker gets the same query map and the caret position. The result
                        // comes back through the hosting Activity's onActivityResult under
                        // MENTION_PICKER_REQUEST_CODE.
                        Intent nextScreen = new Intent(context, SinglePickerActivity.class);
                        nextScreen.putExtra("labelText", context.getString(R.string.mention));
                        nextScreen.putExtra("fieldType", SinglePickerField.USER_PICKER);
                        nextScreen.putExtra("queryMap", queryMap);
                        nextScreen.putExtra("sourcePosition", position);
                        ((Activity) context).startActivityForResult(nextScreen, JIRAConstant.MENTION_PICKER_REQUEST_CODE);
                      }
                    }
                  }

                  @Override
                  public void afterTextChanged(Editable editable) {

                  }
                });
              }
            }
          }
          name = context.getString(R.string.description);
          break;
        case "issuetype":

          try {
            JSONArray issueTypeArray = fieldJSON.getJSONArray("allowedValues");
            // The picker itself is always built as required, while the label star below still
            // follows the server's "required" flag.
            component = new LocalSinglePickerField(context, propertyName, issueTypeArray, 102, true, "id");
            name = context.getString(R.string.issue_type);
          } catch (JSONException e) {
            e.printStackTrace();
          }
          break;

        case "priority":
          // Stays null when "allowedValues" is missing, and the picker is then built with a null
          // array.
          JSONArray priorityArray = null;
          try {
            priorityArray = fieldJSON.getJSONArray("allowedValues");
          } catch (JSONException e) {
            e.printStackTrace();
          }
          component = new LocalSinglePickerField(context, propertyName, priorityArray, 103, required, "name");
          name = context.getString(R.string.priority);
          break;

        case "assignee":

          // The display text starts as "unassigned" until getPopulatedComponent replaces it with
          // the issue's current assignee.
          component = new SinglePickerField(context, propertyName, queryMap, 201, required, "name");

          // Show unassigned by default
          component.setDisplayText(context.getString(R.string.unassigned));
          name = context.getString(R.string.assignee);
          break;

        case "reporter":

          // Prefills the field with the signed-in account: the value is the account identifier and
          // the text is its display name, so a new issue defaults to the current user.
          String initDisplayName = MyApplication.getCurrentAccount().getDisplayName();

          component = new SinglePickerField(context, propertyName, queryMap, 206, required,
              SinglePickerActivity.getInternalKey("name", MyApplication.getCurrentAccount().getUserNameUrlPrefix()));

          // Write current user as reporter
          component.setValue(MyApplication.getCurrentAccount().getAccountIdentifier());
          component.setDisplayText(initDisplayName);
          name = context.getString(R.string.reporter);
          break;

        case "resolution":

          ArrayList<String> currentResolutions = new ArrayList<>();
          Map<String, String> resolutionHashmap = new HashMap<>();
          try {
            JSONArray resolutionArray = fieldJSON.getJSONArray("allowedValues");
            int resolutionArrayLength = resolutionArray.length();

            // Breaking out here also skips the localized name below; the component stays null
            // anyway.
            if (resolutionArrayLength == 0) {
              break;
            }

            for (int i = 0; i < resolutionArray.length(); i++) {

              String resolutionName = resolutionArray.getJSONObject(i).get("name").toString();
              String resolutionValue = resolutionArray.getJSONObject(i).get("id").toString();
              currentResolutions.add(resolutionName);
              // A resolution name that appears twice keeps the id of its last occurrence in the
              // map given to the radio buttons.
              resolutionHashmap.put(resolutionName, resolutionValue);
            }

            // 5 or more resolutions use a picker field, fewer use radio buttons
            if (resolutionArrayLength >= 5) {
              component = new LocalSinglePickerField(context, propertyName, resolutionArray, 123, required, "id");
            } else {
              // Unlike the other radio cases, this one passes a name-to-id map rather than a plain
              // list.
              component = new RadioButtonsField(context, propertyName, resolutionHashmap, required, "id");
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          name = context.getString(R.string.resolution);
          break;
        case "labels":

          component = new LabelField(context, propertyName, required);
          name = context.getString(R.string.labels);
          break;
        case "components":

          ArrayList<String> currentComponents = new ArrayList<>();
          try {
            JSONArray componentsArray = fieldJSON.getJSONArray("allowedValues");
            int componentsArrayLength = componentsArray.length();

            if (componentsArrayLength == 0) {
              break;
            }

            for (int i = 0; i < componentsArrayLength; i++) {
              currentComponents.add(componentsArray.getJSONObject(i).get("name").toString());
            }

            if (componentsArrayLength >= 5) {
              component = new LocalMultiPickerField(context, propertyName, componentsArray, 606, required, "name");
            } else {
              component = new CheckBoxesField(context, propertyName, currentComponents, required, "name");
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          name = context.getString(R.string.components);
          break;

        case "versions":

          ArrayList<String> currentVersions = new ArrayList<>();
          try {
            JSONArray versionsArray = fieldJSON.getJSONArray("allowedValues");
            int versionsArrayLength = versionsArray.length();

            if (versionsArrayLength == 0) {
              break;
            }

            for (int i = 0; i < versionsArrayLength; i++) {
              currentVersions.add(versionsArray.getJSONObject(i).get("name").toString());
            }

            if (versionsArrayLength >= 5) {
              component = new LocalMultiPickerField(context, propertyName, versionsArray, 605, required, "name");
            } else {
              component = new CheckBoxesField(context, propertyName, currentVersions, required, "name");
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          name = context.getString(R.string.affected_versions);
          break;

        case "fixVersions":

          ArrayList<String> currentFixVersions = new ArrayList<>();
          try {
            JSONArray fixVersionsArray = fieldJSON.getJSONArray("allowedValues");
            int fixVersionsArrayLength = fixVersionsArray.length();

            if (fixVersionsArrayLength == 0) {
              break;
            }

            for (int i = 0; i < fixVersionsArrayLength; i++) {
              currentFixVersions.add(fixVersionsArray.getJSONObject(i).get("name").toString());
            }

            // Forcing the count to 6 pushes the editor-activity variant onto the picker path; for
            // example, 2 fix versions with "componentType" set still give LocalMultiPickerField.
            if (doNotValidate) {
              fixVersionsArrayLength = 6;
            }

            if (fixVersionsArrayLength >= 5) {
              component = new LocalMultiPickerField(context, propertyName, fixVersionsArray, 604, required, "name");
            } else {
              component = new CheckBoxesField(context, propertyName, currentFixVersions, required, "name");
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          name = context.getString(R.string.fix_versions);
          break;

        case "duedate":

          component = new DateTimePickerField(context, propertyName, 1, required);
          name = context.getString(R.string.due_date);
          break;

        case "environment":

          component = new TextField(context, propertyName, 3, required);
          name = context.getString(R.string.environment);
          break;

        case "security":

          JSONArray securityLevelArray = null;
          try {
            securityLevelArray = fieldJSON.getJSONArray("allowedValues");
          } catch (JSONException e) {
            e.printStackTrace();
          }
          component = new LocalSinglePickerField(context, propertyName, securityLevelArray, 107, required, "name");
          name = context.getString(R.string.security);
          break;

        case "worklog":

          component = new ActivityField(context, propertyName, EditWorklogActivity.class, required);
          break;

        case "timetracking":

          // Time tracking becomes one SuperField holding two fixed-name TextFields,
          // "originalEstimate" and "remainingEstimate". Both inherit this field's required flag,
          // and their hints show the expected duration format.
          ArrayList<JIRAComponent> timetrackingFields = new ArrayList<>();
          JIRAComponent originalEstimate = new TextField(context, "originalEstimate", 2, required);
          originalEstimate.setLabelText(context.getString(R.string.original_estimate));
          originalEstimate.setHint("eg. 3w 4d 12h");

          JIRAComponent remainingEstimate = new TextField(context, "remainingEstimate", 2, required);
          remainingEstimate.setLabelText(context.getString(R.string.remaining_estimate));
          remainingEstimate.setHint("eg. 3w 4d 12h");

          timetrackingFields.add(originalEstimate);
          timetrackingFields.add(remainingEstimate);

          component = new SuperField(context, propertyName, timetrackingFields, required);
          break;
      }
    }

    if (component != null) {
      // A required field named "Priority" is labelled "Priority *". The stored systemKey is what
      // getPopulatedComponent later switches on.
      component.setLabelText(name + (required ? " *" : ""));
      component.setSystemKey(systemKey);
    }

    return component;
  }

  /**
   * Populates a JIRAComponent with the fieldContent of the issue
   */
  public JIRAComponent getPopulatedComponent(JIRAComponent jiraComponent, JSONObject fieldContent) {

    // Switching on a null String throws NullPointerException; buildComponent sets this key on
    // every component it returns.
    String systemKey = jiraComponent.getSystemKey();
    String propertyName = jiraComponent.getPropertyName();

    String unpackedFieldContent = null;
    try {
      // A property that is absent or JSON null gives null here. A nested object or array comes
      // back as its JSON text, which the cases below parse again.
      unpackedFieldContent = fieldContent.isNull(propertyName) ? null : fieldContent.getString(propertyName);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // Also skips the literal text "null". In that case the component is returned unchanged apart
    // from the first-value check at the end.
    if (unpackedFieldContent != null && !unpackedFieldContent.equals("null")) {

      switch (systemKey) {

        case "reporter":
        case "userpicker":
          try {
            // The value becomes the account identifier and the display text becomes the display
            // name, both taken from the user object parsed out of the raw JSON.
            JSONObject userObject = new JSONObject(unpackedFieldContent);

            User user = User.CREATOR.parseUser(userObject);
            jiraComponent.setValue(user.getAccountIdentifier());
            jiraComponent.setDisplayText(user.getDisplayName());
          } catch (JSONException e) {
            e.printStackTrace();
          }
          break;

        case "assignee":
          try {
            JSONObject userObject = new JSONObject(unpackedFieldContent);

            User user = User.CREATOR.parseUser(userObject);
            jiraComponent.setValue(user.getAccountIdentifier());
            String assigneeDisplayName = user.getDisplayName();
            // An empty or missing display name shows "unassigned" instead of a blank label.
            jiraComponent.setDisplayText(assigneeDisplayName == null || assigneeDisplayName.length() < 1
                ? context.getString(R.string.unassigned) : assigneeDisplayName);
          } catch (JSONException e) {
            e.printStackTrace();
          }
          break;

        case "sd-request-participants":
        case "multiuserpicker":

          // Display names are joined as "A, B, " and the last two characters are trimmed off
          // later. If parsing fails partway, the users read so far are still stored.
          String displayHintName = "";
          JSONArray userstring = new JSONArray();

          try {
            JSONArray userArray = new JSONArray(unpackedFieldContent);

            for (int i = 0; i < userArray.length(); i++) {
              JSONObject userJSON = userArray.getJSONObject(i);

              User user = User.CREATOR.parseUser(userJSON);

              String userHintUsername = user.getAccountIdentifier();
              String userHintDisplayName = user.getDisplayName();
              displayHintName += userHintDisplayName + ", ";

              // Participant entries become objects keyed by the user's URL prefix, with "username"
              // renamed to "name", plus a displayName. Other multi-user keys store plain
              // identifier strings, so two users give ["id1","id2"].
              if (systemKey.equals("sd-request-participants")) {
                String prefix = user.getUserNameUrlPrefix();
                if (prefix.equals("username")) {
                  prefix = "name";
                }
                userstring.put(new JSONObject().put(prefix, userHintUsername).put("displayName", userHintDisplayName));
              } else {
                userstring.put(userHintUsername);
              }
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          jiraComponent.setValue(userstring.toString());

          // Trimming ", " from "A, B, " leaves "A, B". With no users, the string is empty and the
          // display text is left untouched.
          if (displayHintName != null && displayHintName.length() >= 2) {
            jiraComponent.setDisplayText(displayHintName.substring(0, displayHintName.length() - 2));
          }
          break;

        case "gh-epic-link":

          String labelText = jiraComponent.getLabelText();
          // Replaces the component with a new SinglePickerField that copies the property name,
          // query map, required flag and label. The extra boolean argument is true because the
          // content is non-empty. The raw content serves as both value and text, and callers must
          // use the returned component.
          SinglePickerField singlePickerField = new SinglePickerField(context, jiraComponent.getPropertyName(), jiraComponent.getQueryMap(), 205, jiraComponent.isRequired(), null, unpackedFieldContent != null && !unpackedFieldContent.isEmpty());
          singlePickerField.setDisplayText(unpackedFieldContent);
          singlePickerField.setLabelText(labelText);
          singlePickerField.setValue(unpackedFieldContent);

          jiraComponent = singlePickerField;
          break;

        case "fixVersions":
        case "components":
        case "versions":

          try {
            JSONArray namesArray = new JSONArray();
            // Keeps only the names, so [{"name":"1.0"},{"name":"2.0"}] is stored as ["1.0","2.0"].
            // No display text is set in this case.
            JSONArray versionsArray = new JSONArray(unpackedFieldContent);
            for (int i = 0; i < versionsArray.length(); i++) {
              namesArray.put(versionsArray.getJSONObject(i).getString("name"));
            }
            jiraComponent.setValue(namesArray.toString());
          } catch (JSONException e) {
            e.printStackTrace();
          }
          break;

        case "multicheckboxes":
        case "multiselect":
        case "multiversion":

          // Save them in a new JSONArray in JSON format
          JSONArray labelArray = new JSONArray();
          try {
            JSONArray checkboxesArray = new JSONArray(unpackedFieldContent);
            // Checkbox and select entries are read by "value", and multiversion entries by "name".
            if (systemKey.equals("multicheckboxes") || systemKey.equals("multiselect")) {
              for (int i = 0; i < checkboxesArray.length(); i++) {
                JSONObject valueJSON = checkboxesArray.getJSONObject(i);
                String value = valueJSON.getString("value");
                labelArray.put(value);
              }
            } else {
              for (int i = 0; i < checkboxesArray.length(); i++) {
                JSONObject valueJSON = checkboxesArray.getJSONObject(i);
                String value = valueJSON.getString("name");
                labelArray.put(value);
              }
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          jiraComponent.setValue(labelArray.toString());
          break;

        case "cmdb-object-cftype":

          try {
            // Only the first asset is used: its id goes into the query map as "selectedItemId",
            // and the raw array stays the value. An empty array leaves the value and text
            // unchanged.
            JSONArray assetInfo = new JSONArray(unpackedFieldContent);
            JSONObject assetJSON = assetInfo.optJSONObject(0);
            HashMap<String, String> queryMap = jiraComponent.getQueryMap();
            if (assetJSON != null) {
              queryMap.put("selectedItemId", assetJSON.optString("id"));
              jiraComponent.setValue(unpackedFieldContent);
              jiraComponent.setDisplayText(assetJSON.getString("label"));
            }
            jiraComponent.setQueryMap(queryMap);
          } catch (JSONException e) {
            e.printStackTrace();
          }
          break;

        case "rlabs-customfield-default-object":
        case "rlabs-customfield-object":
        case "rlabs-customfield-object-reference":

          // First array entry has the form "name(key)"
          String itemName = "";
          try {
            JSONArray labelsArray = new JSONArray(unpackedFieldContent);
            // For "Laptop(AB-12)", the text becomes "Laptop" and the value becomes "AB-12". An
            // entry without "(" is shown whole, and the value is left as it was.
            if (labelsArray.length() > 0) {
              itemName = labelsArray.getString(0);
              if (itemName.contains("(")) {
                String[] labelSplit = itemName.split("\\(");
                itemName = labelSplit[0];
                String itemKey = labelSplit[1].split("\\)")[0];
                jiraComponent.setValue(itemKey);
              }
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          jiraComponent.setDisplayText(itemName);
          break;

        case "multigrouppicker":

          // (Array of objects)
          JSONArray dynamicMultiGroup = new JSONArray();
          String groupName = "";
          try {
            JSONArray multiGroupArray = new JSONArray(unpackedFieldContent);
            // Each group's name becomes both an array entry in the value and part of the
            // comma-joined display text, trimmed the same way as the user list.
            for (int i = 0; i < multiGroupArray.length(); i++) {
              String string = multiGroupArray.getJSONObject(i).getString("name");
              dynamicMultiGroup.put(string);
              groupName = groupName + string + ", ";
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          jiraComponent.setValue(dynamicMultiGroup.toString());
          if (groupName != null && groupName.length() >= 2) {
            jiraComponent.setDisplayText(groupName.substring(0, groupName.length() - 2));
          }
          break;

        case "rlabs-customfield-object-reference-multi":
        case "rlabs-customfield-object-multi":

          // (JSON Array of values)
          JSONArray objectsMultiArray = new JSONArray();
          String itemNamesList = "";
          try {
            JSONArray objectsMultiJSON = new JSONArray(unpackedFieldContent);
            // For ["Laptop(AB-12)","Desk"], the value becomes ["AB-12","Desk"] and the text
            // becomes "Laptop, Desk". Plain entries are used as both key and name.
            for (int i = 0; i < objectsMultiJSON.length(); i++) {
              String item = objectsMultiJSON.getString(i);
              if (item.contains("(")) {
                String[] itemSplit = item.split("\\(");
                itemNamesList = itemNamesList + itemSplit[0];
                String itemKey = itemSplit[1].split("\\)")[0];
                objectsMultiArray.put(itemKey);
                itemNamesList = itemNamesList + ", ";
              } else {
                objectsMultiArray.put(item);
                itemNamesList = itemNamesList + item + ", ";
              }
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          jiraComponent.setValue(objectsMultiArray.toString());
          if (itemNamesList != null && itemNamesList.length() >= 2) {
            jiraComponent.setDisplayText(itemNamesList.substring(0, itemNamesList.length() - 2));
          }
          break;

        case "issuetype":

          try {
            JSONObject valueJSON = new JSONObject(unpackedFieldContent);
            jiraComponent.setValue(valueJSON.getString("id"));
            jiraComponent.setDisplayText(valueJSON.getString("name"));
          } catch (JSONException e) {
            e.printStackTrace();
          }
          break;

        case "version":
        case "priority":
        case "security":

          try {
            JSONObject valueJSON = new JSONObject(unpackedFieldContent);
            jiraComponent.setValue(valueJSON.getString("name"));
          } catch (JSONException e) {
            e.printStackTrace();
          }
          break;

        case "radiobuttons":

          try {
            JSONObject valueJSON = new JSONObject(unpackedFieldContent);
            jiraComponent.setValue(valueJSON.getString("value"));
          } catch (JSONException e) {
            e.printStackTrace();
          }
          break;

        case "project":

          try {
            JSONObject valueJSON = new JSONObject(unpackedFieldContent);
            jiraComponent.setValue(valueJSON.getString("key"));
            jiraComponent.setDisplayText(valueJSON.getString("name"));
          } catch (JSONException e) {
            e.printStackTrace();
          }
          break;

        case "grouppicker":

          try {
            JSONObject valueJSON = new JSONObject(unpackedFieldContent);
            jiraComponent.setValue(valueJSON.getString("name"));
            jiraComponent.setDisplayText(valueJSON.getString("name"));
          } catch (JSONException e) {
            e.printStackTrace();
          }
          break;

        case "gh-sprint":

          // Sprint is given as a string of comma-separated key=value pairs
          String name = "";
          String id = null;
          // For "x[id=7,state=ACTIVE,name=S1,goal=]", the segment "x[id=7" gives id "7" and
          // "name=S1" gives name "S1". Only the text between the first and second "=" is kept, and
          // a name containing a comma is cut at that comma.
          String[] labelSplit = unpackedFieldContent.split(",");
          for (String s : labelSplit) {
            if (s.startsWith("name")) {
              name = s.split("=")[1];
            } else if (s.contains("[id=")) {
              id = s.split("=")[1];
            }
          }
          labelText = jiraComponent.getLabelText();

          // Replace the component with a prefilled SinglePickerField
          singlePickerField = new SinglePickerField(context, jiraComponent.getPropertyName(), jiraComponent.getQueryMap(), 204, jiraComponent.isRequired(), null, name != null && !name.isEmpty());
          singlePickerField.setValue(id);
          singlePickerField.setDisplayText(name);
          singlePickerField.setLabelText(labelText);
          jiraComponent = singlePickerField;
          break;

        default:

          // Any other key, text fields included, stores the raw string unchanged.
          jiraComponent.setValue(unpackedFieldContent);
          break;
      }

      // Runs after the switch for matching keys and overwrites whatever value and text the switch
      // set. Content that is not a JSON array throws, and the switch result is kept.
      if (NfeedHelper.isNfeedField(systemKey)){
        try {
          JSONArray contentArray = new JSONArray(unpackedFieldContent);
          JSONArray resultArray = new JSONArray();
          String labelString = "";
          // User entries become strings of the form "{name=...}". When there is more than one
          // entry, every display name, the last included, is followed by a newline, so two users
          // show "A\nB\n".
          if(systemKey.contains("user")) {
            for (int i=0; i<contentArray.length(); i++){
              JSONObject user = contentArray.getJSONObject(i);
              labelString = labelString.concat(user.getString("displayName"));
              resultArray.put("{name="+user.getString("name")+"}");
              if(contentArray.length() != 1){
                labelString = labelString.concat("\n");
              }
            }
          } else {
            if(contentArray.length()>0){
              for(int i=0; i<contentArray.length(); i++){
                resultArray.put(contentArray.getString(i));
                labelString = labelString.concat(contentArray.getString(i));
                if(contentArray.length() != 1 ) {
                  labelString = labelString.concat("\n");
                }
              }
            }

          }
          jiraComponent.setValue(resultArray.toString());
          jiraComponent.setDisplayText(labelString);
          // Non-user fields also pass the raw content to the helper, which runs after the value
          // and text above have been set.
          if (!jiraComponent.getSystemKey().contains("user")){
            NfeedHelper.setValue(jiraComponent, unpackedFieldContent);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }

    // Captures the value only once, so a second population call keeps the value recorded by the
    // first. A replaced epic or sprint picker gets its first value here.
    if (jiraComponent.getValue() != null && jiraComponent.getFirstValue() == null){
      jiraComponent.setFirstValue(jiraComponent.getValue());
    }

    return jiraComponent;
  }

  /**
   * Checks if a string can be parsed as a JSONObject
   */
  public boolean isValidJSONObject(String testString) {
    // Empty text is rejected before parsing; a null argument throws NullPointerException.
    if (testString.isEmpty()) {
      return false;
    }
    try {
      // The parsed result is thrown away; only whether Gson throws JsonSyntaxException decides the
      // answer.
      new Gson().fromJson(testString, JSONObject.class);
      return true;
    } catch (JsonSyntaxException ex) {
      return false;
    }
  }

  /**
   * Checks if a string can be parsed as a JSONArray
   */
  public boolean isValidJSONArray(String testString) {
    if (testString.isEmpty()) {
      return false;
    }
    try {
      new Gson();
      // Validity here depends only on whether the org.json constructor throws JSONException; the
      // parsed array is discarded.
      new JSONArray(testString);

    } catch (JSONException ex) {
      return false;
    }

    // Reject strings starting with "[~" that contain "]"
    if (testString.startsWith("[~") && testString.contains("]")) {
      return false;
    }
    return true;
  }

  /*
	 * Sorts the existing fields such that priority fields are on top
	 */
  public ArrayList<JIRAComponent> getSortedListOfFields(ArrayList<JIRAComponent> listOfFields) {
    ArrayList<JIRAComponent> sortedList = new ArrayList<JIRAComponent>();

    // Fields outside the fixed list get 9, 10, 11 and so on in list order, one past the highest
    // fixed priority of 8, so they follow the known fields.
    int priorityCount = 9;    // start with a high natural

    // Add specific priority to fields
    for (JIRAComponent component : listOfFields) {

      // Any priority already on a component is overwritten. A component with a null property name
      // throws NullPointerException at this switch.
      switch (component.getPropertyName()) {
        case "project":
          component.setPriority(1);
          break;
        case "issuetype":
          component.setPriority(2);
          break;
        case "summary":
          component.setPriority(3);
          break;
        case "description":
          component.setPriority(4);
          break;
        case "reporter":
          component.setPriority(5);
          break;
        case "assignee":
          component.setPriority(6);
          break;
        case "attachment":
          component.setPriority(7);
          break;
        case "security":
          component.setPriority(8);
          break;
        default:
          component.setPriority(priorityCount);
          priorityCount++;
          break;
      }
    }

    // Sort the lists
    Collections.sort(listOfFields, new Comparator<JIRAComponent>() {
      public int compare(JIRAComponent obj1, JIRAComponent obj2) {
        // ## Ascending order
        return obj1.getPriority() - obj2.getPriority();
      }
    });

    Log.d("JIRAComponentUtilities", "Successfully sorted.");

    return listOfFields;
  }

  public int getPickerItemImagePadding(int fieldType) {
    // Project, request-type and user-style pickers use 8 dp of padding, and every other field type
    // uses 12 dp.
    int paddingInDp = 12;
    switch (fieldType) {
      case LocalSinglePickerField.PROJECT_PICKER:
      case LocalSinglePickerField.CUSTOM_PROJECT_PICKER:
      case LocalSinglePickerField.JSD_REQUEST_TYPE_PICKER:
      case SinglePickerField.ASSIGNEE_PICKER:
      case SinglePickerField.USER_PICKER:
      case SinglePickerField.REPORTER_PICKER:
      case MultiPickerField.USER_PICKER:
        paddingInDp = 8;
        break;
    }

    final float scale = context.getResources().getDisplayMetrics().density;

    // Converts dp to pixels, rounding to the nearest whole number: 12 dp at density 1.5 gives 18 +
    // 0.5 = 18.5, which truncates to 18, and 8 dp at density 2.0 gives 16.5, which truncates to
    // 16.
    return (int) (paddingInDp * scale + 0.5f);
  }

  public static void sortPickerItemsBySelected (ArrayList<PickerItem> dynamicArray) {
    // A null list is ignored; otherwise the list is reordered in place.
    if (dynamicArray == null) return;

    Collections.sort(dynamicArray, new Comparator<PickerItem>() {

      @Override
      public int compare(PickerItem pickerItem1, PickerItem pickerItem2) {

        // Selected items go before unselected ones. Items with the same selection state compare
        // equal, so the stable sort keeps their original order within each group.
        if (pickerItem1.isSelected() && !pickerItem2.isSelected()){
          return -1;
        } else if (pickerItem1.isSelected() == pickerItem2.isSelected()) {
          return 0;
        } else {
          return 1;
        }
      }
    });
  }
}
