// Stand-in for the ads SDK: an ad error.
package ads;

public class AdError {
}
