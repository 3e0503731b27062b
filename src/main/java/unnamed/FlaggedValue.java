/*
 * Holds Diffie-Hellman parameters as a BouncyCastle asymmetric key parameter. Equality compares
 * only the held parameters, treating two null values as equal.
 */
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.DHParameters;

/**
 *  Class FlaggedValue
 */
public class FlaggedValue extends AsymmetricKeyParameter {
    public DHParameters value;

    /**
     * disabled goes to the superclass's private-key flag, so isPrivate() returns it.
     */
    public FlaggedValue(boolean disabled, DHParameters value) {
        super(disabled);
        this.value = value;
    }

    public DHParameters getValue() {
        return value;
    }

    @Override
    public boolean equals(Object object) {
        // A null argument fails this check, and subclass instances pass it.
        if (!(object instanceof FlaggedValue)) {
            return false;
        }

        FlaggedValue other = (FlaggedValue) object;
        // A null value matches only another instance whose value is also null.
        if (value == null) {
            return other.getValue() == null;
        }
        return value.equals(((FlaggedValue) object).getValue());
    }

    @Override
    public int hashCode() {
        // isPrivate() false contributes 1 and true contributes 0. This is XORed into the value's hash,
        // e.g. hash 6 with isPrivate() false gives 7.
        int valueHashCode = !isPrivate()
                ? 1
                : 0;
        if (value == null) {
            return valueHashCode;
        }
        return value.hashCode() ^ valueHashCode;
    }
}
