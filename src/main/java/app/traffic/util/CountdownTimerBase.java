/*
 * Drives onTimerTick and onTimerFinish from one Runnable posted to a main-thread Handler. Running
 * time is measured with elapsedRealtime minus the time spent paused. start, pause, resume and
 * cancel only flip flags and post or remove that Runnable. The Runnable re-checks the flags when
 * it runs, so a stale post does nothing. Each run either finishes or ticks and schedules the next
 * run, aligned to interval boundaries.
 */
package app.traffic.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown that can pause and resume. Unlike android.os.CountDownTimer the interval comes
 * first: {@code (countDownIntervalMs, millisInFuture)}. Ticks and the finish run on the main
 * thread: one tick on start and on resume, then one each interval of running time; onTimerFinish
 * once, when the running time reaches millisInFuture. Paused time is not counted.
 */
public abstract class CountdownTimerBase {

    private final long interval;
    private final long duration;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startedAt;
    private long pausedAt;
    private long pausedTotal;
    private boolean started;
    private boolean running;
    private boolean paused;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // Catches a post that was already queued when pause or cancel ran.
            if (!running || paused) {
                return;
            }
            long elapsed = getElapsedMillis();
            if (elapsed >= duration) {
                // Cleared before the callback, so pause, resume and any stray post do nothing
                // after the finish.
                running = false;
                onTimerFinish();
                return;
            }
            onTimerTick();
            schedule();
        }
    };

    public CountdownTimerBase(long countDownIntervalMs, long millisInFuture) {
        // Forced to at least 1 ms so the modulo in schedule never divides by zero.
        this.interval = Math.max(1, countDownIntervalMs);
        this.duration = millisInFuture;
    }

    protected abstract void onTimerTick();

    protected abstract void onTimerFinish();

    /** Starts from zero elapsed time; a running countdown starts over. */
    public synchronized void start() {
        handler.removeCallbacks(step);
        startedAt = SystemClock.elapsedRealtime();
        pausedTotal = 0;
        paused = false;
        started = true;
        running = true;
        handler.post(step);
    }

    public synchronized void pause() {
        if (running && !paused) {
            pausedAt = SystemClock.elapsedRealtime();
            paused = true;
            handler.removeCallbacks(step);
        }
    }

    public synchronized void resume() {
        if (running && paused) {
            // Adds the length of this pause, so elapsed time picks up where it stopped.
            pausedTotal += SystemClock.elapsedRealtime() - pausedAt;
            paused = false;
            handler.post(step);
        }
    }

    /** Stops for good: no tick and no finish after this. */
    public synchronized void cancel() {
        running = false;
        handler.removeCallbacks(step);
    }

    /** Running time since start, paused spans left out; 0 before start. */
    public synchronized long getElapsedMillis() {
        if (!started) {
            return 0;
        }
        long now = paused ? pausedAt : SystemClock.elapsedRealtime();
        return now - startedAt - pausedTotal;
    }

    /** The next tick falls on the next whole interval of running time, or at the end. */
    private void schedule() {
        long elapsed = getElapsedMillis();
        // With interval 1000 and duration 60000: at elapsed 2300, next is min(700, 57700) = 700,
        // so the tick lands on 3000. At elapsed 59800, next is min(200, 200) = 200, so the run
        // lands exactly on the finish.
        long next = Math.min(interval - elapsed % interval, duration - elapsed);
        handler.postDelayed(step, Math.max(0, next));
    }
}
