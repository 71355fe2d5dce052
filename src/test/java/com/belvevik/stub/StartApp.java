/*
 * Runs Welcome under Robolectric against StubServer on port 18080, waits for Welcome to start
 * another activity, and prints the requests logged and the screen reached. Nothing is asserted.
 */
package com.belvevik.stub;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belvevik.activity.app.Welcome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's start command: the launcher Welcome under Robolectric, printing the screen it reaches. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        StubServer stub = new StubServer();
        stub.start(18080);
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        Intent next = null;
        // Up to 200 rounds. Each round sleeps 50 ms of real time for the server's threads, then
        // runs 100 ms of main-looper work, so the wait is at most about 10 s real.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            next = shadowOf(welcome).getNextStartedActivity();
        }
        System.out.println("Welcome shown; requests: " + stub.received);
        System.out.println("screen reached: " + (next == null ? "Welcome" : next.getComponent().getClassName()));
        stub.stop();
    }
}
