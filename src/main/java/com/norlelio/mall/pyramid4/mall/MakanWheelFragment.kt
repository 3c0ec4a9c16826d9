/*
 * Shows a web page in a WebView under a toolbar and turns taps on directory links into native shop
 * details screens. The WebViewClient intercepts URLs under the directory prefix and turns the rest
 * of the path into a title. It then waits on the view model's location list for a location whose
 * lowercased title equals that text, and pushes a details fragment for it. Back presses first walk
 * back through the WebView history. viewModel and binding are assigned in onCreateView, so the
 * listeners set up in onViewCreated depend on that call order.
 */
package com.norlelio.mall.pyramid4.mall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.analytics.AnalyticsMall
import com.norlelio.mall.pyramid4.databinding.FragmentMakanWheelBinding
import com.norlelio.mall.pyramid4.shop.ShopDetailsArgs
import com.norlelio.mall.pyramid4.shop.ShopDetailsFragment
import com.norlelio.mall.pyramid4.tools.NavFragmentDelegate
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class MakanWheelFragment : Fragment(), NavFragmentDelegate {

    private lateinit var viewModel: MakanWheelViewModel
    private lateinit var binding: FragmentMakanWheelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this).get(MakanWheelViewModel::class.java)
        binding = FragmentMakanWheelBinding.inflate(inflater, container, false)
        binding.iToolbar.tvTitle.text = getString(R.string.makan_wheel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsMall.logMakanWheelViewed()
        binding.iToolbar.toolbar.setNavigationOnClickListener { getFindController()?.popFragment() }

        binding.wvMakanWheel.settings.javaScriptEnabled = true
        binding.wvMakanWheel.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.wvMakanWheel.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                if (url.startsWith("https://www.mall.example/directory/")) {
                    // For example, ".../directory/some-shop" becomes "some shop"; only the
                    // location title is lowercased when comparing, so text with capitals in the
                    // URL finds no match.
                    val titleCleaned = url.replace("https://www.mall.example/directory/","")
                        .replace("-"," ")
                    // Drops observers from earlier taps so they do not stack up and each push a
                    // fragment when data arrives.
                    viewModel.locations.removeObservers(viewLifecycleOwner)
                    viewModel.locations.observe(viewLifecycleOwner) {
                        // A non-null list makes the observer remove itself so it acts once; a null
                        // value leaves it waiting for the repository to load.
                        if (it != null) viewModel.locations.removeObservers(viewLifecycleOwner)
                        // Every matching location pushes its own fragment, so two titles equal in
                        // lowercase would push two screens.
                        it?.forEach { location ->
                            if (location.title.lowercase() == titleCleaned) {
                                val detailsFragment = ShopDetailsFragment().apply {
                                    arguments = ShopDetailsArgs(location.id).toBundle()
                                }
                                this@MakanWheelFragment.getFindController()?.pushFragment(detailsFragment)
                            }
                        }
                    }
                    // True keeps the WebView from loading the directory page itself.
                    return true
                }
                // Any other URL gets the default handling.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        binding.wvMakanWheel.loadUrl("https://makanwheel.mall.example/")
    }

    /**
     * Returns false after stepping back in the web history, and true only when the WebView has no
     * page to go back to.
     */
    override fun shouldBackPress(): Boolean {
        val canGoBack = binding.wvMakanWheel.canGoBack()
        if (canGoBack)
            binding.wvMakanWheel.goBack()
        return !canGoBack
    }
}
