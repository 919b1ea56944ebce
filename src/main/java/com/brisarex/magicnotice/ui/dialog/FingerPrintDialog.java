/*
 * Full-screen fingerprint prompt that reports its outcome to a FingerAuthCallback when it is
 * dismissed. initView looks up FingerprintManager and calls init. init creates an AES/CBC/PKCS7
 * key in the Android keystore that requires user authentication, prepares an encrypting cipher
 * with it and starts a fingerprint scan bound to that cipher. The authentication callbacks write
 * messages to the error text and set isAuthSuccess; a successful scan closes the dialog, and close
 * cancels the scan before the base close runs. The dismiss listener then calls onAuthSucceeded or
 * onAuthFailed according to that flag, so setInfo has to be called before the dialog is dismissed.
 */
package com.brisarex.magicnotice.ui.dialog;

import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.view.View;
import android.view.WindowManager;

import app.toast.ToastManager;

import com.brisarex.common.dialog.BaseTipsDialog;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.DialogFingerPrintBinding;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class FingerPrintDialog extends BaseTipsDialog<DialogFingerPrintBinding> {

    /**
     * Receiver set through setInfo. On each dismissal one of its two methods runs, chosen by
     * isAuthSuccess.
     */
    public static interface FingerAuthCallback {
        void onAuthSucceeded();

        void onAuthFailed();
    }

    /**
     * Keystore alias used both to generate the key and to read it back.
     */
    private static final String DEFAULT_KEY_NAME = "default_key";

    private KeyStore keyStore;

    private CancellationSignal mCancellationSignal;
    private FingerprintManager fingerprintManager;

    private FingerAuthCallback onFingerAuthCallback;

    /**
     * Only a successful scan sets this to true, and the dismiss listener reads it. It starts
     * false, so closing without a match reports failure.
     */
    private boolean isAuthSuccess = false;

    @Override
    public void initView() {
        fingerprintManager = getContext().getSystemService(FingerprintManager.class);
        binding.tvFigureCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        init();

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != onFingerAuthCallback) {
                    if (isAuthSuccess) {
                        onFingerAuthCallback.onAuthSucceeded();
                    } else {
                        onFingerAuthCallback.onAuthFailed();
                    }
                }
            }
        });
    }

    /**
     * Cancels the running scan before the base close, so both the cancel button and a successful
     * match stop the sensor from listening.
     */
    @Override
    public void close() {
        stopListening();
        super.close();
    }

    /**
     * Any failure in creating the key, setting up the cipher or starting the scan is caught and
     * closes the dialog. keyStore.load(null) prepares the Android keystore, which takes no input
     * stream.
     */
    public void init() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            KeyGenerator mKeyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            mKeyGenerator.init(new KeyGenParameterSpec.Builder(DEFAULT_KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            // Each call generates a key under the same alias, then reads it back from the keystore
            // to initialise the cipher.
            mKeyGenerator.generateKey();

            SecretKey key = (SecretKey) keyStore.getKey(DEFAULT_KEY_NAME, null);
            Cipher mCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            mCipher.init(Cipher.ENCRYPT_MODE, key);

            startListening(mCipher);
        } catch (Exception e) {
            close();
        }
    }

    private void startListening(Cipher cipher) {
        mCancellationSignal = new CancellationSignal();
        // Wrapping the cipher in a CryptoObject ties the scan to the authentication-bound key.
        // Flags are 0, and the null handler makes the callbacks arrive on the main looper.
        fingerprintManager.authenticate(new FingerprintManager.CryptoObject(cipher),
                mCancellationSignal,
                0, new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errMsgId,
                                                      CharSequence errString) {
                        isAuthSuccess = false;
                        binding.tvFigureError.setText(errString);
                        // Only error id 7 shows a toast and dismisses; any other error leaves its
                        // text on screen with the dialog still open.
                        if (errMsgId == 7) {
                            ToastManager.getInstance().showShort(errString.toString());
                            dismiss();
                        }
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // A non-matching finger only updates the text, and the scan keeps running
                        // for another try.
                        binding.tvFigureError.setText(R.string.action_fingerprint_failed);
                        isAuthSuccess = false;
                    }

                    @Override
                    public void onAuthenticationHelp(int helpMsgId,
                                                     CharSequence helpString) {
                        binding.tvFigureError.setText(helpString);

                    }

                    @Override
                    public void onAuthenticationSucceeded(
                            FingerprintManager.AuthenticationResult result) {
                        ToastManager.getInstance().showShortRes(R.string.action_fingerprint_success);
                        isAuthSuccess = true;
                        // The flag is set before close, so the dismiss listener that follows
                        // reports success.
                        close();
                    }
                }, null);
    }

    /**
     * Setting the signal to null makes a second call do nothing, so close can run more than once.
     */
    private void stopListening() {
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }

    public void setInfo(FingerAuthCallback callback) {
        onFingerAuthCallback = callback;
    }

    @Override
    protected boolean canCancel() {
        return false;
    }

    @Override
    protected boolean canDismissOutSide() {
        return false;
    }

    @Override
    protected int getDialogAnimation() {
        return R.style.ZoomScaleDialogAnimation;
    }

    /**
     * Height and width are both MATCH_PARENT, and background dimming is off, so the prompt covers
     * the whole window.
     */
    @Override
    protected int getDialogHeight() {

        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected boolean backgroundDimEnabled() {
        return false;
    }

}
