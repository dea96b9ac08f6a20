/*
 * One shared lenient Json, built on first use.
 */
package slm.pellemex.core.util

import kotlinx.serialization.json.Json

val JsonNonStrict: Json by lazy {
  Json { ignoreUnknownKeys = true; isLenient = true; useArrayPolymorphism = true; allowSpecialFloatingPointValues = true }
}
