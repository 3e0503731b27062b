/*
 * Implements group arithmetic for points on a binary-field elliptic curve stored as (X, L, Z),
 * where affine x is X/Z and L carries lambda scaled by Z; a point whose X is zero keeps its y
 * directly in L instead. add, twice, twicePlus and negate each return a new CurvePoint rather than
 * changing this one. Each first handles infinity and X = 0 before applying the projective
 * formulas. When a Z of one is detected, the code skips the multiplications by Z, so normalized
 * inputs cost fewer field operations.
 */
package unnamed;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

// Point on a binary curve in lambda-projective coordinates (X, L, Z).
public class CurvePoint extends ECPoint.AbstractF2m {

    public CurvePoint(ECCurve curve, ECFieldElement x, ECFieldElement y) {
        super(curve, x, y);
    }

    /**
     * zs holds the projective Z in element 0, which every method here reads as zs[0].
     */
    public CurvePoint(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public boolean getCompressionYTilde() {
        // A zero X has no lambda to compare against, so the compression bit is fixed at false;
        // otherwise it is the XOR of the low bits of L and X.
        ECFieldElement X = getRawXCoord();
        if (X.isZero())
            return false;

        return getRawYCoord().testBitZero() != X.testBitZero();
    }

    @Override
    public ECPoint detach() {
        // getAffineXCoord and getAffineYCoord normalize, so the detached copy has a Z of one and
        // no curve attached.
        return new CurvePoint(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public ECFieldElement getYCoord() {
        ECFieldElement X = x, L = y;
        // At infinity or when X is zero, L already holds y rather than a lambda, so it is returned
        // unchanged.
        if (this.isInfinity() || X.isZero())
            return L;

        // y = (L + X) * X, scaled by Z when not normalized
        ECFieldElement Y = L.add(X).multiply(X);
        ECFieldElement Z = zs[0];
        if (!Z.isOne())
            Y = Y.divide(Z);

        return Y;
    }

    @Override
    public ECPoint negate() {
        if (isInfinity())
            return this;

        ECFieldElement X = x;
        // A point with X zero is its own negative, so it is returned as is.
        if (X.isZero())
            return this;

        ECFieldElement L = y, Z = this.zs[0];
        ECFieldElement[] z = new ECFieldElement[]{Z};

        // Negation adds one to lambda; with L = lambda·Z that means adding Z to L, so for Z = 1
        // the new L is L + 1.
        return new CurvePoint(curve, X, L.add(Z), z);
    }

    @Override
    public ECPoint twice() {
        if (this.isInfinity())
            return this;

        ECCurve curve = this.getCurve();

        ECFieldElement X1 = x;
        // Doubling a point with X zero gives infinity, because such a point equals its own
        // negative.
        if (X1.isZero())
            return curve.getInfinity();

        ECFieldElement L1 = y, Z1 = zs[0];

        boolean Z1IsOne = Z1.isOne();
        ECFieldElement Z1Sq = Z1IsOne ? Z1 : Z1.square();

        ECFieldElement T;
        // Both branches compute (L1 + Z1)·L1; when Z1 is one this is L1² + L1, which saves a
        // multiplication.
        if (Z1IsOne)
            T = L1.square().add(L1);
        else
            T = L1.add(Z1).multiply(L1);

        // A zero T means the doubled point has X zero, so the result is built directly with X zero
        // and the curve's b as its second coordinate.
        if (T.isZero())
            return new CurvePoint(curve, T, curve.getB());

        ECFieldElement X3 = T.square();
        ECFieldElement Z3 = Z1IsOne ? T : T.multiply(Z1Sq);

        ECFieldElement t1 = L1.add(X1).square();
        ECFieldElement t2 = !Z1IsOne ? Z1Sq.square() : Z1;
        // t2 is Z1 to the fourth power, or Z1 itself (one) when normalized, so L3 = (t1 + T +
        // Z1²)·t1 + Z1⁴ + X3 + Z3.
        ECFieldElement L3 = t1.add(T).add(Z1Sq).multiply(t1).add(t2).add(X3).add(Z3);

        return new CurvePoint(curve, X3, L3, new ECFieldElement[]{Z3});
    }

    @Override
    public ECPoint twicePlus(ECPoint other) {
        if (this.isInfinity())
            return other;

        if (other.isInfinity())
            return twice();

        ECCurve curve = this.getCurve();

        ECFieldElement X1 = x;
        // If this point has X zero its double is infinity, so twice this plus other is just other.
        if (X1.isZero())
            return other;

        ECFieldElement X2 = other.getRawXCoord(), Z2 = other.getZCoord(0);
        // Only a normalized other point with X != 0 takes the combined formula
        if (!X2.isZero() && Z2.isOne()) {
            ECFieldElement L1 = y, Z1 = zs[0];
            ECFieldElement L2 = other.getRawYCoord();

            ECFieldElement X1Sq = X1.square();
            ECFieldElement L1Sq = L1.square();
            ECFieldElement Z1Sq = Z1.square();
            ECFieldElement T = L1Sq.add(L1.multiply(Z1));
            ECFieldElement L2plus1 = L2.addOne();
            ECFieldElement A = L2plus1.multiply(Z1Sq).add(L1Sq).multiplyPlusProduct(T, X1Sq, Z1Sq);
            ECFieldElement X2Z1Sq = X2.multiply(Z1Sq);
            ECFieldElement B = X2Z1Sq.add(T).square();

            // This mirrors add: B and A both zero lead to doubling other, B zero alone yields
            // infinity, and A zero alone gives a result with X zero and the curve's b.
            if (B.isZero()) {
                if (A.isZero())
                    return other.twice();

                return curve.getInfinity();
            }

            if (A.isZero())
                return new CurvePoint(curve, A, curve.getB());

            ECFieldElement X3 = A.square().multiply(X2Z1Sq);
            ECFieldElement Z3 = A.multiply(B).multiply(Z1Sq);
            ECFieldElement L3 = A.add(B).square().multiplyPlusProduct(T, L2plus1, Z3);

            return new CurvePoint(curve, X3, L3, new ECFieldElement[]{Z3});
        }

        // Any other form of other falls back to a separate doubling followed by an addition.
        return twice().add(other);
    }

    @Override
    public ECPoint add(ECPoint other) {
        if (this.isInfinity())
            return other;

        if (other.isInfinity())
            return this;

        ECCurve curve = this.getCurve();

        ECFieldElement X1 = x;
        ECFieldElement X2 = other.getRawXCoord();

        // With this point's X zero the operands are swapped, so the X = 0 branch below always sees
        // other as the special point; two X-zero points cancel to infinity.
        if (X1.isZero()) {
            if (X2.isZero())
                return curve.getInfinity();

            return other.add(this);
        }

        ECFieldElement L1 = y, Z1 = zs[0];
        ECFieldElement L2 = other.getRawYCoord(), Z2 = other.getZCoord(0);

        boolean Z1IsOne = Z1.isOne();
        ECFieldElement U2, S2;
        // U and S bring X and L of both points onto the common denominator Z1·Z2, each skipping
        // the multiply when the opposite Z is one.
        if (!Z1IsOne) {
            U2 = X2.multiply(Z1);
            S2 = L2.multiply(Z1);
        } else {
            U2 = X2;
            S2 = L2;
        }

        boolean Z2IsOne = Z2.isOne();
        ECFieldElement U1 = X1, S1;
        if (!Z2IsOne) {
            U1 = U1.multiply(Z2);
            S1 = L1.multiply(Z2);
        } else {
            S1 = L1;
        }

        ECFieldElement A = S1.add(S2);
        ECFieldElement B = U1.add(U2);

        // B is zero when the affine x values match: if the lambdas also match (A zero) it is the
        // same point and is doubled, otherwise the points are negatives and sum to infinity.
        if (B.isZero()) {
            if (A.isZero())
                return twice();

            return curve.getInfinity();
        }

        ECFieldElement X3, L3, Z3;
        if (X2.isZero()) {
            // The other point is (0, y): work with the affine form of this point
            ECPoint p = normalize();
            ECFieldElement X = p.getXCoord();
            ECFieldElement Y = p.getYCoord();

            // The slope comes from affine values, (y + L2)/x, where L2 is other's y because its X
            // is zero; this branch returns a normalized result with Z3 = 1.
            ECFieldElement L = Y.add(L2).divide(X);

            X3 = L.square().add(L).add(X);
            if (X3.isZero())
                return new CurvePoint(curve, X3, curve.getB());

            L3 = L.multiply(X.add(X3)).add(X3).add(Y).divide(X3).add(X3);
            Z3 = curve.fromBigInteger(ECConstants.ONE);
        } else {
            ECFieldElement BSq = B.square();
            ECFieldElement AU1 = A.multiply(U1);
            ECFieldElement AU2 = A.multiply(U2);

            X3 = AU1.multiply(AU2);
            // X3 zero gives a result with X zero and the curve's b, as in twice.
            if (X3.isZero())
                return new CurvePoint(curve, X3, curve.getB());

            Z3 = A.multiply(BSq);
            if (!Z2IsOne)
                Z3 = Z3.multiply(Z2);

            // L3 uses Z3 before it receives its final Z1 factor, so moving the multiplication
            // below ahead of this line would change L3.
            L3 = AU2.add(BSq).squarePlusProduct(Z3, L1.add(Z1));

            if (!Z1IsOne)
                Z3 = Z3.multiply(Z1);
        }

        return new CurvePoint(curve, X3, L3, new ECFieldElement[]{Z3});
    }
}
