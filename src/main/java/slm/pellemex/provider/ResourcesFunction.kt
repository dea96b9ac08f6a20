package slm.pellemex.provider

import android.content.res.Resources

/** Supplies the Resources of the mapper's context. */
internal class ResourcesFunction(private val mapper: ResourceMapperImpl) : () -> Resources {
    /**
     * Reads mapper.context on every call instead of caching.
     */
    override fun invoke(): Resources = mapper.context.resources
}
