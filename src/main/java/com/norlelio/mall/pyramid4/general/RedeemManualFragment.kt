/*
 * Lets the user type a redeem code and hands it to whoever set the listener. The view model's code
 * LiveData is bound to the layout, and its value turns the submit button on or off. Submit passes
 * the code to the listener and then pops this screen. The listener is a plain field, so it must be
 * set before the fragment is pushed.
 */
package com.norlelio.mall.pyramid4.general

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.norlelio.mall.pyramid4.databinding.FragmentRedeemManualBinding
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

import androidx.fragment.app.Fragment

class RedeemManualFragment : Fragment() {

  // View Model
  private lateinit var viewModel: RedeemManualViewModel

  // Data Binding
  private lateinit var binding: FragmentRedeemManualBinding

  var setOnItemClickListener: ((String) -> Unit)? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Analytics
    logScreenView()
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    viewModel = ViewModelProvider(this).get(RedeemManualViewModel::class.java)
    binding = FragmentRedeemManualBinding.inflate(inflater, container, false)
    binding.viewModel = viewModel
    // Ties the bound LiveData updates to the view's lifecycle rather than the fragment's.
    binding.lifecycleOwner = viewLifecycleOwner

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Toolbar
    binding.iToolbar.toolbar.setNavigationOnClickListener {
      getFindController()?.popFragment()
    }

    viewModel.code.observe(viewLifecycleOwner) {
      // Null or empty disables submit, so the initial "" keeps it off until text arrives.
      binding.btnSubmit.isEnabled = !it.isNullOrEmpty()
    }

    binding.btnSubmit.setOnClickListener {
      // The listener runs before the pop. The non-null assertion depends on the observer above
      // keeping the button disabled while the value is null.
      setOnItemClickListener?.invoke(viewModel.code.value!!)
      getFindController()?.popFragment()
    }
  }

  /**
   * Same as assigning setOnItemClickListener. Calling it with no argument clears the listener.
   */
  fun setOnCodeListener(listener: ((String) -> Unit)? = null) {
    this.setOnItemClickListener = listener
  }
}
