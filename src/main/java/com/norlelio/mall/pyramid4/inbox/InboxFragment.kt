/*
 * Lists inbox messages in a recycler view and shows an empty-state label when the list is null or
 * empty. Tapping a message pushes the details screen with that message's id, then asks the view
 * model to mark it read.
 */
package com.norlelio.mall.pyramid4.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.databinding.FragmentInboxBinding
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class InboxFragment : Fragment() {
    private lateinit var binding: FragmentInboxBinding
    private lateinit var viewModel: InboxViewModel
    /**
     * Created along with the fragment, so the same adapter outlives view recreation and is
     * attached again in onCreateView.
     */
    private val adapter: InboxRecyclerAdapter = InboxRecyclerAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(InboxViewModel::class.java)
        binding = FragmentInboxBinding.inflate(inflater, container, false)
        binding.rvMessages.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.messages.observe(viewLifecycleOwner) {
            binding.tvEmptyState.isVisible = it.isNullOrEmpty()
            adapter.submitList(it)
        }
        adapter.setOnItemClickListener { message ->
            val fragment = InboxDetailsFragment()
            // The id travels in the Bundle, and InboxDetailsFragment rebuilds InboxDetailsArgs
            // from it.
            fragment.arguments = InboxDetailsArgs(message.messageId).toBundle()
            getFindController()?.pushFragment(fragment)
            // Runs even when getFindController returns null and no screen is pushed.
            viewModel.updateRead(message)
        }
    }
}
