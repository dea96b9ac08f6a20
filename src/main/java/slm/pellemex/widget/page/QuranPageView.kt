/*
 * Shows one numbered page of the reader as a FrameLayout that is also the PageView of a
 * PagePresenter, which it builds by hand from the app component together with a MediaPresenter. At
 * construction it picks the image set, asks the presenter to load the page bitmap and fills the
 * header. Once the page image is laid out, its measured size goes into the presenter and the
 * hosting MainActivity, and a tap handler is built that turns an aya index into highlighted line
 * rectangles. Touch events record their coordinates before the click and long-click listeners run,
 * so those listeners read the latest position. The presenter calls back into showLoading,
 * setImage, onAyaDetected and the other overrides, and onAyaDetected draws the selection and shows
 * a Balloon popup above it.
 */
package slm.pellemex.widget.page

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.landoulsi.common.exception.PermissionException
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import databinding.ViewQuranPageBinding
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.Job
import component.Components
import logging.CrashlyticsLogger
import slm.pellemex.R
import slm.pellemex.activity.MainActivity
import slm.pellemex.core.model.media.ImageMedia
import slm.pellemex.core.model.media.MediaType
import slm.pellemex.manager.MediaManager
import slm.pellemex.presentation.page.LineRect
import slm.pellemex.presentation.page.LinesDraw
import slm.pellemex.presentation.page.PageListener
import slm.pellemex.presentation.page.PageView
import slm.pellemex.presenter.MediaPresenter
import slm.pellemex.presenter.PagePresenter
import slm.pellemex.util.Util
import slm.pellemex.util.ValueDelegate

/**
 * The listener is cast to MainActivity in several places, so it must be one or those casts throw.
 */
@SuppressLint("ViewConstructor")
class QuranPageView(
        context: Context,
        private val page: Int,
        private val listener: PageListener) : FrameLayout(context), PageView {

    /**
     * Assigned in init through QuranPageView_MembersInjector with a PagePresenter built there, so
     * it is ready before initViews and initActions run.
     */
    @Inject
    lateinit var presenter: PagePresenter
    private val binding: ViewQuranPageBinding

    private var dismissPopupJob: Job? by ValueDelegate(null)

    private val allAyat: List<String> by lazy { emptyList<String>() }

    /**
     * Set by setupOrientation: true only when the inflated layout variant contains a scrollView.
     */
    private var isLandscape = false

    init {
        // Inflated without attaching and then added by hand, so the layout root is the child that
        // the binding is bound to.
        val layout = LayoutInflater.from(context).inflate(R.layout.view_quran_page, this, false)
        addView(layout)
        binding = ViewQuranPageBinding.bind(layout)

        val component = Components.of(context)
        val userPreferences = component.userPreferencesProvider.get()
        val dataPathProvider = component.dataPathProviderProvider.get()
        val imageManager = component.imageManagerProvider.get()
        val fileManager = component.fileManagerProvider.get()
        val eventManager = component.eventManagerProvider.get()
        val mediaDownloadManager = component.mediaDownloadManagerProvider.get()
        val mediaFileManager = component.fileManagerProvider.get()
        val mediaDataPathProvider = component.dataPathProviderProvider.get()
        val permissionUtil = component.permissionUtilProvider.get()
        val mediaUtil = component.mediaUtilProvider.get()
        val mediaUserPreferences = component.userPreferencesProvider.get()
        val mediaManager = MediaManager(mediaFileManager, component.fileUtil())
        val mediaPresenter = MediaPresenter(
                eventManager,
                mediaDownloadManager,
                mediaDataPathProvider,
                permissionUtil,
                mediaUtil,
                mediaUserPreferences,
                mediaFileManager,
                mediaManager
        )
        QuranPageView_MembersInjector.injectPresenter(
                this,
                PagePresenter(userPreferences, dataPathProvider, imageManager, fileManager, mediaPresenter)
        )
        // Attached before the block below, because that block reaches this view through
        // presenter.view and does nothing while the view is null.
        presenter.attachView(this)
        presenter.let {
            // Use the saved image set when it is downloaded, else the default one
            val dataPath = it.dataPathProvider.getDataPath()
            // The default comes first and the key second, as in the other storage calls here.
            val savedImages = it.mediaPresenter.userPreferences.storage.get("hafs_madina_green", "images/")
            val mediaName =
                    if (it.mediaPresenter.mediaUtil.getMediaNames(MediaType.IMAGES).contains(savedImages)) {
                        savedImages
                    } else {
                        "hafs_madina_green"
                    }
            // imageMedia and page must be set before initViews, which passes both to
            // loadPageImage.
            it.imageMedia = ImageMedia(dataPath, mediaName, null)
            it.page = page
            // Odd pages show the right border and left shadow, even pages the opposite pair; page
            // 3 gives true, page 4 false.
            it.view?.showPageBorders(page % 2 != 0)
        }
        initViews()
        initActions()
    }

    private fun findPageAyatIndexed(): List<String> {
        val result = mutableListOf<String>()

        var start = 0
        (0 until presenter.ayaCounts.size).forEachIndexed { indexValue, _ ->
            val end = start + presenter.ayaCounts[indexValue]
            result.add(allAyat.subList(start, end).joinToString(";"))
            start = end
        }
        return result
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initActions() {
        binding.let {
            it.pageImage.setOnLongClickListener {
                // Long-pressing only moves the line selection bar, and only while the activity is
                // in line selection mode.
                val activity = listener as MainActivity
                if (activity.lineSelectionMode) {
                    activity.binding.ayaSelection.visibility = View.VISIBLE
                    activity.binding.ayaSelection.setBackgroundResource(activity.ayaSelectionBackground)
                    val mainPresenter = activity.mainPresenter
                    val line = ceil(positionY / (activity.pageHeight / 15.0F)).toInt()
                    (mainPresenter.view as MainActivity?)?.updateAyaSelection(line)
                    // Saved so setupPageDimensions can restore the selected line when a page is
                    // next laid out.
                    mainPresenter.userPreferences.storage.put(line, "lastLineSelected")
                }
                checkPageHeight()
                // Returning true consumes the long press, so the click listener does not also fire
                // for it.
                true
            }
            it.pageImage.setOnClickListener {
                onPageClick()
            }
            it.pageImage.setOnTouchListener(object : View.OnTouchListener {
                var startY = 0

                override fun onTouch(view: View, event: MotionEvent): Boolean {
                    // Updated on every event, not only on down, so the long-click handler sees
                    // where the finger is now.
                    positionY = event.y.toInt()
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // The down position is what onPageClick later hands to ayaIndexAt;
                            // both coordinates are in pageImage pixels.
                            clickX = event.x
                            clickY = event.y
                            startY = event.y.toInt()
                        }
                    }
                    return false // return true to consume event. return false to allow click on view
                }
            })
        }
    }

    /**
     * Last touch-down position on the page image, read by onPageClick.
     */
    private var clickX: Float = 0.0F
    private var clickY: Float = 0.0F

    /**
     * A no-op until setupPageDimensions replaces it, so a tap before layout selects nothing.
     */
    private var onLineClick: (Int) -> Unit = {}

    /**
     * Index in presenter.pageAyat of the aya under (x, y) on the page image, or -1. An aya ends at
     * its marker, so it is the first whose marker comes at or after the touch in reading order: on
     * a later line, or on the same line at or left of it (lines run right to left).
     */
    private fun ayaIndexAt(x: Float, y: Float): Int {
        // Before the page is measured the positions cannot be built, and pageAyat keeps the first.
        if (presenter.pageScale == 0f) return -1
        val ayat = presenter.pageAyat ?: return -1
        val line = (y / presenter.pageScale).toInt() + 1
        // Gives -1 when no marker follows the tap, and onLineClick ignores negative indexes.
        return ayat.indexOfFirst { it.line > line || (it.line == line && it.leftTopX <= x) }
    }

    private fun onPageClick() {
        checkPageHeight()
        val activity = listener as MainActivity
        // Only the page the main presenter shows reacts; taps on any other page view are ignored.
        if (activity.mainPresenter.currentPage == page) {
            activity.setControlsVisible(!activity.areControlsVisible())
            // The tap also selects the aya under it, through the listener of the page shown.
            activity.lineClickListener = onLineClick
            activity.lineClickListener?.invoke(ayaIndexAt(clickX, clickY))
        }
    }

    private fun checkPageHeight() {}

    fun initViews() {
        setupOrientation()
        // Once the header and image have been laid out. Before layout, measuredHeight and
        // measuredWidth are 0.
        binding.pageImage.doOnLayout { setupPageDimensions() }
        presenter.let {
            // The loading view stays up until the presenter delivers the image or a failure.
            it.view?.showLoading(true)
            it.mediaPresenter.loadPageImage(it.imageMedia, it.page)
        }

        updateHeader(page)
    }

    /**
     * Last touch Y in pageImage pixels, used by the long-click line calculation.
     */
    private var positionY = 0

    /**
     * Measured sizes filled by setupPageDimensions; all three stay 0 until the page image is laid
     * out.
     */
    private var headerHeight: Int = 0
    private var pageHeight: Int = 0
    private var pageWidth: Int = 0

    private fun setupOrientation() {
        isLandscape = binding.scrollView != null

        val display =
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay

        val rotation = display.rotation
        when (rotation) {
            Surface.ROTATION_90,
            Surface.ROTATION_270 -> {
                with(binding.pageImage.viewTreeObserver) {
                    this.addOnPreDrawListener(
                            object : ViewTreeObserver.OnPreDrawListener {
                                override fun onPreDraw(): Boolean {
                                    binding.pageImage.viewTreeObserver.removeOnPreDrawListener(this)
                                    return true
                                }
                            }
                    )
                }
            }
        }
    }

    private fun setupPageDimensions() {
        headerHeight = binding.header.stretchContainer.measuredHeight
        pageHeight = binding.pageImage.measuredHeight
        pageWidth = binding.pageImage.measuredWidth
        val msg = "pageHeight $pageHeight, pageWidth $pageWidth, page $page"
        // The breadcrumb goes to Crashlytics only when a CrashlyticsLogger has been installed.
        if (CrashlyticsLogger.logger != null) {
            FirebaseCrashlytics.getInstance().log(msg)
        }
        presenter.pageHeight = pageHeight
        presenter.pageWidth = pageWidth
        // Height of one of the 15 page lines, e.g. 1500 px gives 100.0.
        presenter.lineHeight = pageHeight.toFloat() / 15

        // Toggles the selection: tapping the selected aya clears it and sends an empty line list,
        // which showPopup skips; any other aya becomes selected and its line rectangles are built.
        val onLineClick: (Int) -> Unit = { index ->
            val pagePresenter = presenter
            val ayaDraws = pagePresenter.ayaDraws
            if (!ayaDraws.isNullOrEmpty() && index >= 0 && index < ayaDraws.size) {
                val aya = ayaDraws[index]
                val previousAya = ayaDraws.getOrNull(index - 1)
                val lines = ArrayList<LineRect>()
                if (pagePresenter.selectedAya == aya) {
                    pagePresenter.selectedAya = null
                    pagePresenter.view?.onAyaDetected(LinesDraw(aya, lines))
                } else {
                    pagePresenter.selectedAya = aya
                    // Build the highlighted line segments that lead up to the end of this aya
                    var skipLines = 0
                    // With a preceding aya on this page the highlight starts right after its
                    // marker, so previousAya is never null here.
                    if (index > 0) {
                        val previousLine = previousAya!!.line
                        // After the previous aya's line, the next two lines are left unfilled
                        // before a first aya.
                        if (aya.ayaNumber == 1) {
                            skipLines = 2
                        }
                        // On a shared line the segment spans from this marker to the previous one,
                        // e.g. previous x 800, this x 500 gives left 500, width 300.
                        if (previousLine == aya.line) {
                            lines.add(LineRect(aya.x, previousAya.x - aya.x, aya.line))
                        } else if (previousLine < aya.line) {
                            lines.add(LineRect(aya.x, pagePresenter.pageWidth - aya.x, aya.line))
                            for (line in previousLine + 1 + skipLines until aya.line) {
                                lines.add(LineRect(0.0F, pagePresenter.pageWidth.toFloat(), line))
                            }
                            if (aya.ayaNumber > 1) {
                                lines.add(LineRect(0.0F, previousAya.x, previousLine))
                            }
                        }
                    } else {
                        if (aya.ayaNumber == 1 && pagePresenter.page > 2) {
                            val previousPageAyaDraws = pagePresenter.previousPageAyaDraws
                            if (previousPageAyaDraws != null) {
                                val lastAya = previousPageAyaDraws.lastOrNull()
                                skipLines = if (lastAya != null && lastAya.line != 15) 1 else 2
                            } else {
                                skipLines = 2
                            }
                        } else {
                            // Pages 1 and 2 skip their first 4 and 5 lines; any other page skips
                            // none.
                            when (pagePresenter.page) {
                                1 -> skipLines = 4
                                2 -> skipLines = 5
                            }
                        }
                        lines.add(LineRect(aya.x, pagePresenter.pageWidth - aya.x, aya.line))
                        for (line in skipLines + 1 until aya.line) {
                            lines.add(LineRect(0.0F, pagePresenter.pageWidth.toFloat(), line))
                        }
                    }
                    // Reversed so the rectangle added last comes first; showPopup places the
                    // balloon by the first entry or the second.
                    lines.reverse()
                    pagePresenter.view?.onAyaDetected(LinesDraw(aya, lines))
                }
            }
        }
        // Kept so onPageClick can hand it to the activity when this page is the one shown.
        this.onLineClick = onLineClick

        val activity = listener as MainActivity
        activity.pageHeight = pageHeight
        activity.headerHeight = headerHeight
        // The activity-wide flags make the first page view laid out apply these settings once; the
        // top margin keeps the selection container below the header.
        if (!activity.headerMarginApplied) {
            activity.headerMarginApplied = true
            val params = activity.binding.ayaSelectionContainer.layoutParams as FrameLayout.LayoutParams
            params.setMargins(0, headerHeight, 0, 0)
            activity.binding.ayaSelectionContainer.layoutParams = params
        }
        if (!activity.lineHeightApplied) {
            activity.lineHeightApplied = true
            // In line selection mode the bar is sized to one line and moved to the saved line, or
            // to 0 when none is stored; otherwise the page currently shown registers its tap
            // handler.
            if (activity.lineSelectionMode) {
                activity.lineHeight = pageHeight / 15
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.lineHeight)
                activity.binding.ayaSelection.layoutParams = params
                val mainPresenter = activity.mainPresenter
                val userPreferences = mainPresenter.userPreferences
                if (userPreferences.storage.get(0, "lastLineSelected") > 0) {
                    (mainPresenter.view as MainActivity?)?.updateAyaSelection(userPreferences.storage.get(0, "lastLineSelected"))
                } else {
                    (mainPresenter.view as MainActivity?)?.updateAyaSelection(0)
                }
            } else if (page == activity.mainPresenter.currentPage) {
                activity.lineClickListener = onLineClick
            }
        }
    }

    private fun updateHeader(pageNum: Int) {
        binding.header.pageCenteredText.text = Util.numberToTitle(context, pageNum)
        binding.header.pageNumber.text = pageNum.toString()
        binding.header.juzNumber.text = Util.numberToJuz(context, pageNum)
    }

    override fun showPageBorders(setBorder: Boolean) {
        // Each border and its shadow sit on opposite sides, and the two pairs are never visible
        // together.
        binding.rightBorder.visibility = if (setBorder) View.VISIBLE else View.GONE
        binding.leftShadow.visibility = if (setBorder) View.VISIBLE else View.GONE
        binding.leftBorder.visibility = if (!setBorder) View.VISIBLE else View.GONE
        binding.rightShadow.visibility = if (!setBorder) View.VISIBLE else View.GONE
    }

    override fun showLoading(setVisible: Boolean) {
        binding.loadingView.let {
            it.visibility = if(setVisible) View.VISIBLE else View.GONE
            // reset runs on every show, before any progress from a new load arrives.
            if (setVisible) binding.loadingView.reset()
        }
    }

    override fun showLoadingProgress(value: Int) {
        binding.loadingView.setProgress(value)
    }

    override fun showFailMsg(
            throwable: Throwable,
            function: () -> Unit) {
        // A PermissionException gets its own message; any other failure gets the generic one, and
        // the callback is handed to the loading view with it.
        val msg =
                if (throwable is PermissionException) {
                    context.getString(R.string.permission_is_required)
                } else {
                    context.getString(R.string.something_went_wrong)
                }
        binding.loadingView.showFailMsg(msg, function)
    }

    override fun setImage(data: Any) {
        // The presenter must deliver a Bitmap; any other type makes this cast throw.
        binding.pageImage.setImage(data as Bitmap)
    }

    override fun onDetachedFromWindow() {
        // Detaches the presenter that init attached; the view is not attached to it again if it
        // returns to a window.
        presenter.detachView()
        super.onDetachedFromWindow()
    }

    override fun updateHeaderBackground(isNight: Boolean) {
        // Night mode uses a black header with white text, day mode the reverse.
        val backgroundColor = if (!isNight) Color.WHITE else Color.BLACK
        val textColor = if (isNight) Color.WHITE else Color.BLACK
        binding.header.stretchContainer.setBackgroundColor(backgroundColor)

        binding.header.pageNumber.setTextColor(textColor)

        binding.header.pageCenteredText.setTextColor(textColor)
        binding.header.juzNumber.setTextColor(textColor)
    }

    override fun updateContainerBackground(isNight: Boolean) {
        binding.container.setBackgroundColor(
                if (isNight) Color.BLACK else Color.WHITE
        )
    }

    override fun setContainerBackgroundColor(color: Int) {
        binding.container.setBackgroundColor(color)
    }

    override fun onAyaDetected(linesDraw: LinesDraw) {
        val aya = linesDraw.ayaDraw
        println("DEBUGGING ayaDraw = $aya")

        binding.pageImage.drawLines(linesDraw.linesRect)
        val activity = listener as MainActivity
        // The selected aya id is saved only outside line selection mode, which saves a line number
        // instead.
        if (!activity.lineSelectionMode) {
            activity.mainPresenter.userPreferences.storage.put(aya.ayaId, "lastAyaSelected")
        }
        showPopup(linesDraw)
    }

    /**
     * Base settings shared by popups; showPopup adds the layout, arrow and colours.
     */
    private fun balloonBuilder(): Balloon.Builder {
        return Balloon.Builder(context)
                .setWidth(BalloonSizeSpec.WRAP)
                .setHeight(BalloonSizeSpec.WRAP)
                .setBalloonAnimation(BalloonAnimation.FADE)
                .setMarginTop(2)
    }

    private fun showPopup(linesDraw: LinesDraw) {
        // An empty list comes from deselecting an aya, so no popup is shown.
        if (linesDraw.linesRect.isEmpty()) {
            return
        }
        val balloonWidth =
                resources.getDimensionPixelSize(
                        R.dimen.balloon_width
                )
        val balloonHeight =
                resources.getDimensionPixelSize(
                        R.dimen.balloon_height
                )
        println("DEBUGGING ${binding.javaClass.simpleName} balloonHeight = $balloonHeight")

        val lineHeight = binding.pageImage.lineHeight.toFloat()
        val lines = linesDraw.linesRect
        // A first segment narrower than half the balloon is passed over for the next one; with
        // balloonWidth 400, a 150 px first segment picks index 1.
        val lineIndex = if (lines.size > 1 && lines[0].width < balloonWidth / 2) 1 else 0
        val lineRepresent = lines[lineIndex]

        // Center the popup horizontally on the chosen line
        val rawOffsetX = (lineRepresent.width / 2.0F +
                lineRepresent.left - balloonWidth / 2.0F).toInt()

        val lineNumber = lineRepresent.line - 1

        println(
                "DEBUGGING ${PagePresenter::class.java.simpleName} linesDraw = $linesDraw, lineHeight = $lineHeight, balloonWidth = $balloonWidth"
        )
        // A balloon wider than the space left of the segment's centre would get a negative offset;
        // it is clamped to 0.
        val offsetX = if (rawOffsetX > 0) rawOffsetX else 0
        val offsetY = (lineNumber * lineHeight).toInt()
        val popupBalloon = balloonBuilder()
                .setLayout(R.layout.popup_view)
                .setArrowSize(12)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setCornerRadius(8f)
                .setBackgroundColorResource(R.color.alpa_50_vinus)
                .build()

        // The balloon is anchored on pageImage's parent and shifted by the offsets above.
        val anchor = binding.pageImage.parent as View
        popupBalloon.showAlignBottom(anchor, offsetX, offsetY)
    }
}
