package host

/** Told of every touch, slide, page and click event of the reader before it is handled. */
interface SlideHost {
    fun onSlideEvent()
}
