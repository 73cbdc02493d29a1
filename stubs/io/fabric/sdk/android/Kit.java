// Stand-in for Fabric's Kit (io.fabric.sdk.android, not served by Maven Central): what Fabric.with takes.
package io.fabric.sdk.android;

public abstract class Kit {
}
