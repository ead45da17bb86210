package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels;

import android.text.TextUtils;

import io.reactivex.Observable;

import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;

/**
 * Description row whose HTML needs a web view. Editing it works as for TextViewModel: the edited
 * "text" replaces the shown HTML.
 */
public class WebViewModel extends IMutable {

    private String html;

    public WebViewModel(String html) {
        super("description");
        this.html = html;
    }

    public String getHtml() {
        return html;
    }

    @Override
    public Observable<? extends IMutable> updateValues(DataHelper.Data data, IssueInteractor issueInteractor) {
        String newText = data.getMap().get("text");
        if (!TextUtils.isEmpty(newText)) {
            this.html = newText;
        }
        return super.updateValues(data, issueInteractor);
    }

    @Override
    public boolean isPickEnabled() {
        return isPickEnabled;
    }
}
