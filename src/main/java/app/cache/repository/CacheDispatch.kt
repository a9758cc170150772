package app.cache.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The DAO writes and single reads block, so the cache runs them off the caller's (often the main)
 * thread.
 */
internal suspend fun <T> io(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }
