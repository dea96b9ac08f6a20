package slm.pellemex.fragment

/** The book screen, under the name its page rows use. */
typealias BookFragment = MediaPickerFragment
