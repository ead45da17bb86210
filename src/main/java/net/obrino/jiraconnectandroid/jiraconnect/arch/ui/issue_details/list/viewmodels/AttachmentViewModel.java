/*
 * Holds the attachment list shown for an issue, with a placeholder entry in front, plus the
 * actions interactor the row uses.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels;

import java.util.ArrayList;
import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueActionsInteractor;
import net.obrino.jiraconnectandroid.model.Attachment;

public class AttachmentViewModel extends IViewModel {
    private List<Attachment> attachmentList = new ArrayList<>();
    private IssueActionsInteractor actions;

    public AttachmentViewModel(List<Attachment> attachmentList) {
        // The placeholder is marked only by its mime type. It is inserted at index 0 so that it
        // comes before the copied attachments.
        Attachment item = new Attachment();
        item.setMimeType("add_picker_mime");

        this.attachmentList.addAll(attachmentList);
        this.attachmentList.add(0, item);
    }

    /**
     * Stores the given list as it is, without putting the placeholder in front.
     */
    public void setAttachmentList(List<Attachment> attachmentList) {
        this.attachmentList = attachmentList;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Attachment> getItems() {
        return this.attachmentList;
    }

    public AttachmentViewModel setActionInteractor(IssueActionsInteractor actions) {
        this.actions = actions;
        return this;
    }

    public IssueActionsInteractor getActions() {
        return actions;
    }

    @Override
    public boolean isPickEnabled() {
        return false;
    }
}
