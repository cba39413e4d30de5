// Stand-in for the ad SDK's dynamic-layout render context under the renamed name
// com.lorradex.wd.RenderContext (the ad SDK is not rebuilt): AdTemplates.getTemplate takes it and reads nothing of it.
package com.lorradex.wd;

public class RenderContext {
}
