/*
 * Shows the how-to-play text, fetched through the host activity's shared view model, as formatted
 * HTML. onCreateView takes state from the activity, hides its toolbar and bottom navigation, and
 * offsets its container below the status bar. onViewCreated wires the back button, observes the
 * LiveData and then triggers the request. handleHowToPlayRes renders the description when the
 * status is 1 and shows an error dialog for a failed status or an ERROR state.
 */
package com.dorsanex.ui.fragments.dashboard

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorsanex.R
import com.dorsanex.databinding.FragmentHowToPlayBinding
import com.dorsanex.modal.response.HowToPlayRes
import com.dorsanex.modal.viewModel.MainViewModel
import com.dorsanex.ui.activity.NavigationActivity
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.DataState
import com.dorsanex.utils.Status
import com.dorsanex.utils.popBackStackSafely
import com.dorsanex.utils.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class HowToPlayFragment : Hilt_HowToPlayFragment() {

    /**
     * Assigned in onCreateView; onViewCreated and the handler depend on that order.
     */
    private lateinit var binding: FragmentHowToPlayBinding
    private lateinit var mainVm: MainViewModel
    private lateinit var hostActivity: NavigationActivity
    private lateinit var appPreference: AppPreference

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast throws if another activity hosts this fragment. The view model and preferences
        // below are the activity's own, so other screens share them.
        hostActivity = requireActivity() as NavigationActivity
        appPreference = hostActivity.appPreference
        mainVm = hostActivity.mainVm

        hostActivity.binding.mainLayout.toolbar.isVisible = false
        hostActivity.binding.mainLayout.bottomNav.isVisible = false

        val view = hostActivity.binding.mainLayout.fragmentContainer
        // Sets the activity container's top margin to the status bar height, so a 63 px bar gives
        // a 63 px margin. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->

            val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = systemBars.top
            }
            insets
        }

        // Inflate the layout for this fragment
        binding = FragmentHowToPlayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pops back to the home page through the navigation action.
        binding.ivBacks.setDebouncedClickListener {
            popBackStackSafely(
                R.id.howToPlayFragment,
                R.id.action_howToPlayFragment_to_homePageFragment
            )
        }

        // The observer is attached before getHowToPlay() so the loading and result states are
        // delivered. A value left from an earlier visit arrives at once, and nulls are ignored.
        mainVm.howToPlayLiveData.observe(viewLifecycleOwner){
            it?.let {
                handleHowToPlayRes(it)
            }
        }

        mainVm.getHowToPlay()
    }

    private fun handleHowToPlayRes(response: DataState<JsonObject>) {
        when (response.status) {
            Status.SUCCESS -> {
                hostActivity.hide()

                val gson = Gson()

                // Re-serializes the JsonObject and parses it into HowToPlayRes. The !! throws if
                // SUCCESS has no data.
                val res = gson.fromJson(
                    response.data!!.toString(),
                    object : TypeToken<HowToPlayRes>() {}.type
                ) as HowToPlayRes

                if (res.status == 1) {

                    // Legacy mode separates block-level HTML elements with blank lines.
                    binding.tvTitle.text =
                        HtmlCompat.fromHtml(
                            res.data.description,
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )

                } else {
                    // A non-1 status inside a successful response uses the fixed error image and
                    // the server's message.
                    Alerts.showErrorDialog(
                        requireContext(),
                        R.drawable.errorimage,
                        res.message
                    )
                }
            }

            Status.LOADING -> {
                hostActivity.show()
            }

            Status.ERROR -> {
                hostActivity.hide()
                // Both errorImg and message must be non-null here, or !! throws.
                Alerts.showErrorDialog(
                    requireContext(),
                    response.errorImg!!,
                    response.message!!
                )

            }
        }
    }
}
