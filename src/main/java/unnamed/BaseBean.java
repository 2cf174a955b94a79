package unnamed;

import java.io.Serializable;

/**
 * Parent of the gateway's replies, which travel in Bundles.
 */
public abstract class BaseBean implements Serializable {
}
