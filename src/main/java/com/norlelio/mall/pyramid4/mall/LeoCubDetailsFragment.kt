package com.norlelio.mall.pyramid4.mall

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.account.SystemCodeArgs
import com.norlelio.mall.pyramid4.account.SystemCodeFragment
import com.norlelio.mall.pyramid4.analytics.AnalyticsMall
import com.norlelio.mall.pyramid4.databinding.FragmentLeoCubDetailsBinding
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.tools.LoadingMenuButton
import com.norlelio.mall.pyramid4.tools.NavFragmentDelegate
import com.norlelio.mall.pyramid4.utils.getDrawable
import com.norlelio.mall.pyramid4.utils.isResumed
import com.norlelio.mall.pyramid4.utils.showCancellableAlert
import com.norlelio.mall.pyramid4.utils.showSimpleAlert
import com.norlelio.mall.pyramid4.utils.showSimpleDatePicker
import com.norlelio.mall.pyramid4.utils.showSimpleToast
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView
import java.util.Calendar

class LeoCubDetailsFragment : Fragment(), NavFragmentDelegate {
    
    /**
     * Each of the four flags records whether its field currently passes its check; all start
     * false, so add and update stay disabled until the matching watcher or observer has run and
     * passed.
     */
    private var nameBool = false
    private var nricBool = false
    private var dobBool = false
    private var genderBool = false
    /**
     * Swapped onto a field's background by the watchers: the normal look when its flag is true,
     * the red look when it is false.
     */
    private var defaultBg: Drawable? = null
    private var errorBg: Drawable? = null
    
    internal var menuUpdate: LoadingMenuButton? = null // Only in edit mode
    internal lateinit var viewModel: LeoCubDetailsViewModel
    lateinit var binding: FragmentLeoCubDetailsBinding
    private lateinit var factory: LeoCubDetailsViewModelFactory
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The ViewModel is built from the fragment arguments through the factory, so the view
        // model's args, including cardNo, come from these arguments.
        val args = LeoCubDetailsArgs(arguments)
        factory = LeoCubDetailsViewModelFactory(args)
        viewModel = ViewModelProvider(this, factory).get(LeoCubDetailsViewModel::class.java)
        binding = FragmentLeoCubDetailsBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        
        // A non-null cardNo means an existing cub is being edited; null means a new one is being
        // added.
        binding.iToolbar.tvTitle.text = getString(if (viewModel.args.cardNo != null) R.string.update_child else R.string.add_a_child)
        
        if (viewModel.args.cardNo != null) { // UPDATE Mode
            binding.iToolbar.toolbar.inflateMenu(R.menu.update_menu)
            // The update item's action view must exist, since it is force-unwrapped, and holds the
            // loading button that replaces the add button in this mode.
            menuUpdate = binding.iToolbar.toolbar.menu.findItem(R.id.m_update).actionView!!
                    .findViewById(R.id.lmb_update)
            binding.btnAdd.visibility = View.GONE
        }
        
        // Run once before any input so both buttons start disabled.
        updateUI()
        defaultBg = getDrawable(R.drawable.et_bg)
        errorBg = getDrawable(R.drawable.et_red_bg)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        binding.iToolbar.toolbar.setNavigationOnClickListener {
            getFindController()?.popFragment()
        }
        
        // Shows loading and locks the fields while the update runs, then restores both before
        // handling the Outcome; a null Outcome does nothing.
        menuUpdate?.setOnClickListener {
            menuUpdate?.isLoading = true
            enableEditText(false)
            
            viewModel.updateLeoCub {
                menuUpdate?.isLoading = false
                enableEditText(true)
                
                when (it) {
                    is Outcome.Success -> {
                        AnalyticsMall.logLEOCubsEdited()
                        // The alert is shown only while resumed. isBackEnabled is set first so
                        // that shouldBackPress lets the pop after the alert through without the
                        // unsaved-changes prompt.
                        if (lifecycle.isResumed()) {
                            viewModel.isBackEnabled = true
                            showSimpleAlert(getString(R.string.success),
                                    getString(R.string.leo_cub_updated)) {
                                getFindController()?.popFragment()
                            }
                        }
                    }
                    is Outcome.Failure -> showSimpleToast(it.message, Toast.LENGTH_LONG)
                    null -> {}
                }
            }
        }

        // Same flow as update, but a success pops at once, with no alert and no resumed check.
        binding.btnAdd.setOnClickListener {
            binding.btnAdd.isLoading = true
            enableEditText(false)
        
            viewModel.addLeoCub {
                binding.btnAdd.isLoading = false
                enableEditText(true)
            
                when (it) {
                    is Outcome.Success -> {
                        AnalyticsMall.logLEOCubsSubmitted()
                        getFindController()?.popFragment()
                    }
                
                    is Outcome.Failure -> showSimpleToast(it.message, Toast.LENGTH_LONG)
                    null -> {}
                }
            }
        }
        
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text counts as empty, so "   " marks the name invalid.
                nameBool = !s?.trim().isNullOrEmpty()
                binding.etName.background = if (nameBool) defaultBg else errorBg
                updateUI()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        viewModel.nric.observe(viewLifecycleOwner) {
            // The NRIC is optional but must be exactly 12 characters when given: "" and a
            // 12-character value pass, an 11-character value fails.
            nricBool = (it.isEmpty() || it.length == 12)
            binding.etNric.background = if (nricBool) defaultBg else errorBg
            updateUI()
        }

        binding.etBirthday.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                dobBool = !s?.trim().isNullOrEmpty()
                binding.etBirthday.background = if (dobBool) defaultBg else errorBg
                updateUI()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etGender.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                genderBool = !s?.trim().isNullOrEmpty()
                binding.etGender.background = if (genderBool) defaultBg else errorBg
                updateUI()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etBirthday.setOnClickListener {
            val calendar = Calendar.getInstance()
            // DateValidatorPointForward only allows dates on or after its point, so with the point
            // 13 years before now no birth date more than 13 years back can be chosen; the same
            // point is passed as selectedMonth.
            calendar.add(Calendar.YEAR, -13)
            val dateValidator: DateValidatorPointForward = DateValidatorPointForward.from(calendar.timeInMillis)
            showSimpleDatePicker(
                viewModel.date.value, dateValidator, selectedMonth = calendar.time
            ) { dateSelected -> viewModel.date.value = dateSelected }
        }
        
        binding.etGender.setOnClickListener {
            getFindController()?.pushFragment(
                SystemCodeFragment().apply {
                    // System code list of genders
                    arguments = SystemCodeArgs(9).toBundle()
                    // Only the chosen item's key is stored in genderCode; etGender's text then
                    // changes, which runs its watcher.
                    onItemClick { systemCode, _ -> viewModel.genderCode.value = systemCode.key }
                }
            )
        }
    }

    /**
     * Called after every field check; the buttons are enabled only when all four flags are true.
     */
    private fun updateUI() {
        val isValid = nameBool && nricBool && dobBool && genderBool

        menuUpdate?.isEnabled = isValid
        binding.btnAdd.isEnabled = isValid
        // This re-enables the fields on every validation change as well as after a request
        // finishes.
        enableEditText(true)
    }
    
    /**
     * Applies the same enabled state to all fields except the birthday field, which stays disabled
     * whenever the cub from getCub() already has a dob, even when isEnabled is true.
     */
    internal fun enableEditText(isEnabled: Boolean) {
        val leoCub = viewModel.getCub()

        binding.etName.isEnabled = isEnabled
        binding.etNric.isEnabled = isEnabled
        binding.etBirthday.isEnabled = if (leoCub?.dob == null) isEnabled else false
        binding.etGender.isEnabled = isEnabled
    }
    
    private fun promptDialog() {
        // Only the confirming action leaves: it sets isBackEnabled so shouldBackPress no longer
        // blocks, then pops. The negative button just closes the dialog.
        showCancellableAlert(
                R.string.are_you_sure, R.string.progress_will_be_lost,
                negativeResId = R.string.no) {
            viewModel.isBackEnabled = true
            getFindController()?.popFragment()
        }
    }
    
    /**
     * Returning true lets back proceed. It does when nothing is modified or leaving has already
     * been allowed; otherwise it shows the prompt and returns false.
     */
    override fun shouldBackPress() =
            if (!viewModel.isModified() || viewModel.isBackEnabled) true
            else { promptDialog(); false }
}
