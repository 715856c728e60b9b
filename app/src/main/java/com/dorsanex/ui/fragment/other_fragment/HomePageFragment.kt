/*
 * Shows the home dashboard: when the view is created it sets up the toolbar, click handlers and
 * pull-to-refresh, then asks the server for the user's game list and the support contact numbers.
 * The game list goes into the RecyclerView adapter, whose switch callback posts a notification
 * status back to the server, and a successful update reloads the list. Contact numbers are saved
 * to preferences, then read back into the two text views that the call and chat buttons read. A
 * host activity that implements UpdateWalletAmountListener is told to refresh its wallet on each
 * pull-to-refresh.
 */
package com.dorsanex.ui.fragment.other_fragment

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorsanex.R
import com.dorsanex.adapter.kuberdashboard_adapter.KuberDashboardGameAdapter
import com.dorsanex.databinding.FragmentHomePageBinding
import com.dorsanex.modal.dashboard_gamelist.DashBoardGames
import com.dorsanex.modal.static_data.contact.ContactModel
import com.dorsanex.retrofit_provider.AuthHeaderRetrofitService
import com.dorsanex.retrofit_provider.ResponseMethod
import com.dorsanex.retrofit_provider.RetrofitApiClient
import com.dorsanex.retrofit_provider.WebNewResponse
import com.dorsanex.ui.activity.NavigationMainActivity
import com.dorsanex.ui.activity.jackpot.JackpotDashBoardActivity
import com.dorsanex.ui.activity.star_line.StarLineDashboardActivity
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.ConnectionDetector

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONObject

class HomePageFragment : Fragment(), View.OnClickListener {
    /**
     * View binding assigned at the top of onCreateView; every method that touches x needs it
     * inflated first.
     */
    lateinit var x: FragmentHomePageBinding

    private var retrofitApiClient: RetrofitApiClient? = null
    /**
     * Created only after init() has already started loadGame, so the game list can reach it only
     * if the response arrives after onCreateView assigns it.
     */
    lateinit var dashboardAdapter: KuberDashboardGameAdapter
    /**
     * Set to the host activity in init(); it stays null until then, and preference reads and
     * dialogs go through it.
     */
    private var mContext: Context? = null
    private var toolbar: Toolbar? = null
    /**
     * Set in onAttach only when the host implements the interface; otherwise it stays null and the
     * refresh handler's safe call skips it.
     */
    private var updateWalletAmountListener: UpdateWalletAmountListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        x = FragmentHomePageBinding.inflate(inflater, container, false)
        // init() runs before the RecyclerView is set up and relies on x being inflated just above.
        init()
        x.rvKuberMorningDashboard.setHasFixedSize(true)
        x.rvKuberMorningDashboard.layoutManager = LinearLayoutManager(mContext)
        dashboardAdapter = KuberDashboardGameAdapter(requireContext())
        x.rvKuberMorningDashboard.adapter = dashboardAdapter
        dashboardAdapter.notifyDataSetChanged()
        return x.root
    }


    /**
     * Order matters: mContext must be set before setData and the requests read preferences through
     * it. The toolbar lookup throws if the activity has no toolbar view, and the cast throws if
     * the host is not NavigationMainActivity.
     */
    fun init() {
        mContext = activity
        toolbar = activity?.findViewById(R.id.toolbar)
        toolbar!!.visibility = View.VISIBLE
        (activity as NavigationMainActivity).removeSelection()
        // Kept for loadGame and walletContact, which dereference it with !!.
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit()
        setData()
        setOnClickEvent()
        loadGame()
        walletContact()
        refreshData()
        Log.e("UERID++", AppPreference.getStringPreference(mContext, "userLoginId"))

    }

    /**
     * Shows the stored dashboard instruction. Setting isSelected is what lets a marquee-ellipsized
     * TextView scroll, and an empty string hides the view.
     */
    fun setData() {
        x.tvMessage.text = AppPreference.getStringPreference(mContext, "dashboard_instruction")
        x.tvMessage.isSelected = true
        if (x.tvMessage.text.length == 0){
            x.tvMessage.visibility = View.GONE
        }else {
            x.tvMessage.visibility = View.VISIBLE
        }
    }

    /**
     * All five views route to onClick; cvItem1 has no matching branch there, so its taps fall
     * through the when.
     */
    fun setOnClickEvent() {
        x.cvItem1.setOnClickListener(this)
        x.cvKuberStarline.setOnClickListener(this)
        x.cvKuberJackpot.setOnClickListener(this)
        x.llContactDialog.setOnClickListener(this)
        x.llContactDialog1.setOnClickListener(this)
    }

    /**
     * Each pull re-requests the contacts, asks the host to update its wallet and reloads the
     * games. The spinner is cleared as soon as these calls return.
     */
    fun refreshData() {
        x.swipPage.setOnRefreshListener {
            walletContact()
            // Exceptions from the host's handler are swallowed so the game reload below still
            // runs.
            try {
                updateWalletAmountListener?.onUpdateWallet()
            } catch (ignored: Exception) {
            }
            loadGame()
            x.swipPage.isRefreshing = false
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {

            R.id.cvKuberStarline -> {
                startActivity(Intent(mContext, StarLineDashboardActivity::class.java))
            }
            R.id.cvKuberJackpot -> {
                startActivity(Intent(mContext, JackpotDashBoardActivity::class.java))
            }

            // ACTION_CALL needs CALL_PHONE. Without it the permission is requested through the
            // activity and nothing is dialed; this class has no result handler, so the user must
            // tap again after granting.
            R.id.llContactDialog1 -> {
                if (ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.CALL_PHONE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        requireActivity(), arrayOf(Manifest.permission.CALL_PHONE),
                        101
                    )
                    return
                }
                call()
            }

            // The number comes from tvWalletContact, which walletContact fills from the "whatsup2"
            // preference.
            R.id.llContactDialog -> {
                val mobile = x.tvWalletContact.text.toString()
                whatsappCall(mobile)
            }
        }
    }


    /**
     * Places the call at once with the number shown in tvCall (the "whatsup1" value); onClick
     * guarantees CALL_PHONE is granted before this runs.
     */
    fun call() {
        val mobile = x.tvCall.text.toString()
        val callIntent = Intent(Intent.ACTION_CALL)
        callIntent.data = Uri.parse("tel:$mobile")
        startActivity(callIntent)

    }

    /**
     * The number is appended as is, so any spaces or symbols in the text view go into the link
     * unchanged.
     */
    fun whatsappCall(mobile: String) {
        val url = "https://wa.me/" + mobile
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)

    }



    /**
     * Posts {"userId": <stored login id>} as JSON; when offline it sends no request and shows no
     * message.
     */
    private fun loadGame() {
        val isNetworkAvailable = ConnectionDetector().isNetworkAvailable()
        if (isNetworkAvailable) {
            val finalObject = JSONObject()
            finalObject.put("userId", AppPreference.getStringPreference(mContext, "userLoginId"))
            val mediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody: RequestBody = RequestBody.create(mediaType, finalObject.toString())
            // A new Dialog is built for each request and handed to ResponseMethod along with the
            // call and callback.
            ResponseMethod.getServerResponse(
                requireContext(), Dialog(
                    requireActivity()
                ), retrofitApiClient!!.kuberMorningDashboardData(requestBody), object : WebNewResponse {
                    override fun onResponseSuccess(jsonObject: JSONObject) {
                        val response: DashBoardGames = Gson().fromJson(
                            jsonObject.toString(),
                            object : TypeToken<DashBoardGames?>() {}.type
                        )
                        // Only status 1 updates the list; any other status shows the server's
                        // message as a warning.
                        if (response.status != null && response.status == 1) {
                            try {
                                // The user name from the response is stored under "chatusercode"
                                // for use elsewhere.
                                AppPreference.setStringPreference(
                                    context,
                                    "chatusercode",
                                    response.userName
                                )
                                Log.d("Data", response.data.toString())
                                dashboardAdapter!!.addGameList(response.data)
                                // The switch listener is registered again on each load; every
                                // toggle sends the provider id and new state to
                                // updateGameNotification.
                                dashboardAdapter.whenSwitchChange(object :
                                    KuberDashboardGameAdapter.OnSwitchChangePerform {
                                    override fun onSwitchChange(providerId: String, status: Boolean) {
                                        updateGameNotification(
                                            providerId,
                                            status
                                        )
                                    }
                                })
                            } catch (ignored: Exception) {
                            }
                        } else {
                            Alerts.AlertDialogWarning(mContext, response.message)
                        }
                    }

                    override fun onResponseFailed(error: String?) {

                        Alerts.serverError(context, error.toString())
                    }
                }
            )
        }
    }

    /**
     * For user "42" turning provider "7" on, the body is
     * {"userId":"42","notificationStatus":true,"providerId":"7"}. A success shows a toast and
     * calls loadGame, so each toggle ends by reloading the whole list.
     */
    private fun updateGameNotification(providerId: String, status: Boolean) {
        val userLoginId = AppPreference.getStringPreference(context, "userLoginId")
        val mObject = JSONObject()
        mObject.put("userId", userLoginId)
        mObject.put("notificationStatus", status)
        mObject.put("providerId", providerId)

        val mediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
        val requestBody: RequestBody = RequestBody.create(mediaType, mObject.toString())

        ResponseMethod.getServerResponse(
            context, Dialog(
                requireContext()
            ), AuthHeaderRetrofitService.getRetrofit()!!.updateGameNotification(requestBody),
            object : WebNewResponse {
                override fun onResponseSuccess(jsonresponse: JSONObject) {
                    val status = jsonresponse.optInt("status")
                    when (status) {
                        1 -> {
                            // getString throws JSONException if "message" is absent, unlike optInt
                            // used for the status.
                            val msg = jsonresponse.getString("message")
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                            loadGame()
                        }
                        else -> Alerts.AlertDialogWarning(
                            context,
                            jsonresponse.getString("message")
                        )
                    }
                }

                override fun onResponseFailed(error: String?) {
                    // requireContext throws if the fragment is already detached when the failure
                    // arrives, while the other callbacks pass the nullable context.
                    Alerts.serverError(requireContext(), error)
                }
            })
    }

    /**
     * Builds a chooser dialog for a bare number. The chat option prefixes "+91 " with a space, so
     * "12345" becomes the phone parameter "+91 12345". Both options dismiss the dialog after
     * acting.
     */
    private fun dialogContact(string: String) {
        val dialog = Dialog(mContext!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_select_contact_type)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val llWhatsappContact = dialog.findViewById<View>(R.id.llWhatsappContact)
        val llPhoneCall = dialog.findViewById<View>(R.id.llPhoneCall)
        val iv_close = dialog.findViewById<View>(R.id.iv_close)
        iv_close.setOnClickListener { dialog.dismiss() }
        llWhatsappContact.setOnClickListener {
            val contact = "+91 $string"
            val url = "https://api.whatsapp.com/send?phone=$contact"
            try {
                val pm = requireContext().packageManager
                // The lookup serves only as an install check: getPackageInfo throws when the
                // package is missing, which lands in the catch and shows the warning.
                val packageInfo = pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            } catch (e: Exception) {
                Alerts.AlertDialogWarning(context, "Whatsapp app not installed in your phone!!!")
                e.printStackTrace()
            }
            dialog.dismiss()
        }
        llPhoneCall.setOnClickListener {
            try {
                // ACTION_DIAL only opens the dialer with the number filled in, so no CALL_PHONE
                // check is needed here, unlike call().
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:$string")
                requireActivity().startActivity(callIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                Alerts.AlertDialogWarning(context, "No Sim Card Found!!!")
            }
            dialog.dismiss()
        }
        dialog.show()
    }
    /**
     * Requires status 1 and at least one contact entry, and only the first entry is used.
     */
    private fun walletContact() {
        val isNetworkAvailable = ConnectionDetector().isNetworkAvailable()
        if (isNetworkAvailable) {
            ResponseMethod.getServerResponse(
                requireContext(), Dialog(
                    requireActivity()
                ), retrofitApiClient!!.walletContact(), object : WebNewResponse {
                    override fun onResponseSuccess(jsonObject: JSONObject) {
                        val response: ContactModel = Gson().fromJson<ContactModel>(
                            jsonObject.toString(),
                            object : TypeToken<ContactModel?>() {}.type
                        )
                        if (response.status != null && response.status == 1 && response.contactNumber.size > 0) {
                            try {
                                // Values are written to preferences and then read back into the
                                // views: contactNumber goes to "whatsup1" for tvCall, and
                                // whatsappNumber goes to "whatsup2" for tvWalletContact. A null
                                // field is stored as the text "null".
                                AppPreference.setStringPreference(
                                    mContext,
                                    "whatsup1",
                                    response.contactNumber[0].contactNumber.toString()
                                )
                                AppPreference.setStringPreference(
                                    mContext,
                                    "whatsup2",
                                    response.contactNumber[0].whatsappNumber.toString()
                                )
                                x.tvWalletContact.text = AppPreference.getStringPreference(mContext, "whatsup2")
                                x.tvCall.text = AppPreference.getStringPreference(mContext, "whatsup1")
                            } catch (ignored: Exception) {
                            }
                        }
                    }

                    override fun onResponseFailed(error: String?) {
                        Alerts.serverError(context, error.toString())
                    }
                })
        }
    }


    /**
     * onAttach runs before onCreateView, so the listener is already set when the refresh handler
     * can first fire.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if ((context is UpdateWalletAmountListener)) {
            updateWalletAmountListener = context
        }
    }

    /**
     * Implemented by the host activity so that a pull-to-refresh here can make it reload the
     * wallet amount.
     */
    interface UpdateWalletAmountListener {
         fun onUpdateWallet()
    }
}
