package core;

/** The one value of a step that returns nothing. */
public enum Unit {
	INSTANCE
}
