// Stand-in for the consent SDK: request parameters.
package consent;

public class ConsentRequestParameters {
	public static class Builder {
		/**
		 * Ignores the flag, which the SDK passes on.
		 */
		public Builder setTagForUnderAgeOfConsent(boolean underAge) {
			return this;
		}

		public ConsentRequestParameters a() {
			return new ConsentRequestParameters();
		}
	}
}
