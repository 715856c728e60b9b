/*
 * Collects a new user's name, state, city and preferred language, then hands them to
 * UpdateMPINActivity as intent extras. On creation it asks LoginViewModel for the state list,
 * using the stored login id. Choosing a state clears the city list and requests that state's
 * cities, and the city response later refills the city spinner. Each spinner's first entry is a
 * placeholder that maps to a null selection. The create button moves on only when the name passes
 * its checks and all three selections are non-null.
 */
package com.dorsanex.ui.activity.register_flow

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorsanex.R
import com.dorsanex.databinding.ActivityCreateProfileBinding
import com.dorsanex.modal.request.CityReq
import com.dorsanex.modal.request.StateReq
import com.dorsanex.modal.response.CityRes
import com.dorsanex.modal.response.StateRes
import com.dorsanex.modal.viewModel.LoginViewModel
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.CapitalizeTextWatcher
import com.dorsanex.utils.Common
import com.dorsanex.utils.Constants
import com.dorsanex.utils.DataState
import com.dorsanex.utils.LetterInputFilter
import com.dorsanex.utils.LocaleManager
import com.dorsanex.utils.Status
import com.dorsanex.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class CreateProfileActivity : Hilt_CreateProfileActivity() {
    /**
     * Each spinner listener compares the picked text with these labels by equality, so any item
     * whose text equals a label counts as no selection.
     */
    private companion object {
        const val SELECT_STATE = "Select State"
        const val SELECT_CITY = "Select City"
        const val SELECT_LANGUAGE = "Select Language"
    }
    /**
     * viewModels() keeps this ViewModel across configuration changes, so its LiveData values
     * outlive a recreated activity; onCreate relies on that to skip reloading states.
     */
    private val loginVm: LoginViewModel by viewModels()
    /**
     * A null value means no real choice yet. These fields are written only by the spinner
     * listeners and reset to null whenever their list is reloaded.
     */
    private var selectedState :String?=null
    private var selectedCity :String?=null
    private var selectedLanguage :String?=null
    /**
     * Index 0 of each list holds its placeholder. Adapters are built from a toList() copy, so
     * later edits to these lists reach the screen only after the matching set...Adapter call runs
     * again.
     */
    private val stateList = ArrayList<String>()
     val cityList = ArrayList<String>()
    private val lanList = ArrayList<String>()

    /**
     * Used in onCreate after super.onCreate, which is where Hilt fills this field.
     */
    @Inject
    lateinit var appPreference: AppPreference

    private lateinit var binding: ActivityCreateProfileBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind transparent status and navigation bars, and the inset listener
        // below keeps the layout clear of the navigation bar.
        enableEdgeToEdge()
        binding = ActivityCreateProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // The bottom margin tracks the navigation bar height, while the top margin is forced to 0
        // so the content sits under the status bar. The insets are returned unconsumed, so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val navBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = 0
            params.bottomMargin = navBarHeight
            v.layoutParams = params
            insets
        }
        binding.etName.requestFocus()
        Utils.showKeyBoard(this, binding.etName)
        // Returning true consumes long presses, so the field's default long-press handling (text
        // selection and its paste menu) never starts.
        binding.etName.setOnLongClickListener {
            true
        }
        val watcher = CapitalizeTextWatcher(binding.etName)
        binding.etName.addTextChangedListener(watcher)
        // Assigning filters replaces any filters the field already had instead of adding to them.
        binding.etName.filters = arrayOf<InputFilter>(LetterInputFilter(20))

        disableAutoFill(binding.etName)
        // Strips a leading non-letter. setText calls this watcher again, so "  Ram" becomes " Ram"
        // and then "Ram", removing one character per pass until a letter leads or the text is
        // empty.
        binding.etName.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.isNotEmpty() == true){
                    val firstChar = s[0]
                    // Check if the first character is not a letter
                    if (!firstChar.isLetter()) {
                        val newText = s.subSequence(1, s.length) // Remove the first character
                        binding.etName.setText(newText)
                    }
                    return
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // The placeholders are seeded first, so the city spinner built below has an index-0 entry
        // before any network data arrives.
        stateList.add(SELECT_STATE)
        cityList.add(SELECT_CITY)

        observer()
        // States are fetched only when the ViewModel holds no successful result. After recreation,
        // the retained SUCCESS value is delivered to the new observer instead, and handleStateRes
        // rebuilds the state spinner from it.
        if (loginVm.stateLiveData.value?.status != Status.SUCCESS) {
            val loginId = appPreference.getString("userLoginId")
            loginVm.getState(StateReq(loginId))
        }
        setCitySpinnerAdapter()

        setLanguageSpinnerAdapter()

        setOnTouchListener()
        binding.btnCreateProfile.setOnClickListener {
            if (isValid()) {
                // The three selections are checked again here before they are written into the
                // intent.
                if(selectedState == null) return@setOnClickListener
                if(selectedCity == null) return@setOnClickListener
                if(selectedLanguage == null) return@setOnClickListener

                // The receiving side reads these extras by key name, so any key renamed here must
                // be renamed there as well.
                val intent = Intent(this, UpdateMPINActivity::class.java)
                    intent.putExtra("name", binding.etName.text.toString())
                intent.putExtra("state", selectedState)
                intent.putExtra("city", selectedCity)
                intent.putExtra("lang", selectedLanguage)
                intent.putExtra("from", "CreateProfile")
                startActivity(intent)
            }
        }
    }

    /**
     * The checks run in order, and only the first one that fails shows its message. For example,
     * "Amit" (4 characters) gets a field error, and no selection dialog appears. The method
     * returns true only when every check passes.
     */
    private fun isValid() : Boolean{
        var result = false
        when{
            binding.etName.text.isNullOrEmpty() -> {
                binding.etName.error = "Please Enter Name"
            }
            // Using !! is safe here because the branch above already handles null or empty text.
            binding.etName.text!!.length < 5 ->{
                binding.etName.error = "Name must have at least 5 characters"
            }
            selectedState == null -> {
                Alerts.showErrorDialog(this, R.drawable.errorimage,getString(R.string.please_select_state))
            }
            selectedCity == null -> {
                Alerts.showErrorDialog(this, R.drawable.errorimage,getString(R.string.please_select_city))
            }
            selectedLanguage == null -> {
                Alerts.showErrorDialog(this, R.drawable.errorimage,getString(R.string.please_select_language))
            }
            else->{
                result = true
            }
        }
        return result
    }

    /**
     * The keyboard is hidden when a spinner is touched. Returning false leaves the touch
     * unconsumed, so the spinner still opens its dropdown.
     */
    private fun setOnTouchListener() {
        binding.spState.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
               Utils.hideKeyboard(this)
            }
            false
        }
        binding.spCity.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                Utils.hideKeyboard(this)
            }
            false
        }
        binding.spLanguage.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                Utils.hideKeyboard(this)
            }
            false
        }

    }

    /**
     * Both observers follow this activity's lifecycle: callbacks arrive only while it is started,
     * and the observers are removed on destroy.
     */
    private fun observer() {
        loginVm.stateLiveData.observe(this) {
            handleStateRes(response = it)
        }

        loginVm.cityLiveData.observe(this) {
            handleCityRes(response = it)
        }

    }


    // Disable autofill for the given EditText
    private fun disableAutoFill(editText: EditText) {
        // The autofill flag only exists from API 26. On older versions the field is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            editText.importantForAutofill = EditText.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }

    /**
     * The listener looks up positions in the same states snapshot that the adapter shows, so later
     * changes to stateList cannot shift the mapping. A freshly set adapter normally reports
     * position 0, which maps to null and clears the city list without sending a request.
     */
    private fun setStateSpinnerAdapter(){
        val states = stateList.toList()
        val stateSpinnerAdapter =
            ArrayAdapter(this, R.layout.spinner_item, states)
        stateSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.spState.adapter = stateSpinnerAdapter

        binding.spState.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                p2: Int,
                p3: Long
            ) {
                val state = states.getOrNull(p2)
                selectedState = when(state){
                    null -> null
                    SELECT_STATE -> null
                    else -> state
                }
                // A new state invalidates the current city selection
                cityList.clear()
                cityList.add(SELECT_CITY)
                selectedCity = null
                setCitySpinnerAdapter()
                selectedState?.let { loginVm.getCity(CityReq(it)) }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }
    }

    /**
     * Rebuilt both at startup and after each city response. The listener reads from the cities
     * snapshot so that positions match what is displayed.
     */
    internal fun setCitySpinnerAdapter(){
        val cities = cityList.toList()
        val citySpinnerAdapter = ArrayAdapter(this, R.layout.spinner_item, cities)
        citySpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.spCity.adapter = citySpinnerAdapter

        binding.spCity.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                p2: Int,
                p3: Long
            ) {
                val city = cities.getOrNull(p2)
                selectedCity = when(city){
                    null -> null
                    SELECT_CITY -> null
                    else -> city
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }
    }

    private fun setLanguageSpinnerAdapter(){
        // Clearing first keeps entries from being duplicated if this method runs more than once.
        // The chosen display text itself is what goes into the "lang" extra.
        lanList.clear()
        lanList.add(SELECT_LANGUAGE)
        lanList.add("English")
        lanList.add("Gujrati")
        lanList.add("Hindi")
        lanList.add("Kannada")
        lanList.add("Telugu")
        lanList.add("Marathi")

        val languages = lanList.toList()
        val stateSpinnerAdapter =
            ArrayAdapter(this, R.layout.spinner_item, languages)
        stateSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.spLanguage.adapter = stateSpinnerAdapter

        binding.spLanguage.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                p2: Int,
                p3: Long
            ) {
                val lang = languages.getOrNull(p2)
                selectedLanguage = when(lang){
                    null -> null
                    SELECT_LANGUAGE -> null
                    else -> lang
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }
    }

    /**
     * Responses are ignored once the activity is finishing or destroyed, so no dialog or view
     * update targets a dying screen. On SUCCESS, the JsonObject is turned back into a string and
     * parsed into StateRes. Only status 1 rebuilds the list, and other statuses are silently
     * ignored. An ERROR must carry both errorImg and message, because the !! calls throw
     * otherwise. Any other status does nothing.
     */
    private fun handleStateRes(response: DataState<JsonObject?>) {
        if (!isFinishing && !isDestroyed) {
            when (response.status) {
                Status.SUCCESS -> {
                    val stateResponse: StateRes =
                        Gson().fromJson<StateRes>(
                            response.data!!.toString(),
                            object : TypeToken<StateRes?>() {}.type
                        )
                    when (stateResponse.status) {
                        1 -> {
                            stateList.clear()
                            stateList.add(SELECT_STATE)
                            // A null states field leaves only the placeholder, so no state can be
                            // chosen.
                            stateList.addAll(stateResponse.states ?: emptyList())
                            // Both selections are cleared because the new adapter starts at the
                            // placeholder.
                            selectedState = null
                            selectedCity = null
                            setStateSpinnerAdapter()

                        }

                        else -> {}
                    }
                }

                Status.ERROR -> {
                    Alerts.showErrorDialog(this, response.errorImg!!, response.message!!)
                }

                else -> {

                }
            }
        }
    }

    /**
     * Follows the same guard and parsing steps as handleStateRes, applied to CityRes. On status 1
     * only the city list and selection are replaced, and the chosen state is kept.
     */
    private fun handleCityRes(response: DataState<JsonObject?>) {
        if (!isFinishing && !isDestroyed) {
            when (response.status) {
                Status.SUCCESS -> {
                    val cityResponse: CityRes =
                        Gson().fromJson<CityRes>(
                            response.data!!.toString(),
                            object : TypeToken<CityRes?>() {}.type
                        )
                    when (cityResponse.status) {
                        1 -> {
                            cityList.clear()
                            cityList.add(SELECT_CITY)
                            cityList.addAll(cityResponse.data ?: emptyList())
                            selectedCity = null
                            setCitySpinnerAdapter()
                        }

                        else -> {}
                    }
                }

                Status.ERROR -> {
                    Alerts.showErrorDialog(this, response.errorImg!!, response.message!!)
                }

                else -> {

                }
            }
        }
    }


    /**
     * This runs before onCreate and before field injection, so the preference file is read
     * directly and the locale is applied before any layout or string loads. An empty or missing
     * code leaves the base context unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            val sharedPreferences = newBase.getSharedPreferences("LANGUAGE_PREF", Context.MODE_PRIVATE)
            val languageCode = sharedPreferences.getString(Constants.LANGUAGE_CODE, "") ?: ""
            val context = if (languageCode.isNotEmpty()) LocaleManager.setLocale(newBase, languageCode) else newBase
            super.attachBaseContext(context)
        } else {
            super.attachBaseContext(null)
        }
    }

    override fun onDestroy() {
        // Any Throwable from the cleanup calls is swallowed, so super.onDestroy always runs.
        try {
            Alerts.dismissDialogsFor(this)
            Common.hide(this)
        }catch (e:Throwable){

        }
        super.onDestroy()
    }

}
