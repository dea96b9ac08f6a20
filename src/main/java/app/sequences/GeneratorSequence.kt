package app.sequences

/**
 * A sequence whose first value comes from getInitialValue and each next one from getNextValue of
 * the previous, ending at the first null (the standard library's own is private to it).
 */
class GeneratorSequence<T : Any>(val getInitialValue: () -> T?, val getNextValue: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = GeneratorSequenceIterator(this)
}
