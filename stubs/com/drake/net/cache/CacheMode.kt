// Stand-in for the unserved library drake Net (com.drake.net): READ answers from the cache only, WRITE stores the network answer.
package com.drake.net.cache

/**
 * Only READ and WRITE exist in this stub, whereas Net also has READ_THEN_REQUEST and
 * REQUEST_THEN_READ.
 */
enum class CacheMode { READ, WRITE }
