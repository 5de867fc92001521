/*
 * Mutable order entry built around Play Billing SkuDetails, where state starts false and orderPic
 * starts empty.
 */
package com.fenrero.Pojos

import com.android.billingclient.api.SkuDetails

class OrderPojo {
    //Property System
    lateinit var orderID: String
    lateinit var title:String
    lateinit var description: String
    var orderPic: String = ""
    /**
     * Being lateinit, it must be assigned before it is read, or the read throws.
     */
    lateinit var orderDetails: SkuDetails
    lateinit var token:String
    var state:Boolean = false

    //Property End
}
