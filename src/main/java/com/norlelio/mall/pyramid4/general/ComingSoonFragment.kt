/*
 * Shows a placeholder screen with a title taken from the fragment arguments and a fixed drawable
 * as its body. The arguments are read each time the view is built. The toolbar's navigation button
 * pops this fragment through the find controller.
 */
package com.norlelio.mall.pyramid4.general

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.FragmentComingSoonBinding
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.loadImage
import com.norlelio.mall.pyramid4.utils.logScreenView

class ComingSoonFragment : Fragment() {

  // Parameters
  private lateinit var args: ComingSoonArgs

  // Data Binding
  private lateinit var binding: FragmentComingSoonBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Analytics
    logScreenView()
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // requireArguments throws if the fragment was created without arguments, so whoever pushes it
    // must attach a bundle.
    args = ComingSoonArgs(requireArguments())

    // Data Binding
    binding = FragmentComingSoonBinding.inflate(inflater, container, false)

    binding.iToolbar.tvTitle.text = args.title
    binding.ivImage.loadImage(R.drawable.bb_leo)

    // Listeners
    // Toolbar
    binding.iToolbar.toolbar.setNavigationOnClickListener {
      getFindController()?.popFragment()
    }

    return binding.root
  }
}
