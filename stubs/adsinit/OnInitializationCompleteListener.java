// Stand-in for the ads SDK: told when initialization is complete.
package adsinit;

public interface OnInitializationCompleteListener {
	void onInitializationComplete(InitializationStatus initializationStatus);
}
