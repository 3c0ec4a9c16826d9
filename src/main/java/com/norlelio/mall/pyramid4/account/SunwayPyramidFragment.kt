/*
 * Static information screen about the mall. It sets the toolbar title and loads a bundled image
 * when the view is inflated. onViewCreated then attaches click handlers that hand off to other
 * apps. The map link opens a maps search for fixed coordinates, and the phone number opens the
 * dialer. The email opens a chooser for a mailto intent, and the website and social links go
 * through launchURL.
 */
package com.norlelio.mall.pyramid4.account

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.FragmentSunwayPyramidBinding
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.launchURL
import com.norlelio.mall.pyramid4.utils.loadImage
import com.norlelio.mall.pyramid4.utils.logScreenView

class SunwayPyramidFragment : Fragment() {
    private lateinit var binding: FragmentSunwayPyramidBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentSunwayPyramidBinding.inflate(inflater, container, false).apply {
                iToolbar.tvTitle.text = getString(R.string.sunway_pyramid)
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set here rather than in onCreateView so the binding is already assigned when the
        // listeners are attached.
        binding.iToolbar.toolbar.setNavigationOnClickListener {
            getFindController()?.popFragment()
        }
        binding.ivSunwayPyramid.loadImage(R.drawable.im_pyramid_dusk)
        binding.tvMap.setOnClickListener {
            val gmmIntentUri =
                Uri.parse("https://www.google.com/maps/search/?api=1&query=1.234567,103.456789")
            // Needs an installed app that can view the URL, otherwise startActivity throws
            // ActivityNotFoundException.
            startActivity(Intent(Intent.ACTION_VIEW, gmmIntentUri))
        }
        binding.tvPhoneNumber.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                // ACTION_DIAL only fills in the number in the dialer and places no call, so no
                // call permission is required.
                data = Uri.parse("tel:+600\u20130000 0000")
            }
            startActivity(intent)
        }
        binding.tvEmail.setOnClickListener {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                type = "text/plain"
                data = Uri.parse("mailto:care@mall.example")
            }
            // The chooser asks the user to pick an app every time instead of using a remembered
            // default.
            startActivity(Intent.createChooser(intent, "Send email..."))
        }
        binding.tvWebsite.setOnClickListener {
            launchURL("https://www.mall.example")
        }
        binding.tvFacebook.setOnClickListener {
            launchURL("https://fb.com/ExampleMall")
        }
    }
}
