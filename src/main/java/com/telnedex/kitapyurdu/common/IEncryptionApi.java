/*
 * Two-way string transform: decrypt reverses what encrypt produced.
 */
package com.telnedex.kitapyurdu.common;

public interface IEncryptionApi {

    String encrypt(String s);

    String decrypt(String s);

}
