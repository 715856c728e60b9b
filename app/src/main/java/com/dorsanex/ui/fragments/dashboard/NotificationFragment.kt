/*
 * Shows the user's notification list inside the NavigationActivity host. onCreateView hides the
 * host's toolbar, bottom nav and unread badge and resets the shared counter. onViewCreated then
 * observes MainViewModel's notification LiveData and requests a fetch. Each DataState toggles the
 * host's loader, then fills the list, shows the empty view or shows an error dialog. onCreateView
 * must run first because it sets hostActivity and binding, which the observer relies on.
 */
package com.dorsanex.ui.fragments.dashboard

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.adapter.NotificationAdapter
import com.dorsanex.databinding.FragmentNotificationBinding
import com.dorsanex.modal.response.NotificationRes
import com.dorsanex.modal.viewModel.MainViewModel
import com.dorsanex.ui.activity.NavigationActivity
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.Constants
import com.dorsanex.utils.DataState
import com.dorsanex.utils.Status
import com.dorsanex.utils.popBackStackSafely
import com.dorsanex.utils.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class NotificationFragment : Hilt_NotificationFragment() {

    private val mainVm: MainViewModel by viewModels()
    private lateinit var binding: FragmentNotificationBinding
    private lateinit var hostActivity: NavigationActivity
    private lateinit var appPreference: AppPreference

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        hostActivity = requireActivity() as NavigationActivity
        val mainBinding = hostActivity.binding
        appPreference = hostActivity.appPreference

        // The listener goes on the host's shared fragment container, not on this fragment's view,
        // so the status-bar top margin stays applied after this fragment is gone.
        ViewCompat.setOnApplyWindowInsetsListener(mainBinding.mainLayout.fragmentContainer) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            (v.layoutParams as ViewGroup.MarginLayoutParams).topMargin = top
            // Assigning layoutParams back to itself makes the view re-layout with the new margin;
            // changing the object alone does not request that.
            v.layoutParams = v.layoutParams
            insets
        }

        // Opening this screen counts as reading everything, so the global counter is zeroed and
        // the badge is cleared and hidden together.
        Constants.notificationCounter = 0
        mainBinding.mainLayout.tvNotificationCounter.text = "0"
        mainBinding.mainLayout.tvNotificationCounter.visibility = View.GONE
        mainBinding.mainLayout.toolbar.visibility = View.GONE
        mainBinding.mainLayout.bottomNav.visibility = View.GONE
        binding = FragmentNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the observer to viewLifecycleOwner stops observers piling up when the view is
        // recreated; null emissions are ignored.
        mainVm.appNotificationLiveData.observe(viewLifecycleOwner) { data ->
            data?.let { handleNotificationRes(it) }
        }

        mainVm.getAppNotification()

        binding.ivBacks.setDebouncedClickListener {
            popBackStackSafely(
                R.id.notificationFragment,
                R.id.action_notificationFragment_to_homePageFragment
            )
        }
    }

    private fun handleNotificationRes(it: DataState<JsonObject>) {
        when (it.status) {
            Status.SUCCESS -> {
                hostActivity.hide()
                // The JsonObject is turned back into text and parsed as NotificationRes; data must
                // be non-null on SUCCESS, or the !! throws.
                val res = Gson().fromJson(it.data!!.toString(), NotificationRes::class.java)
                // A status other than 1 and an empty list both lead to the empty state; for
                // example, status 1 with zero items shows the "no data found" text.
                if (res.status == 1 && res.data.isNotEmpty()) {
                    binding.rvNotification.visibility = View.VISIBLE
                    binding.noData.root.visibility = View.GONE
                    binding.rvNotification.adapter = NotificationAdapter(res.data)
                } else {
                    binding.rvNotification.visibility = View.GONE
                    binding.noData.root.visibility = View.VISIBLE
                    binding.noData.tvEmptyMessage.text = getString(R.string.no_data_found)
                }
            }

            // Only LOADING shows the loader, and every other branch hides it, so any new status
            // branch must also call hide.
            Status.LOADING -> hostActivity.show()
            Status.ERROR -> {
                hostActivity.hide()
                // The dialog is skipped when the fragment is detached and context is null; it
                // falls back to a default image and an empty message.
                context?.let { ctx ->
                    Alerts.showErrorDialog(ctx, it.errorImg ?: R.drawable.errorimage, it.message ?: "")
                }
            }
        }
    }
}
