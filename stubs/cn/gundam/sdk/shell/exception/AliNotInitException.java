// Stand-in for the UC game platform SDK, which can't be had here: only what ProxySdk calls.
package cn.gundam.sdk.shell.exception;

/** The SDK is not initialized. */
public class AliNotInitException extends Exception {
    public AliNotInitException(String message) {
        super(message);
    }
}
