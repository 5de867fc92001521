package app.billing

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.OrderListAdapter
import app.screens.BillingAlertFragment
import com.fenrero.Pojos.OrderPojo

class OrderListUpdater(private val fragment: BillingAlertFragment,private val orders:ArrayList<OrderPojo>) {
    fun showOrders() {
        fragment.orders = orders

        val recyclerView: RecyclerView=fragment.rec_BillingAlert
        val layoutManager = LinearLayoutManager(fragment.requireContext())
        layoutManager.orientation = 1
        recyclerView.layoutManager = layoutManager
        val adapter = OrderListAdapter(fragment.requireContext(),fragment.orders!!)
        recyclerView.adapter = adapter
    }
}
