/*
 * Counts the semicolon-separated fields on each line of MadinaGreen.txt.
 */
package slm.pellemex.presenter

internal class PagePresenterAllPagesAyat2(private val presenter: PagePresenter) : Function0<List<Int>> {
    override fun invoke(): List<Int> {
        // "a;b;c" counts 3, and an empty line counts 1.
        return (presenter.fileManager.readTrimmedText("MadinaGreen.txt", false)!!
            .split("\n")
            .map { it.split(";").size })
    }
}
