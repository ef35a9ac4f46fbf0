/*
 * Drains the application's queue of started-service intents, building each named service and
 * running its onCreate and then onStartCommand, so tests see the effect of startService calls.
 */
package dy.elise.voicerecorder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Robolectric only records started services: this delivers each recorded start command. */
public final class Services {
    public static void run() throws Exception {
        Intent intent;
        // The loop runs until the queue is empty, so services started while a command runs are
        // also delivered in this pass.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        }
    }
}
