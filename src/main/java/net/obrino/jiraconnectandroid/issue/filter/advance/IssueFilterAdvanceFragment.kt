/*
 * Fragment that holds the advanced JQL text editor. It passes edits, cursor moves, focus changes,
 * the search key and suggestion taps to the injected presenter, and it shows what the presenter
 * sends back: JQL text, a list of suggestions, or input rewritten by a chosen suggestion. The
 * suggestion pipeline is built once in onCreate, and onCreateView attaches it to the list and
 * wires the listeners. onViewCreated then gives the presenter this view and the view lifecycle.
 * Searches and switches to basic mode leave through the Host interface.
 */
package net.obrino.jiraconnectandroid.issue.filter.advance

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.utils.android.FragmentUtils
import net.obrino.jiraconnectandroid.core.utils.particles.ItemRenderer
import net.obrino.jiraconnectandroid.core.utils.particles.MultiParticleEmitter
import net.obrino.jiraconnectandroid.core.utils.particles.ParticleRecyclerAdapter
import net.obrino.jiraconnectandroid.core.utils.particles.ParticleSystem
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.issue.databinding.IssueFilterAdvanceFragmentBinding
import net.obrino.jiraconnectandroid.issue.filter.core.IssueFilterEditorFragment

class IssueFilterAdvanceFragment : Fragment(),
    IssueFilterAdvanceContract.View,
    IssueFilterEditorFragment {

    /**
     * Null until onCreateView runs, and every use goes through a safe call, so presenter calls
     * that arrive without a view do nothing.
     */
    private var binding: IssueFilterAdvanceFragmentBinding? = null

    @Inject
    lateinit var presenter: IssueFilterAdvanceContract.Presenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting in onAttach sets the presenter before onCreate and onCreateView, whose
        // listeners call it.
        AndroidSupportInjection.inject(this)
    }

    private lateinit var suggestionsEmitter: MultiParticleEmitter<FilterSuggestion>
    private val suggestionsAdapter: ParticleRecyclerAdapter = ParticleRecyclerAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate rather than onCreateView, so the emitter and adapter belong to the
        // fragment instance and are reused when the view is recreated. Items are identified by the
        // hash of their value, and their content is compared through getContextHash.
        suggestionsEmitter =
            MultiParticleEmitter(
                identify = { it.value.hashCode() },
                describeContent = { it.getContextHash() },
                rendererFactory = {
                    object : ItemRenderer<FilterSuggestion>() {

                        override fun onCreateItemView(inflater: LayoutInflater, parent: ViewGroup): View {
                            return inflater
                                .inflate(R.layout.issue_filter_advance_suggestion_item, parent, false)
                                .apply {
                                    setOnClickListener {
                                        // Reads the renderer's item when the row is clicked, not
                                        // when the row is inflated, so a recycled row reports the
                                        // suggestion it shows now.
                                        presenter.clickSuggestion(item)
                                    }
                                }
                        }

                        override fun onRenderItem(item: FilterSuggestion) {
                            // A row root that is not a TextView is left unchanged.
                            view.let {
                                (it as? TextView)?.text = item.displayValue
                            }
                        }
                    }
                }
            )

        // The returned system is not stored. Its output sends the emitter's particles to the
        // adapter's setParticles.
        ParticleSystem(
            root = suggestionsEmitter,
            output = suggestionsAdapter::setParticles
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = IssueFilterAdvanceFragmentBinding.inflate(inflater)
        binding?.let { binding ->
            binding.issueFilterAdvanceSuggestionsList.let {
                it.adapter = suggestionsAdapter
            }
            binding.issueFilterAdvanceModeToggle.setOnClickListener { presenter.clickBasicMode() }
            binding.issueFilterAdvanceJqlText.let {
                it.imeOptions = EditorInfo.IME_ACTION_SEARCH
                // The focus check keeps selection changes on an unfocused field from reaching the
                // presenter.
                it.selectionChangesCallback = { start, text ->
                    if (it.hasFocus()) {
                        presenter.clickReadJqlInput(text, start)
                    }
                }
                it.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {}

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Example: typing one character at index 5 gives start 5 and count 1, so
                        // the presenter gets cursor 6.
                        if (it.hasFocus()) {
                            // the cursor sits right after the inserted text
                            presenter.clickReadJqlInput(s?.toString(), start + count)
                        }
                    }
                })
                it.setOnFocusChangeListener { view, isFocused ->
                    if (isFocused) {
                        // Gaining focus reports the current text and cursor, so the presenter can
                        // react before any edit. Losing focus tells the presenter instead.
                        presenter.clickReadJqlInput(it.text.toString(), it.selectionStart)
                    } else {
                        presenter.clickOutOfFocus()
                    }
                }
                it.setOnEditorActionListener { v, actionId, event ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_SEARCH -> {
                            // Clearing focus fires the focus listener, so clickOutOfFocus runs
                            // before clickSearch. The keyboard is then hidden through the field's
                            // window token.
                            v.apply {
                                clearFocus()
                                ContextCompat.getSystemService(context, InputMethodManager::class.java)
                                    ?.hideSoftInputFromWindow(windowToken, 0)
                            }
                            presenter.clickSearch()
                            // Returning true consumes the search action. Any other action returns
                            // false and keeps its default handling.
                            true
                        }
                        else -> false
                    }
                }
            }
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called once the view exists, so the presenter's show calls find a binding. The view
        // lifecycle and saved state let the presenter follow this view's lifetime.
        presenter.setView(
            this,
            viewLifecycleOwner.lifecycle,
            savedInstanceState
        )
    }

    override fun updateEditorWithErrorHandling(jql: String?) {
        presenter.clickUpdateJqlExternally(jql)
    }

    override fun focusEditor() {
        binding?.issueFilterAdvanceJqlText?.requestFocus()
    }

    override fun routeSearch(jql: String?) {
        // The current JQL goes to the Host that FragmentUtils.onHost finds for this fragment.
        FragmentUtils.onHost(this, Host::class.java)
            .onAdvanceFilterChanged(jql)
    }

    override fun routeBasicMode(jql: String?) {
        FragmentUtils.onHost(this, Host::class.java)
            .onAdvanceFilterNavigateBasicMode(jql)
    }

    override fun showJql(jql: String?) {
        binding?.issueFilterAdvanceJqlText?.setText(jql)
    }

    override fun showSuggestions(suggestions: List<FilterSuggestion>) {
        // The whole list is handed over with the "replace" tag, not as a change to the current
        // list.
        suggestionsEmitter.replaceItems(suggestions, "replace")
    }

    override fun showJqlChanged(filterSuggestion: FilterSuggestion) {
        // replaceInput yields a pair of query and cursor. The selection is set after setText
        // because setText moves the cursor. If the field has focus, setText also reports the new
        // text to the presenter through onTextChanged.
        filterSuggestion.replaceInput().let { (query, cursor) ->
            binding?.issueFilterAdvanceJqlText?.let {
                it.setText(query)
                it.setSelection(cursor)
            }
        }
    }

    /**
     * Implemented by whatever FragmentUtils.onHost finds for this fragment. It receives searches
     * and requests to switch to basic mode, each with the current JQL.
     */
    interface Host {

        fun onAdvanceFilterChanged(jql: String?)

        fun onAdvanceFilterNavigateBasicMode(jql: String?)
    }
}
