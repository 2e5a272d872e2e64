// Stand-in for the ads SDK: an ad manager request.
package admanager;

import ads.AdRequest;

public class AdManagerAdRequest extends AdRequest {
	public static class Builder {
		public AdManagerAdRequest c() {
			return new AdManagerAdRequest();
		}
	}
}
