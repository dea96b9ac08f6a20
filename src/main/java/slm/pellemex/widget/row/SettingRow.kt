/*
 * Shows one setting as a list row and lets the user change it, saving each change through
 * UserPreferences. The layout is picked by viewType, and initViews finds the views and fills the
 * title plus either a description or a checkbox from the BaseSetting. initActions wires a choice
 * dialog for a ListPreference, or a checkbox toggle for a SettingCheckBoxEntity. A dialog pick
 * flows through onDialogItemClick to onItemClick, which stores the index, updates the description,
 * saves and closes the dialog. initViews has to run before initActions, because settingContentView
 * is lateinit.
 */
package slm.pellemex.widget.row

import android.content.Context
import android.content.DialogInterface
import android.landoulsi.ui.widget.ListRow
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import app.dialog.SimpleDialog
import choice.SettingCheckBoxEntity
import choice.ListPreference
import holder.ContextHolder
import component.Components
import settings.BaseSetting
import storage.UserPreferences
import slm.pellemex.R
import javax.inject.Inject

open class SettingRow : ListRow<BaseSetting> {
    @Inject
    lateinit var userPreferences: UserPreferences
    /**
     * The whole row area, used as the click target in initActions.
     */
    private lateinit var settingContentView: View

    private lateinit var settingTitle: TextView
    /**
     * Found only for list settings; it stays null for the others, so updateTextDesc does nothing
     * for them.
     */
    private var settingDescription: TextView? = null
    private var settingCheckbox: CheckBox? = null


    constructor(context: Context) : super(context)

    /**
     * View types 0, 1 and 2 map to the radio, switch and button layouts; any other type returns
     * -1.
     */
    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            0 -> R.layout.setting_radio
            1 -> R.layout.setting_switch
            2 -> R.layout.setting_button
            else -> -1
        }
    }

    override fun initActions() {
        if (getData() is ListPreference<*>) {
            val listPref: ListPreference<*> = getData() as ListPreference<*>
            val options = listPref.options
            // The dialog is built once per initActions call with the current options and
            // selection. caller has to be a ContextHolder or the cast throws.
            val dialog = SimpleDialog(caller as ContextHolder, listOf(*options), listPref.selectedIndex)
            dialog.clickListener = DialogInterface.OnClickListener { dialogInterface, position ->
                onDialogItemClick(this, dialog, listPref, options, dialogInterface, position)
            }
            settingContentView.setOnClickListener { it -> this.showDialog(dialog, it) }
        } else if (getData() is SettingCheckBoxEntity) {

            // A click anywhere on the row clicks the checkbox, which toggles it and fires the
            // listener set just below.
            settingContentView.setOnClickListener { settingCheckbox?.performClick() }
            this.settingCheckbox?.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                this.onSettingCheckChanged(buttonView, isChecked)
            }
        }
    }

    /**
     * The new state is written into the setting object first, so getCurrentValue already reflects
     * it when it is saved under the setting's key.
     */
    private fun onSettingCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        (getData() as SettingCheckBoxEntity).checked = isChecked
        userPreferences.save(getData().getCurrentValue(), getData().key)
    }


    private fun showDialog(dialog: SimpleDialog, view: View) {
        dialog.show()
    }


    override fun initInjection() {
        // Injects UserPreferences from the component. This has to happen before any save, or the
        // lateinit userPreferences throws.
        SettingRow_MembersInjector.injectUserPreferences(this, Components.of(context).userPreferencesProvider.get())
    }


    override fun initViews() {
        val dt = getData()
        this.settingContentView = findViewById<View>(R.id.setting_content_view)!!
        this.settingTitle = findViewById<TextView>(R.id.setting_title_text)!!
        settingTitle.setText(dt!!.titleRes)
        if (dt is ListPreference<*>) {
            val listPref: ListPreference<*> = dt
            this.settingDescription = findViewById<TextView?>(R.id.setting_description_text)
            // The description shows the label of the selected option; an out-of-range
            // selectedIndex throws.
            updateTextDesc(listPref.options[listPref.selectedIndex])
        } else if (dt is SettingCheckBoxEntity) {
            this.settingCheckbox = findViewById<CheckBox?>(R.id.setting_checkbox)
            (findViewById<View>(R.id.setting_checkbox) as CheckBox).isChecked = dt.checked
        }
    }

    private fun updateTextDesc(s: String?) {
        if (settingDescription != null) settingDescription!!.text = s
    }


    private fun onLabelClick(view: View) {
        findViewById<TextView?>(R.id.label_text)!!.performClick()
    }

    companion object {
        @JvmStatic
        fun onSettingCheckChanged(row: SettingRow, buttonView: CompoundButton, isChecked: Boolean) =
            row.onSettingCheckChanged(buttonView, isChecked)

        @JvmStatic
        fun onDialogItemClick(
            row: SettingRow, dialog: SimpleDialog,
            listPref: ListPreference<*>, options: Array<out String>,
            dialogInterface: DialogInterface?,
            position: Int
        ) {
            // options[position] is read here and becomes the new description text in onItemClick.
            row.onItemClick(dialog, listPref, options[position], position)
        }
    }

    private fun onItemClick(
        dialog: SimpleDialog, listPref: ListPreference<*>,
        value: String?, position: Int
    ) {
        // A negative position is stored as 0, so -1 selects the first option. The dialog is
        // dismissed only after the value has been saved.
        listPref.selectedIndex = if (position < 0) 0 else position
        dialog.select(position)
        updateTextDesc(value)
        userPreferences.save(listPref.getCurrentValue(), listPref.key)
        dialog.dismiss()
    }
}
