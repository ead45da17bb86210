/*
 * Shows a service desk's queues. Once the view exists, it reads the service desk key and id from
 * the fragment arguments, shows the key in a text view, and passes both to the view model. Every
 * item list the view model emits then goes to a Groupie adapter that backs the RecyclerView. The
 * arguments it reads are the last bundle passed to isEnabled, or whatever the fragment was created
 * with.
 */
package net.obrino.jiraconnectandroid.jiraconnect.serviceDesk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.xmlUi.BaseFragment
import net.obrino.jiraconnectandroid.core.xmlUi.components.IEnabled
import net.obrino.jiraconnectandroid.core.xmlUi.views.setTextOrIgnore
import net.obrino.jiraconnectandroid.jiraconnect.R
import net.obrino.jiraconnectandroid.jiraconnect.databinding.FragmentServiceDeskBinding

class ServiceDeskFragment : BaseFragment(R.layout.fragment_service_desk), IEnabled {

    @Inject lateinit var viewModelFactory: ServiceDeskViewModel.Factory
    override val viewModel: ServiceDeskViewModel by viewModels { viewModelFactory }

    private var binding: FragmentServiceDeskBinding? = null
    internal val adapter = GroupAdapter<GroupieViewHolder>()

    override fun onAttach(context: Context) {
        // Injection runs first so that viewModelFactory is set before the lazy viewModels delegate
        // first reads it in checkArguments.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentServiceDeskBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkArguments()
        initBindings()
        initViews()
    }

    private fun checkArguments() {
        val serviceDeskKey = arguments?.getString("serviceDeskKey")?.uppercase(Locale.getDefault())
        // A stored id of -1 also comes back as null, so -1 can never reach initData as a real id.
        val serviceDeskId = arguments?.getNullableInt("serviceDeskId")

        binding?.sdProjectText?.setTextOrIgnore(serviceDeskKey)

        viewModel.initData(serviceDeskKey, serviceDeskId)
    }

    // -1 marks a missing value
    private fun Bundle.getNullableInt(key: String): Int? =
            getInt(key, -1).let { if (it != -1) it else null }

    private fun initViews() {
        // The cast assumes the layout's animator is a SimpleItemAnimator. Turning off change
        // animations stops items cross-fading on each adapter update.
        binding?.let {
            it.queuesListView.adapter = adapter
            (it.queuesListView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
        }
    }

    private fun initBindings() {
        // Collection suspends while the view is not resumed and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.items.collect { adapter.update(it) }
        }
    }

    override suspend fun isEnabled(args: Bundle): Boolean {
        this.arguments = args
        // A bundle without the flag counts as false.
        return args.getBoolean("isServiceDesk", false)
    }
}
