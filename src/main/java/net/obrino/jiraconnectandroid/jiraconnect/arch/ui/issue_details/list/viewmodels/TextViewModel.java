/*
 * A text row, plain or HTML, that can be edited through its field key. It also carries the issue
 * and actions interactor for the view.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels;

import android.text.TextUtils;

import io.reactivex.Observable;

import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueActionsInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.model.Issue;

public class TextViewModel extends IMutable {
    public String text;
    public boolean isHtml;
    private Issue issue;
    private IssueActionsInteractor actionInteractor;

    public TextViewModel(String text, boolean isHtml, String key) {
        this.text = text;
        this.isHtml = isHtml;
        // onItemClicked opens the picker only with a non-null key, even though isPickEnabled()
        // always reports true.
        setFieldKey(key);
    }

    public TextViewModel(String text, String key) {
        this(text, false, key);
    }

    @Override
    public Observable<? extends IMutable> updateValues(DataHelper.Data data, IssueInteractor issueInteractor) {

        String newText = data.getMap().get("text");
        // Only a non-empty "text" replaces the shown text. The full map still becomes the
        // selection through the base method.
        if (!TextUtils.isEmpty(newText)) {
            this.text = newText;
        }

        return super.updateValues(data, issueInteractor);
    }

    public void setActionInteractor(IssueActionsInteractor actions){
        this.actionInteractor = actions;
    }

    public IssueActionsInteractor getActionInteractor() {
        return this.actionInteractor;
    }

    public void setIssue(Issue issue) {
        this.issue = issue;
    }

    public Issue getIssue() {
        return issue;
    }

    @Override
    public boolean isPickEnabled() {
        return true;
    }
}
