package unnamed;

/**
 *  Class FlaggedValue
 */
public class FlaggedValue extends r20 {
    public tg2 value;

    public FlaggedValue(boolean disabled, tg2 value) {
        super(disabled);
        this.value = value;
    }

    public tg2 getValue() {
        return value;
    }

    @Override
    public boolean equals(Object object) {
        // Only the value is compared; two null values are equal.
        if (!(object instanceof FlaggedValue)) {
            return false;
        }

        FlaggedValue other = (FlaggedValue) object;
        if (value == null) {
            return other.getValue() == null;
        }
        return value.equals(((FlaggedValue) object).getValue());
    }

    @Override
    public int hashCode() {
        // c() false contributes 1 and true contributes 0. This is XORed into the value's hash,
        // e.g. hash 6 with c() false gives 7.
        int valueHashCode = !c()
                ? 1
                : 0;
        if (value == null) {
            return valueHashCode;
        }
        return value.hashCode() ^ valueHashCode;
    }
}
