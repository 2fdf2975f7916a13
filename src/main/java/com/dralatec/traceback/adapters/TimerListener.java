package com.dralatec.traceback.adapters;

/**
 * Told how many events wait each time one is kept, so the flush can be timed.
 */
interface TimerListener {
    void onTick(int pending);
}
