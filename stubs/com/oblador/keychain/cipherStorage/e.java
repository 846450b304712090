// Stand-in for react-native-keychain's cipher storage (obfuscated ...cipherStorage.e): its cipher initializer.
package com.oblador.keychain.cipherStorage;

import java.io.ByteArrayInputStream;
import java.security.InvalidKeyException;
import java.security.Key;
import javax.crypto.Cipher;

public interface e {
    interface a {
        void b(Cipher cipher, Key key, ByteArrayInputStream stream) throws InvalidKeyException;
    }
}
