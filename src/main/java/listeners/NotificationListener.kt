package listeners

/** The host of the notification list: unread count, open, delete one, delete all. */
interface NotificationListener {
    fun setUnreadCount(unreadNotificationCount: Int)
    fun onNotificationsRead()
    fun onNotificationSelected(notificationId: Int, position: Int)
    fun onProductSelected(productId: Int, productType: String, notificationId: Int)
}
