package repository

import kotlin.reflect.KClass

/**
 * Plain values (Int, Long, Boolean, String) stored under string keys. The value comes first and
 * the key second, in every call.
 */
interface KeyValueRepository {

    fun put(value: Any, key: String)

    fun save(value: Any, key: String) = put(value, key)

    operator fun <T : Any> get(defaultValue: T, key: String): T

    fun <T : Any> getValue(defaultValue: T, key: String): T = get(defaultValue, key)

    fun getByType(key: String, clazz: KClass<*>): Any?
}
