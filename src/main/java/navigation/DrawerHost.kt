package navigation

/** A host that closes its side panel so the screen it navigates to is in view. */
interface DrawerHost {
    fun closeDrawer()
}
