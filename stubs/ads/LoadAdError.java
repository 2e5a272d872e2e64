// Stand-in for the ads SDK: an error while loading an ad.
package ads;

public class LoadAdError extends AdError {
}
