/*
 * Turns the issue's attachments into a section holding a single AttachmentViewModel that carries
 * the whole attachment list and the interactor's actions. The section has no tab of its own, so
 * getTabForSection completes without emitting.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.Tab;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.AttachmentViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.IViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.utils.Router;
import net.obrino.jiraconnectandroid.model.Attachment;
import net.obrino.jiraconnectandroid.model.Issue;

class AttachmentSectionFactory extends SectionFactory {

    public AttachmentSectionFactory(int priority, Subject<Router> routerSubject, IssueInteractor interactor) {
        super(priority, routerSubject, interactor);
    }

    @Override
    protected Observable<Tab> getTabForSection() {
        return Observable.empty();
    }

    @Override
    protected Observable<List<IViewModel>> getItems(Issue issue) {
        // Maybe.fromCallable completes empty when getAttachments returns null, which gives an
        // empty list. Any non-null list, even an empty one, becomes exactly one model: five
        // attachments, for example, yield a one-element list.
        return Maybe.fromCallable(issue::getAttachments)
                .flatMapObservable(this::transformData)
                .toList()
                .toObservable();
    }

    public AttachmentSectionFactory(int priority) {
        super(priority);
    }

    private Observable<IViewModel> transformData(List<Attachment> attachments) {
        return Observable.just(new AttachmentViewModel(attachments).setActionInteractor(interactor.getActions()));
    }
}
