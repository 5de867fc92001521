package app.moderation.ui

class StateHolder {
    var count = 0
    var label = ""
}
