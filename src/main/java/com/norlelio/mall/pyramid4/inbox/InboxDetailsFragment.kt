/*
 * Shows one inbox message: the arguments build the view model through its factory, data binding
 * renders its fields, and observers log the view and set up the participate button. Tapping that
 * button passes the content's action link to processScheme, and the toolbar's back arrow pops the
 * screen.
 */
package com.norlelio.mall.pyramid4.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.analytics.AnalyticsInbox
import com.norlelio.mall.pyramid4.databinding.FragmentInboxDetailsBinding
import com.norlelio.mall.pyramid4.tools.processScheme
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class InboxDetailsFragment : Fragment() {
    private lateinit var binding: FragmentInboxDetailsBinding
    private lateinit var viewModel: InboxDetailsViewModel
    private lateinit var factory: InboxDetailsViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws if the fragment has no arguments; InboxFragment supplies them
        // with toBundle.
        val args: InboxDetailsArgs = InboxDetailsArgs(requireArguments())
        factory = InboxDetailsViewModelFactory(args)
        viewModel = ViewModelProvider(this, factory).get(InboxDetailsViewModel::class.java)
        binding = FragmentInboxDetailsBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iToolbar.toolbar.setNavigationOnClickListener {
            getFindController()?.popFragment()
        }
        // Runs on every emission of message, so any repository update logs the view again.
        viewModel.message.observe(viewLifecycleOwner) {
            AnalyticsInbox.logInboxViewed(it)
        }
        viewModel.content.observe(viewLifecycleOwner) {
            binding.ivImage.isVisible = !it?.media.isNullOrEmpty()
            binding.btnParticipate.isVisible = !it?.actionUrl.isNullOrEmpty()
            val actionUri = it?.actionUrl?.toUri()
            // The button shows whenever a link exists but is enabled only when isValid accepts it,
            // so a link with an unknown host stays visible but disabled.
            binding.btnParticipate.isEnabled = viewModel.isValid(actionUri)
        }
        binding.btnParticipate.setOnClickListener {
            // Reads the content at click time rather than reusing the value the observer saw.
            val actionUri = viewModel.content.value?.actionUrl?.toUri()
            processScheme(actionUri)
        }
    }
}
