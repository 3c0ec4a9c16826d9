/*
 * Displays either a web page or inline content in a WebView under a toolbar that shows a title.
 * onCreateView rebuilds WebViewArgs from the fragment arguments, sets the title and applies the
 * zoom settings. onViewCreated then wires the back button to pop the fragment and loads the
 * content. A failed load is reported to Crashlytics with the argument values, and the user sees a
 * toast.
 */
package com.norlelio.mall.pyramid4.general

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlelio.mall.pyramid4.databinding.FragmentWebViewBinding
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.loadData
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.showSimpleToast

class WebViewFragment : Fragment() {
  private lateinit var binding: FragmentWebViewBinding
  private lateinit var args: WebViewArgs
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    logScreenView()
  }
  
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // requireArguments throws when no bundle was set, so callers must always supply one.
    args = WebViewArgs(requireArguments())
    binding = FragmentWebViewBinding.inflate(inflater, container, false)
    //region xToolbar
    binding.iToolbar.tvTitle.text = args.title
    //endregion
    //region xWebView
    binding.webview.settings.run {
      // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
      builtInZoomControls = true
      displayZoomControls = false
      loadWithOverviewMode = true
      useWideViewPort = true
    }
    //endregion
    return binding.root
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    //region Toolbar
    binding.iToolbar.toolbar.setNavigationOnClickListener { getFindController()?.popFragment() }
    //endregion
    //region WebView
    try {
      // isUrl picks the loader: when true, data is loaded as a URL; otherwise it goes to the
      // loadData helper.
      if (args.isUrl!!) binding.webview.loadUrl(args.data!!)
      else binding.webview.loadData(args.data)
    } catch (t: Throwable) {
      FirebaseCrashlytics.getInstance().recordException(Throwable("url: ${args.isUrl}, data: ${args.data}, title: ${args.title}"))
      showSimpleToast("Please try again.", Toast.LENGTH_LONG)
    }
    //endregion
  }
}
