/*
 * Immutable pair of payload and nonce strings, serialized for signing as both joined by a pipe
 * character.
 */
package com.seldenix.sdklib.jsinterface;

public class Transaction {
    private final String trxPayload;
    private final String trxNonce;

    public Transaction(String trxPayload, String trxNonce) {
        this.trxPayload = trxPayload;
        this.trxNonce = trxNonce;
    }

    public String getTrxPayload() {
        return trxPayload;
    }

    public String getTrxNonce() {
        return trxNonce;
    }

    public byte[] toByteArray(){
        // Encodes with the platform default charset; for example payload "abc" and nonce "7" give
        // "abc|7", which is five bytes.
        return (this.getTrxPayload() + '|' + this.getTrxNonce()).getBytes();
    }
}
