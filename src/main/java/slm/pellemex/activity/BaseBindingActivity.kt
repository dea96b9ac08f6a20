/*
 * Builds the reader screen in code instead of through a generated binding class. onCreate inflates
 * one layout, resolves every required child by resource ID (failing fast through missingView),
 * groups them into ItemBinding, ReciteControlViews, PageHeaderBinding and finally ReaderViews, and
 * stores that as binding before showing it. After the subclass's onBindingReady runs, it wires the
 * slider, pager, root touch, volume seek bar, per-view clicks and back-stack listeners, most of
 * which also call onSlideEvent. The cast in onCreate means the concrete activity must be
 * MainActivity.
 */
package slm.pellemex.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.pellemex.layout.ItemBinding
import app.pellemex.layout.ReaderViews
import app.pellemex.layout.ReciteControlViews
import header.PageHeaderBinding
import host.BindingHost
import host.SlideHost
import kotlin.jvm.internal.Ref
import locale.LocaleHelper
import slm.pellemex.widget.QuranViewPager
import slm.pellemex.widget.ReciteSliderView

/**
 * Builds the reader layout by hand and installs the reader's slider, page, line-drag, volume and
 * click listeners; touches, page selections and slides also go to onSlideEvent.
 */
abstract class BaseBindingActivity<B> : AppCompatActivity(), BindingHost, SlideHost {

    /**
     * Final, so every BindingHost or SlideHost caller gets this activity as its Context.
     */
    final override fun getContext(): Context = this

    /**
     * Final: subclasses cannot change how the locale is applied. The wrapped context is passed to
     * super before applyLocale runs on this activity.
     */
    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(newBase))
        LocaleHelper.applyLocale(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (this as MainActivity).apply {
            // A null parent with attachToRoot false returns the layout's own root, which the cast
            // to FrameLayout below relies on.
            val inflatedView = LayoutInflater.from(this).inflate(2131558431, null, false)

            // Each lookup is required: a null result goes to missingView and throws, so a layout
            // without the child crashes here instead of failing later.
            val view1 = ViewBindings.findChildViewById<View>(inflatedView, 2131361896)
                ?: missingView(inflatedView, 2131361896)
            val root = inflatedView as FrameLayout
            val layout1 = ViewBindings.findChildViewById<FrameLayout>(inflatedView, 2131362137)
                ?: missingView(inflatedView, 2131362137)

            val view2 = ViewBindings.findChildViewById<View>(inflatedView, 2131362168)
                ?: missingView(inflatedView, 2131362168)
            // These children are looked up under view2, not the root, so their IDs only need to be
            // unique within that container.
            val view3 = ViewBindings.findChildViewById<AppCompatImageView>(view2, 2131362260)
                ?: missingView(view2, 2131362260)
            val view4 = ViewBindings.findChildViewById<AppCompatImageView>(view2, 2131362264)
                ?: missingView(view2, 2131362264)
            val view5 = ViewBindings.findChildViewById<AppCompatImageView>(view2, 2131362265)
                ?: missingView(view2, 2131362265)
            val view6 = ViewBindings.findChildViewById<AppCompatImageView>(view2, 2131362266)
                ?: missingView(view2, 2131362266)
            val view7 = ViewBindings.findChildViewById<AppCompatImageView>(view2, 2131362269)
                ?: missingView(view2, 2131362269)
            // view2 must be a LinearLayout or this cast throws ClassCastException; the same holds
            // for view8, view14 and view21 below.
            val firstItems = ItemBinding(view2 as LinearLayout, view3, view4, view5, view6, view7, 0)

            val layout2 = ViewBindings.findChildViewById<LinearLayout>(inflatedView, 2131362169)
                ?: missingView(inflatedView, 2131362169)
            val layout3 = ViewBindings.findChildViewById<LinearLayout>(inflatedView, 2131362170)
                ?: missingView(inflatedView, 2131362170)

            val view8 = ViewBindings.findChildViewById<View>(inflatedView, 2131362171)
                ?: missingView(inflatedView, 2131362171)
            val view9 = ViewBindings.findChildViewById<AppCompatImageView>(view8, 2131362261)
                ?: missingView(view8, 2131362261)
            val view10 = ViewBindings.findChildViewById<AppCompatImageView>(view8, 2131362262)
                ?: missingView(view8, 2131362262)
            val view11 = ViewBindings.findChildViewById<AppCompatImageView>(view8, 2131362263)
                ?: missingView(view8, 2131362263)
            val view12 = ViewBindings.findChildViewById<AppCompatImageView>(view8, 2131362267)
                ?: missingView(view8, 2131362267)
            val view13 = ViewBindings.findChildViewById<AppCompatImageView>(view8, 2131362268)
                ?: missingView(view8, 2131362268)
            val secondItems = ItemBinding(view8 as LinearLayout, view9, view10, view11, view12, view13, 1)

            val view14 = ViewBindings.findChildViewById<View>(inflatedView, 2131362182)
                ?: missingView(inflatedView, 2131362182)
            val layout4 = ViewBindings.findChildViewById<LinearLayout>(view14, 2131362165)
                ?: missingView(view14, 2131362165)
            val view15 = ViewBindings.findChildViewById<AppCompatImageView>(view14, 2131362183)
                ?: missingView(view14, 2131362183)
            val view16 = ViewBindings.findChildViewById<AppCompatImageView>(view14, 2131362184)
                ?: missingView(view14, 2131362184)
            val layout5 = ViewBindings.findChildViewById<FrameLayout>(view14, 2131362185)
                ?: missingView(view14, 2131362185)
            val view17 = ViewBindings.findChildViewById<AppCompatImageView>(view14, 2131362186)
                ?: missingView(view14, 2131362186)
            val view18 = ViewBindings.findChildViewById<AppCompatImageView>(view14, 2131362187)
                ?: missingView(view14, 2131362187)
            val view19 = ViewBindings.findChildViewById<AppCompatImageView>(view14, 2131362189)
                ?: missingView(view14, 2131362189)
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view14, 2131362291)
                ?: missingView(view14, 2131362291)
            val view20 = ViewBindings.findChildViewById<TextView>(view14, 2131362292)
                ?: missingView(view14, 2131362292)
            val seekBar = ViewBindings.findChildViewById<AppCompatSeekBar>(view14, 2131362489)
                ?: missingView(view14, 2131362489)
            // The argument order must match the ReciteControlViews constructor, since several
            // arguments share a type and a swap would still compile.
            val reciteControls = ReciteControlViews(
                view14 as LinearLayout,
                layout4, view15, view16, layout5,
                view17, view18, view19, progressBar, view20,
                seekBar
            )

            val view21 = ViewBindings.findChildViewById<View>(inflatedView, 2131362188)
                ?: missingView(inflatedView, 2131362188)
            val layout6 = ViewBindings.findChildViewById<LinearLayout>(view21, 2131362314)
                ?: missingView(view21, 2131362314)
            val view22 = ViewBindings.findChildViewById<TextView>(view21, 2131362315)
                ?: missingView(view21, 2131362315)
            val spinner = ViewBindings.findChildViewById<Spinner>(view21, 2131362316)
                ?: missingView(view21, 2131362316)
            val pageHeader = PageHeaderBinding(view21 as LinearLayout, layout6, view22, spinner)

            val view23 = ViewBindings.findChildViewById<TextView>(inflatedView, 2131362274)
                ?: missingView(inflatedView, 2131362274)
            val sliderView = ViewBindings.findChildViewById<ReciteSliderView>(inflatedView, 2131362313)
                ?: missingView(inflatedView, 2131362313)
            val layout7 = ViewBindings.findChildViewById<FrameLayout>(inflatedView, 2131362344)
                ?: missingView(inflatedView, 2131362344)
            val pager = ViewBindings.findChildViewById<QuranViewPager>(inflatedView, 2131362480)
                ?: missingView(inflatedView, 2131362480)

            val viewBinding = ReaderViews(
                root, view1, layout1,
                firstItems, layout2, layout3, secondItems, reciteControls, pageHeader,
                view23, sliderView, layout7, pager
            )
            // binding must be set before setContentView and onBindingReady, because the subclass
            // hook and every listener below read it.
            binding = viewBinding
            setContentView(root)

            // Runs before any listener below is attached, so the subclass's setup gets no slide,
            // page, touch or click callbacks.
            onBindingReady()

            // Both slide callbacks call onSlideEvent; only the finish callback also forwards the
            // final progress.
            binding.reciteSliderView.setOnSlideChangeListener(
                object : ReciteSliderView.SlideChangeListener {
                    override fun onSlideStarted() {
                        this@apply.onSlideEvent()
                    }

                    override fun onSlideFinished(progress: Int) {
                        this@apply.onSlideEvent()
                        // Seeks the recitation to where the slide ends.
                        SlideChangeListener(this@apply).onStopTrackingTouch(progress)
                    }
                }
            )

            // This anonymous listener only calls onSlideEvent; paging itself is handled by the
            // PageChangeListener added next, and both receive every page event.
            binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(pos: Int) {
                    onSlideEvent()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

            binding.pager.addOnPageChangeListener(PageChangeListener(0, this))

            // root is the aya-line highlight, dragged between the page's lines.
            val lineDrag = LineDragTouchListener(this)
            // Returning false leaves the event unconsumed, so the root's own touch handling still
            // runs after the line drag sees it.
            binding.root.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    this@apply.onSlideEvent()
                    lineDrag.onTouch(v, event)
                    return false
                }
            })

            // A mutable flag shared with VolumeSeekBarListener that starts true, so the listener
            // can tell the first change apart from later ones.
            val isFirstTime = Ref.BooleanRef().apply { element = true }
            (binding.reciteBar.extraView as AppCompatSeekBar).setOnSeekBarChangeListener(
                VolumeSeekBarListener(isFirstTime, this)
            )

            // extraView must be an AppCompatSeekBar or the cast above throws. Here each entry of
            // viewReferences maps a resource ID to its view, and each view's click handler is
            // replaced.
            this@apply.viewReferences.value.entries.forEach { (resId, view) ->
                view.setOnClickListener {
                    this@apply.onSlideEvent()
                    // handleClick runs 50 ms later on the main thread instead of inside the click
                    // callback, after onSlideEvent has already run.
                    Handler(Looper.getMainLooper()).postDelayed({
                        this@apply.handleClick(resId)
                    }, 50L)
                }
            }

            // The holder gets the activity itself so it can react whenever the fragment back stack
            // changes.
            supportFragmentManager.addOnBackStackChangedListener(ActivityHolder(this@BaseBindingActivity))
        }
    }

    // Matches the generated binding behaviour when a required child view is absent
    private fun missingView(parent: View, id: Int): Nothing {
        // getResourceName gives the full "package:type/entry" name for the message, and throws
        // Resources.NotFoundException if the ID is unknown.
        val resourceName = parent.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    final override fun onLowMemory() {
        super.onLowMemory()
        // System.gc only asks the runtime to collect; it may do nothing.
        System.gc()
    }

    /**
     * Final and empty: the listener calls above reach this body, and subclasses cannot override
     * it.
     */
    final override fun onSlideEvent() {
    }

    /**
     * Called once per onCreate, right after setContentView and before the listeners are attached.
     */
    abstract override fun onBindingReady()

}
