/*
 * Builds a problem-report email: fills default body and chooser title, wraps the body in HTML with
 * app, device and server details, optionally attaches a file through a FileProvider URI, and opens
 * an email chooser. Server version and build are read from shared preferences, keyed by the
 * client's base URL, and only when the fragment is attached.
 */
package net.obrino.jiraconnectandroid.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

import net.obrino.jiraconnectandroid.core.CoreApp;
import net.obrino.jiraconnectandroid.home.R;

public final class SupportUtilities {

	// Send email.
	public static void startEmailActivity(Fragment fragment, Activity activity, String body, String emailAddress, String subject) {
		// Passes null for the chooser title and the attachment, so the default title is used and
		// nothing is attached.
		startEmailActivity(fragment, activity, body, emailAddress, subject, null, null);
	}

	public static void startEmailActivity(Fragment fragment, Activity activity, String body, String emailAddress, String subject, String reportApp, File attachment) {
		// A null or empty body is replaced by a fixed prompt asking the user to describe the
		// problem.
		if (body == null || TextUtils.isEmpty(body)) {
			body = "Please describe the problem or feedback. Be as specific as possible. Thank you.";
		}

		if (reportApp == null || TextUtils.isEmpty(reportApp)) {
			// The reportApp string is only used as the chooser title, defaulting to the
			// report_a_problem resource.
			reportApp = activity.getBaseContext().getString(R.string.report_a_problem);
		}

		// Format body.
		body = "<!DOCTYPE html><html><body>" + body + getAdditionalInfoForReporting(fragment, activity) + "</body></html>";

		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		// EXTRA_EMAIL expects an array of recipients, so the single address is wrapped.
		emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {emailAddress});
		emailIntent.setType("text/html");
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		// Html.fromHtml turns the assembled markup into styled text for apps that read EXTRA_TEXT.
		emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body));
		if (attachment != null) {
			// getUriForFile needs the authority to match a provider the app declares and the file
			// to lie in one of its configured paths, otherwise it throws.
			emailIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "net.obrino.jiraconnectandroid.jiraconnect.fileprovider", attachment));
			// Lets the receiving email app read the content URI without access to the app's files.
			emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}

		activity.startActivity(Intent.createChooser(emailIntent, reportApp));
	}

	// Build app, device and Jira info appended to the report
	private static String getAdditionalInfoForReporting(Fragment fragment, Activity activity) {
		String bundle = "net.obrino.jiraconnectandroid.jiraconnect";
		String version = "5.4.8";
		String deviceType = Build.MANUFACTURER + " " + Build.MODEL;
		String androidVersion = Build.VERSION.SDK_INT + " (" + Build.VERSION.RELEASE + ")";
		String bruno = "";
		String brunoBuild = "";
		AsyncRestClient asyncRestClient = AsyncRestClient.getInstance();
		// The URL is always reported, even when the version and build below stay blank.
		String brunoUrl = asyncRestClient.getBaseUrl();

		// With a null or detached fragment both server fields stay empty strings in the report.
		if (fragment != null && fragment.isAdded()) {
			// Keys end with the base URL, so each server keeps its own version and build; the
			// version comes from "JiraPrefs" while the build comes from CoreApp's preferences.
			SharedPreferences prefs = activity.getSharedPreferences("JiraPrefs", Context.MODE_PRIVATE);
			bruno = prefs.getString("jira-version-number" + asyncRestClient.getBaseUrl(), "");
			prefs = CoreApp.getSharedPreferences();
			brunoBuild = prefs.getString("jira-build-number" + asyncRestClient.getBaseUrl(), "");
		}

		// Sections are separated by line breaks and bold headings, and the result is inserted
		// after the user's body inside the HTML wrapper.
		return "<br/><br/><b>App Information</b><br/>Version : " + version + "<br/>Bundle : " + bundle
				+ "<br/><br/><b>Device Information</b><br/>Type : " + deviceType + "<br/>Android : " + androidVersion
				+ "<br/><br/><b>Jira Information</b><br/>Version : " + bruno + "<br/>Build : " + brunoBuild + "<br/>URL : " + brunoUrl;
	}

}
