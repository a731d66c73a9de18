/*
 * Hosts the main shopping screens in one container and picks the first fragment and the status bar
 * color from the stored role. Other screens push fragments onto the back stack through
 * addFragmentInBackStack and changeFragmentInBackStack, so back undoes those steps in reverse
 * order. replaceAddressFragment pops two entries and then pushes the address screen.
 */
package com.dorbefen.dentalmall.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.ui.fragment.LandingFragment
import com.dorbefen.dentalmall.ui.fragment.UserLandingFragment
import com.dorbefen.dentalmall.ui.fragment.checkout.CheckoutAddressFragment
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.utilites.AppUtility
import java.util.Locale

class LandingActivity : AppCompatActivity() {

    /**
     * Assigned in setupUI, which onCreate calls before anything else reads it.
     */
    private lateinit var appPreference: AppPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landing)
        AppUtility.getDimensions(this)
        setupUI(savedInstanceState)
        // Keeps the keyboard hidden when this screen opens, even if a field would take focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

    }

    private fun setupUI(savedInstanceState: Bundle?) {
        appPreference= AppPreference.getInstance(this)
        val fragmentTransaction=supportFragmentManager.beginTransaction()
        // The role check ignores case, and a missing role counts as not a patient, which shows
        // LandingFragment with the primary status bar color. A recreated activity gets its fragments
        // back from the saved state.
        if (appPreference.getString("role")?.toLowerCase(Locale.ROOT) == "patient") {
            window.statusBarColor = ContextCompat.getColor(this, R.color.colorOrange)
            if (savedInstanceState == null) fragmentTransaction.add(R.id.main_continer, UserLandingFragment())
            fragmentTransaction.commit()
        }else{
            window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
            if (savedInstanceState == null) fragmentTransaction.add(R.id.main_continer, LandingFragment())
            fragmentTransaction.commit()
        }
    }

    /**
     * Add keeps the current fragment in the container beneath the new one, while
     * changeFragmentInBackStack replaces it. Both record a back stack entry. A null fragment
     * throws at the !! check.
     */
    fun addFragmentInBackStack(fragment: Fragment?){
        val fragmentTransaction=supportFragmentManager.beginTransaction().addToBackStack(null)
        fragmentTransaction.add(R.id.main_continer,fragment!!)
        fragmentTransaction.commit()
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
    }

    fun changeFragmentInBackStack(fragment: Fragment?){
        val fragmentTransaction=supportFragmentManager.beginTransaction().addToBackStack(null)
        fragmentTransaction.replace(R.id.main_continer,fragment!!)
        fragmentTransaction.commit()
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
    }

    /**
     * Each back press pops one back stack entry, so this expects at least two pushed fragments
     * above the root. With fewer, back reaches the root fragment and finishes the activity before
     * the address fragment is added.
     */
    fun replaceAddressFragment() {
        onBackPressed()
        onBackPressed()
        addFragmentInBackStack(CheckoutAddressFragment())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

}
