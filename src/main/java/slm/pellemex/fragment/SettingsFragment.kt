/*
 * Lists the app's settings as rows in a recycler. buildSettingItems fills settingItems with list
 * and checkbox preferences tied to userPreferences keys, and onViewCreated hands that list to a
 * SearchAdapter of SettingRow views. onAttach must run first, because it supplies the
 * userPreferences and dataPathProvider that buildSettingItems reads, along with appConfig. On each
 * resume, the configuration's language is compared with the stored language preference; the host
 * activity restarts when they differ and otherwise reloads its settings.
 */
package slm.pellemex.fragment

import android.content.Context
import android.content.res.Configuration
import android.landoulsi.ui.widget.LRecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.annotation.ArrayRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import choice.SettingCheckBoxEntity
import choice.ListPreference
import app.pellemex.layout.RecyclerHolder
import component.Components
import settings.BaseSetting
import slm.pellemex.R
import slm.pellemex.core.model.TilawaMode
import slm.pellemex.provider.DataPathProviderImpl
import slm.pellemex.widget.row.SettingRow
import paths.DataPathProvider

class SettingsFragment : BasePellemexFragment() , AdapterView.OnItemSelectedListener  {
    lateinit var binding: RecyclerHolder
    /**
     * This same list instance is passed to the adapter in onViewCreated.
     */
    val settingItems = ArrayList<BaseSetting>()
    lateinit var dataPathProvider : DataPathProvider

    override fun onAttach(context: Context) {
        // All three dependencies are assigned before super.onAttach, so they are present when
        // buildSettingItems and onResume use them.
        with(Components.of(this)) {
            this@SettingsFragment.appConfig = appConfig().get()
            this@SettingsFragment.userPreferences = userPreferences().get()
            this@SettingsFragment.dataPathProvider = dataPathProvider().get()
        }
        super.onAttach(context)
    }

    override  fun getTitleResId(): Int {
        return R.string.settings
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val view = inflater.inflate(R.layout.settings, parent, false)
        // Only the recycler is required here; if it is absent, the exception names R.id.recycler.
        val recyclerView = ViewBindings.findChildViewById<LRecyclerView>(view, R.id.recycler)
        if (recyclerView != null) {
            val root = view as LinearLayout
            binding = RecyclerHolder(root, recyclerView, 0)
            return root
        }
        else
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.recycler)}")
    }

    override fun onResume() {
        // The locale is read from a copy of the current configuration. For example, a
        // configuration language of en with a stored language of fr finishes the activity and
        // restarts it with the same intent, using fade animations. If mainActivity is null,
        // neither branch runs and only super.onResume is called.
        val config = Configuration(resources.configuration)
        mainActivity?.apply {
            if (config.locale.language != userPreferences.language) {
                finish()
                startActivity(intent)
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            } else
                reloadSettings()
        }
        super.onResume()
    }

    override fun onViewCreated() {
        buildSettingItems()
        binding.recycler.layoutManager = LinearLayoutManager(context)
        val adapter = SearchAdapter(this, SettingRow::class.java as Class<SettingRow>, settingItems)
        binding.recycler.adapter = adapter
    }

    fun buildSettingItems() {
        with(settingItems) {
            // Each ListPreference receives the preferences store, a key, a title resource, a _list
            // and a _show string array, the value type and a default. Language, pellemex type and
            // background pass null as the default, while text size falls back to 18.
            add(ListPreference<String>( userPreferences, "KEY_APP_LANGUAGE", R.string.p_language, getStringArray( R.array.language_list), getStringArray(R.array.language_show), String::class, null ))
            add(ListPreference<String>( userPreferences,"images/", R.string.p_pellemex_type, getStringArray( R.array.pellemex_type_list), getStringArray(R.array.pellemex_type_show), String::class, null ) )
            add(ListPreference<String>( userPreferences,"KEY_IMAGES_BG", R.string.p_pellemex_background, getStringArray( R.array.pellemex_bg_list), getStringArray(R.array.pellemex_bg_show), String::class, null) )
            // The default tilawa mode is the key of TilawaMode.CONTINUES converted to a string,
            // which matches the String type of this preference.
            add(ListPreference<String>( userPreferences,"KEY_TILAWA_MODE", R.string.tilawa_mode, getStringArray( R.array.tilawa_mode_key_list), getStringArray(R.array.tilawa_mode_list), String::class, defaultValue = TilawaMode.CONTINUES.key.toString()) )
            add(ListPreference<String>( userPreferences,"KEY_BOOK_TEXT_SIZE", R.string.p_book_text_size, getStringArray( R.array.book_text_size_list), getStringArray(R.array.book_text_size_show), String::class, "18") )
            // The external storage choice is added only when the second element of the provider's
            // storagePaths pair is non-null. Its values are the Booleans false and true rather
            // than strings.
            if (((dataPathProvider as DataPathProviderImpl).storagePaths.value as Pair<*, *>).second != null)
                // The labels map in order to false and then true, and the default is false.
                add( ListPreference<Boolean>( userPreferences,"KEY_IS_EXTERNAL_STORAGE", R.string.external_storage, arrayOf(false,true), context!!.resources.getStringArray(R.array.storage_path_show), Boolean::class, defaultValue = false) )
            // The two checkbox settings come last and both default to false.
            add(SettingCheckBoxEntity(userPreferences,"KEY_LIGHT_CONTINUOUS", R.string.p_light_continuous, defaultValue = false) )
            add(SettingCheckBoxEntity(userPreferences,"KEY_FULL_SCREEN", R.string.full_screen, defaultValue = false) )
        }
    }

    fun getStringArray(@ArrayRes id: Int): Array<String> {
        // requireContext throws IllegalStateException when the fragment has no context, so this
        // only works while the fragment is attached.
        return requireContext().resources.getStringArray(id)
    }

    override fun onItemSelected(adapterView: AdapterView<*>, view: View, position: Int, l: Long) {

    }

    override fun onNothingSelected(adapterView: AdapterView<*>) {

    }
}
