// Stand-in for the UC game platform SDK, which can't be had here: only what ProxySdk calls.
package cn.gundam.sdk.shell.even;

/** Receives platform events in its methods annotated with {@link Subscribe}. */
public abstract class SDKEventReceiver {
}
