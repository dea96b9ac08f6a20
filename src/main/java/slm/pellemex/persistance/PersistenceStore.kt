package slm.pellemex.persistance

import repository.KeyValueRepository

/**
 * The name under which the screens reach the preferences store; KeyValueRepositorySharedPreferences
 * is the one implementation.
 */
interface PersistenceStore : KeyValueRepository
