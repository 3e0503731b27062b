/*
 * Type whose name is the wrapped primitive's h() result with "Array" appended; the name is
 * computed once in the constructor and returned by h().
 */
package unnamed;

public final class PrimitiveArrayType extends rh7 {
    @d99
    public final String arrayName;
    
    public PrimitiveArrayType(@d99 final s8c primitive) {
        super(primitive, null);
        oe6.p(primitive, "primitive");
        this.arrayName = primitive.h() + "Array";
    }
    
    
    @d99
    @Override
    public String h() {
        return this.arrayName;
    }
}
