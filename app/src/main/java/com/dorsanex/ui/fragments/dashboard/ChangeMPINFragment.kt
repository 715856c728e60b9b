/*
 * Lets the user replace their MPIN: the fragment hides the host toolbar and bottom navigation and
 * collects old, new and confirm entries. It checks them locally against the MPIN kept in
 * AppPreference, and only then sends a ChangeMPINReq through MainViewModel. Replies arrive on
 * changeMPINLiveData and go to handleResetMPINRes, which toggles the host activity's show/hide and
 * shows dialogs. On success the stored MPIN is overwritten, so the next local old-MPIN check
 * compares against the new value. onCreateView must run first because it sets hostActivity and
 * appPreference, which the click handler and the response handler read.
 */
package com.dorsanex.ui.fragments.dashboard

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.databinding.FragmentChangeMpinBinding
import com.dorsanex.modal.request.ChangeMPINReq
import com.dorsanex.modal.viewModel.MainViewModel
import com.dorsanex.ui.activity.NavigationActivity
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.DataState
import com.dorsanex.utils.Status
import com.dorsanex.utils.Utils
import com.dorsanex.utils.popBackStackSafely
import com.dorsanex.utils.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ChangeMPINFragment : Hilt_ChangeMPINFragment() {

    private lateinit var binding: FragmentChangeMpinBinding
    private val mainVm by viewModels<MainViewModel>()
    private lateinit var appPreference: AppPreference
    private lateinit var hostActivity: NavigationActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws ClassCastException if this fragment is ever hosted by another activity
        // type.
        hostActivity = requireActivity() as NavigationActivity
        appPreference = hostActivity.appPreference
        with(hostActivity.binding) {
            mainLayout.toolbar.visibility = View.GONE
            mainLayout.bottomNav.visibility = View.GONE
            // Sets the shared fragment container's top margin to the status bar height, so a 24px
            // status bar inset gives a 24px margin. The insets are returned unconsumed so children
            // still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(mainLayout.fragmentContainer) { v, insets ->
                val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                val params = v.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = statusBarInsets.top
                v.layoutParams = params
                insets
            }
        }
        binding = FragmentChangeMpinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnUpdate.setOnClickListener {
            val oldMpin = binding.etOldMpin.text.toString()
            val newMpin = binding.etEnterMpin.text.toString()
            val confirmMpin = binding.etConfirmMpin.text.toString()

            Utils.hideKeyboard(requireActivity())

            // The old MPIN is checked only on the device, against the value saved under
            // "userMpinLogin"; the server is not asked.
            if (oldMpin != appPreference.getString("userMpinLogin")) {
                Alerts.showErrorDialog(
                    requireContext(),
                    R.drawable.errorimage,
                    "Your old mpin is invalid.\nPlease enter valid old mpin"
                )
            } else if (newMpin.isEmpty() || newMpin.length < 4) {
                Alerts.showErrorDialog(
                    requireContext(), R.drawable.errorimage, "Please enter a valid 4 digit new MPIN!"
                )
            } else if (newMpin != confirmMpin) {
                Alerts.showErrorDialog(
                    requireContext(), R.drawable.errorimage, "New & Confirm MPIN must be same!"
                )
            } else {
                // Reaching this branch means newMpin equals confirmMpin, so sending confirmMpin
                // sends the new MPIN.
                val userId = appPreference.getString("userLoginId")
                val req = ChangeMPINReq(
                    userId, oldMpin, confirmMpin
                )
                mainVm.resetUserMPIN(req)
            }
        }

        // Keeps the update button above the soft keyboard: with a 700px IME inset the bottom
        // margin becomes 720px, and with the keyboard hidden it falls back to 20px.
        ViewCompat.setOnApplyWindowInsetsListener(binding.btnUpdate) { v, windowInsets ->
            val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = imeInsets.bottom + 20
            v.layoutParams = layoutParams
            windowInsets
        }

        // Focus and keyboard start on the old-MPIN field; the watchers below then move focus
        // forward.
        binding.etOldMpin.requestFocus()
        Utils.showKeyBoard(requireContext(), binding.etOldMpin)
        setTextChangeListener()

        binding.ivBacks.setDebouncedClickListener {
            activity?.let { Utils.hideKeyboard(it) }
            popBackStackSafely(
                R.id.changeMPINFragment, R.id.action_changeMPINFragment_to_homePageFragment
            )
        }

        // Tied to viewLifecycleOwner so the observer is dropped when the view is destroyed; null
        // values are ignored.
        mainVm.changeMPINLiveData.observe(viewLifecycleOwner) { res ->
            res?.run {
                handleResetMPINRes(this)
            }
        }
    }

    private fun setTextChangeListener() {
        binding.etOldMpin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Focus moves as soon as the fourth character arrives; the confirm field has no
                // watcher, so focus stays there.
                if (s.toString().length == 4) {
                    binding.etEnterMpin.requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.etEnterMpin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().length == 4) {
                    binding.etConfirmMpin.requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun handleResetMPINRes(response: DataState<JsonObject>) {
        // Skips replies that arrive after the fragment is detached, since dialogs need a context.
        if (!isAdded) return
        val ctx = context ?: return
        when (response.status) {
            Status.SUCCESS -> {
                hostActivity.hide()
                // A SUCCESS state is expected to carry data; the !! throws if it does not.
                response.data!!.run {
                    // A body "status" of 1 counts as a changed MPIN; any other value shows the
                    // server's message as an error.
                    if (this["status"].asInt == 1) {
                        Alerts.showSuccessDialog(
                            ctx,
                            R.drawable.success_new,
                            this["message"].asString,
                            false
                        ) {
                            // Runs when the user dismisses the success dialog, not immediately.
                            popBackStackSafely(
                                R.id.changeMPINFragment,
                                R.id.action_changeMPINFragment_to_homePageFragment
                            )
                        }
                        // Runs right after the dialog is shown, reading the confirm field as it is
                        // when the reply arrives.
                        appPreference.saveString(
                            "userMpinLogin", binding.etConfirmMpin.text.toString()
                        )
                    } else {
                        Alerts.showErrorDialog(
                            ctx, R.drawable.errorimage, this["message"].asString
                        )
                    }
                }
            }

            Status.LOADING -> {
                hostActivity.show()
            }

            Status.ERROR -> {
                hostActivity.hide()
                // Falls back to the default error image and an empty message when the state
                // carries neither.
                Alerts.showErrorDialog(
                    ctx, response.errorImg ?: R.drawable.errorimage, response.message ?: ""
                )
            }
        }
    }
}
