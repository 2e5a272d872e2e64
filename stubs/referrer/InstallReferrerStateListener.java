// Stand-in for the install referrer service: told when the connection is set up.
package referrer;

public interface InstallReferrerStateListener {
	void onInstallReferrerSetupFinished(int responseCode);

	void onInstallReferrerServiceDisconnected();
}
