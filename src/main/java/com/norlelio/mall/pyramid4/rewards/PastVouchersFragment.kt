/*
 * Shows the user's past vouchers in a pull-to-refresh list and shows an alert with the voucher
 * name and id when a row is tapped. onCreateView must run first, because it sets viewModel and
 * binding, which onViewCreated then uses. Each new view asks the view model to reload, and the
 * spinner is cleared in the reload callback. The list itself is drawn when the expiredVouchers
 * LiveData emits, and the fragment then reads the view model's combined redeemed and expired list.
 */
package com.norlelio.mall.pyramid4.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.databinding.FragmentPastVouchersBinding
import com.norlelio.mall.pyramid4.tools.VerticalSpacingItemDecoration
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.showSimpleAlert
import java.util.concurrent.atomic.AtomicBoolean

class PastVouchersFragment : Fragment() {
    private lateinit var viewModel: PastVouchersViewModel
    lateinit var binding: FragmentPastVouchersBinding
    /**
     * The adapter belongs to the fragment rather than the view, so its items and click listener
     * are kept when the view is rebuilt and attached again.
     */
    private val adapter = CollectedVoucherRecyclerAdapter()
    /**
     * The flag belongs to the fragment instance, so it outlives view recreation, such as a return
     * from the back stack.
     */
    private var isCreated = AtomicBoolean(false)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once for each fragment instance, not each time the view is rebuilt.
        this.logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        //--------------------
        // VIEW MODEL
        //--------------------
        viewModel = ViewModelProvider(this).get(PastVouchersViewModel::class.java)

        //--------------------
        // BINDING
        //--------------------
        binding = FragmentPastVouchersBinding.inflate(inflater, container, false)

        //--------------------
        // UI
        //--------------------
        binding.rvVouchers.adapter = adapter
        // A new binding is made on each onCreateView, so each RecyclerView gets exactly one
        // spacing decoration.
        binding.rvVouchers.addItemDecoration(VerticalSpacingItemDecoration(16f))

        //--------------------
        // LOAD DATA
        //--------------------
        // SET REFRESH ONLY WHEN FIRST CREATED
        binding.srLayout.isRefreshing = isCreated.compareAndSet(false, true)

        // The spinner is cleared whatever the outcome.
        viewModel.getMyVouchers {
            binding.srLayout.isRefreshing = false
        }

        return binding.root
    }

    /**
     * Only expiredVouchers is observed, so a change to the redeemed vouchers alone doesn't redraw
     * the list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //---------------
        // ROLL TO REFRESH
        //----------------------
        //   USER RE-LOAD DATA
        //----------------------
        binding.srLayout.setOnRefreshListener {
            // A pull gesture reloads the vouchers, and the callback stops the spinner.
            viewModel.getMyVouchers {
                binding.srLayout.isRefreshing = false
            }
        }


        //----------------------- EXPIRED -----------------------
        //--------------------
        // OBSERVE EXPIRED
        //--------------------
        // This will trigger when completed,
        // So we can populate the list
        viewModel.expiredVouchers.observe(viewLifecycleOwner) {

            // Hide empty state if items
            binding.tvEmptyState.isGone = viewModel.completeList.isNotEmpty()

            // Show the entire list
            adapter.submitList(viewModel.completeList)
        }


        //----------------------
        // LIST CLICK
        //----------------------
        // Triggered from the adapter's item click
        adapter.setOnItemClickListener = { item ->
            showSimpleAlert(
                title = item.name,
                message = "Voucher No:\n" + item.id,
            )
        }

    }
}
