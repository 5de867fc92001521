package app.moderation.ui

class StateHolder {
    @JvmField var count = 0
    var label = ""
}
