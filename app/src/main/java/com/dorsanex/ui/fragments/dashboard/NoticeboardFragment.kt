/*
 * Shows a full-screen notice board page inside NavigationActivity, using that activity's shared
 * MainViewModel and preferences instead of creating its own. onCreateView hides the host toolbar
 * and bottom navigation and sets the container's top margin from the status-bar inset.
 * onViewCreated wires the back button, observes noticeBoardLiveData and then asks the view model
 * to load. Each DataState that reaches handleNoticeBoardRes drives the host's show or hide call,
 * and on success the JSON is mapped to NoticeBoardRes and bound to the title, contact and
 * description views.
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
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorsanex.R
import com.dorsanex.databinding.FragmentNoticeboardBinding
import com.dorsanex.modal.response.NoticeBoardRes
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
class NoticeboardFragment : Hilt_NoticeboardFragment() {

    private lateinit var hostActivity: NavigationActivity
    private lateinit var binding: FragmentNoticeboardBinding
    private lateinit var mainVm: MainViewModel
    private lateinit var appPreference: AppPreference

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        hostActivity = requireActivity() as NavigationActivity
        val hostActivityBinding = hostActivity.binding
        mainVm = hostActivity.mainVm
        appPreference = hostActivity.appPreference
        val fragmentContainer = hostActivityBinding.mainLayout.fragmentContainer
        // Push the fragment container below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(fragmentContainer) { v, insets ->
            val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            // This assumes the container's parent supplies margin layout params, or the cast fails
            // at runtime.
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = topInset
            v.layoutParams = params
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        hostActivityBinding.mainLayout.toolbar.visibility = View.GONE
        hostActivityBinding.mainLayout.bottomNav.visibility = View.GONE

        binding = FragmentNoticeboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBacks.setDebouncedClickListener {
            popBackStackSafely(
                R.id.noticeboardFragment,
                R.id.action_noticeboardFragment_to_homePageFragment
            )
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, and null
        // values are skipped.
        mainVm.noticeBoardLiveData.observe(viewLifecycleOwner) {
            it?.let { handleNoticeBoardRes(it) }
        }
        // The load request comes after the observer is attached, so its LOADING and result states
        // reach the handler.
        mainVm.getNoticeBoardData()
    }

    private fun handleNoticeBoardRes(response: DataState<JsonObject>) {
        when (response.status) {
            Status.SUCCESS -> {
                hostActivity.hide()
                // A SUCCESS state with null data throws here.
                val res = Gson().fromJson<NoticeBoardRes>(
                    response.data!!.toString(),
                    object : TypeToken<NoticeBoardRes>() {}.type
                )
                // Only status 1 fills the views; any other value shows the server's message in an
                // error dialog.
                if (res.status == 1)
                {
                    binding.tvTitle.text = res.data.title
                    binding.tvContact.text = res.data.contact
                    // The description is parsed as HTML in legacy mode, so markup is rendered
                    // rather than shown as text.
                    binding.tvDescription.text = HtmlCompat.fromHtml(res.data.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                    else
                {
                    Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, res.message)
                }
            }

            Status.LOADING -> {
                hostActivity.show()
            }

            Status.ERROR -> {
                hostActivity.hide()
                // An ERROR state must carry both errorImg and message, or the non-null assertions
                // throw.
                Alerts.showErrorDialog(
                    requireContext(),
                    response.errorImg!!,
                    response.message!!
                )
            }

            else -> {}
        }
    }
}
