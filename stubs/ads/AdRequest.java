// Stand-in for the ads SDK: an ad request.
package ads;

public class AdRequest {
	public static class Builder {
		public AdRequest c() {
			return new AdRequest();
		}
	}
}
