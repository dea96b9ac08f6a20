/*
 * Acts as the presenter for a PageView and as the load listener for MediaPresenter, which it
 * registers on attachView and clears on detachView. When a page image arrives, it shows the image
 * as loaded, then either inverts its pixels in night mode or swaps its background colors for a
 * user-chosen color, and shows the result. It also builds AyaDraw lists from MadinaGreen.txt and
 * AyatIndexed.txt. Each list is cached by a lazy property on first read, so pageOffsetX,
 * pageOffsetY, pageScale and pageNumber must be set before that first read.
 */
package slm.pellemex.presenter

import android.graphics.Bitmap
import android.graphics.Color
import base.BridgeHolder
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import domain.ConfigHolder
import storage.UserPreferences
import loader.MediaLoadListener
import logging.AppLogger
import slm.pellemex.core.model.Image
import slm.pellemex.core.model.media.ImageMedia
import slm.pellemex.presentation.page.AyaDraw
import slm.pellemex.presentation.page.PageView
import paths.DataPathProvider
import storage.FileManager
import kotlin.math.abs

class PagePresenter(
    private val storage: UserPreferences,
    val ayatSource: DataPathProvider,
    val imageManager: ConfigHolder,
    val fileManager: FileManager,
    val lifecycle: MediaPresenter,
) : BridgeHolder<PageView>(), MediaLoadListener<Image> {

    lateinit var imageMedia: ImageMedia
    var pageNumber = 0
    var pageOffsetX: Int = 0
    var pageOffsetY: Int = 0

    companion object {
        /**
         * Reads the single line at index yOffset of MadinaGreen.txt and returns null when that
         * line is missing. Entries are separated by ";" and hold "x,y", so the line "10,20;30,40"
         * gives two AyaDraws, at (10,20) and (30,40). An entry with fewer than two fields, or a
         * field that is not a number, throws.
         */
        internal fun loadAyats(presenter: PagePresenter, yOffset: Int): ArrayList<AyaDraw>? {
            val page = presenter.fileManager.readLineRange(yOffset, 1, "MadinaGreen.txt", false).getOrNull(0)
            return if (page != null) {
                val array = page.split(";")
                    .map { ayatString -> ayatString.split(",") }
                val ayats = ArrayList<AyaDraw>(array.size)
                // The sura and aya numbers of the page read here: the previous page has its own line.
                val indexed = if (yOffset == presenter.pageNumber) presenter.ayatIndexed
                    else presenter.fileManager.readLineRange(yOffset, 1, "AyatIndexed.txt", false).firstOrNull()?.split(";")

                // i is the entry's position in the line; it becomes ayahNumberInMadinah and
                // selects the matching AyatIndexed entry, whose sura and aya fall back to 0 when
                // absent.
                array.forEachIndexed { i, ayatString ->
                    val xOffset = presenter.pageOffsetX
                    // This shadows the parameter, so inside the loop yOffset is the presenter's
                    // pageOffsetY, not the line index.
                    val yOffset = presenter.pageOffsetY
                    val scale = presenter.pageScale
                    val temp = indexed?.getOrNull(i)?.split(",")
                    val data = AyaDraw(
                        xPos = ayatString[0].toFloat(),
                        yPos = ayatString[1].toFloat(),
                        suraNumber = temp?.getOrNull(0)?.toInt() ?: 0,
                        ayahNumberInSura = temp?.getOrNull(1)?.toInt() ?: 0,
                        ayahNumberInMadinah = i,
                    )
                    // The offsets and scale are copied as values when the AyaDraw is built, so
                    // later changes to the presenter do not reach it.
                    data.xOffset = xOffset
                    data.yOffset = yOffset
                    data.scale = scale
                    ayats.add(data)
                }
                ayats
            } else {
                null
            }
        }
    }

    /**
     * loadAyats uses this cached list only for the line equal to pageNumber.
     */
    private val ayatIndexed: List<String>? by lazy {
        PagePresenterAyatIndexed2(this)()
    }
    var pageModel: AyaDraw? = null
    /**
     * The aya found at a touch; the same value as pageModel.
     */
    var selectedAya: AyaDraw?
        get() = pageModel
        set(value) {
            pageModel = value
        }
    val pageAyat: ArrayList<AyaDraw>? by lazy(PagePresenterPageAyat2(this))
    val previousPageAyat: ArrayList<AyaDraw>? by lazy(PagePresenterPreviousPageAyat2(this))
    /**
     * The aya count of every page, from MadinaGreen.txt.
     */
    val ayaCounts: List<Int> by lazy(PagePresenterAllPagesAyat2(this))
    /**
     * Holds the previous page's ayas followed by the current page's, with a null list counted as
     * empty; it is fixed after its first read.
     */
    val allPagesAyat: List<AyaDraw> by lazy { previousPageAyat.orEmpty() + pageAyat.orEmpty() }
    var pageScale = 0f

    // The names QuranPageView uses for the values above.
    val dataPathProvider: DataPathProvider
        get() = ayatSource
    val mediaPresenter: MediaPresenter
        get() = lifecycle
    var page: Int
        get() = pageNumber
        set(value) {
            pageNumber = value
        }
    /**
     * pageHeight, pageWidth and lineHeight write the same fields that loadAyats copies into
     * yOffset, xOffset and scale.
     */
    var pageHeight: Int
        get() = pageOffsetY
        set(value) {
            pageOffsetY = value
        }
    var pageWidth: Int
        get() = pageOffsetX
        set(value) {
            pageOffsetX = value
        }
    var lineHeight: Float
        get() = pageScale
        set(value) {
            pageScale = value
        }
    val ayaDraws: ArrayList<AyaDraw>?
        get() = pageAyat
    val previousPageAyaDraws: ArrayList<AyaDraw>?
        get() = previousPageAyat

    override fun onLoadCompleted(image: Image, filePath: String, cacheUsed: Boolean) {
        view?.showLoading(false)

        val isNightMode = UserPreferences.nightMode
        view?.updateHeaderBackground(isNightMode)
        view?.updateContainerBackground(isNightMode)

        var loaded = image
        val bitmap = image.data
        // Shows the unprocessed bitmap at once; the processed copy replaces it at the end of this
        // method.
        view?.setImage(bitmap)

        val pageView = view
        if (pageView != null) {
            if (isNightMode) {
                val media = imageMedia
                if (AppLogger.reporter != null) {
                    Firebase.crashlytics.log("loadImage, isNightMode")
                }
                // Throws ClassCastException if the image data is not a Bitmap.
                val source = bitmap as Bitmap
                // A mutable copy is needed for setPixels; RGB_565 stores no alpha.
                val inverted = source.copy(Bitmap.Config.RGB_565, true)
                val size = inverted.width * inverted.height
                val pixels = IntArray(size)
                inverted.getPixels(pixels, 0, inverted.width, 0, 0, inverted.width, inverted.height)
                if (media.isColored) {
                    // Pure black pixels are left as they are
                    for (i in 0 until size) {
                        val pixel = pixels[i]
                        // Read pixels are opaque, so they are negative Ints. White is -1, whose
                        // abs of 1 passes and is inverted; opaque black is -0x1000000, whose abs
                        // of 0x1000000 fails.
                        if (abs(pixel) <= 0xFFFFFF) {
                            pixels[i] = pixel.inv()
                        }
                    }
                } else {
                    for (i in 0 until size) {
                        pixels[i] = pixels[i].inv()
                    }
                }
                inverted.setPixels(pixels, 0, inverted.width, 0, 0, inverted.width, inverted.height)
                source.recycle()
                System.gc()
                loaded = Image(inverted)
            } else {
                // Throws if the stored value is not a String.
                val keyImagesBg = storage.store.getValue("", "KEY_IMAGES_BG") as String
                // A directory missing from backgroundColorMap uses the "default" entry.
                val colorArray: Array<Int>? = backgroundColorMap[imageMedia.directory.let {
                    if (!backgroundColorMap.containsKey(it)) "default" else it
                }]
                // Recoloring needs both a color entry and a non-empty preference; Color.parseColor
                // throws on text it cannot parse.
                if (colorArray != null && keyImagesBg.isNotEmpty()) {
                    val backgroundColor = Color.parseColor(keyImagesBg)
                    view?.setContainerBackgroundColor(backgroundColor)
                    val media = imageMedia
                    val firstColor = colorArray[0]
                    val secondColor = colorArray[1]
                    val thirdColor = if (colorArray.size > 2) colorArray[2] else null
                    val source = bitmap as Bitmap
                    loaded = if (!media.isColored) {
                        // Replace the page's own background colors with the chosen one
                        val recolored = source.copy(Bitmap.Config.RGB_565, true)
                        val size = recolored.width * recolored.height
                        val pixels = IntArray(size)
                        recolored.getPixels(pixels, 0, recolored.width, 0, 0, recolored.width, recolored.height)
                        for (i in 0 until size) {
                            val pixel = pixels[i]
                            // Matches exact Int values only; a third color is compared only when
                            // the entry has more than two.
                            if (pixel == firstColor || pixel == secondColor || thirdColor != null && pixel == thirdColor) {
                                pixels[i] = backgroundColor
                            }
                        }
                        recolored.setPixels(pixels, 0, recolored.width, 0, 0, recolored.width, recolored.height)
                        source.recycle()
                        System.gc()
                        Image(recolored)
                    } else {
                        Image(source)
                    }
                } else if (!colorArray.isNullOrEmpty()) {
                    view?.setContainerBackgroundColor(colorArray[0])
                }
            }

            // Shows the processed copy, or the original bitmap when no branch replaced it.
            pageView.setImage(loaded.data)
        }
    }

    /**
     * The exception goes to Crashlytics only when AppLogger.reporter is set; the view gets the
     * error and a callback bound to this presenter.
     */
    override fun onLoadFailed(throwable: Throwable) {
        if (AppLogger.reporter != null) {
            Firebase.crashlytics.recordException(throwable)
        }
        view?.showFailMsg(throwable, PagePresenterOnLoadFailed1(this))
    }

    override fun onProgress(progress: Int) {
        // A negative progress value is logged instead of shown.
        if (progress >= 0) {
            view?.showLoadingProgress(progress)
        } else {
            val msg = "Wrong progress $progress"
            if (AppLogger.reporter != null) {
                Firebase.crashlytics.log(msg)
            }
        }
    }

    private val backgroundColorMap: HashMap<String, Array<Int>> = hashMapOf(
            "default" to arrayOf(Color.WHITE, -0x80001),
    )

    override fun attachView(view: PageView) {
        super.attachView(view)
        // Registers after super.attachView, so the view is in place before load callbacks arrive.
        this.lifecycle.setLoadListener(this)
    }

    override fun detachView() {
        // Every callback reaches the view through view?., so a callback that arrives without a
        // view changes nothing on screen.
        this.lifecycle.clearLoadListener()
        super.detachView()
    }
}

/**
 * AyaDraw under the parameter names loadAyats passes.
 */
internal fun AyaDraw(xPos: Float, yPos: Float, suraNumber: Int, ayahNumberInSura: Int, ayahNumberInMadinah: Int) =
    slm.pellemex.presentation.page.AyaDraw(xPos, yPos, suraNumber, ayahNumberInSura, ayahNumberInMadinah)
