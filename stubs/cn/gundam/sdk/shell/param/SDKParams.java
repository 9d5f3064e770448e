// Stand-in for the UC game platform SDK, which can't be had here: only what ProxySdk calls.
package cn.gundam.sdk.shell.param;

import java.util.HashMap;

/** Named parameters of a platform call. */
public class SDKParams extends HashMap<String, Object> {
}
