/*
 * A timer listener that, on each tick, cancels whatever is pending on the owner's handler and
 * posts one new flush task, with the owner's delay or none.
 */
package com.dralatec.traceback.adapters;

final class EventRecord$3 implements TimerListener {
    final EventRecord owner;
    private boolean immediate;

    EventRecord$3(EventRecord eventRecord, boolean immediate) {
        this.owner = eventRecord;
        this.immediate = immediate;
    }

    @Override
    public final void onTick(int i) {
        // Dropping earlier pending work means rapid ticks restart the wait instead of stacking up
        // flushes.
        EventRecord.getHandler(this.owner).removeCallbacksAndMessages(null);
        // The delay is zero when immediate is set or shouldSkip is true for this tick; otherwise
        // getDelay supplies it.
        EventRecord.getHandler(this.owner).postDelayed(new EventRecord$3$1(this), !EventRecord.shouldSkip(this.owner, i) && !this.immediate ? EventRecord.getDelay(this.owner) : 0L);
    }
}
