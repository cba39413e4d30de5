// Stand-in for the CSJ/Pangle dynamic-layout renderer's base class under the renamed name
// com.lorradex.base.ComposeViewNode (the ad SDK is not rebuilt): AdTemplates extends it and calls none of its members.
package com.lorradex.base;

public class ComposeViewNode {
}
