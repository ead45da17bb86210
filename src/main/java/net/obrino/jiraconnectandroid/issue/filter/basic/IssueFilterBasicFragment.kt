/*
 * Hosts the basic issue-filter editor: an injected presenter drives this view through the
 * contract, and user actions are forwarded back to it. Filter components the presenter supplies
 * are split by type: pickable ones go to a list emitter, sort options each get their own emitter,
 * and a typing component is bound to a separate edit-text adapter. A particle system joins the
 * pickable items, a static separator and the sort-option emitters into one recycler list. Setup
 * must run in order: injection in onAttach, emitters in onCreate, then the view adapter and
 * presenter.setView in onViewCreated.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.utils.android.FragmentUtils
import net.obrino.jiraconnectandroid.core.utils.particles.DeferredGroupEmitter
import net.obrino.jiraconnectandroid.core.utils.particles.GroupEmitter
import net.obrino.jiraconnectandroid.core.utils.particles.MultiParticleEmitter
import net.obrino.jiraconnectandroid.core.utils.particles.ParticleRecyclerAdapter
import net.obrino.jiraconnectandroid.core.utils.particles.ParticleSystem
import net.obrino.jiraconnectandroid.core.utils.particles.StaticParticleEmitter
import net.obrino.jiraconnectandroid.core.xmlUi.picker.Picker
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.issue.databinding.IssueFilterBasicFragmentBinding
import net.obrino.jiraconnectandroid.issue.filter.basic.components.PickableFieldFilterComponent
import net.obrino.jiraconnectandroid.issue.filter.basic.components.SortOptionFilterComponent
import net.obrino.jiraconnectandroid.issue.filter.basic.components.TypingFieldFilterComponent
import net.obrino.jiraconnectandroid.issue.filter.basic.emitters.SortOptionFilterComponentEmitter
import net.obrino.jiraconnectandroid.issue.filter.basic.renderers.PickableEditingItemRenderer
import net.obrino.jiraconnectandroid.issue.filter.basic.renderers.TypedEditingViewAdapter
import net.obrino.jiraconnectandroid.issue.filter.core.IssueFilterEditorFragment

class IssueFilterBasicFragment : Fragment(),
    IssueFilterEditorFragment,
    IssueFilterBasicContract.View {
    @Inject
    lateinit var presenter: IssueFilterBasicContract.Presenter

    /**
     * The parent must implement this; each route method looks it up through FragmentUtils.onHost
     * at call time rather than caching it.
     */
    interface Host {
        fun onBasicFilterChanged(jql: String?)
        fun onBasicFilterNavigateAdvanceMode(jql: String?)
        fun onBasicFilterNavigatePreviousMode()
    }

    /**
     * Each state makes exactly one of the progress, main and error containers visible.
     */
    enum class State {
        InProgress, Displayed, Error
    }

    /**
     * Set in onCreateView; every later use goes through binding?.apply, so view work is skipped
     * whenever it is null.
     */
    private var binding: IssueFilterBasicFragmentBinding? = null

    /**
     * Created once per fragment instance, so it is kept across view recreation and reattached to
     * the recycler in onViewCreated.
     */
    private val scrollableComponentsAdapter = ParticleRecyclerAdapter()

    private lateinit var pickableFieldComponentsEmitter: MultiParticleEmitter<PickableFieldFilterComponent<*>>
    private lateinit var sortOptionComponentsGroupEmitter: DeferredGroupEmitter<SortOptionFilterComponent>
    /**
     * Assigned only in onViewCreated, so any show call that reaches it before the view exists
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var typingFieldComponentViewAdapter: TypedEditingViewAdapter<TypingFieldFilterComponent>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens before onCreate, so the presenter field is set before any callback
        // built below can run.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Items are keyed by the hash of the component id, the same key updateItem uses in
        // showFilterComponentChanged, so both must change together. Content is compared by the
        // component's own hashCode.
        pickableFieldComponentsEmitter = MultiParticleEmitter(
            identify = { it.id.hashCode() },
            describeContent = { it.hashCode() },
            rendererFactory = {
                PickableEditingItemRenderer(
                    clickCallback = { presenter.clickComponentValuePicker(it) }
                )
            }
        )
        // Each posted sort-option component gets its own emitter, with the picker callback and the
        // toggle callback both sent to the presenter.
        sortOptionComponentsGroupEmitter = DeferredGroupEmitter { component -> SortOptionFilterComponentEmitter(component, { presenter.clickComponentValuePicker(it) }, { presenter.clickComponentToggle(it) }) }

        // Particles are produced in group order (pickables, separator layout, sort options), and
        // each new list replaces the adapter's particles.
        ParticleSystem(GroupEmitter(
            pickableFieldComponentsEmitter,
            StaticParticleEmitter(R.layout.issue_filter_basic_order_by_separator),
            sortOptionComponentsGroupEmitter
        )) { newParticles ->
            scrollableComponentsAdapter.setParticles(newParticles)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the returned root is attached by the fragment framework.
        IssueFilterBasicFragmentBinding.inflate(inflater).also { binding = it }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            issueFilterBasicScrollableComponents.adapter = scrollableComponentsAdapter

            // Edits in the text field are forwarded to the presenter with the component, the text
            // and the adapter's flag.
            typingFieldComponentViewAdapter = TypedEditingViewAdapter(issueFilterBasicEditTextComponent) { component, text, flag ->
                presenter.clickComponentEdited(component, text, flag)
            }

            issueFilterBasicModeToggle.setOnClickListener {
                presenter.clickAdvanceFilter()
            }
            issueFilterBasicErrorBack.setOnClickListener {
                presenter.clickBack()
            }
        }
        // Called last so that the listeners and the typing adapter exist before the presenter can
        // call back into the view.
        presenter.setView(this, viewLifecycleOwner.lifecycle, savedInstanceState)

    }

    override fun updateEditorWithErrorHandling(jql: String?) {
        // Passes true here, while tryUpdateEditor passes false for the same JQL update.
        presenter.clickUpdateFromJql(jql, true)
    }

    override fun tryUpdateEditor(jql: String?) {
        presenter.clickUpdateFromJql(jql, false)
    }

    override fun focusEditor() {
        presenter.clickFocusEditor()
    }

    override fun routePicker(picker: Picker) {
        // requireActivity throws if the fragment is no longer attached.
        picker.show(requireActivity())
    }

    override fun routeSearch(jql: String) {
        FragmentUtils.onHost(this, Host::class.java).onBasicFilterChanged(jql)
    }

    override fun routeAdvanceMode(jql: String) {
        FragmentUtils.onHost(this, Host::class.java).onBasicFilterNavigateAdvanceMode(jql)
    }

    override fun routePreviousMode() {
        FragmentUtils.onHost(this, Host::class.java).onBasicFilterNavigatePreviousMode()
    }

    private fun showFilterComponentsState(state: State) {
        binding?.apply {
            when (state) {
                State.InProgress -> {
                    issueFilterBasicProgress.visibility = View.VISIBLE
                    issueFilterBasicMainContainer.visibility = View.GONE
                    issueFilterBasicErrorContainer.visibility = View.GONE
                }
                State.Displayed -> {
                    issueFilterBasicProgress.visibility = View.GONE
                    issueFilterBasicMainContainer.visibility = View.VISIBLE
                    issueFilterBasicErrorContainer.visibility = View.GONE
                }
                State.Error -> {
                    issueFilterBasicProgress.visibility = View.GONE
                    issueFilterBasicMainContainer.visibility = View.GONE
                    issueFilterBasicErrorContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun showFilterComponentsProgress() {
        showFilterComponentsState(State.InProgress)
    }

    /**
     * Both emitters are cleared and rebuilt on every call. The typing adapter is not cleared, so
     * it keeps its previous component when the list has none, and the last typing component wins
     * when there are several. Component types not matched by the when are ignored.
     */
    override fun showFilterComponents(components: List<FilterComponent>) {
        showFilterComponentsState(State.Displayed)

        pickableFieldComponentsEmitter.clear()
        sortOptionComponentsGroupEmitter.clear()
        components.forEach { component ->
            when (component) {
                is PickableFieldFilterComponent<*> -> {
                    pickableFieldComponentsEmitter.addItem(component)
                }
                is SortOptionFilterComponent -> {
                    sortOptionComponentsGroupEmitter.postEmitter(component)
                }
                is TypingFieldFilterComponent -> {
                    typingFieldComponentViewAdapter.setTypedEditingComponent(component)
                }
            }
        }
    }

    override fun showFilterComponentChanged(component: FilterComponent) {
        when (component) {
            is PickableFieldFilterComponent<*> -> {
                // Only the key is passed, so the emitter re-reads and re-describes its stored item
                // with that id.
                pickableFieldComponentsEmitter.updateItem(itemId = component.id.hashCode())
            }
            is SortOptionFilterComponent -> {
                // The emitter is matched by class and component id. If none matches, the safe call
                // makes this a no-op.
                sortOptionComponentsGroupEmitter.findEmitter(
                    SortOptionFilterComponentEmitter::class.java
                ) { it.getComponentId() == component.id }?.setComponent(component)
            }
            is TypingFieldFilterComponent -> {
                // Typing components are simply rebound, because only one is held.
                typingFieldComponentViewAdapter.setTypedEditingComponent(component)
            }
        }
    }

    override fun showFilterComponentsJqlInvalid() {
        showFilterComponentsState(State.Error)
    }

    override fun showTypedComponentInFocus() {
        // Focus is forced on the edit text held by the typing adapter.
        typingFieldComponentViewAdapter.forceFocus()
    }
}
