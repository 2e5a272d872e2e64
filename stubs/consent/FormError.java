// Stand-in for the consent SDK: a form error.
package consent;

public class FormError {
}
