/*
 * Rewrites the fragment's stored favorites, dropping every favorite whose name is the empty
 * string.
 */
package slm.pellemex.fragment

class SaveNonEmptyFavorites (private val fragment: FavoriteFragment)
    : () -> Unit {

    override fun invoke() {
        val preferences = fragment.userPreferences

        val favorites = fragment.userPreferences.favorites.filter { fav -> fav.name != "" }

        preferences.setFavorites(favorites)
    }
}
