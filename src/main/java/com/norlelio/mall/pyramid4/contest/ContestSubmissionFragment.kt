/*
 * Builds the contest answer screen for a contest id read from the fragment arguments, backed by a
 * ContestSubmissionViewModel made through its factory. Both answer inputs start hidden, and the
 * observed contest reveals the text field or the radio group depending on its type. Submit stays
 * disabled while the answer is empty. On success the participation is logged and
 * ContestSuccessFragment is pushed; on failure the outcome message is shown as a short toast.
 */
package com.norlelio.mall.pyramid4.contest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.analytics.AnalyticsMall
import com.norlelio.mall.pyramid4.databinding.FragmentContestSubmissionBinding
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.showSimpleToast

class ContestSubmissionFragment : Fragment() {

    private lateinit var binding: FragmentContestSubmissionBinding
    private lateinit var factory: ContestSubmissionViewModelFactory
    lateinit var viewModel: ContestSubmissionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireArguments throws if the fragment was created without arguments, so callers must
        // attach the contest id bundle.
        val args = ContestSubmissionsArgs(requireArguments())

        factory = ContestSubmissionViewModelFactory(args)
        // Scoped to this fragment, so the same view model and its answer survive configuration
        // changes; the factory hands the args to its constructor.
        viewModel = ViewModelProvider(this, factory)[ContestSubmissionViewModel::class.java]

        binding = FragmentContestSubmissionBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Both inputs stay hidden until the contest arrives; if it is null or neither text nor
        // yes/no, nothing becomes visible.
        binding.etAnswer.visibility = View.GONE
        binding.rgAnswer.visibility = View.GONE
        binding.iToolbar.tvTitle.text = getString(R.string.contest)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iToolbar.toolbar.setNavigationOnClickListener { getFindController()?.popFragment() }

        viewModel.contest.observe(viewLifecycleOwner) {
            when {
                it?.isText() == true ->
                    binding.etAnswer.visibility = View.VISIBLE

                it?.isYNQ() == true ->
                    binding.rgAnswer.visibility = View.VISIBLE
            }
        }

        // The view model starts the answer as an empty string, so submit begins disabled.
        viewModel.answer.observe(viewLifecycleOwner) { binding.btnSubmit.isEnabled = !it.isNullOrEmpty() }

        binding.btnSubmit.setOnClickListener {
            viewModel.submitContest { outcome ->
                when (outcome) {
                    is Outcome.Success -> {
                        AnalyticsMall.logContestParticipated(viewModel.contest.value)
                        getFindController()?.pushFragment(ContestSuccessFragment())
                    }

                    is Outcome.Failure -> {
                        showSimpleToast(outcome.message, Toast.LENGTH_SHORT)
                    }
                }
            }
        }
    }
}
