package slm.pellemex.activity

/** The reader's page adapter (PagerAdapterImpl kind 0), under the name MainActivity gives it. */
typealias BackPressCallback = PagerAdapterImpl

/** The reciter dialog's click listener (DialogClickListener kind 0), under the name MainActivity gives it. */
typealias ReciterSelectionListener = DialogClickListener
