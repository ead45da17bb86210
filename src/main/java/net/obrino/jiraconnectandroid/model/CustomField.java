/*
 * Holds one custom field's key, label, schema, raw JSON and value, with the class marked
 * deprecated. getValueAsString renders the value as display text, choosing how by the value's
 * runtime type. Plain strings and numbers pass through unchanged. For JSON objects it prefers
 * "value" over "name". For arrays it collects the text of each element and joins the results with
 * newlines.
 */
package net.obrino.jiraconnectandroid.model;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class CustomField {

	private JSONObject json;

	private String key;
	private String label;
	private Object value;
	private String schema;
	
	public CustomField() {
	}

	/**
	 * value must be set, because a null value throws NullPointerException. For a JSONObject with
	 * neither "value" nor "name", the object's full JSON text is returned.
	 */
	public String getValueAsString() {
		String ret;

		value.getClass().getName();
		if (value instanceof String) {
			ret = value.toString();
		} else if (value instanceof Float) {
			ret = value.toString();
		} else if (value instanceof JSONObject) {
			if (!((JSONObject) value).isNull("value")) {
				try {
					ret = ((JSONObject) value).getString("value");
				} catch (JSONException e) {
					e.printStackTrace();
					ret = value.toString();
				}
			} else if (!((JSONObject) value).isNull("name")) {
				try {
					ret = ((JSONObject) value).getString("name");
				} catch (JSONException e) {
					e.printStackTrace();
					ret = value.toString();
				}
			} else {
				ret = value.toString();
			}
		} else if (value instanceof JSONArray) {
			ArrayList<String> jsonValues = new ArrayList<String>();
			for (int i = 0; i < ((JSONArray) value).length(); i++){
				try {
					if (((JSONArray) value).get(i) instanceof String){
						String valueString = ((JSONArray) value).getString(i);
						// Sprint values arrive as serialized objects; keep only their names
						if (valueString.startsWith("com.atlassian.greenhopper.service.sprint.Sprint")){
							// The lazy group stops at the next comma. For "...,name=Sprint
							// 4,startDate=..." this yields "Sprint 4". A name followed by no comma
							// is not captured, and several name= matches in one string all get
							// added.
							Pattern pattern = Pattern.compile(",name=(.+?),");
							Matcher matcher = pattern.matcher(valueString);
							while(matcher.find()) {
								jsonValues.add(matcher.group(1));
							}
						} else {
							jsonValues.add(valueString);
						}
					} else if (((JSONArray) value).get(i) instanceof JSONObject){
						JSONObject jsonObject = ((JSONArray) value).getJSONObject(i);
						if (!jsonObject.isNull("value")){
							jsonValues.add(jsonObject.getString("value"));
						} else if (!jsonObject.isNull("name")) {
							jsonValues.add(jsonObject.getString("name"));
						}
							
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
			// Lines are separated by "\n" with no trailing newline. An empty array gives "".
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < jsonValues.size(); i++){
				builder.append(jsonValues.get(i));
				if (i < (jsonValues.size() -1)) builder.append("\n");
			}
			ret = builder.toString();
		} else {
			ret = value.toString();
		}
		return ret;
	}
	
	public JSONObject getJson() {
		return json;
	}

	public void setJson(JSONObject json) {
		this.json = json;
	}

	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public Object getValue() {
		return value;
	}
	public void setValue(Object value) {
		this.value = value;
	}
	public String getSchema() {
		return schema;
	}
	public void setSchema(String schema) {
		this.schema = schema;
	}
	
}
