/*
 * Runs the reader screen: it shows Quran pages in a reversed pager, with a menu overlay, a
 * recitation bar and a highlight over the selected aya. onCreate pulls the presenter and services
 * from the application component before super.onCreate, attaches itself as the presenter's view
 * and then handles the launch intent, whose page or fragment request goes through goToPage or
 * replaceFragment. Menu and volume bars hide themselves through delayed jobs held in
 * ObservableProperty fields, which onDestroy nulls before detaching the presenter. Stored
 * preferences for full screen, keep-screen-on, reciter and recitation mode are re-read by
 * reloadSettings, including on every configuration change.
 */
package slm.pellemex.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.landoulsi.ui.base.LDialogFragment
import android.landoulsi.ui.base.LFragment
import android.media.AudioManager
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.landoulsi.common.exception.PermissionException
import app.dialog.SimpleDialog
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Job
import app.pellemex.layout.ReaderViews
import logging.LogSettings
import storage.UserPreferences
import slm.pellemex.QuranApp
import slm.pellemex.R
import slm.pellemex.core.model.Recent
import slm.pellemex.core.model.TilawaMode
import slm.pellemex.core.model.media.MediaType
import slm.pellemex.fragment.BaseFragment
import slm.pellemex.fragment.SearchFragment
import slm.pellemex.presentation.main.MainPresenter
import slm.pellemex.presentation.main.MainView
import slm.pellemex.presentation.main.ViewReference
import slm.pellemex.presentation.page.PageDrawable
import slm.pellemex.provider.ResourceMapperImpl
import slm.pellemex.util.ObservableProperty
import slm.pellemex.util.PermissionRequester
import slm.pellemex.util.PermissionTarget
import slm.pellemex.util.runPostDelayed as launchDelayed
import paths.DataPathProvider

/**
 * The same instance serves as PageDrawable, PermissionTarget and MainView, and is handed to the
 * pager adapter, the permission requester, the presenter and the click and dialog listeners.
 */
class MainActivity : BaseBindingActivity<ReaderViews>(), PageDrawable, PermissionTarget, MainView {

    var dialogListener: ((Any?) -> Unit)? = null
    lateinit var reciterDialog: SimpleDialog
    lateinit var presenter: MainPresenter
    /**
     * Fragment last added by replaceFragment; onBackPressed reads it to tell an open search from
     * other added content, and clears it when closing search.
     */
    var currentFragment: LFragment? = null
    /**
     * Both are assigned in initData and used by hideMenu and setVolumeControlVisible, so those
     * calls must come after initData or the lateinit access throws.
     */
    lateinit var hideMenuRunnable: () -> Unit
    lateinit var hideVolumeRunnable: () -> Unit
    /**
     * Page height that updateAyaSelection splits into 15 equal line slots; while it is 0 every
     * slot's top is just ayaSelectionOffset.
     */
    var screenHeight: Int = 0
    /**
     * Added to every line slot's top margin in updateAyaSelection, shifting the highlight below
     * the header.
     */
    var ayaSelectionOffset: Int = 0
    var unusedOffset: Int = 0
    var lineHeight: Int = 0
    /**
     * Filled in reloadSettings and indexed by presenter.currentReciterIndex(), so that index must
     * stay inside this array.
     */
    lateinit var reciterTitlesList: Array<String>
    var headerMarginApplied: Boolean = false
    var lineHeightApplied: Boolean = false
    // The shown page's aya lookup: given an aya index, it highlights that aya.
    var lineClickListener: ((Int) -> Unit)? = null

    // The names QuranPageView reads: line selection is the aya-selection mode, the page height is
    // screenHeight and the header height ayaSelectionOffset.
    val lineSelectionMode: Boolean
        get() = isAyaSelectionEnabled
    /**
     * The same resource updateAyaSelection sets as the highlight's background.
     */
    val ayaSelectionBackground: Int
        get() = themeResId
    val mainPresenter: MainPresenter
        get() = presenter
    var pageHeight: Int
        get() = screenHeight
        set(value) {
            screenHeight = value
        }
    var headerHeight: Int
        get() = ayaSelectionOffset
        set(value) {
            ayaSelectionOffset = value
        }

    /**
     * Control visibility is the menu shapes' visibility, so these follow setMenuVisible and
     * isMenuVisible exactly.
     */
    fun setControlsVisible(visible: Boolean) = setMenuVisible(visible)

    fun areControlsVisible(): Boolean = isMenuVisible()

    lateinit var userPreferences: UserPreferences
    lateinit var dataPathProvider: DataPathProvider
    lateinit var permissionUtil: PermissionRequester
    lateinit var binding: ReaderViews

    /**
     * Background resource of the aya highlight; updateAyaSelection applies it right after
     * userPreferences.loadTheme().
     */
    @JvmField
    var themeResId: Int = 2131099678

    /**
     * Fetched on first use, which in this class is from onCreate or later, when a context exists.
     */
    val audioManager: AudioManager by lazy {
        getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Cleared by replaceFragment when it adds a fragment; while false the menu auto-hide does
     * nothing and Back first hides the fragment container.
     */
    var isMainContentShown: Boolean = true
    /**
     * Handle of the pending menu auto-hide; every reschedule in this class first assigns null,
     * then the Job returned by launchDelayed.
     */
    var hideMenuJob: Job? by ObservableProperty(null)
    @set:JvmName("assignHideVolumeJob")
    var hideVolumeJob: Job? by ObservableProperty(null)

    /** Replaces the volume bar's hide job (the old one is cancelled), for the volume listeners. */
    fun setHideVolumeJob(job: Job?) {
        hideVolumeJob = job
    }
    /**
     * Held so onDestroy can null them along with the menu and volume jobs.
     */
    private var orientationJob: Job? by ObservableProperty(null)
    private var continuousLightJob: Job? by ObservableProperty(null)

    /**
     * Fixed at true, so every isAyaSelectionEnabled branch in this class takes its enabled path.
     */
    val isAyaSelectionEnabled: Boolean = true

    /**
     * Given to each dialog opened by openFragment, so closing a dialog restarts the menu
     * auto-hide.
     */
    val onDismissListener: () -> Unit = { hideMenu() }

    /**
     * Created during construction with this activity, before onCreate has set the presenter or
     * other lateinit fields.
     */
    @JvmField
    val pagerAdapter: PagerAdapterImpl = PagerAdapterImpl(0, this)

    /**
     * Lazy because the views come from binding, which is not set when the activity is constructed;
     * reading it earlier throws on the lateinit field.
     */
    private val mapViewReference by lazy {
        mapOf(
            ViewReference.SETTINGS to binding.navBar.settingsIcon,
            ViewReference.INDEX    to binding.navBar.indexIcon,
            ViewReference.BOOKS    to binding.navBar.booksIcon,
            ViewReference.SEARCH   to binding.navBar.searchIcon,
            ViewReference.DOWNLOADS to binding.navBar.downloadsIcon,

            ViewReference.RECENT to binding.topBar.recentIcon,
            ViewReference.INVERT_COLORS to binding.topBar.invertIcon,
            ViewReference.ROTATE    to binding.topBar.rotateIcon,
            ViewReference.BOOKMARK  to binding.topBar.bookmarkIcon,
            ViewReference.MEDIA_PLAYER to binding.topBar.mediaPlayerIcon,

            ViewReference.PLAY_PAUSE to binding.reciteBar.playPauseContainer,
            ViewReference.STOP       to binding.reciteBar.stopButton,
            ViewReference.REPEAT     to binding.reciteBar.repeatButton,
            ViewReference.MEDIA_CLOSE to binding.reciteBar.mediaCloseButton,
            ViewReference.VOLUME     to binding.reciteBar.volumeButton,

            ViewReference.CHOOSE_RECITER to binding.reciteSlider.chooseReciterView
        )
    }

    // The click targets of the menu and recite bar, as BaseBindingActivity and PageChangeListener
    // read them.
    @JvmField
    val viewReferences: Lazy<Map<ViewReference, View>> = lazy { mapViewReference }

    /**
     * The base class's hook, delegated to initData so the runnables and permission listener exist
     * before any menu call.
     */
    override fun onBindingReady() = initData()

    override fun initData() {
        // Routes the requester's permission results back to this activity as PermissionTarget.
        permissionUtil.listener = this

        // Defaults to false when the key is unset; the cast throws if the store holds another type
        // under this key.
        val fullScreen = userPreferences.store.get(false, "KEY_FULL_SCREEN") as Boolean
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        // Auto-hide does nothing while an added fragment covers the main content or the menu is
        // already hidden.
        hideMenuRunnable = {
            if (isMainContentShown && isMenuVisible()) {
                setMenuVisible(false)
            }
        }

        hideVolumeRunnable = {
            setVolumeControlVisible(false)
        }

        // Creates the data folder when it is missing; if mkdirs fails, no .nomedia file is
        // written.
        val appDir = dataPathProvider.resolveDataPaths().path
        val dir = File(appDir)
        // Every crash log in this class is guarded this way, so nothing is logged while
        // LogSettings.crashReporter is null.
        if (LogSettings.crashReporter != null) {
            Firebase.crashlytics.log(appDir)
        }
        if (dir.exists()) {
            createNoMediaFile(appDir)
        } else if (dir.mkdirs()) {
            createNoMediaFile(appDir)
        }
    }

    /** Runs the control of a menu or recite-bar view, as ViewClickListener's kind 0 sets out. */
    fun handleClick(reference: ViewReference) {
        // first throws NoSuchElementException for a reference missing from the map; every key
        // listed in mapViewReference is found.
        val entry = viewReferences.value.entries.first { it.key == reference }
        ViewClickListener(this, entry, 0).onClick(entry.value)
    }

    /**
     * Needs reloadSettings to have filled reciterTitlesList and built reciterDialog, since both
     * are lateinit; the title and the dialog's selection show the same index.
     */
    fun updateReciterTitle() {
        val recName = reciterTitlesList[presenter.currentReciterIndex()]
        binding.reciteSlider.reciterTitle.text = getString(2131886345, recName)
        reciterDialog.setSelectedIndex(presenter.currentReciterIndex())
    }

    /**
     * Skipped while the activity is finishing; the pending auto-hide handle is dropped, and
     * onDismissListener restarts the timer when the dialog closes.
     */
    fun openFragment(dialogFragment: LDialogFragment) {
        if (!isFinishing) {
            hideMenuJob = null
            val fm = supportFragmentManager
            dialogFragment.show(fm, dialogFragment::class.java.name)
            dialogFragment.dismissListener = onDismissListener
        }
    }

    /**
     * An already added fragment only has its container shown again; otherwise it is added on top
     * with a back-stack entry, recorded in currentFragment, and isMainContentShown is cleared.
     */
    fun replaceFragment(fragment: LFragment, containerId: Int) {
        if (!fragment.isAdded) {
            if (!isFinishing) {
                val fm = supportFragmentManager
                val transaction = fm.beginTransaction()
                    .addToBackStack(null)
                    .add(containerId, fragment, fragment::class.java.name)
                // commitAllowingStateLoss lets the add go through even after state is saved,
                // accepting that it may be lost if the activity is recreated.
                transaction.commitAllowingStateLoss()
            }
            currentFragment = fragment
            isMainContentShown = false
        }
        // The !! throws if containerId is not in the current layout.
        findViewById<View>(containerId)!!.visibility = View.VISIBLE
    }

    // The menu-timer and orientation controls under the names their callers use.
    fun scheduleHideMenu() = hideMenu()

    fun toggleOrientation() = toggleScreenOrientation()

    /**
     * Resets to the recitation layout: recite slider and bar shown, nav and top bars gone, and the
     * hardware volume keys tied to the music stream that the volume icon reads.
     */
    fun showDefaultViews() {
        updateVolumeIcon()
        hideMenu()
        volumeControlStream = AudioManager.STREAM_MUSIC
        binding.reciteSlider.root.visibility = View.VISIBLE
        binding.reciteBar.root.visibility = View.VISIBLE
        binding.navBar.root.visibility = View.GONE
        binding.topBar.root.visibility = View.GONE
    }

    /**
     * Showing swaps the media buttons for the volume bar, hands hideVolumeRunnable to
     * launchDelayed with VOLUME_HIDE_DELAY_MS (3000 ms) and drops the menu timer handle; hiding
     * restores the buttons and restarts the 5000 ms menu timer.
     */
    fun setVolumeControlVisible(visible: Boolean) {
        if (visible) {
            binding.reciteBar.volumeControlBar.visibility = View.VISIBLE
            binding.reciteBar.mediaControlButtons.visibility = View.GONE
            hideVolumeJob = null
            hideVolumeJob = launchDelayed(VOLUME_HIDE_DELAY_MS, hideVolumeRunnable)
            hideMenuJob = null
        } else {
            binding.reciteBar.mediaControlButtons.visibility = View.VISIBLE
            binding.reciteBar.volumeControlBar.visibility = View.GONE
            hideMenu()
        }
    }

    /**
     * Does not hide at once: it hands hideMenuRunnable to launchDelayed with MENU_HIDE_DELAY_MS,
     * and that runnable then checks its own conditions.
     */
    fun hideMenu() {
        hideMenuJob = null
        hideMenuJob = launchDelayed(MENU_HIDE_DELAY_MS, hideMenuRunnable)
    }

    /**
     * Returns early when already in the requested state, so onPrepareOptionsMenu's toggle never
     * replays an animation. Showing makes both shapes visible before animating them in and arms
     * the auto-hide; hiding starts the exit animations and sets both shapes GONE in the same call.
     */
    fun setMenuVisible(visible: Boolean) {
        if (visible == isMenuVisible()) {
            return
        }

        hideMenuJob = null

        if (visible) {
            binding.menuShapeBottom.visibility = View.VISIBLE
            binding.menuShapeTop.visibility = View.VISIBLE
            val animDown = AnimationUtils.loadAnimation(this, 2130772031)
            binding.menuShapeTop.startAnimation(animDown)

            val animUp = AnimationUtils.loadAnimation(this, 2130772029)
            binding.menuShapeBottom.startAnimation(animUp)
            hideMenu()
        } else {
            val animTop = AnimationUtils.loadAnimation(this, 2130772032)
            binding.menuShapeTop.startAnimation(animTop)

            val animBottom = AnimationUtils.loadAnimation(this, 2130772030)
            binding.menuShapeBottom.startAnimation(animBottom)

            binding.menuShapeBottom.visibility = View.GONE
            binding.menuShapeTop.visibility = View.GONE
        }

        binding.menuShapeBottom.invalidate()
        binding.menuShapeTop.invalidate()
    }

    /**
     * After ORIENTATION_TOGGLE_DELAY_MS (300 ms), reads requestedOrientation as it is then: sensor
     * landscape becomes the user's orientation, and any other value, unspecified included, becomes
     * sensor landscape.
     */
    fun toggleScreenOrientation() {
        orientationJob = launchDelayed(ORIENTATION_TOGGLE_DELAY_MS) {
            val message = "toggleScreenOrientation $requestedOrientation"
            if (LogSettings.crashReporter != null) {
                Firebase.crashlytics.log(message)
            }
            requestedOrientation = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                ActivityInfo.SCREEN_ORIENTATION_USER
            } else {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        }
    }

    /**
     * Maps by ordinal position, so reordering TilawaMode's constants changes the icons, and a
     * fourth constant throws NoWhenBranchMatchedException.
     */
    fun updateTilawaModeIcon() {
        val iconId = when (presenter.tilawaMode.ordinal) {
            0 -> 2131230947
            1 -> 2131230955
            2 -> 2131230949
            else -> throw NoWhenBranchMatchedException()
        }
        binding.reciteBar.repeatButton.setImageResource(iconId)
    }

    /**
     * Three icons: muted at 0%, low up to 60%, high above. Example: 9 of 15 gives 60% and the low
     * icon; 10 of 15 gives 66.7% and the high one. A maximum of 0 gives NaN, which fails both
     * tests and shows the high icon.
     */
    fun updateVolumeIcon() {
        val current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val volumePercent = (current.toFloat() / max.toFloat()) * 100f

        val iconId = when {
            volumePercent == 0f -> 2131230976
            volumePercent <= 60f -> 2131230975
            else -> 2131230974
        }
        binding.reciteBar.volumeButton.setImageResource(iconId)
    }

    /**
     * Only request 5123 is handled; a result other than RESULT_OK is logged and nothing else
     * happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            5123 -> {
                if (resultCode != Activity.RESULT_OK) {
                    val message = "Update flow failed! Result code: $resultCode"
                    if (LogSettings.crashReporter != null) {
                        Firebase.crashlytics.log(message)
                    }
                }
            }
        }
    }

    /**
     * Order matters: an open search closes first (container hidden, currentFragment cleared,
     * nothing popped); then an added fragment over the main content is hidden and popped; then a
     * visible menu is hidden; only then does the default Back run.
     */
    override fun onBackPressed() {
        if (currentFragment !is SearchFragment && binding.searchContainer.visibility != View.VISIBLE) {
            if (!isMainContentShown && currentFragment?.isAdded == true) {
                binding.mainFragmentContainer.visibility = View.GONE
                super.onBackPressed()
                return
            }
            if (isMenuVisible()) {
                setMenuVisible(false)
                return
            }
            super.onBackPressed()
        } else {
            binding.searchContainer.visibility = View.GONE
            currentFragment = null
        }
    }

    /**
     * This callback arrives only for changes the activity is declared to handle itself, so the
     * settings are re-applied here instead of in a new onCreate.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (LogSettings.crashReporter != null) {
            Firebase.crashlytics.log("onConfigurationChanged")
        }
        reloadSettings()
    }

    /**
     * Dependencies are fetched before super.onCreate so they exist when the base class runs its
     * setup; the cast throws if the application is not a QuranApp.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val component = (applicationContext as QuranApp).appComponent

        this.presenter = MainPresenter(
            component.userPreferencesProvider.get(),
            component.appObservableProvider.get(),
            component.audioScreenBridgeProvider.get(),
            component.audioServiceBridgeProvider.get(),
            ResourceMapperImpl(component.contextProvider.get()),
            component.audioPlayerProvider.get()
        )
        this.userPreferences = component.userPreferencesProvider.get()
        this.dataPathProvider = component.dataPathProviderProvider.get()
        ResourceMapperImpl(component.contextProvider.get())
        this.permissionUtil = component.permissionUtilProvider.get()

        super.onCreate(savedInstanceState)

        // The presenter gets its view before any intent is handled, because goToPage reaches the
        // pager through presenter.view.
        presenter.attachView(this)
        // After attachView, so the restored page does not override the page the intent asks for.
        intent?.let { handleIntent(it) }

        // Seeds the volume bar from the music stream. Example: volume 7 of 15 on a bar max of 100
        // gives 46.67, truncated to 46.
        val streamVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() /
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        binding.reciteBar.volumeControlBar.progress = (streamVol * binding.reciteBar.volumeControlBar.max).toInt()
    }

    /**
     * Nulls each job field before detaching the presenter, then empties the internal and external
     * cache folders.
     */
    override fun onDestroy() {
        hideMenuJob = null
        hideVolumeJob = null

        orientationJob = null

        continuousLightJob = null

        presenter.detachView()

        // Clear caches
        getExternalCacheDir()?.let { dir ->
            if (dir.isDirectory) {
                // Removes only entries directly inside the folder; File.delete leaves a non-empty
                // subfolder in place.
                dir.list()?.forEach { child -> File(dir, child).delete() }
            }
        }

        cacheDir?.let { dir ->
            if (dir.isDirectory) {
                dir.list()?.forEach { child -> File(dir, child).delete() }
            }
        }

        // Clear also external cache directories
        getExternalCacheDirs().forEach { dir ->
            if (dir != null && dir.isDirectory) {
                dir.list()?.forEach { child -> File(dir, child).delete() }
            }
        }

        super.onDestroy()
    }

    /**
     * A running instance handles new intents the same way onCreate handles the launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { handleIntent(it) }
    }

    /**
     * Each menu key press toggles the overlay; returning false keeps the system options menu from
     * showing.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        setMenuVisible(!isMenuVisible())
        return false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val requester = permissionUtil
        // Results are walked pairwise only when both arrays are non-empty and equally long, which
        // also keeps the do-while from indexing an empty array.
        if (permissions.isNotEmpty() && grantResults.isNotEmpty() && permissions.size == grantResults.size) {
            var index = 0
            var results = grantResults
            do {
                val perm = permissions[index]
                if (results[index] == PackageManager.PERMISSION_GRANTED) {
                    // Grants are dispatched one permission at a time; denials reach the waiting
                    // presenter's view as a PermissionException only for request code 213.
                    requester.dispatchResult(perm, requestCode)
                } else {
                    val callback = requester.pendingRequests[perm]
                    if (callback != null && requestCode == 213) {
                        callback.presenter.view?.onLoadFailed(PermissionException())
                    }
                }
                index++
            } while (index < permissions.size)
        }
    }

    /**
     * A fragment extra takes precedence over a page extra; both extras are removed afterwards so
     * handling the same intent again does nothing. Any exception, such as a class without a
     * no-argument constructor, is recorded and swallowed.
     */
    fun handleIntent(intent: Intent) {
        try {
            if (intent.hasExtra("EXTRA_FRAGMENT")) {
                // A value that is not a Class, or a class not extending LFragment, is ignored.
                val fragClass = intent.getSerializableExtra("EXTRA_FRAGMENT") as? Class<*>
                if (fragClass != null && LFragment::class.java.isAssignableFrom(fragClass)) {
                    val instance = fragClass.asSubclass(LFragment::class.java).newInstance()
                    replaceFragment(instance, R.id.contentFragment)
                }
            } else if (intent.hasExtra("EXTRA_PAGE")) {
                // A missing value falls back to page 1; -1 means no aya is highlighted.
                goToPage(
                    intent.getIntExtra("EXTRA_PAGE", 1),
                    -1,
                    true
                )
            }
            intent.removeExtra("EXTRA_FRAGMENT")
            intent.removeExtra("EXTRA_PAGE")
        } catch (e: Exception) {
            if (LogSettings.crashReporter != null) {
                Firebase.crashlytics.recordException(e)
            }
        }
    }

    /**
     * Reads only the bottom shape; setMenuVisible always changes both shapes together.
     */
    fun isMenuVisible(): Boolean {
        return binding.menuShapeBottom.visibility == View.VISIBLE
    }

    fun showPlayButton() {
        binding.reciteBar.mpPlayPause.visibility = View.VISIBLE
        binding.reciteBar.playProgress.visibility = View.GONE
        binding.reciteSliderView.visibility = View.VISIBLE
        binding.reciteBar.mpPlayPause.setImageResource(2131230948)
    }

    /**
     * A negative progress is logged and the old text stays, but the progress view still replaces
     * the play button.
     */
    fun showPlayProgress(progress: Int) {
        if (progress >= 0) {
            binding.reciteBar.playProgressText.text = String.format(Locale.ENGLISH, "%s", progress)
            binding.reciteBar.playProgressText.visibility = View.VISIBLE
        } else {
            val message = "Wrong progress $progress"
            if (LogSettings.crashReporter != null) {
                Firebase.crashlytics.log(message)
            }
        }
        hideMenuJob = null
        binding.reciteBar.playProgress.visibility = View.VISIBLE
        binding.reciteBar.mpPlayPause.visibility = View.GONE
    }

    /**
     * Fills reciterTitlesList and builds reciterDialog, which updateReciterTitle and the dialog
     * listener need; the id and title arrays are read as parallel, one index per reciter.
     */
    fun reloadSettings() {
        presenter.refresh()
        presenter.mediaKey = MediaType.SOUNDS.key

        presenter.reciterIds = resources.getStringArray(2130903059)
        reciterTitlesList = resources.getStringArray(2130903058)

        reciterDialog = SimpleDialog(
            this,
            reciterTitlesList.toList(),
            presenter.currentReciterIndex()
        )
        reciterDialog.selectionListener = DialogClickListener(0, this)

        updateReciterTitle()

        // The mode is stored as a string; a non-numeric value makes toInt throw
        // NumberFormatException.
        presenter.tilawaMode = TilawaMode.getModeByValue(
            (userPreferences.store.get(TilawaMode.CONTINUES.value.toString(), "KEY_TILAWA_MODE") as String).toInt()
        )

        updateTilawaModeIcon()

        if (userPreferences.store.get(false, "KEY_FULL_SCREEN") as Boolean) {
            setMenuVisible(isMenuVisible())
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        // Keep-screen-on follows the stored flag after 1000 ms, and the job is kept so onDestroy
        // can drop it.
        continuousLightJob = launchDelayed(1000L) {
            if (userPreferences.store.get(false, "KEY_LIGHT_CONTINUOUS") as Boolean) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }

        binding.ayaSelection.visibility = if (isAyaSelectionEnabled) View.VISIBLE else View.GONE

        if (LogSettings.crashReporter != null) {
            Firebase.crashlytics.log("reloadSettings")
        }
    }

    /**
     * Does not scroll: it posts updateAyaSelection on the pager with a 200 ms delay, so the
     * highlight is placed after the page switch already queued.
     */
    fun scrollToPageDelayed(ayaIdx: Int) {
        if (isAyaSelectionEnabled) {
            binding.pager.postDelayed(
                { updateAyaSelection(ayaIdx) },
                200L
            )
        }
    }

    /**
     * Only pages 1..604 are accepted; others are ignored. A jump of 5 or more saves the page being
     * left: any entry for that page is removed, the oldest is dropped at 10 entries, and the new
     * one is appended and stored. Example: 20 to 30 stores 20; 20 to 23 stores nothing.
     */
    fun goToPage(targetPage: Int, currentAyaIdx: Int, smoothScroll: Boolean) {
        val p = presenter
        val currentPage = presenter.currentPage

        if (targetPage in 1..604) {
            if (Math.abs(currentPage - targetPage) >= 5) {
                val repo = p.userPreferences
                val newRecent = Recent(currentPage, repo.getRecentKey())
                val recents = repo.getRecentPages()

                val existingIdx = recents.indexOfFirst { it.page == newRecent.page }
                if (existingIdx >= 0) recents.removeAt(existingIdx)
                if (recents.size >= 10) recents.removeAt(0)
                if (!recents.contains(newRecent)) {
                    recents.add(newRecent)
                    repo.setRecentPages(recents)
                }
            }

            p.currentPage = targetPage
            // Pages are laid out in reverse order in the pager.
            (p.view as MainActivity?)?.binding?.pager?.setCurrentItem(604 - targetPage, smoothScroll)

            if (currentAyaIdx > -1) {
                (p.view as MainActivity?)?.scrollToPageDelayed(currentAyaIdx)
            }
        }
    }

    /**
     * Indexes 1..15 are the page's line slots; any other index hides the highlight. Example:
     * screenHeight 1500 and offset 120 put index 3 at 1500/15*2+120 = 320; integer division drops
     * remainders, so 1510 gives the same.
     */
    fun updateAyaSelection(ayaIdx: Int) {
        if (isAyaSelectionEnabled) {
            userPreferences.loadTheme()
            binding.ayaSelection.setBackgroundResource(themeResId)
            if (ayaIdx in 1..15) {
                val params = binding.ayaSelection.layoutParams as FrameLayout.LayoutParams
                params.setMargins(
                    0,
                    (screenHeight / 15) * (ayaIdx - 1) + ayaSelectionOffset,
                    0,
                    0
                )
                binding.ayaSelection.layoutParams = params
                binding.ayaSelection.visibility = View.VISIBLE
            } else {
                binding.ayaSelection.visibility = View.GONE
            }
        }
    }

    companion object {
        private const val TAG: String = "MainActivity"
        /**
         * Auto-hide delays for the volume bar and the menu, and the wait before an orientation
         * switch, all in milliseconds.
         */
        private const val VOLUME_HIDE_DELAY_MS: Long = 3000L
        private const val MENU_HIDE_DELAY_MS: Long = 5000L
        private const val ORIENTATION_TOGGLE_DELAY_MS: Long = 300L

        // Keeps media scanners out of the data folder.
        fun createNoMediaFile(path: String) {
            // Created only when absent; an IOException is recorded rather than thrown.
            val file = File("$path/.nomedia")
            if (!file.exists()) {
                try {
                    file.createNewFile()
                } catch (e: IOException) {
                    if (LogSettings.crashReporter != null) {
                        Firebase.crashlytics.recordException(e)
                    }
                }
            }
        }
    }
}
