package slm.pellemex.fragment

import android.view.View
import app.pellemex.layout.ReciteControlViews
import app.pellemex.layout.ReciteScreenViews
import model.aya.AyaTextLocator

// The names the search code gives to the result fields of AyaTextLocator and to the search
// screen's views, which the holders keep under their general names.

internal var AyaTextLocator.globalIndex: Int
    get() = globalNumber
    set(value) {
        globalNumber = value
    }

internal var AyaTextLocator.aya: Int
    get() = number
    set(value) {
        number = value
    }

internal var AyaTextLocator.pageIndex: Int
    get() = page
    set(value) {
        page = value
    }

internal var AyaTextLocator.text: String?
    get() = content
    set(value) {
        content = value
    }

internal val ReciteScreenViews.searchProgress: View
    get() = progress

internal val ReciteControlViews.resultCount: View
    get() = closeButton

internal val ReciteControlViews.searchEditText: View
    get() = progressBar
