// Stand-in for the install referrer service: no referrer, no timestamps.
package referrer;

public class ReferrerDetails {
	public long a() {
		return 0;
	}

	public long b() {
		return 0;
	}

	public String c() {
		return "";
	}

	public boolean d() {
		return false;
	}
}
