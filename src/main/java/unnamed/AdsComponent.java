package unnamed;

/**
 * Marks the classes that belong to the ads component.
 */
public @interface AdsComponent {
}
