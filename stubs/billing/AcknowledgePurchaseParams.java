// Stand-in for the billing library: which purchase to acknowledge.
package billing;

public class AcknowledgePurchaseParams {
	public final String token;

	AcknowledgePurchaseParams(String token) {
		this.token = token;
	}

	public static Builder b() {
		return new Builder();
	}

	public static class Builder {
		private String token;

		/** The purchase token. */
		public Builder b(String token) {
			this.token = token;
			return this;
		}

		public AcknowledgePurchaseParams a() {
			return new AcknowledgePurchaseParams(token);
		}
	}
}
