// Stand-in for the ads SDK: a banner's listener.
package ads;

public interface AdListener {
	/** The ad has loaded. */
	void i();
}
