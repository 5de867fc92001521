package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Supplies the calling thread's [ThreadLocalRandom] as the [Random] to use.
 */
class ThreadLocalRandomSource : zb.a_2() {
    override fun b(): Random {
        // Each thread gets its own generator, so callers never contend on a shared Random.
        return ThreadLocalRandom.current()
    }
}
