/*
 * Handles user actions on an issue and opens its attachments. Watch and vote toggles, watcher list
 * edits and approval decisions are passed to an injected REST repository. Attachments are
 * downloaded through an injected attachment repository and then handed to an external viewer
 * through an ACTION_VIEW intent. Both repositories are set by field injection after the
 * no-argument constructor runs, so they must be assigned before any method is called.
 * openAttachmentbyThumb finds matching attachments and passes each one to openAttachment.
 * openAttachmentUri runs the same viewer-launch steps for a URI the caller already has.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.CoreApp;
import net.obrino.jiraconnectandroid.core.entity.Identifier;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.AttachmentRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.IssueActionsRestRepository;
import net.obrino.jiraconnectandroid.model.Issue;

public class IssueActionsInteractor {
    @Inject
    IssueActionsRestRepository actionsRestRepository;
    @Inject
    AttachmentRepository attachmentRepository;

    @Inject
    public IssueActionsInteractor(){ }

    /**
     * isWatching is the current state, so the call flips it: true sends stopWatchingIssue and
     * false sends startWatchingIssue.
     */
    public Single<Boolean> watchAction(String issueKey, boolean isWatching){
        return isWatching ? actionsRestRepository.stopWatchingIssue(issueKey)
                : actionsRestRepository.startWatchingIssue(issueKey);
    }

    /**
     * hasVoted is the current state and is inverted the same way: true removes the vote and false
     * adds one.
     */
    public Single<Boolean> voteAction(String issueKey, boolean hasVoted){
        return hasVoted ? actionsRestRepository.removeVote(issueKey)
                : actionsRestRepository.voteForIssue(issueKey);
    }

    public Completable addWatchers(List<String> names, String issueKey){
        return actionsRestRepository.addWatchers(names, issueKey);
    }

    public Completable deleteWatchers(List<String> names, String issueKey){
        return actionsRestRepository.deleteWatchers(names, issueKey);
    }

    public void openAttachmentbyThumb(Context context, Issue issue, String thumbUrl) {
        // An attachment matches if either its full URL or its thumbnail URL equals thumbUrl. Every
        // match is opened, so duplicate URLs open several downloads, and no match does nothing.
        Observable.fromIterable(issue.getAttachments())
                .filter(it -> TextUtils.equals(it.getAttachmentURL(), thumbUrl)
                        || TextUtils.equals(it.getThumbnailURL(), thumbUrl))
                .subscribe(it -> openAttachment(context, it.getAttachmentURL(), it.getAttachmentName(), it.getMimeType()));

    }

    public void openAttachment(Context context, String url, String name, String mimeType) {
        LogUtilities.log("loading attachment url= %s, attachmentName= %s, mimeType= %s", url, name, mimeType);
        // The progress callback only logs the value it receives; the listener below handles the
        // outcome of the download.
        attachmentRepository.downloadFile(
                context,
                url,
                name,
                (i -> LogUtilities.log("persentage = " + i)),
                new AttachmentRepository.FileDownloadListener() {
                    @Override
                    public void success(Uri fileUri) {
                        Intent newIntent = new Intent();
                        newIntent.setAction(Intent.ACTION_VIEW);
                        newIntent.setDataAndType(fileUri, mimeType);
                        // The intent flag covers the activity that is started. The loop below also
                        // grants read and write access on fileUri to every package whose
                        // activities can handle this intent under MATCH_DEFAULT_ONLY, using the
                        // application context.
                        newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        PackageManager pManager = MyApplication.getContext().getPackageManager();
                        List<ResolveInfo> resInfoList = pManager.queryIntentActivities(newIntent, PackageManager.MATCH_DEFAULT_ONLY);
                        for (ResolveInfo resolveInfo : resInfoList) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            MyApplication.getContext().grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }

                        // If no installed activity handles this data and MIME type, startActivity
                        // throws ActivityNotFoundException, and the user sees a toast instead.
                        try {
                            context.startActivity(newIntent);
                        } catch (ActivityNotFoundException e) {
                            LogUtilities.log("no activity is found to open attachment, mimeType=%s", mimeType);
                            // The toast is posted to the main looper so it is shown on the UI
                            // thread, whichever thread delivered the success callback.
                            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(CoreApp.getContext(), MyApplication.getStringByRes(R.string.unknown_mimetype_error_message), Toast.LENGTH_LONG).show());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        LogUtilities.log("attachment loading failure, "+e.getMessage());
                        // Unlike the success path, the failure toast uses the caller's context and
                        // shows the throwable's localized message.
                        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_LONG).show());
                    }
                }
        );
    }

    /**
     * Same grant-and-launch sequence as the success callback in openAttachment, but there is no
     * download step; fileUri must already point at readable content.
     */
    public void openAttachmentUri(Context context,Uri fileUri, String mimeType) {
        Intent newIntent = new Intent();
        newIntent.setAction(Intent.ACTION_VIEW);
        newIntent.setDataAndType(fileUri, mimeType);
        newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        PackageManager pManager = MyApplication.getContext().getPackageManager();
        List<ResolveInfo> resInfoList = pManager.queryIntentActivities(newIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            MyApplication.getContext().grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        try {
            context.startActivity(newIntent);
        } catch (ActivityNotFoundException e) {
            LogUtilities.log("no activity is found to open attachment, mimeType=%s", mimeType);
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(CoreApp.getContext(), MyApplication.getStringByRes(R.string.unknown_mimetype_error_message), Toast.LENGTH_LONG).show());
        }
    }

    /**
     * Delegates directly; the Completable comes unchanged from the repository.
     */
    public Completable submitApprovalDecision(Identifier id, String decision) {
        return actionsRestRepository.submitApprovalDecision(id, decision);
    }
}
