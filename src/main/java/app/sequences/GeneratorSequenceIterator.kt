/*
 * Walks a GeneratorSequence lazily. The first value comes from getInitialValue, each later one
 * comes from getNextValue applied to the previous value, and a null result ends the iteration.
 * hasNext and next share the state field, so repeated hasNext calls compute each element only
 * once.
 */
package app.sequences

import java.util.NoSuchElementException

class GeneratorSequenceIterator<T : Any>(val sequence: GeneratorSequence<T>) :
    Iterator<T> {
    var nextValue: T? = null

    // -2: nothing computed yet, -1: next value must be computed, 0: exhausted, 1: value ready
    var state = -2

    @Suppress("UNCHECKED_CAST")
    fun computeNext() {
        // nextValue!! holds here because next sets state to -1 only after it has returned a
        // non-null value.
        nextValue = if (state == -2) (sequence.getInitialValue as () -> T?)() else sequence.getNextValue(nextValue!!)
        state = if (nextValue == null) 0 else 1
    }

    override fun next(): T {
        if (state < 0) {
            computeNext()
        }

        if (state == 0) {
            throw NoSuchElementException()
        }
        @Suppress("UNCHECKED_CAST")
        val result = nextValue as T
        state = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (state < 0) computeNext()
        return state == 1
    }
}
