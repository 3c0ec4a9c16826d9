/*
 * Offers two ways to get a redeem code: scanning a QR code or typing it in. Each entry point
 * pushes a fresh child screen. That screen's callback forwards the code to this fragment's
 * listener and then pops. From the manual screen, popFragment runs twice: once in the callback
 * here and once in RedeemManualFragment right after. For example, submitting "ABC" delivers "ABC"
 * and then removes two screens.
 */
package com.norlelio.mall.pyramid4.general

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.norlelio.mall.pyramid4.databinding.FragmentRedeemScanBinding
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class RedeemScanFragment : Fragment() {

  // Data Binding
  private lateinit var binding: FragmentRedeemScanBinding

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
    binding = FragmentRedeemScanBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Toolbar
    binding.iToolbar.toolbar.setNavigationOnClickListener {
      getFindController()?.popFragment()
    }

    // The image and the scan button start the same flow, building a new ScanQRFragment on each
    // click.
    binding.ivScan.setOnClickListener {
      val fragment = ScanQRFragment()
      fragment.setOnQRCodeListener { code: String ->
        setOnItemClickListener?.invoke(code)
        getFindController()?.popFragment()
      }
      getFindController()?.pushFragment(fragment)
    }

    binding.btnScan.setOnClickListener {
      val fragment = ScanQRFragment()
      fragment.setOnQRCodeListener { code: String ->
        setOnItemClickListener?.invoke(code)
        getFindController()?.popFragment()
      }
      getFindController()?.pushFragment(fragment)
    }

    // RedeemManualFragment pops itself after this callback returns, adding a second pop.
    binding.btnManual.setOnClickListener {
      val fragment = RedeemManualFragment()
      fragment.setOnCodeListener { code: String ->
        setOnItemClickListener?.invoke(code)
        getFindController()?.popFragment()
      }
      getFindController()?.pushFragment(fragment)
    }
  }

  /**
   * Same as assigning setOnItemClickListener. Calling it with no argument clears the listener.
   */
  fun setOnCodeListener(listener: ((String) -> Unit)? = null) {
    this.setOnItemClickListener = listener
  }
}
