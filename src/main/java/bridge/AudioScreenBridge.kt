package bridge

/**
 * Carries AudioService's status events to the reading screen, whose presenter sets itself as the
 * listener while attached. One shared instance (AppComponent).
 */
class AudioScreenBridge {
    @JvmField
    var listener: ((MediaStatusEvent) -> Unit)? = null
}
