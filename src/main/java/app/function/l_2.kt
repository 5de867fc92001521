package app.function

/** A one-argument function in the form SnackbarActionListener calls it. */
fun interface l_2 {
    fun c(argument: Any?)
}
