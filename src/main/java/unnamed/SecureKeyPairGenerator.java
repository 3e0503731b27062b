/*
 * Generates X25519 key pairs through the Bouncy Castle lightweight API: init stores the random
 * source from the parameters and must run first, then each generateKeyPair draws a new private key
 * from it and derives the matching public key.
 */
package unnamed;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.AsymmetricCipherKeyPairGenerator;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;

import java.security.SecureRandom;

public class SecureKeyPairGenerator implements AsymmetricCipherKeyPairGenerator
{
	public SecureRandom	random;

	public SecureKeyPairGenerator()
	{
	}

	@Override
	public AsymmetricCipherKeyPair generateKeyPair()
	{
		X25519PrivateKeyParameters fact = new X25519PrivateKeyParameters(random);
		X25519PublicKeyParameters pubParam = fact.generatePublicKey();

		// The public key comes first and the private key second, the order the
		// AsymmetricCipherKeyPair constructor takes.
		return new AsymmetricCipherKeyPair(pubParam, fact);
	}

	@Override
	public void init(KeyGenerationParameters params)
	{
		this.random = params.getRandom();
	}
}
