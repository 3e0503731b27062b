/*
 * Seals AdapterBase as a final class with no members.
 */
package unnamed;

public final class FinalAdapter extends AdapterBase {}
