/*
 * Builds and submits an edit form for one issue, identified by the "issueKey" intent extra.
 * onCreate chains three server calls: it loads the issue, then the edit metadata, then decorates
 * the prefilled values. It builds one field component per metadata entry and, when the add-on
 * preference is set, regroups the components by the server's tab field order. listOfComponents
 * holds the form's state. refreshView redraws the container from it, and onActivityResult writes
 * picker and scanner results back into it. editIssue turns it into the JSON body of the edit
 * request, plus a separate request-participants update.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.utils.JSONHelper;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.InsightInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.decorators.AssetsRxInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory.IssueHelper;
import net.obrino.jiraconnectandroid.jiraconnect.events.InsightReferenceFieldsParentsEvent;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.CascadingSelectListField;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.DateTimePickerField;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.HeaderField;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAComponent;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAComponentUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAConstant;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.LocalMultiPickerField;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.LocalSinglePickerField;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.MultiPickerField;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.NfeedField;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerField;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerWithQrScannerField;
import net.obrino.jiraconnectandroid.model.Issue;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;
import net.obrino.jiraconnectandroid.utils.CacheUtilities;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class EditIssueActivity extends MasterActivity {

	public static Integer INSIGHT_QR_CODE_REQUEST = 1230;

	private AsyncRestClient client;
	
	private String issueKey;

	private LinearLayout container;
	/**
	 * Ordered model of the form. refreshView re-adds views in this order, picker results find
	 * their target here by label text or property name, and editIssue reads a copy of it.
	 * refreshView may replace it with a newly sorted list, so don't keep references to the old
	 * list.
	 */
	private ArrayList<JIRAComponent> listOfComponents = new ArrayList<>();
	private JIRAComponentUtilities utilities;
	private ProgressDialog progressDialog;
	/**
	 * Registered in onCreate so that onEvent receives InsightReferenceFieldsParentsEvent posts,
	 * and unregistered in onDestroy.
	 */
	private EventBus bus = EventBus.getDefault();

	@Inject
	IssueHelper issueHelper;

	@Inject
	InsightInteractor insightInteractor;

	@Inject
	AssetsRxInteractor assetsInteractor;

	/**
	 * While true, refreshView re-sorts listOfComponents through utilities on every redraw. The
	 * tab-ordering code clears it once it has assigned server priorities, so later redraws keep
	 * that order instead of replacing it.
	 */
	boolean needsToSort = false;

	/**
	 * Dismisses a still-showing progress dialog before the activity is destroyed, so its window is
	 * not left attached to a finished activity.
	 */
	@Override
	protected void onDestroy() {
		if (bus.isRegistered(this))
			bus.unregister(this);
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		super.onDestroy();
	}

	/**
	 * Sets up an empty scrolling container, then starts an asynchronous request chain. The form is
	 * filled and the progress dialog is dismissed only from inside those callbacks. Each failure
	 * path shows a toast and finishes with RESULT_CANCELED.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.initActionBar(getSupportActionBar());
		if (!bus.isRegistered(this)){
			bus.register(this);
		}
		
		Intent myIntent = getIntent();
		// The issue key is required. Without it the activity cancels before any view or client is
		// created, so later methods assume these fields are set.
		issueKey = myIntent.getStringExtra("issueKey");	
		
		if (issueKey == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		
		client = AsyncRestClient.getInstance();
		utilities = new JIRAComponentUtilities(this);

		// The dialog stays visible until the first refreshView call, which happens only after the
		// issue and metadata requests have completed.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.progress_message));
		
		ScrollView sv = new ScrollView(this);
		sv.setLayoutParams(JIRAComponent.defaultLayoutParams);
		
		container = new LinearLayout(this);
		container.setLayoutParams(JIRAComponent.defaultLayoutParams);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setBackgroundResource(R.color.transparent_gray);		
		progressDialog.show();
		sv.addView(container);

		setContentView(sv);
		
		// When the connection check fails the activity finishes without calling setResult, so the
		// caller gets the Android default of RESULT_CANCELED.
		if (!checkInternetConnection(this)) {
			finish();
			return;
		}
		// Until a server field order is applied, every redraw sorts the components with
		// getSortedListOfFields.
		needsToSort= true;
		client.getIssueWithKey(MyApplication.getContext(), issueKey,
				new AsyncHttpResponseHandler() {
					public void onFailure(int statusCode, Header[] headers,
							byte[] errorResponse, Throwable e) {
						LogUtilities.logFailure(
								"EditIssueActivity - getIssueWithKey", statusCode,
								errorResponse, e);
						
						String statusMessage = CommonUtilities.getErrorMessage(
								EditIssueActivity.this, errorResponse);
						
						Toast.makeText(EditIssueActivity.this, statusMessage,
								Toast.LENGTH_LONG).show();
						
						setResult(RESULT_CANCELED);
						finish();
					}
					
					public void onSuccess(int statusCode, Header[] headers,
							byte[] response) {
						LogUtilities.logSuccess(
								"EditIssueActivity - getIssueWithKey", statusCode,
								response);
						
						// Decoded with the platform default charset, unlike the field-order
						// response, which is decoded as UTF-8.
						String statusResponse = new String(response);
						try {
							JSONObject jsonResponse = new JSONObject(statusResponse);
							JSONArray jArray = jsonResponse.getJSONArray("issues");
							// Only the first entry of the "issues" array is used. An empty array
							// throws JSONException, which ends the activity with an error message.
							final JSONObject ticket = (JSONObject) jArray.get(0);
							final JSONObject preFillFields = ticket.getJSONObject("fields");
							// Project id and key default to empty strings. The key is only read
							// when an "id" is present, so a project object without an id leaves
							// both empty.
							String projectIdTmp="";
							String projectKeyTmp="";
							if (preFillFields.has("project"))
							{
								JSONObject projectFields = preFillFields.getJSONObject("project");

								if (projectFields.has("id"))
								{
									projectIdTmp =  projectFields.getString("id");
									projectKeyTmp =  projectFields.getString("key");
								}
							}
                            final Issue issueTest = new Issue(ticket);
						    // Parses the whole response again to take the top-level "names"
						    // object, which maps field ids to display labels for custom fields.
						    issueTest.setCustomFieldLabels(new JSONObject(statusResponse).getJSONObject("names"));

							// Stays empty when the issue has no "issuetype" or it lacks an id. The
							// value is later passed to getFieldOrder as is.
							String issueTypeIdTmp="";
							if (preFillFields.has("issuetype"))
							{
								JSONObject projectFields = preFillFields.getJSONObject("issuetype");
								if (projectFields.has("id"))
									issueTypeIdTmp = projectFields.getString("id");
							}
							final String projectId = projectIdTmp;
							final String projectKey = projectKeyTmp;
							final String issueTypeId = issueTypeIdTmp;

							// Checked again because the metadata request is a separate network
							// call made from the first callback.
							if (!checkInternetConnection(EditIssueActivity.this)) {
								finish();
								return;
							}
							client.editMeta(MyApplication.getContext(), issueKey,
									new AsyncHttpResponseHandler() {
										public void onFailure(int statusCode,
												Header[] headers, byte[] errorResponse,
												Throwable e) {
											LogUtilities.logFailure(
													"EditIssueActivity - editMeta",
													statusCode, errorResponse, e);
											
											String statusMessage = CommonUtilities
													.getErrorMessage(
															EditIssueActivity.this,
															errorResponse);
											Toast toast = Toast.makeText(
													EditIssueActivity.this,
													statusMessage,
													Toast.LENGTH_LONG);
											toast.show();
											setResult(RESULT_CANCELED);
											finish();
										}

										public void onSuccess(int statusCode,
												Header[] headers, final byte[] response) {
											LogUtilities.logSuccess(
													"EditIssueActivity - editMeta",
													statusCode, response);
											
											String statusResponse = new String(
													response);
											// This same map is passed to buildComponent for every
											// field, so each component receives the issue key,
											// numeric issue id and project id as context.
											HashMap<String,String> linkMap = new HashMap<String, String>();
											linkMap.put("issueKey", issueKey);
											linkMap.put("issueId", issueTest.getId_()+"");
											linkMap.put("projectId", projectId);
											
											try {
												JSONObject jr = new JSONObject(
														statusResponse);
												JSONObject all = jr
														.getJSONObject("fields");
												// Combines the issue's current values with the
												// metadata fields. The components are built only
												// after the decorated object arrives, because
												// getPopulatedComponent reads their starting values
												// from it.
												issueHelper.decorateFields(preFillFields,all,issueKey)
														.subscribe(decoratedObject -> {
															Timber.d("decorated fields %s", decoratedObject.toString());

															// Walks every field the edit metadata allows.
															// buildComponent returns null for a field it does
															// not handle; such fields get no view and are never
															// submitted.
															Iterator<String> keys = all
																	.keys();
															while (keys.hasNext()) {
																String key = keys
																		.next();
																JSONObject json = all
																		.getJSONObject(key);
																JIRAComponent comp = utilities
																		.buildComponent(
																				key,
																				json,
																				linkMap);
																if(comp!=null) {
																	JIRAComponent finishedComp = utilities
																			.getPopulatedComponent(
																					comp,
																					decoratedObject);
																	// Each component goes into both the list and the
																	// container right away, so the form is visible in
																	// metadata order before any sorting or tab grouping
																	// redraws it.
																	listOfComponents.add(finishedComp);
																	container.addView(finishedComp
																			.getView());
																}
															}
															// Hides or shows fields that depend on another field
															// as soon as the first values are in place.
															updateDependentFields();
															// The flag is stored per account: the key joins the
															// account URL with a fixed suffix. A missing entry
															// counts as false, which skips the field-order
															// request and sorts locally.
															boolean hasAddOn = getSharedPreferences(
																	"JiraPrefs",
																	Context.MODE_PRIVATE)
																	.getBoolean(
																			MyApplication.accountUrl+MyApplication.HAS_ADD_ON_PREFS,
																			false);

															if(hasAddOn) {
																// Asks for the edit-screen layout of this project
																// and issue type. If the request fails, refreshView
																// falls back to the local sort, because needsToSort
																// is still true.
																client.getFieldOrder(EditIssueActivity.this, "edit", projectKey, issueTypeId, new AsyncHttpResponseHandler() {
																	public void onFailure(int statusCode,
																						  Header[] headers,
																						  byte[] errorResponse,
																						  Throwable e) {
																		LogUtilities
																				.logFailure(
																						"EditIssueActivity - getFieldOrder",
																						statusCode,
																						errorResponse, e);
																		refreshView();
																	}

																	public void onSuccess(int statusCode,
																						  Header[] headers,
																						  byte[] response) {
																		LogUtilities
																				.logSuccess(
																						"EditIssueActivity - getFieldOrder",
																						statusCode,
																						response);
																		String orderResponse = null;
																		try {
																			// UTF-8 decoding of the layout JSON, which is parsed
																			// next.
																			orderResponse = new String(response, "UTF-8");
																		} catch (UnsupportedEncodingException e1) {
																			e1.printStackTrace();
																		}
																		try {
																			JSONObject jr = new JSONObject(orderResponse);

																			if (jr.has("tabs"))
																			{
																				JSONArray ja = jr.getJSONArray("tabs");
																				// Headers are only inserted when the layout has more
																				// than one tab. A single tab just reorders the
																				// fields, with no header.
																				boolean showTabs = ja.length() > 1;
																				// One counter numbers headers and fields across all
																				// tabs, so the order is continuous. Example: tab 1
																				// with fields A and B and tab 2 with C gives
																				// header1=10, A=11, B=12, header2=13, C=14.
																				int nextPriority = 10;
																				for (int i=0; i< ja.length(); i++)
																				{
																					JSONObject jo = ja.getJSONObject(i);
																					String tabName = "";
																					if (jo.has("name"))
																						tabName = jo.getString("name");

																					if (showTabs)
																					{
																						HeaderField header = new HeaderField(EditIssueActivity.this, tabName);
																						header.getView().setBackgroundResource(R.color.issue_detail_title_bg_color);
																						header.setPriority(nextPriority);
																						listOfComponents.add(header);
																						nextPriority++;
																					}

																					// Collects the components of this tab in the order
																					// the layout lists them.
																					ArrayList<JIRAComponent> currTabComponents = new ArrayList<>();
																					if (jo.has("fields"))
																					{
																						JSONArray fieldsForTab = jo.getJSONArray("fields");
																						//first get the components in the field order for the group
																						for (int k=0; k< fieldsForTab.length(); k++)
																						{
																							JSONObject field = fieldsForTab.getJSONObject(k);
																							String fieldName = null;
																							if (field.has("id"))
																								fieldName = field.getString("id");

																							// Only the first component whose property name
																							// matches is taken. It is removed from the main list
																							// while iterating, so it cannot match again. Fields
																							// absent from the layout keep their earlier priority
																							// and are placed by it after the sort.
																							Iterator<JIRAComponent> itr = listOfComponents.iterator();
																							while (itr.hasNext()) {
																								JIRAComponent tempComp = itr.next();
																								String propName = tempComp.getPropertyName();
																								// A layout entry without an "id" leaves fieldName
																								// null, which never equals a property name, so that
																								// entry is skipped.
																								if (propName.equals(fieldName))
																								{
																									tempComp.setPriority(nextPriority);
																									currTabComponents.add(tempComp);
																									nextPriority++;
																									itr.remove();
																									break;

																								}
																							}
																						}

																						// Puts the reordered components back and sorts the
																						// whole list by ascending priority. Headers added
																						// earlier already carry their own numbers.
																						listOfComponents.addAll(currTabComponents);
																						java.util.Collections.sort(listOfComponents, new Comparator<JIRAComponent>() {
																							@Override
																							public int compare(JIRAComponent o1, JIRAComponent o2) {
																								return o1.getPriority() - o2.getPriority();
																							}
																						});
																						// Sorting and redrawing happen once for each tab
																						// that has a "fields" array. Clearing the flag stops
																						// refreshView from re-sorting over the server order.
																						needsToSort = false;
																						refreshView();
																					}

																				}
																			}
																		} catch (JSONException e1) {
																			LogUtilities
																					.d("EditIssueActivity - editMeta JSONException: %s",
																							e1.getMessage());
																			e1.printStackTrace();
																		}
																		// Still set when no tab with fields redrew the view.
																		if (needsToSort)
																			refreshView();
																	}
																});
															}
															else {
																refreshView();
															}

														}, (throwable) -> {
															LogUtilities.log("ERROR ", throwable.getMessage());
															refreshView();
														});

											} catch (JSONException e) {
												LogUtilities
														.d("EditIssueActivity - editMeta JSONException: %s",
																e.getMessage());
												Toast.makeText(EditIssueActivity.this,
														CommonUtilities.getErrorMessage(EditIssueActivity.this, (byte[]) null),
														Toast.LENGTH_LONG).show();
												setResult(RESULT_CANCELED);
												finish();
											}
										}

									});
						} catch (JSONException e) {
							LogUtilities
									.d("EditIssueActivity - editMeta JSONException: %s",
											e.getMessage());
							Toast.makeText(EditIssueActivity.this,
									CommonUtilities.getErrorMessage(EditIssueActivity.this, (byte[]) null),
									Toast.LENGTH_LONG).show();
							setResult(RESULT_CANCELED);
							finish();
						}
					}
					
				});	
	}

	/**
	 * Applies the dependency rule for every component that names a parent through geDependentOn.
	 * Filtering runs on a snapshot on the io scheduler, and the visibility changes run on the main
	 * thread. A component whose parent property name is not found keeps its current visibility.
	 */
	private void updateDependentFields() {
		Observable.fromIterable(new ArrayList<JIRAComponent>(listOfComponents))
				.filter((component) -> !TextUtils.isEmpty(component.geDependentOn()))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((dependentComponent) -> {
					for (JIRAComponent component: listOfComponents) {
						if (component.getPropertyName().equals(dependentComponent.geDependentOn())) {
							// Brackets and braces are stripped before the emptiness test, so
							// cleared values also hide the dependent. Example: "[{}]" and "[]"
							// both become "", giving GONE, while "[{\"key\":\"A\"}]" leaves it
							// VISIBLE.
							if (TextUtils.isEmpty(component.getValue()) ||
									component.getValue().replace("[","").replace("]","").replace("{","").replace("}","").isEmpty()) {
								dependentComponent.setVisibility(View.GONE);
							} else {
								dependentComponent.setVisibility(View.VISIBLE);
							}
							break;
						}
					}
				}, (throwable) -> {
					throwable.printStackTrace();
					LogUtilities.log("ERROR ", throwable.getMessage());
				});
	}

	/**
	 * Every value change redraws through this method. It optionally sorts, dismisses the progress
	 * dialog, rebuilds the container from listOfComponents in list order, then reapplies the
	 * dependent-field visibility.
	 */
	private void refreshView ()
	{
		if (needsToSort)
			listOfComponents = utilities.getSortedListOfFields(listOfComponents);
		if (progressDialog.isShowing())
			progressDialog.dismiss();
		container.removeAllViews();
		for (JIRAComponent comp : listOfComponents) {
			container.addView(comp.getView());
		}
		updateDependentFields();
	}

	/**
	 * Returns true, meaning the submission must stop, only for a component that is required and
	 * empty. In that case it marks the field with the required hint, shows a toast and redraws so
	 * the hint appears.
	 */
	private boolean checkRequiredFieldEmpty (Context context, JIRAComponent component)
	{
		boolean requirementsFulfilled = true;
		if (component.isRequired() && component.isEmpty()) {
			requirementsFulfilled = false;
			int componentIndex = listOfComponents.indexOf(component);
			JIRAComponent updated = listOfComponents.get(componentIndex);
			updated.setHint(getString(R.string.jira_component_required_hint));
			Toast pkBarcode = Toast.makeText(context, getString(R.string.jira_component_required_message), Toast.LENGTH_LONG);
			pkBarcode.show();                                                                    
			refreshView();
		} 
		
		if (!requirementsFulfilled)
			return true;
		else
			return false;
	}
	
	/**
	 * Builds one JSON object of field values and sends it in a single edit request. Any
	 * required-field failure or unparseable number returns before anything is sent. The
	 * request-participants field never goes into this object; its old and new values are kept for
	 * a second request made after the edit succeeds.
	 */
	private void editIssue (final Context context, ArrayList<JIRAComponent> listOfComponents)
	{
		if (!checkInternetConnection(this))
			return;

		JSONObject totalObject = new JSONObject();
		String requestParticipantsSelectedJSON = null;
		String requestParticipantsStartJSON = null;
		try {
			// When no request-participants field id is cached, the first branch below never
			// matches and that field is handled like any other.
			String requestParticipantsField = CacheUtilities.getRequestParticipantsFieldId();

			for (JIRAComponent component : listOfComponents) {
				String componentValue = component.getValue();
				String propName = component.getPropertyName();

				// Insight values that are not a JSON array are treated as empty, so the later
				// emptiness checks skip them instead of sending them.
				if (InsightInteractor.isInsightField(component.getSystemKey()) && !JSONHelper.isValidJsonArray(componentValue)) {
					componentValue = "";
				}

				if (component != null && !StringUtils.isEmpty(requestParticipantsField) && propName.equals(requestParticipantsField)) {
					requestParticipantsSelectedJSON = componentValue;
					// The first value is kept so the participants update can work out the change
					// between the original and the selected participants.
					requestParticipantsStartJSON = component.getFirstValue();//must be the original value from client
				} else if (component != null && (component instanceof DateTimePickerField
						|| ((component instanceof SinglePickerField || component instanceof CascadingSelectListField)
						&& propName.startsWith("customfield_")))) {
					// Date-time pickers and custom single or cascading pickers are sent even when
					// unchanged, because this branch never compares with getFirstValue.
					if (checkRequiredFieldEmpty(context, component))
						return;

					// An empty string means nothing was chosen, so the field is left out of the
					// request rather than cleared.
					if (componentValue != null && componentValue.isEmpty()) {
						continue;
					}
					if (componentValue == null) { //if value of field is null
						if (!InsightInteractor.isInsightField(component.getSystemKey())) { // no need to set insight fields to null, they are handled dynamically
							totalObject.put(component.getPropertyName(), JSONObject.NULL);
						}
					} else if (TextUtils.isDigitsOnly(componentValue)) {
						totalObject.put(component.getPropertyName(), Integer.parseInt(componentValue));
					} else if (utilities.isValidJSONObject(componentValue)) {
						totalObject.put(component.getPropertyName(), new JSONObject(componentValue));
					} else if (utilities.isValidJSONArray(componentValue)) {
						totalObject.put(component.getPropertyName(), new JSONArray(componentValue));
					} else {
						totalObject.put(component.getPropertyName(), componentValue);
					}

				} else {
					// Components without a system key are tested for empty JSON even when their
					// value is null. Those with a system key are only tested when a value exists.
					if (component.getSystemKey() == null) {
						if (CommonUtilities.isEmptyJSON(componentValue)) {
							if (checkRequiredFieldEmpty(context, component))
								return;
							else
								continue;
						}
					} else if (componentValue != null && CommonUtilities.isEmptyJSON(componentValue)) {
						if (checkRequiredFieldEmpty(context, component))
							return;
						else
							continue;
					}
					// Fields whose value still equals the value they started with are left out, so
					// this branch only sends changes.
					if ((component.getFirstValue() != null) && (componentValue != null) && componentValue.equals(component.getFirstValue()))
						continue;

					//if value of field is null
					if (componentValue == null) {
						if (!InsightInteractor.isInsightField(component.getSystemKey()))  // no need to set insight fields to null, they are handled dynamically
							totalObject.put(component.getPropertyName(), JSONObject.NULL);
						continue;
					} else if (utilities.isValidJSONObject(componentValue)) {
						totalObject.put(component.getPropertyName(), new JSONObject(componentValue));
						continue;
					} else if (utilities.isValidJSONArray(componentValue)) {
						totalObject.put(component.getPropertyName(), new JSONArray(componentValue));
						continue;
					} else if (component.isNumber()) {
						try {
							// Integer parsing is tried first. Decimal input such as "2.5" falls
							// into the catch block and is parsed as a double.
							int asInt = Integer.parseInt(component.getValue());
							totalObject.put(component.getPropertyName(), asInt);
						} catch (NumberFormatException e) {
							LogUtilities.log("EDIT Issue INTEGER parsing issue, value=" + component.getValue(), e);
							double allowedHoursToLog = getDoubleValue(component.getValue());
							// A cleared number field is sent as null; other text that is no number is refused.
							if (componentValue.isEmpty()) {
								totalObject.put(component.getPropertyName(), JSONObject.NULL);
								continue;
							}
							// getDoubleValue returns Double.MIN_VALUE when parsing fails. That
							// aborts the whole submission with the generic error text, and nothing
							// is sent.
							if (allowedHoursToLog == Double.MIN_VALUE) {
								Toast.makeText(context,
										CommonUtilities.getErrorMessage(EditIssueActivity.this, (byte[]) null),
										Toast.LENGTH_LONG).show();
								return;
							}
							totalObject.put(component.getPropertyName(), allowedHoursToLog);
						}
					} else
						totalObject.put(component.getPropertyName(), component.getValue());
				}
			}
			
			// Final copies let the anonymous response handler below read these values.
			final String requestParticipantsSelectedJSONtemp = requestParticipantsSelectedJSON;
			final String requestParticipantsStartJSONtemp = requestParticipantsStartJSON;
			
			client.editIssue(context, issueKey, totalObject,
					new AsyncHttpResponseHandler() {

						@Override
						public void onSuccess(int statusCode, Header[] headers,
											  byte[] response) {
							// Without a participants value, the activity finishes as soon as the
							// edit succeeds. Otherwise, also when every participant was removed, it
							// finishes only after the participants update succeeds. If that update
							// fails, the activity stays open with the edit already saved.
							if (requestParticipantsSelectedJSONtemp == null) {
								LogUtilities.logSuccess(
										"EditIssueActivity - editIssue", statusCode,
										response);
								Toast.makeText(
										context,
										context.getString(R.string.jira_component_edit_issue_success),
										Toast.LENGTH_LONG).show();
								setResult(RESULT_OK);
								((Activity) context).finish();
							} else {
								client.updateRequestParticipants(EditIssueActivity.this, requestParticipantsStartJSONtemp, requestParticipantsSelectedJSONtemp, issueKey, new AsyncHttpResponseHandler() {
											@Override
											public void onSuccess(int statusCode, Header[] headers,
																  byte[] response) {
												LogUtilities.logSuccess(
														"EditIssueActivity - updateRequestParticipants", statusCode,
														response);
												Toast.makeText(
														context,
														context.getString(R.string.jira_component_edit_issue_success),
														Toast.LENGTH_LONG).show();
												setResult(RESULT_OK);
												((Activity) context).finish();
											}

											@Override
											public void onFailure(int statusCode, Header[] headers,
																  byte[] errorResponse, java.lang.Throwable e) {
												LogUtilities.logFailure(
														"EditIssueActivity - updateRequestParticipants", statusCode,
														errorResponse, e);
												String statusMessage = CommonUtilities
														.getErrorMessage(
																EditIssueActivity.this,
																errorResponse);
												Toast toast = Toast.makeText(
														EditIssueActivity.this,
														statusMessage,
														Toast.LENGTH_LONG);
												toast.show();
											}
										}
								);
							}


						}

						// On failure the error is shown and the activity stays open with its
						// values, so the user can correct them and submit again.
						@Override
						public void onFailure(int statusCode, Header[] headers,
								byte[] errorResponse, java.lang.Throwable e) {
							LogUtilities.logFailure(
									"EditIssueActivity - editIssue", statusCode,
									errorResponse, e);
							String statusMessage = CommonUtilities
									.getErrorMessage(
											EditIssueActivity.this,
											errorResponse);
							Toast toast = Toast.makeText(
									EditIssueActivity.this,
									statusMessage,
									Toast.LENGTH_LONG);
							toast.show();
						}
					});

		} catch (JSONException e1) {
			LogUtilities
					.d("EditIssueActivity - editIssue exception: %s",
							e1.getMessage());

			e1.printStackTrace();
		}
	}

	/**
	 * Parses a number with English rules, or with German rules when the text contains a comma.
	 * Example: "2,5" gives 2.5, and so does "2.5". NumberFormat.parse stops at the first character
	 * it cannot use, so "3h" gives 3. When parsing fails the method returns Double.MIN_VALUE, the
	 * smallest positive double, which callers treat as the failure marker.
	 */
	private double getDoubleValue(String value) {
		NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
		double allowedHoursToLog = Double.MIN_VALUE;
		Number number;
		try {
			if (value.contains(",")) {
				format = NumberFormat.getInstance(Locale.GERMAN);
			}
			number = format.parse(value);
			allowedHoursToLog = number.doubleValue();
		} catch (ParseException e) {
			LogUtilities.log("Number parsing exception value=" + value, e);
		}
		return allowedHoursToLog;
	}

	/**
	 * Receives parent lookups posted on the EventBus. It builds the parent's property name from
	 * the custom field id, e.g. id 10200 gives "customfield_10200", and passes that component's
	 * current value to the event callback. Nothing is called back when no component matches or its
	 * value is null.
	 */
	public void onEvent(InsightReferenceFieldsParentsEvent event) {
		if (listOfComponents == null) //these lines are to make sure listOfComponents list is initialized
			return;

		String fieldName = "customfield_" + event.getParentCustomFieldId();
		for (JIRAComponent component : listOfComponents) {
			if (component.getPropertyName() == null)
				continue;

			if (component.getPropertyName().equals(fieldName)) {
				String value = component.getValue();
				if (value !=null) {
					event.getCallback().onData(value);
				}
				break;
			}
		}
	}

	/**
	 * Handles the results of the pickers and scanners this form starts. The request-code checks
	 * are separate if blocks, not an else-if chain, but several paths return early, which also
	 * skips the blocks after them. Most paths find the target component by label text, some by
	 * property name or system key. Each updates the value and often the display text, then
	 * redraws.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == Activity.RESULT_OK && requestCode == JIRAConstant.LOCAL_SINGLE_PICKER_REQUEST_CODE) {

			// A missing "fieldType" extra reads as 0. The switch then matches only if a picker
			// constant is 0.
			int fieldType = data.getIntExtra("fieldType", 0);
			String selectedItem = data.getStringExtra("selectedItem");
			String extras = data.getStringExtra("extras");
			String text = data.getStringExtra("text");
			String labelText = data.getStringExtra("labelText");

			switch (fieldType) {
				case LocalSinglePickerField.ISSUE_TYPE_PICKER:
					// An empty or missing issue-type selection leaves the current value unchanged.
					if (selectedItem == null || selectedItem.equals(""))
						return;
					for (JIRAComponent component : listOfComponents) {
						if (component.getPropertyName().equals("issuetype")) {
							component.setValue(selectedItem);
							if(extras!=null){
								component.setDisplayText(extras);
							}
							refreshView();
							break;
						}
					}
					break;
				case LocalSinglePickerField.PRIORITY_PICKER:
					for (JIRAComponent component : listOfComponents) {
						if (component.getPropertyName().equals("priority")) {
							component.setValue(selectedItem);
							refreshView();
							break;
						}
					}
					break;
				case LocalSinglePickerField.CUSTOM_PROJECT_PICKER:
					if (selectedItem == null)
						return;

					for (JIRAComponent component : listOfComponents) {
						if (component.getLabelText().equals(labelText)) {
							component.setValue(selectedItem);
							// extras must be a JSON object with a "name" string for the display
							// text. If it cannot be parsed, the value is still set and the old
							// display text stays.
							try {
								JSONObject selected = new JSONObject(extras);
								component.setDisplayText(selected.getString("name"));
							} catch (JSONException e) {
								e.printStackTrace();
							}
							refreshView();
							break;
						}
					}
					break;

				case LocalSinglePickerField.SECURITY_LEVEL_PICKER:
					for (JIRAComponent component : listOfComponents) {
						if (component.getSystemKey() != null
								&& component.getSystemKey().equals("security")) {
							component.setValue(selectedItem);
							refreshView();
							break;
						}
					}
					break;
				// These pickers only change the stored value and leave the display text as it was.
				case LocalSinglePickerField.CUSTOM_RADIOBUTTONS:
				case LocalSinglePickerField.CUSTOM_VERSION_PICKER:
				case LocalSinglePickerField.ABENGOA_DROPDOWN_LIST_PICKER:
				case LocalSinglePickerField.ABENGOA_RADIO_BUTTON_PICKER:
					for (JIRAComponent component : listOfComponents) {
						if (component.getLabelText().equals(labelText)) {
							component.setValue(selectedItem);
							refreshView();
							break;
						}
					}
					break;
				case LocalSinglePickerField.RESOLUTION_PICKER:
					for (JIRAComponent component : listOfComponents) {
						if (component.getLabelText().equals(labelText)) {
							component.setValue(selectedItem);
							component.setDisplayText(text);
							refreshView();
							break;
						}
					}
					break;

			}

		}

		if (resultCode == Activity.RESULT_OK && requestCode == JIRAConstant.SINGLE_PICKER_REQUEST_CODE) {

			String selectedItem = data.getStringExtra("selectedItem");
			// A null selection returns from the whole method, so no later request-code block runs
			// for this result.
			if (selectedItem == null) {
				return;
			}
			int fieldCode = data.getIntExtra("fieldType", 0);
			String extras = data.getStringExtra("extras");
			String text = data.getStringExtra("text");
			String labelText = data.getStringExtra("labelText");

			switch (fieldCode) {

				case SinglePickerField.INSIGHT_SINGLE_PICKER:
				case SinglePickerField.INSIGHT_REFERENCE_SINGLE_PICKER:
					proceedWithSelectedInsightItem(selectedItem, extras, labelText);
					break;
				case SinglePickerField.STAGIL_ASSETS_FIELD:
					for (JIRAComponent component : listOfComponents) {
						if (component.getLabelText().equals(labelText)) {
							component.setValue(selectedItem);
							component.setDisplayText(text);
							refreshView();
							break;
						}
					}
					break;
				case SinglePickerWithQrScannerField.ASSETS_FIELD:
					for (JIRAComponent component : listOfComponents) {
						if (component.getLabelText().equals(labelText)) {
							// The chosen item is wrapped in square brackets so the field value is
							// a JSON array string.
							component.setValue("[" + selectedItem + "]");
							component.setDisplayText(text);
							refreshView();
							break;
						}
					}
					break;
				case SinglePickerField.ASSIGNEE_PICKER:
					for (JIRAComponent component : listOfComponents) {
						if (component.getPropertyName().equals("assignee")) {
							component.setValue(selectedItem);
							component.setDisplayText(extras);
							refreshView();
							break;
						}
					}
					break;
				case SinglePickerField.USER_PICKER:
				case SinglePickerField.GROUP_PICKER:
					for (JIRAComponent component : listOfComponents) {
						if (component.getLabelText().equals(labelText)) {
							component.setValue(selectedItem);
							component.setDisplayText(extras);
							refreshView();
							break;
						}
					}
					break;
				case SinglePickerField.SPRINT_PICKER:
				case SinglePickerField.EPIC_LINK_PICKER:
					for (JIRAComponent component : listOfComponents) {
						if (component.getLabelText().equals(labelText)) {


							// The "clear" entry is recognised by comparing extras with the
							// localized options_clear string. Clearing sets a null value, which
							// editIssue then sends as JSON null unless the field is an Insight
							// field.
							if (extras.equals(getString(R.string.options_clear))) {
								component.setDisplayText("");
								component.setValue(null);
							} else {
								component.setValue(selectedItem);
								component.setDisplayText(extras);
							}
							refreshView();
							break;
						}
					}
					break;
				case SinglePickerField.REPORTER_PICKER:
					for (JIRAComponent component : listOfComponents) {
						if (component.getPropertyName().equals("reporter")) {
							component.setValue(selectedItem);
							component.setDisplayText(extras);
							refreshView();
							break;
						}
					}
					break;
				case NfeedField.NFEED:
				case NfeedField.NFEED_DATE:
				case NfeedField.NFEED_DATETIME:
					for (JIRAComponent component : listOfComponents) {
						if (component.getLabelText().equals(labelText)) {
							// Wraps the selection as a one-element JSON string array. Example: abc
							// becomes ["abc"].
							component.setValue("[" + "\""+selectedItem +"\"" + "]");
							component.setDisplayText(text);
							refreshView();
							break;
						}
					}
					break;
				case NfeedField.NFEED_USER:
					for (JIRAComponent component : listOfComponents) {
						if (component.getLabelText().equals(labelText)) {
							// Wraps the selection as a user reference array. Example: abc becomes
							// [{"name":"abc"}].
							component.setValue("[" + "{\"name\"" + ":" + "\"" + selectedItem + "\"" + "}" + "]");
							component.setDisplayText(text);
							refreshView();
							break;
						}
					}
					break;
			}

		}
		if (resultCode == Activity.RESULT_OK
				&& requestCode == JIRAConstant.MULTI_PICKER_REQUEST_CODE) {
			String selectedItem = data.getStringExtra("selectedItemsJSON");
			// An empty JSON selection returns early and leaves the field unchanged.
			if (CommonUtilities.isEmptyJSON(selectedItem)){
				return;
			}
			int fieldCode = data.getIntExtra("fieldType", 0);
			String extras = data.getStringExtra("extras");
			String labelText = data.getStringExtra("labelText");

			switch (fieldCode) {
				case MultiPickerField.GROUP_PICKER:
				case MultiPickerField.USER_PICKER:
				case MultiPickerField.REQUEST_PARTICIPANTS_PICKER:
					for (JIRAComponent component : listOfComponents) {
						if (component.getLabelText().equals(labelText)) {
							component.setValue(selectedItem);
							component.setDisplayText(extras);
							refreshView();
							break;
						}
					}
					break;
				case MultiPickerField.INSIGHT_MULTI_PICKER:
				case MultiPickerField.INSIGHT_REFERENCE_MULTI_PICKER:
					for (JIRAComponent component : listOfComponents) {
						if (component.getLabelText().equals(labelText)) {
							proceedWithInsightMultipickerItemResult(selectedItem, extras, component);
							break;
						}
					}
					break;
			 	case MultiPickerField.STAGIL_ASSETS_FIELD:
					for (JIRAComponent component : listOfComponents) {
						if (component.getLabelText().equals(labelText)) {

							// Parses the selection as a JSON array and stores its items joined by
							// commas. The stream emits its value downstream before completing, so
							// refreshView runs after the new value is set. This loop has no break,
							// so every component with this label gets the value.
							Observable.just(selectedItem)
									.doOnComplete(this::refreshView)
									.map(JSONArray::new)
									.map((list) -> JSONHelper.convertJSONArrayToList(list))
									.map((list) -> StringUtils.join(list, ","))
									.subscribe( (allItems) -> {
										component.setJsonValue(allItems);
										component.setDisplayText(extras);
									}, (throwable) -> {
										throwable.printStackTrace();
										LogUtilities.log(throwable.getMessage());
									});
						}
					}

					break;
				case NfeedField.NFEED:
				case NfeedField.NFEED_USER:
				case NfeedField.NFEED_DATE:
				case NfeedField.NFEED_DATETIME:
					for (JIRAComponent component : listOfComponents) {
						if (component.getLabelText().equals(labelText)) {
							component.setValue(selectedItem);
							// Each selected entry is shown on its own line, because ", "
							// separators in the display text become newlines.
							component.setDisplayText(extras.replace(", ", "\n"));
							refreshView();
							break;
						}
					}
					break;
			}

		}
		if (resultCode == Activity.RESULT_OK
				&& requestCode == JIRAConstant.LOCAL_MULTI_PICKER_REQUEST_CODE) {

			String selectedItem = data.getStringExtra("selectedItemsJSON");
			if (CommonUtilities.isEmptyJSON(selectedItem)){
				return;
			}
			int fieldCode = data.getIntExtra("fieldType", 0);
			data.getStringExtra("extras");
			String labelText = data.getStringExtra("labelText");

			switch (fieldCode) {
				case LocalMultiPickerField.CUSTOM_CHECKBOXES:
				case LocalMultiPickerField.CUSTOM_MULTIPLE_CHOICE_SELECT_LIST:
				case LocalMultiPickerField.CUSTOM_MULTI_VERSION_PICKER:
				case LocalMultiPickerField.FIX_VERSIONS:
				case LocalMultiPickerField.AFFECT_VERSIONS:
				case LocalMultiPickerField.COMPONENTS:
				case LocalMultiPickerField.ABENGOA_DROPDOWN_LIST_EXPANDED_PICKER:
				case LocalMultiPickerField.ABENGOA_CHECKBOX_PICKER:
					for (JIRAComponent component : listOfComponents) {
						if (component.getLabelText().equals(labelText)) {
							component.setValue(selectedItem);
							refreshView();
							break;
						}
					}
					break;
			}

		}

		// Inserts a mention into the description. The "@" typed at sourcePosition is replaced by
		// [~name]. Example: "Hi @" with position 3 and name bob becomes "Hi [~bob]". The
		// "username:" prefix is removed from the name first.
		if (resultCode == Activity.RESULT_OK && requestCode == JIRAConstant.MENTION_PICKER_REQUEST_CODE) {

			for (JIRAComponent component : listOfComponents) {
				if (component.getSystemKey() != null && component.getSystemKey().equals("description")) {
					if (data == null){
						return;
					}
					String name = data.getStringExtra("selectedItem");
					if(name == null || name.equals("")){
						return;
					}
					if(name.contains("username:")){
						name = name.replace("username:", "");
					}
					int start = data.getIntExtra("sourcePosition", -1);
					if(start >= 0){
						String orignal = component.getValue();
						String replacement = "[~"+name+"]";
						component.setValue(new StringBuilder(orignal).replace(start, start+1, replacement).toString());
					}

					break;
				}
			}
		}

		// Scanner results for Insight fields arrive with the Insight picker constants as request
		// codes. The scanned link is resolved to an object. The selection is {"internalKey":"key"}
		// when the object has an internal key, otherwise the plain key, or "" when there is no
		// key. It is then applied like a picker choice.
		if ((resultCode == Activity.RESULT_OK) && ((requestCode == SinglePickerField.INSIGHT_REFERENCE_SINGLE_PICKER) || (requestCode == SinglePickerField.INSIGHT_SINGLE_PICKER))) {

			String scanResult = data.getStringExtra("result");
			insightInteractor.getInsightObjectFromLink(scanResult).subscribe(item -> {
				LogUtilities.log("FETCHED INSIGHT OBJECT =" + item.toString());
				String selectedItem;
				//we check here as there are two possible attributes: internal ID or similar, or normal key
				if (item.hasInternalKey()){
					if (item.getKey() != null)
						selectedItem = String.format("{\"%s\":\"%s\"}", item.getInternalKey(), item.getKey());
					else
						selectedItem = "";
				} else {
					if (item.getKey() != null)
						selectedItem = item.getKey();
					else
						selectedItem = "";
				}
				proceedWithSelectedInsightItem(selectedItem, item.getExtras(), data.getStringExtra("labelText"));
			}, (throwable) -> {
				LogUtilities.logException("get INSIGHT Object From Link error", throwable);
			});
		}

		// Assets scan results are recognised by the request code or by a "requestCode" extra. The
		// scanned URL must carry a "reference" query parameter. Its Base64 content, with the
		// object prefix removed, must split on "/" into exactly two parts, which are passed to
		// getAssetById. Every failed step logs the problem and returns without changing the form.
		if ((resultCode == Activity.RESULT_OK) && ((requestCode == SinglePickerWithQrScannerField.ASSETS_FIELD) || (data.getIntExtra("requestCode", -1) == SinglePickerWithQrScannerField.ASSETS_FIELD))) {
			String value = data.getExtras().getString("result");

			if (!value.contains("reference=")) {
				LogUtilities.e("Assets field scan completed, but no required \"reference=\" part was found in url=" + value);
				return;
			}
			LogUtilities.log("Assets field scan completed, result = %s", value);
			String referenceValue = CommonUtilities.extractQueryParameter(value, "reference");
			if (referenceValue == null) {
				LogUtilities.e("Assets field parsing error: Reference not found in url=" + value);
				return;
			}
			String decodedValue;
			try {
				decodedValue = new String(Base64.decode(referenceValue, Base64.NO_WRAP));
			} catch (IllegalArgumentException e) {
				LogUtilities.e("Assets field parsing error: Reference could not be decoded in url=" + value);
				return;
			}
			LogUtilities.log("decodedValue= " + decodedValue);
			String objectId = decodedValue.replace("ari:cloud:cmdb::object/", "");
			String[] objectParts = objectId.split("/");
			if (objectParts.length != 2) {
				LogUtilities.e("Assets field parsing error: Id not found in decoded data: %s", decodedValue);
				return;
			}
			assetsInteractor.getAssetById(objectParts[0], objectParts[1]).subscribe(asset -> {
				for (JIRAComponent component : listOfComponents) {
					if (component.getLabelText().equals(data.getStringExtra("labelText"))) {
						// Stores the asset as a one-element array holding its id, and shows the
						// asset's label.
						String json = "[{\"id\":\"" + asset.getId() +"\"}]";
						component.setValue(json);
						component.setDisplayText(asset.getLabel());
						refreshView();

						break;
					}
				}
			}, (throwable) -> {
				LogUtilities.logException("get Assets object by id error", throwable);
			});
		}
			
	}

	/**
	 * Converts a multi-selection into an array of key objects, e.g. ["A","B"] becomes
	 * [{"key":"A"},{"key":"B"}], and stores it with setJsonValue. It then records the selection in
	 * every Insight component's query map under this field's name, and clears the children that
	 * findChildrenComponents reports, redrawing when that stream completes.
	 */
	private void proceedWithInsightMultipickerItemResult(String selectedItem, String extras, JIRAComponent component) {
		Observable.just(selectedItem)
				.doOnComplete(this::refreshView)
				.map(JSONArray::new)
				.map((list) -> JSONHelper.convertJSONArrayToList(list))
				.flatMapIterable((list) -> list)
				.map((item) -> new JSONObject().put("key", item))
				.toList()
				.map((list) -> JSONHelper.addListToJsonArray(list, new JSONArray()))
				.map((JSONArray::toString))
				.subscribe( (result) -> {
					component.setJsonValue(result);
					component.setDisplayText(extras);
				}, (throwable) -> {
					throwable.printStackTrace();
				});

		//depending insight components get cleared
		Observable<String> dependingInsightComponentsNames = Observable.fromIterable(listOfComponents)
				.filter((jiraComponent) -> InsightInteractor.isInsightField(jiraComponent.getSystemKey()))
				.map((jiraComponent) -> {
					// Removes the outer bracket and quote characters and the remaining quotes.
					// Example: ["A","B"] (length 9) gives substring(1, 7), which is "A","B, and
					// then A,B.
					jiraComponent.getQueryMap().put(component.getPropertyName(), selectedItem.trim().substring(1, selectedItem.length()-2).replaceAll("\"", ""));
					return jiraComponent;
				})
				.map((JIRAComponent::getPropertyName));

		insightInteractor.findChildrenComponents(issueKey, component.getPropertyName(), dependingInsightComponentsNames)
				.doOnComplete(this::refreshView)
				.flatMap((foundPropertyName) -> Observable.fromIterable(listOfComponents)
				.filter( (jiraComponent) -> foundPropertyName.equals(jiraComponent.getPropertyName()))
				)
				.subscribe((foundComponent) -> {
					LogUtilities.log("CHILD FOUND, %s", foundComponent.getPropertyName());
					// A child of a changed Insight field is reset to an empty object array with a
					// blank label, so it must be picked again for the new parent.
					foundComponent.setJsonValue("[{}]");
					foundComponent.setDisplayText("");
				}, (err) -> err.printStackTrace());
	}

	/**
	 * Applies a single Insight choice to the first component with this label. The value is stored
	 * as [{"key":"sel"}], the plain key is recorded in every Insight component's query map, and
	 * dependent children are cleared. doFinally redraws after the child lookup completes, fails or
	 * is disposed.
	 */
	private void proceedWithSelectedInsightItem(String selectedItem, String extras, String labelText) {
		for(JIRAComponent component : listOfComponents) {
			if (component.getLabelText().equals(labelText)) {
				component.setValue("[" + "{" + "\"key\":" + "\"" + selectedItem + "\"" + "}" + "]");

				Observable<String> dependingInsightComponentsNames = Observable.fromIterable(listOfComponents)
						.filter(jiraComponent -> InsightInteractor.isInsightField(jiraComponent.getSystemKey()))
						.map(jiraComponent -> {
							jiraComponent.getQueryMap().put(component.getPropertyName(), selectedItem);
							return jiraComponent;
						})
						.map(JIRAComponent::getPropertyName);

				component.setDisplayText(extras);

				insightInteractor.findChildrenComponents(issueKey, component.getPropertyName(), dependingInsightComponentsNames)
						.doFinally(this::refreshView)
						.flatMap((foundPropertyName) -> Observable.fromIterable(listOfComponents)
						.filter( (jiraComponent) -> foundPropertyName.equals(jiraComponent.getPropertyName()))
						)
						.subscribe((foundComponent) -> {
							LogUtilities.log("CHILD FOUND, %s", foundComponent.getPropertyName());
							foundComponent.setJsonValue("[{}]");
							foundComponent.setDisplayText("");
						}, (err) -> err.printStackTrace());
				break;
			}
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.jira_component_edit, menu);
		return true;
	}

	/**
	 * The edit action passes a copy of the list, so editIssue loops over a snapshot that later
	 * redraws cannot reassign. The home action finishes and then returns the superclass result.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		switch (item.getItemId()) {
		case R.id.edit_action:
			
			ArrayList<JIRAComponent> componentsCopy = new ArrayList<>(
					listOfComponents);
			editIssue(this, componentsCopy);
			
			return true;
		case android.R.id.home:
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

}
