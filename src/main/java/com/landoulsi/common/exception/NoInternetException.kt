package com.landoulsi.common.exception

/**
 * A download could not start because there is no network connection.
 */
class NoInternetException : Exception()
