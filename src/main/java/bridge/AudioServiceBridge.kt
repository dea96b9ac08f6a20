package bridge

/**
 * Carries the screen's media actions to AudioService, which sets itself as the listener while it
 * runs. One shared instance (AppComponent).
 */
class AudioServiceBridge {
    @JvmField
    var listener: ((MediaEvent) -> Unit)? = null
}
