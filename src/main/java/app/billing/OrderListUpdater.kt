/*
 * Stores a list of orders on the billing alert fragment, then gives the fragment's RecyclerView a
 * vertical layout manager and a new OrderListAdapter over that list.
 */
package app.billing

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.OrderListAdapter
import app.screens.BillingAlertFragment
import com.fenrero.Pojos.OrderPojo

class OrderListUpdater(private val fragment: BillingAlertFragment,private val orders:ArrayList<OrderPojo>) {
    fun invokeSuspend() {
        fragment.orders = orders

        val recyclerView: RecyclerView=fragment.rec_BillingAlert
        val llm = LinearLayoutManager(fragment.requireContext())
        // 1 is the vertical orientation value of LinearLayoutManager.
        llm.orientation = 1
        recyclerView.layoutManager = llm
        val adapter = OrderListAdapter(fragment.requireContext(),fragment.orders!!)
        recyclerView.adapter = adapter
    }
}
