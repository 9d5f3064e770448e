// Stand-in for the UC game platform SDK, which can't be had here: only what ProxySdk calls.
package cn.gundam.sdk.shell.exception;

/** No activity was given. */
public class AliLackActivityException extends Exception {
    public AliLackActivityException(String message) {
        super(message);
    }
}
