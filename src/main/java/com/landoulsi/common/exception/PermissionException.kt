package com.landoulsi.common.exception

/**
 * A media file could not be read or written because the storage permission was refused.
 */
class PermissionException : Exception()
