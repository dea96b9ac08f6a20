package slm.pellemex.core.model

/**
 * Kotlin's copy of a Favorite: each field not named keeps the receiver's value.
 */
fun Favorite.copy(page: Int = this.page, name: String = this.name, line: Int = this.line): Favorite =
    Favorite.`copy$default`(this, page, name, line, 0)
