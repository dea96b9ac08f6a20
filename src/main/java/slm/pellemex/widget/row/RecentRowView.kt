/*
 * Shows one Recent entry as a row with a checkbox, a time or date label and a page, surah and ayah
 * label. It keeps the checkbox in step with the owning RecentFragment's selection. getViewRoot
 * inflates and binds the views, and initViews fills them from the data. initActions wires the
 * checkbox to applyRowCheck, which edits the fragment's entries list and updates the header's
 * select-all box. getViewRoot has to run before the other methods, because reading the lateinit
 * binding earlier throws.
 */
package slm.pellemex.widget.row

import android.content.Context
import android.landoulsi.ui.widget.ListRow
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.viewbinding.ViewBindings
import app.pellemex.layout.CheckBoxViews
import bindings.SortHeaderBinding
import component.Components
import slm.pellemex.R
import slm.pellemex.core.model.Recent
import slm.pellemex.fragment.RecentFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RecentRowView : ListRow<Recent> {
    private lateinit var binding: CheckBoxViews


    constructor(context: Context) : super(context)


    /**
     * The layout is inflated with attachToRoot false and then added to this row by hand. Each
     * lookup runs only if the one before it succeeded.
     */
    override fun getViewRoot(i: Int, inflater: LayoutInflater, container: ViewGroup) {
        val root = inflater.inflate(R.layout.recent_list_row,this,false)
        this.addView(root)
        // bind the row views, reporting the first one that is missing
        var missingId = R.id.recent_checkbox
        val checkBox = ViewBindings.findChildViewById<AppCompatCheckBox>(root, missingId)
        if (checkBox != null) {
            missingId = R.id.recent_date_text
            val dateText = ViewBindings.findChildViewById<TextView>(root, missingId)
            if (dateText != null) {
                missingId = R.id.recent_title_text
                val titleText = ViewBindings.findChildViewById<TextView>(root, missingId)
                if (titleText != null) {
                    root as RelativeLayout
                    binding = CheckBoxViews(checkBox, dateText, titleText)
                    return
                }
            }
        }
        // Reached only when a lookup returned null. missingId still holds that lookup's id, so a
        // missing date text reports recent_date_text.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun initActions() {
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            applyRowCheck(this, buttonView, isChecked)
        }
    }


    override fun initInjection() {
        Components.of(context)
    }

    fun isChecked(): Boolean {
        return binding.checkBox.isChecked()
    }


    override fun initViews() {
        val dt = getData()
        // lazyFirst is used as an index into surah_names; an index outside the array throws.
        val surah = context.resources.getStringArray(R.array.surah_names)!![dt.lazyFirst.value!!.toInt()]
        val ayahNum = context.getString(R.string.list_ayah_text)
        // lazySecond is the zero-based juz and shown one-based, so a stored 0 reads as juz 1.
        binding.textB.text =
            dt.page.toString() + ", " + surah + ", " + ayahNum + " " + (dt.lazySecond.value!!.toInt() + 1)

        // show time if same date, else show date
        val cal = Calendar.getInstance()
        // calTmp holds the entry's timestamp so it can be compared field by field with the current
        // time. A null dateMillis throws at the !!.
        val calTmp = Calendar.getInstance()
        calTmp.timeInMillis = dt.dateMillis!!
        // Same year and same day of year counts as today. An entry from 09:15 today shows 09:15,
        // while one from yesterday shows as dd/MM/yyyy. Locale.ENGLISH keeps the output
        // independent of the device locale.
        val time =
            if (cal[Calendar.YEAR] == calTmp[Calendar.YEAR] &&
                cal[Calendar.DAY_OF_YEAR] == calTmp[Calendar.DAY_OF_YEAR]
            )
                SimpleDateFormat("HH:mm", Locale.ENGLISH).format(dt.dateMillis)
            else SimpleDateFormat(
                "dd/MM/yyyy",
                Locale.ENGLISH
            ).format(dt.dateMillis)
        binding.textA.text = time
        // The row shows whether the fragment's selection holds it, e.g. after select all.
        binding.checkBox.isChecked = (caller as? RecentFragment)?.entries?.contains(dt) == true
    }

    /**
     * Once initActions has run, a change of state here fires the checkbox listener, so the
     * fragment's selection is updated too.
     */
    fun setChecked(isChecked: Boolean) {
        binding.checkBox.setChecked(isChecked)
    }

    companion object {
        /**
         * Static entry to the same selection logic initActions uses, for callers outside the
         * class.
         */
        @JvmStatic
        fun onRowCheckChanged(view: RecentRowView, buttonView: CompoundButton?, isChecked: Boolean) =
            applyRowCheck(view, buttonView, isChecked)

        /**
         * Keeps the selection free of duplicates: a check adds the Recent only if it is absent,
         * and an uncheck removes it. The header box is then checked exactly when the selection
         * size equals recentList size. For example, 3 of 3 checked turns select-all on, and
         * unchecking one turns it off. Rows whose caller is not a RecentFragment are ignored.
         */
        private fun applyRowCheck(view: RecentRowView, buttonView: CompoundButton?, isChecked: Boolean) {
            if (view.caller is RecentFragment) {
                val fragment: RecentFragment = view.caller as RecentFragment;
                val recent: Recent = view.getData();
                val checkedRecentList = fragment.entries;
                if (isChecked) {
                    if (!checkedRecentList.contains(recent)) {
                        checkedRecentList.add(recent);
                    }
                } else {
                    checkedRecentList.remove(recent);
                }
                val checkAll: AppCompatCheckBox =
                    (fragment.binding.b as SortHeaderBinding).checkBox as AppCompatCheckBox;
                checkAll.setChecked(checkedRecentList.size == fragment.recentList.size);
            }
        }

    }
}
