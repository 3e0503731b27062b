/*
 * Declares a key store contract: public key lookup by alias, alias and config accessors, counted
 * reads and listener registration.
 */
package unnamed;

import java.security.PublicKey;

public interface KeyStoreHandler extends BaseHandler {
    PublicKey loadPublicKey(String alias);

    String getAlias();

    void setAlias(String alias);

    int readCount(int count) throws ReadException;

    KeyStoreConfig getConfig();

    void setListener(int id, Device2 listener);
}
