// Stand-in for the install referrer service: the app was not installed from a
// referral, so the details are empty.
package referrer;

import android.content.Context;

public class InstallReferrerClient {
	public static final int DISCONNECTED = 0, CONNECTED = 1, CLOSED = 2;
	/** For tests: where the connection stands. */
	public int state = DISCONNECTED;

	public static Builder newBuilder(Context context) {
		return new Builder();
	}

	public void startConnection(InstallReferrerStateListener listener) {
		state = CONNECTED;
		// Reports setup at once, unlike the real service, which answers asynchronously.
		listener.onInstallReferrerSetupFinished(0);
	}

	public ReferrerDetails b() {
		if (state != CONNECTED) {
			throw new IllegalStateException("Not connected");
		}
		return new ReferrerDetails();
	}

	/** Ends the connection. */
	public void a() {
		state = CLOSED;
	}

	public static class Builder {
		public InstallReferrerClient a() {
			return new InstallReferrerClient();
		}
	}
}
