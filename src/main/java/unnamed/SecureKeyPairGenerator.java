package unnamed;

import java.security.SecureRandom;

/**
 * random stays null until init runs, and generateKeyPair passes it to w8f as it is, so call init
 * first.
 */
public class SecureKeyPairGenerator implements AsymmetricCipherKeyPairGenerator
{
	public SecureRandom	random;

	public SecureKeyPairGenerator()
	{
	}

	@Override
	public AsymmetricCipherKeyPair generateKeyPair()
	{
		w8f fact = new w8f(random);
		x8f pubParam = fact.e();

		return new AsymmetricCipherKeyPair(pubParam, fact);
	}

	@Override
	public void init(KeyGenerationParameters params)
	{
		this.random = params.getRandom();
	}
}
