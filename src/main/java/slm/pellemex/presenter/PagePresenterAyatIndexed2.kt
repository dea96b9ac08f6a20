/*
 * Takes the first line readLineRange returns for pageNumber from AyatIndexed.txt and splits it on
 * semicolons. Returns null if no line comes back.
 */
package slm.pellemex.presenter

internal class PagePresenterAyatIndexed2(private val presenter: PagePresenter) : Function0<List<String>?> {
    override fun invoke(): List<String>? {
        return (presenter.fileManager
            .readLineRange(presenter.pageNumber, 1, "AyatIndexed.txt", false)
            .firstOrNull()
            ?.split(";"))
    }
}
