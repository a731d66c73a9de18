package com.dorbefen.dentalmall.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.ui.fragment.authentication.MainAuthenticationFragment

class AuthenticationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication)
        val fragmentTransaction=supportFragmentManager.beginTransaction()
        // The first fragment is added without a back stack entry, so pressing back from it
        // finishes the activity. A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState == null) fragmentTransaction.add(R.id.main_continer,   MainAuthenticationFragment())
        fragmentTransaction.commit()
    }

    /**
     * Each replacement goes on the back stack, so back returns to the previous screen; a null
     * fragment throws.
     */
    fun changeFragmentInBackStack(fragment: Fragment?){
        val fragmentTransaction=supportFragmentManager.beginTransaction().addToBackStack(null)
        fragmentTransaction.replace(R.id.main_continer,fragment!!)
        fragmentTransaction.commit()
    }
}
