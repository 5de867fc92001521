package com.fenrero.Interfaces

/** The search screen, fed by the filter dialog. A null filter clears it. */
interface FilterListener {
    fun onSeriTypeSelected(seriTurId: Int, index: Int)
    fun setSeriesState(state: String?)
    fun setPaymentFilter(filter: String?)
    fun setSeriesType(type: String)
}
