/*
 * Provides a base kotlinx.serialization decoder that reads values in sequence without tracking
 * structure. beginStructure and decodeInline return this same decoder, and every decodeXElement
 * ignores its descriptor and index and calls the matching decodeX. Subclasses must supply byte,
 * short, int and long. Boolean, float, double, char and string decoding throws through
 * throwUntypedUnsupported unless a subclass overrides it. The companion adds a log forwarder to
 * Crashlytics, a loader that picks a fragment's transition Animation or Animator from its stored
 * animation ids, and wrappers over the coroutine creation and interception intrinsics.
 */
package app.serialization

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.Resources
import android.animation.Animator
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.R
import androidx.fragment.app.Fragment as s_2
import kotlinx.serialization.encoding.CompositeDecoder as StructureDecoder
import kotlinx.serialization.encoding.Decoder as ValueDecoder
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.serialization.SerializationException
import kotlinx.serialization.DeserializationStrategy as a_2
import kotlinx.serialization.DeserializationStrategy as b_2
import kotlinx.serialization.descriptors.SerialDescriptor as f_2
import kotlinx.serialization.descriptors.SerialDescriptor as O_2
import kotlinx.serialization.descriptors.SerialDescriptor as Q_2
import logging.LogWriter
import app.registry.SlotRegistry
import app.core.LibraryInternals
import com.google.firebase.crashlytics.FirebaseCrashlytics

public abstract class AbstractValueDecoder : ValueDecoder, StructureDecoder {
    public override fun beginStructure(descriptor: f_2): StructureDecoder = this


    public override fun decodeBoolean(): Boolean = throwUntypedUnsupported()

    public abstract override fun decodeByte(): Byte

    public abstract override fun decodeShort(): Short

    public abstract override fun decodeInt(): Int

    public abstract override fun decodeLong(): Long

    public override fun decodeFloat(): Float = throwUntypedUnsupported()

    public override fun decodeDouble(): Double = throwUntypedUnsupported()

    public override fun decodeChar(): Char = throwUntypedUnsupported()

    public override fun decodeString(): String = throwUntypedUnsupported()

    public override fun decodeInline(descriptor: f_2): ValueDecoder = this


    public override fun decodeNotNullMark(): Boolean = true


    /**
     * Structured values are decoded by passing this decoder to the deserializer, which calls back
     * into the primitive decode methods.
     */
    public override fun <T> decodeSerializableValue(deserializer: a_2<T>): T = deserializer.deserialize(this)

    public override fun endStructure(descriptor: f_2) {}

    public override fun decodeBooleanElement(descriptor: Q_2, index: Int): Boolean = decodeBoolean()

    public override fun decodeByteElement(descriptor: Q_2, index: Int): Byte = decodeByte()

    public override fun decodeShortElement(descriptor: Q_2, index: Int): Short = decodeShort()

    public override fun decodeCharElement(descriptor: Q_2, index: Int): Char = decodeChar()

    public override fun decodeIntElement(descriptor: f_2, index: Int): Int = decodeInt()

    public override fun decodeLongElement(descriptor: f_2, index: Int): Long = decodeLong()

    public override fun decodeFloatElement(descriptor: Q_2, index: Int): Float = decodeFloat()

    public override fun decodeDoubleElement(descriptor: Q_2, index: Int): Double = decodeDouble()

    public override fun decodeStringElement(descriptor: f_2, index: Int): String = decodeString()

    /**
     * Looks up the element's own descriptor before calling decodeInline, which here returns this
     * decoder unchanged.
     */
    public override fun decodeInlineElement(
        descriptor: Q_2,
        index: Int
    ): ValueDecoder =
        decodeInline(descriptor.getElementDescriptor(index))

    /**
     * previousValue is ignored, so each element is decoded fresh instead of being merged into an
     * earlier value.
     */
    public override fun <T> decodeSerializableElement(
        descriptor: f_2,
        index: Int,
        deserializer: a_2<T>,
        previousValue: T?
    ): T = decodeSerializableValue(deserializer)

    /**
     * decodeNotNullMark returns true here, so unless a subclass overrides that mark the
     * deserializer runs in both branches and null is never returned.
     */
    public override fun <T : Any> decodeNullableSerializableElement(
        descriptor: O_2,
        index: Int,
        deserializer: b_2<T?>,
        previousValue: T?
    ): T? =
        if (deserializer.descriptor.isNullable || decodeNotNullMark()) decodeSerializableValue(deserializer) else null

    /**
     * It is open, so a subclass can throw something else. The Nothing return type lets each
     * unsupported decoder use it directly as its body.
     */
    public open fun throwUntypedUnsupported(): Nothing =
        throw SerializationException("${this::class} can't retrieve untyped values")


    companion object {
        @JvmStatic
        fun logMessage(message: String, tag: String?) {
            // Messages are dropped until CrashlyticsLogger.logger is non-null. That logger is only
            // checked; the message goes to the Crashlytics instance.
            if (logger == null) return
            FirebaseCrashlytics.getInstance().log(message)
        }

        // The one "crash reporting is set up" flag.
        val logger: LogWriter?
            get() = logging.CrashlyticsLogger.logger

        @JvmStatic
        fun loadFragmentAnimation(
            context: Context,
            fragment: s_2,
            enter: Boolean,
            isPop: Boolean
        ): z_2? {
            // A missing animation info counts as 0 for every id. The isPop and enter flags choose
            // which one of the four stored ids is used.
            val nextAnim = fragment.S?.h ?: 0
            var transitionAnimResId =
                if (isPop) if (enter) fragment.S?.f ?: 0 else fragment.S?.g ?: 0 else if (enter) fragment.S?.d ?: 0 else fragment.S?.e ?: 0
            // Clears the stored ids after they are read, so a later call reads 0 unless new ids
            // are set.
            fragment.M(0, 0, 0, 0)

            if (fragment.O != null && fragment.O.getTag(R.id.visible_removing_fragment_view_tag) != null) {
                fragment.O.setTag(R.id.visible_removing_fragment_view_tag, null)
            }

            if (fragment.O != null && fragment.O.layoutTransition != null) {
                // don't override a layout transition specified by the layout
                return null
            }

            // Without an explicit animation, pick one from the transition code (open, fade, close)
            if (transitionAnimResId == 0 && nextAnim != 0) {
                // Only these three transition codes map to resources; each chooses between its
                // pair by the enter flag.
                transitionAnimResId = when (nextAnim) {
                    4097 -> if (enter) 2130837511 else 2130837512
                    4099 -> if (enter) 2130837509 else 2130837510
                    8194 -> if (enter) 2130837507 else 2130837508
                    else -> -1
                }
            }

            // The resource type name sets the order: an anim resource is tried as an Animation
            // first, and any other type goes straight to the Animator path.
            if (transitionAnimResId != 0) {
                val resourceName = context.resources.getResourceTypeName(transitionAnimResId)
                val isaAnim = "anim" == resourceName
                if (isaAnim) {
                    // try and load animation resource
                    try {
                        val animation = AnimationUtils.loadAnimation(context, transitionAnimResId)
                        // If the Animation loads as null, this returns null at once and does not
                        // try the animator.
                        return if (animation != null) z_2(animation) else null
                    } catch (e: Resources.NotFoundException) {
                        // A missing resource is rethrown and not retried as an animator.
                        throw e
                    } catch (e: RuntimeException) {
                        // not loadable as an animation, try it as an animator
                    }
                }
                try {
                    // try and load animator resource
                    val animator = AnimatorInflater.loadAnimator(context, transitionAnimResId)
                    if (animator != null) {
                        return z_2(animator)
                    }
                } catch (e: RuntimeException) {
                    // An anim resource that has also failed as an animator propagates the error.
                    // Other types get one last try as an Animation, and any exception from that
                    // try escapes.
                    if (isaAnim) throw e
                    val animation = AnimationUtils.loadAnimation(context, transitionAnimResId)
                    if (animation != null) {
                        return z_2(animation)
                    }
                }
            }

            // Reached when there is no resource id, or when the animator, or the fallback
            // Animation, loads as null.
            return null
        }

        @JvmStatic
        fun createCoroutineUnintercepted(
            receiver: Any?,
            completion: Continuation<*>,
            block: Function2<Any?, Continuation<*>, Any?>
        ): Continuation<*> {
            // Casts the plain Function2 to a suspend lambda with a receiver, so the Kotlin
            // intrinsic can build a coroutine that starts only when it is resumed.
            @Suppress("UNCHECKED_CAST")
            return (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion as Continuation<Any?>)
        }

        @JvmStatic
        fun intercepted(continuation: Continuation<*>): Continuation<*> {
            // Only a ContinuationImpl can hold the cached result; any other continuation is
            // returned as is.
            // Intercept once and cache the result on the continuation
            @Suppress("UNCHECKED_CAST")
            return (continuation as Continuation<Any?>).intercepted()
        }
    }
}

/**
 * FragmentAnim.AnimationOrAnimator (package-private in androidx.fragment), under the shipped
 * build's minified name: the animation or the animator that loadFragmentAnimation loaded.
 */
class z_2 private constructor(@JvmField val animation: Animation?, @JvmField val animator: Animator?) {
    /**
     * Each public constructor sets exactly one of animation and animator and leaves the other
     * null.
     */
    constructor(animation: Animation) : this(animation, null)
    constructor(animator: Animator) : this(null, animator)
}

// Fragment's package-private animation state, under the shipped build's minified names:
// S = mAnimationInfo (h = next transition, d/e = enter/exit, f/g = pop enter/pop exit),
// O = mContainer, M = setAnimations.
private class FragmentAnimationInfo(val info: Any) {
    /**
     * Reads the named Int field through LibraryInternals. Each property below calls this on every
     * access, so it returns the field's current value, not a copy.
     */
    private fun anim(name: String): Int = LibraryInternals.read(info, info.javaClass, name)
    val h: Int get() = anim("mNextTransition")
    val d: Int get() = anim("mEnterAnim")
    val e: Int get() = anim("mExitAnim")
    val f: Int get() = anim("mPopEnterAnim")
    val g: Int get() = anim("mPopExitAnim")
}

/**
 * Wraps mAnimationInfo only when the field is non-null. A fragment without it yields null, and the
 * callers above fall back to 0.
 */
private val s_2.S: FragmentAnimationInfo?
    get() = LibraryInternals.field(this, s_2::class.java, "mAnimationInfo")?.let { FragmentAnimationInfo(it) }

private val s_2.O get() = LibraryInternals.read<ViewGroup>(this, s_2::class.java, "mContainer")

/**
 * Calls the fragment's four-int setAnimations by name with the given ids in enter, exit, popEnter,
 * popExit order.
 */
private fun s_2.M(enter: Int, exit: Int, popEnter: Int, popExit: Int) {
    LibraryInternals.call(this, s_2::class.java, "setAnimations", arrayOf(Int::class.java, Int::class.java, Int::class.java, Int::class.java), enter, exit, popEnter, popExit)
}
