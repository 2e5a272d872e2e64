package consent;

/** Marks ConsentConfig's constructor as the builder's own; its argument is always null. */
public final class ConstructorMarker {
  private ConstructorMarker() {}
}
