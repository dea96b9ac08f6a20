/*
 * Turns a media item and a page number into what a page view shows: an Image wrapping a decoded
 * bitmap, the path of a decrypted sound file, or a JsonOutput holding the page's aya text.
 * loadFromAssets reads bundled assets, while loadFromFile, and loadFromStorage which forwards to
 * it, read stored files and first decrypt some of them into temp files with the shared key. Both
 * text loaders use MushafPages tables to find the page's ayas and fill each aya's title from
 * matching lines of "quran_machkool.txt". All file access casts fileManager to FileManagerImpl, so
 * any other FileManager makes these calls throw ClassCastException.
 */
package slm.pellemex.manager

import android.graphics.BitmapFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import model.aya.AyaText
import model.aya.JsonOutput
import quran.MushafPages
import logging.CrashlyticsLogger
import slm.pellemex.core.model.Image
import slm.pellemex.core.model.media.BaseMedia
import slm.pellemex.core.model.media.ImageMedia
import slm.pellemex.core.model.media.SoundMedia
import slm.pellemex.core.model.media.TafsirMedia
import slm.pellemex.core.model.media.TranslationMedia
import slm.pellemex.core.util.JsonHolder
import slm.pellemex.util.FileDecryptor
import storage.FileManager
import java.io.File
import java.io.FileInputStream

class MediaLoader(val fileManager: FileManager, val decryptor: FileDecryptor) {
    /**
     * Read once when the loader is built and passed to every decryption in loadFromFile.
     */
    val decryptionKey = FileManagerImpl.decryptionKey

    @Throws(Exception::class)
    fun loadFromAssets(media: BaseMedia, pageNumber: Int): Any? {
        // ImageMedia yields an Image, SoundMedia yields null because sound isn't read from assets,
        // and both text kinds yield a JsonOutput; any other subtype throws.
        return when (media) {
            is ImageMedia -> {
                // use closes the asset stream once the bitmap is decoded.
                val img = (fileManager as FileManagerImpl).context.assets.open(media.getPagePath(pageNumber)).use {
                    BitmapFactory.decodeStream(it)
                }
                return Image(img)
            }
            is SoundMedia -> {
                null
            }
            is TranslationMedia -> {
                loadTranslationPage(media, pageNumber)
            }
            is TafsirMedia -> {
                loadTextPage(media, pageNumber)
            }
            else -> {
                throw Exception("Unable to load media from assets")
            }
        }
    }

    @Throws(Exception::class)
    fun loadFromFile(media: BaseMedia, pageNumber: Int): Any? {
        return when (media) {
            is ImageMedia -> {
                // Default images are decrypted to a temp file before decoding, while other images
                // are decoded straight from their page path.
                val path = if (media.isDefault()) {
                    decryptor.decryptToTempFile(FileInputStream(media.getPagePath(pageNumber)), decryptionKey).absolutePath
                } else {
                    media.getPagePath(pageNumber)
                }
                val img = BitmapFactory.decodeFile(path)
                return Image(img)
            }
            is SoundMedia -> {
                // Sound is always decrypted, and the caller gets the temp file's absolute path,
                // not decoded data.
                val path = decryptor.decryptToTempFile(FileInputStream(media.getPagePath(pageNumber)), decryptionKey).absolutePath
                return path
            }
            is TranslationMedia -> {
                loadTranslationPage(media, pageNumber)
            }
            is TafsirMedia -> {
                loadTextPage(media, pageNumber)
            }
            else -> {
                throw Exception("Unable to load media from memory")
            }
        }
    }

    /**
     * A page from the app's storage, as loadMediaFromMemory calls it.
     */
    @Throws(Exception::class)
    fun loadFromStorage(media: BaseMedia, pageNumber: Int): Any? = loadFromFile(media, pageNumber)

    fun loadTextPage(media: TafsirMedia, pageNumber: Int): JsonOutput {
        val startLineNo = pageNumber - MushafPages.partOffsets[media.toPage(pageNumber) - 1]
        val content = (fileManager as FileManagerImpl).readLineAt(media.getPagePath(pageNumber), startLineNo, media.matchesFilter(), media.enabled)
        val ayaGroups = MushafPages.pageAyaNumbers
        var ayaCnt = 0
        // 1-based global number of the page's first aya, the sum of aya counts of all earlier
        // pages plus one; if pages 1 and 2 held 7 and 5 ayas, page 3 would start at aya 13. Pages
        // outside 1..604 get -1.
        val startAyah = if (pageNumber in 1..604) {
            var ayaTot = 0
            for (n in 0 until pageNumber - 1) {
                ayaTot += ayaGroups[n].size
            }
            ayaTot + 1
        } else {
            -1
        }

        // Reads one vocalised line per aya on the page, starting at startAyah.
        val machkoolLines = (fileManager as FileManagerImpl).readLineRange(startAyah, ayaGroups[pageNumber - 1].size, "quran_machkool.txt", true)
        val page = JsonHolder.json().decodeFromString(JsonOutput.serializer(), content)
        try {
            if (media.matchesDirectory) {
                // ayaCnt runs across all groups, so lines are taken in page order; a group with
                // two numbers gets a title like "first*second*".
                for (aystGrp in page.ayaGroups) {
                    var machkoolAyat = ""
                    for (aya in aystGrp.numbers) {
                        machkoolAyat += machkoolLines[ayaCnt++] + "*"
                    }
                    aystGrp.title = machkoolAyat
                }
            }
        } catch (e: Exception) {
            // Any failure while filling titles is recorded only when a Crashlytics logger is set,
            // and the page is still returned with the titles filled so far.
            if (CrashlyticsLogger.logger != null) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        return page
    }

    fun loadTranslationPage(media: TranslationMedia, pageNumber: Int): JsonOutput? {
        val ayaGroups = MushafPages.pageAyaNumbers
        val startAyah = if (pageNumber in 1..604) {
            var ayaTot = 0
            for (n in 0 until pageNumber - 1) {
                ayaTot += ayaGroups[n].size
            }
            ayaTot + 1
        } else {
            -1
        }
        // Filtered media are read through readLineRange. Other media are read with
        // readLinesFromFile, and if that fails the file is deleted and null is returned.
        val translationLines = if (media.matchesFilter()) {
            (fileManager as FileManagerImpl).readLineRange(startAyah, ayaGroups[pageNumber - 1].size, media.getPagePath(pageNumber), media.available)
        } else {
            val path = media.getPagePath(pageNumber)
            try {
                (fileManager as FileManagerImpl).readLinesFromFile(startAyah, ayaGroups[pageNumber - 1].size, path, media.available)
            } catch (e: Exception) {
                if (CrashlyticsLogger.logger != null) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                File(path).delete()
                return null
            }
        }

        val machkoolLines = (fileManager as FileManagerImpl).readLineRange(startAyah, ayaGroups[pageNumber - 1].size, "quran_machkool.txt", true)
        val page = JsonOutput()
        page.number = pageNumber
        page.ayaGroups = ArrayList()
        val aystGrp = ArrayList<AyaText>()
        val souraNo = ArrayList<Int>()
        if (pageNumber > 0) {
            // souraNo collects, in ascending order, the 0-based indices of suras whose first page
            // is this page.
            for (n in 0 until 114) if (MushafPages.suraStartPages[n] == pageNumber) souraNo.add(n)
        }
        // Builds one AyaText per translation line, paired by position with the page's aya numbers
        // and vocalised lines.
        for (n in translationLines.indices) {
            val translationText = translationLines[n]
            val ayaNo = ayaGroups[pageNumber - 1][n]
            val aya = AyaText()
            aya.soura = -1
            aya.page = pageNumber
            aya.numbers = listOf(ayaNo)
            aya.number = ayaNo
            aya.title = machkoolLines[n]
            aya.content = translationText
            // Aya 1 starts a sura, so it takes the next index from souraNo; on a page that opens
            // two suras they are assigned in order. Every other aya keeps soura -1.
            if (ayaNo == 1 && souraNo.isNotEmpty()) {
                aya.soura = souraNo[0]
                souraNo.removeAt(0)
            }
            aystGrp.add(aya)
        }
        page.ayaGroups = aystGrp
        return page
    }
}

/**
 * The file reader under the name the loader casts to.
 */
typealias FileManagerImpl = PellemexFileReader

/**
 * QuranPageView names the loader MediaManager.
 */
typealias MediaManager = MediaLoader
