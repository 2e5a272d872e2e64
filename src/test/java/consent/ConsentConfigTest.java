/*
 * Checks that ConsentConfig grants consent only in a test environment: under Robolectric's default
 * build it does not, and once the fingerprint starts with generic, one of the signs
 * DeviceInfo.isTestEnvironment checks, the same builder grants.
 */
package consent;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class ConsentConfigTest {
	@Test
	public void grantedOnlyInATestEnvironment() {
		ConsentConfig.Builder builder = new ConsentConfig.Builder(RuntimeEnvironment.getApplication());
		assertFalse(builder.build().isGranted());
		ShadowBuild.setFingerprint("generic/sdk_gphone64_arm64/emu64a:15/AE3A/1:userdebug/dev-keys");
		assertTrue(builder.build().isGranted());
	}
}
