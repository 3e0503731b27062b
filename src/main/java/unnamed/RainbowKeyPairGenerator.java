/*
 * Generates Rainbow multivariate signature key pairs over GF(2^8). The private key is a random
 * invertible affine map on the equations, a random invertible affine map on the variables, and
 * random layer polynomials. createKeyPair falls back to default parameters when init was never
 * called, then generateKeys fills the public fields in a fixed order. computePublicKey then
 * composes those fields into the public quadratic, linear and constant coefficients. Every array
 * field is reassigned on each generation, and both key objects are built from the fields as they
 * stand at that moment.
 */
package unnamed;

import org.bouncycastle.crypto.*;
import org.bouncycastle.pqc.crypto.rainbow.*;
import org.bouncycastle.pqc.crypto.rainbow.util.ComputeInField;
import org.bouncycastle.pqc.crypto.rainbow.util.GF2Field;

import java.security.SecureRandom;

public class RainbowKeyPairGenerator implements AsymmetricCipherKeyPairGenerator {
    public short[][] affineInverse;
    /**
     * An m×m matrix over GF(2^8) that mixes the m central equations. computePublicKey uses it
     * directly, while the private key receives only its inverse and affineVector.
     */
    public short[][] affineMatrix;
    public short[] affineVector;
    /**
     * An n×n matrix, where n is the last layer size. Row i expresses central variable i as a
     * linear form in the public variables, which is why computePublicKey indexes its rows by
     * central variable.
     */
    public short[][] secondMatrix;
    public short[][] secondInverse;
    public short[] secondVector;
    /**
     * The quadratic part of each public equation, in the packed upper-triangular layout written by
     * packUpperTriangular.
     */
    public short[][] publicCoefficients;
    /**
     * Holds the central-map linear terms partway through computePublicKey, then is replaced by the
     * composed public values; publicConstants follows the same pattern.
     */
    public short[][] publicLinearCoefficients;
    public short[] publicConstants;

    public SecureRandom random;
    public int layerCount;
    public Layer[] layers;
    /**
     * Cumulative variable counts, one per layer boundary. createLayers reads index + 1, so the
     * array needs layerCount + 1 entries. The first entry is the first layer's vinegar count, the
     * last entry is n, and there are n minus the first entry equations.
     */
    public int[] layerSizes;
    /**
     * Set only by initWithParams, and createKeyPair checks it to decide whether to load defaults.
     */
    public boolean initialized = false;
    public RainbowKeyGenerationParameters keyGenParams;

    private void initDefaultParameters() {
        // Default parameters paired with the library's registered SecureRandom, used when no init
        // call came first.
        this.initWithParams(new RainbowKeyGenerationParameters(CryptoServicesRegistrar.getSecureRandom(), new RainbowParameters()));
    }

    @Override
    public AsymmetricCipherKeyPair generateKeyPair() {
        return this.createKeyPair();
    }

    @Override
    public void init(KeyGenerationParameters params) {
        // initWithParams casts the parameters, so any type other than
        // RainbowKeyGenerationParameters throws ClassCastException.
        this.initWithParams(params);
    }

    // Stores each square quadratic form as its upper triangle, folding the lower half onto it.
    public final void packUpperTriangular(short[][][] matrices) {
        int count = matrices.length;
        // Reads matrices[0], so at least one matrix is required, and every matrix is taken as
        // square with this same size.
        int size = matrices[0].length;
        // Upper triangle including the diagonal. For example, size 3 gives 6 entries, stored in
        // the order (0,0),(0,1),(0,2),(1,1),(1,2),(2,2).
        int packedLength = (size + 1) * size / 2;
        this.publicCoefficients = new short[count][packedLength];

        for(int index = 0; index < count; ++index) {
            int position = 0;

            for(int row = 0; row < size; ++row) {
                for(int column = row; column < size; ++column) {
                    if (column == row) {
                        this.publicCoefficients[index][position] = matrices[index][row][column];
                    } else {
                        // The monomial y_row·y_column receives both Q[row][column] and
                        // Q[column][row], so the two are summed. In GF(2^8) that sum is a bitwise
                        // XOR.
                        this.publicCoefficients[index][position] = GF2Field.addElem(matrices[index][row][column], matrices[index][column][row]);
                    }

                    ++position;
                }
            }
        }

    }

    // Composes the layer polynomials with the second transform, then applies the affine transform.
    public final void computePublicKey() {
        ComputeInField matrixOps = new ComputeInField();
        // m equations over n variables: one equation per oil variable across all layers.
        int equationCount = this.layerSizes[this.layerSizes.length - 1] - this.layerSizes[0];
        int variableCount = this.layerSizes[this.layerSizes.length - 1];
        short[][][] quadratic = new short[equationCount][variableCount][variableCount];
        this.publicLinearCoefficients = new short[equationCount][variableCount];
        this.publicConstants = new short[equationCount];
        short[] scaled = new short[variableCount];
        // Index of the current layer's first equation. Layers are stacked in order, each
        // contributing sizeA equations.
        int offset = 0;

        for(int layerIndex = 0; layerIndex < this.layers.length; ++layerIndex) {
            short[][][] coefficientsA = this.layers[layerIndex].getCoeffAlpha();
            short[][][] coefficientsB = this.layers[layerIndex].getCoeffBeta();
            short[][] coefficientsD = this.layers[layerIndex].getCoeffGamma();
            short[] vector = this.layers[layerIndex].getCoeffEta();
            // sizeA counts this layer's oil variables and sizeB its vinegar variables. Vinegar
            // variables take indices 0 to sizeB-1 and oil variables start at sizeB, matching the
            // first + sizeB row used below.
            int sizeA = coefficientsA[0].length;
            int sizeB = coefficientsB[0].length;

            int row;
            int first;
            int second;
            short product;
            for(row = 0; row < sizeA; ++row) {
                for(first = 0; first < sizeA; ++first) {
                    for(second = 0; second < sizeB; ++second) {
                        // Each term c·x_i·x_j, with x_i = S[i]·y + s_i, expands to four parts.
                        // These are c·(S[i]y)(S[j]y), c·s_j·S[i]y, c·s_i·S[j]y and c·s_i·s_j, and
                        // the following statements add them to the quadratic part, the linear part
                        // (twice) and the constant. Subtraction never appears because it equals
                        // addition in this field.
                        short[] scaledRow = matrixOps.multVect(coefficientsA[row][first][second], this.secondMatrix[first + sizeB]);
                        quadratic[offset + row] = matrixOps.addSquareMatrix(quadratic[offset + row], matrixOps.multVects(scaledRow, this.secondMatrix[second]));
                        scaled = matrixOps.multVect(this.secondVector[second], scaledRow);
                        this.publicLinearCoefficients[offset + row] = matrixOps.addVect(scaled, this.publicLinearCoefficients[offset + row]);
                        scaled = matrixOps.multVect(coefficientsA[row][first][second], this.secondMatrix[second]);
                        scaled = matrixOps.multVect(this.secondVector[first + sizeB], scaled);
                        this.publicLinearCoefficients[offset + row] = matrixOps.addVect(scaled, this.publicLinearCoefficients[offset + row]);
                        product = GF2Field.multElem(coefficientsA[row][first][second], this.secondVector[first + sizeB]);
                        this.publicConstants[offset + row] = GF2Field.addElem(this.publicConstants[offset + row], GF2Field.multElem(product, this.secondVector[second]));
                    }
                }

                // The same four-part expansion, here for vinegar–vinegar pairs, where both indices
                // are below sizeB.
                for(first = 0; first < sizeB; ++first) {
                    for(second = 0; second < sizeB; ++second) {
                        short[] scaledRow = matrixOps.multVect(coefficientsB[row][first][second], this.secondMatrix[first]);
                        quadratic[offset + row] = matrixOps.addSquareMatrix(quadratic[offset + row], matrixOps.multVects(scaledRow, this.secondMatrix[second]));
                        scaled = matrixOps.multVect(this.secondVector[second], scaledRow);
                        this.publicLinearCoefficients[offset + row] = matrixOps.addVect(scaled, this.publicLinearCoefficients[offset + row]);
                        scaled = matrixOps.multVect(coefficientsB[row][first][second], this.secondMatrix[second]);
                        scaled = matrixOps.multVect(this.secondVector[first], scaled);
                        this.publicLinearCoefficients[offset + row] = matrixOps.addVect(scaled, this.publicLinearCoefficients[offset + row]);
                        product = GF2Field.multElem(coefficientsB[row][first][second], this.secondVector[first]);
                        this.publicConstants[offset + row] = GF2Field.addElem(this.publicConstants[offset + row], GF2Field.multElem(product, this.secondVector[second]));
                    }
                }

                for(first = 0; first < sizeA + sizeB; ++first) {
                    // A linear term c·x_i contributes c·S[i] to the linear part and c·s_i to the
                    // constant.
                    scaled = matrixOps.multVect(coefficientsD[row][first], this.secondMatrix[first]);
                    this.publicLinearCoefficients[offset + row] = matrixOps.addVect(scaled, this.publicLinearCoefficients[offset + row]);
                    this.publicConstants[offset + row] = GF2Field.addElem(this.publicConstants[offset + row], GF2Field.multElem(coefficientsD[row][first], this.secondVector[first]));
                }

                // The layer's constant coefficient for this equation is added last.
                this.publicConstants[offset + row] = GF2Field.addElem(this.publicConstants[offset + row], vector[row]);
            }

            offset += sizeA;
        }

        // Separate arrays are needed because the loop below still reads the central values in
        // quadratic, publicLinearCoefficients and publicConstants. Writing in place would mix old
        // and new rows.
        short[][][] composedQuadratic = new short[equationCount][variableCount][variableCount];
        int rowCount = this.layerSizes[this.layerSizes.length - 1] - this.layerSizes[0];
        short[][] composedLinear = new short[rowCount][variableCount];
        short[] composedConstants = new short[rowCount];

        for(int row = 0; row < rowCount; ++row) {
            for(int column = 0; column < this.affineMatrix.length; ++column) {
                // Public equation row = Σ_column T[row][column]·F_column + t_row, applied to the
                // quadratic, linear and constant parts alike.
                composedQuadratic[row] = matrixOps.addSquareMatrix(composedQuadratic[row], matrixOps.multMatrix(this.affineMatrix[row][column], quadratic[column]));
                composedLinear[row] = matrixOps.addVect(composedLinear[row], matrixOps.multVect(this.affineMatrix[row][column], this.publicLinearCoefficients[column]));
                composedConstants[row] = GF2Field.addElem(composedConstants[row], GF2Field.multElem(this.affineMatrix[row][column], this.publicConstants[column]));
            }

            composedConstants[row] = GF2Field.addElem(composedConstants[row], this.affineVector[row]);
        }

        this.publicLinearCoefficients = composedLinear;
        this.publicConstants = composedConstants;
        // Packing is last, so publicCoefficients always reflects the composed quadratic forms.
        this.packUpperTriangular(composedQuadratic);
    }

    public AsymmetricCipherKeyPair createKeyPair() {
        if (!this.initialized) {
            this.initDefaultParameters();
        }

        this.generateKeys();
        RainbowPrivateKeyParameters publicKeyParams = new RainbowPrivateKeyParameters(this.affineInverse, this.affineVector, this.secondInverse, this.secondVector, this.layerSizes, this.layers);
        RainbowPublicKeyParameters privateKeyParams = new RainbowPublicKeyParameters(this.layerSizes[this.layerSizes.length - 1] - this.layerSizes[0], this.publicCoefficients, this.publicLinearCoefficients, this.publicConstants);
        // The object built from the inverses, vectors and layers is the private key, and the one
        // built from the packed coefficients is the public key. AsymmetricCipherKeyPair takes the
        // public key first.
        return new AsymmetricCipherKeyPair(privateKeyParams, publicKeyParams);
    }

    public final void createLayers() {
        this.layers = new Layer[this.layerCount];

        for(int index = 0; index < this.layerCount; ++index) {
            // Layer index spans layerSizes[index] to layerSizes[index + 1], and each Layer draws
            // its own coefficients from the shared random.
            this.layers[index] = new Layer(this.layerSizes[index], this.layerSizes[index + 1], this.random);
        }

    }

    public final void generateAffineTransform() {
        int size = this.layerSizes[this.layerSizes.length - 1] - this.layerSizes[0];
        this.affineMatrix = new short[size][size];
        this.affineInverse = null;
        ComputeInField matrixOps = new ComputeInField();

        // Draw random matrices until one is invertible.
        while(this.affineInverse == null) {
            for(int row = 0; row < size; ++row) {
                for(int column = 0; column < size; ++column) {
                    // The mask keeps the low 8 bits, so each entry is a field element from 0 to
                    // 255. For example, nextInt() returning -1 gives 255.
                    this.affineMatrix[row][column] = (short)(this.random.nextInt() & 255);
                }
            }

            // A null result makes the loop draw a fresh matrix, so the loop exits only once an
            // inverse exists.
            this.affineInverse = matrixOps.inverse(this.affineMatrix);
        }

        // The translation vector is drawn only after an invertible matrix is found, and any value
        // is allowed.
        this.affineVector = new short[size];

        for(int index = 0; index < size; ++index) {
            this.affineVector[index] = (short)(this.random.nextInt() & 255);
        }

    }

    public final void generateSecondTransform() {
        int size = this.layerSizes[this.layerSizes.length - 1];
        this.secondMatrix = new short[size][size];
        this.secondInverse = null;
        ComputeInField matrixOps = new ComputeInField();

        // Draw random matrices until one is invertible.
        while(this.secondInverse == null) {
            for(int row = 0; row < size; ++row) {
                for(int column = 0; column < size; ++column) {
                    this.secondMatrix[row][column] = (short)(this.random.nextInt() & 255);
                }
            }

            // Same redraw-until-invertible loop as the affine transform, but of size n rather than
            // m.
            this.secondInverse = matrixOps.inverse(this.secondMatrix);
        }

        this.secondVector = new short[size];

        for(int index = 0; index < size; ++index) {
            this.secondVector[index] = (short)(this.random.nextInt() & 255);
        }

    }

    public void initWithParams(KeyGenerationParameters params) {
        this.keyGenParams = (RainbowKeyGenerationParameters)params;
        this.random = this.keyGenParams.getRandom();
        this.layerSizes = this.keyGenParams.getParameters().getVi();
        this.layerCount = this.keyGenParams.getParameters().getNumOfLayers();
        this.initialized = true;
    }

    public final void generateKeys() {
        // computePublicKey reads everything the first three steps build, so it must run last. All
        // steps draw from one random source, so reordering them changes which values each part
        // receives.
        this.generateAffineTransform();
        this.generateSecondTransform();
        this.createLayers();
        this.computePublicKey();
    }
}
