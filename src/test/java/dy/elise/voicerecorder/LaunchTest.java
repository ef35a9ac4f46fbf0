/*
 * Checks that the app's launcher intent, resolved by Launcher.launch, opens MainActivity with its
 * record button inflated.
 */
package dy.elise.voicerecorder;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherIntentStartsTheRecordScreen() throws Exception {
        Activity activity = Launcher.launch();
        assertTrue(activity instanceof MainActivity);
        assertNotNull(activity.findViewById(R.id.btn_record));
    }
}
