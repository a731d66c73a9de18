/*
 * Supplies the four order-history tabs to a ViewPager. getItem builds a new fragment for each
 * position, getPageTitle gives the matching label, and getCount fixes the order as Cancelled,
 * Paid, Processing, Complete.
 */
package com.dorbefen.dentalmall.view.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.dorbefen.dentalmall.ui.fragment.orderHistory.OrderCancelledFragment
import com.dorbefen.dentalmall.ui.fragment.orderHistory.OrderCompleteFragment
import com.dorbefen.dentalmall.ui.fragment.orderHistory.OrderPaidFragment
import com.dorbefen.dentalmall.ui.fragment.orderHistory.OrderProcessingFragment

/**
 * The fragment manager must not be null; the !! throws a NullPointerException during construction
 * if it is.
 */
class OrderHistoryPagerAdapter(
    val context: FragmentActivity?,
    fragmentManager: FragmentManager?) :
    FragmentStatePagerAdapter(fragmentManager!!) {

    /**
     * Since getCount is 4, the pager asks only for positions 0 to 3; any other position falls back
     * to the Complete fragment.
     */
    override fun getItem(position: Int): Fragment {
        return when(position){
            0 -> OrderCancelledFragment()
            1 -> OrderPaidFragment()
            2 -> OrderProcessingFragment()
            3 -> OrderCompleteFragment()
            else -> OrderCompleteFragment()
        }
    }

    /**
     * Positions outside 0 to 3 get no title.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position){
            0 -> "Cancelled"
            1 -> "Paid"
            2 -> "Processing"
            3 -> "Complete"
            else -> null
        }
    }

    override fun getCount(): Int {
        return 4
    }
}
