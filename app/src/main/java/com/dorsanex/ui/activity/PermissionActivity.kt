/*
 * Walks the user through runtime permissions one step at a time: phone state, then storage read
 * and write together, then microphone. onResume finds the first step still missing, shows that
 * step's page in the container and records the step in currentpermission. The allow button then
 * requests only that step's permissions. When results come back, onRequestPermissionsResult runs
 * onResume again, so each grant moves to the next page. Once no step is missing, the activity
 * opens MPIN login and finishes.
 */
package com.dorsanex.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.dorsanex.R
import com.dorsanex.ui.activity.register_flow.LoginWithMpinActivity
import com.dorsanex.ui.fragment.FragmentUtils
import com.dorsanex.ui.fragment.permission_fragment.PersmissionOneFragment
import com.dorsanex.ui.fragment.permission_fragment.PersmissionThreeFragment
import com.dorsanex.ui.fragment.permission_fragment.PersmissionTwoFragment

class PermissionActivity : AppCompatActivity() {
    /**
     * Every step uses this one request code, so the result handler cannot tell the steps apart and
     * leaves it to onResume to re-check the grants.
     */
    private val requestMultiplePermission: Int = 123
    /**
     * Decides which permissions the allow button asks for; onResume sets it to the first step
     * still missing.
     */
    private var currentpermission = "call"
    private var pagerAdapterView: MyPagerAdapter? = null
    private var fragmentManager: FragmentManager? = null
    private var fragmentUtils: FragmentUtils? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission)

        fragmentManager = supportFragmentManager
        // fragmentManager is assigned on the line above, so the non-null assertion holds here.
        fragmentUtils = FragmentUtils(fragmentManager!!)
        findViewById<AppCompatButton>(R.id.btn_allow).setOnClickListener {
            // A denial leaves this value as it is, so the next tap asks again for the same step.
            if (currentpermission == "call") {
                // Both branches send the same request, so the outcome of the rationale check does
                // not change what is asked.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                    requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), requestMultiplePermission)
                } else {
                    requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), requestMultiplePermission)
                }
            }
            if (currentpermission == "store") {
                // The pair is always requested together, whichever of the two storage permissions
                // has a rationale.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)|| ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE), requestMultiplePermission)
                } else {
                    requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE), requestMultiplePermission)
                }
            }
            if (currentpermission == "mic") {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                    requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), requestMultiplePermission)
                } else {
                    requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), requestMultiplePermission)
                }
            }

        }
    }

    /**
     * Runs on each resume and is also called directly from onRequestPermissionsResult; either way
     * it reads the current grants instead of using a results array.
     */
    override fun onResume() {
        super.onResume()
        // Steps are checked in a fixed order (phone state, storage, then microphone), and only the
        // first missing one gets its page.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            fragmentUtils?.replaceFragment(
                    PersmissionOneFragment(),
                    "NotificationFragment",
                    viewPagerLayout = R.id.myViewPager
            )
            currentpermission = "call"
        }
        else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) +  ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
            // The two storage results are added before comparing. PERMISSION_GRANTED is 0 and
            // PERMISSION_DENIED is -1, so the sum equals GRANTED only when both are granted. For
            // example, granted read (0) plus denied write (-1) gives -1, which shows this step.
            fragmentUtils?.replaceFragment(
                    PersmissionTwoFragment(),
                    "NotificationFragment",
                    viewPagerLayout = R.id.myViewPager
            )
            currentpermission = "store"
        }
        else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            fragmentUtils?.replaceFragment(
                    PersmissionThreeFragment(),
                    "NotificationFragment",
                    viewPagerLayout = R.id.myViewPager
            )
            currentpermission = "mic"
        }else if (!isFinishing) {
            // Reached only when all four permissions are granted, after which the activity opens
            // MPIN login and closes itself.
            setResult(Activity.RESULT_OK, intent)
            startActivity(Intent(this, LoginWithMpinActivity::class.java))
            // Finishing after starting login takes this screen off the back stack, so going back
            // from login does not return here.
            finish()
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int,permissions: Array<String>,grantResults: IntArray) {

        // Only requestMultiplePermission is handled; results for any other code are ignored.
        when (requestCode) {
            requestMultiplePermission -> {

                // An empty result means the request was interrupted, so the current step stays
                // shown.
                if (grantResults.isNotEmpty()) {
                    // onResume re-checks the permissions and shows the next step
                    onResume()
                }
            }
        }

    }

}
