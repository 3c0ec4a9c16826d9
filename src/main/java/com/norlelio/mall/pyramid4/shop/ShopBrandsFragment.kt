/*
 * Builds ShopBrandsArgs from the fragment's arguments, gets a ShopBrandsViewModel through
 * ShopBrandsViewModelFactory, and puts viewModel.title in the toolbar. Once the view exists, it
 * observes viewModel.brands and submits each list to a BrandRecyclerAdapter, and the toolbar's
 * back button pops this fragment through getFindController.
 */
package com.norlelio.mall.pyramid4.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.databinding.FragmentShopBrandsBinding
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

/**
 * Lists the brands of one brand category, titled with the category's name.
 */
class ShopBrandsFragment : Fragment() {

    private lateinit var binding: FragmentShopBrandsBinding
    private lateinit var viewModel: ShopBrandsViewModel
    private lateinit var factory: ShopBrandsViewModelFactory

    /**
     * Created with the fragment rather than the view, so the same adapter is reattached to each
     * newly created view.
     */
    private val adapter = BrandRecyclerAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws IllegalStateException when the fragment was added without an
        // arguments Bundle.
        val args = ShopBrandsArgs(requireArguments())
        factory = ShopBrandsViewModelFactory(args)
        // The ViewModel is scoped to this fragment, so it survives configuration changes, and the
        // factory only runs when no instance is stored yet.
        viewModel = ViewModelProvider(this, factory)[ShopBrandsViewModel::class.java]

        binding = FragmentShopBrandsBinding.inflate(inflater, container, false)
        binding.rvBrand.adapter = adapter
        binding.iToolbar.tvTitle.text = viewModel.title
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iToolbar.toolbar.setNavigationOnClickListener {
            getFindController()?.popFragment()
        }

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // recreated view does not stack a second observer.
        viewModel.brands.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
