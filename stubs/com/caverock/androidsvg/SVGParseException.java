// Stand-in for AndroidSVG's SVGParseException (not served as a jar here): the checked parse error.
package com.caverock.androidsvg;

public class SVGParseException extends Exception {
    public SVGParseException(String message) {
        super(message);
    }
}
