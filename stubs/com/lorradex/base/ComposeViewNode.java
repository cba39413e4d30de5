// Stand-in for the CSJ/Pangle dynamic-layout renderer's base class under the renamed name
// com.lorradex.base.ComposeViewNode (the ad SDK is not rebuilt): the renderer asks it for the layout
// template of a template type; AdTemplates overrides that.
package com.lorradex.base;

import com.lorradex.wd.RenderContext;

public class ComposeViewNode {
    public String getTemplate(RenderContext renderContext, int width, int templateType) {
        return null;
    }
}
