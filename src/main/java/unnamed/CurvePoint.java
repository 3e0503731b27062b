package unnamed;

// Point on a binary curve in lambda-projective coordinates (X, L, Z).
public class CurvePoint extends AbstractPoint.Binary {

    public CurvePoint(Curve curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    public CurvePoint(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public boolean getCompressionYTilde() {
        FieldElement X = getRawXCoord();
        // X = 0 always gives false. Otherwise the bit records whether the low bits of raw L and
        // raw X differ.
        if (X.isZero())
            return false;

        return getRawYCoord().testBitZero() != X.testBitZero();
    }

    @Override
    public AbstractPoint detach() {
        // The detached copy has no curve and holds affine coordinates, so Z is gone.
        return new CurvePoint(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public FieldElement getYCoord() {
        FieldElement X = x, L = y;
        // At infinity or X = 0, the stored L is returned unchanged as y.
        if (this.isInfinity() || X.isZero())
            return L;

        // y = (L + X) * X, scaled by Z when not normalized
        FieldElement Y = L.add(X).multiply(X);
        FieldElement Z = zs[0];
        if (!Z.isOne())
            Y = Y.divide(Z);

        return Y;
    }

    @Override
    public AbstractPoint negate() {
        if (isInfinity())
            return this;

        FieldElement X = x;
        // With X = 0, the negation (x, x + y) equals the point itself.
        if (X.isZero())
            return this;

        FieldElement L = y, Z = this.zs[0];
        FieldElement[] z = new FieldElement[]{Z};

        // Negation keeps X and Z and adds Z to L.
        return new CurvePoint(curve, X, L.add(Z), z);
    }

    @Override
    public AbstractPoint twice() {
        if (this.isInfinity())
            return this;

        Curve curve = this.getCurve();

        FieldElement X1 = x;
        // An X = 0 point is its own negative, so doubling it gives infinity.
        if (X1.isZero())
            return curve.getInfinity();

        FieldElement L1 = y, Z1 = zs[0];

        boolean Z1IsOne = Z1.isOne();
        // When Z1 is one, squarings are skipped: Z1Sq and t2 reuse Z1, and T becomes L1² + L1.
        FieldElement Z1Sq = Z1IsOne ? Z1 : Z1.square();

        FieldElement T;
        if (Z1IsOne)
            T = L1.square().add(L1);
        else
            T = L1.add(Z1).multiply(L1);

        // T = 0 makes X3 zero. That result is built in affine form, with b as its second
        // coordinate.
        if (T.isZero())
            return new CurvePoint(curve, T, curve.getB());

        FieldElement X3 = T.square();
        FieldElement Z3 = Z1IsOne ? T : T.multiply(Z1Sq);

        FieldElement t1 = L1.add(X1).square();
        FieldElement t2 = !Z1IsOne ? Z1Sq.square() : Z1;
        FieldElement L3 = t1.add(T).add(Z1Sq).multiply(t1).add(t2).add(X3).add(Z3);

        return new CurvePoint(curve, X3, L3, new FieldElement[]{Z3});
    }

    @Override
    public AbstractPoint twiceAdd(AbstractPoint other) {
        if (this.isInfinity())
            return other;

        if (other.isInfinity())
            return twice();

        Curve curve = this.getCurve();

        FieldElement X1 = x;
        if (X1.isZero())
            return other;

        FieldElement X2 = other.getRawXCoord(), Z2 = other.getZCoord(0);
        // Only a normalized other point with X != 0 takes the combined formula
        if (!X2.isZero() && Z2.isOne()) {
            FieldElement L1 = y, Z1 = zs[0];
            FieldElement L2 = other.getRawYCoord();

            FieldElement X1Sq = X1.square();
            FieldElement L1Sq = L1.square();
            FieldElement Z1Sq = Z1.square();
            FieldElement T = L1Sq.add(L1.multiply(Z1));
            FieldElement L2plus1 = L2.addOne();
            FieldElement A = L2plus1.multiply(Z1Sq).add(L1Sq).multiplyPlusProduct(T, X1Sq, Z1Sq);
            FieldElement X2Z1Sq = X2.multiply(Z1Sq);
            FieldElement B = X2Z1Sq.add(T).square();

            // With B = 0 and A = 0, 2·this equals other, so the sum is 2·other. With A nonzero,
            // 2·this is the negative of other.
            if (B.isZero()) {
                if (A.isZero())
                    return other.twice();

                return curve.getInfinity();
            }

            if (A.isZero())
                return new CurvePoint(curve, A, curve.getB());

            FieldElement X3 = A.square().multiply(X2Z1Sq);
            FieldElement Z3 = A.multiply(B).multiply(Z1Sq);
            FieldElement L3 = A.add(B).square().multiplyPlusProduct(T, L2plus1, Z3);

            return new CurvePoint(curve, X3, L3, new FieldElement[]{Z3});
        }

        return twice().add(other);
    }

    @Override
    public AbstractPoint add(AbstractPoint other) {
        if (this.isInfinity())
            return other;

        if (other.isInfinity())
            return this;

        Curve curve = this.getCurve();

        FieldElement X1 = x;
        FieldElement X2 = other.getRawXCoord();

        // Two X = 0 points sum to infinity. Otherwise the operands swap so the general formula has
        // a nonzero first X.
        if (X1.isZero()) {
            if (X2.isZero())
                return curve.getInfinity();

            return other.add(this);
        }

        FieldElement L1 = y, Z1 = zs[0];
        FieldElement L2 = other.getRawYCoord(), Z2 = other.getZCoord(0);

        boolean Z1IsOne = Z1.isOne();
        FieldElement U2, S2;
        if (!Z1IsOne) {
            U2 = X2.multiply(Z1);
            S2 = L2.multiply(Z1);
        } else {
            U2 = X2;
            S2 = L2;
        }

        boolean Z2IsOne = Z2.isOne();
        FieldElement U1 = X1, S1;
        if (!Z2IsOne) {
            U1 = U1.multiply(Z2);
            S1 = L1.multiply(Z2);
        } else {
            S1 = L1;
        }

        FieldElement A = S1.add(S2);
        FieldElement B = U1.add(U2);

        // With B = 0, equal points (A = 0) are doubled, and negatives give infinity.
        if (B.isZero()) {
            if (A.isZero())
                return twice();

            return curve.getInfinity();
        }

        FieldElement X3, L3, Z3;
        if (X2.isZero()) {
            // The other point is (0, y): work with the affine form of this point
            AbstractPoint p = normalize();
            FieldElement X = p.getXCoord();
            FieldElement Y = p.getYCoord();

            FieldElement L = Y.add(L2).divide(X);

            X3 = L.square().add(L).add(X);
            if (X3.isZero())
                return new CurvePoint(curve, X3, curve.getB());

            L3 = L.multiply(X.add(X3)).add(X3).add(Y).divide(X3).add(X3);
            // The result of this branch is affine, so Z3 is one.
            Z3 = curve.fromBigInteger(CurveConstants.ONE);
        } else {
            FieldElement BSq = B.square();
            FieldElement AU1 = A.multiply(U1);
            FieldElement AU2 = A.multiply(U2);

            X3 = AU1.multiply(AU2);
            if (X3.isZero())
                return new CurvePoint(curve, X3, curve.getB());

            Z3 = A.multiply(BSq);
            if (!Z2IsOne)
                Z3 = Z3.multiply(Z2);

            L3 = AU2.add(BSq).squarePlusProduct(Z3, L1.add(Z1));

            // Z1 is multiplied into Z3 only after L3 is computed, because L3 needs Z3 without that
            // factor.
            if (!Z1IsOne)
                Z3 = Z3.multiply(Z1);
        }

        return new CurvePoint(curve, X3, L3, new FieldElement[]{Z3});
    }
}
