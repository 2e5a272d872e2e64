// Stand-in for the ads SDK: the adapters' statuses after initialization.
package adsinit;

import java.util.List;

public class InitializationStatus {
	public final List<?> adapters;

	public InitializationStatus(List<?> adapters) {
		this.adapters = adapters;
	}
}
