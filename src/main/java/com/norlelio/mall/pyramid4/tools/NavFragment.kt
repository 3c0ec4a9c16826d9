/*
 * Hosts a stack of child screens in one container, with the root as the first back-stack entry, so
 * a count of one means only the root is shown. Screens are added through pushFragment, or through
 * pushWhenReady to wait for view creation. Back presses go through popFragment, which lets the top
 * screen veto, pops within the stack, or dismisses the parent dialog at the root.
 */
package com.norlelio.mall.pyramid4.tools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.FragmentNavBinding
import com.norlelio.mall.pyramid4.utils.getParentDialog
import com.norlelio.mall.pyramid4.utils.hideKeyboard
import com.norlelio.mall.pyramid4.utils.isResumed
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Fragment hosting a back stack of child fragments, starting from [root].
 */
class NavFragment : Fragment() {

    private lateinit var binding: FragmentNavBinding

    /**
     * Receives the child back-stack count after every change, the root entry included.
     */
    private var listener: ((count: Int) -> Unit)? = null
    private var onViewCreatedListener: (() -> Unit)? = null

    var root: Fragment? = null
    var isBackEnabled = true

    private var isPushReady = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.addOnBackStackChangedListener {
            listener?.invoke(childFragmentManager.backStackEntryCount)
        }
    }

    fun onBackStackChangedListener(listener: (count: Int) -> Unit) {
        this.listener = listener
    }

    fun onViewCreatedListener(listener: () -> Unit) {
        this.onViewCreatedListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DataBindingUtil.inflate<FragmentNavBinding>(inflater, R.layout.fragment_nav, container, false).let { binding ->
        this.binding = binding
        binding.lifecycleOwner = this
        root?.let {
            setRootFragment(it)
        }
        binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreatedListener?.invoke()
    }

    private fun setRootFragment(fragment: Fragment) {
        // After view recreation the child manager still holds its entries, so the root is added
        // only when the stack is empty.
        if (childFragmentManager.backStackEntryCount == 0) {
            childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.fragment_fade_enter,
                    R.anim.fragment_fade_exit,
                )
                .replace(R.id.fcv_container, fragment, fragment.tag)
                .addToBackStack(null)
                .commit()
        }
    }

    fun pushFragment(fragment: Fragment, tag: String? = null, removeCurrent: Boolean = false) {
        view?.hideKeyboard()
        childFragmentManager.let {
            // The pop is enqueued before the new transaction, so the current screen is replaced at
            // the same depth instead of stacked on.
            if (removeCurrent) {
                it.popBackStack()
            }
            it.beginTransaction()
                .setCustomAnimations(
                    R.anim.fragment_open_enter,
                    R.anim.fragment_open_exit,
                    R.anim.fragment_close_enter,
                    R.anim.fragment_close_exit,
                )
                .replace(R.id.fcv_container, fragment, fragment.tag)
                .addToBackStack(tag)
                .commit()
        }
    }

    /**
     * Returns true when the press is consumed here, either vetoed by the top screen or the stack
     * deeper than the root, even if isBackEnabled blocks the pop; returns false when not resumed
     * or at the root.
     */
    fun popFragment(tag: String? = null): Boolean {
        view?.hideKeyboard()
        if (!lifecycle.isResumed()) {
            return false
        }
        return childFragmentManager.let {
            val topFragment = it.fragments.lastOrNull()

            // The top fragment can veto the back press
            if (topFragment is NavFragmentDelegate && !topFragment.shouldBackPress()) {
                return true
            }

            // Example: root plus one pushed screen gives a count of 2, so that screen is popped;
            // with only the root the count is 1 and the else branch runs.
            if (it.backStackEntryCount > 1) {
                // Handle back press by destination
                if (isBackEnabled) {
                    if (tag != null) {
                        it.popBackStack(tag, POP_BACK_STACK_INCLUSIVE)
                    } else {
                        it.popBackStack()
                    }
                }
                return true
            } else {
                // Handle back press on first entry
                if (isBackEnabled) {
                    // At the root the enclosing dialog, if getParentDialog finds one, is dismissed
                    // instead of popping the last entry.
                    getParentDialog()
                        ?.dismiss()
                }
                return false
            }
        }
    }

    fun pushWhenReady(fragment: Fragment) {
        isPushReady.set(true)
        onViewCreatedListener {
            // The listener stays registered after it runs, so the flag limits each pushWhenReady
            // call to one push and a later view recreation pushes nothing.
            if (isPushReady.compareAndSet(true, false)) {
                pushFragment(fragment)
            }
        }
    }
}
