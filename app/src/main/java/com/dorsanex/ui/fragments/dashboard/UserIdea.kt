/*
 * Lets a signed-in user type an idea and send it to the server, then reports the outcome in a
 * dialog. While it is shown, the fragment hides the host activity's toolbar and bottom navigation
 * and shifts the host's fragment container below the status bar. A submit click validates the
 * trimmed text, sets the isSubmitting flag and hands a UserIdeaReq to MainViewModel. The view
 * model's userIdeaLiveData then drives handleSubmitIdeaRes, which calls the host's show() or
 * hide() and clears the flag once a SUCCESS or ERROR arrives. Each change to the text or the flag
 * goes through updateSubmitButtonState, so the submit button stays in step with both.
 */
package com.dorsanex.ui.fragments.dashboard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.databinding.FragmentUserIdeaBinding
import com.dorsanex.modal.request.UserIdeaReq
import com.dorsanex.modal.viewModel.MainViewModel
import com.dorsanex.ui.activity.NavigationActivity
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.DataState
import com.dorsanex.utils.Status
import com.dorsanex.utils.UserIdeaFormState
import com.dorsanex.utils.Utils
import com.dorsanex.utils.navigateSafely
import com.dorsanex.utils.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class UserIdea : Hilt_UserIdea() {
    private lateinit var binding: FragmentUserIdeaBinding
    private val mainVm: MainViewModel by viewModels()
    private lateinit var hostActivity: NavigationActivity
    private lateinit var appPreference: AppPreference
    /**
     * True from the submit click until a SUCCESS or ERROR state is handled, and again on any
     * LOADING state, so the button's state can take an in-flight request into account.
     */
    private var isSubmitting = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // NavigationActivity.
        hostActivity = requireActivity() as NavigationActivity
        val hostBinding = hostActivity.binding
        appPreference = hostActivity.appPreference
        // Keep the fragment container below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(hostBinding.mainLayout.fragmentContainer) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            (v.layoutParams as ViewGroup.MarginLayoutParams).topMargin = top
            // Assigning layoutParams back to itself makes the view request a new layout, so the
            // changed top margin is applied.
            v.layoutParams = v.layoutParams
            insets
        }
        // Nothing in this fragment makes the toolbar and bottom navigation visible again.
        hostBinding.mainLayout.toolbar.visibility = View.GONE
        hostBinding.mainLayout.bottomNav.visibility = View.GONE
        binding = FragmentUserIdeaBinding.inflate(inflater, container, false)
        binding.ivBacks.setDebouncedClickListener {
            // Back uses the same action as the success dialog's callback.
            navigateSafely(R.id.userIdea, R.id.action_userIdea_to_homePageFragment)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainVm.userIdeaLiveData.observe(viewLifecycleOwner) {
            // Null values are skipped.
            it?.let { response -> handleSubmitIdeaRes(response) }
        }

        binding.btnSubmitData.setDebouncedClickListener {
            // Ignores clicks that arrive while the button is disabled.
            if (!binding.btnSubmitData.isEnabled) return@setDebouncedClickListener
            Utils.hideKeyboard(requireActivity())
            // Trimming means input made only of spaces counts as empty and shows the error instead
            // of being sent.
            val ideaText = binding.etIdea.text.toString().trim()
            if (ideaText.isEmpty()) {
                binding.ideaInputLayout.error = getString(R.string.please_enter_idea)
                binding.etIdea.requestFocus()
                return@setDebouncedClickListener
            }
            binding.ideaInputLayout.error = null
            // Set before the request is made, so the button is disabled by the time the view model
            // answers.
            isSubmitting = true
            updateSubmitButtonState()
            // The user's id and name are read from stored preferences, not from the form.
            val body = UserIdeaReq(
                appPreference.getString("userLoginId"),
                appPreference.getString("userLoginName"),
                ideaText
            )
            mainVm.submitUserIdea(body)
        }

        binding.etIdea.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.ideaInputLayout.error = null
                // Any edit clears an earlier validation error and re-evaluates the button.
                updateSubmitButtonState()
            }
        })

        // Sets the button state for the text already in the field when the view is created.
        updateSubmitButtonState()
    }

    private fun updateSubmitButtonState() {
        binding.btnSubmitData.isEnabled = UserIdeaFormState.canSubmit(binding.etIdea.text, isSubmitting)
    }

    private fun handleSubmitIdeaRes(response: DataState<JsonObject>) {
        when (response.status) {
            Status.SUCCESS -> {
                hostActivity.hide()
                isSubmitting = false
                updateSubmitButtonState()
                mainVm.consumeUserIdeaState()
                response.data?.let { jsonObject ->
                    val status = jsonObject.get("status")?.asInt
                    if (status == 1) {
                        // Clearing the field fires the text watcher, which updates the button
                        // again.
                        binding.etIdea.text?.clear()
                        Alerts.showSuccessDialog(
                            requireContext(),
                            R.drawable.success_new,
                            jsonObject.get("message")?.asString ?: "",
                            true
                        ) {
                            navigateSafely(R.id.userIdea, R.id.action_userIdea_to_homePageFragment)
                        }
                    } else {
                        Alerts.showErrorDialog(
                            requireContext(),
                            R.drawable.errorimage,
                            jsonObject.get("message")?.asString ?: ""
                        )
                    }
                }
            }

            Status.LOADING -> {
                // Sets the flag here as well, so the button also reflects requests that were not
                // started by the click handler.
                isSubmitting = true
                updateSubmitButtonState()
                hostActivity.show()
            }

            Status.ERROR -> {
                hostActivity.hide()
                isSubmitting = false
                updateSubmitButtonState()
                mainVm.consumeUserIdeaState()
                Alerts.showErrorDialog(
                    requireContext(),
                    response.errorImg ?: R.drawable.errorimage,
                    response.message ?: ""
                )
            }

            else -> {}
        }
    }

}
