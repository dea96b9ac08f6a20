package domain

/**
 * What the component hands to PagePresenter as its imageManager; the presenter keeps it and
 * reads nothing from it.
 */
class ConfigHolder
