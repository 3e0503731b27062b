package unnamed;

/**
 * The minimum and maximum options.
 */
public enum Limit {
    /**
     * Lower end of a range.
     */
    Min,
    /**
     * Upper end of a range.
     */
    Max
}
