/*
 * Builds the Forms section of an issue details list as an RxJava stream backed by a coroutine.
 * getItems launches a coroutine that checks the edit permission, reads the selectable forms once,
 * then collects the issue's form index entries and turns them into list items. These items are
 * framed by a separator, a header and, when permitted, an "Add form" footer. The subscriber gets
 * one list and then completion, and disposing the subscription cancels the coroutine. The footer's
 * click handler fills the shared forms picker provider with the issue's identifiers and pushes a
 * picker route on routerSubject.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory

import io.reactivex.Observable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.forms.FormsInteractor
import net.obrino.jiraconnectandroid.core.repository.forms.entity.AvailableForms
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormIndexEntry
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.PickerViewModel
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.FormsPickerProvider
import net.obrino.jiraconnectandroid.jiraconnect.R
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.PermissionsInteractor
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.Tab
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.FooterViewModel
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.FormsViewModel
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.HeaderViewModel
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.IViewModel
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.SeparatorViewModel
import net.obrino.jiraconnectandroid.jiraconnect.arch.utils.Router
import net.obrino.jiraconnectandroid.model.Issue
import retrofit2.HttpException

/**
 * formsProvider is one injected instance that every footer from this factory writes to, so its
 * fields hold the values of the latest click.
 */
class FormsSectionFactory @Inject constructor(
    private val formsInteractor: FormsInteractor,
    private val permissionsHelper: PermissionsInteractor,
    private val formsProvider: FormsPickerProvider
) : SectionFactory(6) {

    /**
     * Completes without a value, so this section adds no tab.
     */
    override fun getTabForSection(): Observable<Tab> = Observable.empty()

    private fun getFooter(
        issueKey: String,
        issueId: Int,
        projectId: String,
        requestType: String
    ): IViewModel {
        val footer = FooterViewModel(type = FooterViewModel.Type.Form)
        footer.headerText = "Add form"
        footer.iconRes = R.drawable.ic_add_circle_outline
        // Runs on each tap, writing the identifiers captured when the footer was built into
        // formsProvider before emitting a picker route with the GET_FORMS key and the "Add Form"
        // title.
        footer.onClick = {
            val route = Router(Unit::class.java)

            route.requestCode = Router.PICKER_REQUEST_CODE
            formsProvider.apply {

                // Written on every click because the provider is shared and an earlier click may
                // have left another issue's values here.
                this.issueKey = issueKey
                this.issueId = issueId
                this.projectId = projectId
                this.requestType = requestType

            }

            route.pickerProvider = formsProvider
            route.pickerConfig = PickerViewModel.Config(GET_FORMS, "Add Form")

            routerSubject.onNext(route)
        }
        return footer
    }

    /**
     * A null issue gives an empty Observable, so the section contributes nothing.
     */
    override fun getItems(issue: Issue?): Observable<MutableList<IViewModel>> {
        var job: Job? = null
        if (issue == null) return Observable.empty()
        // The cancellable cancels whatever job is stored when the subscription is disposed,
        // stopping the coroutine and its flow collection.
        return Observable.create { emitter ->
            emitter.setCancellable { job?.cancel() }
            issue.run {
                val issueKey = key.orEmpty()
                val issueId = id_
                val projectId = projectId.orEmpty()
                val serviceDeskRequestTypeKey = getServiceDeskRequestTypeKey().orEmpty()

                // GlobalScope ties this coroutine only to the emitter's cancellable and the
                // explicit job?.cancel() calls below, not to any screen scope.
                job = GlobalScope.launch {
                    // Decides only whether the footer is appended; form entries are shown either
                    // way.
                    val hasPermission = permissionsHelper.hasPermission("EDIT_ISSUES", permissions)

                    val footer = getFooter(
                        issueKey,
                        issueId,
                        projectId,
                        serviceDeskRequestTypeKey
                    )

                    // Stays null unless the selectable-forms call succeeds; after a failure, the
                    // section appears only if the issue already has form entries.
                    var forms: AvailableForms? = null

                    // first() suspends until the flow yields one result and ignores any later
                    // ones.
                    val result = formsInteractor.getSelectableForms(
                        issueKey,
                        issueId,
                        true
                    ).first()

                    if (result is Result.Success) {
                        forms = result.data
                    }

                    // Only the first value matters: Success returns after emitting, and every
                    // other result reaches the completion lines at the end of the lambda.
                    formsInteractor.getFormIndexEntries(
                        issue.key,
                        issue.id_,
                        true
                    ).collect { result ->

                        when (result) {

                            is Result.Success -> {
                                val iViewModels = convertToIViewModel(
                                    result.data,
                                    issue.key,
                                    issue.id_,
                                    issue.projectId
                                ).toMutableList()


                                // For example, 3 entries give separator, header, the 3 forms and,
                                // with permission, the footer; 0 entries with 2 available forms
                                // give separator, header and footer.
                                if (iViewModels.isNotEmpty() || forms?.available?.isNotEmpty() == true) {
                                    // Both inserts go to index 0, so the separator inserted second
                                    // ends up before the header.
                                    iViewModels.add(0, HeaderViewModel("Forms"))
                                    iViewModels.add(0, SeparatorViewModel())
                                    if (hasPermission) {
                                        iViewModels.add(footer)
                                    }
                                }

                                emitter.onNext(iViewModels)
                                emitter.onComplete()
                                job?.cancel()
                                return@collect
                            }

                            is Result.Error -> {
                                // A non-HTTP error yields null, and null is outside 200..299, so a
                                // network exception and a 404 both produce an empty list.
                                val code = (result.error as? HttpException)?.code()
                                if (code !in 200..299) {
                                    emitter.onNext(mutableListOf())
                                    emitter.onComplete()
                                    job?.cancel()
                                }
                            }

                            else -> Unit
                        }

                        // Every handled result closes the stream and stops the collecting job
                        emitter.onNext(mutableListOf())
                        emitter.onComplete()
                        job?.cancel()
                    }
                }
            }

        }
    }

    /**
     * Produces one FormsViewModel per entry in the same order, all sharing the issue identifiers;
     * the cast widens the element type so header, separator and footer can be added later.
     */
    private fun convertToIViewModel(
        indexEntries: List<FormIndexEntry>,
        issueKey: String,
        issueId: Int,
        projectId: String?
    ): List<IViewModel> {
        return indexEntries.map { entry ->
            FormsViewModel(
                formEntry =  entry,
                issueKey = issueKey,
                issueId = issueId,
                projectId = projectId
            ) as IViewModel
        }
    }

    /**
     * Completes without emitting, so this section has no custom issue items.
     */
    override fun getCustomIssueItems(): Observable<MutableList<IViewModel>> {
        return Observable.empty()
    }

    companion object {
        /**
         * Passed in the picker config built by the footer's click handler.
         */
        const val GET_FORMS = "GetForms"
    }
}
