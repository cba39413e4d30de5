// The variables a book-source script sees: each name bound to its value (put), in the order bound.
package com.raldabex;

import java.util.LinkedHashMap;

public class ScriptBindings extends LinkedHashMap<String, Object> {
}
