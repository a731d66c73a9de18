/*
 * Keeps one EC (secp256r1) key pair in the Android Keystore under the alias KEY_NAME and signs
 * transaction data with it using SHA256withECDSA. The key generator, key store and signature
 * objects are static, so every instance shares them and each new instance replaces them in
 * initialize(). The constructor calls initialize() first, because every other method reads
 * mKeyStore. It then binds the signature to the private key only when a stored pair already
 * exists. When no pair exists, createKey() generates one and performs that binding, and
 * signTransaction() needs the binding in place before it can sign.
 */
package com.seldenix.sdklib.jsinterface;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.ECGenParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public class SecurityJavascriptInterface {

    public static String packageName;
    /**
     * Alias used by every key store lookup, by key generation and by deletion, so only one key
     * pair is ever addressed.
     */
    public static final String KEY_NAME = "abmbvcc_key";

    public SecurityJavascriptInterface() {
        // Must run before the key lookups below, which call methods on mKeyStore.
        this.initialize();
        PublicKey publicKey = getPublicKey();
        // Signing is set up only when both the certificate's public key and the private key are
        // present; without a public key (or a key store, below API 23) the private key is not read.
        PrivateKey secretKey = publicKey != null ? getSecretKey() : null;
        if (publicKey != null && secretKey != null) {
            // The boolean result is ignored; if binding fails, mCipher stays uninitialized and
            // signTransaction() throws.
            initCipher();
        }
    }
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";

    /**
     * Set by initialize(); being static, a newly constructed instance swaps in fresh objects, and
     * the fresh Signature is unbound until initCipher() runs.
     */
    public static KeyPairGenerator mKeyGenerator;
    public static KeyStore mKeyStore;
    public static Signature mCipher;
    public static final String TAG = "RSASignature";


    public void initialize() {
        Log.v(TAG, "Init RSASignature");

        // Below API 23 nothing is created and the static fields keep their previous values, which
        // are null if no instance was ever initialized.
        if (Build.VERSION.SDK_INT < 23)
            return;

        // Make sure Android KeyStore supported and initaliez KeyPairGenerator & KeyStore
        try {
            // Requesting the AndroidKeyStore provider means generated private keys are created and
            // stored inside the keystore rather than returned as raw key material; a missing
            // provider or algorithm becomes a RuntimeException, so construction fails.
            mKeyGenerator = KeyPairGenerator.getInstance("EC", ANDROID_KEY_STORE);
            mKeyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Failed to get an instance of KeyGenerator", e);
        } catch (NoSuchProviderException e) {
            throw new RuntimeException("Failed to get an instance of KeyGenerator", e);
        } catch (KeyStoreException e) {
            throw new RuntimeException("Failed to get an instance of KeyStore", e);
        }

        // Make the ECDSA signature instance used to sign transactions
        try {
            mCipher = Signature.getInstance("SHA256withECDSA");
            android.util.Log.v("RSASignature", mCipher.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Failed to get an instance of Cipher", e);
        }
    }

    public PublicKey getPublicKey() {
        try {
            // The AndroidKeyStore must be loaded with a null parameter before it can be queried.
            // For an alias with no entry, getCertificate returns null; the call on it then throws,
            // the last catch clause handles that, and the method returns null.
            mKeyStore.load(null);
            return mKeyStore.getCertificate(KEY_NAME).getPublicKey();

        } catch (NoSuchAlgorithmException e) {
            android.util.Log.e("RSASignature", "error getPublicKey: ", e);
        } catch (CertificateException e) {
            android.util.Log.e("RSASignature", "error getPublicKey: ", e);
        } catch (IOException e) {
            android.util.Log.e("RSASignature", "error getPublicKey: ", e);
        } catch (KeyStoreException e) {
            android.util.Log.e("RSASignature", "error getPublicKey: ", e);
        } catch (Exception e) {
            android.util.Log.e("RSASignature", "error getPublicKey: ", e);
        }
        return null;

    }


    /**
     * Binds the shared signature object to the stored private key for signing. Returns true only
     * if initSign completed, and logs the message otherwise.
     */
    private static boolean initCipher() {
        String error = "";
        boolean success = false;
        try {
            PrivateKey secretKey = getSecretKey();
            mCipher.initSign(secretKey);
            success = true;
        } catch (InvalidKeyException e) {
            error = "Failed to init Cipher: InvalidKeyException: " + e.toString();
        }

        if (!success) {
            android.util.Log.e("RSASignature", error);
        }
        return success;
    }

    private static PrivateKey getSecretKey() {
        String error = "";
        PrivateKey privateKey = null;
        try {
            mKeyStore.load(null);
            // Keystore entries here have no password, hence the null argument. A missing alias
            // gives null without an exception, so in that case the logged error text is empty.
            privateKey = (PrivateKey) mKeyStore.getKey(KEY_NAME, null);
        } catch (KeyStoreException e) {
            error = "Failed to get SecretKey from KeyStore: KeyStoreException: " + e.toString();
        } catch (CertificateException e) {
            error = "Failed to get SecretKey from KeyStore: CertificateException: " + e.toString();
        } catch (UnrecoverableKeyException e) {
            error = "Failed to get SecretKey from KeyStore: UnrecoverableKeyException: " + e.toString();
        } catch (IOException e) {
            error = "Failed to get SecretKey from KeyStore: IOException: " + e.toString();
        } catch (NoSuchAlgorithmException e) {
            error = "Failed to get SecretKey from KeyStore: NoSuchAlgorithmException: " + e.toString();
        }

        if (privateKey == null) {
            android.util.Log.e("RSASignature", error);
        }
        return privateKey;
    }

    public static boolean createKey() {
        boolean success = false;
        String error = "";
        try {

            mKeyStore.load(null);
            // Key spec: signing only, SHA-256 digests, curve secp256r1, and no user
            // authentication, so signing works without the user unlocking or confirming anything.
            // generateKeyPair() then stores the pair in the keystore under KEY_NAME.
            mKeyGenerator.initialize(new KeyGenParameterSpec.Builder(
                    KEY_NAME,
                    KeyProperties.PURPOSE_SIGN).
                    setDigests(KeyProperties.DIGEST_SHA256).
                    setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1")).
                    setUserAuthenticationRequired(false).
                    build());
            mKeyGenerator.generateKeyPair();
            // success is set before initCipher() runs, so this method still returns true if
            // binding the new key fails.
            success = true;

            // Re-initialize the signature with the newly generated private key
            initCipher();

        } catch (NoSuchAlgorithmException e) {
            error = "Failed to create key: NoSuchAlgorithmException: " + e.toString();
        } catch (InvalidAlgorithmParameterException e) {
            error = "Failed to create key: InvalidAlgorithmParameterException: " + e.toString();
        } catch (CertificateException e) {
            error = "Failed to create key: CertificateException: " + e.toString();
        } catch (IOException e) {
            error = "Failed to create key: IOException: " + e.toString();
        }

        if (!success) {
            android.util.Log.e("RSASignature", error);
        }
        return success;
    }

    /**
     * Signs the bytes of "payload|nonce" built by Transaction. sign() returns an encoded ECDSA
     * signature and resets the object to its freshly initialized state, so later calls sign new
     * data with the same key. If mCipher is not bound to a key, update throws SignatureException,
     * which is rethrown unchecked.
     */
    public byte[] signTransaction(String trxPayload, String trxNonce) throws BadPaddingException, IllegalBlockSizeException {
        Signature cipher = mCipher;
        byte[] signature = {};
        Transaction transaction = new Transaction(trxPayload, trxNonce);

        try {
            cipher.update(transaction.toByteArray());
            signature = cipher.sign();
        } catch (SignatureException e) {
            throw new RuntimeException(e);
        }

        return signature;
    }

    /**
     * Reports true only when both the certificate's public key and the private key can be read
     * back from the keystore.
     */
    public boolean isKeypairExists() {
        boolean success = false;
        PublicKey publicKey = this.getPublicKey();
        PrivateKey privateKey = this.getSecretKey();

        if (publicKey == null || privateKey == null) {
            android.util.Log.d(TAG, "keypair not exists");
        } else {
            success = true;
        }

        return success;
    }

    public void deleteKeypair() throws KeyStoreException {
        // Removes the entry for KEY_NAME, so a later isKeypairExists() reports false until
        // createKey() runs again.
        mKeyStore.deleteEntry(KEY_NAME);
    }


}
